/*
 * Shows the subgroups of one major group. It reads the group's code and name from the launching
 * intent, shows the name in a header, and downloads the subgroup list as JSON on a background
 * task. init finds the views and creates the list before the download starts, because the task's
 * callbacks use the progress bar and the list. onPreExecute shows the progress bar and clears the
 * list, doInBackground fills the list from the response, and onPostExecute hides the bar and binds
 * an adapter only when the list has entries.
 */
package com.pelmeno.habronretail.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.SubGroupOfMajorGroupAdapter;
import com.pelmeno.habronretail.db.models.SubGroupOfMajorGroupModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.HttpHandler;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MyBackgroundTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubGroupOfMajorGroupActivity extends AppCompatActivity
{
    Toolbar toolbar;

    ProgressBar progressBarProductLoading;

    RecyclerView recyclerViewCallSubGroupOfMajorGroup;
    //List
    List<SubGroupOfMajorGroupModel> subGroupOfMajorGroupModels;
    //Adapter
    SubGroupOfMajorGroupAdapter subGroupOfMajorGroupAdapter;
    /**
     * Code and name of the major group, taken from the intent extras; both are also passed on to
     * the adapter when it is built.
     */
    String MajorGroupCode;
    String MajorGroupName;
    TextView textViewMajorGroupName;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subgroup_of_majorgroup);

        // This call replaces every system UI flag with the light status bar flag alone, which asks
        // for dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        init();
    }

    /**
     * Order matters here: the list and the views must exist before GetCallSubGroupOfMajorGroup
     * runs, since the task's callbacks use them.
     */
    public void init()
    {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar = findViewById(R.id.toolbar));
        // The navigation arrow only gets a listener when an action bar exists; tapping it behaves
        // like the back button, returning to the previous screen.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener()
                                                 {
                                                     @Override
                                                     public void onClick(View v)
                                                     {
                                                         onBackPressed();
                                                     }
                                                 }
            );
        }

        //initialise list
        subGroupOfMajorGroupModels = new ArrayList<>();

        progressBarProductLoading = findViewById(R.id.progressBarProductLoading_Id);
        textViewMajorGroupName = findViewById(R.id.textViewMajorGroupName_Id);

        recyclerViewCallSubGroupOfMajorGroup = findViewById(R.id.recyclerViewCallSubGroupOfMajorGroup_Id);

        //Recycle View
        final LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewCallSubGroupOfMajorGroup.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCallSubGroupOfMajorGroup.setNestedScrollingEnabled(false);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // remeasuring itself.
        recyclerViewCallSubGroupOfMajorGroup.setHasFixedSize(true);
        recyclerViewCallSubGroupOfMajorGroup.setLayoutManager(manager);

        // getStringExtra returns null when an extra is absent; a null code would be appended to
        // the request URL as the text "null".
        MajorGroupCode = getIntent().getStringExtra("MajorGroupCode");
        MajorGroupName = getIntent().getStringExtra("MajorGroupName");
        textViewMajorGroupName.setText(MajorGroupName);

        GetCallSubGroupOfMajorGroup(MajorGroupCode);

        //for font
        Typeface typefaceTextViewMgName = Typeface.
                createFromAsset(getAssets(), "FutuBk.ttf");
        textViewMajorGroupName.setTypeface(typefaceTextViewMgName, Typeface.BOLD);
    }

    //===========================Start GetCallSubGroupOfMajorGroup==============================>/

    private void GetCallSubGroupOfMajorGroup(final String MajorGroupCode)
    {
        new MyBackgroundTask(this)
        {
            // State of the anonymous task: url is built in the background and cleared afterwards,
            // and loadFailed carries the outcome from doInBackground to onPostExecute.
            String url = null;
            String mMajorGroupCode = null;
            boolean loadFailed = false;

            @Override
            public void onPreExecute()
            {
                // The visibility change is posted to the UI thread, so it runs there whichever
                // thread calls onPreExecute.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        //show progressbar
                        progressBarProductLoading.setVisibility(View.VISIBLE);
                    }
                });
                mMajorGroupCode = MajorGroupCode;

                // Clearing drops entries from any earlier load, so a repeated fetch does not
                // append to old results.
                if (subGroupOfMajorGroupModels != null)
                    subGroupOfMajorGroupModels.clear();
            }

            @Override
            public String doInBackground()
            {
                try
                {
                    // Creating service handler class instance
                    HttpHandler sh = new HttpHandler();

                    // Making a request to url and getting response
                    url = "http://" + ConstantString.SUB_GROUP_API_HOST + "/api/values?id=CallSubGroupOfMajorGroup=" + mMajorGroupCode;

                    LogUtils.logE("Constraints", "from url 1: " + url);
                    String jsonStr = sh.makeServiceCall(url);

                    LogUtils.logE("Constraints", "Response from url: " + jsonStr);
                    // A null response means no body was obtained, which counts as a failed load.
                    if (jsonStr != null)
                    {
                        try
                        {
                            // The response must be a JSON array of objects. If it is not, the
                            // JSONException is logged and the load is marked as failed.
                            JSONArray jsonArr = new JSONArray(jsonStr);
                            for (int i = 0; i < jsonArr.length(); i++)
                            {
                                JSONObject jsonObject = jsonArr.getJSONObject(i);
                                SubGroupOfMajorGroupModel model = new SubGroupOfMajorGroupModel();

                                // isNull is true both for a missing key and for a JSON null, so
                                // either case leaves the field null instead of throwing; getString
                                // also turns a number into its text.
                                model.setSGCODE(!jsonObject.isNull("SGCODE".toUpperCase()) ? jsonObject.getString("SGCODE".toUpperCase()) : null);
                                model.setSGNAME(!jsonObject.isNull("SGNAME".toUpperCase()) ? jsonObject.getString("SGNAME".toUpperCase()) : null);

                                // Models are appended in the same order as the array.
                                subGroupOfMajorGroupModels.add(model);
                            }
                        } catch (final JSONException ex)
                        {
                            // A parse error can come after some entries were already added;
                            // onPostExecute clears them because loadFailed is set.
                            LogUtils.logE("Constraints", "Json parsing error: " + ex.getMessage());
                            loadFailed = true;
                        }
                    } else
                    {
                        LogUtils.logE("Constraints", "Couldn't get json from server.");
                        loadFailed = true;
                    }

                } catch (final Exception e)
                {
                    // Network or other errors are printed and the load is marked as failed.
                    e.printStackTrace();
                    loadFailed = true;
                }
                // The return value carries nothing; results reach onPostExecute through the shared
                // list and the loadFailed flag.
                return null;
            }

            @Override
            public String onPostExecute()
            {
                LogUtils.logE("EVENT :result ", String.valueOf(subGroupOfMajorGroupModels.size()));
                // Example: if two objects parse and the third element is not an object,
                // getJSONObject throws, loadFailed is set, the two entries are cleared, a toast
                // appears and no adapter is set.
                if (loadFailed)
                {
                    subGroupOfMajorGroupModels.clear();
                    Toast.makeText(SubGroupOfMajorGroupActivity.this, "Could not load subgroups. Please try again.", Toast.LENGTH_LONG).show();
                }
                // A new adapter is built on every successful non-empty load. An empty array only
                // hides the progress bar, with no message and no adapter.
                if (subGroupOfMajorGroupModels.size() != 0)
                {
                    //hide progressbar
                    progressBarProductLoading.setVisibility(View.GONE);
                    subGroupOfMajorGroupAdapter = new SubGroupOfMajorGroupAdapter(SubGroupOfMajorGroupActivity.this, subGroupOfMajorGroupModels, MajorGroupCode, MajorGroupName);
                    recyclerViewCallSubGroupOfMajorGroup.setAdapter(subGroupOfMajorGroupAdapter);
                } else if (subGroupOfMajorGroupModels.size() == 0)
                {
                    //hide progressbar
                    progressBarProductLoading.setVisibility(View.GONE);
                }
                // url is cleared so the next run builds it again.
                url = null;
                return null;
            }
        }.execute();
    }
    //============================End GetCallSubGroupOfMajorGroup===============================>/

}
