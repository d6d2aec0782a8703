package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.db.models.TourDbModel;
import com.pelmeno.habronretail.fragments.NonTourExpensesFragment;
import com.pelmeno.habronretail.interfaceclass.ExpensesDeletedListener;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.util.List;

/**
 * The expenses of one tour, the TourDbModel handed over under the package name (by TourAdapter,
 * and by the view and edit screens on their way back): NonTourExpensesFragment, given the tour's
 * id, lists them (long-pressing a row views, edits or deletes it through ExpensesListAdapter) and
 * adds one with the same form and checks as an expense outside a tour.
 */
public class ExpensesListActivity extends AppCompatActivity implements ExpensesDeletedListener {
    TourDbModel tourDbModel;
    NonTourExpensesFragment nonTourExpensesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenses_list);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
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
        tourDbModel = getIntent().getParcelableExtra(getPackageName());
        if (tourDbModel != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(tourDbModel.getTourName());
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
        if (tourDbModel == null) {
            return;
        }
        nonTourExpensesFragment = new NonTourExpensesFragment();
        Bundle arguments = new Bundle();
        arguments.putString(Expenses.TOUR_ID, String.valueOf(tourDbModel.getId()));
        nonTourExpensesFragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutExpensesList_Id, nonTourExpensesFragment).commit();
    }

    @Override
    public void onExpensesDeletedResult(List<ExpensesDbModel> expensesDbModelList) {
        nonTourExpensesFragment.onExpensesDeletedResult(expensesDbModelList);
    }

    public void callBack() {
        Intent intent = new Intent(this, TourActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        callBack();
    }
}
