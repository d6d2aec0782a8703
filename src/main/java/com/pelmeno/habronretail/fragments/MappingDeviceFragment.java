/*
 * Shows a horizontally scrolling list of rows with name, email, latitude, longitude, last-seen
 * time and IMEI fields, fetched from SQL Server each time the fragment becomes visible. inIt
 * prepares the spinner, the RecyclerView and the local user records. setUserVisibleHint sets the
 * shared toolbar title, empties the shown list and starts a GetMappingDeviceListAsync with the
 * first user record's database name. That task also reads the stored IMEI from the local store,
 * passes both values into the query, maps rows on a background thread and, on success, installs a
 * fresh MappingDeviceAdapter over its own list. The task field holds the latest task, which a new
 * load or onDestroy cancels.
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
import com.pelmeno.habronretail.activity.NavigationMainActivity;
import com.pelmeno.habronretail.adapter.MappingDeviceAdapter;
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
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class MappingDeviceFragment extends Fragment {


    RecyclerView recyclerViewMappingDevice;
    ProgressBar progressBarAsyncTaskLoad;
    MappingDeviceAdapter mappingDeviceAdapter;
    GetMappingDeviceListAsync getMappingDeviceListAsync;
    /**
     * Null until inIt runs, which skips the guarded clearing and swapping before then; after a
     * successful load it is the same list the adapter holds.
     */
    List<CustomerModel> customerModels = null;
    UserInfo userInfo;
    /**
     * Only the first entry is read, for its database name when a fetch starts.
     */
    List<UserInfoDbModel> userInfoDbModels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_place, container, false);
        inIt(view);
        return view;
    }

    private void inIt(View view) {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));

        progressBarAsyncTaskLoad = view.findViewById(R.id.progressBarAsyncTaskLoad_Id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBarAsyncTaskLoad.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(getActivity()).getString("TOOLBAR", "#d83bff")), android.graphics.PorterDuff.Mode.MULTIPLY);
        }

        recyclerViewMappingDevice = view.findViewById(R.id.recyclerViewMappingDevice_Id);
        recyclerViewMappingDevice.setNestedScrollingEnabled(true);
        // Horizontal orientation, so rows scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewMappingDevice.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMappingDevice.setHasFixedSize(true);
        recyclerViewMappingDevice.setLayoutManager(linearLayoutManager);

        userInfo = new UserInfo(getActivity(), UserInfoDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        userInfoDbModels = new ArrayList<>();
        // The empty list made just above is replaced at once by the result of selectAll.
        userInfoDbModels = userInfo.selectAll();

        // Making customerModels non-null here is what lets onPostExecute install the adapter.
        customerModels = new ArrayList<>();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hidden call does nothing here; a visible call resets the title and list even when no
        // fetch can start.
        if(isVisibleToUser) {
            // Writes through a static view on NavigationMainActivity, so that activity must have
            // set it before this fragment becomes visible.
            NavigationMainActivity.textViewToolbarTitle.setText(R.string.title_mapping_device_app);
            if (customerModels != null) {
                customerModels.clear();
                if (mappingDeviceAdapter != null) {
                    mappingDeviceAdapter.notifyDataSetChanged();
                }
            }
            if (userInfoDbModels != null) {
                if (MethodSingleton.getInstance().getConnectivityStatus(getActivity())) {
                    if (getMappingDeviceListAsync != null) {
                        // cancel(true) interrupts the older task and, under AsyncTask rules, skips
                        // its onPostExecute, so an earlier query cannot overwrite the newer
                        // result.
                        getMappingDeviceListAsync.cancel(true);
                    }
                    getMappingDeviceListAsync = new GetMappingDeviceListAsync(userInfoDbModels.get(0).getDataBaseName());
                    getMappingDeviceListAsync.execute();
                } else {
                    MethodSingleton.getInstance().message(getActivity(), getResources().getString(R.string.error_internet_message));
                }
            }
        }
    }

    /**
     * Runs one query for a database name and the stored IMEI, and reports the outcome to
     * onPostExecute as a resource string rather than a thrown exception.
     */
    private class GetMappingDeviceListAsync extends AsyncTask<String, String, String> {
        String TAG = MySupplierActivity.GetSupplierAsync.class.getSimpleName();

        String result = null;
        String mCLC = null;
        /**
         * Stays null when the local read fails, and the query is then built with a null IMEI.
         */
        String mImei = null;
        List<CustomerModel> mCustomerModels = new ArrayList<>();

        GetMappingDeviceListAsync(String _CLC) {
            mCLC = _CLC;
            try {
                // The local store is read on the thread that creates the task, which is the UI
                // thread when setUserVisibleHint starts it.
                mImei = userInfo.selectOneField(UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }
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
                con = ConnectionClassGd.CONN();
                if (con == null) {
                    // A null connection becomes the generic SQL-server error string instead of an
                    // exception.
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // The query text is built from both values before it is prepared, and no
                    // parameters are bound afterwards.
                    String query = SqlServerQuery.GetMappingDeviceList(mCLC, mImei);
                    preparedStatement = con.prepareStatement(query);
                    rs = preparedStatement.executeQuery();
                    while (rs.next()) {
                        CustomerModel customerModel = new CustomerModel();
                        customerModel.setCustomerName(rs.getString("R") != null ? rs.getString("R") : null);
                        customerModel.setCustomerEmail(rs.getString("e1") != null ? rs.getString("e1") : null);
                        customerModel.setCustomerILat(rs.getString("lat") != null ? rs.getString("lat") : null);
                        customerModel.setCustomerLong(rs.getString("lon") != null ? rs.getString("lon") : null);
                        // The timestamp is passed through dateTimeFormat only when present, so a
                        // SQL NULL stays null instead of reaching the formatter.
                        customerModel.setCustomerLastSeen(rs.getString("lastSeenDt") != null ? MethodSingleton.getInstance().dateTimeFormat(rs.getString("lastSeenDt")) : null);
                        customerModel.setCustomerImei(rs.getString("UserImeino") != null ? rs.getString("UserImeino") : null);
                        mCustomerModels.add(customerModel);
                    }
                    // Success depends on the fragment's list being non-null, not on the row count,
                    // so zero rows still show an empty list.
                    if (customerModels != null) {
                        result = getResources().getString(R.string.error_in_sql_server_success);
                    } else {
                        result = getResources().getString(R.string.error_in_sql_server);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Rows read before the failure stay in the task's own list and are not shown.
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

            // Only the exact success text installs the list, and any other returned string is
            // shown to the user as a message.
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                progressBarAsyncTaskLoad.setVisibility(View.GONE);
                if (customerModels != null) {
                    // The task's list replaces the field and a new adapter is built on it instead
                    // of the old one being refreshed.
                    customerModels = mCustomerModels;
                    mappingDeviceAdapter = new MappingDeviceAdapter(getActivity(), customerModels);
                    recyclerViewMappingDevice.setAdapter(mappingDeviceAdapter);
                }
            } else {
                progressBarAsyncTaskLoad.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(getActivity(), s);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here means that an unfinished task skips onPostExecute and does not touch
        // views of a destroyed fragment.
        super.onDestroy();
        if (customerModels != null) {
            customerModels.clear();
        }
        if (getMappingDeviceListAsync != null) {
            getMappingDeviceListAsync.cancel(true);
            // Cleared so a later visibility call does not cancel a task that has already finished.
            getMappingDeviceListAsync = null;
        }
    }
}
