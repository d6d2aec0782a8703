package com.pelmeno.habronretail.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.ComplaintRecording;
import com.pelmeno.habronretail.db.dao.HRBNPurchaseReturn;
import com.pelmeno.habronretail.db.dao.SalebillCardBarcode;
import com.pelmeno.habronretail.db.models.BiltyEntryModel;
import com.pelmeno.habronretail.db.models.ComplaintDbModel;
import com.pelmeno.habronretail.db.models.CustomerKundaliItemsModels;
import com.pelmeno.habronretail.db.models.CustomerKundaliSameBillNoModel;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.db.models.MyShopModel;
import com.pelmeno.habronretail.db.models.PaymentDbModel;
import com.pelmeno.habronretail.db.models.PurachasseReturnItemModel;
import com.pelmeno.habronretail.db.models.PurchaseItemDBModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.db.models.ReceiptDbModel;
import com.pelmeno.habronretail.db.models.SaleBillPurachasseReturnItemModel;
import com.pelmeno.habronretail.db.models.SalesVsPurchaseModel;
import com.pelmeno.habronretail.db.models.SizeGroupNameModel;
import com.pelmeno.habronretail.db.models.WishListDbModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.DeletePaymentListener;
import com.pelmeno.habronretail.interfaceclass.DeleteReceiptListener;
import com.pelmeno.habronretail.interfaceclass.ExpensesDeletedListener;
import com.pelmeno.habronretail.interfaceclass.GetCpMrpQtyListener;
import com.pelmeno.habronretail.interfaceclass.OnImageNotLoadingListener;
import com.pelmeno.habronretail.interfaceclass.PurchaseItemDeletedListener;
import com.pelmeno.habronretail.interfaceclass.RefreshListenerLasan;
import com.pelmeno.habronretail.interfaceclass.SaleBillBrCdCallBackreturnListener;
import com.pelmeno.habronretail.interfaceclass.SelectStringArray;
import com.pelmeno.habronretail.interfaceclass.SizeListCallBackListener;
import com.pelmeno.habronretail.interfaceclass.SizeListCallBackPreturnListener;
import com.pelmeno.habronretail.interfaceclass.StatusCallBackListner;
import com.pelmeno.habronretail.interfaceclass.VendorItemDeletedListener;
import com.pelmeno.habronretail.interfaceclass.WishListCountListener;
import com.pelmeno.habronretail.services.RecordingService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Rows of a few adapters, created and bound into a RecyclerView through the adapters' own code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AdapterRowsTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <VH extends RecyclerView.ViewHolder> VH bind(RecyclerView parent, RecyclerView.Adapter<VH> adapter, int position) {
        VH holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void kundaliRowsShowTheBillAndItsItems() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        CustomerKundaliSameBillNoModel shirt = new CustomerKundaliSameBillNoModel();
        shirt.setIName("Shirt");
        shirt.setBrandName("Blue Hill");
        shirt.setItemSize("L");
        shirt.setMrpRate("799");
        CustomerKundaliItemsModels withItems = new CustomerKundaliItemsModels();
        withItems.setBillNo("B-17");
        withItems.setDays("5");
        withItems.setItemList("Shirt");
        withItems.setCustomerKundaliSameBillNoModels(new ArrayList<>(Arrays.asList(shirt)));
        CustomerKundaliItemsModels alone = new CustomerKundaliItemsModels();
        alone.setBillNo("B-18");
        alone.setCustomerKundaliSameBillNoModels(new ArrayList<>());
        CustomerKundaliAdapter adapter = new CustomerKundaliAdapter(activity, new ArrayList<>(Arrays.asList(withItems, alone)));

        View first = bind(list, adapter, 0).itemView;
        assertEquals("B-17", text(first, R.id.textViewBillNum_Id));
        assertEquals("( 5 Days )", text(first, R.id.textViewDays_Id));
        RecyclerView sameBill = first.findViewById(R.id.recyclerViewSameBillNoList_Id);
        assertEquals(View.VISIBLE, sameBill.getVisibility());
        View item = bind(sameBill, (CustomerKundaliSameBillNoListAdapter) sameBill.getAdapter(), 0).itemView;
        assertEquals("Shirt,Blue Hill,L", text(item, R.id.textViewBillNum_Id));
        assertEquals("799", text(item, R.id.textViewDays_Id));

        View second = bind(list, adapter, 1).itemView;
        assertEquals("B-18", text(second, R.id.textViewBillNum_Id));
        assertEquals(View.GONE, second.findViewById(R.id.recyclerViewSameBillNoList_Id).getVisibility());

        list.setAdapter(adapter);
        save(activity.getWindow().getDecorView(), "adapter_customer_kundali.png");
    }

    @Test
    public void deadStockRowsShowFilledColumnsAndHideEmptyOnes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        List<SalesVsPurchaseModel> rows = new ArrayList<>();
        for (String name : new String[]{"Shirts", "Jeans", "Caps"}) {
            SalesVsPurchaseModel row = new SalesVsPurchaseModel();
            row.setCol0(name);
            row.setCol1("12");
            rows.add(row);
        }
        DeadStockReportByChoiceManagerAdapter adapter = new DeadStockReportByChoiceManagerAdapter(activity, rows);

        View row = bind(list, adapter, 1).itemView;
        assertEquals("2", text(row, R.id.textViewSrnumbre_Id));
        assertEquals("Jeans", text(row, R.id.textView1Call0_Id));
        assertEquals("12", text(row, R.id.textView1Call1_Id));
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearLayoutCall1_Id).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.linearLayoutCall2_Id).getVisibility());

        list.setAdapter(adapter);
        save(activity.getWindow().getDecorView(), "adapter_dead_stock_report_by_choice_manager.png");
    }

    @Test
    public void syncLogRowShowsNameAndDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SyncLogAdapter adapter = new SyncLogAdapter(activity, Arrays.asList("Customers", "Products"),
                new ArrayList<>(Arrays.asList("01/02/2024 10:15", "01/02/2024 10:16")));

        View row = bind(list, adapter, 1).itemView;
        assertEquals("Products", text(row, R.id.textViewSyncLogName_Id));
        assertEquals("01/02/2024 10:16", text(row, R.id.textViewSyncDate_Id));
    }

    /** The settlement screen's bilty list: a row holder reused for another bilty shows that bilty's own check. */
    @Test
    public void reusedBiltyRowShowsItsOwnSelection() {
        Settling activity = Robolectric.buildActivity(Settling.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<BiltyEntryModel> rows = new ArrayList<>();
        for (String no : new String[]{"Bilty No", "T-1", "T-2"}) {
            BiltyEntryModel row = new BiltyEntryModel();
            row.setBiltyNo(no);
            rows.add(row);
        }
        BiltyAdapterForPayment adapter = new BiltyAdapterForPayment(activity, rows, true);

        // The header's holder, reused for the first bilty, which is checked.
        BiltyAdapterForPayment.ViewHolder holder = bind(list, adapter, 0);
        adapter.onBindViewHolder(holder, 1);
        CheckBox check = holder.itemView.findViewById(R.id.checkboxSelect_Id);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.setChecked(true);
        assertEquals(Arrays.asList("T-1"), activity.selected);

        adapter.onBindViewHolder(holder, 2);
        assertFalse(check.isChecked());
        adapter.onBindViewHolder(holder, 1);
        assertTrue(check.isChecked());
        assertEquals(Arrays.asList("T-1"), activity.selected);
    }

    /** A complaint row reused for a rated complaint in process: no rating shown, no feedback dialog opened. */
    @Test
    public void reusedComplaintRowOpensNoFeedbackAndHidesRating() {
        Complaints activity = Robolectric.buildActivity(Complaints.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ComplaintDbModel solved = new ComplaintDbModel();
        solved.setComplaintId("7");
        solved.setStatus("2");
        ComplaintDbModel inProcess = new ComplaintDbModel();
        inProcess.setComplaintId("8");
        inProcess.setStatus("1");
        inProcess.setRatting("4");
        ComplaintAdapter adapter = new ComplaintAdapter(activity, new ArrayList<>(Arrays.asList(solved, inProcess)));

        ComplaintAdapter.ViewHolder holder = bind(list, adapter, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.linearlayoutRate_id).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(4f, ((RatingBar) holder.itemView.findViewById(R.id.complaintRating)).getRating(), 0f);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.linearlayoutRate_id).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Complaints 7 and 8 recorded from the complaints screen opened twice, 7 still recording when 8 starts: each keeps its recording. */
    @Test
    public void aRecordingStartedWhileAnotherRunsKeepsBoth() throws Exception {
        Complaints activity = Robolectric.buildActivity(Complaints.class).setup().get();
        // the local tables of the signed-in client, as a login sets them up
        SharedPreference.getInstance(activity).putString(ConstantString.SHARE_PREF_CUSTOMER, "1001");
        InitializationDb.initiateDB();
        ComplaintRecording recordings = new ComplaintRecording(activity, DbHelper.getInstance(activity).getSQLiteDatabase());
        recordings.deleteAll();
        ServiceController<RecordingService> service = null;
        ComplaintAdapter.ViewHolder holder = null;
        for (String id : new String[]{"7", "8"}) {
            ComplaintDbModel complaint = new ComplaintDbModel();
            complaint.setComplaintId(id);
            complaint.setImeino("DEMO-DEVICE-1");
            complaint.setAppType("R");
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            holder = bind(list, new ComplaintAdapter(activity, new ArrayList<>(Arrays.asList(complaint))), 0);
            holder.imageButtonRecording.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // the recording service, run as the system runs a started service
            Intent started = shadowOf(activity).getNextStartedService();
            service = service == null ? Robolectric.buildService(RecordingService.class, started).create() : service.withIntent(started);
            service.startCommand(0, Integer.parseInt(id));
        }
        holder.imageButtonRecording.performClick();
        assertEquals(RecordingService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        service.destroy();

        assertEquals(1, recordings.findAllByField(ComplaintRecording.COMPLAINT_ID, "7", null).size());
        assertEquals(1, recordings.findAllByField(ComplaintRecording.COMPLAINT_ID, "8", null).size());
    }

    /** A bill's item without a brand: name and size, and its MRP. */
    @Test
    public void kundaliItemWithoutBrandShowsNameSizeAndMrp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomerKundaliSameBillNoModel cap = new CustomerKundaliSameBillNoModel();
        cap.setIName("Cap");
        cap.setItemSize("L");
        cap.setMrpRate("199");
        CustomerKundaliSameBillNoListAdapter adapter = new CustomerKundaliSameBillNoListAdapter(activity, new ArrayList<>(Arrays.asList(cap)));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        View row = bind(list, adapter, 0).itemView;
        assertEquals("Cap,L", text(row, R.id.textViewBillNum_Id));
        assertEquals("199", text(row, R.id.textViewDays_Id));
    }

    /** The purchase order's size list: a row view reused for the second size leaves the first size's quantity as typed. */
    @Test
    public void reusedSizeRowKeepsTheFirstSizesQuantity() {
        Sizes activity = Robolectric.buildActivity(Sizes.class).setup().get();
        ArrayList<SizeGroupNameModel> sizes = new ArrayList<>();
        for (String name : new String[]{"M", "L"}) {
            SizeGroupNameModel size = new SizeGroupNameModel();
            size.setSizeGroupName(name);
            sizes.add(size);
        }
        HashMap<Integer, String> qty = new HashMap<>();
        SizeAdapter adapter = new SizeAdapter(activity, sizes, new HashMap<>(), new HashMap<>(), qty, new HashMap<>());
        ListView list = new ListView(activity);

        View row = adapter.getView(0, null, list);
        ((EditText) row.findViewById(R.id.editTextSizeQuantity_Id)).setText("3");
        adapter.getView(1, row, list);
        ((EditText) row.findViewById(R.id.editTextSizeQuantity_Id)).setText("5");
        assertEquals("3", qty.get(0));
        assertEquals("5", qty.get(1));
    }

    /** The size lists: labels count from 1, a delete tapped twice while its row goes removes one size, and the rows below count on from 1. */
    @Test
    public void sizeRowDeletedWithADoubleTapGoesOnceAndTheRestRenumber() {
        SizeNames activity = Robolectric.buildActivity(SizeNames.class).setup().get();
        List<String> sizes = new ArrayList<>(Arrays.asList("S", "M", "L"));
        RecyclerView list = shown(activity, new BarcodeAdapter(activity, sizes));
        assertEquals("2:", text(list.getChildAt(1), R.id.textView_sizeserial_num));
        doubleTapDelete(list);
        assertEquals(Arrays.asList("M", "L"), activity.sizes);
        assertEquals("1:", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.textView_sizeserial_num));

        sizes = new ArrayList<>(Arrays.asList("S", "M", "L"));
        list = shown(activity, new RowSizeAdapter(activity, sizes));
        doubleTapDelete(list);
        assertEquals(Arrays.asList("M", "L"), activity.sizes);
        assertEquals("Size:1", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.textView_sizeserial_num));
    }

    /** Purchase-return and sale-bill cards: a delete tapped twice while its card goes removes one card, and the cards below count on from 1. */
    @Test
    public void cardDeletedWithADoubleTapGoesOnceAndTheRestRenumber() throws Exception {
        Cards activity = Robolectric.buildActivity(Cards.class).setup().get();
        SharedPreference.getInstance(activity).putString(ConstantString.SHARE_PREF_CUSTOMER, "1001");
        InitializationDb.initiateDB();
        HRBNPurchaseReturn returns = new HRBNPurchaseReturn(activity, DbHelper.getInstance(activity).getSQLiteDatabase());
        SalebillCardBarcode sales = new SalebillCardBarcode(activity, DbHelper.getInstance(activity).getSQLiteDatabase());
        returns.deleteAll();
        sales.deleteAll();
        for (String barcode : new String[]{"B1", "B2", "B3"}) {
            PurachasseReturnItemModel item = new PurachasseReturnItemModel();
            item.setBarcodeNo(barcode);
            returns.create(item);
            SaleBillPurachasseReturnItemModel card = new SaleBillPurachasseReturnItemModel();
            card.setBarcodeNo(barcode);
            sales.create(card);
        }

        RecyclerView list = shown(activity, new PRcardAdapter(activity, returns.selectAll()));
        doubleTapDelete(list);
        assertEquals(2, returns.selectAll().size());
        assertEquals(2, activity.returns.size());
        assertEquals("1:", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.textView_sizeserial_num));

        list = shown(activity, new SBillcardAdapter(activity, sales.selectAll()));
        doubleTapDelete(list);
        assertEquals(2, sales.selectAll().size());
        assertEquals(2, activity.sales.size());
        assertEquals("1:", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.textView_sizeserial_num));
    }

    /** Payments, receipts, a tour's expenses, bill items and order items: after the first row is deleted the rows below count on from 1. */
    @Test
    public void rowsBelowADeletedRowAreRenumbered() throws Exception {
        Lists activity = Robolectric.buildActivity(Lists.class).setup().get();
        SharedPreference.getInstance(activity).putString(ConstantString.SHARE_PREF_CUSTOMER, "1001");
        InitializationDb.initiateDB();
        List<PaymentDbModel> payments = new ArrayList<>();
        List<ReceiptDbModel> receipts = new ArrayList<>();
        List<ExpensesDbModel> expenses = new ArrayList<>();
        ArrayList<PurchaseItemDBModel> items = new ArrayList<>();
        ArrayList<PurchaseOrderDbModel> orders = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            payments.add(new PaymentDbModel());
            receipts.add(new ReceiptDbModel());
            ExpensesDbModel expense = new ExpensesDbModel();
            expense.setStatus("0");
            expenses.add(expense);
            PurchaseItemDBModel item = new PurchaseItemDBModel();
            item.setStatus("0");
            items.add(item);
            PurchaseOrderDbModel order = new PurchaseOrderDbModel();
            order.setStatus("0");
            orders.add(order);
        }
        SharedPreference.getInstance(activity).putString(ConstantString.PREF_DOC_TYPE, "P");
        RecyclerView.Adapter<?>[] adapters = {new PaymentListAdapter(activity, payments), new ReceiptListAdapter(activity, receipts),
                new ExpensesListAdapter(activity, expenses), new PurchaseItemsAdapter(activity, items), new VendorItemsAdapter(activity, orders)};
        int[] serials = {R.id.textViewExpensesSrNo_Id, R.id.textViewExpensesSrNo_Id, R.id.textViewExpensesSrNo_Id, R.id.textViewSrNo_Id, R.id.textViewSrNo_Id};
        for (int i = 0; i < adapters.length; i++) {
            RecyclerView list = shown(activity, adapters[i]);
            list.getChildAt(0).performLongClick();
            ((AlertMessageBoxOkClickCallback) adapters[i]).onProceed(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(2, adapters[i].getItemCount());
            assertEquals(adapters[i].getClass().getSimpleName(), "1", text(list.findViewHolderForAdapterPosition(0).itemView, serials[i]));
        }
    }

    /** The shop's product cards given no wish list: ticking a product starts one with that product. */
    @Test
    public void tickingAProductWithNoWishListGivenStartsOne() {
        Shop activity = Robolectric.buildActivity(Shop.class).setup().get();
        SharedPreference.getInstance(activity).putString(ConstantString.SHARE_PREF_CUSTOMER, "1001");
        InitializationDb.initiateDB();
        MyShopModel shirt = new MyShopModel();
        shirt.setBarcodeNo("B1001");
        RecyclerView list = shown(activity, new MyShopAdapter(activity, new ArrayList<>(Arrays.asList(shirt)), new Bundle(), null));

        ((CheckBox) list.getChildAt(0).findViewById(R.id.checkBoxWishList_Id)).performClick();
        assertEquals("B1001", activity.wishList.get(0).getBarcodeNo());
    }

    public static class Settling extends Activity implements SelectStringArray {
        List<String> selected;

        @Override
        public void onSelectStringArray(List<String> aList) {
            selected = aList;
        }
    }

    public static class Complaints extends Activity implements StatusCallBackListner {
        @Override
        public void onStatusCallBackListner(String aResult) {
        }
    }

    public static class Sizes extends Activity implements GetCpMrpQtyListener {
        @Override
        public void getCp(HashMap<Integer, String> costPriceHashMap) {
        }

        @Override
        public void getMrp(HashMap<Integer, String> mrpHashMap) {
        }

        @Override
        public void getQuantity(HashMap<Integer, String> quantityHashMap) {
        }
    }

    public static class SizeNames extends Activity implements SizeListCallBackListener {
        List<String> sizes;

        @Override
        public void onSizeListCallBackResult(List<String> listSize) {
            sizes = listSize;
        }
    }

    public static class Cards extends Activity implements SizeListCallBackPreturnListener, SaleBillBrCdCallBackreturnListener {
        List<PurachasseReturnItemModel> returns;
        List<SaleBillPurachasseReturnItemModel> sales;

        @Override
        public void onSizeListCallBackResult(List<PurachasseReturnItemModel> listSize) {
            returns = listSize;
        }

        @Override
        public void onSaleBillBrCdCallBackreturnListener(List<SaleBillPurachasseReturnItemModel> listimtimodel) {
            sales = listimtimodel;
        }
    }

    public static class Lists extends Activity implements DeletePaymentListener, DeleteReceiptListener, RefreshListenerLasan,
            ExpensesDeletedListener, PurchaseItemDeletedListener, VendorItemDeletedListener {
        @Override
        public void onPaymentDeleted(List<PaymentDbModel> finalpaymentList) {
        }

        @Override
        public void onReceiptDeleted(List<ReceiptDbModel> finalreceiptList) {
        }

        @Override
        public void onRefreshListenerLasan(String strName, String strNumber, String strSendingTime) {
        }

        @Override
        public void onExpensesDeletedResult(List<ExpensesDbModel> expensesDbModels) {
        }

        @Override
        public void onItemPurchaseDeletedResult(ArrayList<PurchaseItemDBModel> arrayListItemPurchase) {
        }

        @Override
        public void onItemDeletedResult(ArrayList<PurchaseOrderDbModel> listVendor) {
        }
    }

    public static class Shop extends Activity implements OnImageNotLoadingListener, WishListCountListener {
        List<WishListDbModel> wishList;

        @Override
        public void OnImageNotLoading(int productId) {
        }

        @Override
        public void onWishListClick(List<WishListDbModel> listWish) {
            wishList = listWish;
        }
    }

    /** The adapter in a list on the activity's screen, laid out. */
    private static RecyclerView shown(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list;
    }

    /** The first row's delete tapped twice before the list lays out again, then the list laid out. */
    private static void doubleTapDelete(RecyclerView list) {
        View delete = list.getChildAt(0).findViewById(R.id.imageButton_deletesize_id);
        delete.performClick();
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A picture of the list, for a reader to see the rows (screens.dir, as the start command uses). */
    private static void save(View root, String name) throws Exception {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
