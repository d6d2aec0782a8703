/*
 * Shows a four-column grid of shortcut menu tiles. Each tile comes from a fixed list of five
 * special menu entries and appears only when a row with the same menu name exists in the local
 * MenuList table. inIt builds the tile list and a map from each special entry's name to its
 * position in the fixed list, then hands both to a StarMenuAdapter. getMenuReceiver registers a
 * broadcast receiver that refills those same list and map objects from a new table read and
 * notifies the adapter. onDestroy unregisters that receiver if one was registered.
 */
package com.pelmeno.habronretail.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.StarMenuAdapter;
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

public class StarMenuFragment extends Fragment {
    public static Handler handler0;
    /**
     * This stays null unless getMenuReceiver has run; onDestroy uses that to decide whether there
     * is anything to unregister.
     */
    private BroadcastReceiver mIntentReceiver;
    List<ImageTextMenuModel> menuTitleImageList;

    //Hashmap<menuName, Integer Position>
    HashMap<String, Integer> menuModelHashMap;
    List<MenuListDbModel> menuListDbModelList;
    /**
     * Keeps the fixed special entries so the receiver rebuilds the tiles in the same order and
     * with the same positions as inIt.
     */
    ImageTextMenuModel[] specialMenuArr;

    /* SQLite Database*/
    MenuList menuList;

    RecyclerView recyclerViewMenu;
    StarMenuAdapter starMenuAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_star_menu, container, false);

        inIt(view);

        return view;
    }

    public void inIt(View view) {

        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));

        ConstantString.CUSTOMER_CODE = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("customerSharePref", null);

        // Sets the visibility flags to this one flag alone, so the status bar draws dark icons.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        recyclerViewMenu = (RecyclerView) view.findViewById(R.id.recyclerViewMenu_Id);

        /* Grid Layout Manager */
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);

        // GridLayoutManager here lays the tiles out four per row.
        recyclerViewMenu.setHasFixedSize(true);
        recyclerViewMenu.setNestedScrollingEnabled(true);
        recyclerViewMenu.setItemAnimator(new DefaultItemAnimator()); // to call default animation of item when list scrolling
        recyclerViewMenu.setLayoutManager(layoutManager);

        /* SQLite Database*/
        menuList = new MenuList(getActivity(), DbHelper.getInstance(getActivity()).getSQLiteDatabase());


        /* List of MenuList Model */
        menuListDbModelList = new ArrayList<>();
        menuTitleImageList = new ArrayList<>();
        // The rows read from the menu table decide which special entries become tiles.
        menuListDbModelList = menuList.selectAll();


        /* List of special menu */
        ImageTextMenuModel[] menuTitleImageArr = {
                new ImageTextMenuModel("Payment", R.drawable.wallet_payment),
                new ImageTextMenuModel("Direct Stock Check", R.drawable.wallet_direct_stock_check),

                new ImageTextMenuModel("Customer Kundali", R.drawable.wallet_customer_kundli),
                new ImageTextMenuModel("Receipt", R.drawable.wallet_receipt),
                new ImageTextMenuModel("Report.Online.Report.Account Ledger", R.drawable.wallet_account_ledger),
        };
        specialMenuArr = menuTitleImageArr;


        /* Hash Map for menu */
        menuModelHashMap = new HashMap<String, Integer>();
        // The map gets every special entry, matched or not, keyed to its position in the fixed
        // array. For example, if the table holds only Receipt and Payment, the tiles are Payment
        // then Receipt, while the map holds all five names with Receipt mapped to 3.
        for (int index = 0; index < menuTitleImageArr.length; index++) {
            menuModelHashMap.put(menuTitleImageArr[index].getItemName(), index);

            for (int innerIndex = 0; innerIndex < menuListDbModelList.size(); innerIndex++) {
                // Tile order follows the fixed array, not the table rows. A menu name stored in
                // several rows adds that tile once per row.
                if (menuTitleImageArr[index].getItemName().equals(menuListDbModelList.get(innerIndex).getMenuName())) {
                    menuTitleImageList.add(new ImageTextMenuModel(menuTitleImageArr[index].getItemName(), menuTitleImageArr[index].getImage()));
                }

            }

        }

        // The adapter receives these list and map objects themselves, which the receiver later
        // clears and refills in place.
        starMenuAdapter = new StarMenuAdapter(getActivity(), menuTitleImageList, menuModelHashMap);
        recyclerViewMenu.setAdapter(starMenuAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters only when getMenuReceiver registered a receiver, since unregistering one
        // that was never registered throws.
        if (mIntentReceiver != null) {
            getActivity().unregisterReceiver(mIntentReceiver);
        }

    }

    /**
     * Registers a receiver on the host activity for the menu broadcast. When a broadcast's menu
     * extra is "1", the receiver reruns the same matching that inIt performs against a fresh read
     * of the table.
     */
    public void getMenuReceiver() {
        IntentFilter filterMenu = new IntentFilter(ConstantString.MENU_RECEIVE_INTENT);

        mIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any value other than "1" leaves the tiles untouched.
                if (intent.getStringExtra(ConstantString.MENU).equals("1")) {
                    // The list and map are cleared in place rather than replaced, so the adapter's
                    // references stay valid and a simple notify is enough.
                    if (!menuTitleImageList.isEmpty()) {
                        menuTitleImageList.clear();
                    }

                    if (!menuModelHashMap.isEmpty()) {
                        menuModelHashMap.clear();
                    }

                    if (!menuListDbModelList.isEmpty()) {
                        menuListDbModelList.clear();
                    }

                    /* SQLiteDatabase */
                    DbHelper dbHelper = DbHelper.getInstance(getActivity());
                    dbHelper.getSQLiteDatabase();

                    /* SQLite Database*/
                    menuList = new MenuList(getActivity(), DbHelper.getInstance(getActivity()).getSQLiteDatabase());


                    /* List of MenuList Model */
                    menuListDbModelList = menuList.selectAll();

                    // Uses the same matching as inIt, so after a refresh the positions in the map
                    // and the order of the tiles match those from creation.
                    for (int index = 0; index < specialMenuArr.length; index++) {
                        menuModelHashMap.put(specialMenuArr[index].getItemName(), index);
                        for (int innerIndex = 0; innerIndex < menuListDbModelList.size(); innerIndex++) {
                            if (specialMenuArr[index].getItemName().equals(menuListDbModelList.get(innerIndex).getMenuName())) {
                                menuTitleImageList.add(new ImageTextMenuModel(specialMenuArr[index].getItemName(), specialMenuArr[index].getImage()));
                            }
                        }
                    }

                    starMenuAdapter.notifyDataSetChanged();

                }
            }
        };
        // The receiver lives on the activity, so onDestroy must unregister it to stop callbacks
        // after this fragment is gone.
        getActivity().registerReceiver(mIntentReceiver, filterMenu);
    }
}
