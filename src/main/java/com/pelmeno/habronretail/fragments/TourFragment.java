/*
 * Shows the saved tours as a list, each row with the rounded total of that tour's expenses, and
 * lets the user add a tour through a dialog. inIt builds the list view and the tour and expense
 * data objects, then calls loadTourData. loadTourData reads every tour, sums its expense amounts,
 * and puts a fresh TourAdapter on the list. The add button opens alertBox; its Add button checks
 * the fields and calls addNewTour, which stores the tour and reloads the list. The fragment passes
 * itself to the adapter as a TourDeletedListener, so the adapter can hand back a changed list
 * through onTourDeletedResult.
 */
package com.pelmeno.habronretail.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.TourActivity;
import com.pelmeno.habronretail.adapter.TourAdapter;
import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.dao.Tour;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.db.models.TourDbModel;
import com.pelmeno.habronretail.interfaceclass.TourDeletedListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TourFragment extends Fragment implements View.OnClickListener,TourDeletedListener {
    RecyclerView recyclerTourList;
    FloatingActionButton floatingButtonAddTour;
    /**
     * Raw rows returned by tour.selectAll; this is replaced by a new list on every load.
     */
    List<TourDbModel>tourDbModels;
    ViewGroup viewGroup;
    EditText editTextStartDate,editTextEndDate,editTextTourName;
    Tour tour;
    /**
     * Display rows holding copied tour fields plus expense totals; this is the list the adapter is
     * built from.
     */
    List<TourDbModel>tourDbList;
    TourAdapter tourAdapter;
    /**
     * Reused for each tour inside the load loop, so after a load it holds only the last tour's
     * expenses.
     */
    List<ExpensesDbModel> expensesDbModels;
    Expenses expenses;
    /**
     * Handed to TourAdapter so the adapter can call back into this fragment.
     */
    TourDeletedListener tourDeletedListener = this;

    public TourFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stretches the host activity's window to full width and height before the view is built.
        getActivity().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        // Inflates with the container's context, so this needs a non-null container;
        // container.getContext() is called on it directly.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_tour,container,false);
        inIt(view);
        return view;
    }

    public void inIt(View view) {

        recyclerTourList = (RecyclerView)view.findViewById(R.id.recyclerTourList_Id);


        floatingButtonAddTour = (FloatingActionButton)view.findViewById(R.id.floatingButtonAddTour_Id);
        recyclerTourList.setNestedScrollingEnabled(true);
        // Vertical, not reversed, so the first tour from selectAll is shown at the top.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerTourList.setItemAnimator(new DefaultItemAnimator());
        recyclerTourList.setHasFixedSize(true);
        recyclerTourList.setLayoutManager(horizontalLayoutManager);

        floatingButtonAddTour.setOnClickListener(this);
        tourDbModels = new ArrayList<>();
        tourDbList = new ArrayList<>();
        expensesDbModels = new ArrayList<>();
        // Both data objects use the one database from the DbHelper singleton, and both must exist
        // before loadTourData runs below.
        tour = new Tour(getActivity(), DbHelper.getInstance(getActivity()).getSQLiteDatabase());
        expenses = new Expenses(getActivity(), DbHelper.getInstance(getActivity()).getSQLiteDatabase());
        loadTourData();

        TourActivity.animation(floatingButtonAddTour,getActivity());
        SharedPreference sharedPreference = SharedPreference.getInstance(getActivity());
        // Tints the add button with the stored toolbar colour, falling back to the given hex
        // value; Color.parseColor throws IllegalArgumentException if the stored string is not a
        // colour.
        String colorvalues = sharedPreference.getString("TOOLBAR","#df6afc");
        floatingButtonAddTour.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorvalues)));
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.floatingButtonAddTour_Id)
        {
            alertBox();
        }
    }
    public void loadTourData()
    {
        try {
            // When the tour table is empty nothing is cleared or rebuilt, so the list keeps
            // whatever adapter it already had, or none.
            if (tour.isNotEmpty())
            {
                if(!tourDbModels.isEmpty())
                {
                    tourDbModels.clear();
                }
                if(!expensesDbModels.isEmpty())
                {
                    expensesDbModels.clear();
                }
                // Must be cleared because rows are appended to it below; otherwise each reload
                // would repeat every tour.
                if(!tourDbList.isEmpty())
                {
                    tourDbList.clear();
                }
                tourDbModels = tour.selectAll();
                for(int i=0;i<tourDbModels.size();i++)
                {
                    float totalExpenses=0;
                    // A new model is built for each tour rather than reusing the selected one;
                    // only id, dates and name are copied, and the total is added below.
                    TourDbModel tourDbModel = new TourDbModel();
                    tourDbModel.setId(tourDbModels.get(i).getId());
                    tourDbModel.setTourStartDateOn(tourDbModels.get(i).getTourStartDateOn());
                    tourDbModel.setTourEndDateOn(tourDbModels.get(i).getTourEndDateOn());
                    tourDbModel.setTourName(tourDbModels.get(i).getTourName());
                    // A tour with no matching expenses never gets setTourExpensesTotal called, so
                    // its total stays at the model's default.
                    if(expenses.isNotEmpty())
                    {
                        expensesDbModels = expenses.findAllByField(Expenses.TOUR_ID, String.valueOf(tourDbModels.get(i).getId()),null);
                        for(int j=0;j<expensesDbModels.size();j++)
                        {
                            // Running float sum, rounded each step; for amounts "10.4" and "20.3"
                            // the total is set to "10" and then "31". Float.parseFloat throws
                            // NumberFormatException on a non-numeric amount, and the catch below
                            // does not catch it.
                            totalExpenses = totalExpenses + Float.parseFloat(expensesDbModels.get(j).getAmount());
                            tourDbModel.setTourExpensesTotal(String.valueOf(Math.round(totalExpenses)));
                        }
                    }
                    tourDbList.add(tourDbModel);
                }
                // A new adapter is made on each load, so the list always shows the freshly built
                // tourDbList.
                tourAdapter = new TourAdapter(getActivity(),tourDbList,tourDeletedListener);
                recyclerTourList.setAdapter(tourAdapter);
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the dialog's text fields, so alertBox must have run first to assign them. The start
     * date is stored with " 00:00:00" and the end with " 23:59:59", so the tour covers both whole
     * days.
     */
    public void addNewTour() throws ParseException {
        TourDbModel tourDbModel = new TourDbModel();
        tourDbModel.setTourName(editTextTourName.getText().toString());
        tourDbModel.setTourStartDateOn(MethodSingleton.getInstance().formatDate(editTextStartDate.getText().toString())+" 00:00:00");
        tourDbModel.setTourEndDateOn(MethodSingleton.getInstance().formatDate(editTextEndDate.getText().toString())+" 23:59:59");

        try {
            tour.create(tourDbModel);
            // The message, the reload and the sound happen only after create returns without a
            // DAOException; a failed create is only logged.
            MethodSingleton.getInstance().message(getActivity(),getResources().getString(R.string.success_message_add_new_tour));
            loadTourData();
            MethodSingleton.getInstance().playSound(getActivity(), ConstantString.ADD_TONE);
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }
    public void alertBox()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the dialog closes only through its own buttons.
        alertDialog.setCancelable(false);


        LayoutInflater layoutInflater =(LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View views=layoutInflater.inflate(R.layout.dialog_add_tour,viewGroup,false);
        alertDialog.setView(views);

        editTextTourName = (EditText) views.findViewById(R.id.editTextTourName_id);
        editTextStartDate = (EditText) views.findViewById(R.id.editTextFrom_Date_id);
        editTextEndDate = (EditText) views.findViewById(R.id.editTextTo_Date_id);


        // Tapping a date field opens a date picker that writes the chosen date back into that
        // field.
        editTextStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodSingleton.getInstance().datePicker(getActivity(),editTextStartDate);
            }
        });
        editTextEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodSingleton.getInstance().datePicker(getActivity(),editTextEndDate);
            }
        });

        // Empty listeners only make the Add and Cancel buttons appear; their real handlers are
        // attached after show.
        alertDialog.setPositiveButton(getResources().getString(R.string.btn_add), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });

        alertDialog.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // getButton returns the buttons only after show, so the handlers below must be set after
        // dialog.show().
        final AlertDialog dialog = alertDialog.create();
        // The window animation style is set on the dialog's window before it is shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
        dialog.show();


        // Replaces the default button handling so the dialog stays open on invalid input
        Button theButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        theButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // Both dates are parsed before the fields are checked, but they are only compared
                // once the check passes.
                Date start = MethodSingleton.getInstance().dateFormat(editTextStartDate.getText().toString());
                Date end = MethodSingleton.getInstance().dateFormat(editTextEndDate.getText().toString());
                if(MethodSingleton.getInstance().validationTourFields(getActivity(),editTextTourName,editTextStartDate,editTextEndDate))
                {
                    // Only a start strictly later than the end is refused, so equal dates give a
                    // one-day tour from 00:00:00 to 23:59:59.
                    if(start.getTime()>end.getTime())
                    {
                        MethodSingleton.getInstance().message(getActivity(),getResources().getString(R.string.error_enter_correct_date));
                    }
                    else
                    {
                        try {
                            addNewTour();
                            // The dialog closes only after addNewTour returns; if it throws
                            // ParseException the dialog stays open.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        Button theButton1 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        theButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Cancel only closes the dialog; nothing is saved.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Empties both lists when the view goes away; inIt builds new lists when the view is
        // created again.
        if(!tourDbModels.isEmpty())
        {
            tourDbModels.clear();
        }
        if(!tourDbList.isEmpty())
        {
            tourDbList.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onTourDeletedResult(List<TourDbModel> tourDbModels) {
        // Stores the list from the callback, then asks the current adapter, if one was built, to
        // redraw; no adapter exists when no tours were loaded.
        tourDbList = tourDbModels;
        if(tourAdapter != null) {
            tourAdapter.notifyDataSetChanged();
        }
    }
}
