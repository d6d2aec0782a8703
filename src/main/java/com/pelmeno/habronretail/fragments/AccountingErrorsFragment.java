/*
 * Shows accounting error rows in two vertical lists, a header list and a body list, both filled
 * from static lists held on TrialBalanceAndBalanceSheetActivity. onCreateView inflates
 * fragment_menu, and inIt sets up both RecyclerViews and gives each an adapter built from whatever
 * the static lists hold at that moment. Each time the fragment becomes visible, setUserVisibleHint
 * builds fresh adapters, so rows the activity has filled in since are shown. Those static lists
 * are the only data link between the activity and this fragment.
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
import com.pelmeno.habronretail.adapter.adapterreports.AccountingErrorsAdapter;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;

public class AccountingErrorsFragment extends Fragment {

    /**
     * Body list. It stays null until inIt runs, and it is checked as the sign that the view
     * exists, because inIt sets the header list in the same call.
     */
    RecyclerView recyclerViewMenu;
    AccountingErrorsAdapter accountingErrorsAdapter;

    RecyclerView recyclerViewMenuHeader;
    AccountingErrorsAdapter accountingErrorsAdapterHeader;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can report visibility before onCreateView; the recyclerViewMenu check skips that
        // case. Nothing is rebuilt until the activity's trialBalanceModels list is non-null, even
        // though the adapters read the two accounting error lists.
        if (isVisibleToUser) {
            if(TrialBalanceAndBalanceSheetActivity.trialBalanceModels != null){
                if(recyclerViewMenu != null){
                    accountingErrorsAdapterHeader = new AccountingErrorsAdapter(getActivity(), TrialBalanceAndBalanceSheetActivity.accountingErrorsModelsHeader);
                    recyclerViewMenuHeader.setAdapter(accountingErrorsAdapterHeader);

                    accountingErrorsAdapter = new AccountingErrorsAdapter(getActivity(), TrialBalanceAndBalanceSheetActivity.accountingErrorsModels);
                    recyclerViewMenu.setAdapter(accountingErrorsAdapter);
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
        // Installs a handler for uncaught exceptions on every thread of the process, replacing
        // whichever one was set before; each view creation installs a new one bound to the current
        // activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));
        // Copies the stored customer code into a global; it becomes null when nothing is stored
        // under customerSharePref.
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



        // Adapters take the lists as they stand now; if the activity has not filled them yet, the
        // rebuild on visibility picks them up later.
        accountingErrorsAdapterHeader = new AccountingErrorsAdapter(getActivity(), TrialBalanceAndBalanceSheetActivity.accountingErrorsModelsHeader);
        recyclerViewMenuHeader.setAdapter(accountingErrorsAdapterHeader);

        accountingErrorsAdapter = new AccountingErrorsAdapter(getActivity(), TrialBalanceAndBalanceSheetActivity.accountingErrorsModels);
        recyclerViewMenu.setAdapter(accountingErrorsAdapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
