package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.DayBookReportActivity;
import com.pelmeno.habronretail.activity.report.OfflineReportMenuActivity;
import com.pelmeno.habronretail.activity.report.OnlineReportsActivity;
import com.pelmeno.habronretail.activity.report.ReportsMenuActivity;
import com.pelmeno.habronretail.activity.settings.AboutActivity;
import com.pelmeno.habronretail.activity.settings.SettingMenuActivity;
import com.pelmeno.habronretail.db.dao.MenuList;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.MenuListDbModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.fragments.MenuFragment;
import com.pelmeno.habronretail.fragments.StarMenuFragment;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The main menu, started with what a login leaves: the user row, the customer code preference and
 * the menu rows of the device.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        Context context = RuntimeEnvironment.getApplication();
        UserInfoDbModel user = new UserInfoDbModel();
        user.setDataBaseName("1001");
        new UserInfo(context, UserInfoDbHelper.getInstance(context).getSQLiteDatabase()).create(user);
        SharedPreference.getInstance(context).putString("customerSharePref", "1001");
        InitializationDb.initiateDB();
        MenuList menuList = new MenuList(context, DbHelper.getInstance(context).getSQLiteDatabase());
        menuList.deleteAll();
        for (String name : new String[]{"Report", "Expenses", "Application"}) {
            MenuListDbModel row = new MenuListDbModel();
            row.setMenuName(name);
            menuList.create(row);
        }
    }

    private static Intent nextStarted(android.app.Activity activity) {
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuListsTheDeviceRowsAndEachTapOpensItsScreen() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView list = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MenuFragment) {
                list = fragment.getView().findViewById(R.id.recyclerViewMenu_Id);
            }
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the fixed table's order, not the rows' order
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Categories", MenuActivity.textViewToolbarTitle.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ReportsMenuActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(NavigationMainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent settings = nextStarted(activity);
        assertEquals(SettingMenuActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(2, settings.getIntExtra("viewTab", 0));
    }

    @Test
    public void aMenuScreenOpenedFromTheShortcutsReturnsThere() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("viewTab", 1);
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPagerMenu_Id)).getCurrentItem());
    }

    @Test
    public void settingsAndOnlineReportsOpenTheirScreens() {
        SettingMenuActivity settings = Robolectric.buildActivity(SettingMenuActivity.class).setup().get();
        RecyclerView settingsList = settings.findViewById(R.id.recyclerViewSettingMenu_Id);
        settingsList.measure(0, 0);
        settingsList.layout(0, 0, 1080, 1920);
        settingsList.findViewHolderForAdapterPosition(7).itemView.performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted(settings).getComponent().getClassName());

        OnlineReportsActivity reports = Robolectric.buildActivity(OnlineReportsActivity.class).setup().get();
        ListView reportList = reports.findViewById(R.id.listViewOnlineReports_Id);
        for (int i = 0; i < reportList.getCount(); i++) {
            if ("Day Book Report".equals(reportList.getItemAtPosition(i))) {
                reportList.performItemClick(null, i, i);
            }
        }
        Intent dayBook = nextStarted(reports);
        assertEquals(DayBookReportActivity.class.getName(), dayBook.getComponent().getClassName());
        // not the shortcuts page, so the report comes back to this list
        assertEquals(2, dayBook.getIntExtra("viewTab", 0));
    }

    /** With every menu row a device can hold, each tile opens a screen that the manifest declares. */
    @Test
    public void everyMenuTileOpensADeclaredScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserInfo userInfo = new UserInfo(context, UserInfoDbHelper.getInstance(context).getSQLiteDatabase());
        userInfo.deleteAll();
        UserInfoDbModel user = new UserInfoDbModel();
        user.setDataBaseName("1001");
        user.setFtpUser("demoftp");
        user.setFtpPassword("demoftp");
        userInfo.create(user);
        MenuList menuList = new MenuList(context, DbHelper.getInstance(context).getSQLiteDatabase());
        menuList.deleteAll();
        String[] names = {"Expenses", "Report", "Direct Stock Check", "Stock Scanning", "Update Barcode Rates",
                "Update Barcode Image", "Print Token", "Sale Bill", "Real Time BarCoding", "Real Time Purchase",
                "Real Time Purchase Return", "Payment", "Bilty Entry", "Receipt", "Settlement Voucher", "My Shop",
                "My Supplier", "Change Inf", "Customer Kundali", "Customer Kundali By NFC Card",
                "Customer Body Measurement", "Text Reader", "Customer Order", "Current Stock Of Artical Or Barcode",
                "Upload Product To Fashion App", "Purchase Order Form", "Manager Dashboard", "Write Nfc Card",
                "Exit Nfc Card", "Read/Write Nfc Card", "CRM Entry Screen", "Application"};
        for (String name : names) {
            MenuListDbModel row = new MenuListDbModel();
            row.setMenuName(name);
            menuList.create(row);
        }
        MenuListDbModel ledger = new MenuListDbModel();
        ledger.setMenuName("Report.Online.Report.Account Ledger"); // a shortcut only
        menuList.create(ledger);
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView list = null;
        RecyclerView shortcuts = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MenuFragment) {
                list = fragment.getView().findViewById(R.id.recyclerViewMenu_Id);
            } else if (fragment instanceof StarMenuFragment) {
                shortcuts = fragment.getView().findViewById(R.id.recyclerViewMenu_Id);
            }
        }
        assertEquals(5, shortcuts.getAdapter().getItemCount());
        assertEachRowOpens(context, activity, shortcuts);
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            list.scrollToPosition(i);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = nextStarted(activity);
            assertNotNull(names[i], next);
            assertNotNull(names[i], context.getPackageManager().resolveActivity(next, 0));
        }
    }

    /** Each row of the settings menu, the report menu, the online reports list and the offline reports menu opens a declared screen. */
    @Test
    public void everyReportAndSettingsRowOpensADeclaredScreen() {
        Context context = RuntimeEnvironment.getApplication();
        SettingMenuActivity settings = Robolectric.buildActivity(SettingMenuActivity.class).setup().get();
        assertEachRowOpens(context, settings, settings.findViewById(R.id.recyclerViewSettingMenu_Id));
        ReportsMenuActivity reports = Robolectric.buildActivity(ReportsMenuActivity.class).setup().get();
        assertEachRowOpens(context, reports, reports.findViewById(R.id.recyclerViewReportsMenu_Id));
        OfflineReportMenuActivity offline = Robolectric.buildActivity(OfflineReportMenuActivity.class).setup().get();
        assertEachRowOpens(context, offline, offline.findViewById(R.id.recyclerViewOfflineReportsMenu_Id));
        OnlineReportsActivity online = Robolectric.buildActivity(OnlineReportsActivity.class).setup().get();
        ListView reportList = online.findViewById(R.id.listViewOnlineReports_Id);
        for (int i = 0; i < reportList.getCount(); i++) {
            reportList.performItemClick(null, i, i);
            Intent next = nextStarted(online);
            assertNotNull(String.valueOf(reportList.getItemAtPosition(i)), context.getPackageManager().resolveActivity(next, 0));
        }
    }

    private static void assertEachRowOpens(Context context, android.app.Activity activity, RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = nextStarted(activity);
            assertNotNull(activity.getClass().getSimpleName() + " row " + i, next);
            assertNotNull(activity.getClass().getSimpleName() + " row " + i, context.getPackageManager().resolveActivity(next, 0));
        }
    }
}
