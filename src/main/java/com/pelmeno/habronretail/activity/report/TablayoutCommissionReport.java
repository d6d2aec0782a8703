/*
 * Loads every row of the database table "am" on a background thread and shows its ccd, Ino and cu
 * columns as rows of a TableLayout. ShowReportAsyncTask opens a JDBC connection and encodes the
 * rows into its StringBuilder sb. It returns a resource string as a status. On the UI thread,
 * onPostExecute compares that status with the success string. On success it splits sb back into
 * rows and cells; otherwise it shows the status as a message. The progress bar is visible from
 * onPreExecute until either branch of onPostExecute.
 */
package com.pelmeno.habronretail.activity.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Locale;

import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class TablayoutCommissionReport extends AppCompatActivity {

    TableLayout tableLayout;
    ProgressBar materialProgressBar;
    Connection con;
    String result = null;
    PreparedStatement preparedStatement;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tablayout_commission_report);
        tableLayout=findViewById(R.id.table);
        // Clears any rows declared in the layout so that only query results appear in the table.
        tableLayout.removeAllViewsInLayout();

        materialProgressBar=findViewById(R.id.progressBarRefreshData_Id);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            // Tints the spinner with the TOOLBAR colour using MULTIPLY. Color.parseColor throws if
            // the stored string is not a valid colour.
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(TablayoutCommissionReport.this).getString("TOOLBAR", "#d83bff")), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        // The task keeps a reference to this activity's views through the inner class, so it
        // updates this screen's table and progress bar.
        new ShowReportAsyncTask(TablayoutCommissionReport.this).execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens the reports menu after the default back handling finishes this activity.
        callBack();
    }

    /********************Back to Reports Menu Activity**********************/
    public void callBack()
    {
        Intent intent = new Intent(TablayoutCommissionReport.this, ReportsMenuActivity.class);
        // CLEAR_TASK with NEW_TASK leaves ReportsMenuActivity as the only activity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(TablayoutCommissionReport.this);
    }


    /**
     * Carries its data from background to UI through the field sb. AsyncTask makes writes done in
     * doInBackground visible in onPostExecute.
     */
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {
        String TAG = DayBookReportActivity.ShowReportAsyncTask.class.getSimpleName();
        String result = null;
        Connection connection;
        ResultSet resultSet;
        PreparedStatement preparedStatement;
        Context mContext;
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        WritableSheet sheet;
        Date mFromDate;
        Date mToDate;
        String fromDateProgress = null;
        String amt="0";
        StringBuilder sb;
        float totalDebit=0;
        float totalCredit=0;
        float totalClosing=0;
        Label labelTitle=null,labelEntryNo=null,labeEntryType=null,labelNarration=null,labelDebit=null,labelCredit=null;
        public ShowReportAsyncTask(Context context) {
            mContext = context;
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
        }

        @Override
        protected void onPreExecute() {
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    String getPantransTypes = "select * from am";
                    // Also stores the statement and result set in the fields so the finally block
                    // can close them on every path.
                    PreparedStatement ptHeads = preparedStatement = connection.prepareStatement(getPantransTypes);
                    // Executes the select and iterates over every row of table "am".
                    ResultSet rsHeads = resultSet = ptHeads.executeQuery();

                     sb = new StringBuilder();
                    while (rsHeads.next()) {
                         String ccd = rsHeads.getString("ccd");
                        String Ino = rsHeads.getString("Ino");
                        String cu = rsHeads.getString("cu");

                        // Each row is encoded as ccd, Ino, cu separated by U+001F and followed by
                        // U+001E, characters no value holds; a null column appends "null".
                        sb.append(ccd).append("\u001F").append(Ino).append("\u001F").append(cu).append("\u001E");

                    }
                    System.out.print(sb.toString());
                    System.out.flush();

                    // The success status is set only after the loop ends, so sb is never null when
                    // onPostExecute reads it on the success path.
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                // Any failure during the query or while reading rows leaves the error message as
                // the status for onPostExecute to show.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                e.printStackTrace();
            } finally {
                try {
                    // Runs whether the query succeeded, failed or never got a connection; each
                    // field may still be null here.
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closeConnection(connection);

                } catch (SQLException e) {
                    e.printStackTrace();
                }

            }

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The status is a localized resource string, so success is detected by comparing text,
            // not by a flag.
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                // split drops the trailing empty piece, so two encoded rows yield two rows. With no
                // rows at all, "" splits into one empty string, which adds a single row with one
                // blank cell.
                String[] numbersArrayString=new String(sb).split("\u001E");

                for (int i=0;i<numbersArrayString.length;i++){
                    String[] numbersRowString=numbersArrayString[i].split("\u001F");
                    TableRow tableRow=new TableRow(getApplicationContext());
                    // Each row spans the full table width and is as tall as its tallest cell.
                    tableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                    for (int j=0;j<numbersRowString.length;j++){
                        TextView textviewNum=new TextView(getApplicationContext());
                        textviewNum.setText(String.format("%7s", numbersRowString[j]));
                        textviewNum.setTextColor(Color.parseColor("#000000"));
                         // Shows the raw value plus two spaces as the column gap, replacing the
                         // padded text above; "A" displays as "A  ".
                         textviewNum.setText(numbersRowString[j]+"  ");
                        tableRow.addView(textviewNum);
                    }
                    tableLayout.addView(tableRow);
                }

                // Hides the spinner only after all rows are added.
                materialProgressBar.setVisibility(View.GONE);
            }
            else {
                materialProgressBar.setVisibility(View.GONE);
                // Shows the failure status text set in doInBackground.
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }
}
