/*
 * Shows a profit and loss report as two vertical lists, a header list and a body list, each fed by
 * a ProfitAndLossAdapter built from static lists held by TrialBalanceAndBalanceSheetActivity.
 * onCreateView inflates the layout and calls inIt, which sets up both RecyclerViews and binds
 * adapters from whatever those static lists hold at that moment. setUserVisibleHint rebuilds both
 * adapters each time the page becomes visible, so data loaded into the activity after creation
 * still appears. That rebuild depends on inIt having run first, because it is skipped while the
 * views are null.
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
import com.pelmeno.habronretail.adapter.adapterreports.ProfitAndLossAdapter;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;

public class ProfitAndLossFragment extends Fragment {

    /**
     * Both views stay null until inIt runs, and setUserVisibleHint relies on that to tell whether
     * the views exist yet.
     */
    RecyclerView recyclerViewMenuHeader, recyclerViewMenu;
    ProfitAndLossAdapter profitAndLossAdapterHeader, profitAndLossAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // reload the adapters once the views exist and the report data is loaded
            if (TrialBalanceAndBalanceSheetActivity.trialBalanceModels != null) {
                // Only recyclerViewMenu is checked, but inIt assigns recyclerViewMenuHeader before
                // it, so once this one is non-null the header view is set too.
                if (recyclerViewMenu != null) {

                    // Fresh adapters are built instead of notifying the old ones, so whatever
                    // lists the activity's static fields hold right now are shown, even if those
                    // fields were reassigned after inIt.
                    profitAndLossAdapterHeader = new ProfitAndLossAdapter(getActivity(), TrialBalanceAndBalanceSheetActivity.profitAndLossModelsHeader);
                    recyclerViewMenuHeader.setAdapter(profitAndLossAdapterHeader);

                    profitAndLossAdapter = new ProfitAndLossAdapter(getActivity(), TrialBalanceAndBalanceSheetActivity.profitAndLossModels);
                    recyclerViewMenu.setAdapter(profitAndLossAdapter);
                }
            }

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);

        inIt(view);


        return view;
    }

    public void inIt(View view) {


        // Installs a process-wide default handler for uncaught exceptions, replacing any handler
        // set before, including one set by another fragment's inIt.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));

        // Reads the stored customer code into a shared static and falls back to null when the
        // preference was never saved.
        ConstantString.CUSTOMER_CODE = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("customerSharePref", null);


        recyclerViewMenuHeader = (RecyclerView) view.findViewById(R.id.recyclerViewMenuHeader_Id);
        recyclerViewMenuHeader.setNestedScrollingEnabled(true);

        /* Linear Layout Manager */
        LinearLayoutManager layoutManagerOne = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);


        recyclerViewMenuHeader.setItemAnimator(new DefaultItemAnimator()); // to call default animation of item when list scrolling
        // Fixed size tells RecyclerView that adapter changes do not resize the view itself, which
        // lets it skip a full layout pass.
        recyclerViewMenuHeader.setHasFixedSize(true);
        recyclerViewMenuHeader.setLayoutManager(layoutManagerOne);

        recyclerViewMenu = (RecyclerView) view.findViewById(R.id.recyclerViewMenu_Id);
        recyclerViewMenu.setNestedScrollingEnabled(true);

        /* Linear Layout Manager */
        LinearLayoutManager layoutManagerTwo = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);


        recyclerViewMenu.setItemAnimator(new DefaultItemAnimator()); // to call default animation of item when list scrolling
        recyclerViewMenu.setHasFixedSize(true);
        recyclerViewMenu.setLayoutManager(layoutManagerTwo);

        // Binds the adapters once at creation from the current static lists, and
        // setUserVisibleHint rebinds them whenever the page is shown again.
        profitAndLossAdapterHeader = new ProfitAndLossAdapter(getActivity(), TrialBalanceAndBalanceSheetActivity.profitAndLossModelsHeader);
        recyclerViewMenuHeader.setAdapter(profitAndLossAdapterHeader);

        profitAndLossAdapter = new ProfitAndLossAdapter(getActivity(), TrialBalanceAndBalanceSheetActivity.profitAndLossModels);
        recyclerViewMenu.setAdapter(profitAndLossAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }





}
