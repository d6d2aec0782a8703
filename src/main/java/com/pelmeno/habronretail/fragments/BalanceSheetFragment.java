/*
 * Shows the balance sheet as a header list above a body list, both read from static lists on
 * TrialBalanceAndBalanceSheetActivity. inIt runs from onCreateView, sets up the two RecyclerViews
 * and binds adapters to the lists' current contents. When the fragment becomes visible,
 * setUserVisibleHint binds new adapters, so data the activity loaded after the view was built
 * appears. The activity must fill balanceSheetModelsHeader and balanceSheetModels; the fragment
 * only reads them.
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
import com.pelmeno.habronretail.adapter.adapterreports.BalanceSheetReportAdapter;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;

public class BalanceSheetFragment extends Fragment {

    /**
     * Body list, null until inIt runs; its null check stands for both lists, since inIt sets them
     * together.
     */
    RecyclerView recyclerViewMenu;
    BalanceSheetReportAdapter balanceSheetReportAdapter;

    RecyclerView recyclerViewMenuHeader;
    BalanceSheetReportAdapter balanceSheetReportAdapterHeader;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The gate is the activity's trialBalanceModels list, not the balance sheet lists the
            // adapters read. Visibility can be reported before onCreateView, which the
            // recyclerViewMenu check covers.
            if (TrialBalanceAndBalanceSheetActivity.trialBalanceModels != null) {
                if (recyclerViewMenu != null) {
                    balanceSheetReportAdapterHeader = new BalanceSheetReportAdapter(getActivity(), TrialBalanceAndBalanceSheetActivity.balanceSheetModelsHeader);
                    recyclerViewMenuHeader.setAdapter(balanceSheetReportAdapterHeader);

                    balanceSheetReportAdapter = new BalanceSheetReportAdapter(getActivity(), TrialBalanceAndBalanceSheetActivity.balanceSheetModels);
                    recyclerViewMenu.setAdapter(balanceSheetReportAdapter);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_menu, container, false);
        inIt(root);
        return root;
    }

    public void inIt(View view) {
        // Replaces the uncaught exception handler for all threads with one bound to this
        // fragment's current activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));
        // Loads the stored customer code into a global; with no stored value it becomes null.
        ConstantString.CUSTOMER_CODE = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("customerSharePref", null);

        recyclerViewMenuHeader = (RecyclerView) view.findViewById(R.id.recyclerViewMenuHeader_Id);
        recyclerViewMenuHeader.setNestedScrollingEnabled(true);
        LinearLayoutManager mLayoutManagerHeader = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewMenuHeader.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMenuHeader.setHasFixedSize(true);
        recyclerViewMenuHeader.setLayoutManager(mLayoutManagerHeader);

        recyclerViewMenu = (RecyclerView) view.findViewById(R.id.recyclerViewMenu_Id);
        recyclerViewMenu.setNestedScrollingEnabled(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewMenu.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMenu.setHasFixedSize(true);
        recyclerViewMenu.setLayoutManager(mLayoutManager);

        // Bound to the lists' contents at creation; if they are still empty, the visibility
        // rebuild shows them later.
        balanceSheetReportAdapterHeader = new BalanceSheetReportAdapter(getActivity(), TrialBalanceAndBalanceSheetActivity.balanceSheetModelsHeader);
        recyclerViewMenuHeader.setAdapter(balanceSheetReportAdapterHeader);

        balanceSheetReportAdapter = new BalanceSheetReportAdapter(getActivity(), TrialBalanceAndBalanceSheetActivity.balanceSheetModels);
        recyclerViewMenu.setAdapter(balanceSheetReportAdapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
