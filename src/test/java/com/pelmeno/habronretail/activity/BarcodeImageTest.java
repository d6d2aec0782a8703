package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.LoopbackFtp;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.After;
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
import java.sql.Connection;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import httpapi.ApiServer;
import sqlserver.TdsServer;

/**
 * A barcode's rates written to the SQL Server stand-in; a barcode's image put on the FTP server and its name written to the
 * barcode's item there.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeImageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private static TdsServer server;
    private LoopbackFtp ftp;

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
        ftp = LoopbackFtp.start(tmp.newFolder("ftp"));
        ftp.point(RuntimeEnvironment.getApplication());
        SharedPreference prefs = AppState.pointAt(server);
        prefs.putBoolean(ConstantString.PREF_VIA_LOCAL_IP, true);
        prefs.putString("customerSharePref", "1001");
        InitializationDb.initiateDB(); // the local tables a login sets up (myshop ...)
        UserInfoDbModel user = new UserInfoDbModel();
        user.setDataBaseName("1001");
        user.setImei("DEMO-DEVICE-1");
        new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase())
                .createOrUpdate(Collections.singletonList(user));
    }

    @After
    public void stop() {
        ftp.stop();
    }

    /** Lets the AsyncTasks on the server run until the screen shows their result (10 s at most). */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void ratesOfATypedBarcodeAreUpdated() throws Exception {
        UpdateBarcodeRatesActivity activity = Robolectric.buildActivity(UpdateBarcodeRatesActivity.class).setup().get();
        TextView barcode = activity.findViewById(R.id.editText_barcode_id);
        barcode.setText("B1001");
        barcode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(() -> ((TextView) activity.findViewById(R.id.textViewBarcode_Id)).length() > 0);
        assertEquals("SHIRT", ((TextView) activity.findViewById(R.id.textViewItemName_Id)).getText().toString());
        assertEquals("BLUE", ((TextView) activity.findViewById(R.id.textViewColor_Id)).getText().toString());
        TextView mrp = activity.findViewById(R.id.editTextMrp_Id);
        TextView discount = activity.findViewById(R.id.editTextDiscount_Id);
        mrp.setText("899");
        discount.setText("100");
        discount.onEditorAction(EditorInfo.IME_ACTION_DONE); // sale rate = MRP - discount
        activity.findViewById(R.id.buttonUpdate_Id).performClick();
        settle(activity::isFinishing);
        assertEquals("Barcode Updated Successfully", ShadowToast.getTextOfLatestToast());
        try (Connection c = AppState.db(server, "S1001");
             ResultSet r = c.createStatement().executeQuery("select mrprate, salerate, dis from brndata where barcode = 'B1001'")) {
            assertTrue(r.next());
            assertEquals(899, r.getDouble(1), 0);
            assertEquals(799, r.getDouble(2), 0);
            assertEquals(100, r.getDouble(3), 0);
        }
    }

    /** An MRP left empty gets a message; a percent discount stays when the focus moves on, and is written. */
    @Test
    public void percentDiscountIsKeptWhenTheFocusMovesOn() throws Exception {
        UpdateBarcodeRatesActivity activity = Robolectric.buildActivity(UpdateBarcodeRatesActivity.class).setup().get();
        TextView barcode = activity.findViewById(R.id.editText_barcode_id);
        barcode.setText("B1002");
        barcode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(() -> ((TextView) activity.findViewById(R.id.textViewBarcode_Id)).length() > 0);
        TextView mrp = activity.findViewById(R.id.editTextMrp_Id);
        TextView percent = activity.findViewById(R.id.editTextDiscountPer_Id);
        mrp.setText("");
        activity.findViewById(R.id.buttonUpdate_Id).performClick();
        assertEquals("Please Enter Valid MRP", ShadowToast.getTextOfLatestToast());
        mrp.setText("1000");
        percent.requestFocus();
        percent.setText("10");
        percent.onEditorAction(EditorInfo.IME_ACTION_DONE); // sale rate = MRP - 10%
        mrp.requestFocus();
        activity.findViewById(R.id.buttonUpdate_Id).performClick();
        settle(activity::isFinishing);
        try (Connection c = AppState.db(server, "S1001");
             ResultSet r = c.createStatement().executeQuery("select salerate, dper from brndata where barcode = 'B1002'")) {
            assertTrue(r.next());
            assertEquals(900, r.getDouble(1), 0);
            assertEquals(10, r.getDouble(2), 0);
        }
    }

    /** Two barcodes' pictures (after a barcode mistyped) are put where My Shop reads them, and its cards show them. */
    @Test
    public void croppedImagesOfScannedBarcodesAreUploadedAndShownOnTheirMyShopCards() throws Exception {
        ApiServer images = ApiServer.start(0, new File("stubs/httpapi/data"), new File("stubs/sqlserver/data"), ftp.home); // the FTP folders over HTTP
        ConstantString.PORT_IMG = String.valueOf(images.getPort());
        try {
            UpdateBarcodeImageActivity activity = Robolectric.buildActivity(UpdateBarcodeImageActivity.class).setup().get();
            activity.handleResult(new Result("B9999", null, null, BarcodeFormat.CODE_128));
            settle(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(activity.getString(R.string.error_not_a_valid_barcode), ShadowToast.getTextOfLatestToast());
            for (String barcode : new String[]{"B1001", "B1002"}) {
                activity.handleResult(new Result(barcode, null, null, BarcodeFormat.CODE_128));
                settle(() -> barcode.equals(((TextView) activity.findViewById(R.id.textViewBarcode_Id)).getText().toString()));
                File cropped = tmp.newFile("pic" + barcode + ".jpg");
                try (FileOutputStream out = new FileOutputStream(cropped)) {
                    Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                ShadowToast.reset();
                activity.onActivityResult(3, 3, new Intent().putExtra(ConstantString.URI_IMAGE_INTENT, cropped.getPath()));
                settle(() -> ShadowToast.getTextOfLatestToast() != null);
                assertEquals(activity.getString(R.string.msg_barcode_image_updated), ShadowToast.getTextOfLatestToast());
                assertTrue(new File(ftp.home, ConstantString.PROD_IMG_FTP_PATH + "/pic" + barcode + ".jpg").length() > 0);
            }

            MyShopFilterActivity filter = Robolectric.buildActivity(MyShopFilterActivity.class).setup().get();
            ((TextView) filter.findViewById(R.id.editTextItemName_Id)).setText("SHIRT");
            filter.findViewById(R.id.buttonShowProducts_Id).performClick();
            MyShopProductListDisplayActivity shop = Robolectric.buildActivity(MyShopProductListDisplayActivity.class,
                    shadowOf(filter).getNextStartedActivity()).setup().get();
            RecyclerView list = shop.findViewById(R.id.recyclerViewMyShop_Id);
            settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            list.measure(0, 0);
            list.layout(0, 0, 720, 1200);
            assertEquals(2, list.getAdapter().getItemCount()); // SHIRT: B1001 and B1002
            for (int row = 0; row < 2; row++) {
                ImageView image = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.imageViewMyShop_Id);
                settle(() -> image.getDrawable() instanceof BitmapDrawable); // Glide's picture, read at /PRODIMG
                assertTrue(image.getDrawable() instanceof BitmapDrawable);
            }
        } finally {
            ConstantString.PORT_IMG = "8080";
            images.stop();
        }
    }
}
