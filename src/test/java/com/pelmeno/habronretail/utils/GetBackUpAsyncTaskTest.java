package com.pelmeno.habronretail.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.settings.AccountActivity;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

/** The "Database Backup" row of the account settings (AccountActivityAdapter row 1 runs GetBackUpAsyncTask). */
@RunWith(RobolectricTestRunner.class)
public class GetBackUpAsyncTaskTest {

    private Context context;

    @Before
    public void signedIn() throws Exception {
        AppState.reset();
        context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SharedPreference.getInstance(context).putString("customerSharePref", "1001");
        UserInfoDbModel user = new UserInfoDbModel();
        user.setImei("DEMO-DEVICE-1");
        user.setDataBaseName("1001");
        new UserInfo(context, UserInfoDbHelper.getInstance(context).getSQLiteDatabase()).create(user);
    }

    private Activity tapDatabaseBackup() throws Exception {
        Activity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.recyclerViewAccountMenu_Id);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 1000);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void theLocalDatabaseIsZippedOnSharedStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        Activity activity = tapDatabaseBackup();

        assertEquals(activity.getString(R.string.success_message_db_backup), ShadowToast.getTextOfLatestToast());
        File[] zips = new File(Environment.getExternalStorageDirectory(), "HrbnRetail").listFiles((dir, name) -> name.endsWith("backup.zip"));
        assertEquals(1, zips.length);
        assertTrue(zips[0].getName().startsWith("1001_DEMO-DEVICE-1"));
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zips[0])) {
            zip.stream().forEach(e -> entries.add(e.getName()));
        }
        assertTrue(entries.toString(), entries.contains(UserInfoDbHelper.DATABASE_NAME));
    }
}
