/*
 * Lets the user change a tour's name and dates, starting from a TourDbModel passed in the
 * launching intent. inIt wires the views, the two DAOs on the shared database, the toolbar and the
 * connection switch, and then applies colours read from SharedPreference. Taps on a date field
 * open a picker. The OK button validates the fields, refuses a start date later than the end date,
 * and then calls addNewTour, which replaces the stored tour inside one transaction. The toolbar
 * arrow, the back key and a successful save all end in callBack, which restarts TourActivity as a
 * fresh task.
 */
package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.dao.Tour;
import com.pelmeno.habronretail.db.models.TourDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.text.ParseException;
import java.util.Date;

public class EditTourActivity extends AppCompatActivity implements View.OnClickListener {
    EditText editTextEditTourName, editTextEditTourFromDate, editTextEditTourToDate;
    Button buttonOkEditTour;
    SwitchCompat switchCompatCheckConnection;
    Tour tour;
    Expenses expenses;
    /**
     * Id of the tour being edited, copied from the incoming model; without intent extras it keeps
     * its default 0, and addNewTour deletes by this id.
     */
    int tourId;
    TourDbModel tourDbModel;
    String totalExpenses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_tour);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Replaces the default uncaught-exception handler for the whole process, so it stays in
        // effect after this activity is gone.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        inIt();
    }

    public void inIt() {
        MethodSingleton.getInstance().turnOnGps(this);
        editTextEditTourName = findViewById(R.id.editTextEditTourName_id);
        editTextEditTourFromDate = findViewById(R.id.editTextEditTourFromDate_Id);
        editTextEditTourToDate = findViewById(R.id.editTextEditTourToDate_Id);
        buttonOkEditTour = findViewById(R.id.buttonOkEditTour_Id);
        buttonOkEditTour.setOnClickListener(this);
        editTextEditTourFromDate.setOnClickListener(this);
        editTextEditTourToDate.setOnClickListener(this);
        // Both DAOs use the one SQLiteDatabase from DbHelper, which lets addNewTour wrap their
        // calls in a single transaction.
        tour = new Tour(this, DbHelper.getInstance(this).getSQLiteDatabase());
        expenses = new Expenses(this, DbHelper.getInstance(this).getSQLiteDatabase());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The up arrow goes through callBack rather than a plain finish, so TourActivity is
            // restarted the same way as after a save.
            toolbar.setNavigationOnClickListener(new View.OnClickListener()

            {
                @Override
                public void onClick(View view) {
                   callBack();
                }
            });
        }
        if (getIntent().getExtras() != null) {
            tourDbModel = new TourDbModel();
            // The tour is read as a Parcelable extra keyed by the package name, so the sender must
            // use that same key.
            tourDbModel = getIntent().getParcelableExtra(getPackageName());
            if (tourDbModel.getTourName() != null) {
                editTextEditTourName.setText(tourDbModel.getTourName());
            }
            if (tourDbModel.getTourStartDateOn() != null) {
                // Stored dates are reformatted by MethodSingleton.date for display; a field is
                // left empty when its value is null.
                editTextEditTourFromDate.setText(MethodSingleton.getInstance().date(tourDbModel.getTourStartDateOn()));
            }
            if (tourDbModel.getTourEndDateOn() != null) {
                editTextEditTourToDate.setText(MethodSingleton.getInstance().date(tourDbModel.getTourEndDateOn()));
            }
            if (tourDbModel.getTourExpensesTotal() != null) {
                totalExpenses = tourDbModel.getTourExpensesTotal();
            }
            tourId = tourDbModel.getId();
        }
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(EditTourActivity.this, switchCompatCheckConnection, b);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each colour has a built-in default per key; Color.parseColor throws
            // IllegalArgumentException on a stored string it cannot parse, which would stop
            // onCreate.
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            final Drawable overflowDrawable = toolbar.getOverflowIcon();
            if (overflowDrawable != null) {
                // The overflow icon is wrapped and mutated before tinting so the tint changes this
                // toolbar's own copy, not a drawable shared with other views.
                final Drawable wrapDrawable = DrawableCompat.wrap(overflowDrawable);
                DrawableCompat.setTint(wrapDrawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(wrapDrawable);
            }
            // Unchecked state first, then checked; a ColorStateList uses the first state set that
            // matches the view.
            int[][] statescheck = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
            // Both entries read the same key, so the thumb, and on the next line the track, gets
            // one colour whether the switch is on or off.
            int[] thumbcolor = new int[]{Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")), Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))};
            int[] trackcheck = new int[]{Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")), Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))};
            Drawable drawable = DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable());
            DrawableCompat.setTintList(drawable, new ColorStateList(statescheck, thumbcolor));
            Drawable trackdrawable = DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable());
            DrawableCompat.setTintList(trackdrawable, new ColorStateList(statescheck, trackcheck));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request REQUEST_LOCATION is handled here. When that request comes back cancelled, the GPS
        // prompt is shown again.
        if (requestCode == ConstantString.REQUEST_LOCATION) {
            if (resultCode == RESULT_CANCELED) {
                MethodSingleton.getInstance().turnOnGps(this);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editTextEditTourFromDate_Id:
                MethodSingleton.getInstance().datePicker(EditTourActivity.this, editTextEditTourFromDate);
                break;
            case R.id.editTextEditTourToDate_Id:
                MethodSingleton.getInstance().datePicker(EditTourActivity.this, editTextEditTourToDate);
                break;
            case R.id.buttonOkEditTour_Id:
                Date fromDate = MethodSingleton.getInstance().dateFormat(editTextEditTourFromDate.getText().toString().trim());
                Date toDate = MethodSingleton.getInstance().dateFormat(editTextEditTourToDate.getText().toString().trim());
                if (MethodSingleton.getInstance().validationTourFields(EditTourActivity.this, editTextEditTourName, editTextEditTourFromDate, editTextEditTourToDate)) {
                    // Equal dates pass, so a one-day tour is allowed: the 5th to the 5th of a
                    // month is accepted, the 5th to the 4th shows the date error.
                    if (fromDate.getTime() > toDate.getTime()) {
                        MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_enter_correct_date));
                    } else {
                        try {
                            addNewTour();
                        } catch (ParseException e) {
                            // A ParseException from addNewTour is only logged; the screen stays
                            // open and no message is shown.
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }


    }

    /**
     * Despite the name, this replaces the tour being edited. The deletes run first, in one
     * transaction with the create, so they are rolled back if a DAOException is thrown.
     */
    public void addNewTour() throws ParseException {
        TourDbModel tourDbModel = new TourDbModel();
        tourDbModel.setTourName(editTextEditTourName.getText().toString().trim());
        // Times are appended so the range covers whole days: day A to day B is stored as A
        // 00:00:00 to B 23:59:59. A ParseException here is thrown before beginTransaction, so
        // nothing is written.
        tourDbModel.setTourStartDateOn(MethodSingleton.getInstance().formatDate(editTextEditTourFromDate.getText().toString().trim()) + " 00:00:00");
        tourDbModel.setTourEndDateOn(MethodSingleton.getInstance().formatDate(editTextEditTourToDate.getText().toString().trim()) + " 23:59:59");
        DbHelper.getInstance(this).getSQLiteDatabase().beginTransaction();
        try {
            tour.delete(tourId);
            // The expenses stored under the old tour id are removed together with the tour.
            expenses.delete(tourId);
            tour.create(tourDbModel);
            // Marked successful before the message and the navigation, so endTransaction in
            // finally commits; when a DAOException skips this line, endTransaction rolls all three
            // calls back.
            DbHelper.getInstance(this).getSQLiteDatabase().setTransactionSuccessful();
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.success_message_update_new_tour));
            callBack();
            MethodSingleton.getInstance().playSound(this, ConstantString.ADD_TONE);
        } catch (DAOException e) {
            e.printStackTrace();
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.try_again_later));
        } finally {
            DbHelper.getInstance(this).getSQLiteDatabase().endTransaction();
        }
    }

    public void callBack() {
        Intent intent = new Intent(this, TourActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so TourActivity becomes the
        // only screen and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(EditTourActivity.this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; callBack still runs and starts
        // TourActivity in a cleared task.
        super.onBackPressed();
        callBack();
    }
}
