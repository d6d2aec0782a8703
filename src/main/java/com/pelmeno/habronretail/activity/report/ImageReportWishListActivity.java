/*
 * Shows a manager's wishlist image report. On creation it reads the manager and filter values from
 * the launching intent. If the device is connected, it starts a background task that POSTs them as
 * JSON to the web service address stored in the local user table. The task fills the shared model
 * list from the returned JSON array, and onPostExecute hands that list to a new adapter. The
 * screen also applies saved theme colors and an online/offline switch, and both the back arrow and
 * the menu item return to the wishlist manager list.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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
import com.pelmeno.habronretail.adapter.adapterreports.ImageReportWishListAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ImageReportModel;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageReportWishListActivity extends AppCompatActivity {

    /**
     * Toggles online/offline mode; its thumb and track colors are themed at the end of init.
     */
    SwitchCompat switchCompatCheckConnection;

    //Create Class Object
    Toolbar toolbar;

    /**
     * Made visible when a load starts and hidden again when it finishes, whatever the outcome.
     */
    ProgressBar materialProgressBar;

    /**
     * Only gets an adapter after a load that succeeds with at least one row.
     */
    RecyclerView recyclerViewWishlistReport;

    //Create List
    List<ImageReportModel> imageReportModels;

    //Create Adapter Object
    ImageReportWishListAdapter imageReportWishListAdapter;

    //Create DataBase's Class Object
    UserInfo userInfo;

    //get Value from Bundle
    String  tagValue=null,
            MgrpName=null,
            ManagerImeino=null,
            ManagerName=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_report_wishlist);
        // Must follow setContentView, because every findViewById in init needs the inflated
        // layout.
        init();
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null; the back arrow and its click handler are only set
        // up when an action bar exists, and the handler goes through callBack rather than default
        // up navigation.
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack();
                }
            });
        }

        //Initialize database
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

        //Initialize Progressbar
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);

        //Initialize List
        imageReportModels = new ArrayList<>();

        //SwitchCompat to Change Online/Offline Connection
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        // Registered before checkNetworkType runs, so from then on every change of the switch's
        // checked state is passed to changeNetworkConnection along with the new state.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //Call Change Network Connection method
                MethodSingleton.getInstance().changeNetworkConnection(ImageReportWishListActivity.this,switchCompatCheckConnection,b);
            }
        });

        //Check Online/Offline status
        //Initially when 'Start Activity then check the network connection status'
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);

        //Initialize Recyclerview
        recyclerViewWishlistReport = findViewById(R.id.recyclerViewWishlistReport_Id);
        // Lets the list take part in nested scrolling with a scrolling parent in the layout.
        recyclerViewWishlistReport.setNestedScrollingEnabled(true);

        //Setting RecyclerView Layout Manager
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        //Setting RecyclerView Animator, Fixed Size and Layout Manager
        recyclerViewWishlistReport.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip re-measuring itself.
        recyclerViewWishlistReport.setHasFixedSize(true);
        recyclerViewWishlistReport.setLayoutManager(linearLayoutManager);

        // Extras are read only when present. Otherwise all four values stay null, and the request
        // then sends Tag and MgrpName as JSON null.
        if (getIntent().getExtras()!=null){
            tagValue=getIntent().getStringExtra("tagValue");
            MgrpName=getIntent().getStringExtra("MgrpName");
            ManagerImeino=getIntent().getStringExtra("ManagerImeino");
            ManagerName=getIntent().getStringExtra("ManagerName");
        }

        //Call Server To GetImageReport Wishlist
        if (MethodSingleton.getInstance().getConnectivityStatus(this)){
            // A fresh task object is created for each load because an AsyncTask can run only once;
            // its constructor empties the shared list before execution.
            new GetImageReportWishlistAsync().execute();
        }else {
            //If Internet not Present then Show Message
            MethodSingleton.getInstance().message(this,getResources().getString(R.string.error_internet_message));
        }

        //Custom theme Change
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Screen Status Bar Color
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR","#EEBEFA")));
            //Below Navigation Bar Color
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR","#d83bff")));

            //Toolbar Background Color
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR","#d83bff")));
            //Toolbar Navigation Icon
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            //Toolbar Title / Sub Title Color
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR","#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR","#EEBEFA")));

            //Progressbar Color
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR","#d83bff")), PorterDuff.Mode.MULTIPLY);

            //Toolbar OverFlow menu Color
            Drawable overflue = toolbar.getOverflowIcon();
            // getOverflowIcon may return null. The icon is wrapped and mutated before tinting so
            // the tint applies to this drawable instance and not to one shared with other users of
            // the same resource.
            if (overflue != null) {
                overflue = DrawableCompat.wrap(overflue);
                DrawableCompat.setTint(overflue.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(overflue);
            }

            // Get Online/Offline Icon color
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };

            // Both entries read the same stored color, so the thumb looks the same whether checked
            // or not. Index 0 pairs with the unchecked state and index 1 with checked, matching
            // the order of states.
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),"#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),"#111111"))

            };

            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),"#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),"#ffffff"))
            };

            //Set Online/Offline Button Track/Thumb Color
            Drawable thumbDrawable = DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable());
            DrawableCompat.setTintList(thumbDrawable, new ColorStateList(states, thumbColors));

            Drawable trackDrawable = DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable());
            DrawableCompat.setTintList(trackDrawable, new ColorStateList(states, trackColors));

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.show_manager_list, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Like callBack, this clears the task and starts WishlistManagerListActivity, but it plays
        // the open animation instead of the back animation.
        if (menuItem.getItemId()==R.id.action_show_manager){
            //Call BAck Activity method
            MethodSingleton.getInstance().callBackActivity(this, String.valueOf(ImageReportWishListActivity.class));
            Intent intent = new Intent(this, WishlistManagerListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            //Activity Open Animation
            MethodSingleton.getInstance().activityOpenAnimation(this);
        }

        // Every path ends here, so the superclass result is what the menu system receives, even
        // after the manager item was handled and the activity finished.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and callBack then starts the manager list in a
        // cleared task.
        super.onBackPressed();
        callBack();
    }

    public void callBack(){
        Intent intent = new Intent(this, WishlistManagerListActivity.class);
        // Together these flags remove every activity in the current task before the manager list
        // starts, so it becomes the only screen in the task; finish() then ends this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

        //Activity Back Animation
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    /**
     * Loads the report off the main thread. doInBackground appends to the activity's
     * imageReportModels list, and onPostExecute reads that list back on the main thread.
     */
    public class GetImageReportWishlistAsync extends AsyncTask<Void,Void,String>{

        String MGrpName=null,
                SGrpName=null,
                IName=null,
                VmName=null;

        /**
         * Runs on the thread that creates the task, before execute, so earlier report rows are
         * gone before the background load appends new ones.
         */
        GetImageReportWishlistAsync(){
            if (imageReportModels!=null){
                imageReportModels.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {

            HttpURLConnection httpURLConnection = null;
            try {

                //Web Service's URL
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT)+"/api/values");

                Log.i("JSON url",url.toString());
                //Create Connection
                httpURLConnection = (HttpURLConnection)url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("Content-Type","application/json;charset=UTF-8");
                httpURLConnection.setRequestProperty("Accept","application/json");
                // Output must be enabled before the request body can be written to the connection.
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);

                //Create JSON Object to Server
                StringBuilder builder = new StringBuilder();
                // The body is built as text in the shape { DoWhat: ShowMyWishlist, Details: [ {
                // IMEI, FULL_NAME, TAG, MGRPNAME } ] }, with every key and value passed through
                // convert.
                builder.append("{");
                builder.append(MethodSingleton.getInstance().convert("DoWhat")
                        + ":" +
                        MethodSingleton.getInstance().convert("ShowMyWishlist"));
                builder.append("," + MethodSingleton.getInstance().convert("Details") + ":[");
                builder.append("{");
                builder.append(MethodSingleton.getInstance().convert(UserInfo.IMEI.toUpperCase())
                        + ":" +
                        MethodSingleton.getInstance().convert(ManagerImeino));
                builder.append("," + MethodSingleton.getInstance().convert("FULL_NAME".toUpperCase())
                        + ":" +
                        MethodSingleton.getInstance().convert(ManagerName));


                if (!TextUtils.isEmpty(tagValue)){
                    builder.append("," + MethodSingleton.getInstance().convert("Tag".toUpperCase())
                            + ":" +
                            MethodSingleton.getInstance().convert(tagValue));
                }else {
                    // Concatenating null adds the literal text null, which the JSONObject parse
                    // below reads as JSON null, so the TAG key is still sent.
                    builder.append("," + MethodSingleton.getInstance().convert("Tag".toUpperCase())
                            + ":" + null);
                }

                if (!TextUtils.isEmpty(MgrpName)){
                    builder.append("," + MethodSingleton.getInstance().convert("MgrpName".toUpperCase())
                            + ":" +
                            MethodSingleton.getInstance().convert(MgrpName));
                }else {
                    builder.append("," + MethodSingleton.getInstance().convert("MgrpName".toUpperCase())
                            + ":" + null);
                }


                builder.append("}").append("]").append("}");
                // Parsing the hand-built text checks that it is well-formed JSON and produces the
                // string that is sent. A syntax error throws JSONException and the task returns
                // Error.
                JSONObject jsonObject = new JSONObject(String.valueOf(builder));
                Log.i("JSON", jsonObject.toString());

                DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                // writeBytes keeps only the low eight bits of each char, so only characters up to
                // U+00FF are sent unchanged.
                dataOutputStream.writeBytes(jsonObject.toString());
                dataOutputStream.flush();
                dataOutputStream.close();

                // The body is written and the stream closed before getResponseCode, because
                // reading the status completes the request.
                Log.i("STATUS", String.valueOf(httpURLConnection.getResponseCode()));
                Log.i("MSG" , httpURLConnection.getResponseMessage());

                //Create an InputStream
                BufferedInputStream inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                String result = MethodSingleton.getInstance().convertStreamToString(inputStream);
                inputStream.close();

                // The response must be a top-level JSON array; an object or an empty body throws.
                // An empty array gives Success with no rows.
                JSONArray jsonArray = new JSONArray(result);
                for (int i= 0 ; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ImageReportModel imageReportModel = new ImageReportModel();

                    // Each field is copied when its key is present and not JSON null; otherwise it
                    // is set to a null reference.
                    imageReportModel.setITEMNAME(!jsonObject1.isNull("INAME".toUpperCase()) ? jsonObject1.getString("INAME".toUpperCase()) : null);
                    imageReportModel.setARTICLENO(!jsonObject1.isNull("ARTICLE".toUpperCase()) ? jsonObject1.getString("ARTICLE".toUpperCase()) : null);
                    imageReportModel.setBRAND(!jsonObject1.isNull("BRAND".toUpperCase()) ? jsonObject1.getString("BRAND".toUpperCase()) : null);
                    imageReportModel.setTYPE(!jsonObject1.isNull("TYPENAME".toUpperCase()) ? jsonObject1.getString("TYPENAME".toUpperCase()) : null);
                    imageReportModel.setSTYLE(!jsonObject1.isNull("STYLENAME".toUpperCase()) ? jsonObject1.getString("STYLENAME".toUpperCase()) : null);
                    imageReportModel.setMAJORGROUP(!jsonObject1.isNull("MAJORGROUP".toUpperCase()) ? jsonObject1.getString("MAJORGROUP".toUpperCase()) : null);
                    imageReportModel.setSUBGROUP(!jsonObject1.isNull("SUBGROUP".toUpperCase()) ? jsonObject1.getString("SUBGROUP".toUpperCase()) : null);
                    // Fields wrapped in String.valueOf get the text "null" instead of a null
                    // reference when the key is missing or null, because a String argument selects
                    // valueOf(Object).
                    imageReportModel.setFROMMRP(String.valueOf(!jsonObject1.isNull("MRPFROM".toUpperCase()) ? jsonObject1.getString("MRPFROM".toUpperCase()) : null));
                    imageReportModel.setTOMRP(String.valueOf(!jsonObject1.isNull("MRPTO".toUpperCase()) ? jsonObject1.getString("MRPTO".toUpperCase()) : null));
                    imageReportModel.setFSIZE(String.valueOf(!jsonObject1.isNull("FSIZE".toUpperCase()) ? jsonObject1.getString("FSIZE".toUpperCase()) : null));
                    imageReportModel.setTSIZE(String.valueOf(!jsonObject1.isNull("TSIZE".toUpperCase()) ? jsonObject1.getString("TSIZE".toUpperCase()) : null));
                    imageReportModel.setFROM_PURRATE(String.valueOf(!jsonObject1.isNull("PRATEFROM".toUpperCase()) ? jsonObject1.getString("PRATEFROM".toUpperCase()) : null));
                    imageReportModel.setTO_PURRATE(String.valueOf(!jsonObject1.isNull("PRATETO".toUpperCase()) ? jsonObject1.getString("PRATETO".toUpperCase()) : null));
                    imageReportModel.setUUID(!jsonObject1.isNull("IMGURL".toUpperCase()) ? jsonObject1.getString("IMGURL".toUpperCase()) : null);
                    imageReportModel.setPARTY(!jsonObject1.isNull("VENDOR".toUpperCase()) ? jsonObject1.getString("VENDOR".toUpperCase()) : null);
                    imageReportModel.setWISH_STAT(String.valueOf(!jsonObject1.isNull("STAT".toUpperCase()) ? jsonObject1.getString("STAT".toUpperCase()) : null));
                    imageReportModel.setENTRYNO(!jsonObject1.isNull("ENTRYNO".toUpperCase()) ? jsonObject1.getString("ENTRYNO".toUpperCase()) : null);
                    // Each slash becomes a dash, so a date sent as "a/b/c" is stored as "a-b-c".
                    imageReportModel.setPARTY_BILLDATE(!jsonObject1.isNull("PDATE".toUpperCase()) ? jsonObject1.getString("PDATE".toUpperCase()).replaceAll("/","-") : null);
                    imageReportModel.setPURDATE(!jsonObject1.isNull("TRDT".toUpperCase()) ? jsonObject1.getString("TRDT".toUpperCase()).replaceAll("/","-") : null);
                    imageReportModel.setPURCHASEDQTY(String.valueOf(!jsonObject1.isNull("PURQTY".toUpperCase()) ? jsonObject1.getString("PURQTY".toUpperCase()) : null));
                    imageReportModel.setSOLDQTY(String.valueOf(!jsonObject1.isNull("SOLDQTY".toUpperCase()) ? jsonObject1.getString("SOLDQTY".toUpperCase()) : null));
                    imageReportModel.setSELECTEDBY(String.valueOf(!jsonObject1.isNull("USERNAME".toUpperCase()) ? jsonObject1.getString("USERNAME".toUpperCase()) : null));
                    imageReportModel.setPERCENTAGESOLD(String.valueOf(!jsonObject1.isNull("SOLDPER".toUpperCase()) ? jsonObject1.getString("SOLDPER".toUpperCase()) : null));
                    imageReportModel.setPARTYBILLNO(String.valueOf(!jsonObject1.isNull("PBNO".toUpperCase()) ? jsonObject1.getString("PBNO".toUpperCase()) : null));
                    imageReportModel.setSENDTOMOBILENO(String.valueOf(!jsonObject1.isNull("SENDTOMOBILENO".toUpperCase()) ? jsonObject1.getString("SENDTOMOBILENO".toUpperCase()) : null));
                    imageReportModel.setAGE(String.valueOf(!jsonObject1.isNull("AGE".toUpperCase()) ? jsonObject1.getString("AGE".toUpperCase()) : null));

                    // Rows are appended in the order the server returns them.
                    imageReportModels.add(imageReportModel);
                }
                //Close The Connection
                httpURLConnection.disconnect();

            }catch (Exception e){
                e.printStackTrace();
                // Clearing here removes any rows parsed before the failure, so an error does not
                // leave a partial list behind.
                imageReportModels.clear();
                return "Error";
            }finally {
                if (httpURLConnection != null) {
                    // Runs on both the success and error paths; on success the connection was
                    // already disconnected once just above.
                    httpURLConnection.disconnect();
                }
            }

            // The result is "Success" only when the try block completed. Whether anything is
            // shown then depends only on the list size.
            return "Success";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            materialProgressBar.setVisibility(View.GONE);

            // On Success with zero rows, no adapter is set and no message is shown, so the list
            // keeps any adapter it already had.
            if (s.equals("Success")){
                if (imageReportModels.size()>0){

                    //Set ImageReport Data In Adapter
                    imageReportWishListAdapter = new ImageReportWishListAdapter(ImageReportWishListActivity.this,imageReportModels,ManagerImeino,ManagerName);
                    recyclerViewWishlistReport.setAdapter(imageReportWishListAdapter);

                }
            }else {
                MethodSingleton.getInstance().message(ImageReportWishListActivity.this,"Unable to load the report");
            }
        }
    }

}
