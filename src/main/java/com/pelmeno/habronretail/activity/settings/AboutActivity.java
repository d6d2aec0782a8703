/*
 * Shows the app's version name, first turning on GPS if the stored user GPS flag is 1 and warning
 * when there is no connectivity. The system bar colours come from a stored preference. Back
 * navigation finishes this screen and starts the settings menu as the root of a new task.
 */
package com.pelmeno.habronretail.activity.settings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

public class AboutActivity extends AppCompatActivity {
    TextView textViewVersioncode, textViewEventDetails;
    UserInfo userInfo;
    /**
     * GPS flag read from the user-info table: 1 triggers turnOnGps, and any other number or an
     * empty field leaves GPS alone.
     */
    int mGps = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        inIt();
    }

    public void inIt() {
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        // If the stored text is not a number, parseInt throws and the catch logs it, so the
        // version text and colours below are still set up.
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
        textViewVersioncode = (TextView) findViewById(R.id.textViewVersioncode_Id);
        textViewEventDetails = (TextView) findViewById(R.id.textViewEventDetails_Id);
        String versionName = MethodSingleton.getInstance().versionName(this);
        textViewVersioncode.setText(versionName);
        // A missing connection only shows a message; the screen is still built.
        if (!MethodSingleton.getInstance().getConnectivityStatus(this)) {
            MethodSingleton.getInstance().message(AboutActivity.this, getResources().getString(R.string.error_internet_message));
        }
        // The status and navigation bar colour setters need API 21. Both bars read the same
        // preference key and fall back to the same default colour when it is unset.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(AboutActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(AboutActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result for request REQUEST_LOCATION calls turnOnGps again; other results are
        // ignored.
        if (requestCode == ConstantString.REQUEST_LOCATION) {
            if (resultCode == RESULT_CANCELED) {
                MethodSingleton.getInstance().turnOnGps(AboutActivity.this);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * NEW_TASK together with CLEAR_TASK clears the current task, so SettingMenuActivity becomes
     * its only activity and back does not return here.
     */
    private void backCall() {
        Intent intent = new Intent(AboutActivity.this, SettingMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(AboutActivity.this);

    }

    @Override
    public void onBackPressed() {
        // The super call finishes this activity, and backCall then starts the settings menu in a
        // cleared task.
        super.onBackPressed();
        backCall();
    }
}
