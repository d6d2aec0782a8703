/*
 * Shows purchase orders stored on the device, read from the local transaction database, in one
 * vertical list. inIt sets up the list, creates the empty model list and starts a
 * GetShowReportPurchaseOrderReportAsync load, but only when the connectivity check passes;
 * otherwise it shows the no-internet message. setUserVisibleHint starts the same load each time
 * the page becomes visible, but only after inIt has created the model list. The task empties that
 * list, queries the database off the UI thread, then binds a new adapter when rows came back.
 */
package com.pelmeno.habronretail.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.PurchaseOrderLocalDataReportAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.PurchaseOrderFormDetailsDBModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderLocalDataReportFragment extends Fragment {

    RecyclerView recyclerViewReport;
    /**
     * This is null until inIt runs, so setUserVisibleHint treats a non-null value as proof that
     * the views exist. Each load first empties the list, then replaces it with the query result.
     */
    List<PurchaseOrderFormDetailsDBModel> purchaseOrderFormDetailsDBModels;

    PurchaseOrderLocalDataReportAdapter purchaseOrderLocalDataReportAdapter;

    /* SQLite Database */
    UserInfo userInfo;
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // reload only once the views have been set up
            if (purchaseOrderFormDetailsDBModels != null) {
                // A load starts only when the connectivity check returns true, even though the
                // data comes from the local database; otherwise only the error message is shown.
                if (MethodSingleton.getInstance().getConnectivityStatus(getActivity())) {
                    // Posting to the main looper makes execute run on the UI thread as a later
                    // message, which AsyncTask requires.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            new GetShowReportPurchaseOrderReportAsync().execute();
                        }
                    });
                } else {
                    MethodSingleton.getInstance().message(getActivity(), getResources().getString(R.string.error_internet_message));
                }
            }

        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_order_local_data, container, false);

        inIt(view);

        return view;
    }

    public void inIt(View view) {
        // Replaces the process-wide default uncaught-exception handler every time this fragment
        // sets up its views.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));

        /* SQLite Database*/
        userInfo = new UserInfo(getActivity(), UserInfoDbHelper.getInstance(getActivity()).getSQLiteDatabase());

        recyclerViewReport = (RecyclerView) view.findViewById(R.id.recyclerViewReport_Id);
        recyclerViewReport.setNestedScrollingEnabled(true);

        /* Linear Layout Manager */
        LinearLayoutManager layoutManagerOne = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);


        recyclerViewReport.setItemAnimator(new DefaultItemAnimator()); // to call default animation of item when list scrolling
        recyclerViewReport.setHasFixedSize(true);
        recyclerViewReport.setLayoutManager(layoutManagerOne);

        String[] optionArr = {"Detail", "Summary"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, optionArr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Creating the list here is what enables the reload in setUserVisibleHint.
        purchaseOrderFormDetailsDBModels = new ArrayList<>();

        if (MethodSingleton.getInstance().getConnectivityStatus(getActivity())) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    new GetShowReportPurchaseOrderReportAsync().execute();
                }
            });
        } else {
            MethodSingleton.getInstance().message(getActivity(), getResources().getString(R.string.error_internet_message));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /* Loads the offline purchase order report and shows it in the list */
    public class GetShowReportPurchaseOrderReportAsync extends AsyncTask<Void, Void, String> {

        /**
         * The constructor runs on the calling thread, so the shared list is emptied before the
         * background query starts.
         */
        GetShowReportPurchaseOrderReportAsync() {
            if (purchaseOrderFormDetailsDBModels != null) {
                purchaseOrderFormDetailsDBModels.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // The query takes two empty strings and "50" exactly as passed here. Its result
                // replaces the field's list rather than filling the cleared one.
                purchaseOrderFormDetailsDBModels = TransactionDbHelper.getInstance(getActivity()).selectPurchaseOrderFormReportDetailOffline("", "","50");
            } catch (Exception e) {
                // If the query throws, the field keeps the list the constructor emptied, and the
                // task still reports success.
                e.printStackTrace();
            }

            // This is the only return value, so the check in onPostExecute always passes.
            return "Success";
        }

        // Once Complete doInBackground it will Update UI
        @Override
        protected void onPostExecute(String success) {
            super.onPostExecute(success);
            if (success.equals("Success")) {

                // An empty result sets no adapter, so whatever adapter was bound before stays on
                // screen.
                if (purchaseOrderFormDetailsDBModels.size() > 0) {
                    purchaseOrderLocalDataReportAdapter = new PurchaseOrderLocalDataReportAdapter(getActivity(), purchaseOrderFormDetailsDBModels);
                    recyclerViewReport.setAdapter(purchaseOrderLocalDataReportAdapter);
                }

            }
        }

    }


}
