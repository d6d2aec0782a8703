package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.Payment;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.PaymentDbModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

import sqlserver.TdsServer;

/** The payment screens of issue 15, run through the first commit's DAOs, adapters and queries. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

    @Before
    public void loggedIn() throws Exception {
        // What a login leaves: the local tables made, and the user's row with its device and database.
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
}
