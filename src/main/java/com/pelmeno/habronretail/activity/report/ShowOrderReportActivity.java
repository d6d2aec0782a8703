/*
 * Shows a list of purchase-order report rows passed in by the calling screen, and returns to
 * OrderReportActivity on up or back. On creation it asks for GPS, starts TrackAppMenuService, and
 * reads a parcelable list and a JSON map from the intent. These feed OrderReportAdapter. It then
 * themes the window and toolbar from colour strings in SharedPreference.
 */
package com.pelmeno.habronretail.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.OrderReportAdapter;
import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowOrderReportActivity extends AppCompatActivity {
    /**
     * Vertical list that shows one adapter item per entry of dataDbModels; it gets an adapter only
     * when the intent carries a "map" extra.
     */
    RecyclerView recyclerViewOrderReport;
    /**
     * Report rows from the "datashowreport" intent extra; it stays an empty list only when the
     * intent has no extras at all.
     */
    List<PurchaseOrderDbModel> dataDbModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_order_report);
        // Handle uncaught exceptions
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        // Runs the whole screen setup after the layout is set, since inIt looks up views by id.
        inIt();
    }

    public void inIt()
    {
        //Turn on Gps
        MethodSingleton.getInstance().turnOnGps(ShowOrderReportActivity.this);
        //Track App Menu Service Start
        Intent intent=new Intent(ShowOrderReportActivity.this, TrackAppMenuService.class);
        // Tags the service start with this screen's simple class name, "ShowOrderReportActivity",
        // under the ConstantString.TRACK_APP_MENU key.
        intent.putExtra(ConstantString.TRACK_APP_MENU, ShowOrderReportActivity.class.getSimpleName());
        startService(intent);
        Toolbar toolbar=findViewById(R.id.toolbar);
        recyclerViewOrderReport=findViewById(R.id.recyclerViewOrderReport_Id);
        LinearLayoutManager layoutManager=new LinearLayoutManager(ShowOrderReportActivity.this,LinearLayoutManager.VERTICAL,false);
        recyclerViewOrderReport.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that adapter changes never change its own size, so it can skip
        // re-measuring itself on item updates.
        recyclerViewOrderReport.setHasFixedSize(true);
        recyclerViewOrderReport.setLayoutManager(layoutManager);
        dataDbModels=new ArrayList<>();
        Gson gson=new Gson();
        if(getIntent().getExtras()!=null)
        {
            // getParcelableArrayListExtra returns null when the key is absent, so this can replace
            // the empty list with null.
            dataDbModels=getIntent().getParcelableArrayListExtra("datashowreport");
            String result=getIntent().getStringExtra("map");
            if(result!=null) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
                // HashMap with Integer keys. For example, {"3":"Delivered"} gives key 3. A
                // non-numeric key makes Gson throw.
                HashMap<Integer, String> taskMapResult = gson.fromJson(result, new TypeToken<HashMap<Integer, String>>() {
                }.getType());
                // The adapter gets both the rows and the key-to-text map.
                OrderReportAdapter adapter = new OrderReportAdapter(ShowOrderReportActivity.this, dataDbModels, taskMapResult);
                recyclerViewOrderReport.setAdapter(adapter);
            }

            // Toolbar setup sits inside the extras check, so without extras the toolbar is never
            // the action bar and gets no up arrow.
            setSupportActionBar(toolbar);
            if (getSupportActionBar()!= null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(ShowOrderReportActivity.this,OrderReportActivity.class);
                        // NEW_TASK with CLEAR_TASK clears the whole current task, so
                        // OrderReportActivity becomes its only root and pressing back from it does
                        // not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        // Plays the back transition after finish so the exit uses the reverse
                        // animation.
                        MethodSingleton.getInstance().activityBackAnimation(ShowOrderReportActivity.this);
                    }
                });
            }
        }


        /*************statusBar code***************/
        if (Build.VERSION.SDK_INT>=21) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
            // stored values must be forms like "#RRGGBB" or "#AARRGGBB". The same STATUSBAR value
            // colours both the navigation bar and the status bar.
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(ShowOrderReportActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(ShowOrderReportActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
       /*******ToolBar Color Set********/
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(ShowOrderReportActivity.this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            // The navigation icon exists only if the up arrow was enabled above, which happens
            // only when the intent had extras.
            if (toolbar.getNavigationIcon() != null) {
                toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(ShowOrderReportActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            }
            /********** Set Toolbar Title Text The Color  **************/
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(ShowOrderReportActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));//TITLE TEXT
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(ShowOrderReportActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));//SUBTITLE TEXT
            /*********** Set OverFlow Menu Icon Color  *************/
            Drawable overFlowIcon = toolbar.getOverflowIcon();
            if (overFlowIcon != null) {
                // wrap and mutate give this toolbar its own drawable state, so the tint does not
                // spread to other users of the same overflow icon resource.
                Drawable wrapIcon = DrawableCompat.wrap(overFlowIcon);
                DrawableCompat.setTint(wrapIcon.mutate(), Color.parseColor(SharedPreference.getInstance(ShowOrderReportActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(wrapIcon);
            }
            /*************SwitchCompat colors (read but not applied)*********/
            int thumbColors1 = Color.parseColor(SharedPreference.getInstance(ShowOrderReportActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"));
            int thumbColors = Color.parseColor(SharedPreference.getInstance(ShowOrderReportActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"));
            int trackColors1 = Color.parseColor(SharedPreference.getInstance(ShowOrderReportActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"));
            int trackColors = Color.parseColor(SharedPreference.getInstance(ShowOrderReportActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result for request REQUEST_LOCATION runs turnOnGps again, so the GPS request repeats
        // each time it is declined.
        if (requestCode == ConstantString.REQUEST_LOCATION && resultCode == RESULT_CANCELED) {
            // Without this branch a declined GPS prompt would simply stay declined.
            MethodSingleton.getInstance().turnOnGps(ShowOrderReportActivity.this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. The lines below then open
        // OrderReportActivity as a fresh task, as the toolbar up button does.
        super.onBackPressed();
        Intent intent=new Intent(ShowOrderReportActivity.this,OrderReportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(ShowOrderReportActivity.this);
    }
}
