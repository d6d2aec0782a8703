package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.db.models.TourDbModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.fragments.NFCReadFragment;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;

import sqlserver.TdsServer;

/** NFC card, customer kundali, body measurement and tour expenses screens, through the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class NfcCardAndCustomerScreensTest {

    private UserInfoDbModel user;

    @Before
    public void loggedIn() {
        user = new UserInfoDbModel();
        user.setImei("TEST-DEVICE-17");
        user.setDataBaseName("1001");
    }

    private void saveUser() throws Exception {
        // What a login leaves: the local tables made, and the user's row with its device and database.
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).putString("customerSharePref", "1001");
        InitializationDb.initiateDB();
        UserInfo userInfo = new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase());
        // The database helper outlives a test; the login state is this test's only user row.
        userInfo.deleteAll();
        userInfo.create(user);
    }

    /** An NDEF card as the NFC service hands it to apps: a Tag whose tag service reads and writes its one message. */
    static class Card implements InvocationHandler {
        NdefMessage message;

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "isNdef":
                case "isPresent":
                case "isTagUpToDate":
                case "ndefIsWritable":
                    return true;
                case "ndefRead":
                    return message;
                case "ndefWrite":
                    message = (NdefMessage) args[1];
                    return 0;
                default:
                    return method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null;
            }
        }

        Intent intent(String action) throws Exception {
            Class<?> service = Class.forName("android.nfc.INfcTag");
            Bundle ndefExtras = new Bundle();
            ndefExtras.putParcelable("ndefmsg", message);
            ndefExtras.putInt("ndefmaxlength", 137);
            ndefExtras.putInt("ndefcardstate", 2);
            ndefExtras.putInt("ndeftype", 2);
            Tag tag = Tag.class.getConstructor(byte[].class, int[].class, Bundle[].class, int.class, long.class, service)
                    .newInstance(new byte[]{4, 17, 0, 1}, new int[]{6}, new Bundle[]{ndefExtras}, 1, 1L,
                            Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, this));
            // Robolectric's shadow of connect() only sets a flag of its own, so the tag is handed over already
            // connected to its NDEF technology, as a real connect() leaves it.
            Tag.class.getMethod("setConnectedTechnology", int.class).invoke(tag, 6);
            Intent intent = new Intent(action).putExtra(NfcAdapter.EXTRA_TAG, tag);
            if (message != null) {
                intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{message});
            }
            return intent;
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void customerNumberWrittenToACardIsReadBack() throws Exception {
        saveUser();
        Card card = new Card();
        ActivityController<WriteCustomerNumToNfcCardActivity> write = Robolectric.buildActivity(WriteCustomerNumToNfcCardActivity.class).setup();
        ((EditText) write.get().findViewById(R.id.editTextCustomerMobileNo_Id)).setText("9876543210");
        write.newIntent(card.intent(NfcAdapter.ACTION_TAG_DISCOVERED));
        assertEquals("9876543210", new String(card.message.getRecords()[0].getPayload(), StandardCharsets.US_ASCII));

        ActivityController<ReadNfcCardDataActivity> read = Robolectric.buildActivity(ReadNfcCardDataActivity.class).setup();
        read.get().findViewById(R.id.buttonRead_Id).performClick();
        read.get().getFragmentManager().executePendingTransactions();
        read.newIntent(card.intent(NfcAdapter.ACTION_NDEF_DISCOVERED));
        View dialog = read.get().getFragmentManager().findFragmentByTag(NFCReadFragment.TAG).getView();
        assertEquals("9876543210", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void aTextRecordCardShowsItsTextOnly() throws Exception {
        saveUser();
        Card card = new Card();
        card.message = new NdefMessage(NdefRecord.createTextRecord("en", "Welcome back"));
        ActivityController<ReadNfcCardDataActivity> read = Robolectric.buildActivity(ReadNfcCardDataActivity.class).setup();
        read.get().findViewById(R.id.buttonRead_Id).performClick();
        read.get().getFragmentManager().executePendingTransactions();
        read.newIntent(card.intent(NfcAdapter.ACTION_NDEF_DISCOVERED));
        View dialog = read.get().getFragmentManager().findFragmentByTag(NFCReadFragment.TAG).getView();
        assertEquals("Welcome back", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void cardWithNoNumberGetsTheAppsMessage() throws Exception {
        saveUser();
        Activity reader = Robolectric.buildActivity(ReadCustomerNfcCardActivity.class, new Card().intent(NfcAdapter.ACTION_TAG_DISCOVERED)).setup().get();
        assertEquals("Try Again !", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void kundaliOfACardWithTheServiceUnreachableSaysSoAndStays() throws Exception {
        int port;
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        user.setWebServiceAt("http://127.0.0.1:" + port);
        saveUser();
        Activity kundali = Robolectric.buildActivity(CustomerKundaliByNfcCardActivity.class,
                new Intent().putExtra("CustomerMobileNo", "9876543210")).setup().get();
        String error = kundali.getString(R.string.error_in_sql_server_retrieving_data);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertFalse(kundali.isFinishing());
    }

    @Test
    public void twoKundaliSearchesInARowEachShowTheirOwnCounts() throws Exception {
        AppState.reset();
        user.setCsi("127.0.0.1"); // the shop's server (cms csi), which the screen's network switch points at
        saveUser();
        TdsServer server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        try {
            AppState.pointAt(server);
            // A bill of my own: two pieces sold and one taken back.
            try (Connection shop = ConnectionClass.CONN()) {
                shop.createStatement().executeUpdate("INSERT INTO trvchr (doctype, docsr, docno, trdt, accd, amt, mobile, name) VALUES"
                        + " ('SAL', 'S', 21, '2026-11-03', 'CASH', 1700, '9876500007', 'ASHA')");
                shop.createStatement().executeUpdate("INSERT INTO trinvdt (doctype, docsr, docno, trdt, col1, col2, mrprate, salerate, slmn, iid, LineAmt) VALUES"
                        + " ('SAL', 'S', 21, '2026-11-03', 1, 'B1001', 799, 700, 'SM1', 1, 700), ('SAL', 'S', 21, '2026-11-03', 1, 'B1003', 1299, 1200, 'SM1', 3, 1200),"
                        + " ('SAL', 'S', 21, '2026-11-03', -1, 'B1002', 599, 200, 'SM1', 2, -200)");
            }
            Activity kundali = Robolectric.buildActivity(CustomerKundaliActivity.class, CompanyWebServiceJobsTest.tile("Customer Kundali")).setup().get();
            EditText mobile = kundali.findViewById(R.id.editText_mobilenumber_Id);
            TextView counts = kundali.findViewById(R.id.textViewSaleAndReturnCount_Id);
            mobile.setText("980000001");
            kundali.findViewById(R.id.button_loadKundali_Id).performClick();
            assertEquals(kundali.getString(R.string.error_enter_mobile_len), ShadowToast.getTextOfLatestToast());
            String[][] searches = {{"9800000001", "( 2-0 )"}, {"9876500007", "( 2-1 )"}};
            for (String[] search : searches) {
                mobile.setText(search[0]);
                kundali.findViewById(R.id.button_loadKundali_Id).performClick();
                waitFor(() -> counts.getText().toString().equals(search[1]));
                assertEquals(search[1], counts.getText().toString());
            }
            try (Connection shop = ConnectionClass.CONN()) {
                ResultSet saved = shop.prepareStatement("select Sale, SaleReturn from CustomerKundaliView where MobileNo = '9876500007'").executeQuery();
                assertTrue(saved.next());
                assertEquals(2, saved.getInt("Sale"));
                assertEquals(1, saved.getInt("SaleReturn"));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void bodyMeasurementIsSaved() throws Exception {
        saveUser();
        TdsServer server = TdsServer.startProcess(new File("stubs/sqlserver/data"));
        try {
            AppState.pointAt(server);

            Activity activity = Robolectric.buildActivity(CustomerBodyMeasurementActivity.class).setup().get();
            Spinner items = activity.findViewById(R.id.spinnerItem_Id);
            waitFor(() -> items.getAdapter() != null);
            assertEquals("SHIRT", items.getSelectedItem());
            assertEquals("Chest", ((EditText) activity.findViewById(R.id.editTextFL2_Id)).getHint().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.editTextFL7_Id).getVisibility());

            ((EditText) activity.findViewById(R.id.editTextMobileNo_Id)).setText("9876543210");
            ((EditText) activity.findViewById(R.id.editTextFL1_Id)).setText("29");
            ((EditText) activity.findViewById(R.id.editTextFL2_Id)).setText("40");
            activity.findViewById(R.id.buttonSave_Id).performClick();
            waitFor(() -> activity.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));

            Connection connection = ConnectionClass.CONN();
            try {
                ResultSet rows = connection.prepareStatement("select ItemCode, FL1, FL2, FL3, Imeino from CustBodySize where MobileNo = '9876543210'").executeQuery();
                assertTrue(rows.next());
                assertEquals("1", rows.getString("ItemCode"));
                assertEquals("29", rows.getString("FL1"));
                assertEquals("40", rows.getString("FL2"));
                assertNull(rows.getString("FL3"));
                assertEquals("TEST-DEVICE-17", rows.getString("Imeino"));
            } finally {
                connection.close();
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void toursExpensesAreListed() throws Exception {
        saveUser();
        Expenses expenses = new Expenses(RuntimeEnvironment.getApplication(), DbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase());
        for (String tourId : new String[]{"3", "0"}) {
            ExpensesDbModel expense = new ExpensesDbModel();
            expense.setPaidBy("CASH");
            expense.setPaidTo("HOTEL");
            expense.setAmount("1200");
            expense.setStatus("1");
            expense.setTourId(tourId);
            expenses.create(expense);
        }
        TourDbModel tour = new TourDbModel();
        tour.setId(3);
        tour.setTourName("SURAT");
        Intent intent = new Intent().putExtra(RuntimeEnvironment.getApplication().getPackageName(), tour);
        Activity activity = Robolectric.buildActivity(ExpensesListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerViewNonTourExpenses_Id);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("By CASH to HOTEL, Rs1200", ((TextView) list.getChildAt(0).findViewById(R.id.textViewExpensesTitle_Id)).getText().toString());
    }
}
