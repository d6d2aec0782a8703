/*
 * Builds the account settings screen. It first checks a stored GPS flag and copies the saved
 * customer code into a shared static. Then it sets up a toolbar whose back arrow leads to the
 * settings menu, and lists the menu labels from a string array in a RecyclerView, each label
 * paired with its position in a map. A switch drives the network connection mode through
 * MethodSingleton. From API 21 on, the toolbar, bars, icons and switch take their colours from
 * stored preferences, falling back to fixed defaults.
 */
package com.pelmeno.habronretail.activity.settings;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.AccountActivityAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AccountActivity extends AppCompatActivity implements View.OnClickListener {
    SwitchCompat switchCompatCheckConnection;
    RecyclerView recyclerViewAccountMenu;
    /**
     * Maps each menu label to its index in the string array. Duplicate labels keep the last index:
     * for labels A, B, A the map holds A→2 and B→1.
     */
    HashMap<String, Integer> menuModelHashMap;
    UserInfo userInfo;
    int mGps = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        // Sets the default handler for uncaught exceptions on every thread in the process, not
        // only for this screen, and replaces any handler set before it.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(AccountActivity.this));
        init();
    }

    private void init() {

        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        // A stored "1" calls turnOnGps, while an empty field gives 0. Text that is not a number is
        // caught and logged, so setup goes on.
        try {
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))) {
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            } else {
                mGps = 0;
            }

            if (mGps == 1) {
                MethodSingleton.getInstance().turnOnGps(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Writes to a static shared by the rest of the app. It is null when the preference was
        // never saved.
        ConstantString.CUSTOMER_CODE = SharedPreference.getInstance(AccountActivity.this).getString("customerSharePref", null);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The back arrow and its click handler are set up only when the toolbar became the action
        // bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backCall();
                }
            });
        }


        recyclerViewAccountMenu = findViewById(R.id.recyclerViewAccountMenu_Id);
        // setHasFixedSize tells the RecyclerView that changes to its items do not change its own
        // size, so it skips relayout of itself.
        recyclerViewAccountMenu.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewAccountMenu.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAccountMenu.setHasFixedSize(true);
        recyclerViewAccountMenu.setLayoutManager(linearLayoutManager);

        menuModelHashMap = new HashMap<>();
        // The position of each label in this list is the value stored for it in the map below, and
        // both are passed to the adapter.
        List<String> listMenu = Arrays.asList(this.getResources().getStringArray(R.array.account_menu_list));
        for (int i = 0; i < listMenu.size(); i++) {
            menuModelHashMap.put(listMenu.get(i), i);
        }
        AccountActivityAdapter adapter = new AccountActivityAdapter(AccountActivity.this, listMenu, menuModelHashMap);
        recyclerViewAccountMenu.setAdapter(adapter);

        switchCompatCheckConnection = (SwitchCompat) findViewById(R.id.switchCompatCheckConnection_Id);
        // The listener is attached before checkNetworkType runs, so any change that call makes to
        // the checked state also reaches changeNetworkConnection.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(AccountActivity.this, switchCompatCheckConnection, isChecked);
            }
        });

        MethodSingleton.getInstance().checkNetworkType(AccountActivity.this, switchCompatCheckConnection);

        if (Build.VERSION.SDK_INT >= 21) {
            // Every colour below comes from a preference string parsed by Color.parseColor, with a
            // hard-coded default when the key is absent.
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(AccountActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(AccountActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(AccountActivity.this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            // SRC_ATOP keeps the icon's shape and paints it fully in the preference colour.
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(AccountActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(AccountActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(AccountActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            // The overflow icon is wrapped and mutated before tinting, so the tint applies to this
            // toolbar's copy and not to the drawable state shared with other users of it.
            final Drawable upArrow = toolbar.getOverflowIcon();
            if (upArrow != null) {
                Drawable wrapDrawable = DrawableCompat.wrap(upArrow);
                DrawableCompat.setTint(wrapDrawable.mutate(), Color.parseColor(SharedPreference.getInstance(AccountActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(wrapDrawable);
            }

            // ColorStateList uses the first state set that matches. The first row matches when the
            // switch is not checked and the second when it is, lining up with index 0 and 1 of the
            // colour arrays.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };
            // Both entries read the same key, so the thumb has one colour whether checked or not.
            // The track below works the same way.
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(AccountActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(AccountActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };
            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(AccountActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(AccountActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };

            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(AccountActivity.this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            // The wrapped thumb and track drawables get the tint lists, so the colours follow the
            // switch's checked state.
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result for request REQUEST_LOCATION calls turnOnGps again; other results are
        // ignored.
        if (requestCode == ConstantString.REQUEST_LOCATION) {
            if (resultCode == RESULT_CANCELED) {
                MethodSingleton.getInstance().turnOnGps(AccountActivity.this);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK makes the settings menu the only activity in the task before this
     * one finishes.
     */
    private void backCall() {
        Intent intent = new Intent(AccountActivity.this, SettingMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(AccountActivity.this);
    }

    @Override
    public void onBackPressed() {
        // The super call finishes this activity, then backCall starts the settings menu in a
        // cleared task.
        super.onBackPressed();
        backCall();
    }
}
