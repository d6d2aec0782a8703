/*
 * Shows sale bill print report rows in a RecyclerView list, one row each with bill date, token
 * number, customer name, mobile number and quantity. A long press on a row stores its position in
 * the shared mPosition field and opens a dialog with a reprint button. That button starts a
 * background task that queries SQL Server using the row's bill date and token, and collects the
 * returned rows into a separate reprint list. On success the task closes both dialogs and passes
 * that list to the hosting activity through PrintTokenCallBack.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.SaleBillPrintReportModel;
import com.pelmeno.habronretail.interfaceclass.PrintTokenCallBack;
import com.pelmeno.habronretail.utils.AlertDialogProgress;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SaleBillPrintReportAdapter extends RecyclerView.Adapter<SaleBillPrintReportAdapter.ViewHolder> {



    /**
     * Rows shown by the list; each adapter position indexes this list both when binding and when
     * the reprint button reads the selected row.
     */
    private List<SaleBillPrintReportModel> mSaleBillPrintReportModels ;
    /**
     * Filled by the reprint task; every new task assigns a fresh list here, so the callback
     * receives the rows of the most recent task.
     */
    private List<SaleBillPrintReportModel> mSaleBillPrintReportModelsRePrint ;
    AlertDialog alertDialog;
    Activity mActivity;
    AlertDialogProgress alertDialogProgress;
    /**
     * Position of the last long-pressed row, shared between the holder and the dialog; the reprint
     * button reads it when pressed, not when the dialog opens.
     */
    int mPosition;
    UserInfo userInfo;




    /**
     * The activity must implement PrintTokenCallBack, because the constructor casts it to that
     * interface and a ClassCastException is thrown otherwise.
     */
    public SaleBillPrintReportAdapter(Activity mActivity,
                                      List<SaleBillPrintReportModel> mSaleBillPrintReportModels) {

        this.mSaleBillPrintReportModels = mSaleBillPrintReportModels;
        this.mActivity = mActivity;
        alertDialogProgress = new AlertDialogProgress();

        userInfo = new UserInfo(mActivity, UserInfoDbHelper.getInstance(mActivity).getSQLiteDatabase());

        //********* set Listner ***************
        printTokenCallBack = (PrintTokenCallBack) this.mActivity;
    }

    /**
     * Receives the reprint rows; it is the same object as mActivity.
     */
    PrintTokenCallBack printTokenCallBack;


    @NonNull
    @Override
    public SaleBillPrintReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                    int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_salebill_print_list, parent, false);
        // Replaces the inflated layout params so each row spans the list width and wraps its
        // content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SaleBillPrintReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SaleBillPrintReportAdapter.ViewHolder holder,
                                 int position) {
        if (mSaleBillPrintReportModels!= null) {
            // If date formatting throws ParseException, only the stack trace is printed and the
            // date view keeps whatever text the recycled holder last had.
            if (mSaleBillPrintReportModels.get(position).getSalesBillDate() != null){

                try {
                    holder.textViewSalesBillDate.setText("Dt: " +
                            MethodSingleton.getInstance().dateTimeFormat(mSaleBillPrintReportModels.get(position).getSalesBillDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                holder.textViewSalesBillDate.setText("");
            }

            if (mSaleBillPrintReportModels.get(position).getTokenNo() != null){

                holder.textViewTokenNo.setText("TokenNo: " +
                        mSaleBillPrintReportModels.get(position).getTokenNo());
            } else {
                holder.textViewTokenNo.setText("");
            }

            // An empty customer name hides that view completely, while a null date, token, mobile
            // number or quantity leaves its view visible with empty text.
            if (!mSaleBillPrintReportModels.get(position).getCName().equals("")){
                holder.textViewCName.setVisibility(View.VISIBLE);
                holder.textViewCName.setText("CName: " +
                        mSaleBillPrintReportModels.get(position).getCName());
            } else {
                holder.textViewCName.setVisibility(View.GONE);
            }

            if (mSaleBillPrintReportModels.get(position).getMobileNo() != null){

                holder.textViewMobileNo.setText("MobileNo: " +
                        mSaleBillPrintReportModels.get(position).getMobileNo());
            } else {
                holder.textViewMobileNo.setText("");
            }

            if (mSaleBillPrintReportModels.get(position).getQty() != null){

                holder.textViewQty.setText("Qty: " +
                        mSaleBillPrintReportModels.get(position).getQty());
            } else {
                holder.textViewQty.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mSaleBillPrintReportModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        TextView textViewSalesBillDate,textViewQty,textViewTokenNo,textViewMobileNo,
                textViewCName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the long-press listener is registered on the row view, so a long press is what
            // sets mPosition and opens the dialog.
            itemView.setOnLongClickListener(this);
            textViewSalesBillDate = itemView.findViewById(R.id.textViewSalesBillDate_id);
            textViewQty = itemView.findViewById(R.id.textViewQty_id);
            textViewTokenNo = itemView.findViewById(R.id.textViewTokenNo_id);
            textViewMobileNo = itemView.findViewById(R.id.textViewMobileNo_Id);
            textViewCName = itemView.findViewById(R.id.textViewCName_Id);
        }

        @Override
        public void onClick(View view) {
            mPosition = getAdapterPosition();
        }

        @Override
        public boolean onLongClick(View view) {
            mPosition = getAdapterPosition();
            changesDialog();
            // Returning false reports the long press as not consumed.
            return false;
        }
    }

    public void changesDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // With attachToRoot false the inflated view is not added to viewGroup here; the builder
        // places it in the dialog.
        View view = mActivity.getLayoutInflater().inflate( R.layout.dialog_print_details, viewGroup, false);
        builder.setView(view);

        Button buttonRePrint = view.findViewById(R.id.buttonRePrint_Id);
        buttonRePrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected row's bill date and token number are the keys of the reprint query.
                new GetRePrintTokenReportAsyncTask(mSaleBillPrintReportModels.get(mPosition)
                        .getSalesBillDate(), mSaleBillPrintReportModels.get(mPosition)
                        .getTokenNo()) .execute();

            }
        });


        // Kept in a field so the task's onPostExecute can dismiss this dialog after a successful
        // reprint.
        alertDialog = builder.create();

        alertDialog.show();
    }
    ViewGroup viewGroup;


    /**
     * The UI-thread steps show and close the progress dialog and deliver results, while
     * doInBackground only talks to the database and fills the reprint list.
     */
    private class GetRePrintTokenReportAsyncTask extends AsyncTask<String, String, String> {
        String TAG = GetRePrintTokenReportAsyncTask.class.getSimpleName();
        PreparedStatement preparedStatement;
        Connection con;
        ResultSet resultSet;
        String result = null;
        String mDate = null;
        String mToken = null;

        GetRePrintTokenReportAsyncTask(String mDate,String mToken) {
            this.mDate = mDate;
            this.mToken = mToken;
            // A new list per task means rows from an earlier reprint are never mixed into this
            // one.
            mSaleBillPrintReportModelsRePrint = new ArrayList<>();
            if (mSaleBillPrintReportModelsRePrint != null)
                mSaleBillPrintReportModelsRePrint.clear();

        }
        @Override protected void onPreExecute() {
            super.onPreExecute();
            // Both branches of onPostExecute dismiss this progress dialog, so it closes whether
            // the query succeeds or fails.
            alertDialogProgress.showDialog(mActivity,
                    mActivity.getResources().getString(R.string.progress_dialog_getting_masters),
                    mActivity.getResources().getString(R.string.progress_dialog_message_please_wait),false);
        }

        @Override protected String doInBackground(String... strings) {
            try {
                con = ConnectionClass.CONN();
                // Without a connection the query is skipped and the result becomes the SQL Server
                // error string, which onPostExecute treats as a failure.
                if (con == null) {
                    result = mActivity.getResources().getString(R.string.error_in_sql_server);
                } else {
                    String query = SqlServerQuery.getRePrintToken(mDate,mToken);
                    preparedStatement = con.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    // Each result row becomes one model; the SQty column fills the quantity, and
                    // barcode, item name and rate are also copied for printing.
                    while (resultSet.next()) {

                        SaleBillPrintReportModel saleBillPrintReportModel = new SaleBillPrintReportModel();

                        saleBillPrintReportModel.setSalesBillDate(resultSet.getString("SalesBillDate"));
                        saleBillPrintReportModel.setTokenNo(resultSet.getString("TokenNo"));
                        saleBillPrintReportModel.setQty(resultSet.getString("SQty"));
                        saleBillPrintReportModel.setMobileNo(resultSet.getString("MobileNo"));
                        saleBillPrintReportModel.setCName(resultSet.getString("CName"));
                        saleBillPrintReportModel.setBarcode(resultSet.getString("Barcode"));
                        saleBillPrintReportModel.setItemName(resultSet.getString("ItemName"));
                        saleBillPrintReportModel.setRate(resultSet.getString("Rate"));

                        mSaleBillPrintReportModelsRePrint.add(saleBillPrintReportModel);
                    }

                    // This resource string is the success marker: onPostExecute compares the
                    // result against the same resource to choose its branch.
                    result = mActivity.getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // The catch block closes the connection, result set and statement, and the finally
                // block calls the same helpers again, so the close helpers run on every path.
                try {
                    DbUtils.closeConnection(con);DbUtils.closeResultSet(resultSet);DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                // Any exception, including one part-way through reading rows, yields this error
                // string, so rows already added are never handed to the callback.
                result = mActivity.getResources().getString(R.string
                        .error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);DbUtils.closeConnection(con); DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override protected void onPostExecute(String result) {

            // The outcome is decided by comparing text, so a result that differs from the success
            // string in any way takes the failure branch.
            if (result.equals(mActivity.getResources().getString( R.string.error_in_sql_server_success))) {

                //********* Stop the Progress Dialog *******
                if (alertDialogProgress.isShowing()){
                    alertDialogProgress.dismissDialog(mActivity);
                }

                // The row dialog is closed only on success; on failure it stays open so the
                // reprint button can be pressed again.
                if (alertDialog.isShowing()){
                    alertDialog.dismiss();
                }

                // An empty result still closes both dialogs but calls no callback and shows no
                // message.
                if (mSaleBillPrintReportModelsRePrint.size() > 0) {
                        printTokenCallBack.onPrintTokenCallBack(mSaleBillPrintReportModelsRePrint);
                }

            } else {
                //********* Stop the Progress Dialog *******
                if (alertDialogProgress.isShowing()){
                    alertDialogProgress.dismissDialog(mActivity);
                }

                // On failure the error text is shown to the user through MethodSingleton.
                MethodSingleton.getInstance().message(mActivity, result);
            }
        }}
}
