package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.ImageReportWishListActivity;
import com.pelmeno.habronretail.activity.report.OnlineReportsActivity;
import com.pelmeno.habronretail.activity.report.WishlistManagerListActivity;
import com.pelmeno.habronretail.db.dao.MenuList;
import com.pelmeno.habronretail.db.dao.PurchaseOrderFormDetails;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.dao.Vendor;
import com.pelmeno.habronretail.db.models.MenuListDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderFormDetailsDBModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.db.models.VendorModel;
import com.pelmeno.habronretail.db.transactiondao.MajorGroupTran;
import com.pelmeno.habronretail.db.transactiondao.MstItemTran;
import com.pelmeno.habronretail.db.transactiondao.MstSizeGroupTran;
import com.pelmeno.habronretail.db.transactiondao.SizeAndQtyOfSizeGroup;
import com.pelmeno.habronretail.db.transactionmodels.MajorGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstItemDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.SizeAndQtyOfSizeGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.SizeGroupDbTranModel;
import com.pelmeno.habronretail.fragments.MenuFragment;
import com.pelmeno.habronretail.services.PurchaseOrderFormSyncService;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import httpapi.ApiServer;
import sqlserver.TdsServer;

/** Jobs against the company web service stand-in (stubs/httpapi CompanyWebService), through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class CompanyWebServiceJobsTest {

    private TdsServer sql;
    private ApiServer api;

    @Before
    public void loggedIn() throws Exception {
        AppState.reset();
        sql = TdsServer.start(0, new File("stubs/sqlserver/data"));
        api = ApiServer.start(0, new File("stubs/httpapi/data"), new File("stubs/sqlserver/data"));
        ConstantString.GD_DB_IP = "127.0.0.1:" + sql.getPort();
        // The setting: the demo master's cms.WebServiceAt names the stand-in. A login reads it with the device's registration
        // (SqlServerQuery.checkExpiry) and keeps it in the device's user row, which the screens read.
        UserInfoDbModel user = new UserInfoDbModel();
        user.setImei("9000000014");
        user.setDataBaseName("1001");
        try (Connection master = ConnectionClassGd.CONN()) {
            PreparedStatement point = master.prepareStatement("UPDATE cms SET WebServiceAt = ? WHERE CLC = '1001'");
            point.setString(1, "http://127.0.0.1:" + api.getPort());
            point.executeUpdate();
            ResultSet registration = master.prepareStatement(SqlServerQuery.checkExpiry("9000000014", ConstantString.APP_TYP, "1001")).executeQuery();
            registration.next();
            user.setWebServiceAt(registration.getString(UserInfo.WEBSERVICEAT));
        }
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).putString("customerSharePref", "1001");
        InitializationDb.initiateDB();
        new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase()).create(user);
    }

    @After
    public void stop() {
        api.stop();
        sql.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs SQL on the stand-in's shop database; a query answers its first column's values joined by ",". */
    private String shop(String statement) {
        try {
            PreparedStatement st = api.shop().prepareStatement(statement);
            if (!st.execute()) return null;
            StringBuilder values = new StringBuilder();
            for (ResultSet rows = st.getResultSet(); rows.next(); ) values.append(values.length() > 0 ? "," : "").append(rows.getString(1));
            return values.toString();
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The main menu with the device's one menu row: a tap on its tile, and the screen it opens. */
    static Intent tile(String name) {
        MenuList rows = new MenuList(RuntimeEnvironment.getApplication(), DbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase());
        rows.deleteAll();
        MenuListDbModel row = new MenuListDbModel();
        row.setMenuName(name);
        rows.create(row);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MenuFragment) tap(fragment.getView().findViewById(R.id.recyclerViewMenu_Id), 0);
        }
        return Shadows.shadowOf(menu).getNextStartedActivity();
    }

    private static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent card(String number) throws Exception {
        NfcCardAndCustomerScreensTest.Card card = new NfcCardAndCustomerScreensTest.Card();
        card.message = new NdefMessage(NdefRecord.createMime("text/plain", number.getBytes(StandardCharsets.US_ASCII)));
        return card.intent(NfcAdapter.ACTION_NDEF_DISCOVERED);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static final String OWN_BILL = "INSERT INTO trvchr (doctype, docsr, docno, trdt, accd, amt, mobile, name) VALUES ('SAL', 'S', 9, '2026-11-02', 'CASH', 2000, '9876500001', 'ASHA');"
            + "INSERT INTO trinvdt (doctype, docsr, docno, trdt, col1, col2, mrprate, salerate, slmn, iid, LineAmt) VALUES ('SAL', 'S', 9, '2026-11-02', 2, 'B1003', 1299, 1000, 'SM2', 3, 2000)";

    private Activity kundaliOf(String number) throws Exception {
        ActivityController<ReadCustomerNfcCardActivity> reader = Robolectric.buildActivity(ReadCustomerNfcCardActivity.class, tile("Customer Kundali By NFC Card")).setup();
        reader.newIntent(card(number));
        Activity kundali = Robolectric.buildActivity(CustomerKundaliByNfcCardActivity.class, Shadows.shadowOf(reader.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> kundali.isFinishing() || text(kundali, R.id.textViewNoOfVisits_Id).length() > 0);
        return kundali;
    }

    @Test
    public void aBillOfTheSaleScreenShowsInItsCustomersNfcKundali() throws Exception {
        AppState.pointAt(sql);
        Activity sale = Robolectric.buildActivity(SaleBillActivity.class, tile("Sale Bill")).setup().get();
        RecyclerView cards = sale.findViewById(R.id.recyclerViewSaleBill_Id);
        for (String barcode : new String[]{"B1001", "B1003"}) {
            int before = cards.getAdapter().getItemCount();
            ((EditText) sale.findViewById(R.id.editTextBarcode_Id)).setText(barcode);
            sale.findViewById(R.id.buttonAddBarcode_Id).performClick();
            waitFor(() -> cards.getAdapter().getItemCount() > before);
        }
        ((EditText) sale.findViewById(R.id.editTextMobileNumber_Id)).setText("9876500003");
        ((EditText) sale.findViewById(R.id.editTextSalesMan_Id)).setText("SM1");
        sale.findViewById(R.id.buttonSave_Id).performClick();
        assertEquals(sale.getString(R.string.error_enter_token), ShadowToast.getTextOfLatestToast());
        ((EditText) sale.findViewById(R.id.editTextTokenNumber_Id)).setText("201");
        sale.findViewById(R.id.buttonSave_Id).performClick();
        waitFor(() -> cards.getAdapter().getItemCount() == 0);

        Activity kundali = kundaliOf("9876500003");
        assertEquals("1", text(kundali, R.id.textViewNoOfVisits_Id));
        assertEquals("1900.00", text(kundali, R.id.textViewCustomerTotalBuy_Id));
    }

    @Test
    public void cardsShowTheirCustomersBillsAndAnUnknownCardIsANewCustomer() throws Exception {
        shop(OWN_BILL);
        Activity own = kundaliOf("9876500001");
        assertEquals("ASHA", text(own, R.id.textViewCustomerName_Id));
        assertEquals("1", text(own, R.id.textViewNoOfVisits_Id));
        assertEquals("2000.00", text(own, R.id.textViewCustomerTotalBuy_Id));
        assertEquals(1, ((RecyclerView) own.findViewById(R.id.recyclerViewCards_Id)).getAdapter().getItemCount());

        Activity ravi = kundaliOf("9800000001");
        assertEquals("RAVI KUMAR", text(ravi, R.id.textViewCustomerName_Id));
        assertEquals("2", text(ravi, R.id.textViewNoOfVisits_Id));
        assertEquals("2100.00", text(ravi, R.id.textViewCustomerTotalBuy_Id));
        assertEquals("20-05-2025", text(ravi, R.id.textViewCustomerClientSince_Id));
        assertEquals(2, ((RecyclerView) ravi.findViewById(R.id.recyclerViewCards_Id)).getAdapter().getItemCount());

        Activity unknown = kundaliOf("9000000099");
        assertEquals("New Customer", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void twoCustomersExitAtTheGateAndAnUnknownCardIsRefused() throws Exception {
        shop(OWN_BILL);
        ActivityController<ExitFromShopCustomerNfcCardActivity> gate = Robolectric.buildActivity(ExitFromShopCustomerNfcCardActivity.class, tile("Exit Nfc Card")).setup();
        for (String number : new String[]{"9800000001", "9876500001"}) {
            gate.newIntent(card(number));
            waitFor(() -> text(gate.get(), R.id.tv_message).equals(" Successfully Exit "));
            assertEquals(" Successfully Exit ", text(gate.get(), R.id.tv_message));
        }
        gate.newIntent(card("9000000099"));
        waitFor(() -> "Try Again !".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Try Again !", ShadowToast.getTextOfLatestToast());
        assertEquals("9800000001,9876500001", shop("SELECT Mobile FROM GateExit WHERE Imeino = '9000000014' ORDER BY ExitDt, Mobile"));
    }

    @Test
    public void aBlankCardAtTheGateIsReadAsEmpty() throws Exception {
        ActivityController<ExitFromShopCustomerNfcCardActivity> gate = Robolectric.buildActivity(ExitFromShopCustomerNfcCardActivity.class, tile("Exit Nfc Card")).setup();
        gate.newIntent(new NfcCardAndCustomerScreensTest.Card().intent(NfcAdapter.ACTION_TAG_DISCOVERED)); // formatted, no message on it
        assertEquals("", text(gate.get(), R.id.tv_message));
        assertEquals(View.GONE, gate.get().findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void crmEntryLooksUpAMemberSavesAnEditAndANewMember() throws Exception {
        Activity crm = Robolectric.buildActivity(CRMEntryScreenActivity.class, tile("CRM Entry Screen")).setup().get();
        Spinner category1 = crm.findViewById(R.id.spinnerCategory1_Id);
        waitFor(() -> category1.getAdapter() != null && category1.getAdapter().getCount() > 0);
        assertEquals("GOLD", category1.getAdapter().getItem(0));
        assertEquals("SILVER", category1.getAdapter().getItem(1));

        EditText mobile = crm.findViewById(R.id.ediText_CustMobileNo_Id);
        EditText name = crm.findViewById(R.id.ediText_Name_Id);
        mobile.setText("98000001");
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(crm.getString(R.string.error_enter_mobile_len), ShadowToast.getTextOfLatestToast());

        mobile.setText("9800000001");
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> name.length() > 0);
        assertEquals("RAVI KUMAR", name.getText().toString());
        assertEquals("01-06-1990", text(crm, R.id.ediText_DateOfBirth_Id));
        crm.findViewById(R.id.buttonEdit_Id).performClick();
        ((EditText) crm.findViewById(R.id.ediText_EmailId_Id)).setText("ravi.kumar@demo.test");
        crm.findViewById(R.id.buttonSave_Id).performClick();
        waitFor(() -> "Data Save Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ravi.kumar@demo.test|1990-06-01 00:00:00|GOLD", shop("SELECT email || '|' || BirthDt || '|' || Cate1 FROM Membership WHERE Mobile = '9800000001'"));

        mobile.setText("9876500002");
        name.setText("NEW MEMBER");
        category1.setSelection(1);
        crm.findViewById(R.id.buttonSave_Id).performClick();
        waitFor(() -> shop("SELECT CName FROM Membership WHERE Mobile = '9876500002'").length() > 0);
        assertEquals("NEW MEMBER|SILVER", shop("SELECT CName || '|' || Cate1 FROM Membership WHERE Mobile = '9876500002'"));
    }

    @Test
    public void crmEntryKeepsNoDateOfTheMemberLookedUpBefore() throws Exception {
        shop("INSERT INTO Membership (CardCode, CName, Mobile, IssDt) VALUES ('M002', 'ASHA', '9876500001', '2026-04-01')");
        Activity crm = Robolectric.buildActivity(CRMEntryScreenActivity.class, tile("CRM Entry Screen")).setup().get();
        EditText mobile = crm.findViewById(R.id.ediText_CustMobileNo_Id);
        EditText name = crm.findViewById(R.id.ediText_Name_Id);
        mobile.setText("9800000001");
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> name.getText().toString().equals("RAVI KUMAR"));
        mobile.setText("9876500001");
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> name.getText().toString().equals("ASHA"));
        assertEquals("", text(crm, R.id.ediText_DateOfBirth_Id));
        crm.findViewById(R.id.buttonEdit_Id).performClick();
        crm.findViewById(R.id.buttonSave_Id).performClick();
        waitFor(() -> "Data Save Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ASHA|", shop("SELECT CName || '|' || COALESCE(CAST(BirthDt AS VARCHAR), '') FROM Membership WHERE Mobile = '9876500001'"));
    }

    @Test
    public void crmEntryOffersBackTheAreasAndCitiesItsMembersWereSavedWith() throws Exception {
        Activity crm = Robolectric.buildActivity(CRMEntryScreenActivity.class, tile("CRM Entry Screen")).setup().get();
        // the save reads the categories, so the screen's categories are loaded first
        Spinner category1 = crm.findViewById(R.id.spinnerCategory1_Id);
        waitFor(() -> category1.getAdapter() != null && category1.getAdapter().getCount() > 0);
        EditText mobile = crm.findViewById(R.id.ediText_CustMobileNo_Id);
        String[][] members = {{"9876500004", "KOTHRUD", "NASHIK"}, {"9876500005", "AUNDH", "SATARA"}};
        for (String[] member : members) {
            mobile.setText(member[0]);
            ((EditText) crm.findViewById(R.id.ediText_Name_Id)).setText("MEMBER " + member[1]);
            ((EditText) crm.findViewById(R.id.ediText_Area_Id)).setText(member[1]);
            ((EditText) crm.findViewById(R.id.ediText_City_Id)).setText(member[2]);
            crm.findViewById(R.id.buttonSave_Id).performClick();
            waitFor(() -> shop("SELECT CName FROM Membership WHERE Mobile = '" + member[0] + "'").length() > 0);
        }
        mobile.setText("98765");
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(crm.getString(R.string.error_enter_mobile_len), ShadowToast.getTextOfLatestToast());

        Activity again = Robolectric.buildActivity(CRMEntryScreenActivity.class, tile("CRM Entry Screen")).setup().get();
        AutoCompleteTextView area = again.findViewById(R.id.ediText_Area_Id);
        AutoCompleteTextView city = again.findViewById(R.id.ediText_City_Id);
        waitFor(() -> city.getAdapter() != null);
        assertEquals("[AUNDH, KOTHRUD, Pune]", items(area));
        assertEquals("[NASHIK, Pune, SATARA]", items(city));
    }

    private static String items(AutoCompleteTextView field) {
        java.util.List<Object> items = new java.util.ArrayList<>();
        for (int i = 0; i < field.getAdapter().getCount(); i++) items.add(field.getAdapter().getItem(i));
        return items.toString();
    }

    @Test
    public void wishListManagersOfferTheShopsGroupsRefuseAnUnknownOneAndReportAGroupsWishes() throws Exception {
        shop("INSERT INTO MstMajorGroup VALUES (3, 'KIDS', '1001', ''), (4, 'FOOTWEAR', '1001', '');"
                + "INSERT INTO WishList VALUES ('DEMO-DEVICE-1', 1, 'SH-102', 1), ('DEMO-DEVICE-1', 2, 'JN-201', 6)");
        Activity reports = Robolectric.buildActivity(OnlineReportsActivity.class).setup().get();
        ListView rows = reports.findViewById(R.id.listViewOnlineReports_Id);
        for (int i = 0; i < rows.getCount(); i++) {
            if ("Wish List Report".equals(rows.getItemAtPosition(i))) rows.performItemClick(null, i, i);
        }
        Activity list = Robolectric.buildActivity(WishlistManagerListActivity.class, Shadows.shadowOf(reports).getNextStartedActivity()).setup().get();
        RecyclerView managers = list.findViewById(R.id.recyclerViewManagersList_Id);
        waitFor(() -> managers.getAdapter() != null);
        assertEquals(2, managers.getAdapter().getItemCount());
        tap(managers, 1);
        assertEquals("Demo Manager", ((TextView) managers.getChildAt(0).findViewById(R.id.textView_ManagerName_Id)).getText().toString());

        Dialog dialog = ShadowDialog.getLatestDialog();
        AutoCompleteTextView group = dialog.findViewById(R.id.autoCompleteTextViewMgrpName_Id);
        assertEquals(4, group.getAdapter().getCount());
        assertEquals("FOOTWEAR", group.getAdapter().getItem(3));
        group.setText("SHOES");
        dialog.findViewById(R.id.radioButtonbuttonAll_Id).performClick();
        dialog.findViewById(R.id.buttonSubmit_Id).performClick();
        assertEquals("Please Select Valid Mgrp Name. ", ShadowToast.getTextOfLatestToast());
        group.setText("MENS");
        dialog.findViewById(R.id.buttonSubmit_Id).performClick();
        Intent report = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageReportWishListActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("DEMO-DEVICE-1", report.getStringExtra("ManagerImeino"));

        // The owner's two wishes in MENS; the demo data's WOMENS kurta (KU-301) of the owner stays out.
        Activity wishes = Robolectric.buildActivity(ImageReportWishListActivity.class, report).setup().get();
        RecyclerView shown = wishes.findViewById(R.id.recyclerViewWishlistReport_Id);
        waitFor(() -> shown.getAdapter() != null);
        assertEquals(2, shown.getAdapter().getItemCount());
        shown.measure(0, 0);
        shown.layout(0, 0, 1080, 1920);
        assertTrue(((TextView) shown.getChildAt(0).findViewById(R.id.textViewProductBrand_Id)).getText().toString().startsWith("ArtNo :SH-102\nSold : 25.00%"));
        assertTrue(((TextView) shown.getChildAt(1).findViewById(R.id.textViewProductIName_Id)).getText().toString()
                .startsWith("JEANS\nEntNo : 2\nPurDate : 20-04-2026\nPartyBillNO : BF-12\nParty_BillDate : 19-04-2026\nMrp : 1299.00 To  1299.00"));

        // Disapproving the jeans: the screen says so, the wish is stored with status 10, and the Disapproved tag then reports it alone.
        shown.getChildAt(1).findViewById(R.id.imageView_DisApprove_id).performClick();
        waitFor(() -> "DisApproved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("DisApproved", ShadowToast.getTextOfLatestToast());
        assertEquals("10", shop("SELECT Stat FROM WishList WHERE Imeino = 'DEMO-DEVICE-1' AND Article = 'JN-201'"));
        dialog.findViewById(R.id.radioButtonDisApproved_Id).performClick();
        dialog.findViewById(R.id.buttonSubmit_Id).performClick();
        RecyclerView disapproved = Robolectric.buildActivity(ImageReportWishListActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get().findViewById(R.id.recyclerViewWishlistReport_Id);
        waitFor(() -> disapproved.getAdapter() != null);
        assertEquals(1, disapproved.getAdapter().getItemCount());
        // The Liked tag reports the liked shirt alone.
        dialog.findViewById(R.id.radioButtonLike_Id).performClick();
        dialog.findViewById(R.id.buttonSubmit_Id).performClick();
        Intent liked = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", liked.getStringExtra("tagValue"));
        RecyclerView likedWishes = Robolectric.buildActivity(ImageReportWishListActivity.class, liked).setup().get().findViewById(R.id.recyclerViewWishlistReport_Id);
        waitFor(() -> likedWishes.getAdapter() != null);
        assertEquals(1, likedWishes.getAdapter().getItemCount());
    }

    @Test
    public void dashboardShowsStockSalesAndPurchasesOfTheShop() throws Exception {
        // Two purchases of my own, received today: the fresh stock.
        shop("INSERT INTO brndata (doctype, docsr, docno, trdt, vcd, purrate, mrprate, barcode, iid) VALUES ('PCR', 'A', 3, CURRENT_DATE, '101', 300, 500, 'B2001', 1),"
                + " ('PCR', 'A', 3, CURRENT_DATE, '101', 200, 400, 'B2002', 3);"
                + "INSERT INTO trbildt VALUES ('PCR', 'A', 3, 10, 'B2001', CURRENT_DATE, 300), ('PCR', 'A', 3, 5, 'B2002', CURRENT_DATE, 200);"
                + "INSERT INTO trvchr (doctype, docsr, docno, trdt, accd, subaccd, amt) VALUES ('PCR', 'A', 3, CURRENT_DATE, 'CRED', '101', 4000)");
        Activity dashboard = Robolectric.buildActivity(DepartmentWiseDashBoardActivity.class, tile("Manager Dashboard")).setup().get();
        TableLayout departments = dashboard.findViewById(R.id.table_new_DepartmentWiseSalesAndStockAndProfit_Id);
        // The four requests go out one after another over the first six seconds.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        waitFor(() -> departments.getChildCount() > 0);
        assertEquals("Rs 7000.00", text(dashboard, R.id.textViewFreshStockValue_Id));
        assertEquals("(15 PCS)", text(dashboard, R.id.textViewFreshStockQty_Id));
        // The pie holds every age bucket: the fresh stock and the demo stock left (22477 at MRP).
        assertEquals(29477f, ((PieChart) dashboard.findViewById(R.id.pieChart_Id)).getData().getYValueSum(), 0.01f);
        TableLayout salesmen = dashboard.findViewById(R.id.table_new_SalesManAnalysis_Id);
        assertEquals(2, salesmen.getChildCount());
        assertEquals("MENS  ", ((TextView) ((android.view.ViewGroup) departments.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("32.00  ", ((TextView) ((android.view.ViewGroup) departments.getChildAt(0)).getChildAt(4)).getText().toString());
        RecyclerView salesVsPurchase = dashboard.findViewById(R.id.recyclerViewSaleVsPurchaseModelForManagers_Id);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.linearLayoutPieChart_Id).getVisibility());
        assertTrue(salesVsPurchase.getAdapter().getItemCount() >= 6);

        // A long press on the fresh stock asks what to list it by: Go back first, then by brand and party.
        dashboard.findViewById(R.id.linearLayoutFreshStockDetails_Id).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_go_back_Id).performClick();
        dashboard.findViewById(R.id.linearLayoutFreshStockDetails_Id).performLongClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.checkBoxBrand_Id).performClick();
        choice.findViewById(R.id.checkBoxParty_Id).performClick();
        choice.findViewById(R.id.button_ok_Id).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.table_new_by_choice_Id) != null);
        TableLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.table_new_by_choice_Id);
        assertEquals(2, rows.getChildCount());
        assertEquals("ALPHA  |ALPHA TEXTILES  |10.00  |5000.00  ", cells(rows.getChildAt(0)));
        assertEquals("BETA  |ALPHA TEXTILES  |5.00  |2000.00  ", cells(rows.getChildAt(1)));
    }

    private static String cells(View row) {
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < ((android.view.ViewGroup) row).getChildCount(); i++) {
            cells.append(i > 0 ? "|" : "").append(((TextView) ((android.view.ViewGroup) row).getChildAt(i)).getText());
        }
        return cells.toString();
    }

    @Test
    public void orderFormSendsItsSizesToTheShopAndTheSavedOrderIsListed() throws Exception {
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).putBoolean("AutoSyncPurchaseOrderData", true);
        MstSizeGroupTran sizeGroups = new MstSizeGroupTran(RuntimeEnvironment.getApplication(), TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase());
        SizeGroupDbTranModel sizeGroup = new SizeGroupDbTranModel();
        sizeGroup.setSizeGroupCode("1");
        sizeGroup.setSizeGroupName("SHIRT SIZES");
        sizeGroups.create(sizeGroup);
        MajorGroupDbTranModel group = new MajorGroupDbTranModel();
        group.setMajorGroupCode("1");
        group.setMajorGroupName("MENS");
        new MajorGroupTran(RuntimeEnvironment.getApplication(), TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase()).create(group);
        MstItemDbTranModel item = new MstItemDbTranModel();
        item.setMstItemCode("1");
        item.setMstItemName("SHIRT");
        new MstItemTran(RuntimeEnvironment.getApplication(), TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase()).create(item);
        VendorModel vendor = new VendorModel();
        vendor.setVendorCode("101");
        vendor.setVendorName("ALPHA TEXTILES");
        new Vendor(RuntimeEnvironment.getApplication(), DbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase()).create(vendor);
        Activity vendors = Robolectric.buildActivity(PurchaseOrderSelectVendorActivity.class, tile("Purchase Order Form")).setup().get();
        tap(vendors.findViewById(R.id.recyclerViewVendor_Id), 0);
        Activity items = Robolectric.buildActivity(PurchaseOrderActivity.class, Shadows.shadowOf(vendors).getNextStartedActivity()).setup().get();
        items.findViewById(R.id.buttonOrderForm_Id).performClick();
        Intent order = Shadows.shadowOf(items).getNextStartedActivity();
        Activity form = Robolectric.buildActivity(PurchaseOrderTabScreenActivity.class, order).setup().get();
        // An empty form is refused with the form's own message (the group is its first mandatory field), once the
        // form's field rules have loaded (its progress bar hidden)
        waitFor(() -> form.findViewById(R.id.progressBarRefreshData_Id).getVisibility() == View.GONE);
        form.findViewById(R.id.buttonSave_Id).performClick();
        assertEquals(form.getString(R.string.error_enter_GroupName), ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.autoCompleteTextViewGroupName_Id, R.id.autoCompleteTextViewItemName_Id}) {
            AutoCompleteTextView field = form.findViewById(id);
            field.setText(id == R.id.autoCompleteTextViewItemName_Id ? "SHIRT" : "MENS");
            field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        }
        AutoCompleteTextView groupSize = form.findViewById(R.id.autoCompleteTextViewGroupSize_Id);
        groupSize.setText("SHIRT SIZES");
        groupSize.getOnItemClickListener().onItemClick(null, null, 0, 0);
        RecyclerView sizes = form.findViewById(R.id.recyclerViewSizeQtyList_Id);
        waitFor(() -> sizes.getAdapter() != null);
        assertEquals(2, sizes.getAdapter().getItemCount());
        sizes.measure(0, 0);
        sizes.layout(0, 0, 1000, 200);
        assertEquals("L", ((TextView) sizes.getChildAt(1).findViewById(R.id.textViewSizeName_Id)).getText().toString());
        ((EditText) sizes.getChildAt(0).findViewById(R.id.editTextQuantity_Id)).setText("4");
        ((EditText) sizes.getChildAt(1).findViewById(R.id.editTextQuantity_Id)).setText("6");
        ((EditText) form.findViewById(R.id.editTextArticle_Id)).setText("SH-900");
        ((EditText) form.findViewById(R.id.editTextPurchaseRate_Id)).setText("350");
        form.findViewById(R.id.buttonSave_Id).performClick();
        assertEquals("Entry Save Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("10", new PurchaseOrderFormDetails(RuntimeEnvironment.getApplication(),
                TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase()).selectLastRowFromPurchaseOrderFormDetails().get(0).getQty());

        Intent sync = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(PurchaseOrderFormSyncService.class, sync).create().handleIntent();
        assertEquals("101|SH-900|350|10|9000000014", shop("SELECT Vcd || '|' || Article || '|' || PurchaseRate || '|' || Qty || '|' || IMEINO FROM PurchaseOrderForm"));
        assertEquals("1:4,2:6", shop("SELECT SizeName || ':' || Qty FROM PurchaseOrderFormSize ORDER BY SizeName"));

        Activity again = Robolectric.buildActivity(PurchaseOrderTabScreenActivity.class, order).setup().get();
        RecyclerView saved = again.findViewById(R.id.recyclerViewReport_Id);
        waitFor(() -> saved.getAdapter() != null);
        assertEquals(1, saved.getAdapter().getItemCount());
    }
    @Test
    public void aManagerWithoutANameStillOpensTheTagDialog() throws Exception {
        shop("INSERT INTO LCD (CLC, UserImeino, R) VALUES ('1001', 'DEMO-DEVICE-2', NULL)");
        Activity reports = Robolectric.buildActivity(OnlineReportsActivity.class).setup().get();
        ListView rows = reports.findViewById(R.id.listViewOnlineReports_Id);
        for (int i = 0; i < rows.getCount(); i++) {
            if ("Wish List Report".equals(rows.getItemAtPosition(i))) rows.performItemClick(null, i, i);
        }
        Activity list = Robolectric.buildActivity(WishlistManagerListActivity.class, Shadows.shadowOf(reports).getNextStartedActivity()).setup().get();
        RecyclerView managers = list.findViewById(R.id.recyclerViewManagersList_Id);
        waitFor(() -> managers.getAdapter() != null);
        tap(managers, 0);
        assertEquals("", ((TextView) managers.getChildAt(0).findViewById(R.id.textView_ManagerName_Id)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void freshStockByBrandAndPartyKeepsThePartyUnderItsHeadingForAnItemWithoutBrand() throws Exception {
        // A purchase of my own, received today, of an item that has no brand.
        shop("INSERT INTO DetItems (ItemSrNo, ItemId, MajorGroup, Brand) VALUES (5, 1, 1, NULL);"
                + "INSERT INTO brndata (doctype, docsr, docno, trdt, vcd, purrate, mrprate, barcode, iid) VALUES ('PCR', 'A', 3, CURRENT_DATE, '101', 300, 500, 'B2001', 5);"
                + "INSERT INTO trbildt VALUES ('PCR', 'A', 3, 4, 'B2001', CURRENT_DATE, 300)");
        Activity dashboard = Robolectric.buildActivity(DepartmentWiseDashBoardActivity.class, tile("Manager Dashboard")).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        TableLayout departments = dashboard.findViewById(R.id.table_new_DepartmentWiseSalesAndStockAndProfit_Id);
        waitFor(() -> departments.getChildCount() > 0);
        dashboard.findViewById(R.id.linearLayoutFreshStockDetails_Id).performLongClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.checkBoxBrand_Id).performClick();
        choice.findViewById(R.id.checkBoxParty_Id).performClick();
        choice.findViewById(R.id.button_ok_Id).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.table_new_by_choice_Id) != null);
        TableLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.table_new_by_choice_Id);
        assertEquals(1, rows.getChildCount());
        assertEquals("   |ALPHA TEXTILES  |4.00  |2000.00  ", cells(rows.getChildAt(0)));
    }

    /** An order saved while the phone was offline, its narration in Hindi and its colour with an accent, synced later: the shop gets them as typed. */
    @Test
    public void anOrderSyncedLaterReachesTheShopWithItsNarrationAndColourAsTyped() throws Exception {
        TransactionDbHelper db = TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication());
        PurchaseOrderFormDetails orders = new PurchaseOrderFormDetails(RuntimeEnvironment.getApplication(), db.getSQLiteDatabase());
        PurchaseOrderFormDetailsDBModel order = new PurchaseOrderFormDetailsDBModel();
        order.setMajorGroupCode("1");
        order.setItemCode("1");
        order.setVcd("101");
        order.setSizeGrpCd("1");
        order.setArticleNo("KU-12");
        order.setPurchaseRate("480");
        order.setQty("5");
        order.setColor("Crème");
        order.setNarration("लाल कुर्ता, जल्दी भेजें");
        order.setImeiNo("9000000014");
        order.setStatus(ConstantString.ONE);
        orders.create(order);
        SizeAndQtyOfSizeGroupDbTranModel size = new SizeAndQtyOfSizeGroupDbTranModel();
        size.setLocalIde(String.valueOf(orders.selectMaxId(PurchaseOrderFormDetails.Id)));
        size.setSizeCode("1");
        size.setSizeQty("5");
        new SizeAndQtyOfSizeGroup(RuntimeEnvironment.getApplication(), db.getSQLiteDatabase()).create(size);

        Robolectric.buildIntentService(PurchaseOrderFormSyncService.class).create().handleIntent();

        assertEquals("KU-12|Crème|लाल कुर्ता, जल्दी भेजें", shop("SELECT Article || '|' || Color || '|' || Narration FROM PurchaseOrderForm"));
    }

    /** The shop's group list answers an error: the wish list screen says so and lists no manager without the groups. */
    @Test
    public void wishListManagersSayWhenTheGroupListFails() throws Exception {
        shop("ALTER TABLE MstMajorGroup RENAME TO MstMajorGroupGone");
        Activity list = Robolectric.buildActivity(WishlistManagerListActivity.class).setup().get();
        RecyclerView managers = list.findViewById(R.id.recyclerViewManagersList_Id);
        String error = list.getString(R.string.error_in_sql_server_retrieving_data);
        waitFor(() -> managers.getAdapter() != null || error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals(null, managers.getAdapter());
    }

    /** The shop's sale and voucher lines answer errors: each of the four dashboard sections says so and hides, its loader gone. */
    @Test
    public void dashboardSectionsSayWhenTheirRequestsFail() throws Exception {
        shop("ALTER TABLE trinvdt RENAME TO trinvdtGone; ALTER TABLE trvchr RENAME TO trvchrGone");
        Activity dashboard = Robolectric.buildActivity(DepartmentWiseDashBoardActivity.class, tile("Manager Dashboard")).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        View departments = dashboard.findViewById(R.id.linearLayoutFlexOfDepartmentWiseSalesStockAndProfit_Id);
        waitFor(() -> departments.getVisibility() == View.GONE);
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(dashboard.getString(R.string.error_in_sql_server_retrieving_data), ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.linearLayoutFlexOfStockDetails_Id, R.id.linearLayoutFlexOfPurchaseVsSale_Id, R.id.linearLayoutFlexOfSalesManAnalysis_Id,
                R.id.imageViewStockLoading_Id, R.id.imageViewSaleVrPurchaseLoading_Id}) {
            assertEquals(View.GONE, dashboard.findViewById(id).getVisibility());
        }
        assertEquals(false, DepartmentWiseDashBoardActivity.alertDialogProgressManagerDashboard.isShowing()
                || DepartmentWiseDashBoardActivity.alertDialogProgressManagerDashboard2.isShowing());
    }

    /** The shop's field rules and sizes answer errors: the order form says so each time and offers its Qty field, not the last order's size grid. */
    @Test
    public void orderFormSaysWhenItsFieldRulesOrSizesFail() throws Exception {
        shop("ALTER TABLE PurchaseOrderFields RENAME TO PurchaseOrderFieldsGone; ALTER TABLE MstSizeGrp RENAME TO MstSizeGrpGone");
        TransactionDbHelper db = TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication());
        PurchaseOrderFormDetails orders = new PurchaseOrderFormDetails(RuntimeEnvironment.getApplication(), db.getSQLiteDatabase());
        PurchaseOrderFormDetailsDBModel last = new PurchaseOrderFormDetailsDBModel();
        last.setSizeGrpCd("1");
        orders.create(last);
        SizeAndQtyOfSizeGroupDbTranModel size = new SizeAndQtyOfSizeGroupDbTranModel();
        size.setLocalIde(String.valueOf(orders.selectMaxId(PurchaseOrderFormDetails.Id)));
        size.setSizeQty("5");
        new SizeAndQtyOfSizeGroup(RuntimeEnvironment.getApplication(), db.getSQLiteDatabase()).create(size);
        Activity form = Robolectric.buildActivity(PurchaseOrderTabScreenActivity.class).setup().get();
        View loading = form.findViewById(R.id.progressBarRefreshData_Id);
        String error = form.getString(R.string.error_in_sql_server_retrieving_data);
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The last order's size group, picked again.
        ((AutoCompleteTextView) form.findViewById(R.id.autoCompleteTextViewGroupSize_Id)).getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.linearLayoutQty_Id).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.linearLayoutSizeQtyList_Id).getVisibility());
    }

    /** The shop's members, then its categories, answer an error: the CRM screen says so for its address lists, a member lookup and its categories. */
    @Test
    public void crmEntrySaysWhenItsListsOrAMemberLookupFail() throws Exception {
        shop("ALTER TABLE Membership RENAME TO MembershipGone");
        Activity crm = Robolectric.buildActivity(CRMEntryScreenActivity.class, tile("CRM Entry Screen")).setup().get();
        AutoCompleteTextView city = crm.findViewById(R.id.ediText_City_Id);
        String error = crm.getString(R.string.error_in_sql_server_retrieving_data);
        waitFor(() -> city.getAdapter() != null || error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals(null, city.getAdapter());
        assertEquals("GOLD", ((Spinner) crm.findViewById(R.id.spinnerCategory1_Id)).getAdapter().getItem(0));
        ShadowToast.reset();
        EditText mobile = crm.findViewById(R.id.ediText_CustMobileNo_Id);
        mobile.setText("9800000001");
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        shop("ALTER TABLE MembershipGone RENAME TO Membership");
        shop("ALTER TABLE CrmCategory RENAME TO CrmCategoryGone");
        ShadowToast.reset();
        Activity again = Robolectric.buildActivity(CRMEntryScreenActivity.class, tile("CRM Entry Screen")).setup().get();
        AutoCompleteTextView cities = again.findViewById(R.id.ediText_City_Id);
        waitFor(() -> cities.getAdapter() != null);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((Spinner) again.findViewById(R.id.spinnerCategory1_Id)).getAdapter());
        assertEquals("[Pune]", items(cities));
    }
}
