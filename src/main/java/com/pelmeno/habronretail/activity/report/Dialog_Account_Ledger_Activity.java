/*
 * Shows one account's sub-account ledger from values passed in the launching Intent, and builds an
 * Excel workbook of the same data in the background so it can be shared. onCreate calls init,
 * which reads the extras, strips the " Dr"/" Cr" suffixes from the four totals, fills the summary
 * views with colored Dr/Cr labels, sets up the two lists and wires the share and close buttons,
 * then starts CreateExcelFileTask. The task writes the sheet, copying the text already shown in
 * the summary views, stores the file in fileExcel and only then attaches the row adapter. So the
 * row list and the share button both depend on the export having succeeded.
 */
package com.pelmeno.habronretail.activity.report;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.AccountLedgerSubAccountNullAdapter;
import com.pelmeno.habronretail.db.models.AccountLedgerSubAccountNullModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * The launching Intent carries ledgerOfAccountName, subDetail, credit, debit, balance, opening and
 * the parcelable list accountLedgerSubAccountNullModels. The four amounts must parse as doubles
 * once their suffix is removed.
 */
public class Dialog_Account_Ledger_Activity extends AppCompatActivity {

    //TextView
    TextView AccountHolderName;
    /**
     * Summary views whose displayed text, not the raw strings, is copied into the Excel totals
     * cell, so the formatting chosen in init also appears in the export.
     */
    TextView textViewOpening;
    TextView textViewTotalDebit;
    TextView textViewTotalCredit;
    TextView textViewTotalBalance;
    TextView textViewCancelDialog;
    //LinearLayout
    LinearLayout linearLayoutFullScreen;
    //RecyclerView_Header
    RecyclerView recyclerViewSubAccountLedgerHeader;
    //RecyclerView
    RecyclerView recyclerViewSubAccountLedger;
    //ProgressBar
    ProgressBar progressBarLoading;
    //String
    String ledgerOfAccountName;
    /**
     * Raw Intent values; after init, credit, debit, balance and opening hold only the numeric part
     * without the " Dr" or " Cr" suffix.
     */
    String subDetail;
    String credit;
    String debit;
    String balance;
    String opening;
    //Models
    List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels;
    //PDF
    File filePdf;
    //ImageButton
    ImageButton imageButtonShare;
    //File
    File fileExcel;
    //Excel
    WritableWorkbook workbook;
    /**
     * The sheet is written by the background task; wbSettings is prepared in init before the task
     * starts.
     */
    WritableSheet sheet;
    WorkbookSettings wbSettings;


    /**
     * The layout must be set before init, because init looks up every view by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_ledger_sub_account_new);
        init();
    }


    private void init() {
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            ledgerOfAccountName = bundle.getString("ledgerOfAccountName");
            subDetail = bundle.getString("subDetail");
            credit = bundle.getString("credit");
            // Amounts arrive as text that may end in " Dr" or " Cr", e.g. "1500.00 Cr" becomes
            // "1500.00". From here on the sign of the number, not the suffix, decides which side
            // is displayed.
            credit = credit.replace(" Dr", "").replace(" Cr", "");
            debit = bundle.getString("debit");
            debit = debit.replace(" Dr", "").replace(" Cr", "");
            balance = bundle.getString("balance");
            balance = balance.replace(" Dr", "").replace(" Cr", "");
            opening = bundle.getString("opening");
            opening = opening.replace(" Dr", "").replace(" Cr", "");
            // The same list feeds both the sheet rows in the task and the adapter bound in
            // onPostExecute.
            accountLedgerSubAccountNullModels = bundle.getParcelableArrayList("accountLedgerSubAccountNullModels");

        }
        // The locale is set on the settings object that createWorkbook receives in the task.
        wbSettings = new WorkbookSettings();
        wbSettings.setLocale(new Locale("en", "EN"));

        progressBarLoading = findViewById(R.id.progressBarLoading_Id);

        textViewTotalDebit = findViewById(R.id.textViewTotalDebit_Id);
        textViewTotalCredit = findViewById(R.id.textViewTotalCredit_Id);
        textViewTotalBalance = findViewById(R.id.textViewTotalBalance_Id);
        textViewOpening = findViewById(R.id.textViewOpening_Id);

        AccountHolderName = findViewById(R.id.AccountHolderName_Id);
        textViewCancelDialog = findViewById(R.id.textViewCancelDialog_Id);
        imageButtonShare = findViewById(R.id.imageButtonOpeningBalanceShare_Id);


        // Account name and sub-detail are shown on two lines; the same pair becomes the merged
        // title cell at row 0 of the sheet.
        AccountHolderName.setText(ledgerOfAccountName + "\n" + subDetail);
        String creditt, debitt, balancee, openingg;
        // Debit and credit are shown without a sign: a negative value is formatted and then every
        // "-" is removed, so -250 is shown the same as 250.
        if (Double.parseDouble(debit) >= 0) {
            debitt = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(debit)));
            SpannableString spanDebit = new SpannableString(debitt);
            textViewTotalDebit.setText(spanDebit);
        } else {
            debitt = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(debit))).replaceAll("-", "");
            SpannableString spanDebit = new SpannableString(debitt);
            textViewTotalDebit.setText(spanDebit);
        }

        if (Double.parseDouble(credit) >= 0) {
            creditt = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(credit)));
            SpannableString spanSpannable = new SpannableString(creditt);
            textViewTotalCredit.setText(spanSpannable);
        } else {
            creditt = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(credit))).replaceAll("-", "");
            SpannableString spanSpannable = new SpannableString(creditt);
            textViewTotalCredit.setText(spanSpannable);
        }

        // Balance and opening show their side as text: zero or positive gets " Dr" in blue,
        // negative has its minus removed and gets " Cr" in red. The span covers the last two
        // characters, so only "Dr" or "Cr" is colored; e.g. -75 ends in " Cr" and just "Cr" turns
        // red.
        if (Double.parseDouble(balance) >= 0) {
            balancee = MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(balance)) + " Dr";
            SpannableString spanDebit = new SpannableString(balancee);
            spanDebit.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colormanagerBlue4)), balancee.length() - 2, balancee.length(), 0);
            textViewTotalBalance.setText(spanDebit);
        } else {
            balancee = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(balance))).replaceAll("-", "") + " Cr";
            SpannableString spanCredit = new SpannableString(balancee);
            spanCredit.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)), balancee.length() - 2, balancee.length(), 0);
            textViewTotalBalance.setText(spanCredit);
        }

        if (Double.parseDouble(opening) >= 0) {
            openingg = MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(opening)) + " Dr";
            SpannableString spanDebit = new SpannableString(openingg);
            spanDebit.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colormanagerBlue4)), openingg.length() - 2, openingg.length(), 0);
            textViewOpening.setText(spanDebit);
        } else {
            openingg = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(opening))).replaceAll("-", "") + " Cr";
            SpannableString spanCredit = new SpannableString(openingg);
            spanCredit.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)), openingg.length() - 2, openingg.length(), 0);
            textViewOpening.setText(spanCredit);
        }

        //RecyclerView

        LinearLayoutManager layoutManager2, layoutManager3;
        // Both lists scroll vertically with nested scrolling off and fixed size; the row list
        // receives its adapter only in onPostExecute, after the export succeeds.
        recyclerViewSubAccountLedgerHeader = findViewById(R.id.recyclerViewSubAccountLedgerHeader_Id);
        recyclerViewSubAccountLedgerHeader.setNestedScrollingEnabled(false);
        layoutManager2 = new LinearLayoutManager(Dialog_Account_Ledger_Activity.this, RecyclerView.VERTICAL, false);
        recyclerViewSubAccountLedgerHeader.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSubAccountLedgerHeader.setHasFixedSize(true);
        recyclerViewSubAccountLedgerHeader.setLayoutManager(layoutManager2);
        recyclerViewSubAccountLedger = findViewById(R.id.recyclerViewSubAccountLedger_Id);
        recyclerViewSubAccountLedger.setNestedScrollingEnabled(false);
        layoutManager3 = new LinearLayoutManager(Dialog_Account_Ledger_Activity.this, RecyclerView.VERTICAL, false);
        recyclerViewSubAccountLedger.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSubAccountLedger.setHasFixedSize(true);
        recyclerViewSubAccountLedger.setLayoutManager(layoutManager3);

        imageButtonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fileExcel stays null until the task finishes with an existing file, so pressing
                // share before that, or after a failed export, shows an error message instead.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(Dialog_Account_Ledger_Activity.this, getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(Dialog_Account_Ledger_Activity.this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
            }
        });

        textViewCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The return value of isReportFileDeleted does not change the outcome; either way
                // the activity finishes and back navigation runs.
                if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel)) {
                    finish();
                    onBackPressed();
                } else {

                    finish();
                    onBackPressed();
                }
            }
        });

        // Started last, so the summary views already hold their formatted text, which the task
        // copies into the totals cell.
        new CreateExcelFileTask().execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the Excel export off the main thread, while onPreExecute and onPostExecute show and
     * hide the progress bar on the main thread.
     */
    private class CreateExcelFileTask extends AsyncTask<String, String, String> {
        /**
         * Set to the success string only when the written file exists; otherwise it stays null,
         * and onPostExecute treats that as failure.
         */
        String Result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {

            // file stays null if createExcel throws, and is reset to null on any IOException, so
            // the existence check after finally rejects it.
            File file = null;
            try {
                // The file name is built from the report title constant plus " Of " and the
                // account name.
                file = MethodSingleton.getInstance().createExcel(Dialog_Account_Ledger_Activity.this, ConstantString.ACCOUNT_LEDGER_REPORT_OPENING_BALANCE + " Of " + ledgerOfAccountName);
                workbook = Workbook.createWorkbook(file, wbSettings);
                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                WritableCellFormat writableHeaderFormat = new WritableCellFormat();
                WritableCellFormat writableLableFormat = new WritableCellFormat();
                WritableCellFormat writableFormulaFormat = new WritableCellFormat();
                // The format setters can throw WriteException. It is caught here, so font setup
                // and cell writing still go on. The header and totals formats share an orange
                // background and thick borders; the label format has neither.
                try {
                    //*********** Set Column and Row Width *************//
                    CellView cellView = null;
                    // For each of the first ten columns, that column's view is applied as row 0's
                    // view and then marked autosize.
                    int n = 10;
                    for (int i = 0; i < n; i++) {
                        cellView = sheet.getColumnView(i);
                        sheet.setRowView(0, cellView);
                        cellView.setAutosize(true);
                    }
                    //*********** Set Column and Row Width *************//

                    writableHeaderFormat.setWrap(true);
                    writableHeaderFormat.setShrinkToFit(false);
                    writableHeaderFormat.setBackground(Colour.LIGHT_ORANGE);
                    writableHeaderFormat.setAlignment(Alignment.LEFT);
                    writableHeaderFormat.setVerticalAlignment(VerticalAlignment.JUSTIFY);
                    writableHeaderFormat.setBorder(Border.ALL, BorderLineStyle.THICK);

                    writableLableFormat.setWrap(true);
                    writableLableFormat.setShrinkToFit(false);
                    writableLableFormat.setAlignment(Alignment.LEFT);
                    writableLableFormat.setVerticalAlignment(VerticalAlignment.JUSTIFY);

                    writableFormulaFormat.setWrap(true);
                    writableFormulaFormat.setShrinkToFit(false);
                    writableFormulaFormat.setBackground(Colour.LIGHT_ORANGE);
                    writableFormulaFormat.setAlignment(Alignment.LEFT);
                    writableFormulaFormat.setVerticalAlignment(VerticalAlignment.JUSTIFY);
                    writableFormulaFormat.setBorder(Border.ALL, BorderLineStyle.THICK);
                } catch (WriteException e) {

                    e.printStackTrace();
                }
                // Bold Arial 10 is used for all three formats; the label format gets its own font
                // instance.
                WritableFont writableFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
                writableHeaderFormat.setFont(writableFont);
                writableFormulaFormat.setFont(writableFont);
                writableLableFormat.setFont(new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD));
                try {
                    String ledgerName = ledgerOfAccountName;
                    String date = subDetail;
                    // Layout: row 0 spans columns 0-9 with name and sub-detail, rows 1-7 stay
                    // empty, and row 8 holds "Details" across columns 0-6 and "Amount" across
                    // columns 7-9.
                    sheet.mergeCells(0, 0, 9, 0);
                    Label label = new Label(0, 0, ledgerName + "\n" + date, writableHeaderFormat);
                    CellView cv = sheet.getRowView(0);
                    sheet.setRowView(0, cv);
                    cv.setAutosize(true);
                    sheet.addCell(label);

                    sheet.mergeCells(0, 8, 6, 8);
                    Label label1 = new Label(0, 8, "Details", writableLableFormat);
                    sheet.addCell(label1);

                    sheet.mergeCells(7, 8, 9, 8);
                    Label label2 = new Label(7, 8, "Amount", writableLableFormat);
                    sheet.addCell(label2);


                } catch (WriteException e) {
                    e.printStackTrace();
                }

                // row is incremented before each use, so the first entry lands on row 10 and row 9
                // stays blank; three entries fill rows 10, 11 and 12.
                int row = 9;
                for (int i = 0; i < accountLedgerSubAccountNullModels.size(); i++) {
                    row = row + 1;
                    try {
                        // Each entry puts date and narration on two lines in merged columns 0-6,
                        // and the formatted balance in merged columns 7-9; these cells get no
                        // explicit format.
                        sheet.mergeCells(0, row, 6, row);

                        String ledgerName = accountLedgerSubAccountNullModels.get(i).getEntrydate() + "\n" + accountLedgerSubAccountNullModels.get(i).getNarration();
                        Label label = new Label(0, row, ledgerName);
                        sheet.addCell(label);

                        sheet.mergeCells(7, row, 9, row);
                        String balance = accountLedgerSubAccountNullModels.get(i).getBalance();
                        // The entry balance must parse as a double. A WriteException skips only
                        // the rest of that row, and the loop continues with the next entry.
                        Label label1 = new Label(7, row, MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(balance)));
                        sheet.addCell(label1);

                    } catch (WriteException e) {

                        e.printStackTrace();
                    }
                }
                // The totals cell goes three rows below the last entry, e.g. a last entry at row
                // 12 gives row 15; with an empty list it lands on row 12.
                row = row + 3;
                try {
                    sheet.mergeCells(0, row, 9, row);
                    // The text copies the summary views, so the Dr/Cr suffixes appear but their
                    // colors do not, because toString on a spanned text drops the spans.
                    StringBuilder multipleTexts = new StringBuilder()
                            .append("Transaction Total : ")
                            .append("\n")
                            .append("Opening : ")
                            .append(textViewOpening.getText().toString())
                            .append("\n")
                            .append("Debit : ")
                            .append(textViewTotalDebit.getText().toString())
                            .append("\n")
                            .append("Credit : ")
                            .append(textViewTotalCredit.getText().toString())
                            .append("\n")
                            .append("Balance : ")
                            .append(textViewTotalBalance.getText().toString())
                            .append("\n");

                    // The same column-to-row view copying used for row 0, applied here to the
                    // totals row.
                    int n = 10;
                    for (int i = 0; i < n; i++) {
                        CellView cellView = sheet.getColumnView(i);
                        sheet.setRowView(row, cellView);
                        cellView.setAutosize(true);
                    }
                    Label label = new Label(0, row, String.valueOf(multipleTexts), writableFormulaFormat);
                    sheet.addCell(label);
                } catch (WriteException e) {
                    e.printStackTrace();
                }


                // write must come before close. close runs in finally even after an IOException,
                // and its own failures are only logged.
                workbook.write();
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
            } finally {
                try {
                    if (workbook != null) {
                        workbook.close();
                    }
                } catch (IOException | WriteException e) {

                    e.printStackTrace();
                }
            }
            // Only a file that exists is published to fileExcel, which the share button reads.
            if (file != null && file.exists()) {
                fileExcel = file;
                Result = getResources().getString(R.string.success);

            }
            return Result;
        }


        @Override
        protected void onPostExecute(String s) {
            // On success the progress bar is hidden, a message is shown and the row adapter is
            // bound; on any other result the progress bar is hidden and the screen is left through
            // onBackPressed.
            if (getResources().getString(R.string.success).equals(s)) {
                progressBarLoading.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(Dialog_Account_Ledger_Activity.this, "Excel Generated Successfully.");
                AccountLedgerSubAccountNullAdapter adapter = new AccountLedgerSubAccountNullAdapter(Dialog_Account_Ledger_Activity.this, accountLedgerSubAccountNullModels);
                recyclerViewSubAccountLedger.setAdapter(adapter);
            } else {
                progressBarLoading.setVisibility(View.GONE);
                onBackPressed();
            }
        }
    }

    /**
     * Renders a view into an ARGB_8888 bitmap of the given width and height, painting the view's
     * background drawable first, or white if it has none. The size comes from the arguments, not
     * from the view, so parts of the view outside that area are not drawn.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap;
        // Define a bitmap of the given size
        returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        // Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        // Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            // Has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            // Does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // Draw the view on the canvas
        view.draw(canvas);
        // Return the bitmap
        return returnedBitmap;
    }


}
