/*
 * Renders a list of menu entries as tiles, each an icon and a label, and turns a tap on a tile
 * into launching one of the app's screens. The caller supplies the entries and a map from each
 * entry's name to an integer id. Binding reads only the list, while a tap looks the tapped entry's
 * name up in the map and switches on that id. Most ids start their activity in a fresh task with
 * the same extra and then call the shared open animation helper. Id 15 first checks stored FTP
 * credentials through a UserInfo query object built in the constructor, and ids 8 and 9 write a
 * doc type preference before starting the same barcoding screen.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.BiltyEntryActivity;
import com.pelmeno.habronretail.activity.CRMEntryScreenActivity;
import com.pelmeno.habronretail.activity.ChangeInfActivity;
import com.pelmeno.habronretail.activity.CurrentStockOfArticleOrBarcodeActivity;
import com.pelmeno.habronretail.activity.CustomerBodyMeasurementActivity;
import com.pelmeno.habronretail.activity.CustomerKundaliActivity;
import com.pelmeno.habronretail.activity.CustomerOrderListActivity;
import com.pelmeno.habronretail.activity.DepartmentWiseDashBoardActivity;
import com.pelmeno.habronretail.activity.DirectStockCheckActivity;
import com.pelmeno.habronretail.activity.ExitFromShopCustomerNfcCardActivity;
import com.pelmeno.habronretail.activity.MyShopFilterActivity;
import com.pelmeno.habronretail.activity.MySupplierActivity;
import com.pelmeno.habronretail.activity.NavigationMainActivity;
import com.pelmeno.habronretail.activity.PaymentListActivity;
import com.pelmeno.habronretail.activity.PrintTokenActivity;
import com.pelmeno.habronretail.activity.PurchaseOrderSelectVendorActivity;
import com.pelmeno.habronretail.activity.ReadCustomerNfcCardActivity;
import com.pelmeno.habronretail.activity.ReadNfcCardDataActivity;
import com.pelmeno.habronretail.activity.RealTimeBarCodingActivity;
import com.pelmeno.habronretail.activity.RealTimePurchaseReturnActivity;
import com.pelmeno.habronretail.activity.ReceiptListActivity;
import com.pelmeno.habronretail.activity.SaleBillActivity;
import com.pelmeno.habronretail.activity.SettlementVoucherActivity;
import com.pelmeno.habronretail.activity.StockScanningActivity;
import com.pelmeno.habronretail.activity.TextReaderActivity;
import com.pelmeno.habronretail.activity.TourActivity;
import com.pelmeno.habronretail.activity.UpdateBarcodeImageActivity;
import com.pelmeno.habronretail.activity.UpdateBarcodeRatesActivity;
import com.pelmeno.habronretail.activity.UploadProductToFashionAppActivity;
import com.pelmeno.habronretail.activity.WriteCustomerNumToNfcCardActivity;
import com.pelmeno.habronretail.activity.report.ReportsMenuActivity;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ImageTextMenuModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.HashMap;
import java.util.List;

/**
 * Each adapter position is one ImageTextMenuModel, and list order is tile order. getItemViewType
 * is not overridden, so every position has view type 0 and every tile uses the same layout.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder>  {

    /**
     * Held by reference, not copied, so changes the caller makes to this list appear once the
     * RecyclerView is notified. onBindViewHolder, getItemCount and onClick all index into this
     * same list.
     */
    private List<ImageTextMenuModel> mItemsData;
    /**
     * Serves as the Context for the database helper, the exception handler, preferences, messages
     * and the open animation. The activity starts themselves go through the clicked view's
     * context.
     */
    private Activity mActivity;
    /**
     * Query object over the user info database. Only the FTP check of id 15 reads it, with at most
     * two queries per tap.
     */
    private UserInfo userInfo;

    /**
     * Keyed by item name, so the label text decides the action. Two entries with the same name
     * share one id, and an entry whose name is absent has no id at all. Example: an entry whose
     * name maps to 7 opens SaleBillActivity when tapped.
     */
    private HashMap<String, Integer> mMenuModelHashMap ;

    /**
     * The list and the map are stored without a null check. A null list fails at the first
     * getItemCount call, since that calls size on it.
     */
    public MenuAdapter(Activity activity, List<ImageTextMenuModel> menuModels, HashMap<String, Integer> menuListMap) {
        mItemsData = menuModels;
        mActivity = activity;
        mMenuModelHashMap = menuListMap;

        // The database handle is obtained here at construction, so building the adapter already
        // touches UserInfoDbHelper even if id 15 is never tapped.
        userInfo = new UserInfo(activity, UserInfoDbHelper.getInstance(activity).getSQLiteDatabase());

        // Sets the default handler for every thread in the process that has no handler of its own,
        // replacing any earlier default. Building a second adapter installs a new handler bound to
        // that adapter's activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    /**
     * RecyclerView calls this only when it needs a new holder. Recycled holders skip it and go
     * straight to onBindViewHolder.
     */
    @Override
    public MenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against parent with attachToRoot false, so the row gets layout params suited to
        // the parent, but RecyclerView adds it to the hierarchy, not the inflater.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu_item, parent, false);
        // Replaces whatever params the layout root declared: each tile matches the width given to
        // it and is as tall as its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        // The holder sets up its click listener and view lookups in its own constructor, so the
        // row is ready to bind once returned.
        return new MenuAdapter.ViewHolder(view);
    }

    /**
     * Both the text and the icon are set on every bind. Holders are reused, so a field that was
     * skipped would keep the previous tile's value.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A null name becomes an empty label rather than passing null to setText. The map lookup
        // in onClick still uses the raw name, null included.
        if (mItemsData.get(position).getItemName() != null) {
            holder.textViewMenuName.setText(mItemsData.get(position).getItemName());
        } else {
            holder.textViewMenuName.setText("");
        }
        // getImage must be a drawable resource id, because setImageResource loads it from the
        // app's resources.
        holder.itemIconMenu.setImageResource(mItemsData.get(position).getImage());
    }

    /**
     * The tile count equals the list size. An empty list shows no tiles and so can raise no
     * clicks.
     */
    @Override
    public int getItemCount() {
        return mItemsData.size();
    }

    /**
     * An inner, non-static class, so each holder reads the adapter's current list, map, activity
     * and userInfo at tap time instead of values captured when it was made.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Looked up once in the constructor and reused on every bind of this holder.
         */
        ImageView itemIconMenu;
        TextView textViewMenuName;

        /**
         * Called only from onCreateViewHolder, so the listener setup and view lookups run once per
         * created holder, not once per bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // The listener sits on the whole row, so a tap anywhere in it, icon or label, reaches
            // onClick.
            itemView.setOnClickListener(this);

            // The ids come from R.id and must exist in adapter_menu_item, or findViewById
            // returns null and the first bind throws.
            textViewMenuName = (TextView) itemView.findViewById(R.id.textViewMenuName_Id);
            itemIconMenu = (ImageView) itemView.findViewById(R.id.itemIconMenu_Id);

        }

        /**
         * getAdapterPosition gives the holder's position in the current data, so after the list
         * changes a tap acts on the entry now shown there. The map value is an Integer that the
         * switch unboxes. If the tapped name has no entry, get returns null and unboxing it throws
         * NullPointerException, so every name in the list needs a key in the map. Each case that
         * opens a screen keeps one order: build the intent, add the flags and the extra, start it,
         * then call activityOpenAnimation.
         */
        @Override
        public void onClick(final View v) {

            // the menu id is looked up by the clicked item's name
            switch (mMenuModelHashMap.get(mItemsData.get(getAdapterPosition()).getItemName())) {

                // Ids are the map's values, not list positions. The tile at position 0 runs this
                // case only if its name maps to 0.
                case 0:
                    Intent synchronizationIntent = new Intent(v.getContext(), TourActivity.class);

                    // FLAG_ACTIVITY_CLEAR_TASK works only together with FLAG_ACTIVITY_NEW_TASK.
                    // Any existing task the target would join is cleared before it starts, so Back
                    // from the target cannot return to the activities that were in it. Every case
                    // below uses the same pair.
                    synchronizationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // viewTab is 2 in every case, so no target can tell from this extra which tile
                    // was tapped.
                    synchronizationIntent.putExtra("viewTab", 2);

                    // Started through the clicked view's context. Because NEW_TASK is set, the
                    // start also works if that context is not an activity.
                    v.getContext().startActivity(synchronizationIntent);
                    // startActivity returns without waiting for the new screen, so this call runs
                    // on mActivity while the launch is still in progress.
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 1:
                    Intent reportsIntent = new Intent(v.getContext(), ReportsMenuActivity.class);

                    reportsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    reportsIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(reportsIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 2:
                    Intent directStockCheckIntent = new Intent(v.getContext(), DirectStockCheckActivity.class);

                    directStockCheckIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    directStockCheckIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(directStockCheckIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 3:
                    Intent stockScanningIntent = new Intent(v.getContext(), StockScanningActivity.class);

                    stockScanningIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    stockScanningIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(stockScanningIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 4:
                    Intent updateBarcodeRatesIntent = new Intent(v.getContext(), UpdateBarcodeRatesActivity.class);

                    updateBarcodeRatesIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    updateBarcodeRatesIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(updateBarcodeRatesIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 5:
                    Intent updateBarcodeImageIntent = new Intent(v.getContext(), UpdateBarcodeImageActivity.class);

                    updateBarcodeImageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    updateBarcodeImageIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(updateBarcodeImageIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 6:
                    Intent printTokenIntent = new Intent(v.getContext(), PrintTokenActivity.class);

                    printTokenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    printTokenIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(printTokenIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 7:
                    Intent saleBillIntent = new Intent(v.getContext(), SaleBillActivity.class);

                    saleBillIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    saleBillIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(saleBillIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 8:
                    // Cases 8 and 9 open the same RealTimeBarCodingActivity and differ only in the
                    // PREF_DOC_TYPE value stored first. The write comes before startActivity, so
                    // the value is already stored when the activity starts.
                    SharedPreference.getInstance(mActivity).putString(ConstantString.PREF_DOC_TYPE, ConstantString.REAL_TIME_BARCODE_DOC_TYPE);

                    Intent realTimeBarcodeIntent = new Intent(v.getContext(), RealTimeBarCodingActivity.class);

                    realTimeBarcodeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    realTimeBarcodeIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(realTimeBarcodeIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 9:
                    // Overwrites any value left by case 8. Whichever of these two tiles was tapped
                    // last decides the stored doc type.
                    SharedPreference.getInstance(mActivity).putString(ConstantString.PREF_DOC_TYPE, ConstantString.REAL_TIME_PURCHASE_DOC_TYPE);

                    Intent realTimePurchaseIntent = new Intent(v.getContext(), RealTimeBarCodingActivity.class);

                    realTimePurchaseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    realTimePurchaseIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(realTimePurchaseIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                // Case 10 writes no doc type, so PREF_DOC_TYPE keeps whatever an earlier tap of
                // case 8 or 9 stored.
                case 10:

                    Intent realTimePurchaseReturnIntent = new Intent(v.getContext(), RealTimePurchaseReturnActivity.class);

                    realTimePurchaseReturnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    realTimePurchaseReturnIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(realTimePurchaseReturnIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 11:
                    Intent paymentListIntent = new Intent(v.getContext(), PaymentListActivity.class);

                    paymentListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    paymentListIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(paymentListIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 12:

                    Intent biltyListIntent = new Intent(v.getContext(), BiltyEntryActivity.class);

                    biltyListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    biltyListIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(biltyListIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 13:
                    Intent receiptListIntent = new Intent(v.getContext(), ReceiptListActivity.class);

                    receiptListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    receiptListIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(receiptListIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 14:
                    Intent settlementVoucherActivity = new Intent(v.getContext(), SettlementVoucherActivity.class);

                    settlementVoucherActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    settlementVoucherActivity.putExtra("viewTab", 2);

                    v.getContext().startActivity(settlementVoucherActivity);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                // Opens MyShopFilterActivity only when both the FTP user and the FTP password are
                // stored and non-empty. Otherwise a message is shown and no new screen starts.
                case 15:

                    try {

                        // TextUtils.isEmpty counts both null and the empty string as empty. With
                        // &&, the password is read only when the user check passed, so a missing
                        // user costs one query. Example: user set and password empty gives the
                        // error message and no new screen.
                        if( !TextUtils.isEmpty(userInfo.selectOneField(UserInfo.FTP_USER)) &&
                                !TextUtils.isEmpty(userInfo.selectOneField(UserInfo.FTP_PASSWORD))) {

                            Intent myShopIntent = new Intent(v.getContext(), MyShopFilterActivity.class);

                            myShopIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            myShopIntent.putExtra("viewTab", 2);

                            v.getContext().startActivity(myShopIntent);
                            MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                        }else{
                            // No screen starts on this branch and no task is cleared, so the menu
                            // stays in place under the message.
                            MethodSingleton.getInstance().messageLong(mActivity,
                                    mActivity.getResources().getString(R.string.error_ftp_auth_isEmpty));
                        }

                    } catch (DAOException e) {
                        // A failed query ends the tap with only a printed stack trace: no screen
                        // opens and no message is shown.
                        e.printStackTrace();
                    }
                    break;
                case 16:

                    Intent mySupplierIntent = new Intent(v.getContext(), MySupplierActivity.class);

                    mySupplierIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mySupplierIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(mySupplierIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 17:

                    Intent changeInfoIntent = new Intent(v.getContext(), ChangeInfActivity.class);

                    changeInfoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    changeInfoIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(changeInfoIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 18:
                    Intent customerKundliIntent = new Intent(v.getContext(), CustomerKundaliActivity.class);

                    customerKundliIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    customerKundliIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(customerKundliIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
               // This case uses the same flags, extra and animation call as the others; only the
               // target class differs.
               case 19:
                    Intent readCustomerNfcCardIntent = new Intent(v.getContext(), ReadCustomerNfcCardActivity.class);

                   readCustomerNfcCardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                   readCustomerNfcCardIntent.putExtra("viewTab", 2);

                   v.getContext().startActivity(readCustomerNfcCardIntent);
                   MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 20:
                    Intent customerBodyMeasurementIntent = new Intent(v.getContext(), CustomerBodyMeasurementActivity.class);

                    customerBodyMeasurementIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    customerBodyMeasurementIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(customerBodyMeasurementIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 21:
                    Intent textReaderIntent = new Intent(v.getContext(), TextReaderActivity.class);

                    textReaderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    textReaderIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(textReaderIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 22:
                    Intent myOrderListIntent = new Intent(v.getContext(), CustomerOrderListActivity.class);

                    myOrderListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    myOrderListIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(myOrderListIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 23:

                    Intent stockReferenceEntryIntent = new Intent(v.getContext(), CurrentStockOfArticleOrBarcodeActivity.class);

                    stockReferenceEntryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    stockReferenceEntryIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(stockReferenceEntryIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 24:

                    Intent uploadProductIntent = new Intent(v.getContext(), UploadProductToFashionAppActivity.class);

                    uploadProductIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    uploadProductIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(uploadProductIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 25:

                    Intent purchaseActivityIntent = new Intent(v.getContext(), PurchaseOrderSelectVendorActivity.class);

                    purchaseActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    purchaseActivityIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(purchaseActivityIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 26:

                    Intent departmentDashboardIntent = new Intent(v.getContext(), DepartmentWiseDashBoardActivity.class);

                    departmentDashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    departmentDashboardIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(departmentDashboardIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 27:

                    Intent writeNumberToCardIntent = new Intent(v.getContext(), WriteCustomerNumToNfcCardActivity.class);

                    writeNumberToCardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    writeNumberToCardIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(writeNumberToCardIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 28:
                    Intent exitShopIntent = new Intent(v.getContext(), ExitFromShopCustomerNfcCardActivity.class);

                    exitShopIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    exitShopIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(exitShopIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 29:

                    Intent readNfcCardIntent = new Intent(v.getContext(), ReadNfcCardDataActivity.class);

                    readNfcCardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    readNfcCardIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(readNfcCardIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 30:

                    Intent crmIntent = new Intent(v.getContext(), CRMEntryScreenActivity.class);

                    crmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    crmIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(crmIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    // Id 31 uses the same flags as every other id, so it too starts its target in
                    // a cleared task rather than returning to an earlier instance on the back
                    // stack.
                    break;
                case 31:

                    Intent applicationIntent = new Intent(v.getContext(), NavigationMainActivity.class);

                    applicationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    applicationIntent.putExtra("viewTab", 2);

                    v.getContext().startActivity(applicationIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                // Ids outside 0 to 31 do nothing, so a map entry with an unhandled id gives a tile
                // that ignores taps.
                default:
                    break;
            }
        }
    }
}
