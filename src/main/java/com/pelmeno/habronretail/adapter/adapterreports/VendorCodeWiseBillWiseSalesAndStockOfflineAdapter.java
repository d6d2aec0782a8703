/*
 * Shows the offline vendor-code report as a list, with the first row drawn bold in dark gray and
 * odd rows tinted. A long press on any row except the first starts a background task. The task
 * queries the local transaction database using that row's document series, type, number and vendor
 * code. When more than one detail record comes back, the task queues a job that writes them to an
 * Excel sheet stored in the field fileExcel, then opens a dialog listing them. The dialog's share
 * button sends that file, and its cancel button deletes it before closing. The activity's static
 * progress bar is shown while the task runs and hidden on each of its outcomes.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.VendorWiseBillWiseSalesAndStockOfflineActivity;
import com.pelmeno.habronretail.db.models.VendorCodeWiseBillWiseClickModel;
import com.pelmeno.habronretail.db.models.VendorCodeWiseReportModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Binds report rows to one inflated layout per row and owns the detail dialog and the Excel export
 * for the long-pressed row; fileExcel is the state that the export job, the share button and the
 * cancel button have in common.
 */
public class VendorCodeWiseBillWiseSalesAndStockOfflineAdapter extends RecyclerView.Adapter<VendorCodeWiseBillWiseSalesAndStockOfflineAdapter.ViewHolder> {

    static String TAG = VendorCodeWiseBillWiseSalesAndStockAdapter.class.getSimpleName();
    private List<VendorCodeWiseReportModel> mVendorCodeWiseReportModels;
    Activity mActivity;
    /**
     * Assigned by the export job that the task posts to the main looper, and read by the dialog's
     * share and cancel handlers only when they are tapped; it is null until the first export has
     * run.
     */
    File fileExcel;
    String mFromDate, mToDate;
    private ViewGroup viewGroup;


    public VendorCodeWiseBillWiseSalesAndStockOfflineAdapter(Activity activity, String fromDate, String toDate, List<VendorCodeWiseReportModel> vendorCodeWiseReportModels) {
        // Every construction replaces the process-wide default uncaught-exception handler for all
        // threads with a new one built on this activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mVendorCodeWiseReportModels = vendorCodeWiseReportModels;
        this.mActivity = activity;
        this.mFromDate = fromDate;
        this.mToDate = toDate;
    }

    @NonNull
    @Override
    public VendorCodeWiseBillWiseSalesAndStockOfflineAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The row is inflated against the parent without attaching, and its params are then
        // replaced with full width and wrap-content height, so every row spans the list regardless
        // of the layout's own root params.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_vendor_code_wise_bill_wise_sales_and_stock, viewGroup, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        try {

            // Both branches set a color, so a recycled row view never keeps another position's
            // background; for example, positions 0 and 2 get white and positions 1 and 3 get the
            // olive tint.
            if (position % 2 == 1) {
                viewHolder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                viewHolder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }


            // Each of the fourteen columns follows the same pattern: a null value blanks the text,
            // position 0 is drawn bold dark gray, and every other position is drawn normal black.
            // The null branch touches only the text, so color and weight stay as the recycled view
            // last had them.
            if (mVendorCodeWiseReportModels.get(position).getTrDt() != null) {
                if (position == 0) {
                    viewHolder.textViewTrDt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewTrDt.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewTrDt.setText(mVendorCodeWiseReportModels.get(position).getTrDt());
                } else {
                    viewHolder.textViewTrDt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewTrDt.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewTrDt.setText(mVendorCodeWiseReportModels.get(position).getTrDt());
                }
            } else {
                viewHolder.textViewTrDt.setText("");
            }

            // The document number uses the same null, first-row and other-row rule as the date
            // column above.
            if (mVendorCodeWiseReportModels.get(position).getDocNo() != null) {
                if (position == 0) {
                    viewHolder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewDocNo.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewDocNo.setText(mVendorCodeWiseReportModels.get(position).getDocNo());
                } else {
                    viewHolder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewDocNo.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewDocNo.setText(mVendorCodeWiseReportModels.get(position).getDocNo());
                }
            } else {
                viewHolder.textViewDocNo.setText("");
            }


            // The series column is bound in the same way; the long-press handler also reads this
            // value, together with the number, to build the dialog's bill text.
            if (mVendorCodeWiseReportModels.get(position).getDocSr() != null) {
                if (position == 0) {
                    viewHolder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewDocSr.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewDocSr.setText(mVendorCodeWiseReportModels.get(position).getDocSr());
                } else {
                    viewHolder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewDocSr.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewDocSr.setText(mVendorCodeWiseReportModels.get(position).getDocSr());
                }
            } else {
                viewHolder.textViewDocSr.setText("");
            }


            if (mVendorCodeWiseReportModels.get(position).getDocType() != null) {
                if (position == 0) {
                    viewHolder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewDocType.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewDocType.setText(mVendorCodeWiseReportModels.get(position).getDocType());
                } else {
                    viewHolder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewDocType.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewDocType.setText(mVendorCodeWiseReportModels.get(position).getDocType());
                }
            } else {
                viewHolder.textViewDocType.setText("");
            }


            // The vendor code shown here is the same value the long-press handler passes to the
            // detail query.
            if (mVendorCodeWiseReportModels.get(position).getVcd() != null) {
                if (position == 0) {
                    viewHolder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewVcd.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewVcd.setText(mVendorCodeWiseReportModels.get(position).getVcd());
                } else {
                    viewHolder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewVcd.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewVcd.setText(mVendorCodeWiseReportModels.get(position).getVcd());
                }
            } else {
                viewHolder.textViewVcd.setText("");
            }


            // From this column on, the purchase, return, sales and stock figures are placed into
            // the text views exactly as the model returns them, and this adapter does no
            // formatting of its own.
            if (mVendorCodeWiseReportModels.get(position).getPurchase() != null) {
                if (position == 0) {
                    viewHolder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewPurchase.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewPurchase.setText(mVendorCodeWiseReportModels.get(position).getPurchase());
                } else {
                    viewHolder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewPurchase.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewPurchase.setText(mVendorCodeWiseReportModels.get(position).getPurchase());
                }
            } else {
                viewHolder.textViewPurchase.setText("");
            }


            if (mVendorCodeWiseReportModels.get(position).getPurchaseValue() != null) {
                if (position == 0) {
                    viewHolder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewPurchaseValue.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewPurchaseValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseValue());
                } else {
                    viewHolder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewPurchaseValue.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewPurchaseValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseValue());
                }
            } else {
                viewHolder.textViewPurchaseValue.setText("");
            }


            if (mVendorCodeWiseReportModels.get(position).getPurchaseReturn() != null) {
                if (position == 0) {
                    viewHolder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewPurchaseReturn.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewPurchaseReturn.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturn());
                } else {
                    viewHolder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewPurchaseReturn.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewPurchaseReturn.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturn());
                }
            } else {
                viewHolder.textViewPurchaseReturn.setText("");
            }


            if (mVendorCodeWiseReportModels.get(position).getPurchaseReturnValue() != null) {
                if (position == 0) {
                    viewHolder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewPurchaseReturnValue.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewPurchaseReturnValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturnValue());
                } else {
                    viewHolder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewPurchaseReturnValue.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewPurchaseReturnValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturnValue());
                }
            } else {
                viewHolder.textViewPurchaseReturnValue.setText("");
            }


            if (mVendorCodeWiseReportModels.get(position).getSalesQty() != null) {
                if (position == 0) {
                    viewHolder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewSalesQty.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewSalesQty.setText(mVendorCodeWiseReportModels.get(position).getSalesQty());
                } else {
                    viewHolder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewSalesQty.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewSalesQty.setText(mVendorCodeWiseReportModels.get(position).getSalesQty());
                }
            } else {
                viewHolder.textViewSalesQty.setText("");
            }


            if (mVendorCodeWiseReportModels.get(position).getSaleValue() != null) {
                if (position == 0) {
                    viewHolder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewSaleValue.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewSaleValue.setText(mVendorCodeWiseReportModels.get(position).getSaleValue());
                } else {
                    viewHolder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewSaleValue.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewSaleValue.setText(mVendorCodeWiseReportModels.get(position).getSaleValue());
                }
            } else {
                viewHolder.textViewSaleValue.setText("");
            }


            if (mVendorCodeWiseReportModels.get(position).getPurchaseCorstOfSoldItems() != null) {
                if (position == 0) {
                    viewHolder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewPurchaseCorstOfSoldItems.setText(mVendorCodeWiseReportModels.get(position).getPurchaseCorstOfSoldItems());
                } else {
                    viewHolder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewPurchaseCorstOfSoldItems.setText(mVendorCodeWiseReportModels.get(position).getPurchaseCorstOfSoldItems());
                }
            } else {
                viewHolder.textViewPurchaseCorstOfSoldItems.setText("");
            }

            if (mVendorCodeWiseReportModels.get(position).getClosingStock() != null) {
                if (position == 0) {
                    viewHolder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewClosingStock.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewClosingStock.setText(mVendorCodeWiseReportModels.get(position).getClosingStock());
                } else {
                    viewHolder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewClosingStock.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewClosingStock.setText(mVendorCodeWiseReportModels.get(position).getClosingStock());
                }
            } else {
                viewHolder.textViewClosingStock.setText("");
            }

            if (mVendorCodeWiseReportModels.get(position).getClosingStockValue() != null) {
                if (position == 0) {
                    viewHolder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewClosingStockValue.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewClosingStockValue.setText(mVendorCodeWiseReportModels.get(position).getClosingStockValue());
                } else {
                    viewHolder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewClosingStockValue.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewClosingStockValue.setText(mVendorCodeWiseReportModels.get(position).getClosingStockValue());
                }
            } else {
                viewHolder.textViewClosingStockValue.setText("");
            }

        } catch (Exception e) {
            // Any exception while binding is only printed; the views set before the failure keep
            // their new values, and the views after it keep whatever the recycled row last showed.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes directly from the list passed to the constructor, so the specially
        // styled first row is counted like any other row.
        return mVendorCodeWiseReportModels.size();
    }

    /**
     * Holds one row's fourteen text views plus its background layout, and acts as that row's
     * long-press listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        TextView textViewTrDt, textViewDocNo, textViewDocType, textViewDocSr,
                textViewVcd, textViewPurchase, textViewPurchaseValue, textViewPurchaseReturn, textViewPurchaseReturnValue,
                textViewSalesQty, textViewSaleValue, textViewPurchaseCorstOfSoldItems, textViewClosingStock, textViewClosingStockValue;
        LinearLayout linearLayoutVendorWiseAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewTrDt = (TextView) itemView.findViewById(R.id.textViewTrDt_Id);
            textViewDocNo = (TextView) itemView.findViewById(R.id.textViewDocNo_Id);
            textViewDocType = (TextView) itemView.findViewById(R.id.textViewDocType_Id);
            textViewDocSr = (TextView) itemView.findViewById(R.id.textViewDocSr_Id);
            textViewVcd = (TextView) itemView.findViewById(R.id.textViewVcd_Id);
            textViewPurchase = (TextView) itemView.findViewById(R.id.textViewPurchase_Id);
            textViewPurchaseValue = (TextView) itemView.findViewById(R.id.textViewPurchaseValue_Id);
            textViewPurchaseReturn = (TextView) itemView.findViewById(R.id.textViewPurchaseReturn_Id);
            textViewPurchaseReturnValue = (TextView) itemView.findViewById(R.id.textViewPurchaseReturnValue_Id);
            textViewSalesQty = (TextView) itemView.findViewById(R.id.textViewSalesQty_Id);
            textViewSaleValue = (TextView) itemView.findViewById(R.id.textViewSaleValue_Id);
            textViewPurchaseCorstOfSoldItems = (TextView) itemView.findViewById(R.id.textViewPurchaseCorstOfSoldItems_Id);
            textViewClosingStock = (TextView) itemView.findViewById(R.id.textViewClosingStock_Id);
            textViewClosingStockValue = (TextView) itemView.findViewById(R.id.textViewClosingStockValue_Id);
            linearLayoutVendorWiseAdapter = (LinearLayout) itemView.findViewById(R.id.linearLayoutVendorWiseAdapter_Id);
            // The holder registers itself, so each row view gets exactly one long-click listener
            // that lives as long as the holder does.
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            try {
                // The first row is styled apart from the others and never opens a detail dialog;
                // every other adapter position starts a fresh task with that row's values.
                if (getAdapterPosition() != 0) {
                    // Series and number are joined by a dash and a space; for example, series A
                    // and number 12 give "A- 12". A null part is printed as the text "null" by
                    // string concatenation.
                    String mBillNo = mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocSr() + "- " + mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocNo();
                    new VendorCodeWiseBillWiseClickAsyncTask(mActivity, mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocSr(),
                            mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocType(),
                            mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocNo(),
                            mVendorCodeWiseReportModels.get(getAdapterPosition()).getVcd(),
                            mBillNo).execute();
                }
            } catch (Exception e) {
                // A failure while reading the row or starting the task is only printed; no task
                // runs and no message is shown.
                e.printStackTrace();
            }
            // Returning false leaves the long press unconsumed, so the view's normal long-press
            // handling still continues after the task starts.
            return false;
        }
    }

    /**
     * Builds and shows the detail dialog for one bill: a title with the bill text, a list of
     * detail records, a share button and a Cancel button. It must run on the main thread, and it
     * is called from the task's completion step.
     */
    public void alertDialog(List<VendorCodeWiseBillWiseClickModel> mVendorCodeWiseBillWiseClickModels, String mBillNo) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        String BillNo = mActivity.getResources().getString(R.string.text_title_invoice_bill_no) + " :" + mBillNo;
        alertDialogBuilder.setTitle(BillNo);
        // With cancel disabled, neither back nor an outside tap closes the dialog, so Cancel is
        // the only way out, and it also deletes the report file.
        alertDialogBuilder.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_vendor_wise_bill_wise_sales_and_stock, viewGroup);
        alertDialogBuilder.setView(view);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.imageButtonShareVendorWiseBillWise_Id);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewNoBarCode_Id);
        // Nested scrolling is turned off and the size is fixed, so the list inside the dialog
        // scrolls by itself and changes to its items do not trigger a layout pass of the whole
        // dialog.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager llManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(llManager);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fileExcel is checked when the button is tapped, not when the dialog is built, so
                // the button sees whatever the export job has assigned by that time.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(mActivity, mActivity.getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(mActivity, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
            }
        });
        // The detail records go to a separate adapter, which draws one row per record in this
        // dialog's list.
        VendorCodeWiseBillWiseSalesAndStockClickAdapter mVendorCodeWiseBillWiseClickAdapter = new VendorCodeWiseBillWiseSalesAndStockClickAdapter(mActivity, mVendorCodeWiseBillWiseClickModels);
        recyclerView.setAdapter(mVendorCodeWiseBillWiseClickAdapter);
        // This listener does nothing; it exists so the builder creates a Cancel button that can be
        // fetched and rewired once the dialog is shown.
        alertDialogBuilder.setNegativeButton(R.string.btn_cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        // getButton returns the button only after show, so this order is needed. Replacing the
        // click listener also removes the automatic dismiss, which is why dismiss is called
        // explicitly after the file is deleted.
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report file is deleted before the dialog closes, so a finished dialog leaves
                // no export behind.
                MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Runs the detail query for one bill off the main thread, then, back on the main thread,
     * either shows a message or exports the rows and opens the dialog. A status string links the
     * two steps.
     */
    private class VendorCodeWiseBillWiseClickAsyncTask extends AsyncTask<String, String, String> {
        String TAG = VendorCodeWiseBillWiseClickAsyncTask.class.getSimpleName();
        Context mContext;
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        String result = null;
        String mDocSr, mDocType, mDocNo, mVendorCode, mBillNo, query = null;
        WritableSheet sheet;
        List<VendorCodeWiseBillWiseClickModel> vendorCodeWiseBillWiseClickModels;

        VendorCodeWiseBillWiseClickAsyncTask(Context mContext, String docSr, String docType, String docNo, String vendorCode, String billNo) {
            this.mContext = mContext;
            this.mDocSr = docSr;
            this.mDocType = docType;
            this.mDocNo = docNo;
            this.mVendorCode = vendorCode;
            this.mBillNo = billNo;
            wbSettings = new WorkbookSettings();
            // The workbook settings get a fixed English locale.
            wbSettings.setLocale(new Locale("en", "EN"));
            vendorCodeWiseBillWiseClickModels = new ArrayList<>();
            if (!vendorCodeWiseBillWiseClickModels.isEmpty()) {
                vendorCodeWiseBillWiseClickModels.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            // The progress bar is a static field of the report activity, so that activity must
            // have set it before any task starts.
            VendorWiseBillWiseSalesAndStockOfflineActivity.materialProgressBarVendor.setVisibility(View.VISIBLE);


        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The query text is built from the four row values, and the helper runs it and
                // returns the rows that replace the list created in the constructor.
                query = SqlServerQuery.selectFromVendorCodeWiseBillWiseSalesClickBarcodeOffline(mDocSr, mDocType, mDocNo, mVendorCode);
                vendorCodeWiseBillWiseClickModels = TransactionDbHelper.getInstance(mContext).selectFromVendorCodeWiseBillWiseSalesClickBarcodeOffline(query);
                // The success and failure states are the resource texts themselves; the failure
                // text also becomes the message shown to the user.
                result = mActivity.getResources().getString(R.string.error_in_sql_server_success);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, whether from building the query, running it or reading resources,
                // ends in the retrieval-failure text.
                result = mActivity.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Status is decided by string equality with the success resource, so the text that
            // doInBackground sets and the text compared here must come from the same resource.
            if (result.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))) {
                // A list with a single entry is treated like an empty one: with 0 or 1 records,
                // the not-found message is shown and no file or dialog is made.
                if (vendorCodeWiseBillWiseClickModels.isEmpty() || vendorCodeWiseBillWiseClickModels.size() == 1) {
                    VendorWiseBillWiseSalesAndStockOfflineActivity.materialProgressBarVendor.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found_non_barcode));
                } else {
                    // Because onPostExecute already runs on the main thread, posting only queues
                    // this job behind the current message. The dialog below is therefore shown
                    // before the workbook is created or written.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A new file named with the offline report constant is created and
                                // stored in the shared field that the dialog's buttons read.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK_OFFLINE);
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                // Cell positions are zero-based column and row in jxl. The report
                                // title goes to column 2, row 2, and the bill text goes to column
                                // 2, row 3.
                                Label label = new Label(2, 2, ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK_OFFLINE);
                                Label label1 = new Label(2, 3, mActivity.getResources().getString(R.string.text_title_invoice_bill_no) + " :" + mBillNo);
                                try {
                                    sheet.addCell(label);
                                    sheet.addCell(label1);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }
                                // All eleven data columns, 0 through 10, are set to a width of 20
                                // characters.
                                sheet.setColumnView(0, 20);
                                sheet.setColumnView(1, 20);
                                sheet.setColumnView(2, 20);
                                sheet.setColumnView(3, 20);
                                sheet.setColumnView(4, 20);
                                sheet.setColumnView(5, 20);
                                sheet.setColumnView(6, 20);
                                sheet.setColumnView(7, 20);
                                sheet.setColumnView(8, 20);
                                sheet.setColumnView(9, 20);
                                sheet.setColumnView(10, 20);

                                // Data starts at sheet row 5, and row 4 stays blank; for example,
                                // record 0 lands on row 5 and record 3 on row 8. Each record fills
                                // columns 0 to 10, from vendor code through closing stock value.
                                for (int i = 0; i < vendorCodeWiseBillWiseClickModels.size(); i++) {
                                    Label labelVCD = new Label(0, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getVcd());
                                    Label labelBarcode = new Label(1, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getBarcode());
                                    Label labelPurchase = new Label(2, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchase());
                                    Label labelPurchaseValue = new Label(3, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseValue());
                                    Label labelPurchaseReturn = new Label(4, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseReturn());
                                    Label labelPurchaseReturnVAlue = new Label(5, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseReturnValue());
                                    Label labelSalesQty = new Label(6, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getSalesQty());
                                    Label labelSalesVAlue = new Label(7, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getSaleValue());
                                    Label labelPurchaseCostItems = new Label(8, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseCorstOfSoldItems());
                                    Label labelClosingStock = new Label(9, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getClosingStock());
                                    Label labelClosingStockValue = new Label(10, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getClosingStockValue());
                                    // A failed cell write skips the rest of that record's cells
                                    // but not the following records, because each record has its
                                    // own try.
                                    try {
                                        sheet.addCell(labelVCD);
                                        sheet.addCell(labelBarcode);

                                        sheet.addCell(labelPurchase);
                                        sheet.addCell(labelPurchaseValue);
                                        sheet.addCell(labelPurchaseReturn);
                                        sheet.addCell(labelPurchaseReturnVAlue);

                                        sheet.addCell(labelSalesQty);
                                        sheet.addCell(labelSalesVAlue);
                                        sheet.addCell(labelPurchaseCostItems);
                                        sheet.addCell(labelClosingStock);
                                        sheet.addCell(labelClosingStockValue);

                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Nothing reaches the file until write is called; an IOException
                                // here or at workbook creation is only printed.
                                workbook.write();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // Closing in finally releases the file even when writing failed;
                                // the null check covers a failure before the workbook was created.
                                try {
                                    if (workbook != null) {
                                        workbook.close();
                                    }
                                } catch (IOException | WriteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    // The progress bar is hidden and the dialog opens right away, while the export
                    // job is still queued.
                    VendorWiseBillWiseSalesAndStockOfflineActivity.materialProgressBarVendor.setVisibility(View.GONE);
                    alertDialog(vendorCodeWiseBillWiseClickModels, mBillNo);
                }
            } else {
                // On a query failure, the progress bar is hidden and the failure text from
                // doInBackground is shown as the message.
                VendorWiseBillWiseSalesAndStockOfflineActivity.materialProgressBarVendor.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }
}
