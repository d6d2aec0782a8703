/*
 * Shows the trading account report as two lists, a header list above a body list, filled from
 * static model lists held by TrialBalanceAndBalanceSheetActivity. inIt sets up both lists and
 * binds their adapters when the view is created. setUserVisibleHint builds both adapters again
 * when the page becomes visible, so data placed in the activity's lists later still gets shown.
 * Each view creation also sets the default uncaught-exception handler and copies the stored
 * customer code into ConstantString.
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
import com.pelmeno.habronretail.adapter.adapterreports.TradingAccountReportAdapter;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;

public class TradingAccountFragment extends Fragment {
    public TradingAccountFragment() {
    }
    /**
     * Both lists come from the shared fragment_menu layout; they stay null until inIt runs.
     */
    RecyclerView recyclerViewMenuHeader,recyclerViewMenu;
    TradingAccountReportAdapter tradingAccountAdapter,tradingAccountAdapterHeader;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the page becomes visible; a hidden page keeps its current adapters.
        if (isVisibleToUser)
        {
            // Rebinding depends on trialBalanceModels being non-null, not on the trading account
            // lists this page shows.
            if(TrialBalanceAndBalanceSheetActivity.trialBalanceModels != null)
            {
                // Skips rebinding until inIt has found the views; both lists are set together, so
                // one check covers both.
                if(recyclerViewMenu != null)
                {
                    tradingAccountAdapterHeader = new TradingAccountReportAdapter(getActivity(),TrialBalanceAndBalanceSheetActivity.tradingAccountModelsHeader);
                    recyclerViewMenuHeader.setAdapter(tradingAccountAdapterHeader);

                    tradingAccountAdapter = new TradingAccountReportAdapter(getActivity(),TrialBalanceAndBalanceSheetActivity.tradingAccountModels);
                    recyclerViewMenu.setAdapter(tradingAccountAdapter);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu,container,false);
        inIt(view);
        return view;
    }
    public void inIt(View view)
    {
        // Sets the default handler for all threads in the process, not only this fragment, and
        // does so again each time the view is made.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));
        SharedPreference sharedPreference = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext());
        // Copies the stored customer code into a shared static field; it becomes null when no code
        // is stored.
        ConstantString.CUSTOMER_CODE = sharedPreference.getString("customerSharePref",null);

        recyclerViewMenuHeader = (RecyclerView)view.findViewById(R.id.recyclerViewMenuHeader_Id);
        recyclerViewMenuHeader.setNestedScrollingEnabled(true);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerViewMenuHeader.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMenuHeader.setHasFixedSize(true);
        recyclerViewMenuHeader.setLayoutManager(horizontalLayoutManager);

        recyclerViewMenu = (RecyclerView)view.findViewById(R.id.recyclerViewMenu_Id);
        recyclerViewMenu.setNestedScrollingEnabled(true);
        LinearLayoutManager horizontalLayoutManager_ = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerViewMenu.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMenu.setHasFixedSize(true);
        recyclerViewMenu.setLayoutManager(horizontalLayoutManager_);


        // Binds whatever the activity's static lists hold at view creation; setUserVisibleHint
        // rebinds them later.
        tradingAccountAdapterHeader = new TradingAccountReportAdapter(getActivity(),TrialBalanceAndBalanceSheetActivity.tradingAccountModelsHeader);
        recyclerViewMenuHeader.setAdapter(tradingAccountAdapterHeader);

        tradingAccountAdapter = new TradingAccountReportAdapter(getActivity(),TrialBalanceAndBalanceSheetActivity.tradingAccountModels);
        recyclerViewMenu.setAdapter(tradingAccountAdapter);
    }
    @Override
    public void onDestroy() {
        // Only calls through to the parent; nothing extra is released here.
        super.onDestroy();
    }

}
