package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.LoopbackFtp;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.MenuList;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.MenuListDbModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.fragments.MenuFragment;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.FtpFileUploadUtils;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;

import httpapi.ApiServer;
import sqlserver.TdsServer;

/** Customer orders through the customer-orders stand-in, and a profile picture uploaded over FTP shown in the user list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerOrderAndPicturesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TdsServer sql;
    private ApiServer api;

    @Before
    public void loggedIn() throws Exception {
        AppState.reset();
        // What a login leaves: the local tables, the customer code and the user's row.
        SharedPreference.getInstance(context).putString("customerSharePref", "1001");
        InitializationDb.initiateDB();
    }

    private void start(File ftpHome) throws Exception {
        sql = TdsServer.start(0, new File("stubs/sqlserver/data"));
        api = ApiServer.start(0, new File("stubs/httpapi/data"), new File("stubs/sqlserver/data"), ftpHome);
        ConstantString.GD_DB_IP = "127.0.0.1:" + sql.getPort();
        ConstantString.CUSTOMER_ORDER_API_HOST = "127.0.0.1:" + api.getPort();
        ConstantString.PROFILE_HTTP_URL = "http://127.0.0.1:" + api.getPort() + "/PROFILEIMG/";
        SharedPreference.getInstance(context).putString("sharPrefDbPort", String.valueOf(sql.getPort()));
        UserInfoDbModel user = new UserInfoDbModel();
        user.setImei("TEST-DEVICE-25");
        user.setDataBaseName("1001");
        user.setCsi("127.0.0.1"); // the shop's server (cms csi/csl)
        user.setCsl("127.0.0.1");
        user.setCustomerOrdersUrl("http://127.0.0.1:" + api.getPort() + "/api/CustomerOrders");
        new UserInfo(context, UserInfoDbHelper.getInstance(context).getSQLiteDatabase()).create(user);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Activity next(Activity from) throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The list's rows once loaded, laid out. */
    private static RecyclerView rows(Activity activity, int id, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        assertEquals(count, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void save(Activity order, String article, String color, String size, String qty) throws InterruptedException {
        ShadowToast.reset();
        ((EditText) order.findViewById(R.id.editTextArticleNo_Id)).setText(article);
        ((EditText) order.findViewById(R.id.editTextColor_Id)).setText(color);
        ((EditText) order.findViewById(R.id.editTextSize_Id)).setText(size);
        ((EditText) order.findViewById(R.id.editTextQty_Id)).setText(qty);
        order.findViewById(R.id.buttonSaveOrder_Id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** The customer-orders list, opened from its tile on the main menu. */
    private Activity ordersTile() throws Exception {
        MenuList menuList = new MenuList(context, DbHelper.getInstance(context).getSQLiteDatabase());
        MenuListDbModel tile = new MenuListDbModel();
        tile.setMenuName("Customer Order");
        menuList.create(tile);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MenuFragment) {
                RecyclerView tiles = fragment.getView().findViewById(R.id.recyclerViewMenu_Id);
                tiles.measure(0, 0);
                tiles.layout(0, 0, 1080, 1920);
                tiles.getChildAt(0).performClick();
            }
        }
        return next(menu);
    }

    @Test
    public void twoOrdersFromTheCustomerOrderTileAreListedAndReportedWithTheirQuantities() throws Exception {
        start(null);
        try {
            Activity list = ordersTile();

            // A new order: the customer picked from the shop's debtors.
            list.findViewById(R.id.floatingButtonAddOrder_Id).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.autoCompleteTextViewLedgerAccountAmNameDialog_Id) != null);
            AutoCompleteTextView customer = ShadowDialog.getLatestDialog().findViewById(R.id.autoCompleteTextViewLedgerAccountAmNameDialog_Id);
            assertEquals(1, customer.getAdapter().getCount());
            customer.setText("RAVI KUMAR=>SUNDRY DEBTORS");
            customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
            Activity order = next(list);

            save(order, "", "RED", "M", "5");
            assertEquals(order.getString(R.string.error_enter_fields), ShadowToast.getTextOfLatestToast());
            save(order, "A-101", "RED", "M", "5");
            assertEquals(order.getString(R.string.success), ShadowToast.getTextOfLatestToast());
            save(order, "A-202", "BLUE", "L", "3");
            assertEquals(order.getString(R.string.success), ShadowToast.getTextOfLatestToast());

            // Today's orders: one customer, two designs, eight pieces, two orders in all.
            RecyclerView today = rows(Robolectric.buildActivity(CustomerOrderListActivity.class).setup().get(), R.id.recyclerViewOrderList_Id, 1);
            assertEquals("RAVI KUMAR", text(today, 0, R.id.textView_CustomerName_id));
            assertEquals("2", text(today, 0, R.id.textView_NO_OF_DESIGNS_id));
            assertEquals("8", text(today, 0, R.id.textView_OrderQty_id));
            assertTrue(text(today, 0, R.id.textView_customerLastOrderOn_id).endsWith("(2)"));

            order.findViewById(R.id.buttonOrderReport_Id).performClick();
            Activity report = next(order);
            RecyclerView customers = rows(report, R.id.recyclerViewCustomerOrderReportList_Id, 1);
            assertEquals("Pune", text(customers, 0, R.id.textView_customerCity_id));
            customers.getChildAt(0).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.buttonAllOrder_Id).performClick();
            RecyclerView articles = rows(next(report), R.id.recyclerViewOrderDetails_Id, 2);
            assertEquals("A-101", text(articles, 0, R.id.textViewArticleNo_Id));
            assertEquals("5", text(articles, 0, R.id.textView_TotalQty_id));
            assertEquals("A-202", text(articles, 1, R.id.textViewArticleNo_Id));
            assertEquals("3", text(articles, 1, R.id.textView_TotalQty_id));
            RecyclerView lines = articles.getChildAt(1).findViewById(R.id.recyclerViewColorSizeQty_Id);
            assertEquals("BLUE", text(lines, 0, R.id.textView_Color_id));
            assertEquals("3", text(lines, 0, R.id.textView_Qty_id));
        } finally {
            api.stop();
            sql.stop();
        }
    }

    @Test
    public void allOrdersListsTheOrderAnotherDeviceTookToday() throws Exception {
        start(null);
        try {
            api.shop().prepareStatement("INSERT INTO CustomerOrders (OrderDate, ImeiNo, Accd, SubAcc, ArticleNo, Color, Size, Qty)"
                    + " VALUES (LOCALTIMESTAMP, 'DEMO-DEVICE-2', 'DEBT', 'C01', 'A-401', 'RED', 'M', 2)").executeUpdate();
            Activity list = Robolectric.buildActivity(CustomerOrderListActivity.class).setup().get();
            RecyclerView today = rows(list, R.id.recyclerViewOrderList_Id, 1);
            assertEquals("RAVI KUMAR", text(today, 0, R.id.textView_CustomerName_id));
        } finally {
            api.stop();
            sql.stop();
        }
    }

    @Test
    public void aCustomerAddedOnTheShopsServerIsListedWithItsOrders() throws Exception {
        start(null);
        try {
            AppState.pointAt(sql);
            try (Connection shop = ConnectionClass.CONN()) {
                shop.prepareStatement("INSERT INTO MstSubAcc (SubCode, SubName, AmCode, AmName, Add1, City, State, MobileNo) VALUES"
                        + " ('C02', 'ASHA STORES', 'DEBT', 'SUNDRY DEBTORS', 'FC Road', 'Nashik', 'Maharashtra', '9876500006')").executeUpdate();
            }
            Activity list = ordersTile();
            list.findViewById(R.id.floatingButtonAddOrder_Id).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.autoCompleteTextViewLedgerAccountAmNameDialog_Id) != null);
            AutoCompleteTextView customer = ShadowDialog.getLatestDialog().findViewById(R.id.autoCompleteTextViewLedgerAccountAmNameDialog_Id);
            assertEquals(2, customer.getAdapter().getCount());
            customer.setText("ASHA STORES=>SUNDRY DEBTORS");
            customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
            Activity order = next(list);
            save(order, "A-301", "GREEN", "S", "");
            assertEquals(order.getString(R.string.error_enter_fields), ShadowToast.getTextOfLatestToast());
            save(order, "A-301", "GREEN", "S", "2");
            save(order, "A-302", "PINK", "M", "4");
            assertEquals(order.getString(R.string.success), ShadowToast.getTextOfLatestToast());

            RecyclerView today = rows(Robolectric.buildActivity(CustomerOrderListActivity.class).setup().get(), R.id.recyclerViewOrderList_Id, 1);
            assertEquals("ASHA STORES", text(today, 0, R.id.textView_CustomerName_id));
            assertEquals("6", text(today, 0, R.id.textView_OrderQty_id));
            order.findViewById(R.id.buttonOrderReport_Id).performClick();
            assertEquals("Nashik", text(rows(next(order), R.id.recyclerViewCustomerOrderReportList_Id, 1), 0, R.id.textView_customerCity_id));
        } finally {
            api.stop();
            sql.stop();
        }
    }

    @Test
    public void aProfilePictureUploadedOverFtpShowsInTheInHouseUserList() throws Exception {
        File home = Files.createTempDirectory("ftp").toFile();
        LoopbackFtp ftp = LoopbackFtp.start(home);
        start(home);
        try {
            ftp.point(context);
            File picture = new File(context.getCacheDir(), "DEMO-DEVICE-1_profileImage.jpg");
            Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                red.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            assertTrue(FtpFileUploadUtils.UploadImageOnFTP(picture, "/PROFILEIMG"));

            Glide.tearDown(); // Glide keeps the Application of an earlier test
            NavigationMainActivity activity = Robolectric.buildActivity(NavigationMainActivity.class).setup().get();
            ((ViewPager) activity.findViewById(R.id.viewPager_Id)).setCurrentItem(1); // the "In House App" tab
            RecyclerView users = rows(activity, R.id.recyclerViewInhouse_Id, 3);
            ImageView photo = null;
            for (int i = 0; i < 3; i++) {
                if ("owner@demo.test".equals(text(users, i, R.id.textView_customerEmail_id))) {
                    photo = users.getChildAt(i).findViewById(R.id.circularImageView_Customerimg_Id);
                }
            }
            ImageView shown = photo;
            waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
            Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
            int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
        } finally {
            api.stop();
            sql.stop();
            ftp.stop();
        }
    }

    @Test
    public void aCustomerWithOneAddressLineIsListedWithThatLineAlone() throws Exception {
        start(null);
        try {
            api.shop().prepareStatement("INSERT INTO MstSubAcc (SubCode, SubName, AmCode, AmName, Add1, City) VALUES"
                    + " ('C02', 'ASHA STORES', 'DEBT', 'SUNDRY DEBTORS', 'FC Road', 'Nashik')").executeUpdate();
            api.shop().prepareStatement("INSERT INTO CustomerOrders (OrderDate, ImeiNo, Accd, SubAcc, ArticleNo, Color, Size, Qty)"
                    + " VALUES (LOCALTIMESTAMP, 'TEST-DEVICE-25', 'DEBT', 'C02', 'A-301', 'GREEN', 'S', 2)").executeUpdate();
            RecyclerView today = rows(Robolectric.buildActivity(CustomerOrderListActivity.class).setup().get(), R.id.recyclerViewOrderList_Id, 1);
            assertEquals("FC Road", text(today, 0, R.id.textView_customerCity_id).trim());
        } finally {
            api.stop();
            sql.stop();
        }
    }

    /** The orders service answers an error: the day's order list says so and lists no customer. */
    @Test
    public void theDaysOrdersSayWhenTheServiceFails() throws Exception {
        start(null);
        try {
            api.shop().prepareStatement("ALTER TABLE CustomerOrders RENAME TO CustomerOrdersGone").executeUpdate();
            Activity list = Robolectric.buildActivity(CustomerOrderListActivity.class).setup().get();
            RecyclerView today = list.findViewById(R.id.recyclerViewOrderList_Id);
            String error = list.getString(R.string.error_in_sql_server_retrieving_data);
            waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(error, ShadowToast.getTextOfLatestToast());
            assertEquals(null, today.getAdapter());
        } finally {
            api.stop();
            sql.stop();
        }
    }
}
