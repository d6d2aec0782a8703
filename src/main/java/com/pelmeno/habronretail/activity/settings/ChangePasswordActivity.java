/*
 * Lets a signed-in user change their password: it checks the typed old and new passwords against
 * the locally stored user record, runs the update on a remote SQL Server in a background task, and
 * on success writes the new password into the local user table and sends the user to the login
 * screen. onCreate calls inIt, which binds the views, builds the UserInfo database object, sets up
 * the network-type switch and an optional GPS prompt, and colours the bars, button, progress bar
 * and switch from values kept in shared preferences. A click on the update button runs onClick's
 * chain of checks, which starts UpdatePasswordAsyncTask; its onPostExecute decides the outcome.
 */
package com.pelmeno.habronretail.activity.settings;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.LoginActivity;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {
    SwitchCompat switchCompatCheckConnection;
    Button buttonUpdatePassword;
    EditText editTextOldPassword,editTextNewPassword;
    ProgressBar materialProgressBar;
    UserInfo userInfo;
    /**
     * Set to 1 when the stored GPS field says so, and then the GPS prompt is shown on start; it
     * stays 0 when the field is empty, or when its text cannot be parsed, because the parse
     * exception is caught below.
     */
    int mGps = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // This replaces the uncaught-exception handler for every thread in the process, not only
        // this screen, and it is set again each time the screen is created.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        inIt();
    }

    //initialization
    public void inIt(){
        // CUSTOMER_CODE is a shared static, refreshed from preferences each time; it becomes null
        // if nothing was stored, which onClick later turns into the "try again later" message.
        ConstantString.CUSTOMER_CODE= SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("customerSharePref", null);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.action_change_password);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar's up arrow goes through backCall, so it leads to the same settings
            // screen as the back button.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backCall();
                }
            });
        }

        switchCompatCheckConnection=(SwitchCompat)findViewById(R.id.switchCompatCheckConnection_Id);
        buttonUpdatePassword=(Button)findViewById(R.id.buttonUpdatePassword_Id);
        editTextOldPassword=(EditText)findViewById(R.id.editTextOldPassword_Id);
        editTextNewPassword=(EditText)findViewById(R.id.editTextNewPassword_Id);
        materialProgressBar=(ProgressBar)findViewById(R.id.progressBarRefreshData_Id);
        buttonUpdatePassword.setOnClickListener(this);

        //Database helper class object
        userInfo=new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

        //Check Connection compatible
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(ChangePasswordActivity.this,switchCompatCheckConnection,isChecked);
            }
        });

        // Runs after the listener is attached, so if this call changes the switch's checked state,
        // the listener above fires as well.
        MethodSingleton.getInstance().checkNetworkType(this,switchCompatCheckConnection);
        try {
            // Each selectOneField call is a separate read of the local table; the value is fetched
            // twice here.
            if(!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))){
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            }else{
                mGps=0;
            }
            //check gps status
            if(mGps==1){
                MethodSingleton.getInstance().turnOnGps(ChangePasswordActivity.this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Theming is applied only on API 21 and above; older devices keep the colours from the
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Color.parseColor throws IllegalArgumentException for a stored value it cannot read,
            // and nothing in inIt catches it at this point.
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(),"#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(),"#EEBEFA")));

            //Color set to ToolBar
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(),"#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(),"#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR","#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR","#EEBEFA")));

            GradientDrawable gradientDrawable=new GradientDrawable();
            gradientDrawable.setCornerRadius(10);
            // Reads the same ICONCOLOR key as the navigation icon, but with a different default,
            // so with nothing stored the button takes "#d83bff", the toolbar's default, not
            // "#59dbff".
            gradientDrawable.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR",
                    "#d83bff")));

            //Update password Button Color
            buttonUpdatePassword.setBackground(gradientDrawable);
            // MULTIPLY blends the stored toolbar colour with the spinner's own colour rather than
            // replacing it.
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR","#d83bff")), PorterDuff.Mode.MULTIPLY);

            //Color set to Overflow Menu(3dot)
            final Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                // Wrapping and mutating gives this icon its own drawable state, so the tint does
                // not spread to other users of the same resource.
                final Drawable wrapDrawable = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(wrapDrawable.mutate(),
                        Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(),"#59dbff")));
                toolbar.setOverflowIcon(wrapDrawable);
            }

            // Each row's index must match the index in the colour arrays below: unchecked is entry
            // 0 and checked is entry 1. Both entries use the same stored colour, so the switch
            // looks the same in either state.
            final int[][] states = {
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };
            //SwitchCompat Thumb Color
            final int[] thumbColor = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),
                            "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),
                            "#111111"))
            };
            //SwitchCompat Track Color
            final int[] trackColor = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),
                            "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),
                            "#ffffff"))
            };

            //SwitchCompat Text Color
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTextColor".toUpperCase(),"#EEBEFA")));

            // SwitchCompat Thumb Color set
            DrawableCompat.setTintList(
                    DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()),
                    new ColorStateList(states, thumbColor)
            );
            // SwitchCompat Track Color set
            DrawableCompat.setTintList(
                    DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()),
                    new ColorStateList(states, trackColor)
            );
        }
    }

    //Gps Status if user open gps in setting activity it will return there
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled location request is handled, and it shows the GPS prompt again, so
        // dismissing it brings it back; every other result code is ignored.
        if (requestCode == ConstantString.REQUEST_LOCATION) {
            switch (resultCode) {
                case RESULT_CANCELED:
                    MethodSingleton.getInstance().turnOnGps(ChangePasswordActivity.this);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //Manually set Back pressed to open new activity
    @Override
    public void onBackPressed() {
        // backCall has already finished the activity and started the settings screen;
        // super.onBackPressed then acts on an activity that is already finishing.
        backCall();
        super.onBackPressed();
    }

    //Going to Setting Activity after pressing back button
    public void backCall(){
        Intent intent = new Intent(ChangePasswordActivity.this,SettingMenuActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so the settings screen becomes the only
        // activity and back from there does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(ChangePasswordActivity.this);
    }

    @Override
    public void onClick(View v) {
        // The checks run in a fixed order and the first failure shows its own message: both fields
        // filled, a stored password exists, old matches stored, new differs from stored, a
        // customer code is known, the device is online. For example, stored "abc", old "abc", new
        // "abc" passes the match check and stops at the same-password message.
        if(v.getId()==R.id.buttonUpdatePassword_Id){
           try {
               // Both texts are trimmed before the check, so a field holding only spaces counts as
               // empty, and the trimmed forms are the ones compared and sent.
               if(!editTextOldPassword.getText().toString().trim().isEmpty() && !editTextNewPassword.getText().toString().trim().isEmpty()){
                   if(TextUtils.isEmpty(userInfo.selectOneField(UserInfo.USER_PASSWARD))){
                       MethodSingleton.getInstance().messageLong(ChangePasswordActivity.this,
                               getResources().getString(R.string.try_again_later));
                   }else {
                       if(!userInfo.selectOneField(UserInfo.USER_PASSWARD).equals(editTextOldPassword.getText().toString().trim())){
                           MethodSingleton.getInstance().messageLong(ChangePasswordActivity.this,
                                   getResources().getString(R.string.error_old_password));
                       }else {
                           // Compares the trimmed new password with the stored password field; a
                           // match means the user typed their current password again.
                           if(userInfo.isExistField(UserInfo.USER_PASSWARD,editTextNewPassword.getText().toString().trim())){
                               MethodSingleton.getInstance().messageLong(ChangePasswordActivity.this,
                                       getResources().getString(R.string.error_old_new_password_same));
                           }else {
                               if(TextUtils.isEmpty(ConstantString.CUSTOMER_CODE)){
                                   MethodSingleton.getInstance().messageLong(ChangePasswordActivity.this,
                                           getResources().getString(R.string.try_again_later));
                               }else {
                                   if(MethodSingleton.getInstance().getConnectivityStatus(ChangePasswordActivity.this)){
                                       //call password change in cd
                                       new UpdatePasswordAsyncTask(editTextNewPassword.getText().toString().trim(), ConstantString.CUSTOMER_CODE).execute();
                                   }else {
                                       MethodSingleton.getInstance().messageLong(ChangePasswordActivity.this,
                                               getResources().getString(R.string.error_internet_message));
                                   }
                               }
                           }
                       }
                   }
               }else {
                   MethodSingleton.getInstance().messageLong(ChangePasswordActivity.this,
                           getResources().getString(R.string.error_old_new_password_empty));
               }
           }catch (Exception e){
               e.printStackTrace();
               // Any exception from the local reads or the checks lands here and shows the generic
               // "try again later" message.
               MethodSingleton.getInstance().messageLong(ChangePasswordActivity.this,
                       getResources().getString(R.string.try_again_later));
           }
        }
    }


    /**
     * The generic parameters are not used for input; the single result string doubles as the
     * status, and onPostExecute compares it against the success text.
     */
    private class UpdatePasswordAsyncTask extends AsyncTask<String,String,String> {
        String result=null;
        Connection connectionClassGd=null;
        PreparedStatement preparedStatement=null;
        String query=null,mPassword=null,mClc=null;

        UpdatePasswordAsyncTask(String password,String clc){
            this.mPassword=password;
            this.mClc=clc;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // A null connection skips the update and returns the SQL-server error text instead
                // of throwing.
                connectionClassGd= ConnectionClassGd.CONN();
                if(connectionClassGd==null){
                    result=getResources().getString(R.string.error_in_sql_server);
                }else {
                    // The IMEI is read from the local table on the background thread and goes with
                    // the new password and customer code into the query text that SqlServerQuery
                    // builds.
                    query=SqlServerQuery.updatePasswordInCd(mPassword,userInfo.selectOneField(UserInfo.IMEI),mClc);
                    preparedStatement = connectionClassGd.prepareStatement(query);
                    // The affected-row count is only logged; the result becomes the success text
                    // whatever that count is.
                    Log.e("updatePassword: ", String.valueOf(preparedStatement.executeUpdate()));
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            }catch (Exception ex){
                ex.printStackTrace();
                result= getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }finally {
                try {
                    // The finally block runs on every path, including when CONN returned null, so
                    // the statement and connection may both be null when passed here.
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connectionClassGd);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Success is detected by string equality with the resource text; any other returned
            // string is an error message shown as is.
            if(s.equals(getResources().getString(R.string.error_in_sql_server_success))){
                materialProgressBar.setVisibility(View.GONE);
                try {
                    // The local row is found with the customer code read fresh from preferences,
                    // not with CONSTANT CUSTOMER_CODE, and its password field is set to the same
                    // trimmed value sent to the server.
                    UserInfoDbHelper.getInstance(ChangePasswordActivity.this)
                            .UpdateIpInUserInfo("User_info",UserInfo.DATABASE_NAME,
                                    SharedPreference.getInstance(ChangePasswordActivity.this).getString("customerSharePref",null),
                                    UserInfo.USER_PASSWARD,mPassword);
                    MethodSingleton.getInstance().messageLong(ChangePasswordActivity.this,
                            getResources().getString(R.string.success_message_password_update));
                    //Open Login screen
                    Intent intent = new Intent(ChangePasswordActivity.this,LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    MethodSingleton.getInstance().activityBackAnimation(ChangePasswordActivity.this);
                } catch (DAOException e) {
                    e.printStackTrace();
                    MethodSingleton.getInstance().messageLong(ChangePasswordActivity.this,
                            getResources().getString(R.string.try_again_later));
                }
            }else {
                materialProgressBar.setVisibility(View.GONE);
                // Shows the error text chosen in doInBackground: the SQL-server connection error
                // or the retrieving-data error.
                MethodSingleton.getInstance().message(ChangePasswordActivity.this,s);
            }
        }
    }
}
