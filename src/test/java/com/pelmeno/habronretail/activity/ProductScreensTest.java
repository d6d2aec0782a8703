package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.LoopbackFtp;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.dao.WishListSupplier;
import com.pelmeno.habronretail.db.models.WishListSupplierDbModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.CropResultNewActivity;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import httpapi.ApiServer;
import sqlserver.TdsServer;

/**
 * The products of a sub group on the SQL Server stand-in, one opened and put up on the fashion app; two put up with their
 * pictures (on the loopback FTP server) and listed with them; the products of My Shop found by a filter, two put in the
 * wish list and listed there once each; the products of a supplier, once verified.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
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
        SharedPreference prefs = AppState.pointAt(server);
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
        try (Connection c = AppState.db(server, "S1001");
             ResultSet r = c.createStatement().executeQuery("select MGrpCode, SGrpCode, ICode from FashionProduct where Imeino = 'DEMO-DEVICE-1' and ImageName is null")) {
            assertTrue(r.next());
            assertEquals(1, r.getInt(1));
            assertEquals(1, r.getInt(2));
            assertEquals(1, r.getInt(3));
        }
    }

    /** Opens a product's attributes as ProductOfSubGroupAdapter does, takes a picture from the gallery, crops and saves it. */
    private void putUp(String code, String name, String mgCode, String sgCode, String picture) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttributesOfProductActivity.class).putExtra("ProductCode", code)
                .putExtra("ProductName", name).putExtra("MajorGroupCode", mgCode).putExtra("SubGroupCode", sgCode);
        AttributesOfProductActivity attributes = Robolectric.buildActivity(AttributesOfProductActivity.class, intent).setup().get();
        attributes.findViewById(R.id.buttonChooseImage_Id).performClick();
        Intent gallery = shadowOf(attributes).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File file = tmp.newFile(picture);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(attributes).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent cropping = shadowOf(attributes).getNextStartedActivity();
        CropResultNewActivity crop = Robolectric.buildActivity(CropResultNewActivity.class, cropping).setup().get();
        settle(() -> ((com.theartofdev.edmodo.cropper.CropImageView) crop.findViewById(R.id.CropImageView_Id)).getCroppedImage() != null);
        shadowOf(crop).clickMenuItem(R.id.main_action_crop);
        shadowOf(attributes).receiveResult(cropping, 3, shadowOf(crop).getResultIntent());
        assertTrue(((ImageView) attributes.findViewById(R.id.imageViewProductImage_Id)).getDrawable() instanceof BitmapDrawable);
        attributes.findViewById(R.id.buttonSaveProduct_Id).performClick();
        settle(attributes::isFinishing);
        assertTrue(attributes.isFinishing());
    }

    @Test
    public void productsArePutUpWithTheirPicturesAndListedWithThem() throws Exception {
        LoopbackFtp ftp = LoopbackFtp.start(tmp.newFolder("ftp"));
        ftp.point(RuntimeEnvironment.getApplication());
        ApiServer images = ApiServer.start(0, new File("stubs/httpapi/data"), new File("stubs/sqlserver/data"), ftp.home); // the FTP folders over HTTP
        ConstantString.PORT_IMG = String.valueOf(images.getPort());
        try {
            putUp("2", "JEANS", "1", "2", "jeans201.jpg");
            putUp("3", "KURTA", "2", "1", "kurta301.jpg");
            assertTrue(new File(ftp.home, ConstantString.PROD_IMG_FTP_PATH + "/jeans201.jpg").isFile());
            assertTrue(new File(ftp.home, ConstantString.PROD_IMG_FTP_PATH + "/kurta301.jpg").isFile());
            try (Connection c = AppState.db(server, "S1001");
                 ResultSet r = c.createStatement().executeQuery("select ICode, ImageName from FashionProduct where ImageName is not null order by ItemNo")) {
                assertTrue(r.next());
                assertEquals("2 jeans201.jpg", r.getInt(1) + " " + r.getString(2));
                assertTrue(r.next());
                assertEquals("3 kurta301.jpg", r.getInt(1) + " " + r.getString(2));
            }

            UploadProductToFashionAppActivity upload = Robolectric.buildActivity(UploadProductToFashionAppActivity.class).setup().get();
            RecyclerView list = upload.findViewById(R.id.recyclerViewUploadedProducts_Id);
            settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            laidOut(list);
            for (int row = 0; row < 2; row++) {
                View item = list.findViewHolderForAdapterPosition(row).itemView;
                ImageView image = item.findViewById(R.id.imageViewProductImage_Id);
                settle(() -> image.getDrawable() != null); // Glide's picture (none when the load fails)
                assertEquals(row == 0 ? ">> WOMENS > TOPS > KURTA" : ">> MENS > BOTTOMS > JEANS",
                        ((TextView) item.findViewById(R.id.textViewGroupDetail_Id)).getText().toString());
                assertTrue(image.getDrawable() instanceof BitmapDrawable);
            }
        } finally {
            ConstantString.PORT_IMG = "8080";
            images.stop();
            ftp.stop();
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
    public void myShopShowsItsProductsWhenTryAgainSucceedsAfterAFailedLoad() throws Exception {
        int silent;
        try (ServerSocket socket = new ServerSocket(0)) {
            silent = socket.getLocalPort();
        }
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).putString("sharPrefDbPort", String.valueOf(silent)); // no server answers there
        MyShopFilterActivity filter = Robolectric.buildActivity(MyShopFilterActivity.class).setup().get();
        ((TextView) filter.findViewById(R.id.editTextItemName_Id)).setText("SHIRT");
        filter.findViewById(R.id.buttonShowProducts_Id).performClick();
        MyShopProductListDisplayActivity shop = Robolectric.buildActivity(MyShopProductListDisplayActivity.class, shadowOf(filter).getNextStartedActivity()).setup().get();
        View tryAgain = shop.findViewById(R.id.buttonTryAgain_Id);
        settle(() -> tryAgain.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tryAgain.getVisibility());

        AppState.pointAt(server);
        tryAgain.performClick();
        RecyclerView list = shop.findViewById(R.id.recyclerViewMyShop_Id);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, tryAgain.getVisibility());
    }

    @Test
    public void productsOfASupplierAreListedOnceTheDeviceIsVerified() throws Exception {
        try (Connection c = AppState.db(server, "ClientsMaster")) {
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

    /** Ordering ALPHA TEXTILES' (101) wish list sends its unordered item only; another supplier's wishes, one of the same serial, stay unordered. */
    @Test
    public void supplierOrderSendsOnlyThatSuppliersWishes() throws Exception {
        SharedPreference prefs = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString(ConstantString.SUPPLIER_CLC, "101");
        prefs.putString(ConstantString.SUPPLIER_CSI, "127.0.0.1");
        prefs.putString(ConstantString.SQL_USERNAME_PREF, ConstantString.DB_USER_NAME);
        prefs.putString(ConstantString.SQL_PASSWORD_PREF, ConstantString.DB_PASSWORD);
        prefs.putString(ConstantString.SQL_PORT_PREF, String.valueOf(server.getPort()));
        WishListSupplier wishes = new WishListSupplier(RuntimeEnvironment.getApplication(), DbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase());
        for (String[] wish : new String[][]{{"101", "1"}, {"202", "1"}, {"202", "2"}}) {
            WishListSupplierDbModel model = new WishListSupplierDbModel();
            model.setItemName("SHIRT");
            model.setBrand("DEMO");
            model.setArticleNo("SH-101");
            model.setColor("BLUE");
            model.setItemSize("M");
            model.setMrpRate("700");
            model.setType("");
            model.setUuid("");
            model.setSupplierCode(wish[0]);
            model.setItemSrno(wish[1]);
            model.setStatus("0");
            wishes.create(model);
        }
        WishListSupplierActivity screen = Robolectric.buildActivity(WishListSupplierActivity.class).setup().get();
        screen.onProceed(222);
        String placed = screen.getString(R.string.success_message_orderplaced);
        settle(() -> placed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(placed, ShadowToast.getTextOfLatestToast());
        List<String> cart = new ArrayList<>();
        try (Connection c = AppState.db(server, "S101")) {
            ResultSet rows = c.createStatement().executeQuery("select ItemSrNo, CLC from AddToCart where Imeino = 'DEMO-DEVICE-1'");
            while (rows.next()) {
                cart.add(rows.getString(1).trim() + " " + rows.getString(2).trim());
            }
        }
        assertEquals("[1 101]", cart.toString());
        List<String> others = new ArrayList<>();
        wishes.findAllByField(WishListSupplier.SUPPLIER_CODE, "202", null).forEach(w -> others.add(w.getItemSrno() + " " + w.getStatus()));
        assertEquals("[1 0, 2 0]", others.toString());
    }

    /** A product of My Shop with a size but no article number: its card shows the size and the price. */
    @Test
    public void myShopCardOfAProductWithoutArticleNoShowsItsSizeAndPrice() throws Exception {
        try (Connection c = AppState.db(server, "S1001")) {
            c.createStatement().executeUpdate("insert into DetItems (ItemSrNo, ItemId, MajorGroup, SubGroup, Type, Brand, ItemSize, Color, uuid) values (5, 2, 1, 2, 1, 2, '34', 'BLUE', 'u-jn-5')");
            c.createStatement().executeUpdate("insert into brndata values ('PCR', 'A', 3, '2026-05-05', '101', 500, 500, 1000, 1099, 0, 0, 0, 'B1005', 5, 1)");
            c.createStatement().executeUpdate("insert into trbildt values ('PCR', 'A', 3, 4, 'B1005', '2026-05-05', 500)");
        }
        try {
            MyShopFilterActivity filter = Robolectric.buildActivity(MyShopFilterActivity.class).setup().get();
            ((TextView) filter.findViewById(R.id.editTextItemName_Id)).setText("JEANS");
            filter.findViewById(R.id.buttonShowProducts_Id).performClick();
            MyShopProductListDisplayActivity shop = Robolectric.buildActivity(MyShopProductListDisplayActivity.class, shadowOf(filter).getNextStartedActivity()).setup().get();
            RecyclerView list = shop.findViewById(R.id.recyclerViewMyShop_Id);
            settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            laidOut(list);
            List<String> cards = new ArrayList<>();
            for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
                View card = list.findViewHolderForAdapterPosition(row).itemView;
                cards.add(((TextView) card.findViewById(R.id.textViewMyShopArticleNo_Id)).getText() + " " + ((TextView) card.findViewById(R.id.textViewMyShopMrp_Id)).getText());
            }
            Collections.sort(cards);
            assertEquals("[34 Rs 1099.00, JN-201,32 Rs 1299.00]", cards.toString());
        } finally {
            try (Connection c = AppState.db(server, "S1001")) {
                c.createStatement().executeUpdate("delete from trbildt where col2 = 'B1005'");
                c.createStatement().executeUpdate("delete from brndata where barcode = 'B1005'");
                c.createStatement().executeUpdate("delete from DetItems where ItemSrNo = 5");
            }
        }
    }
}
