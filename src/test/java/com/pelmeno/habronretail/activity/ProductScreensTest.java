package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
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
import java.util.function.BooleanSupplier;

import sqlserver.TdsServer;

/**
 * The products of a sub group on the SQL Server stand-in, one opened and put up on the fashion app; the products of My Shop
 * found by a filter, two put in the wish list and listed there once each; the products of a supplier, once verified.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {
    private static TdsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TdsServer.start(0, new File("stubs/sqlserver/data"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void loggedIn() throws Exception {
        AppState.reset();
        ConstantString.GD_DB_IP = "127.0.0.1:" + server.getPort();
        SharedPreference prefs = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("sharPrefDbIp", "127.0.0.1");
        prefs.putString("sharPrefDbPort", String.valueOf(server.getPort()));
        prefs.putString("dbName", "S1001");
        prefs.putBoolean(ConstantString.PREF_VIA_LOCAL_IP, true);
        prefs.putString(ConstantString.SHARE_PREF_FTP, "127.0.0.1"); // the image host of My Shop's cards (none answers)
        prefs.putString("customerSharePref", "1001");
        InitializationDb.initiateDB(); // the local tables a login sets up (myshop, wishlist ...)
        UserInfoDbModel user = new UserInfoDbModel();
        user.setDataBaseName("1001");
        user.setImei("DEMO-DEVICE-1");
        new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase())
                .createOrUpdate(Collections.singletonList(user));
    }

    /** Lets the AsyncTasks on the server run until the screen shows their result (10 s at most). */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
        RecyclerView list = products.findViewById(R.id.recyclerViewProductOfSubGroup_Id);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        laidOut(list);
        assertEquals(1, list.getAdapter().getItemCount()); // MENS > TOPS: SHIRT only
        assertEquals("SHIRT", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewSubGroupName_Id)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent opened = shadowOf(products).getNextStartedActivity();
        assertEquals(AttributesOfProductActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("ProductCode"));
        AttributesOfProductActivity attributes = Robolectric.buildActivity(AttributesOfProductActivity.class, opened).setup().get();
        RecyclerView values = attributes.findViewById(R.id.recyclerViewAttributesOfProduct_Id);
        settle(() -> values.getAdapter() != null && values.getAdapter().getItemCount() > 0);
        laidOut(values);
        assertEquals(4, values.getAdapter().getItemCount()); // BRAND, COLOR, SIZE to choose, DETAILS to type
        attributes.findViewById(R.id.buttonSaveProduct_Id).performClick();
        settle(attributes::isFinishing);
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

    @Test
    public void productOfMyShopIsPutInTheWishListAndListed() throws Exception {
        MyShopFilterActivity filter = Robolectric.buildActivity(MyShopFilterActivity.class).setup().get();
        ((TextView) filter.findViewById(R.id.editTextItemName_Id)).setText("SHIRT");
        filter.findViewById(R.id.buttonShowProducts_Id).performClick();
        Intent shown = shadowOf(filter).getNextStartedActivity();
        MyShopProductListDisplayActivity shop = Robolectric.buildActivity(MyShopProductListDisplayActivity.class, shown).setup().get();
        RecyclerView list = shop.findViewById(R.id.recyclerViewMyShop_Id);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        laidOut(list);
        assertEquals(2, list.getAdapter().getItemCount()); // SHIRT in stock: B1001 and B1002
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        card.findViewById(R.id.checkBoxWishList_Id).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBoxWishList_Id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((TextView) shop.findViewById(R.id.textViewCountWishList_Id)).getText().toString());

        shop.findViewById(R.id.imageButtonWishListNotification_Id).performClick();
        Intent opened = shadowOf(shop).getNextStartedActivity();
        assertEquals(WishListActivity.class.getName(), opened.getComponent().getClassName());
        WishListActivity wishList = Robolectric.buildActivity(WishListActivity.class, opened).setup().get();
        RecyclerView wished = laidOut(wishList.findViewById(R.id.recyclerViewWishList_Id));
        assertEquals(2, wished.getAdapter().getItemCount()); // the first ticked is not stored again with the second
        String article = ((TextView) wished.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewWishListArticle_Id)).getText().toString();
        assertTrue(((TextView) card.findViewById(R.id.textViewMyShopArticleNo_Id)).getText().toString().startsWith(article + ","));
    }

    @Test
    public void productsOfASupplierAreListedOnceTheDeviceIsVerified() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:jtds:sqlserver://127.0.0.1:" + server.getPort() + ";databaseName=ClientsMaster;user="
                + ConstantString.DB_USER_NAME + ";password=" + ConstantString.DB_PASSWORD + ";")) {
            c.createStatement().executeUpdate("update cms set sqport = '" + server.getPort() + "' where CLC = '101'"); // its server: the stand-in
        }
        MySupplierActivity suppliers = Robolectric.buildActivity(MySupplierActivity.class).setup().get();
        RecyclerView list = suppliers.findViewById(R.id.recyclerViewSupplier_Id);
        settle(() -> list.getAdapter() != null);
        laidOut(list);
        assertEquals(1, list.getAdapter().getItemCount()); // every company of the master but the device's own
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent verify = shadowOf(suppliers).getNextStartedActivity();
        SupplierVerificationActivity verification = Robolectric.buildActivity(SupplierVerificationActivity.class, verify).setup().get();
        settle(verification::isFinishing);
        Intent shown = shadowOf(verification).getNextStartedActivity();
        MySupplierProductListDisplayActivity products = Robolectric.buildActivity(MySupplierProductListDisplayActivity.class, shown).setup().get();
        RecyclerView items = products.findViewById(R.id.recyclerViewSupplierProducts_Id);
        settle(() -> items.getAdapter() != null);
        assertEquals(4, items.getAdapter().getItemCount()); // B1001 to B1004 in stock at ALPHA TEXTILES
    }
}
