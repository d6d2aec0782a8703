/*
 * Shows stock summary rows in a list and, on a long press, lets the user pick grouping fields and
 * fetches a detail report for that row's day range. The options dialog builds a comma-prefixed
 * list of group names in stringBuilderSummeryBy, and its OK button starts GetDefaultMasterAsync
 * with that list. The task posts JSON to the stored web service address, parses the "Data" array
 * into SalesVsPurchaseModel objects, and encodes the same rows into sb as '#'-separated records of
 * ';'-separated cells. On success, alertBoxShowDeadStockReportByChoice splits sb back into a
 * header row and data rows, builds table rows, shows a full-screen dialog and closes the dashboard
 * progress dialog that the task opened.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.DepartmentWiseDashBoardActivity;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.SalesVsPurchaseModel;
import com.pelmeno.habronretail.db.models.StockModelForManager;
import com.pelmeno.habronretail.interfaceclass.StockModelForManagerListener;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Binds each StockModelForManager to one row and owns the dialogs and shared buffers for the
 * detail report. The parsed-row list, sb and stringBuilderSummeryBy are plain fields, so only one
 * report request should be in progress at a time: each new GetDefaultMasterAsync clears the list
 * and sb that the previous one filled.
 */
public class StockModelForManagersAdapter extends RecyclerView.Adapter<StockModelForManagersAdapter.ViewHolder> {


    /**
     * Held by reference as passed in, so the caller's later changes to it show after a notify
     * call.
     */
    private List<StockModelForManager> mStockModelForManager;
    /**
     * Adapter position of the last clicked or long-pressed row; onLongClick reads the from/to days
     * of that item.
     */
    int mPosition;
    /**
     * Taken from the Activity by cast, so the constructor throws ClassCastException if the
     * Activity does not implement StockModelForManagerListener.
     */
    StockModelForManagerListener stockModelForManagerListener;
    Activity mActivity;
    AlertDialog alertDialog;
    AlertDialog alertDialogShowReport;
    ViewGroup viewGroup;
    UserInfo userInfo;
    RecyclerView recyclerViewDeadStockReportByChoiceHeader,recyclerViewDeadStockReportByChoice;
    DeadStockReportByChoiceManagerAdapter deadStockReportByChoiceManagerAdapter;
    HorizontalScrollView horizontalViewHeader;
    HorizontalScrollView horizontalViewRowData;

    TableLayout tableLayout,tableLayoutHeader;

    /**
     * Rows parsed by the last request, with null kept for each JSON null or missing Col value;
     * cleared when the next GetDefaultMasterAsync is constructed.
     */
    List<SalesVsPurchaseModel> salesVsPurchaseModels;
    /**
     * The last response as text: one record per '#', 21 cells per record joined by ';', with " "
     * in place of each null cell. The first record is used as the table header.
     */
    StringBuilder sb;
    String st;
    /**
     * Holds only the header row (index 0 of the full list) for the header RecyclerView in
     * initAdapter.
     */
    List<SalesVsPurchaseModel> mSalesVsPurchaseModelsAllListHeader;
    /**
     * After the report dialog opens, this is the same list object as salesVsPurchaseModels, not a
     * copy.
     */
    List<SalesVsPurchaseModel> mSalesVsPurchaseModelsAllList;
    /**
     * The window of data rows shown in the body RecyclerView: populateData fills it with at most
     * 29 rows and loadMore appends more.
     */
    List<SalesVsPurchaseModel> mSalesVsPurchaseModelsShowOnly100Rows;

    int columnCount;
    TextView columsView;
    TableRow tableRow = null;
    ProgressBar progressBarLoadMoreData;
    boolean isLoading = false;

    /**
     * Group names chosen in the options dialog, each with a leading comma, in the order they were
     * ticked, for example ",Brand,Party".
     */
    String stringBuilderSummeryBy="";


    /**
     * Sets up empty buffers and a UserInfo backed by the shared user-info database; the web
     * service address and IMEI sent with each request are read from there.
     */
    public StockModelForManagersAdapter(Activity context, List<StockModelForManager> stockModelForManager) {

        this.mStockModelForManager = stockModelForManager;
        this.mActivity = context;
        this.salesVsPurchaseModels = new ArrayList<>();
        this.sb = new StringBuilder();
        this.st = new String();
        this.mSalesVsPurchaseModelsAllListHeader = new ArrayList<>();
        this.mSalesVsPurchaseModelsAllList = new ArrayList<>();
        this.mSalesVsPurchaseModelsShowOnly100Rows = new ArrayList<>();
        this.userInfo = new UserInfo(mActivity, UserInfoDbHelper.getInstance(mActivity).getSQLiteDatabase());
        stockModelForManagerListener = (StockModelForManagerListener) mActivity;
    }

    @NonNull
    @Override
    public StockModelForManagersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // set the view's size, margins, paddings and layout parameters
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_stockmodel_for_managers, parent, false);

        // Replaces the inflated view's layout params so each row spans the list width and is only
        // as tall as its content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(

                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view); // pass the view to View Holder
    }

    /**
     * Each of the four texts falls back to "" when its value is null; without that, a recycled
     * holder would keep the text of the row it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull StockModelForManagersAdapter.ViewHolder holder, int position) {

        if (mStockModelForManager != null) {

            if (mStockModelForManager.get(position).getLabelToShow() != null) {
                holder.textViewStockLabel.setText(mStockModelForManager.get(position).getLabelToShow());
            } else {
                holder.textViewStockLabel.setText("");
            }
            if (mStockModelForManager.get(position).getValueShortName() != null) {
                holder.textViewStockValue.setText(mStockModelForManager.get(position).getValueShortName());
            } else {
                holder.textViewStockValue.setText("");
            }
            if (mStockModelForManager.get(position).getQtyShortName() != null) {
                // Quantity and percent are wrapped in brackets, so a quantity "12K" shows as "(
                // 12K )".
                holder.textViewStockQty.setText("( " +mStockModelForManager.get(position).getQtyShortName()  +" )");

            } else {
                holder.textViewStockQty.setText("");
            }

            if (mStockModelForManager.get(position).getPer() != null) {
                holder.textViewStockPercent.setText("( " + mStockModelForManager.get(position).getPer() + " )");
            } else {
                holder.textViewStockPercent.setText("");
            }


        }
    }


    /**
     * Handles taps on a summary row: a click only records the position, and a long press opens the
     * options dialog for that row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


        TextView textViewStockLabel;
        TextView textViewStockValue;
        TextView textViewStockQty;
        TextView textViewStockPercent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            textViewStockLabel = itemView.findViewById(R.id.textViewStockLabel_Id);
            textViewStockValue = itemView.findViewById(R.id.textViewStockValue_Id);
            textViewStockQty = itemView.findViewById(R.id.textViewStockQty_Id);
            textViewStockPercent = itemView.findViewById(R.id.textViewStockPercent_Id);


        }

        /**
         * Only records the position; no other action is taken on a plain click.
         */
        @Override
        public void onClick(View view) {
            mPosition = getBindingAdapterPosition();
        }


        @Override
        public boolean onLongClick(View view) {
            mPosition = getBindingAdapterPosition();
            // Passes "" as ForMajorGroup, so the request from a summary row asks for the
            // dead-stock detail and the report rows get the single bottom-border style.
            alertBoxListWiseDate(mStockModelForManager.get(mPosition).getFromDays(), mStockModelForManager.get(mPosition).getToDays(), "");

            // Returning false leaves the long press unconsumed, so the view may still deliver a
            // click on release, which only sets mPosition again.
            return false;
        }

    }

    /**
     * Number of summary rows, taken from the list passed to the constructor.
     */
    @Override
    public int getItemCount() {
        return mStockModelForManager.size();
    }


    //1.  Select Details Option
    public void alertBoxListWiseDate(String FrmDays, String ToDays, String ForMajorGroup) {

        // Builds the options dialog for one day range; FrmDays, ToDays and ForMajorGroup are
        // carried unchanged to the request started by the OK button.
        AlertDialog.Builder alertDialogBuilderUserClass = new AlertDialog.Builder(mActivity);
        alertDialogBuilderUserClass.setTitle("Select Options To View");
        // Not cancelable, so only Go Back or OK close it.
        alertDialogBuilderUserClass.setCancelable(false);

        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate and set the layout for the dialog
        View view = inflater.inflate(R.layout.dialog_list_of_report_type, viewGroup, false);
        Button buttonOk = view.findViewById(R.id.button_ok_Id);
        Button buttonGoBack = view.findViewById(R.id.button_go_back_Id);

        CheckBox checkBoxMajorGroup = view.findViewById(R.id.checkBoxMajorGroup_Id);
        CheckBox checkBoxSubGroup = view.findViewById(R.id.checkBoxSubGroup_Id);
        CheckBox checkBoxItem = view.findViewById(R.id.checkBoxItem_Id);//ItemName
        CheckBox checkBoxBrand = view.findViewById(R.id.checkBoxBrand_Id);
        CheckBox checkBoxType = view.findViewById(R.id.checkBoxType_Id);
        CheckBox checkBoxItemSizeGroup = view.findViewById(R.id.checkBoxItemSizeGroup_Id);
        CheckBox checkBoxStyle = view.findViewById(R.id.checkBoxStyle_Id);
        CheckBox checkBoxParty = view.findViewById(R.id.checkBoxParty_Id);
        CheckBox checkBoxStatus = view.findViewById(R.id.checkBoxStatus_Id);
        // Every box starts unticked on each opening, which matches the reset of
        // stringBuilderSummeryBy below; the listeners are attached afterwards, so these calls add
        // nothing to the string.
        checkBoxBrand.setChecked(false);
        checkBoxItem.setChecked(false);
        checkBoxStatus.setChecked(false);
        checkBoxParty.setChecked(false);
        checkBoxMajorGroup.setChecked(false);
        checkBoxStyle.setChecked(false);
        checkBoxType.setChecked(false);
        checkBoxItemSizeGroup.setChecked(false);
        checkBoxSubGroup.setChecked(false);
        // The field outlives a dialog, so it must be cleared here or names ticked in an earlier
        // dialog would be sent again.
        stringBuilderSummeryBy = "";
        // Each group box follows one pattern: ticking appends a comma and its name, unticking
        // deletes that text. Ticking Brand then Party gives ",Brand,Party"; unticking Brand leaves
        // ",Party".
        checkBoxMajorGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bChecked) {

                if (bChecked) {

                    stringBuilderSummeryBy = stringBuilderSummeryBy + ",MajorGroup";
                } else {

                    if (stringBuilderSummeryBy.contains(",MajorGroup")) {
                        stringBuilderSummeryBy = stringBuilderSummeryBy.replace(",MajorGroup", "");
                    }
                }
            }
        });

        checkBoxSubGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bChecked) {

                if (bChecked) {

                    stringBuilderSummeryBy = stringBuilderSummeryBy + ",SubGroup";
                } else {

                    if (stringBuilderSummeryBy.contains(",SubGroup")) {
                        stringBuilderSummeryBy = stringBuilderSummeryBy.replace(",SubGroup", "");
                    }
                }
            }
        });


        checkBoxItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bChecked) {

                if (bChecked) {

                    stringBuilderSummeryBy = stringBuilderSummeryBy + ",ItemName";
                } else {

                    if (stringBuilderSummeryBy.contains(",ItemName")) {
                        stringBuilderSummeryBy = stringBuilderSummeryBy.replace(",ItemName", "");
                    }
                }
            }
        });

        checkBoxBrand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bChecked) {

                if (bChecked) {

                    stringBuilderSummeryBy = stringBuilderSummeryBy + ",Brand";
                } else {

                    if (stringBuilderSummeryBy.contains(",Brand")) {
                        stringBuilderSummeryBy = stringBuilderSummeryBy.replace(",Brand", "");
                    }
                }
            }
        });

        checkBoxType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bChecked) {

                if (bChecked) {

                    stringBuilderSummeryBy = stringBuilderSummeryBy + ",Type";
                } else {

                    if (stringBuilderSummeryBy.contains(",Type")) {
                        stringBuilderSummeryBy = stringBuilderSummeryBy.replace(",Type", "");
                    }
                }
            }
        });

        checkBoxItemSizeGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bChecked) {

                if (bChecked) {

                    // The size-group box sends the name "SizeGrp", not the box's label.
                    stringBuilderSummeryBy = stringBuilderSummeryBy + ",SizeGrp";
                } else {

                    if (stringBuilderSummeryBy.contains(",SizeGrp")) {
                        stringBuilderSummeryBy = stringBuilderSummeryBy.replace(",SizeGrp", "");
                    }
                }
            }
        });

        checkBoxStyle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bChecked) {

                if (bChecked) {

                    stringBuilderSummeryBy = stringBuilderSummeryBy + ",Style";
                } else {

                    if (stringBuilderSummeryBy.contains(",Style")) {
                        stringBuilderSummeryBy = stringBuilderSummeryBy.replace(",Style", "");
                    }
                }
            }
        });
        checkBoxParty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bChecked) {

                if (bChecked) {

                    stringBuilderSummeryBy = stringBuilderSummeryBy + ",Party";
                } else {

                    if (stringBuilderSummeryBy.contains(",Party")) {
                        stringBuilderSummeryBy = stringBuilderSummeryBy.replace(",Party", "");
                    }
                }
            }
        });

        // The status box has an empty listener, so ticking it adds nothing to the request.
        checkBoxStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bChecked) {
            }
        });

        alertDialogBuilderUserClass.setView(view); // set the view created above as the view to display in the dialog
        // The dialog is kept in a field so the button listeners below can check and dismiss it.
        alertDialog = alertDialogBuilderUserClass.create();
        alertDialog.show();

        buttonGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }

                // stringBuilderSummeryBy is read at the moment OK is pressed, so the request
                // carries exactly the boxes ticked then; the task constructor shows the progress
                // dialog on this thread.
                new GetDefaultMasterAsync(FrmDays, ToDays, stringBuilderSummeryBy, ForMajorGroup).execute();
            }
        });

    }

    /**
     * Builds the full-screen report from sb rather than from the list argument: the first '#'
     * record becomes the header table and each later record one body row. The header and body sit
     * in two horizontal scroll views kept in step, so columns stay lined up while scrolling
     * sideways.
     */
    public void alertBoxShowDeadStockReportByChoice(List<SalesVsPurchaseModel> salesVsPurchaseModelsAllList,String ForMajorGroup) {
        AlertDialog.Builder alertDialogBuilderUserClass = new AlertDialog.Builder(
                mActivity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);

        // Set dialog title
        alertDialogBuilderUserClass.setTitle("");
        // Cancelable, so Back or a touch outside closes the report.
        alertDialogBuilderUserClass.setCancelable(true);

        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate and set the layout for the dialog
        View view = inflater.inflate(R.layout.dialog_deadstock_report_by_choice, viewGroup, false);
        alertDialogBuilderUserClass.setView(view);


        horizontalViewHeader = view.findViewById(R.id.horizontalViewHeader_Id);
        horizontalViewRowData = view.findViewById(R.id.horizontalViewRowData_Id);

        tableLayoutHeader = (TableLayout) view.findViewById(R.id.table_new_by_choice_header_Id);
        // Both tables are emptied before the rows are rebuilt, so a report never adds to rows from
        // an earlier one.
        tableLayoutHeader.removeAllViewsInLayout();
        tableLayout = (TableLayout) view.findViewById(R.id.table_new_by_choice_Id);
        tableLayout.removeAllViewsInLayout();

        recyclerViewDeadStockReportByChoice = view.findViewById(R.id.recyclerViewDeadStockReportByChoice_Id);
        LinearLayoutManager linearLayoutManagerDetails = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerViewDeadStockReportByChoice.setItemAnimator(new DefaultItemAnimator());
        recyclerViewDeadStockReportByChoice.setNestedScrollingEnabled(true);
        recyclerViewDeadStockReportByChoice.setHasFixedSize(true);
        recyclerViewDeadStockReportByChoice.setLayoutManager(linearLayoutManagerDetails);

        recyclerViewDeadStockReportByChoiceHeader = view.findViewById(R.id.recyclerViewDeadStockReportByChoiceHeader_Id);
        LinearLayoutManager linearLayoutManagerDetailsHeader = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerViewDeadStockReportByChoiceHeader.setItemAnimator(new DefaultItemAnimator());
        recyclerViewDeadStockReportByChoiceHeader.setNestedScrollingEnabled(true);
        recyclerViewDeadStockReportByChoiceHeader.setHasFixedSize(true);
        recyclerViewDeadStockReportByChoiceHeader.setLayoutManager(linearLayoutManagerDetailsHeader);

        // Each scroll view copies the other's position. scrollTo on a view that is already at that
        // position reports no change, so the two listeners do not keep triggering each other.
        horizontalViewRowData.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                horizontalViewHeader.scrollTo(scrollX, scrollY);
            }
        });
        horizontalViewHeader.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                horizontalViewRowData.scrollTo(scrollX, scrollY);
            }
        });
        progressBarLoadMoreData = view.findViewById(R.id.progressBarLoadMoreData_Id);
        // The paging window and header list are cleared because they belong to the previous
        // report.
        if (mSalesVsPurchaseModelsShowOnly100Rows != null) {
            mSalesVsPurchaseModelsShowOnly100Rows.clear();
        }

        if (mSalesVsPurchaseModelsAllListHeader != null) {
            mSalesVsPurchaseModelsAllListHeader.clear();
        }

        // Assigns the same list the task filled, so clearing salesVsPurchaseModels in a later task
        // also empties this list.
        mSalesVsPurchaseModelsAllList = salesVsPurchaseModelsAllList;


        String s = new String(sb);
        String RESPONSESOLANDTITLEPATTRN = "\\#";
        // split drops trailing empty strings, so the final '#' yields no empty record: two records
        // "a;b#c;d#" give rows of length 2.
        String[] rows = s.toString().split(RESPONSESOLANDTITLEPATTRN);


        tableLayoutHeader.removeAllViews();
        tableLayout.removeAllViews();
        int RowCount = rows.length;
        // add table data to TableLayout dynamically

        TableRow tRowHead = null;

        // Header cells that contain "_" or " To " get width 300 and are centred; all others get
        // 600. Body cells use the same rule on their column's header text, which keeps the header
        // and body columns the same width.
        if (rows.length > 0) {
            String onehead = rows[0];
            tRowHead = new TableRow(mActivity);
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            tRowHead.setLayoutParams(lp);
            String[] row0 = onehead.split("\\;");
            String[] row02 = rows[0].split("\\;");
            for (int i = 0; i < row0.length; i++) {
                String val = row0[i];
                TextView rowTextView = new TextView(mActivity);
                // The padded text is replaced two lines below by the value with two spaces added,
                // and the black colour is replaced later by yellow.
                rowTextView.setText(String.format("%7s",val));
                rowTextView.setTextColor(Color.parseColor("#000000"));
                String amt = val;
                amt = amt + "  ";
                rowTextView.setText(amt);//for heading title
                if (row02[i].contains("_")) {
                    rowTextView.setWidth(300);
                    rowTextView.setGravity(Gravity.CENTER);
                } else if (row02[i].contains(" To ")) {
                    rowTextView.setWidth(300);
                    rowTextView.setGravity(Gravity.CENTER);

                } else {

                    rowTextView.setWidth(600);
                }
                rowTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.colorYellow));
                rowTextView.setTypeface(rowTextView.getTypeface(), Typeface.BOLD);
                rowTextView.setPadding(10, 10, 10, 10);
                String titl = val;
                // A header cell that is exactly " " came from a null Col value and is not added,
                // so a header of "Brand;Qty; " shows only two cells.
                if (titl.equals(" ")) {

                } else {
                    tRowHead.addView(rowTextView);
                }

            }
            tRowHead.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.keep_border_bottom_and_remove_all));
            tableLayoutHeader.addView(tRowHead);

        }

        // Tracks the last body row added, so the check after the loop shows that every record was
        // turned into a row.
        int lastRowIndex = 0;
        for (int i = 1; i < RowCount; i++) {
            String one = rows[i];
            TableRow tRow = new TableRow(mActivity);
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            tRow.setLayoutParams(lp);

            String[] row = one.split("\\;");
            // Each body cell reads the header cell at the same index, so the header record must
            // have at least as many ';' cells as every data record.
            String[] row0 = rows[0].split("\\;");

            for (int ic = 0; ic < row.length; ic++) {
                String val = row[ic];
                TextView rowTextView = new TextView(mActivity);
                rowTextView.setText(String.format("%7s",val));
                rowTextView.setTextColor(Color.parseColor("#000000"));
                String amt = val;
                amt = amt + "  ";
                rowTextView.setText(amt);
                if (row0[ic].contains("_") || row0[ic].contains(" To ")) {
                    rowTextView.setWidth(300);
                    rowTextView.setGravity(Gravity.CENTER);
                } else {
                    rowTextView.setWidth(600);
                }
                if (i == 0) {
                    rowTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.colorYellow));

                } else {
                    rowTextView.setTextColor(ContextCompat.getColor(mActivity,R.color.colorWhite ));

                }
                rowTextView.setPadding(10, 10, 10, 10);
                String titl = val;
                // A cell that is exactly one space came from a null Col value. It is left out only
                // where the header cell of its column is blank too, so later cells keep their
                // columns.
                if (titl.equals(" ") && row0[ic].equals(" ")) {

                } else {
                    tRow.addView(rowTextView);
                }
            }

            // A request carrying a ForMajorGroup alternates row borders: row 1 gets the top
            // border, row 2 the bottom border, row 3 the top again. Other requests give every row
            // the bottom border.
            if (!TextUtils.isEmpty(ForMajorGroup)) {
                if (i % 2 == 1) {
                    tRow.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.keep_border_top_and_remove_all));
                } else {
                    tRow.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.keep_border_bottom_and_remove_all));
                }
            } else {
                tRow.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.keep_border_bottom_and_remove_all));
            }
            tableLayout.addView(tRow);
            lastRowIndex = i;

        }
        // With one header and three data records, RowCount is 4 and lastRowIndex ends at 3, so the
        // dialog is created and shown.
        if (RowCount - 1 == lastRowIndex) {

            alertDialogShowReport = alertDialogBuilderUserClass.create();
            alertDialogShowReport.show();
            // The progress dialog opened by the task constructor is closed only after the report
            // is on screen.
            if (DepartmentWiseDashBoardActivity.alertDialogProgressManagerDashboard.isShowing()) {
                DepartmentWiseDashBoardActivity.alertDialogProgressManagerDashboard.dismissDialog(mActivity);
            }
        }
        // The negative button shows the chosen group list as a message and then closes the report.
        Button btnNegative = alertDialogShowReport.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodSingleton.getInstance().message(mActivity, stringBuilderSummeryBy);
                if (alertDialogShowReport.isShowing()) {
                    alertDialogShowReport.dismiss();
                }
            }
        });

        Button btnPositive = alertDialogShowReport.getButton(AlertDialog.BUTTON_POSITIVE);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialogShowReport.isShowing()) {
                    alertDialogShowReport.dismiss();
                }
            }
        });
    }


    /**
     * Copies data rows into the paging window, skipping index 0, which is the header. With 50 rows
     * it copies indices 1 to 29 (29 rows); with 10 rows it copies indices 1 to 9.
     */
    private void populateData()
    {
        int siz = mSalesVsPurchaseModelsAllList.size();
        if (siz > 29) {
            int i = 1;  //1 for ignore Header row which is already initilizedd
            for (i=1;i< 30;i++) {
                mSalesVsPurchaseModelsShowOnly100Rows.add(mSalesVsPurchaseModelsAllList.get(i));
            }
        }
        else {
            int i = 1;  //1 for ignore Header row which is already initilizedd
            for (i=1;i< mSalesVsPurchaseModelsAllList.size();i++) {
                mSalesVsPurchaseModelsShowOnly100Rows.add(mSalesVsPurchaseModelsAllList.get(i));
            }
        }

    }
    
    /**
     * The header RecyclerView gets a one-item list holding index 0. The field is then pointed at
     * the body adapter, which is the one loadMore notifies.
     */
    private void initAdapter()
    {
        mSalesVsPurchaseModelsAllListHeader.add(mSalesVsPurchaseModelsAllList.get(0)); //For Header Row
        deadStockReportByChoiceManagerAdapter = new DeadStockReportByChoiceManagerAdapter( mActivity, mSalesVsPurchaseModelsAllListHeader);
        recyclerViewDeadStockReportByChoiceHeader.setAdapter(deadStockReportByChoiceManagerAdapter);

        deadStockReportByChoiceManagerAdapter = new DeadStockReportByChoiceManagerAdapter( mActivity, mSalesVsPurchaseModelsShowOnly100Rows);
        recyclerViewDeadStockReportByChoice.setAdapter(deadStockReportByChoiceManagerAdapter);
        
    }
    
    /**
     * Loads more rows when the last visible item is within five of the end: with 29 items and item
     * 24 the last visible, 24 + 5 >= 29, so loadMore runs.
     */
    private void initScrollListener() {
        recyclerViewDeadStockReportByChoice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());

                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                boolean endHasBeenReached = lastVisibleItem + 5 >= totalItemCount;

                if (totalItemCount > 0 && endHasBeenReached) {

                    // Paging is only attempted when the full list has more than 30 rows.
                    if (mSalesVsPurchaseModelsShowOnly100Rows.size() <= mSalesVsPurchaseModelsAllList.size())
                    {
                        if (mSalesVsPurchaseModelsAllList.size() > 30) {
                            loadMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends the next block of rows to the paging window and shows the load-more progress bar for
     * two seconds. A null entry is inserted and removed around the append for the adapter's
     * loading row.
     */
    private void loadMore() {
        //add loading progress view
        mSalesVsPurchaseModelsShowOnly100Rows.add(null);
        deadStockReportByChoiceManagerAdapter.notifyItemInserted(mSalesVsPurchaseModelsShowOnly100Rows.size()-1);

        //post data and notify adapter on UI thread
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBarLoadMoreData.setVisibility(View.VISIBLE);
                //remove progress view
                mSalesVsPurchaseModelsShowOnly100Rows.remove(mSalesVsPurchaseModelsShowOnly100Rows.size()-1);
                int scrollPosition = mSalesVsPurchaseModelsShowOnly100Rows.size();
                deadStockReportByChoiceManagerAdapter.notifyItemRemoved(scrollPosition);
                int currentSize = scrollPosition;
                // The next block ends 30 indices past the current size. If that passes the end of
                // the full list, nextLimit is cut to the full list's size: with 29 shown and 45 in
                // total, 59 becomes 45 and indices 29 to 44 are appended.
                int nextLimit = currentSize + 30;
                if (nextLimit > mSalesVsPurchaseModelsAllList.size())
                {
                    nextLimit = currentSize +(mSalesVsPurchaseModelsAllList.size() - currentSize);
                    //Add remaning to list
                    int a = currentSize;
                    while (a != nextLimit ) {
                        mSalesVsPurchaseModelsShowOnly100Rows.add(mSalesVsPurchaseModelsAllList.get(a));
                        a++;
                    }
                }
                else
                {
                    // Otherwise the loop runs while a - 1 < nextLimit, so with 29 shown and 100 in
                    // total it appends indices 29 through 59.
                    int a = currentSize;
                    while (a-1 < nextLimit) {
                        mSalesVsPurchaseModelsShowOnly100Rows.add(mSalesVsPurchaseModelsAllList.get(a));
                        a++;
                    }
                }

                // A full refresh follows the appends, because the inserted rows were not announced
                // one by one.
                deadStockReportByChoiceManagerAdapter.notifyDataSetChanged();

                isLoading = false;
            }
        });

        // Handler() here uses the main looper of the calling thread, and the bar is hidden 2000 ms
        // after loadMore runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                progressBarLoadMoreData.setVisibility(View.GONE);
            }
        }, 2000);  //2sec delay

    }

    /**
     * Sends one report request and parses the reply. Its constructor must run on the main thread
     * because it opens the progress dialog and resets the shared sb and parsed-row list. The
     * request and parsing run in doInBackground; onPostExecute either hands off to the report
     * dialog or closes the progress dialog with a message.
     */
    public class GetDefaultMasterAsync extends AsyncTask<Void, Void, String> {

        String mFrmDays = null;
        String mToDays = null;
        String mShowDetailsOf = null;
        String mForMajorGroup = null;

        public GetDefaultMasterAsync(String FrmDays, String ToDays, String ShowDetailsOf, String ForMajorGroup) {
            //this method will be running on UI thread
            DepartmentWiseDashBoardActivity.alertDialogProgressManagerDashboard.showDialog(mActivity, mActivity.getResources().getString(R.string.progress_dialog_loading), mActivity.getResources().getString(R.string.progress_dialog_message_please_wait), true);

            this.mFrmDays = FrmDays;
            this.mToDays = ToDays;
            this.mShowDetailsOf = ShowDetailsOf;
            this.mForMajorGroup = ForMajorGroup;

            // The parsed-row list is shared with the report dialog and may still be in use there,
            // so clearing it here also empties the open report's full list.
            if (salesVsPurchaseModels != null) {
                salesVsPurchaseModels.clear();
            }

            // sb and st must start empty, because doInBackground only appends to them.
            sb.setLength(0);
            st = "";

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... params) {
            HttpURLConnection conn = null;
            try {

                //Enter URL here
                String strUrl = userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values";

                // The address is the stored web service base followed by "/api/values".
                URL url1 = new URL(strUrl);

                conn = (HttpURLConnection) url1.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setDoOutput(true);
                conn.setDoInput(true);

                StringBuilder jsonBody = new StringBuilder();
                jsonBody.append("{");

                // A non-empty ForMajorGroup selects the sales-versus-purchase detail; an empty one
                // selects the dead-stock detail.
                if (!TextUtils.isEmpty(mForMajorGroup)) {
                    jsonBody.append(convert("DoWhat") + ":" + convert("ShowManagerDashBoard_SaveVsPurchaseDetail"));
                } else {
                    jsonBody.append(convert("DoWhat") + ":" + convert("ShowManagerDashBoard_DeadStockDetail"));
                }
                // Values are wrapped in quotes by convert without escaping, so none of them may
                // contain a double quote or a backslash. The leading comma of the group list is
                // removed, turning ",Brand,Party" into "Brand,Party".
                jsonBody.append("," +
                        convert("Details") + ":{" +
                        convert(UserInfo.IMEI) + ":" + convert(userInfo.selectOneField(UserInfo.IMEI)) + "," +
                        convert("FrmDays") + ":" + convert(mFrmDays) + "," +
                        convert("ToDays") + ":" + convert(mToDays) + "," +
                        convert("ForMajorGroup") + ":" + convert(mForMajorGroup) + "," +
                        convert("ShowDetailsOf") + ":" + convert(mShowDetailsOf.replaceFirst(",", "")) +

                        "}" + "}");

                // Parsing the text back into a JSONObject checks that it is valid JSON; a parse
                // failure throws into the catch and the user sees the retrieval error.
                JSONObject postDataParams = new JSONObject(String.valueOf(jsonBody));
                Log.i("JSON", postDataParams.toString());

                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                String postDataString = postDataParams.toString();
                // writeBytes writes only the low byte of each char, so non-ASCII characters are
                // removed first to keep one byte per character; "Café" is sent as "Caf".
                os.writeBytes(postDataString.replaceAll("[^\\p{ASCII}]", ""));

                os.flush();
                os.close();

                Log.i("STATUS", String.valueOf(conn.getResponseCode()));
                Log.i("MSG", conn.getResponseMessage());

                // HttpURLConnection.getInputStream throws for status 400 and above. That lands in
                // the catch, and the user is told the data could not be retrieved.
                InputStream in = new BufferedInputStream(conn.getInputStream());
                String resval = convertStreamToString(in);

                // Non-ASCII characters are removed from the reply before parsing, so such
                // characters in the Col values do not reach the table.
                String stt = resval.replaceAll("[^\\p{ASCII}]", "");
                JSONObject response = new JSONObject(stt); //converts string to json
                // A reply without a "Data" array throws, and the catch reports the retrieval
                // error.
                JSONArray rec = response.getJSONArray("Data");
                for (int n = 0; n < rec.length(); n++) {
                    JSONObject object = rec.getJSONObject(n);
                    SalesVsPurchaseModel salesVsPurchaseModel = new SalesVsPurchaseModel();


                    // isNull is true for both a missing key and JSON null, so in either case the
                    // model gets null for that column.
                    salesVsPurchaseModel.setCol0(!object.isNull("Col0") ? object.getString("Col0") : null);
                    salesVsPurchaseModel.setCol1(!object.isNull("Col1") ? object.getString("Col1") : null);
                    salesVsPurchaseModel.setCol2(!object.isNull("Col2") ? object.getString("Col2") : null);
                    salesVsPurchaseModel.setCol3(!object.isNull("Col3") ? object.getString("Col3") : null);
                    salesVsPurchaseModel.setCol4(!object.isNull("Col4") ? object.getString("Col4") : null);
                    salesVsPurchaseModel.setCol5(!object.isNull("Col5") ? object.getString("Col5") : null);
                    salesVsPurchaseModel.setCol6(!object.isNull("Col6") ? object.getString("Col6") : null);
                    salesVsPurchaseModel.setCol7(!object.isNull("Col7") ? object.getString("Col7") : null);
                    salesVsPurchaseModel.setCol8(!object.isNull("Col8") ? object.getString("Col8") : null);
                    salesVsPurchaseModel.setCol9(!object.isNull("Col9") ? object.getString("Col9") : null);
                    salesVsPurchaseModel.setCol10(!object.isNull("Col10") ? object.getString("Col10") : null);
                    salesVsPurchaseModel.setCol11(!object.isNull("Col11") ? object.getString("Col11") : null);
                    salesVsPurchaseModel.setCol12(!object.isNull("Col12") ? object.getString("Col12") : null);
                    salesVsPurchaseModel.setCol13(!object.isNull("Col13") ? object.getString("Col13") : null);
                    salesVsPurchaseModel.setCol14(!object.isNull("Col14") ? object.getString("Col14") : null);
                    salesVsPurchaseModel.setCol15(!object.isNull("Col15") ? object.getString("Col15") : null);
                    salesVsPurchaseModel.setCol16(!object.isNull("Col16") ? object.getString("Col16") : null);
                    salesVsPurchaseModel.setCol17(!object.isNull("Col17") ? object.getString("Col17") : null);
                    salesVsPurchaseModel.setCol18(!object.isNull("Col18") ? object.getString("Col18") : null);
                    salesVsPurchaseModel.setCol19(!object.isNull("Col19") ? object.getString("Col19") : null);
                    salesVsPurchaseModel.setCol20(!object.isNull("Col20") ? object.getString("Col20") : null);

                    // These models are what onPostExecute counts to decide between showing the
                    // report and "No Data Found".
                    salesVsPurchaseModels.add(salesVsPurchaseModel);


                    // The text copy uses " " for a null column instead of an empty string. The
                    // report dialog recognises that single space, and split does not drop it as a
                    // trailing empty string.
                    String col0 = object.isNull("Col0") ? " " : object.getString("Col0");
                    String col1 = object.isNull("Col1") ? " " : object.getString("Col1");
                    String col2 = object.isNull("Col2") ? " " : object.getString("Col2");
                    String col3 = object.isNull("Col3") ? " " : object.getString("Col3");
                    String col4 = object.isNull("Col4") ? " " : object.getString("Col4");
                    String col5 = object.isNull("Col5") ? " " : object.getString("Col5");
                    String col6 = object.isNull("Col6") ? " " : object.getString("Col6");
                    String col7 = object.isNull("Col7") ? " " : object.getString("Col7");
                    String col8 = object.isNull("Col8") ? " " : object.getString("Col8");
                    String col9 = object.isNull("Col9") ? " " : object.getString("Col9");
                    String col10 = object.isNull("Col10") ? " " : object.getString("Col10");
                    String col11 = object.isNull("Col11") ? " " : object.getString("Col11");
                    String col12 = object.isNull("Col12") ? " " : object.getString("Col12");
                    String col13 = object.isNull("Col13") ? " " : object.getString("Col13");
                    String col14 = object.isNull("Col14") ? " " : object.getString("Col14");
                    String col15 = object.isNull("Col15") ? " " : object.getString("Col15");
                    String col16 = object.isNull("Col16") ? " " : object.getString("Col16");
                    String col17 = object.isNull("Col17") ? " " : object.getString("Col17");
                    String col18 = object.isNull("Col18") ? " " : object.getString("Col18");
                    String col19 = object.isNull("Col19") ? " " : object.getString("Col19");
                    String col20 = object.isNull("Col20") ? " " : object.getString("Col20");
                    // Every record gets exactly 21 cells, Col0 to Col20, and ends with '#'.
                    sb.append(col0).append(";").append(col1).append(";").append(col2).append(";").append(col3).append(";").append(col4).append(";").append(col5).append(";").append(col6).append(";").append(col7).append(";").append(col8).append(";").append(col9).append(";").append(col10).append(";").append(col11).append(";").append(col12).append(";").append(col13).append(";").append(col14).append(";").append(col15).append(";").append(col16).append(";").append(col17).append(";").append(col18).append(";").append(col19).append(";").append(col20).append("#");
                    // st is refreshed after each record, so it always equals the text in sb.
                    st = String.valueOf(sb);

                }

                System.out.print(sb.toString());
                System.out.flush();


            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including network, HTTP status and JSON errors, becomes the
                // retrieval error text. onPostExecute shows it because it does not equal
                // "Success".
                return mActivity.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // The connection is released on both the success and the error path.
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // "Success" is returned only when nothing above threw, and onPostExecute then decides
            // by whether any rows were parsed.
            return "Success";

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            //this method will be running on UI thread

            if (result.equals("Success"))
            {
                if (salesVsPurchaseModels.size() > 0) {
                    // Posting defers building the report to a later main-thread message instead of
                    // running it inside onPostExecute.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            alertBoxShowDeadStockReportByChoice(salesVsPurchaseModels, mForMajorGroup);
                        }
                    });
                } else {
                    DepartmentWiseDashBoardActivity.alertDialogProgressManagerDashboard.dismissDialog(mActivity);
                    MethodSingleton.getInstance().message(mActivity, "No Data Found");
                }
            } else {
                DepartmentWiseDashBoardActivity.alertDialogProgressManagerDashboard.dismissDialog(mActivity);
                MethodSingleton.getInstance().message(mActivity, result);
            }
        }


    }

    /**
     * Reads the whole stream as lines using the platform default charset, ending each line with
     * "\n". An IOException partway through returns the text read so far, and the stream is closed
     * in every case.
     */
    public String convertStreamToString(InputStream inputStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Wraps text in double quotes for the hand-built JSON body; a null argument becomes the text
     * "null" inside quotes.
     */
    private String convert(String string) {
        return "\"" + string + "\"";
    }

}
