/*
 * Shows a list of managers fetched from a web service, with a themed toolbar and a switch for the
 * network connection. On creation, if the device is online, two background tasks run in a chain.
 * The first posts a "ShowListOfGroup" request and fills MGRPNAMELists with group names. Only if it
 * succeeds does the second post a "ListOfManagers" request, building ManagerListModel items into
 * managerListModels. The second task binds both lists to a ManagerListAdapter. Both lists are
 * activity fields written on background threads and read later on the UI thread in onPostExecute,
 * and back navigation always restarts OnlineReportsActivity through callBack.
 */
package com.pelmeno.habronretail.activity.report;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.ManagerListAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ManagerListModel;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WishlistManagerListActivity extends AppCompatActivity {

    RecyclerView recyclerViewManagersList;
    ProgressBar materialProgressBar;
    ManagerListAdapter managerListAdapter;
    /**
     * Group names, one per element of the first response, handed to the adapter alongside the
     * manager models.
     */
    List<String> MGRPNAMELists;
    /**
     * Manager rows appended by GetListManagersAsync; init starts the request chain once per
     * activity creation.
     */
    List<ManagerListModel> managerListModels;
    UserInfo userInfo;
    Toolbar toolbar;
    /**
     * Fallback "viewTab" value that callBack forwards when the launching intent carries no such
     * extra.
     */
    int ViewTab = 1;
    SwitchCompat switchCompatCheckConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_managerlist_wishlist);
        init();
    }


    /**
     * Wires the views in order: toolbar, database-backed UserInfo, RecyclerView, progress bar and
     * switch. It then starts the network chain and finally applies stored colors, so the views
     * must be found before the theming block touches them.
     */
    private void init(){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
        }

        // Both requests read the service base address (WEBSERVICEAT) and the device IMEI through
        // this object.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

        recyclerViewManagersList = findViewById(R.id.recyclerViewManagersList_Id);
        recyclerViewManagersList.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewManagersList.setItemAnimator(new DefaultItemAnimator());
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerViewManagersList.setHasFixedSize(true);
        recyclerViewManagersList.setLayoutManager(linearLayoutManager);

        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);


        MGRPNAMELists = new ArrayList<>();

        managerListModels = new ArrayList<>();

        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(WishlistManagerListActivity.this , switchCompatCheckConnection, isChecked);
            }
        });
        // The listener is already attached here, so any checked-state change this call makes also
        // goes through changeNetworkConnection.
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);

        // Without connectivity no task starts, so the progress bar stays hidden and the list stays
        // empty after the message.
        if (MethodSingleton.getInstance().getConnectivityStatus(this)){
            new GetShowListOfGroupAsync().execute();
        }else {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
        }


        // Window bar colors need API 21, so all theming is skipped below it. Each color is a hex
        // string from SharedPreference with a hard-coded default, and Color.parseColor throws
        // IllegalArgumentException if a stored string is not a valid color.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));

            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            // The navigation icon exists because the up button was enabled above. This works only
            // when getSupportActionBar() returned non-null.
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                // Wrapping and mutating gives this toolbar its own drawable state, so the tint
                // does not leak to other users of the same icon.
                Drawable drawable = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }

            // ColorStateList picks the first matching state set, so unchecked is listed first and
            // checked second. Both thumb entries, and both track entries, read the same key, so
            // the colors do not change with the checked state.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };
            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
            };
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }

    }

    /**
     * super finishes this activity, then callBack starts OnlineReportsActivity as the new task
     * root.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callBack();
    }

    /**
     * First link of the chain: fetches group names and, only on success, launches
     * GetListManagersAsync.
     */
    public class GetShowListOfGroupAsync extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            // Clearing before the request stops a repeated run from appending a second copy of the
            // names.
            if (MGRPNAMELists != null){
                MGRPNAMELists.clear();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {

            HttpURLConnection conn = null;
            try {
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setDoOutput(true);
                conn.setDoInput(true);

                // Builds the body {DoWhat:ShowListOfGroup, Details:[{IMEI:value}]} by string
                // concatenation, passing each key and value through convert. Parsing it into
                // JSONObject throws on malformed text, which is caught below as "Error".
                StringBuilder json = new StringBuilder().append("{").append((MethodSingleton.getInstance().convert("DoWhat") + ":" + MethodSingleton.getInstance().convert("ShowListOfGroup")))
                        .append("," + (MethodSingleton.getInstance().convert("Details") + ":["))
                        .append("{").append((MethodSingleton.getInstance().convert(UserInfo.IMEI) + ":" + MethodSingleton.getInstance().convert(userInfo.selectOneField(UserInfo.IMEI)))).append("}")
                        .append("]").append("}");

                JSONObject jsonParam = new JSONObject(String.valueOf(json));
                Log.i("JSON", jsonParam.toString());

                // DataOutputStream.writeBytes writes only the low byte of each char, so the body
                // goes out one byte per character.
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(jsonParam.toString());
                os.flush();
                os.close();

                Log.i("STATUS", String.valueOf(conn.getResponseCode()));
                Log.i("MSG" , conn.getResponseMessage());

                // For HTTP error statuses getInputStream throws IOException, which lands in the
                // catch and yields "Error".
                InputStream input = new BufferedInputStream(conn.getInputStream());
                String string = MethodSingleton.getInstance().convertStreamToString(input);

                JSONArray jsonArray = new JSONArray(string);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json_data = jsonArray.getJSONObject(i);
                    // isNull is true for a missing key as well as for JSON null, so every array
                    // element adds exactly one entry. For example, [{"MGRPNAME":"A"},{}] gives
                    // ["A",""], keeping positions aligned with the response.
                    MGRPNAMELists.add(!json_data.isNull("MGRPNAME".toUpperCase()) ? json_data.getString("MGRPNAME".toUpperCase()) : "");
                }

                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Names parsed before the exception stay in MGRPNAMELists, but the chain stops and
                // only the error message is shown.
                return "Error";
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // "Success" is returned only when the request and parsing completed, so the manager
            // request follows only with the full list of group names.
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Sequencing here guarantees MGRPNAMELists is fully populated before the manager
            // request starts.
            if(result.equals("Success")){
                new GetListManagersAsync().execute();
            } else {
                MethodSingleton.getInstance().message(WishlistManagerListActivity.this, getResources().getString(R.string.error_in_sql_server_retrieving_data));
            }
        }
    }

    /**
     * Second link of the chain: fetches the managers and binds the adapter on the UI thread.
     */
    public class GetListManagersAsync extends AsyncTask<Void, Void, String>{

        int ISBOSS = 1;

        @Override
        protected void onPreExecute() {
            // The progress bar is visible only during this second request, not during the
            // group-name fetch.
            materialProgressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            HttpURLConnection conn = null;
            try {

                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setDoOutput(true);
                conn.setDoInput(true);

                // Same body shape and endpoint as the first request, with "ListOfManagers" as the
                // DoWhat value.
                StringBuilder json = new StringBuilder().append("{").append((MethodSingleton.getInstance().convert("DoWhat") + ":" + MethodSingleton.getInstance().convert("ListOfManagers")))
                        .append("," + (MethodSingleton.getInstance().convert("Details") + ":["))
                        .append("{").append((MethodSingleton.getInstance().convert(UserInfo.IMEI) + ":" + MethodSingleton.getInstance().convert(userInfo.selectOneField(UserInfo.IMEI)))).append("}")
                        .append("]").append("}");

                JSONObject jsonParam = new JSONObject(String.valueOf(json));
                Log.i("JSON", jsonParam.toString());

                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(jsonParam.toString());
                os.flush();
                os.close();

                Log.i("STATUS", String.valueOf(conn.getResponseCode()));
                Log.i("MSG" , conn.getResponseMessage());

                InputStream input = new BufferedInputStream(conn.getInputStream());
                String string = MethodSingleton.getInstance().convertStreamToString(input);

                JSONArray jsonArray = new JSONArray(string);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json_data = jsonArray.getJSONObject(i);
                    ManagerListModel managerListModel = new ManagerListModel();
                    // Missing or null DI and R become null here, whereas missing group names
                    // become "". Adapter code reading these fields must allow null.
                    managerListModel.setDI(!json_data.isNull("DI".toUpperCase()) ? json_data.getString("DI".toUpperCase()) : null);
                    managerListModel.setR(!json_data.isNull("R".toUpperCase()) ? json_data.getString("R".toUpperCase()) : null);
                    managerListModels.add(managerListModel);
                }

                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // "Success" is returned only when the request and parsing completed.
            return "Success";

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Hidden on both outcomes, so a failed request never leaves the spinner running.
            materialProgressBar.setVisibility(View.GONE);
            if(result.equals("Success")){
                // An empty but valid response sets no adapter and shows no message, leaving the
                // list blank.
                if(managerListModels.size() > 0){
                    // The adapter receives both lists; group names are passed as collected,
                    // independent of how many manager rows arrived.
                    managerListAdapter = new ManagerListAdapter(WishlistManagerListActivity.this, managerListModels , MGRPNAMELists);
                    recyclerViewManagersList.setAdapter(managerListAdapter);
                }
            } else {
                MethodSingleton.getInstance().message(WishlistManagerListActivity.this, getResources().getString(R.string.error_in_sql_server_retrieving_data));
            }
        }
    }


    /**
     * NEW_TASK together with CLEAR_TASK empties the back stack, so OnlineReportsActivity becomes
     * the only activity. The incoming "viewTab" is passed on, defaulting to ViewTab (1). The back
     * animation runs after finish so it applies to this exit.
     */
    public void callBack(){
        Intent intent = new Intent(this, OnlineReportsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }


}
