package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.GroupSize;
import com.pelmeno.habronretail.db.dao.PurchaseOrder;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.dao.Vendor;
import com.pelmeno.habronretail.db.models.GroupSizeDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.db.models.VendorModel;
import com.pelmeno.habronretail.services.CheckStatusService;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;

import sqlserver.TdsServer;

/** The purchase order screens: a vendor chosen, its items saved, sent to the server and their server state read back. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderScreensTest {

    @Before
    public void loggedIn() throws Exception {
        AppState.reset();
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).putString("customerSharePref", "1001");
        InitializationDb.initiateDB();
        UserInfoDbModel user = new UserInfoDbModel();
        user.setImei("TEST-DEVICE-PO");
        user.setDataBaseName("1001");
        new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase()).create(user);
        ConstantString.CUSTOMER_CODE = "1001"; // as the main menu sets it
        // The vendor and size group masters a login downloads (the demo's MStvend).
        VendorModel vendor = new VendorModel();
        vendor.setVendorCode("101");
        vendor.setVendorName("ALPHA TEXTILES");
        vendor.setVendorAddThree("Mill Road");
        new Vendor(RuntimeEnvironment.getApplication(), DbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase()).create(vendor);
        GroupSize groupSize = new GroupSize(RuntimeEnvironment.getApplication(), DbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase());
        for (String size : new String[]{"M", "L"}) {
            GroupSizeDbModel model = new GroupSizeDbModel();
            model.setSizeGroupCode("1");
            model.setSizeGroupName("SHIRT SIZES");
            model.setSizeCode(size.equals("M") ? "1" : "2");
            model.setSizeName(size);
            groupSize.create(model);
        }
    }

    /** Opens the vendor's order screen as a tap on it in the vendor list does. */
    private PurchaseOrderActivity openVendor() {
        Activity select = Robolectric.buildActivity(PurchaseOrderSelectVendorActivity.class).setup().get();
        RecyclerView vendors = select.findViewById(R.id.recyclerViewVendor_Id);
        vendors.measure(0, 0);
        vendors.layout(0, 0, 1000, 1000);
        vendors.getChildAt(0).performClick();
        Intent intent = Shadows.shadowOf(select).getNextStartedActivity();
        assertEquals(PurchaseOrderActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PurchaseOrderActivity.class, intent).setup().get();
    }

    private void enterItem(PurchaseOrderActivity activity, String name, String sizeQty) {
        ((TextView) activity.findViewById(R.id.autoCompleteTextViewItemName_Id)).setText(name);
        ((TextView) activity.findViewById(R.id.autoCompleteTextViewItemCode_Id)).setText("6205");
        ((EditText) activity.findViewById(R.id.editTextArticle_Id)).setText("A-" + name);
        ((TextView) activity.findViewById(R.id.autoCompleteTextViewMrp_Id)).setText("999");
        ((TextView) activity.findViewById(R.id.autoCompleteTextViewGroupSize_Id)).setText("SHIRT SIZES");
        ListView sizes = activity.findViewById(R.id.listViewSizes_Id);
        sizes.measure(0, 0);
        sizes.layout(0, 0, 1000, 1000);
        ViewGroup row = (ViewGroup) sizes.getChildAt(0);
        ((EditText) row.findViewById(R.id.editTextSizeQuantity_Id)).setText(sizeQty);
    }

    /** Two orders are saved, sent, and the server's state of them (accepted: CState 3) comes back when the vendor list opens. */
    @Test
    public void twoItemsAreSavedForTheVendorSentToTheServerAndTheirServerStateComesBack() throws Exception {
        TdsServer server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        try {
            AppState.pointAt(server);

            PurchaseOrderActivity activity = openVendor();
            assertEquals("ALPHA TEXTILES", ((TextView) activity.findViewById(R.id.textViewVendorName_Id)).getText().toString());
            enterItem(activity, "LINEN SHIRT FULL", "3");
            assertEquals("3", ((TextView) activity.findViewById(R.id.textViewTotalQuantity_Id)).getText().toString());
            activity.findViewById(R.id.buttonSave_Id).performClick();
            enterItem(activity, "COTTON KURTA SET", "4");
            activity.findViewById(R.id.buttonSave_Id).performClick();
            RecyclerView items = activity.findViewById(R.id.recyclerViewVendorItems_Id);
            assertEquals(2, items.getAdapter().getItemCount());

            int rows = 0;
            for (int i = 0; i < 300 && rows < 2; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Connection connection = ConnectionClass.CONN();
                try {
                    ResultSet result = connection.prepareStatement("select count(*) from HrbnDetails where Imeino = 'TEST-DEVICE-PO'").executeQuery();
                    result.next();
                    rows = result.getInt(1);
                } finally {
                    connection.close();
                }
            }
            assertEquals(2, rows);
            Connection connection = ConnectionClass.CONN();
            try {
                ResultSet result = connection.prepareStatement("select ItemCode, SizeName, Qty, VendorCode from HrbnDetails where Imeino = 'TEST-DEVICE-PO' order by Qty").executeQuery();
                result.next();
                assertEquals("LINEN SHIRT FULL", result.getString("ItemCode"));
                assertEquals("M", result.getString("SizeName"));
                assertEquals(3, result.getInt("Qty"));
                assertEquals("ALPHA TEXTILES", result.getString("VendorCode"));
                connection.prepareStatement("update HrbnDetails set CState = 3 where Imeino = 'TEST-DEVICE-PO'").executeUpdate();
            } finally {
                connection.close();
            }
            PurchaseOrder orders = new PurchaseOrder(activity, DbHelper.getInstance(activity).getSQLiteDatabase());
            assertEquals(2, orders.selectAll().size());
            for (PurchaseOrderDbModel order : orders.selectAll()) {
                assertEquals("101", order.getVendorCode());
                assertEquals(ConstantString.TWO, order.getStatus());
            }

            // the vendor list, opened again, enqueues the status check; the job system then hands it its work
            Robolectric.buildActivity(PurchaseOrderSelectVendorActivity.class).setup();
            JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            assertEquals(CheckStatusService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
            Method work = CheckStatusService.class.getDeclaredMethod("onHandleWork", Intent.class);
            work.setAccessible(true);
            work.invoke(Robolectric.buildService(CheckStatusService.class).create().get(), new Intent());
            for (PurchaseOrderDbModel order : orders.selectAll()) {
                assertEquals(ConstantString.THREE, order.getStatus());
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void anItemWithoutItsHsnCodeGetsTheAppsMessage() {
        PurchaseOrderActivity activity = openVendor();
        enterItem(activity, "SHIRT", "3");
        ((TextView) activity.findViewById(R.id.autoCompleteTextViewItemCode_Id)).setText("");
        activity.findViewById(R.id.buttonSave_Id).performClick();
        assertEquals(activity.getString(R.string.error_enter_item_hsn_code), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerViewVendorItems_Id)).getAdapter().getItemCount());
    }
}
