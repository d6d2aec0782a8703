/*
 * Computes per-barcode closing stock for every item linked to a company barcode and passes the
 * rows to a CompanyBarCodeListener. onPreExecute creates the result list and shows a progress
 * dialog. doInBackground opens a JDBC connection from ConnectionClass.CONN(), runs a parameterised
 * SQL query and fills the list. onPostExecute dismisses the dialog, and it calls the listener only
 * when the status is the literal "Success"; otherwise it clears the task's fields without
 * notifying anyone.
 */
package com.pelmeno.habronretail.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.BarCodeListModel;
import com.pelmeno.habronretail.interfaceclass.CompanyBarCodeListener;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class GetBarcodeUsingCompanyBarcode extends AsyncTask<String, String, String> {
    Context mcontext;
    String mBarCodeNumber;
    CompanyBarCodeListener mBarCodeListener;
    AlertDialogProgress alertDialogProgress;
    List<BarCodeListModel> barCodeListModels;

    /**
     * Holds the status from doInBackground; only the exact text "Success" leads to the listener
     * being called.
     */
    String result = null;
    String TAG = GetBarcodeUsingCompanyBarcode.class.getSimpleName();


    public GetBarcodeUsingCompanyBarcode(Context mcontext, String mBarCodeNumber, CompanyBarCodeListener mBarCodeListener) {
        this.mBarCodeListener = mBarCodeListener;
        this.mBarCodeNumber = mBarCodeNumber;
        this.mcontext = mcontext;
    }

    @Override
    protected void onPreExecute() {

        // The list is created here because AsyncTask runs onPreExecute before doInBackground,
        // which adds rows to it.
        barCodeListModels = new ArrayList<>();
        alertDialogProgress = new AlertDialogProgress();
        alertDialogProgress.showDialog(mcontext, mcontext.getString(R.string.progress_dialog_message_please_wait), mcontext.getResources().getString(R.string.dialog_calculating_stock_progress), false);
    }

    @Override
    protected String doInBackground(String... args) {

        Connection con = null;
        try {
            con = ConnectionClass.CONN();

            // A null connection is reported as a status string instead of an exception, and the
            // finally block skips closing.
            if (con == null) {
                result = "Error in connection with SQL server";
            } else {

                // Closing stock per barcode: purchased quantity minus sold quantity
                String query = "select  (isnull(ins.col2,''))as barcode  ,(isnull(Ins.Inqty,0) -    isnull(Outs.Outqty,0)) as  ClosedQty  " +
                        "from      (select col2 ,sum(col1) as Inqty from trbildt where col2 in (     select barcode from brndata where iid in ( SELECT  ItemSrNo       From  DetItems where CompanyBarcode=?   )) group by col2  )      Ins    left join" +
                        "  (select col2 ,sum(col1) as Outqty from TRINVDT        where col2 in (   select barcode from brndata where iid in (        SELECT  ItemSrNo  From DetItems where CompanyBarcode=?   ))" +
                        "        group by col2 ) Outs  on Ins.col2 =Outs .col2  where (isnull(Ins.Inqty,0)        - isnull(Outs.Outqty,0)) > 0";

                // Both placeholders take the same company barcode, one for the trbildt sums and
                // one for the TRINVDT sums. ClosedQty = Inqty - Outqty, with a missing Outs row
                // counted as 0. For example, 10 in and 4 out gives 6, 5 in with no TRINVDT row
                // gives 5, and 3 in with 3 out is dropped by the "> 0" filter.
                PreparedStatement st = con.prepareStatement(query);
                st.setString(1, mBarCodeNumber);
                st.setString(2, mBarCodeNumber);
                ResultSet rs = st.executeQuery();

                while (rs.next()) {
                    BarCodeListModel barCodeListModel = new BarCodeListModel();
                    // ClosedQty is read as a string, so BarCodeListModel keeps the quantity in SQL
                    // Server's text form.
                    barCodeListModel.setBarcodeNum(rs.getString("barcode"));
                    barCodeListModel.setClosingQty(rs.getString("ClosedQty"));
                    barCodeListModels.add(barCodeListModel);
                }
                rs.close();
                st.close();
                result = "Success";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result = "Error retrieving data from table";
        } finally {
            // The connection is closed whether the query worked or threw.
            if (con != null) {
                try {
                    con.close();
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // This must match the literal set in doInBackground; a failed run never reaches the
        // listener.
        if (result.equals("Success")) {
            if (alertDialogProgress.isShowing()) {
                alertDialogProgress.dismissDialog(mcontext);
            }
            mBarCodeListener.onCompanyBarCodeListenerResult(barCodeListModels);
        } else {
            clear();

            if (alertDialogProgress.isShowing()) {
                alertDialogProgress.dismissDialog(mcontext);
            }
        }
    }

    /**
     * Resets the status, empties the collected rows and drops the barcode; onPostExecute calls it
     * on every non-success outcome.
     */
    public void clear() {
        result = null;

        if (barCodeListModels != null) {
            barCodeListModels.clear();
        }
        mBarCodeNumber = null;
    }
}
