/*
 * Builds the list of menu entries the user sees, keeping only those entries from a fixed table of
 * titles and icons whose title matches a menu name read from the local database, and rebuilds that
 * list when a menu broadcast arrives. onCreateView runs inIt, which sets up the RecyclerView and
 * reads the database rows. It filters the table and hands the filtered list plus a
 * title-to-table-position map to MenuAdapter, then registers the receiver. The receiver clears and
 * refills those same list and map objects in place and notifies the adapter instead of creating a
 * new one. The receiver is unregistered when the view or fragment is destroyed.
 */
package com.pelmeno.habronretail.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.MenuActivity;
import com.pelmeno.habronretail.adapter.MenuAdapter;
import com.pelmeno.habronretail.db.dao.MenuList;
import com.pelmeno.habronretail.db.models.ImageTextMenuModel;
import com.pelmeno.habronretail.db.models.MenuListDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuFragment extends Fragment {


    RecyclerView recyclerViewMenu;
    MenuAdapter menuAdapter;
    private BroadcastReceiver mIntentReceiver;

    /**
     * Rows from MenuList.selectAll; only getMenuName of each row is read, to decide which table
     * entries are shown.
     */
    List<MenuListDbModel> menuListDbModelList;
    /**
     * Entries shown in the list, in table order, with one entry per matching database row, so a
     * menu name stored twice in the database appears twice.
     */
    List<ImageTextMenuModel> menuTitleImageList;

    MenuList menuList;
    /**
     * Maps every title in the table to its index in the table, shown or not, e.g. "Expenses" to 0,
     * "Report" to 1 and "Application" to 31; these indices stay fixed while the shown positions
     * change with filtering.
     */
    HashMap<String, Integer> menuModelHashMap;

    /**
     * Only the visible case is handled: the title is written to the activity's static toolbar text
     * view, and hiding the fragment leaves the title as it was.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MenuActivity.textViewToolbarTitle.setText("Categories");
            MenuActivity.textViewToolbarTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs inIt every time a view is created, so the list, map and receiver are rebuilt for each
     * new view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_new_nestedscroll, container, false);
        inIt(view);
        return view;

    }

    /**
     * Needs the fragment to be attached, since getActivity is used throughout without a null
     * check.
     */
    public void inIt(View view) {
        // setSystemUiVisibility replaces the whole flag set, so any other system UI flags on the
        // decor view are cleared here.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //------>utilized for UnCaughtException class

        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));
        // Copies the stored customer code into the static ConstantString.CUSTOMER_CODE; it becomes
        // null when nothing is stored under that key.
        ConstantString.CUSTOMER_CODE = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("customerSharePref", null);
        recyclerViewMenu = view.findViewById(R.id.recyclerViewMenu_Id);
        recyclerViewMenu.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewMenu.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that changes to its items never change its own size, so it can
        // skip re-measuring itself on updates.
        recyclerViewMenu.setHasFixedSize(true);
        recyclerViewMenu.setLayoutManager(linearLayoutManager);
        menuList = new MenuList(getActivity(), DbHelper.getInstance(getActivity()).getSQLiteDatabase());
        menuListDbModelList = new ArrayList<>();
        menuTitleImageList = new ArrayList<>();
        menuListDbModelList = menuList.selectAll();
        // The order of this table decides the display order, and each title must equal a database
        // menu name exactly (case-sensitive String.equals) to be shown. The receiver holds an
        // identical table, so both must be changed together or the map indices will differ after a
        // broadcast.
        ImageTextMenuModel[] menuTitleImageArray = {
                new ImageTextMenuModel("Expenses", R.drawable.ic_menu_expenses),
                new ImageTextMenuModel("Report", R.drawable.ic_menu_report),
                new ImageTextMenuModel("Direct Stock Check", R.drawable.ic_menu_direct_stock_check),
                new ImageTextMenuModel("Stock Scanning", R.drawable.ic_menu_stock_scanning),
                new ImageTextMenuModel("Update Barcode Rates", R.drawable.ic_menu_update_barcode_rate),
                new ImageTextMenuModel("Update Barcode Image", R.drawable.ic_menu_update_barcode_image),
                new ImageTextMenuModel("Print Token", R.drawable.ic_menu_print_token),
                new ImageTextMenuModel("Sale Bill", R.drawable.ic_menu_sale_bill),
                new ImageTextMenuModel("Real Time BarCoding", R.drawable.ic_menu_realtime_barcoding),
                new ImageTextMenuModel("Real Time Purchase", R.drawable.ic_real_time_purchase),
                new ImageTextMenuModel("Real Time Purchase Return", R.drawable.ic_menu_realtime_purchase_return),
                new ImageTextMenuModel("Payment", R.drawable.ic_menu_payment),
                new ImageTextMenuModel("Bilty Entry", R.drawable.ic_menu_bilty),
                new ImageTextMenuModel("Receipt", R.drawable.ic_menu_receipt),
                new ImageTextMenuModel("Settlement Voucher", R.drawable.ic_sales_bill),
                new ImageTextMenuModel("My Shop", R.drawable.ic_menu_myshop),
                new ImageTextMenuModel("My Supplier", R.drawable.ic_menu_supplier),
                new ImageTextMenuModel("Change Inf", R.drawable.ic_menu_change_inf),
                new ImageTextMenuModel("Customer Kundali", R.drawable.wallet_customer_kundli),
                new ImageTextMenuModel("Customer Kundali By NFC Card", R.drawable.ic_customer_kundali_by_nfc_card),
                new ImageTextMenuModel("Customer Body Measurement", R.drawable.ic_menu_customerbody_measurement),
                new ImageTextMenuModel("Text Reader", R.drawable.ic_text_reader),
                new ImageTextMenuModel("Customer Order", R.drawable.ic_menu_customer_order),
                new ImageTextMenuModel("Current Stock Of Artical Or Barcode", R.drawable.ic_color_size_qty),
                new ImageTextMenuModel("Upload Product To Fashion App", R.drawable.uploadtofashionapp),
                new ImageTextMenuModel("Purchase Order Form", R.drawable.ic_purchase_order_form),
                new ImageTextMenuModel("Manager Dashboard", R.drawable.ic_manager_dashboard),
                new ImageTextMenuModel("Write Nfc Card", R.drawable.ic_write_nfc_card_icon),
                new ImageTextMenuModel("Exit Nfc Card", R.drawable.ic_exit_nfc_card),
                new ImageTextMenuModel("Read/Write Nfc Card", R.drawable.ic_nfc),
                new ImageTextMenuModel("CRM Entry Screen", R.drawable.ic_crm_logo),
                new ImageTextMenuModel("Application", R.drawable.ic_menu_application)
        };

        // Each table title is checked against every database row, so the cost is 32 times the row
        // count. Example: rows "Report" and "Expenses" give a shown list of Expenses then Report,
        // while the map still holds all 32 titles.
        menuModelHashMap = new HashMap<>();
        for (int i = 0; i < menuTitleImageArray.length; i++) {
            menuModelHashMap.put(menuTitleImageArray[i].getItemName(), i);
            for (int j = 0; j < menuListDbModelList.size(); j++) {
                if (menuTitleImageArray[i].getItemName().equals(menuListDbModelList.get(j).getMenuName())) {
                    menuTitleImageList.add(new ImageTextMenuModel(menuTitleImageArray[i].getItemName(), menuTitleImageArray[i].getImage()));
                }
            }
        }
        // The adapter receives the filtered list and the full index map; the receiver later
        // refills these same objects.
        menuAdapter = new MenuAdapter(getActivity(), menuTitleImageList, menuModelHashMap);
        recyclerViewMenu.setAdapter(menuAdapter);
        // Registered only after the list and map exist, so a broadcast always finds them ready to
        // clear and refill.
        getMenuReceiver();
    }

    /**
     * A new receiver is registered each time the view is created, so the one for this view is
     * unregistered when the view goes and the field is cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mIntentReceiver != null) {
            getActivity().unregisterReceiver(mIntentReceiver);
            mIntentReceiver = null;
        }
    }

    /**
     * The receiver is registered on the activity, so any one still held must be unregistered here.
     * The field stays null if inIt never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIntentReceiver != null) {
            getActivity().unregisterReceiver(mIntentReceiver);
        }
    }

    /**
     * Called from inIt on each view creation. It overwrites mIntentReceiver with a new receiver
     * registered on the activity, so only the latest one is reachable for unregistering.
     */
    public void getMenuReceiver() {
        /**
         * Rebuilds the menu list from the database when a menu update broadcast arrives
         */
        IntentFilter intentFilter = new IntentFilter(ConstantString.MENU_RECEIVE_INTENT);
        mIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A rebuild runs only when the MENU extra is the string "1"; any other value
                // leaves the list unchanged.
                if (intent.getStringExtra(ConstantString.MENU).equals("1")) {
                    // The list and map are cleared in place rather than replaced, because these
                    // are the objects that were given to the adapter.
                    if (!menuTitleImageList.isEmpty()) {
                        menuTitleImageList.clear();
                    }
                    if (!menuModelHashMap.isEmpty()) {
                        menuModelHashMap.clear();
                    }
                    if (!menuListDbModelList.isEmpty()) {
                        menuListDbModelList.clear();
                    }
                    DbHelper.getInstance(getActivity()).getSQLiteDatabase();
                    // A fresh MenuList is built over the current database for every broadcast, so
                    // rows added since inIt are picked up.
                    menuList = new MenuList(getActivity(), DbHelper.getInstance(getActivity()).getSQLiteDatabase());

                    menuListDbModelList = menuList.selectAll();
                    ImageTextMenuModel[] menuTitleImageArray = {
                            new ImageTextMenuModel("Expenses", R.drawable.ic_menu_expenses),
                            new ImageTextMenuModel("Report", R.drawable.ic_menu_report),
                            new ImageTextMenuModel("Direct Stock Check", R.drawable.ic_menu_direct_stock_check),
                            new ImageTextMenuModel("Stock Scanning", R.drawable.ic_menu_stock_scanning),
                            new ImageTextMenuModel("Update Barcode Rates", R.drawable.ic_menu_update_barcode_rate),
                            new ImageTextMenuModel("Update Barcode Image", R.drawable.ic_menu_update_barcode_image),
                            new ImageTextMenuModel("Print Token", R.drawable.ic_menu_print_token),
                            new ImageTextMenuModel("Sale Bill", R.drawable.ic_menu_sale_bill),
                            new ImageTextMenuModel("Real Time BarCoding", R.drawable.ic_menu_realtime_barcoding),
                            new ImageTextMenuModel("Real Time Purchase", R.drawable.ic_real_time_purchase),
                            new ImageTextMenuModel("Real Time Purchase Return", R.drawable.ic_menu_realtime_purchase_return),
                            new ImageTextMenuModel("Payment", R.drawable.ic_menu_payment),
                            new ImageTextMenuModel("Bilty Entry", R.drawable.ic_menu_bilty),
                            new ImageTextMenuModel("Receipt", R.drawable.ic_menu_receipt),
                            new ImageTextMenuModel("Settlement Voucher", R.drawable.ic_sales_bill),
                            new ImageTextMenuModel("My Shop", R.drawable.ic_menu_myshop),
                            new ImageTextMenuModel("My Supplier", R.drawable.ic_menu_supplier),
                            new ImageTextMenuModel("Change Inf", R.drawable.ic_menu_change_inf),
                            new ImageTextMenuModel("Customer Kundali", R.drawable.wallet_customer_kundli),
                            new ImageTextMenuModel("Customer Kundali By NFC Card", R.drawable.ic_customer_kundali_by_nfc_card),
                            new ImageTextMenuModel("Customer Body Measurement", R.drawable.ic_menu_customerbody_measurement),
                            new ImageTextMenuModel("Text Reader", R.drawable.ic_text_reader),
                            new ImageTextMenuModel("Customer Order", R.drawable.ic_menu_customer_order),
                            new ImageTextMenuModel("Current Stock Of Artical Or Barcode", R.drawable.ic_color_size_qty),
                            new ImageTextMenuModel("Upload Product To Fashion App", R.drawable.uploadtofashionapp),
                            new ImageTextMenuModel("Purchase Order Form", R.drawable.ic_purchase_order_form),
                            new ImageTextMenuModel("Manager Dashboard", R.drawable.ic_manager_dashboard),
                            new ImageTextMenuModel("Write Nfc Card", R.drawable.ic_write_nfc_card_icon),
                            new ImageTextMenuModel("Exit Nfc Card", R.drawable.ic_exit_nfc_card),
                            new ImageTextMenuModel("Read/Write Nfc Card", R.drawable.ic_nfc),
                            new ImageTextMenuModel("CRM Entry Screen", R.drawable.ic_crm_logo),
                            new ImageTextMenuModel("Application", R.drawable.ic_menu_application)
                    };

                    // Same filtering as in inIt: the map gets all 32 titles again, and the list
                    // gets one entry per matching database row, in table order.
                    for (int i = 0; i < menuTitleImageArray.length; i++) {
                        menuModelHashMap.put(menuTitleImageArray[i].getItemName(), i);
                        for (int j = 0; j < menuListDbModelList.size(); j++) {
                            if (menuTitleImageArray[i].getItemName().equals(menuListDbModelList.get(j).getMenuName())) {
                                menuTitleImageList.add(new ImageTextMenuModel(menuTitleImageArray[i].getItemName(), menuTitleImageArray[i].getImage()));
                            }
                        }
                    }


                    // A full data-set change rebinds every row, with no per-item animations.
                    menuAdapter.notifyDataSetChanged();

                }


            }
        };

        // onReceive runs on the main thread by default, so the list and adapter are touched on the
        // UI thread.
        getActivity().registerReceiver(mIntentReceiver, intentFilter);

    }

}
