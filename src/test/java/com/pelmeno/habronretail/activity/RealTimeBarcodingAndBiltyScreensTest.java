package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.HRBNBillDetails;
import com.pelmeno.habronretail.db.dao.PurchaseItem;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.HRBNBillDetailsDBModel;
import com.pelmeno.habronretail.db.models.PurchaseItemDBModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import sqlserver.TdsServer;

/** The real time barcoding, purchase return, bilty and settlement screens, against the SQL Server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeBarcodingAndBiltyScreensTest {

    TdsServer server;

    @Before
    public void loggedIn() throws Exception {
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).putString("customerSharePref", "1001");
        InitializationDb.initiateDB();
        UserInfoDbModel user = new UserInfoDbModel();
        user.setImei("TEST-DEVICE-15");
        user.setDataBaseName("1001");
        new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase()).create(user);
        server = TdsServer.startProcess(new File("stubs/sqlserver/data"));
        AppState.pointAt(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void purchaseBillIsMadeAndTwoBarcodesAreListedInIt() throws Exception {
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).putString(ConstantString.PREF_DOC_TYPE, ConstantString.REAL_TIME_PURCHASE_DOC_TYPE);
        Activity bills = Robolectric.buildActivity(RealTimeBarCodingActivity.class).setup().get();
        bills.findViewById(R.id.buttonAddBill_Id).performClick();
        assertEquals(bills.getString(R.string.error_add_bill_field_empty), ShadowToast.getTextOfLatestToast());

        ((AutoCompleteTextView) bills.findViewById(R.id.autoCompleteTextViewVendorName_Id)).setText("ALPHA TEXTILES");
        ((EditText) bills.findViewById(R.id.editTextBillNumber_Id)).setText("AT-90");
        ((EditText) bills.findViewById(R.id.editTextBillDate_Id)).setText("5-07-2026");
        bills.findViewById(R.id.buttonAddBill_Id).performClick();
        assertEquals(1, ((RecyclerView) bills.findViewById(R.id.recyclerViewBill_Id)).getAdapter().getItemCount());

        // The bill's items screen, opened as BillAdapter opens it.
        HRBNBillDetailsDBModel bill = new HRBNBillDetails(bills, DbHelper.getInstance(bills).getSQLiteDatabase()).selectAll().get(0);
        assertEquals("2026-07-05 00:00:00", bill.getBillDate());
        Intent intent = new Intent(bills, PurchaseItemActivity.class)
                .putExtra(ConstantString.VENDOR_NAME, bill.getVendorName())
                .putExtra(ConstantString.BILL_NUMBER, bill.getBillNumber())
                .putExtra(ConstantString.BILL_DATE, bill.getBillDate())
                .putExtra(ConstantString.BILL_ID, String.valueOf(bill.getId()));
        Activity items = Robolectric.buildActivity(PurchaseItemActivity.class, intent).setup().get();
        final RecyclerView list = items.findViewById(R.id.recyclerViewPurchaseItem_Id);
        for (String barcode : new String[]{"B1001", "B1002"}) {
            final int before = list.getAdapter().getItemCount();
            ((EditText) items.findViewById(R.id.editTextBarcode_Id)).setText(barcode);
            items.findViewById(R.id.buttonAddBarcode_Id).performClick();
            await(() -> list.getAdapter().getItemCount() > before);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        List<PurchaseItemDBModel> rows = new PurchaseItem(items, DbHelper.getInstance(items).getSQLiteDatabase()).selectAll();
        assertEquals("400", rows.get(0).getCp().replace(".0", "").replace(".00", ""));
        assertEquals(ConstantString.REAL_TIME_PURCHASE_DOC_TYPE, rows.get(1).getDocType());
        assertEquals(String.valueOf(bill.getId()), rows.get(1).getHrbnpheaderId());

        // Editing one: an empty quantity gets the app's message, a quantity is written to its row.
        Activity edit = Robolectric.buildActivity(EditPurchaseItemActivity.class,
                new Intent(items, EditPurchaseItemActivity.class).putExtra(items.getPackageName(), rows.get(0))).setup().get();
        ((EditText) edit.findViewById(R.id.editTextQuantity_Id)).setText("");
        edit.findViewById(R.id.buttonUpdate_Id).performClick();
        assertEquals(edit.getString(R.string.error_enter_Qty), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.editTextQuantity_Id)).setText("3");
        edit.findViewById(R.id.buttonUpdate_Id).performClick();
        PurchaseItemDBModel edited = new PurchaseItem(edit, DbHelper.getInstance(edit).getSQLiteDatabase()).selectAll().get(0);
        assertEquals("3", edited.getQuantity());
        assertEquals(PurchaseItemActivity.class.getName(), Shadows.shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchaseReturnCardIsAddedWithItsTotal() throws Exception {
        Activity activity = Robolectric.buildActivity(RealTimePurchaseReturnActivity.class).setup().get();
        final RecyclerView cards = activity.findViewById(R.id.recyclerViewPurchaseReturn_Id);
        ((EditText) activity.findViewById(R.id.editTextBarcode_Id)).setText("B1002");
        activity.findViewById(R.id.buttonAddBarcode_Id).performClick();
        await(() -> cards.getAdapter().getItemCount() > 0);
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals("300.00", ((TextView) activity.findViewById(R.id.textViewTotal_Id)).getText().toString());
    }

    @Test
    public void biltyIsEnteredAndListed() throws Exception {
        Activity activity = Robolectric.buildActivity(BiltyEntryActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerViewBilty_Id);
        await(() -> list.getAdapter().getItemCount() > 0);
        // The header row and the stand-in's one bilty.
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.buttonSave_Id).performClick();
        assertEquals(activity.getString(R.string.error_add_bilty_field_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.editTextBiltyNumber_Id)).setText("T-777");
        ((EditText) activity.findViewById(R.id.editTextBiltyDate_Id)).setText("6-07-2026");
        ((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextViewTransportName_Id)).setText("FAST ROADWAYS");
        ((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextViewPartyName_Id)).setText("ALPHA TEXTILES");
        ((EditText) activity.findViewById(R.id.editTextAddress_Id)).setText("Surat");
        ((EditText) activity.findViewById(R.id.editTextNoOfParcel_Id)).setText("3");
        ((EditText) activity.findViewById(R.id.editTextFreight_Id)).setText("600");
        ((EditText) activity.findViewById(R.id.editTextProductDescription_Id)).setText("Jeans");
        activity.findViewById(R.id.buttonSave_Id).performClick();
        await(() -> list.getAdapter().getItemCount() > 2);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void biltyIsSettledAgainstAPartyBill() throws Exception {
        SettlementVoucherActivity activity = Robolectric.buildActivity(SettlementVoucherActivity.class).setup().get();
        activity.findViewById(R.id.buttonSave_Id).performClick();
        assertEquals(activity.getString(R.string.error_add_bill_field_empty), ShadowToast.getTextOfLatestToast());

        ((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextViewPartyName_Id)).setText("ALPHA TEXTILES");
        activity.findViewById(R.id.buttonShow_Id).performClick();
        final RecyclerView bilties = activity.findViewById(R.id.recyclerViewBilty_Id);
        final RecyclerView partyBills = activity.findViewById(R.id.recyclerViewPartyBills_Id);
        await(() -> bilties.getAdapter().getItemCount() > 0);
        assertEquals(2, bilties.getAdapter().getItemCount());
        assertEquals(1, partyBills.getAdapter().getItemCount());

        // A tap on the party bill fills its number and date; the bilty is checked.
        layOut(partyBills);
        partyBills.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("AT-77", ((EditText) activity.findViewById(R.id.editTextBillNumber_Id)).getText().toString());
        assertEquals("04-04-2026", ((EditText) activity.findViewById(R.id.editTextBillDate_Id)).getText().toString());
        activity.findViewById(R.id.buttonSave_Id).performClick();
        assertEquals(activity.getString(R.string.error_select_bilty), ShadowToast.getTextOfLatestToast());
        layOut(bilties);
        ((CheckBox) bilties.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkboxSelect_Id)).setChecked(true);
        activity.findViewById(R.id.buttonSave_Id).performClick();
        await(() -> bilties.getAdapter().getItemCount() == 0);
        // Settled, the bilty is no longer open.
        assertEquals(0, bilties.getAdapter().getItemCount());
    }
}
