/*
 * Shows a vendor-wise sales and stock summary in a RecyclerView. A long press on a vendor row
 * loads that vendor's bill-wise detail from the database, shows it in a dialog and writes it to an
 * Excel sheet for sharing. onBindViewHolder paints each summary row and treats position 0 as a
 * caption row. The ViewHolder's long click starts VendorWiseAllClickAsyncTask with the row's
 * vendor code and name plus the adapter's date range and group code. The task queries off the main
 * thread and builds a caption row, the data rows and a totals row. It then calls alertDialog and
 * posts the Excel export, which stores its file in the adapter's fileExcel field for the dialog's
 * share and cancel buttons to read when clicked.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.VendorWiseBillWiseSalesAndStockActivity;
import com.pelmeno.habronretail.db.models.VendorCodeWiseReportModel;
import com.pelmeno.habronretail.db.models.VendorWiseReportModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
 * Adapter over the vendor summary list. It also supplies the fast scroller's bubble text, so the
 * scroller shows the first letter of a vendor name while dragging.
 */
public class VendorWiseBillWiseSalesAndStockAdapter extends RecyclerView.Adapter<VendorWiseBillWiseSalesAndStockAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter{


    /**
     * Summary rows, where index 0 is the caption row for the binding, visibility and long-click
     * logic. The constructor keeps the caller's list reference, so getItemCount reflects that same
     * list.
     */
    private List<VendorWiseReportModel> mVendorWiseReportModels;
    /**
     * Used for colors and resource strings, as the dialog's context, and as the context handed to
     * each detail task.
     */
    Activity mActivity;
    static String TAG = VendorWiseBillWiseSalesAndStockAdapter.class.getSimpleName();
    private ViewGroup viewGroup;
    /**
     * The date range and major group code go unchanged into every detail query and into both
     * detail adapters built by alertDialog.
     */
    String mFromDate;
    String mToDate;
    /**
     * The constructor always replaces the "All" default with its argument, even when that argument
     * is null.
     */
    String mMajorGroupCode = "All";
    /**
     * Last Excel file created by a detail export. It is shared by every dialog this adapter opens
     * and is null until the first export runs. Each later export overwrites it with its own file.
     */
    File fileExcel;


    public VendorWiseBillWiseSalesAndStockAdapter(Activity activity, String fromDate, String toDate, List<VendorWiseReportModel> vendorWiseReportModels, String majorGroupCode) {
        // Thread.setDefaultUncaughtExceptionHandler is static, so each new adapter replaces the
        // process-wide handler for uncaught exceptions on all threads.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mVendorWiseReportModels = vendorWiseReportModels;
        this.mActivity = activity;
        this.mFromDate = fromDate;
        this.mToDate = toDate;
        this.mMajorGroupCode = majorGroupCode;
    }

    @Override
    public VendorWiseBillWiseSalesAndStockAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_vendor_wise_bill_wise_sales_and_stock, parent, false);
        // Replaces the layout params produced by inflation with full width and content height, so
        // each row spans the list whatever the layout's root declares.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new VendorWiseBillWiseSalesAndStockAdapter.ViewHolder(view);
    }

    /**
     * Binds every column of one summary row. For each field, a null value clears the text, row 0
     * gets the caption style and raw text, and other rows get the normal style and, for most
     * numeric columns, formatted numbers.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(VendorWiseBillWiseSalesAndStockAdapter.ViewHolder holder, final int position) {
        // A single try wraps the whole binding. If any step throws, for example Double.parseDouble
        // on an empty or non-numeric string, the fields after that step are not set for this pass
        // and the exception is only printed.
        try {

            // The caption row is hidden only when at least one other row exists. With a one-item
            // list the visibility is not touched at all.
            if (mVendorWiseReportModels.size() > 1) {
                if (position == 0) {
                    holder.linearLayoutVendorWiseAdapter.setVisibility(View.GONE);
                } else {
                    holder.linearLayoutVendorWiseAdapter.setVisibility(View.VISIBLE);
                }
            }

            // Striping follows position parity: positions 1, 3 and 5 get the olive tint and 0, 2
            // and 4 get white. Both branches set a color because holders are recycled across
            // positions and would otherwise keep an old tint.
            if (position % 2 == 1) {
                holder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // A null value sets empty text so a recycled holder shows nothing stale. The same null
            // check and row-0 style switch repeat for every column below.
            if (mVendorWiseReportModels.get(position).getVmName() != null) {
                // Row 0 is drawn bold in dark gray. Other rows reset the typeface and the text
                // color.
                if (position == 0) {
                    holder.textViewVmName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewVmName.setTypeface(null, Typeface.BOLD);
                    holder.textViewVmName.setText(mVendorWiseReportModels.get(position).getVmName());
                } else {
                    holder.textViewVmName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewVmName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewVmName.setText(mVendorWiseReportModels.get(position).getVmName());
                }
            } else {
                holder.textViewVmName.setText("");
            }

            if (mVendorWiseReportModels.get(position).getVcd() != null) {
                if (position == 0) {
                    holder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewVcd.setTypeface(null, Typeface.BOLD);
                    holder.textViewVcd.setText(mVendorWiseReportModels.get(position).getVcd());
                } else {
                    holder.textViewVcd.setTypeface(null, Typeface.NORMAL);
                    holder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewVcd.setText(mVendorWiseReportModels.get(position).getVcd());
                }
            } else {
                holder.textViewVcd.setText("");
            }

            // Purchase is shown as received on every row. It skips the parse-and-format step that
            // the later numeric columns apply to rows other than 0.
            if (mVendorWiseReportModels.get(position).getPurchase() != null) {
                if (position == 0) {
                    holder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchase.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchase.setText(mVendorWiseReportModels.get(position).getPurchase());
                } else {
                    holder.textViewPurchase.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchase.setText(mVendorWiseReportModels.get(position).getPurchase());
                }
            } else {
                holder.textViewPurchase.setText("");
            }

            // From here on, rows other than 0 parse the text as a double and pass it through
            // convertIntoStringFormat. Row 0 keeps the raw text, which lets it hold a caption
            // instead of a number.
            if (mVendorWiseReportModels.get(position).getPurchaseValue() != null) {
                if (position == 0) {
                    holder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseValue.setText(mVendorWiseReportModels.get(position).getPurchaseValue());
                } else {
                    holder.textViewPurchaseValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseValue.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mVendorWiseReportModels.get(position).getPurchaseValue())));
                }
            } else {
                holder.textViewPurchaseValue.setText("");
            }

            if (mVendorWiseReportModels.get(position).getPurchaseReturn() != null) {
                if (position == 0) {
                    holder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseReturn.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseReturn.setText(mVendorWiseReportModels.get(position).getPurchaseReturn());
                } else {
                    holder.textViewPurchaseReturn.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseReturn.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mVendorWiseReportModels.get(position).getPurchaseReturn())));
                }
            } else {
                holder.textViewPurchaseReturn.setText("");
            }

            if (mVendorWiseReportModels.get(position).getPurchaseReturnValue() != null) {
                if (position == 0) {
                    holder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseReturnValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseReturnValue.setText(mVendorWiseReportModels.get(position).getPurchaseReturnValue());
                } else {
                    holder.textViewPurchaseReturnValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseReturnValue.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mVendorWiseReportModels.get(position).getPurchaseReturnValue())));
                }
            } else {
                holder.textViewPurchaseReturnValue.setText("");
            }

            if (mVendorWiseReportModels.get(position).getSalesQty() != null) {
                if (position == 0) {
                    holder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSalesQty.setTypeface(null, Typeface.BOLD);
                    holder.textViewSalesQty.setText(mVendorWiseReportModels.get(position).getSalesQty());
                } else {
                    holder.textViewSalesQty.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSalesQty.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mVendorWiseReportModels.get(position).getSalesQty())));
                }
            } else {
                holder.textViewSalesQty.setText("");
            }

            if (mVendorWiseReportModels.get(position).getSaleValue() != null) {
                if (position == 0) {
                    holder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleValue.setText(mVendorWiseReportModels.get(position).getSaleValue());
                } else {
                    holder.textViewSaleValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleValue.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mVendorWiseReportModels.get(position).getSaleValue())));
                }
            } else {
                holder.textViewSaleValue.setText("");
            }

            if (mVendorWiseReportModels.get(position).getPurchaseCorstOfSoldItems() != null) {
                if (position == 0) {
                    holder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseCorstOfSoldItems.setText(mVendorWiseReportModels.get(position).getPurchaseCorstOfSoldItems());
                } else {
                    holder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseCorstOfSoldItems.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mVendorWiseReportModels.get(position).getPurchaseCorstOfSoldItems())));
                }
            } else {
                holder.textViewPurchaseCorstOfSoldItems.setText("");
            }

            if (mVendorWiseReportModels.get(position).getClosingStock() != null) {
                if (position == 0) {
                    holder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewClosingStock.setTypeface(null, Typeface.BOLD);
                    holder.textViewClosingStock.setText(mVendorWiseReportModels.get(position).getClosingStock());
                } else {
                    holder.textViewClosingStock.setTypeface(null, Typeface.NORMAL);
                    holder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewClosingStock.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mVendorWiseReportModels.get(position).getClosingStock())));
                }
            } else {
                holder.textViewClosingStock.setText("");
            }

            if (mVendorWiseReportModels.get(position).getClosingStockValue() != null) {
                if (position == 0) {
                    holder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewClosingStockValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewClosingStockValue.setText(mVendorWiseReportModels.get(position).getClosingStockValue());
                } else {
                    holder.textViewClosingStockValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewClosingStockValue.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mVendorWiseReportModels.get(position).getClosingStockValue())));
                }
            } else {
                holder.textViewClosingStockValue.setText("");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts every model, including the caption row at position 0.
        return mVendorWiseReportModels.size();
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        if (mVendorWiseReportModels.get(pos).getVmName() == null) {
            return Character.toString(mVendorWiseReportModels.get(mVendorWiseReportModels.size() - 2).getVmName().charAt(0));
        }
        return Character.toString(mVendorWiseReportModels.get(pos).getVmName().charAt(0));
    }

    /**
     * Holds the row's eleven column TextViews and the background layout used for striping and
     * hiding. It also listens for long presses on the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        TextView textViewVmName, textViewVcd, textViewPurchase, textViewPurchaseValue, textViewPurchaseReturn, textViewPurchaseReturnValue;
        TextView textViewSalesQty, textViewSaleValue, textViewPurchaseCorstOfSoldItems, textViewClosingStock, textViewClosingStockValue;
        LinearLayout linearLayoutVendorWiseAdapter;


        public ViewHolder(View itemView) {
            super(itemView);

            textViewVmName = (TextView) itemView.findViewById(R.id.textViewVmName_Id);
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


            // The listener sits on the root item view, so a long press anywhere in the row reaches
            // onLongClick.
            itemView.setOnLongClickListener(this);
        }


        /**
         * Starts a detail load for the pressed row, using its Vcd as vendor code and its VmName as
         * the name shown in the dialog and sheet. The caption row at position 0 never starts a
         * load. Each press creates a new task, so repeated presses run separate queries and open
         * separate dialogs. Returning false leaves the event unconsumed.
         */
        @Override
        public boolean onLongClick(View v) {
            try {

                if (getAdapterPosition() != 0) {
                    new VendorWiseAllClickAsyncTask(mActivity, mFromDate, mToDate, mVendorWiseReportModels.get(getAdapterPosition()).getVcd(), mVendorWiseReportModels.get(getAdapterPosition()).getVmName(), mMajorGroupCode).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }


    /**
     * Builds and shows the detail dialog for one vendor and is called from the task's
     * onPostExecute. The first list gets only the caption row; the second gets captions, data rows
     * and the totals row. Both use VendorWiseBillWiseSalesAndStockClickAdapter with this adapter's
     * dates and group code.
     */
    @SuppressLint("InflateParams")
    public void alertDialog(final List<VendorCodeWiseReportModel> vendorCodeWiseReportModels_Header, final List<VendorCodeWiseReportModel> vendorCodeWiseReportModels, String vendorName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        builder.setTitle("" + "Vendor Name: " + vendorName + "");
        // Back presses and outside taps do not close the dialog. Closing goes through the negative
        // button, whose handler also passes fileExcel to isReportFileDeleted.
        builder.setCancelable(false);

        @SuppressLint("InflateParams") View alertDialogView = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_vendor_wise_bill_wise_sales_and_stock, viewGroup);

        builder.setView(alertDialogView);


        final LinearLayout linearLayoutZoomReport = (LinearLayout) alertDialogView.findViewById(R.id.linearLayoutZoomReport_id);
        final ImageButton buttonZoomOut = (ImageButton) alertDialogView.findViewById(R.id.buttonZoomOut);
        ImageButton buttonZoomIn = (ImageButton) alertDialogView.findViewById(R.id.buttonZoomIn);


        buttonZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes scale 1.0 on both axes with the pivot at the top-left corner (0,0). The
                // zoom-in button below passes 1.2 with the same pivot.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.0f, 1.0f, new PointF(0, 0));
            }
        });

        buttonZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0, 0));
            }
        });



        ImageButton buttonShareReport = (ImageButton) alertDialogView.findViewById(R.id.imageButtonShareVendorWiseBillWise_Id);


        // Both lists are vertical and not reversed, with nested scrolling turned off.
        // setHasFixedSize tells RecyclerView that item changes never change the list's own size.
        RecyclerView recyclerView_Header = (RecyclerView) alertDialogView.findViewById(R.id.recyclerViewNoBarCodeHeader_Id);
        recyclerView_Header.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManagerHeader = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView_Header.setItemAnimator(new DefaultItemAnimator());
        recyclerView_Header.setHasFixedSize(true);
        recyclerView_Header.setLayoutManager(linearLayoutManagerHeader);


        RecyclerView recyclerView = (RecyclerView) alertDialogView.findViewById(R.id.recyclerViewNoBarCode_Id);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);


        // The caption-only list and the full list come from the same task, and element 0 of each
        // is the same caption object.
        recyclerView_Header.setAdapter(new VendorWiseBillWiseSalesAndStockClickAdapter(mActivity, mFromDate, mToDate, vendorCodeWiseReportModels_Header,mMajorGroupCode));
        recyclerView.setAdapter(new VendorWiseBillWiseSalesAndStockClickAdapter(mActivity, mFromDate, mToDate, vendorCodeWiseReportModels,mMajorGroupCode));

        buttonShareReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The field is read at click time, not when the dialog is built. The export is
                // posted to run after this dialog appears, so until it finishes, the field holds
                // the previous export's file or, before any export, null. A null field shows the
                // error message instead of sharing.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(mActivity, mActivity.getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(mActivity, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
            }
        });

        // The empty listener only makes the builder add the negative button. Its real click
        // handling is attached after show().
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // getButton returns the button only after show(), so the override is placed here. A plain
        // View.OnClickListener replaces the dialog's own handling, so the button no longer closes
        // the dialog by itself; the explicit dismiss below does that after the file call.
        alertDialog.getButton(alertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MethodSingleton.getInstance().isReportFileDeleted(fileExcel);

                alertDialog.dismiss();
            }
        });

    }


    /**
     * Loads one vendor's bill-wise rows in the background, sums each numeric column, then on the
     * main thread opens the detail dialog and posts the Excel export. The returned string acts as
     * a status: onPostExecute compares it with the success resource text and shows any other value
     * as a message.
     */
    private class VendorWiseAllClickAsyncTask extends AsyncTask<String, String, String> {

        String TAG = VendorWiseAllClickAsyncTask.class.getSimpleName();
        Context mContext;
        String mFromDate;
        String mToDate;
        String mVendorCode;
        String mMajorGroupCode;
        String mVendorName;
        /**
         * Set to one of three resource strings on every path through doInBackground: connection
         * error, success, or retrieving-data error.
         */
        String result = null;
        String query = null;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        WritableSheet sheet;
        /**
         * Caption row, data rows and totals row, in that order. It feeds the dialog's detail list
         * and every row of the Excel sheet.
         */
        List<VendorCodeWiseReportModel> vendorCodeWiseReportModels;
        /**
         * Holds only the caption row, the same object as element 0 of the full list.
         */
        List<VendorCodeWiseReportModel> vendorCodeWiseReportModelsHeader;
        /**
         * Running sums, one per numeric column. doInBackground fills them and writes them into the
         * totals row.
         */
        double purchaseTotal = 0.0, purchaseValueTotal = 0.0, purchaseReturnTotal = 0.0, purchaseReturnValueTotal = 0.0, salesQtyTotal = 0.0, salesQtyValueTotal = 0.0, purchaseCostOfSoldItemsTotal = 0.0, closingStockTotal = 0.0, closingStockTotalValue = 0.0;


        VendorWiseAllClickAsyncTask(Context context, String fromDate, String toDate, String vendorCode, String vendorName, String majorGroupCode) {
            this.mContext = context;
            this.mFromDate = fromDate;
            this.mToDate = toDate;
            this.mVendorCode = vendorCode;
            this.mMajorGroupCode = majorGroupCode;
            this.mVendorName = vendorName;
            // Locale for the jxl workbook that the export creates with these settings.
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            // Each task instance gets new lists, so the lists start empty and the sums start at
            // zero for every load.
            vendorCodeWiseReportModels = new ArrayList<>();
            vendorCodeWiseReportModelsHeader = new ArrayList<>();

            if (!vendorCodeWiseReportModels.isEmpty()) {
                vendorCodeWiseReportModels.clear();
            }

            if (!vendorCodeWiseReportModelsHeader.isEmpty()) {
                vendorCodeWiseReportModelsHeader.clear();
            }

            purchaseTotal = 0.0;
            purchaseValueTotal = 0.0;
            purchaseReturnTotal = 0.0;
            purchaseReturnValueTotal = 0.0;
            salesQtyTotal = 0.0;
            salesQtyValueTotal = 0.0;
            purchaseCostOfSoldItemsTotal = 0.0;
            closingStockTotal = 0.0;
            closingStockTotalValue = 0.0;

        }

        @Override
        protected void onPreExecute() {
            // Shows the activity's static progress bar. Every branch of onPostExecute hides it
            // again.
            VendorWiseBillWiseSalesAndStockActivity.materialProgressBarVenderWiseSS.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                connection = ConnectionClass.CONN();
                // A null connection skips the query entirely and returns the connection error
                // text, which onPostExecute then shows as the message.
                if (connection == null) {
                    result = mActivity.getResources().getString(R.string.error_in_sql_server);
                } else {
                    query = SqlServerQuery.selectVendorWiseBillWiseSalesAndStock(mFromDate, mToDate, mVendorCode, mMajorGroupCode);

                    // Caption row whose fields hold column names instead of values. It is added
                    // first to both lists, so it becomes row 6 of the sheet and element 0 of both
                    // dialog lists.
                    VendorCodeWiseReportModel vendorCodeWiseReportModel_Header = new VendorCodeWiseReportModel();

                    vendorCodeWiseReportModel_Header.setVcd("Vcd");
                    vendorCodeWiseReportModel_Header.setDocType("DocType");
                    vendorCodeWiseReportModel_Header.setDocSr("DocSr");
                    vendorCodeWiseReportModel_Header.setDocNo("DocNo");
                    vendorCodeWiseReportModel_Header.setTrDt("TrDt");
                    vendorCodeWiseReportModel_Header.setPurchase("Purchase");
                    vendorCodeWiseReportModel_Header.setPurchaseValue("PurchaseValue");
                    vendorCodeWiseReportModel_Header.setPurchaseReturn("PurchaseReturn");
                    vendorCodeWiseReportModel_Header.setPurchaseReturnValue("PurchaseReturnValue");
                    vendorCodeWiseReportModel_Header.setSalesQty("SalesQty");
                    vendorCodeWiseReportModel_Header.setSaleValue("SaleValue");
                    vendorCodeWiseReportModel_Header.setPurchaseCorstOfSoldItems("PurchaseCostOfSoldItems");
                    vendorCodeWiseReportModel_Header.setClosingStock("ClosingStock");
                    vendorCodeWiseReportModel_Header.setClosingStockValue("ClosingStockValue");

                    vendorCodeWiseReportModels.add(vendorCodeWiseReportModel_Header);
                    vendorCodeWiseReportModelsHeader.add(vendorCodeWiseReportModel_Header);

                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        VendorCodeWiseReportModel vendorCodeWiseReportModel = new VendorCodeWiseReportModel();

                        // Every column except TrDt is read as text, trimmed, and stored as an
                        // empty string when the database returns null, so these fields are never
                        // null on a data row.
                        vendorCodeWiseReportModel.setVcd(resultSet.getString("Vcd") != null ? resultSet.getString("Vcd").trim() : "");
                        vendorCodeWiseReportModel.setDocType(resultSet.getString("DocType") != null ? resultSet.getString("DocType").trim() : "");
                        vendorCodeWiseReportModel.setDocSr(resultSet.getString("DocSr") != null ? resultSet.getString("DocSr").trim() : "");
                        vendorCodeWiseReportModel.setDocNo(resultSet.getString("DocNo") != null ? resultSet.getString("DocNo").trim() : "");
                        // TrDt is passed through dateTimeFormat before storing, and the same
                        // empty-string rule applies when the column is null.
                        vendorCodeWiseReportModel.setTrDt(resultSet.getString("TrDt") != null ? MethodSingleton.getInstance().dateTimeFormat(resultSet.getString("TrDt").trim()) : "");
                        vendorCodeWiseReportModel.setPurchase(resultSet.getString("Purchase") != null ? resultSet.getString("Purchase").trim() : "");
                        vendorCodeWiseReportModel.setPurchaseValue(resultSet.getString("PurchaseValue") != null ? resultSet.getString("PurchaseValue").trim() : "");
                        vendorCodeWiseReportModel.setPurchaseReturn(resultSet.getString("PurchaseReturn") != null ? resultSet.getString("PurchaseReturn").trim() : "");
                        vendorCodeWiseReportModel.setPurchaseReturnValue(resultSet.getString("PurchaseReturnValue") != null ? resultSet.getString("PurchaseReturnValue").trim() : "");
                        vendorCodeWiseReportModel.setSalesQty(resultSet.getString("SalesQty") != null ? resultSet.getString("SalesQty").trim() : "");
                        vendorCodeWiseReportModel.setSaleValue(resultSet.getString("SaleValue") != null ? resultSet.getString("SaleValue").trim() : "");
                        vendorCodeWiseReportModel.setPurchaseCorstOfSoldItems(resultSet.getString("PurchaseCostOfSoldItems") != null ? resultSet.getString("PurchaseCostOfSoldItems").trim() : "");
                        vendorCodeWiseReportModel.setClosingStock(resultSet.getString("ClosingStock") != null ? resultSet.getString("ClosingStock").trim() : "");
                        vendorCodeWiseReportModel.setClosingStockValue(resultSet.getString("ClosingStockValue") != null ? resultSet.getString("ClosingStockValue").trim() : "");

                        // Sums treat a null column as 0, while the row itself stores an empty
                        // string. Purchase values "5.5" and null give one row showing "5.5", one
                        // showing "", and purchaseTotal 5.5. A non-numeric value makes parseDouble
                        // throw, which leaves the loop through the catch below.
                        purchaseTotal = purchaseTotal + Double.parseDouble(resultSet.getString("Purchase") != null ? resultSet.getString("Purchase").trim() : "0");
                        purchaseValueTotal = purchaseValueTotal + Double.parseDouble(resultSet.getString("PurchaseValue") != null ? resultSet.getString("PurchaseValue").trim() : "0");
                        purchaseReturnTotal = purchaseReturnTotal + Double.parseDouble(resultSet.getString("PurchaseReturn") != null ? resultSet.getString("PurchaseReturn").trim() : "0");
                        purchaseReturnValueTotal = purchaseReturnValueTotal + Double.parseDouble(resultSet.getString("PurchaseReturnValue") != null ? resultSet.getString("PurchaseReturnValue").trim() : "0");
                        salesQtyTotal = salesQtyTotal + Double.parseDouble(resultSet.getString("SalesQty") != null ? resultSet.getString("SalesQty").trim() : "0");
                        salesQtyValueTotal = salesQtyValueTotal + Double.parseDouble(resultSet.getString("SaleValue") != null ? resultSet.getString("SaleValue").trim() : "0");
                        purchaseCostOfSoldItemsTotal = purchaseCostOfSoldItemsTotal + Double.parseDouble(resultSet.getString("PurchaseCostOfSoldItems") != null ? resultSet.getString("PurchaseCostOfSoldItems").trim() : "0");
                        closingStockTotal = closingStockTotal + Double.parseDouble(resultSet.getString("ClosingStock") != null ? resultSet.getString("ClosingStock").trim() : "0");
                        closingStockTotalValue = closingStockTotalValue + Double.parseDouble(resultSet.getString("ClosingStockValue") != null ? resultSet.getString("ClosingStockValue").trim() : "0");

                        vendorCodeWiseReportModels.add(vendorCodeWiseReportModel);
                    }

                    // Totals row: DocType is "Total", and each numeric field holds its sum
                    // formatted by convertIntoStringFormat. Vcd, DocSr, DocNo and TrDt are not
                    // set. It is added after all data rows, so a query with no rows still gives a
                    // two-item list of captions and totals.
                    VendorCodeWiseReportModel vendorCodeWiseReportModel = new VendorCodeWiseReportModel();
                    vendorCodeWiseReportModel.setDocType("Total");
                    vendorCodeWiseReportModel.setPurchase(MethodSingleton.getInstance().convertIntoStringFormat(purchaseTotal));
                    vendorCodeWiseReportModel.setPurchaseValue(MethodSingleton.getInstance().convertIntoStringFormat(purchaseValueTotal));
                    vendorCodeWiseReportModel.setPurchaseReturn(MethodSingleton.getInstance().convertIntoStringFormat(purchaseReturnTotal));
                    vendorCodeWiseReportModel.setPurchaseReturnValue(MethodSingleton.getInstance().convertIntoStringFormat(purchaseReturnValueTotal));
                    vendorCodeWiseReportModel.setSalesQty(MethodSingleton.getInstance().convertIntoStringFormat(salesQtyTotal));
                    vendorCodeWiseReportModel.setSaleValue(MethodSingleton.getInstance().convertIntoStringFormat(salesQtyValueTotal));
                    vendorCodeWiseReportModel.setPurchaseCorstOfSoldItems(MethodSingleton.getInstance().convertIntoStringFormat(purchaseCostOfSoldItemsTotal));
                    vendorCodeWiseReportModel.setClosingStock(MethodSingleton.getInstance().convertIntoStringFormat(closingStockTotal));
                    vendorCodeWiseReportModel.setClosingStockValue(MethodSingleton.getInstance().convertIntoStringFormat(closingStockTotalValue));

                    vendorCodeWiseReportModels.add(vendorCodeWiseReportModel);

                    // Closed here on success. The finally block closes them again, together with
                    // the connection.
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // onPostExecute uses this exact resource text to recognise success.
                    result = mActivity.getResources().getString(R.string.error_in_sql_server_success);
                }

            } catch (Exception e) {
                // Any exception, including a parse error in the sums, closes the resources and
                // sets the retrieving-data error text. Rows already added stay in the lists, but
                // onPostExecute does not use them for this status.
                e.printStackTrace();
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
                result = mActivity.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // Runs on every path, so the connection is closed after success, after failure and
                // after the null-connection case.
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(final String s) {
            super.onPostExecute(s);

            if (s.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))) {

                // More than 2 items means at least one data row besides captions and totals. A
                // query returning 3 rows gives size 5 and passes; one returning no rows gives size
                // 2 and goes to the else branch.
                if (!vendorCodeWiseReportModels.isEmpty() && vendorCodeWiseReportModels.size() > 2) {

                    // The export is posted to the main looper instead of running inline, so it
                    // runs after this method returns and after the dialog below is shown. The file
                    // is therefore written on the main thread, and the share button can only see
                    // it once this runnable has finished.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // The file returned by createExcel for the report name becomes the
                                // adapter-wide fileExcel, replacing any earlier file reference the
                                // dialogs would share or pass on.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK);

                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);

                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                // jxl Label takes the column first, then the row, both zero-based.
                                // The title goes to column 2 row 2 and the vendor name to column 2
                                // row 4, leaving row 5 empty above the table.
                                Label vendorWiseBillWise = new Label(2, 2, ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK);
                                Label label_VendorName = new Label(2, 4, "Vendor Name: " + mVendorName);

                                try {
                                    sheet.addCell(vendorWiseBillWise);
                                    sheet.addCell(label_VendorName);

                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }

                                // Fourteen columns, 0 to 13, each 20 characters wide, one for each
                                // model field written in the loop below.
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
                                sheet.setColumnView(11, 20);
                                sheet.setColumnView(12, 20);
                                sheet.setColumnView(13, 20);

                                // Item i goes to row i + 6: the caption row to row 6, data rows
                                // from row 7, and the totals row last. A 5-item list fills rows 6
                                // to 10. The column order matches the caption names set in
                                // doInBackground.
                                for (int i = 0; i < vendorCodeWiseReportModels.size(); i++) {

                                    Label vcd = new Label(0, i + 6, vendorCodeWiseReportModels.get(i).getVcd());
                                    Label docType = new Label(1, i + 6, vendorCodeWiseReportModels.get(i).getDocType());
                                    Label docSr = new Label(2, i + 6, vendorCodeWiseReportModels.get(i).getDocSr());
                                    Label docNo = new Label(3, i + 6, vendorCodeWiseReportModels.get(i).getDocNo());
                                    Label trDt = new Label(4, i + 6, vendorCodeWiseReportModels.get(i).getTrDt());
                                    Label purchase = new Label(5, i + 6, vendorCodeWiseReportModels.get(i).getPurchase());
                                    Label purchaseValue = new Label(6, i + 6, vendorCodeWiseReportModels.get(i).getPurchaseValue());
                                    Label purchaseReturn = new Label(7, i + 6, vendorCodeWiseReportModels.get(i).getPurchaseReturn());
                                    Label purchaseReturnValue = new Label(8, i + 6, vendorCodeWiseReportModels.get(i).getPurchaseReturnValue());
                                    Label salesQty = new Label(9, i + 6, vendorCodeWiseReportModels.get(i).getSalesQty());
                                    Label saleValue = new Label(10, i + 6, vendorCodeWiseReportModels.get(i).getSaleValue());
                                    Label purchaseCorstOfSoldItems = new Label(11, i + 6, vendorCodeWiseReportModels.get(i).getPurchaseCorstOfSoldItems());
                                    Label closingStock = new Label(12, i + 6, vendorCodeWiseReportModels.get(i).getClosingStock());
                                    Label closingStockValue = new Label(13, i + 6, vendorCodeWiseReportModels.get(i).getClosingStockValue());

                                    // A write failure on one row is printed, and the loop carries
                                    // on with the next row.
                                    try {
                                        sheet.addCell(vcd);
                                        sheet.addCell(docType);
                                        sheet.addCell(docSr);
                                        sheet.addCell(docNo);
                                        sheet.addCell(trDt);
                                        sheet.addCell(purchase);
                                        sheet.addCell(purchaseValue);
                                        sheet.addCell(purchaseReturn);
                                        sheet.addCell(purchaseReturnValue);
                                        sheet.addCell(salesQty);
                                        sheet.addCell(saleValue);
                                        sheet.addCell(purchaseCorstOfSoldItems);
                                        sheet.addCell(closingStock);
                                        sheet.addCell(closingStockValue);

                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // write() puts all added cells into the file. The finally block
                                // then closes the workbook on both the normal path and the
                                // IOException path.
                                workbook.write();

                            } catch (IOException e) {
                                e.printStackTrace();
                                try {
                                    if (workbook != null) {
                                        workbook.close();
                                    }
                                } catch (IOException | WriteException e1) {
                                    e1.printStackTrace();
                                }
                            } finally {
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

                    // Hidden at once, before the posted export has run.
                    VendorWiseBillWiseSalesAndStockActivity.materialProgressBarVenderWiseSS.setVisibility(View.GONE);

                    // Passes the caption-only list for the dialog's header list and the full list
                    // for its detail list.
                    alertDialog(vendorCodeWiseReportModelsHeader, vendorCodeWiseReportModels, mVendorName);

                } else {
                    VendorWiseBillWiseSalesAndStockActivity.materialProgressBarVenderWiseSS.setVisibility(View.GONE);
                    // This branch is reached only when the list holds no data rows between the
                    // header and the total.
                    MethodSingleton.getInstance().message(mContext, mActivity.getResources().getString(R.string.error_record_not_found));
                }
            } else {

                VendorWiseBillWiseSalesAndStockActivity.materialProgressBarVenderWiseSS.setVisibility(View.GONE);

                // Here s is the connection error or the retrieving-data error text set in
                // doInBackground.
                MethodSingleton.getInstance().message(mContext, s);

            }
        }
    }

}
