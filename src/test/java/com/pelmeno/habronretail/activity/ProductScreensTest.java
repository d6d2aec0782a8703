package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.Collections;

import sqlserver.TdsServer;

/** The products of a sub group on the SQL Server stand-in, one opened and put up on the fashion app. */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {
    private TdsServer server;

    @Before
    public void loggedIn() throws Exception {
        AppState.reset();
        server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        ConstantString.GD_DB_IP = "127.0.0.1:" + server.getPort();
        SharedPreference prefs = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("sharPrefDbIp", "127.0.0.1");
        prefs.putString("sharPrefDbPort", String.valueOf(server.getPort()));
        prefs.putString("dbName", "S1001");
        UserInfoDbModel user = new UserInfoDbModel();
        user.setDataBaseName("1001");
        user.setImei("DEMO-DEVICE-1");
        new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase())
                .createOrUpdate(Collections.singletonList(user));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1200);
        return list;
    }

    @Test
    public void productOfSubGroupIsListedOpenedAndSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductOfSubGroupActivity.class)
                .putExtra("MajorGroupCode", "1").putExtra("MajorGroupName", "MENS")
                .putExtra("SubGroupCode", "1").putExtra("SubGroupName", "TOPS");
        ProductOfSubGroupActivity products = Robolectric.buildActivity(ProductOfSubGroupActivity.class, intent).setup().get();
        settle();
        RecyclerView list = laidOut(products.findViewById(R.id.recyclerViewProductOfSubGroup_Id));
        assertEquals(1, list.getAdapter().getItemCount()); // MENS > TOPS: SHIRT only
        assertEquals("SHIRT", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewSubGroupName_Id)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent opened = shadowOf(products).getNextStartedActivity();
        assertEquals(AttributesOfProductActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("ProductCode"));
        AttributesOfProductActivity attributes = Robolectric.buildActivity(AttributesOfProductActivity.class, opened).setup().get();
        settle();
        RecyclerView values = laidOut(attributes.findViewById(R.id.recyclerViewAttributesOfProduct_Id));
        assertEquals(4, values.getAdapter().getItemCount()); // BRAND, COLOR, SIZE to choose, DETAILS to type
        attributes.findViewById(R.id.buttonSaveProduct_Id).performClick();
        settle();
        assertTrue(attributes.isFinishing());
        try (Connection c = DriverManager.getConnection("jdbc:jtds:sqlserver://127.0.0.1:" + server.getPort() + ";databaseName=S1001;user="
                + ConstantString.DB_USER_NAME + ";password=" + ConstantString.DB_PASSWORD + ";");
             ResultSet r = c.createStatement().executeQuery("select MGrpCode, SGrpCode, ICode from FashionProduct where Imeino = 'DEMO-DEVICE-1'")) {
            assertTrue(r.next());
            assertEquals(1, r.getInt(1));
            assertEquals(1, r.getInt(2));
            assertEquals(1, r.getInt(3));
        }
    }
}
