package com.pelmeno.habronretail.activity.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import sqlserver.TdsServer;

/** The offline sale report on the demo shop S1001's sales as the offline download copies them into the local tables. */
@RunWith(RobolectricTestRunner.class)
public class SaleOfflineReportActivityTest {

    private TdsServer server;

    @Before
    public void startServer() throws Exception {
        AppState.reset();
        server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        SharedPreference preferences = AppState.pointAt(server);
        preferences.putString("customerSharePref", "1001");
        InitializationDb.initiateDB();
    }

    @After
    public void stopServer() {
        server.stop();
        TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).closeHelper();
    }

    /** April to June 2026 downloaded; the period's bill-wise detail ends with the Total row of bills S 1 and S 2. */
    @Test
    public void periodDetailTotalsTheDownloadedBills() throws Exception {
        OfflineReportsDownloadActivity download = Robolectric.buildActivity(OfflineReportsDownloadActivity.class).setup().get();
        ((EditText) download.findViewById(R.id.editTextDownloadFromDate_Id)).setText("01-04-2026");
        ((EditText) download.findViewById(R.id.editTextDownloadToDate_Id)).setText("30-06-2026");
        download.findViewById(R.id.buttonDownload_Id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast(download.getString(R.string.success_message_download));

        SaleOfflineReportActivity activity = Robolectric.buildActivity(SaleOfflineReportActivity.class).setup().get();
        activity.radioButtonPeriodSale.performClick();
        activity.editTextSaleReportFromDate.setText("01-04-2026");
        activity.editTextSaleReportToDate.setText("30-06-2026");
        activity.buttonSaleReportFromDate.performClick();
        activity.radioButtonDetail.performClick();
        waitForToast(activity.getString(R.string.success_message_data_loaded));
        int last = activity.saleReportOnlineModels.size() - 1;
        assertEquals("Total", activity.saleReportOnlineModels.get(last).getDocType());
        assertEquals("2750.00", activity.saleReportOnlineModels.get(last).getNetBillAmt());
    }

    private static void waitForToast(String text) throws InterruptedException {
        ShadowToast.reset();
        for (int i = 0; i < 300 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
