/*
 * Loads a customer list from a SQL Server database in a background task and shows it in a
 * RecyclerView with a tinted progress bar. inIt prepares the list and reads the locally stored
 * user rows. Each time the fragment becomes visible, it empties the shown list and cancels any
 * running load. It then starts a new GetCustomerListAsync with the first user row's database name,
 * or shows an internet error message when offline. The task builds a fresh list of CustomerModel
 * from the query rows; on success it hands that list to a new CustomerAdapter, and on failure it
 * shows the result text as a message. onDestroy clears the list and cancels the task.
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
import com.pelmeno.habronretail.adapter.CustomerAdapter;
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

public class CustomerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_customer, container, false);
        inIt(root);
        return root;
    }


    RecyclerView recyclerViewCustomer;
    ProgressBar progressBarAsyncTaskLoad;
    UserInfo userInfo;
    List<UserInfoDbModel> userInfoDbModels;
    CustomerAdapter customerAdapter;
    GetCustomerListAsync getCustomerListAsync;
    private void inIt(View view) {

        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));
        progressBarAsyncTaskLoad = (ProgressBar) view.findViewById(R.id.progressBarAsyncTaskLoad_Id);

        // The tint comes from the TOOLBAR preference, falling back to #d83bff, and is applied only
        // on Lollipop and later. Color.parseColor throws IllegalArgumentException if the stored
        // value is not a valid color string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String toolbarColor = SharedPreference.getInstance(getActivity()).getString("TOOLBAR", "#d83bff");
            progressBarAsyncTaskLoad.getIndeterminateDrawable().setColorFilter(Color.parseColor(toolbarColor), PorterDuff.Mode.MULTIPLY);
        }

        recyclerViewCustomer = (RecyclerView) view.findViewById(R.id.recyclerViewCustomer_Id);

        recyclerViewCustomer.setNestedScrollingEnabled(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewCustomer.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCustomer.setHasFixedSize(true);
        recyclerViewCustomer.setLayoutManager(mLayoutManager);

        userInfo = new UserInfo(getActivity(), UserInfoDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        userInfoDbModels = new ArrayList<>();
        // The empty list made above is replaced by whatever selectAll returns; setUserVisibleHint
        // starts a load only when this is not null.
        userInfoDbModels = userInfo.selectAll();


        // Starts empty and non-null; onPostExecute swaps in the loaded list only while this field
        // is non-null.
        customerModels = new ArrayList<>();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Empties the shown list and tells the adapter, so old customers disappear while the
            // new load runs.
            if(this.customerModels != null){
                this.customerModels.clear();
                if(customerAdapter != null){
                    customerAdapter.notifyDataSetChanged();
                }
            }
            // Also guards against calls before onCreateView, when inIt has not yet read the user
            // rows.
            if(userInfoDbModels != null){
                if(MethodSingleton.getInstance().getConnectivityStatus(getActivity())){
                    if(getCustomerListAsync != null){
                        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so only
                        // the newest task can replace the list.
                        getCustomerListAsync.cancel(true);
                    }
                    // Needs at least one stored user row: get(0) on an empty list throws
                    // IndexOutOfBoundsException. Only the first row's database name is used.
                    getCustomerListAsync = new GetCustomerListAsync(userInfoDbModels.get(0).getDataBaseName());
                    getCustomerListAsync.execute();
                }else{
                    MethodSingleton.getInstance().message(getActivity(), getResources().getString(R.string.error_internet_message));
                }
            }

        }
    }

    /**
     * The task fills its own list on a background thread, which replaces this one when it
     * finishes. The adapter is then given that list.
     */
    List<CustomerModel> customerModels = null;
    //==================================================================================================
    //AsyncTask
    //==================================================================================================
    private class GetCustomerListAsync extends AsyncTask<String, String, String> {

        String TAG = GetCustomerListAsync.class.getSimpleName();
        String result = null;
        /**
         * Database name from the first user row, passed to the query builder.
         */
        String mCLC = null;
        /**
         * Rows are collected here, apart from the shown list, so the adapter never sees a
         * half-filled list.
         */
        List<CustomerModel> mCustomerModels = new ArrayList<>();

        GetCustomerListAsync(String cLC) {
            this.mCLC = cLC;
            // Clears the shown list again when the task is built, so it is empty before the query
            // starts.
            if(customerModels != null){
                customerModels.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground; both branches of onPostExecute hide
            // the bar again.
            progressBarAsyncTaskLoad.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {

            ResultSet resultSet = null;
            PreparedStatement statementa = null;
            Connection con = null;
            try {
                con = ConnectionClassGd.CONN();
                // A null connection ends the load with the SQL Server error text and no query.
                if (con == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {

                    statementa = con.prepareStatement(SqlServerQuery.GetCustomerList(mCLC));
                    resultSet = statementa.executeQuery();
                    while (resultSet.next()) {
                        CustomerModel customerModel = new CustomerModel();

                        // Each column is stored only when it is not null, otherwise the field
                        // stays null: DI goes to the IMEI, e1 to the email and R to the name.
                        String s7 = resultSet.getString("DI");
                        String DI = null;
                        if(s7 != null){
                            DI = resultSet.getString("DI");
                        }
                        customerModel.setCustomerImei(DI);

                        String s8 = resultSet.getString("e1");
                        String EMAIL = null;
                        if(s8 != null){
                            EMAIL = resultSet.getString("e1");
                        }
                        customerModel.setCustomerEmail(EMAIL);

                        String s1 = resultSet.getString("R");
                        String PART_NAME = null;
                        if(s1 != null){
                            PART_NAME = resultSet.getString("R");
                        }
                        customerModel.setCustomerName(PART_NAME);
                        mCustomerModels.add(customerModel);
                    }
                    // Success depends on the shown list field being non-null, not on the row
                    // count, so zero rows still counts as success and shows an empty list.
                    if (customerModels != null) {
                        result = getResources().getString(R.string.error_in_sql_server_success);
                    } else {
                        result = getResources().getString(R.string.error_in_sql_server);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from connecting, querying or reading rows gives the
                // retrieving-data error text.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // Closing runs on every path, in reverse order of opening; failures while closing
                // are only printed and leave result unchanged.
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(statementa);
                    DbUtils.closeConnection(con);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // The result text is compared with the success string resource, so the message strings
            // also act as status values.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                progressBarAsyncTaskLoad.setVisibility(View.GONE);
                if (customerModels != null) {
                    // The field now points at the task's list, and the previously shown list is
                    // dropped.
                    customerModels = mCustomerModels;
                    customerAdapter = new CustomerAdapter(getActivity(), customerModels);
                    recyclerViewCustomer.setAdapter(customerAdapter);
                }
            } else {
                progressBarAsyncTaskLoad.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(getActivity(), result);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Empties the list the adapter holds, if a load has bound one.
        if (this.customerModels != null) {
            this.customerModels.clear();
        }

        if(this.getCustomerListAsync != null){
            // cancel(true) may interrupt the query thread; the field is cleared so no stale task
            // is cancelled again.
            this.getCustomerListAsync.cancel(true);
            this.getCustomerListAsync = null;
        }
    }
}
