/*
 * Shows a vertical list of customer rows fetched from a SQL Server database each time the fragment
 * becomes visible to the user. onCreateView inflates the layout, and inIt wires the progress bar,
 * the RecyclerView and the locally stored user records. setUserVisibleHint then starts a
 * GetInHouseListAsync with the database name of the first stored user record. The task reads rows
 * over JDBC on a background thread, maps each into a CustomerModel, and on the UI thread swaps its
 * list into customerModels and installs a fresh InHouseAdapter. The getInHouseListAsync field
 * holds the latest task, a new load cancels the previous one, and onDestroy cancels whatever is
 * left.
 */
package com.pelmeno.habronretail.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.MySupplierActivity;
import com.pelmeno.habronretail.adapter.InHouseAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.CustomerModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class InHouseFragment extends Fragment {

    RecyclerView recyclerViewInHouse;
    ProgressBar progressBarAsyncTaskLoad;
    InHouseAdapter inHouseAdapter;
    UserInfo userInfo;
    /**
     * Filled from the local user-info store in inIt, and only the first entry's database name is
     * used; a visibility call that arrives before inIt finds it null and starts no load.
     */
    List<UserInfoDbModel> userInfoDbModels;
    /**
     * Stays null until inIt runs, so the clearing and swapping guarded by null checks are skipped
     * before then; after a successful load it points to the task's own list, which the adapter
     * also holds.
     */
    List<CustomerModel> customerModels = null;
    GetInHouseListAsync getInHouseListAsync;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supplier, container, false);

        inIt(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter holds this list, so it is emptied and the adapter told before a reload.
        if (customerModels != null){
            customerModels.clear();
            if (inHouseAdapter != null) {
                inHouseAdapter.notifyDataSetChanged();
            }
        }
        if(isVisibleToUser && userInfoDbModels != null) {
            if (MethodSingleton.getInstance().getConnectivityStatus(getActivity())) {
                // cancel(true) interrupts the older task and, under AsyncTask rules, skips its
                // onPostExecute, so a slower earlier query cannot overwrite the newer result.
                if (getInHouseListAsync != null) {
                    getInHouseListAsync.cancel(true);
                }
                getInHouseListAsync = new GetInHouseListAsync(userInfoDbModels.get(0).getDataBaseName());
                getInHouseListAsync.execute();
            } else {
                MethodSingleton.getInstance().message(getActivity(), getResources().getString(R.string.error_internet_message));
            }

        }
    }

    private void inIt(View view) {
        // Replaces the uncaught-exception handler for every thread in the process, not only this
        // fragment.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        progressBarAsyncTaskLoad = view.findViewById(R.id.progressBarAsyncTaskLoad_Id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Uses the saved TOOLBAR colour string, or the given hex value when none is saved;
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            progressBarAsyncTaskLoad.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(getActivity()).getString("TOOLBAR", "#d83bff")), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        recyclerViewInHouse = view.findViewById(R.id.recyclerViewInhouse_Id);
        recyclerViewInHouse.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewInHouse.setItemAnimator(new DefaultItemAnimator());
        recyclerViewInHouse.setHasFixedSize(true);
        recyclerViewInHouse.setLayoutManager(linearLayoutManager);
        userInfo = new UserInfo(getActivity(), UserInfoDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        userInfoDbModels = new ArrayList<>();
        // Making customerModels non-null here is what lets onPostExecute install the adapter.
        customerModels = new ArrayList<>();
        // The empty list made just above is replaced at once by the result of selectAll.
        userInfoDbModels = userInfo.selectAll();
    }


    /**
     * Runs one query for one database name and reports success or failure to onPostExecute as a
     * resource string, never as a thrown exception.
     */
    private class GetInHouseListAsync extends AsyncTask<String, String, String> {
        String TAG = MySupplierActivity.GetSupplierAsync.class.getSimpleName();

        String result = null;
        String mCLC = null;
        List<CustomerModel> mCustomerModels = new ArrayList<>();

        GetInHouseListAsync(String _CLC) {
            mCLC = _CLC;
            // The task fills its own list, which replaces this one when it finishes.
            if (customerModels != null) {
                customerModels.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarAsyncTaskLoad.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... url) {
            Connection con = null;
            PreparedStatement preparedStatement = null;
            ResultSet rs = null;
            try {
                // A null connection is turned into the generic SQL-server error string instead of
                // an exception.
                con = ConnectionClassGd.CONN();
                if (con == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // The query text is built from mCLC before it is prepared, and no parameters
                    // are bound afterwards.
                    String query = SqlServerQuery.GetInHouseAppList(mCLC);
                    preparedStatement = con.prepareStatement(query);
                    rs = preparedStatement.executeQuery();
                    while (rs.next()) {
                        CustomerModel customerModel = new CustomerModel();
                        // Both branches yield the same value, so a SQL NULL column simply becomes
                        // a null field.
                        customerModel.setCustomerImei(rs.getString("DI") != null ? rs.getString("DI") : null);
                        customerModel.setCustomerEmail(rs.getString("e1") != null ? rs.getString("e1") : null);
                        customerModel.setCustomerName(rs.getString("R") != null ? rs.getString("R") : null);
                        mCustomerModels.add(customerModel);
                    }
                    // Success rests on the fragment's list being non-null, not on the row count,
                    // so an empty result set still counts as success and shows an empty list.
                    if (customerModels != null) {
                        result = getResources().getString(R.string.error_in_sql_server_success);
                    } else {
                        result = getResources().getString(R.string.error_in_sql_server);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Rows added before the failure stay in the task's own list and are not shown.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // Closes in reverse order of opening; a failure while closing is only printed and
                // leaves result unchanged.
                try {
                    DbUtils.closeResultSet(rs);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(con);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {

            // The outcome is recognised by matching the returned text against the success string,
            // and any other text is shown to the user as a message.
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                progressBarAsyncTaskLoad.setVisibility(View.GONE);
                if (customerModels != null) {
                    // The task's list replaces the field and a new adapter is built on it, rather
                    // than the old adapter being refreshed.
                    customerModels = mCustomerModels;
                    inHouseAdapter = new InHouseAdapter(getActivity(), customerModels);
                    recyclerViewInHouse.setAdapter(inHouseAdapter);
                }
            } else {
                progressBarAsyncTaskLoad.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(getActivity(), s);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (customerModels != null) {
            customerModels.clear();
        }
        if (getInHouseListAsync != null) {
            getInHouseListAsync.cancel(true);
            // Cleared so a later visibility call does not cancel a task that is already finished.
            getInHouseListAsync = null;
        }
    }
}
