/*
 * Prepares a single vertical RecyclerView in the fragment_menu layout for the balance sheet
 * expenses page. inIt runs from onCreateView and sets the layout manager, the animator and the
 * fixed size. When the fragment becomes visible, it reads the trial balance list that
 * TrialBalanceAndBalanceSheetActivity holds in a static field.
 */
package com.pelmeno.habronretail.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.TrialBalanceAndBalanceSheetActivity;
import com.pelmeno.habronretail.adapter.adapterreports.BalanceSheetExpensesAdapter;
import com.pelmeno.habronretail.db.models.TrialBalanceModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.util.List;

public class BalanceSheetExpensesFragment extends Fragment {

    RecyclerView recyclerViewMenu;
    BalanceSheetExpensesAdapter balanceSheetExpensesAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            List<TrialBalanceModel> trialBalanceModels = TrialBalanceAndBalanceSheetActivity.trialBalanceModels;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_menu, container, false);
        inIt(root);
        return root;
    }

    public void inIt(View view) {
        // Process-wide handler for uncaught exceptions, replaced on each view creation with one
        // bound to the current activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));
        // Refreshes the global customer code from stored preferences; it is null when nothing is
        // stored under customerSharePref.
        ConstantString.CUSTOMER_CODE = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("customerSharePref", null);
        recyclerViewMenu = (RecyclerView) view.findViewById(R.id.recyclerViewMenu_Id);
        recyclerViewMenu.setNestedScrollingEnabled(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewMenu.setItemAnimator(new DefaultItemAnimator());
        // Declares that adapter changes do not alter the RecyclerView's own size, so it need not
        // re-measure itself on each change.
        recyclerViewMenu.setHasFixedSize(true);
        recyclerViewMenu.setLayoutManager(mLayoutManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
