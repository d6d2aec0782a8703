package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.Payment;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.PaymentDbModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.db.transactiondao.MstAcc;
import com.pelmeno.habronretail.db.transactionmodels.MstAccDbTranModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

import sqlserver.TdsServer;

/** The payment and receipt screens, run through the app's own DAOs, adapters and queries. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

    @Before
    public void loggedIn() throws Exception {
        AppState.reset();
        // What a login leaves: the local tables made, and the user's row with its device and database.
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).putString("customerSharePref", "1001");
        InitializationDb.initiateDB();
        UserInfoDbModel user = new UserInfoDbModel();
        user.setImei("TEST-DEVICE-15");
        user.setDataBaseName("1001");
        new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase()).create(user);
    }

    @Test
    public void paymentIsListedAndViewed() throws Exception {
        PaymentDbModel model = new PaymentDbModel();
        model.setPaidBy("CASH");
        model.setPaidTo("ALPHA TEXTILES");
        model.setAmount("3000");
        model.setPaymentDate("2026-06-05 10:00:00");
        new Payment(RuntimeEnvironment.getApplication(), DbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase()).create(model);

        Activity list = Robolectric.buildActivity(PaymentListActivity.class).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.recyclerViewPayment_Id);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 480, 800);
        assertEquals(1, recyclerView.getAdapter().getItemCount());
        TextView title = recyclerView.getChildAt(0).findViewById(R.id.textViewExpensesTitle_Id);
        assertEquals("By CASH to ALPHA TEXTILES, Rs3000", title.getText().toString());

        // An amount left empty gets the app's own message and stores nothing.
        list.findViewById(R.id.buttonSave_Id).performClick();
        assertEquals(list.getString(R.string.error_enter_amount), ShadowToast.getTextOfLatestToast());
        assertEquals(1, recyclerView.getAdapter().getItemCount());

        // The view screen reads the payment the way PaymentListAdapter hands it on.
        Intent intent = new Intent(list, ViewPaymentActivity.class).putExtra(list.getPackageName(), model);
        Activity view = Robolectric.buildActivity(ViewPaymentActivity.class, intent).setup().get();
        assertEquals("3000", ((TextView) view.findViewById(R.id.textViewAmount_Id)).getText().toString());
        assertEquals("ALPHA TEXTILES", ((TextView) view.findViewById(R.id.textViewPaidTo_Id)).getText().toString());
    }

    @Test
    public void receiptEnteredByHandIsListedAndViewed() throws Exception {
        // The accounts a login downloads, which paid by and paid to are checked against.
        MstAcc accounts = new MstAcc(RuntimeEnvironment.getApplication(), TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase());
        for (String[] account : new String[][]{{"CASH", "CASH"}, {"DEBT", "RAVI KUMAR"}}) {
            MstAccDbTranModel model = new MstAccDbTranModel();
            model.setAccountAmCode(account[0]);
            model.setAccountAmName(account[1]);
            accounts.create(model);
        }
        Activity list = Robolectric.buildActivity(ReceiptListActivity.class).setup().get();
        ((EditText) list.findViewById(R.id.autoCompleteTextViewPaidBy_Id)).setText("CASH");
        ((EditText) list.findViewById(R.id.autoCompleteTextViewPaidTo_Id)).setText("RAVI");
        ((EditText) list.findViewById(R.id.editTextAmount_Id)).setText("2000");
        list.findViewById(R.id.buttonSave_Id).performClick();
        assertEquals(list.getString(R.string.error_enter_correct_paid_to), ShadowToast.getTextOfLatestToast());

        ((EditText) list.findViewById(R.id.autoCompleteTextViewPaidTo_Id)).setText("RAVI KUMAR");
        list.findViewById(R.id.buttonSave_Id).performClick();
        RecyclerView recyclerView = list.findViewById(R.id.recyclerViewReceipt_Id);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 480, 800);
        assertEquals(1, recyclerView.getAdapter().getItemCount());
        assertEquals("By CASH to RAVI KUMAR, Rs2000", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.textViewExpensesTitle_Id)).getText().toString());

        // A long press offers the receipt's actions; "view" opens it as ReceiptListAdapter hands it on.
        recyclerView.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonViewDetails_Id).performClick();
        Intent intent = Shadows.shadowOf(list).getNextStartedActivity();
        Activity view = Robolectric.buildActivity(ViewReceiptActivity.class, intent).setup().get();
        assertEquals("2000", ((TextView) view.findViewById(R.id.textViewAmount_Id)).getText().toString());
        assertEquals("RAVI KUMAR", ((TextView) view.findViewById(R.id.textViewPaidTo_Id)).getText().toString());
    }
}
