/*
 * Displays a vendor-code-wise, bill-wise sales and stock report in a RecyclerView. Element 0 of
 * the model list carries the column titles, and every later element is one bill row. A long press
 * on any row other than 0 starts an AsyncTask that queries the database through ConnectionClass
 * for that bill's barcode lines and puts a title model in front of them. On success it writes all
 * lines to a jxl Excel sheet and opens a dialog listing them. The adapter field fileExcel is
 * shared state: the Excel writer assigns it, and the dialog's share and cancel buttons read it.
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
import android.widget.Button;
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
import com.pelmeno.habronretail.db.models.VendorCodeWiseBillWiseClickModel;
import com.pelmeno.habronretail.db.models.VendorCodeWiseReportModel;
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
 * Besides binding rows, the adapter supplies the fast-scroller bubble text through
 * BubbleTextGetter. It also owns the long-press flow that fetches a bill's barcode lines and shows
 * them.
 */
public class VendorCodeWiseBillWiseSalesAndStockAdapter extends RecyclerView.Adapter<VendorCodeWiseBillWiseSalesAndStockAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * The constructor stores the caller's list reference without copying it, so binding, item
     * count, bubble text and long presses all read that same list. Index 0 is treated as the title
     * row throughout.
     */
    private List<VendorCodeWiseReportModel> mVendorCodeWiseReportModels;
    Activity mActivity;
    static String TAG = VendorCodeWiseBillWiseSalesAndStockAdapter.class.getSimpleName();
    /**
     * The "All" initializer for mMajorGroupCode never survives construction, because the only
     * constructor always assigns its argument to it. The dates are kept alongside it as
     * constructor state.
     */
    String mFromDate, mToDate, mMajorGroupCode = "All";
    /**
     * Holds the most recently written Excel file. Each successful long-press query replaces it,
     * and the dialog's share and cancel handlers act on whatever it holds when they are clicked.
     */
    File fileExcel;
    /**
     * Nothing in this class assigns viewGroup, so it stays null when it is passed as the inflation
     * root in alertDialog.
     */
    private ViewGroup viewGroup;

    /**
     * Installing DefaultExceptionHandler here replaces the thread-wide default uncaught-exception
     * handler every time an adapter is constructed, tying it to the activity passed in.
     */
    public VendorCodeWiseBillWiseSalesAndStockAdapter(Activity activity, String mFromDate, String mToDate, List<VendorCodeWiseReportModel> vendorCodeWiseReportModels, String mMajorGroupCode) {
        //set the handler
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mVendorCodeWiseReportModels = vendorCodeWiseReportModels;
        this.mActivity = activity;
        this.mFromDate = mFromDate;
        this.mToDate = mToDate;
        this.mMajorGroupCode = mMajorGroupCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated against the parent for its layout parameters, but not
        // attached, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_vendor_code_wise_bill_wise_sales_and_stock, parent, false);
        // Overriding the layout params makes every row span the full RecyclerView width and wrap
        // its height, whatever the XML root declares.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            //Alternate Color in RecyclerView

            if (mVendorCodeWiseReportModels.size() > 1 && position == 0) {
                // Row 0 is hidden whenever the list holds more than one entry, so the title row
                // only shows when it is the sole element. For example, size 1 leaves it visible
                // and size 5 hides it. The else branch is needed because a recycled holder may
                // have been hidden before.
                holder.linearLayoutVendorWiseAdapter.setVisibility(View.GONE);
            } else {
                holder.linearLayoutVendorWiseAdapter.setVisibility(View.VISIBLE);
            }

            // Odd positions get the light olive background and even positions get white. For
            // example, position 3 is olive and position 4 is white. Both branches set a colour so
            // that recycled holders never keep the previous row's shade.
            if (position % 2 == 1) {
                holder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            //set the data to show on each row in recycler view at position

            if (mVendorCodeWiseReportModels.get(position).getTrDt() != null) {
                // Row 0 is styled bold in dark gray as the column-title row; other rows get
                // normal weight in black.
                if (position == 0) {
                    holder.textViewTrDt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewTrDt.setTypeface(null, Typeface.BOLD);
                    holder.textViewTrDt.setText(mVendorCodeWiseReportModels.get(position).getTrDt());
                } else {
                    // Typeface and colour are reset for every non-title row because a holder that
                    // last showed row 0 in bold dark gray can be recycled for a data row.
                    holder.textViewTrDt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewTrDt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewTrDt.setText(mVendorCodeWiseReportModels.get(position).getTrDt());
                }
            } else {
                // A null value still sets empty text so a recycled holder does not keep the
                // previous row's value. The typeface and colour from the earlier binding are left
                // unchanged in this branch.
                holder.textViewTrDt.setText("");
            }

            // The same pattern repeats for each remaining column: bold dark gray text at position
            // 0, normal black text elsewhere, and empty text when the model value is null.
            if (mVendorCodeWiseReportModels.get(position).getDocNo() != null) {
                if (position == 0) {
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocNo.setText(mVendorCodeWiseReportModels.get(position).getDocNo());
                } else {
                    holder.textViewDocNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocNo.setText(mVendorCodeWiseReportModels.get(position).getDocNo());
                }
            } else {
                holder.textViewDocNo.setText("");
            }
            if (mVendorCodeWiseReportModels.get(position).getDocSr() != null) {
                if (position == 0) {
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocSr.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocSr.setText(mVendorCodeWiseReportModels.get(position).getDocSr());
                } else {
                    holder.textViewDocSr.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocSr.setText(mVendorCodeWiseReportModels.get(position).getDocSr());
                }
            } else {
                holder.textViewDocSr.setText("");
            }
            if (mVendorCodeWiseReportModels.get(position).getDocType() != null) {
                if (position == 0) {
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocType.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocType.setText(mVendorCodeWiseReportModels.get(position).getDocType());
                } else {
                    holder.textViewDocType.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocType.setText(mVendorCodeWiseReportModels.get(position).getDocType());
                }
            } else {
                holder.textViewDocType.setText("");
            }
            if (mVendorCodeWiseReportModels.get(position).getVcd() != null) {
                if (position == 0) {
                    holder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewVcd.setTypeface(null, Typeface.BOLD);
                    holder.textViewVcd.setText(mVendorCodeWiseReportModels.get(position).getVcd());
                } else {
                    holder.textViewVcd.setTypeface(null, Typeface.NORMAL);
                    holder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewVcd.setText(mVendorCodeWiseReportModels.get(position).getVcd());
                }
            } else {
                holder.textViewVcd.setText("");
            }


            if (mVendorCodeWiseReportModels.get(position).getPurchase() != null) {
                if (position == 0) {
                    holder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchase.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchase.setText(mVendorCodeWiseReportModels.get(position).getPurchase());
                } else {
                    holder.textViewPurchase.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchase.setText(mVendorCodeWiseReportModels.get(position).getPurchase());
                }
            } else {
                holder.textViewPurchase.setText("");
            }

            if (mVendorCodeWiseReportModels.get(position).getPurchaseValue() != null) {
                if (position == 0) {
                    holder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseValue());
                } else {
                    holder.textViewPurchaseValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseValue());
                }
            } else {
                holder.textViewPurchaseValue.setText("");
            }

            if (mVendorCodeWiseReportModels.get(position).getPurchaseReturn() != null) {
                if (position == 0) {
                    holder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseReturn.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseReturn.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturn());
                } else {
                    holder.textViewPurchaseReturn.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseReturn.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturn());
                }
            } else {
                holder.textViewPurchaseReturn.setText("");
            }
            if (mVendorCodeWiseReportModels.get(position).getPurchaseReturnValue() != null) {
                if (position == 0) {
                    holder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseReturnValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseReturnValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturnValue());
                } else {
                    holder.textViewPurchaseReturnValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseReturnValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturnValue());
                }
            } else {
                holder.textViewPurchaseReturnValue.setText("");
            }
            if (mVendorCodeWiseReportModels.get(position).getSalesQty() != null) {
                if (position == 0) {
                    holder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSalesQty.setTypeface(null, Typeface.BOLD);
                    holder.textViewSalesQty.setText(mVendorCodeWiseReportModels.get(position).getSalesQty());
                } else {
                    holder.textViewSalesQty.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSalesQty.setText(mVendorCodeWiseReportModels.get(position).getSalesQty());
                }
            } else {
                holder.textViewSalesQty.setText("");
            }
            if (mVendorCodeWiseReportModels.get(position).getSaleValue() != null) {
                if (position == 0) {
                    holder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleValue.setText(mVendorCodeWiseReportModels.get(position).getSaleValue());
                } else {
                    holder.textViewSaleValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleValue.setText(mVendorCodeWiseReportModels.get(position).getSaleValue());
                }
            } else {
                holder.textViewSaleValue.setText("");
            }

            // The model's getter keeps the spelling getPurchaseCorstOfSoldItems, and the view
            // field name matches it.
            if (mVendorCodeWiseReportModels.get(position).getPurchaseCorstOfSoldItems() != null) {
                if (position == 0) {
                    holder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseCorstOfSoldItems.setText(mVendorCodeWiseReportModels.get(position).getPurchaseCorstOfSoldItems());
                } else {
                    holder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseCorstOfSoldItems.setText(mVendorCodeWiseReportModels.get(position).getPurchaseCorstOfSoldItems());
                }
            } else {
                holder.textViewPurchaseCorstOfSoldItems.setText("");
            }

            if (mVendorCodeWiseReportModels.get(position).getClosingStock() != null) {
                if (position == 0) {
                    holder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewClosingStock.setTypeface(null, Typeface.BOLD);
                    holder.textViewClosingStock.setText(mVendorCodeWiseReportModels.get(position).getClosingStock());
                } else {
                    holder.textViewClosingStock.setTypeface(null, Typeface.NORMAL);
                    holder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewClosingStock.setText(mVendorCodeWiseReportModels.get(position).getClosingStock());
                }
            } else {
                holder.textViewClosingStock.setText("");
            }
            if (mVendorCodeWiseReportModels.get(position).getClosingStockValue() != null) {
                if (position == 0) {
                    holder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewClosingStockValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewClosingStockValue.setText(mVendorCodeWiseReportModels.get(position).getClosingStockValue());
                } else {
                    holder.textViewClosingStockValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewClosingStockValue.setText(mVendorCodeWiseReportModels.get(position).getClosingStockValue());
                }
            } else {
                holder.textViewClosingStockValue.setText("");
            }
        } catch (Exception e) {
            // Any exception while binding is only logged. The row is left with whichever columns
            // were set before the failure plus whatever the recycled holder still showed.
            e.printStackTrace();
        }

    }

    /**
     * The count includes the title element at index 0, so a list with one title and four bills
     * reports 5.
     */
    @Override
    public int getItemCount() {
        //return the size of the arraylist i.e number of rows
        return mVendorCodeWiseReportModels.size();
    }

    /**
     * Non-null DocSr values are cut to at most five characters. For example, "ABCDEFG" gives
     * "ABCDE" and "AB" gives "AB". An empty DocSr returns null.
     */
    @Override
    public String getTextToShowInBubble(int pos) {
        //This will show bubble text
        //Return the text to show in bubble
        String ch;
        // The bubble shows up to the first five characters of DocSr. A null DocSr falls back to the
        // DocSr of the fifth row from the end, so the list needs at least five rows in that case.
        if (mVendorCodeWiseReportModels.get(pos).getDocSr() == null) {
            String fallbackDocSr = mVendorCodeWiseReportModels.get(mVendorCodeWiseReportModels.size() - 5).getDocSr();
            ch = fallbackDocSr.substring(0, Math.min(5, fallbackDocSr.length()));
        } else if (mVendorCodeWiseReportModels.get(pos).getDocSr().length() > 0) {
            String docSr = mVendorCodeWiseReportModels.get(pos).getDocSr();
            ch = docSr.substring(0, Math.min(5, docSr.length()));
        } else
            ch = null;
        return ch;
    }

    //RecyclerView View
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        //Hold views
        TextView textViewTrDt, textViewDocNo, textViewDocType, textViewDocSr, textViewVcd, textViewPurchase, textViewPurchaseValue, textViewPurchaseReturn,
                textViewPurchaseReturnValue, textViewSalesQty, textViewSaleValue, textViewPurchaseCorstOfSoldItems, textViewClosingStock, textViewClosingStockValue;
        /**
         * Every row's background colour and visibility are applied to this container rather than
         * to the item view itself.
         */
        LinearLayout linearLayoutVendorWiseAdapter;

        /**
         * Each view is looked up once per holder and reused across bindings. The holder registers
         * itself as the long-click listener of the whole row.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            //find the widgets locations in xml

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
            //call these event
            itemView.setOnLongClickListener(this);

        }

        /**
         * Reads the row through getAdapterPosition at click time, so the bill acted on is the one
         * currently bound to this holder.
         */
        @Override
        public boolean onLongClick(View v) {
            try {
                //call event here
                if (getAdapterPosition() != 0) {
                    // The bill label joins DocSr and DocNo with "- ". For example, DocSr "AB" and
                    // DocNo "123" give "AB- 123". It is used only for the dialog title and the
                    // Excel caption.
                    String billNumber = mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocSr() + "- " + mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocNo();

                    // DocSr, DocType and DocNo identify the bill for the query, and the adapter's
                    // mMajorGroupCode narrows it. A new task is created per press because an
                    // AsyncTask instance can be executed only once.
                    new VendorCodeWiseBillWiseClickAsyncTask(mActivity, mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocSr(), mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocType(), (mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocNo()), mMajorGroupCode, billNumber).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning false leaves the long click unconsumed, so the framework may still process
            // it further.
            return false;
        }
    }

    /**
     * Being a non-static inner class, the task reaches the adapter's mActivity, fileExcel and
     * alertDialog directly. The lint warning about holding that outer reference is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class VendorCodeWiseBillWiseClickAsyncTask extends AsyncTask<String, String, String> {

        String TAG = VendorCodeWiseBillWiseClickAsyncTask.class.getSimpleName();
        /**
         * Stays null until doInBackground sets one of three resource strings: connection error,
         * success, or retrieval error. onPostExecute later branches on that value.
         */
        String result = null;
        /**
         * This mMajorGroupCode shadows the adapter field of the same name and holds the value
         * passed at construction.
         */
        String mDocSr, mDocType, mDocNo, mMajorGroupCode, mBillNo, query = null;
        Context mContext;
        WorkbookSettings wbSettings;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        /**
         * The header list ends up holding only the title model. The main list holds that same
         * title model first, followed by one model per result row.
         */
        List<VendorCodeWiseBillWiseClickModel> vendorCodeWiseBillWiseClickModels, vendorCodeWiseBillWiseClickModelsHeader;
        WritableWorkbook workbook;
        WritableSheet sheet;

        //Constructor
        VendorCodeWiseBillWiseClickAsyncTask(Context context, String mDocSr, String mDocType, String mDocNo, String mMajorGroupCode, String billNo) {
            this.mContext = context;
            this.mDocSr = mDocSr;
            this.mDocType = mDocType;
            this.mDocNo = mDocNo;
            this.mMajorGroupCode = mMajorGroupCode;
            this.mBillNo = billNo;
            // Every workbook this task writes uses these settings. The locale is fixed rather than
            // taken from the device.
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            vendorCodeWiseBillWiseClickModels = new ArrayList<>();
            vendorCodeWiseBillWiseClickModelsHeader = new ArrayList<>();
            if (!vendorCodeWiseBillWiseClickModels.isEmpty()) {
                vendorCodeWiseBillWiseClickModels.clear();
            }
            if (!vendorCodeWiseBillWiseClickModelsHeader.isEmpty()) {
                vendorCodeWiseBillWiseClickModelsHeader.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            // The progress bar is a static field on the activity, so it is shown here and each
            // branch of onPostExecute hides it again.
            VendorWiseBillWiseSalesAndStockActivity.materialProgressBarVenderWiseSS.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // A null connection skips the query entirely and reports the connection error
                // string.
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = mActivity.getResources().getString(R.string.error_in_sql_server);
                } else {
                    // The SQL text is produced by SqlServerQuery from the bill identifiers and
                    // major group, then run as a prepared statement with no bound parameters.
                    query = SqlServerQuery.selectFromVendorCodeWiseBillWiseSalesClickBarcode(mDocSr, mDocType, mDocNo, mMajorGroupCode);
                    //Initialization on ModelClass
                    VendorCodeWiseBillWiseClickModel vendorCodeWiseBillWiseClickModel = new VendorCodeWiseBillWiseClickModel();
                    // The title model's strings match the result column names read below, giving
                    // the dialog and the sheet a first row of column captions.
                    vendorCodeWiseBillWiseClickModel.setBarcode("Barcode");
                    vendorCodeWiseBillWiseClickModel.setPurchase("Purchase");
                    vendorCodeWiseBillWiseClickModel.setPurchaseValue("PurchaseValue");
                    vendorCodeWiseBillWiseClickModel.setPurchaseReturn("PurchaseReturn");
                    vendorCodeWiseBillWiseClickModel.setPurchaseReturnValue("PurchaseReturnValue");
                    vendorCodeWiseBillWiseClickModel.setSalesQty("SalesQty");
                    vendorCodeWiseBillWiseClickModel.setSaleValue("SaleValue");
                    vendorCodeWiseBillWiseClickModel.setPurchaseCorstOfSoldItems("PurchaseCostOfSoldItems");
                    vendorCodeWiseBillWiseClickModel.setClosingStock("ClosingStock");
                    vendorCodeWiseBillWiseClickModel.setClosingStockValue("ClosingStockValue");
                    vendorCodeWiseBillWiseClickModel.setSaleRatio("SaleRatio");
                    vendorCodeWiseBillWiseClickModel.setPurRatio("PurRatio");
                    vendorCodeWiseBillWiseClickModel.setItemName("ItemName");
                    vendorCodeWiseBillWiseClickModel.setBrand("Brand");
                    vendorCodeWiseBillWiseClickModel.setArticleNo("ArticleNo");
                    vendorCodeWiseBillWiseClickModel.setItemSize("ItemSize");
                    vendorCodeWiseBillWiseClickModel.setMajorGroup("MajorGroup");

                    // The same title instance goes into both lists. Only the header list is
                    // guaranteed to hold just this one element.
                    vendorCodeWiseBillWiseClickModels.add(vendorCodeWiseBillWiseClickModel);
                    vendorCodeWiseBillWiseClickModelsHeader.add(vendorCodeWiseBillWiseClickModel);

                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        VendorCodeWiseBillWiseClickModel vendorCodeWiseBillWiseClickModelModel = new VendorCodeWiseBillWiseClickModel();
                        // Each column is read twice; a null becomes "" and any other value is
                        // trimmed. This keeps jxl Labels and the dialog lists free of nulls. For
                        // example, " 12 " becomes "12".
                        vendorCodeWiseBillWiseClickModelModel.setBarcode((resultSet.getString("Barcode") != null) ? resultSet.getString("Barcode").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setPurchase((resultSet.getString("Purchase") != null) ? resultSet.getString("Purchase").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setPurchaseValue((resultSet.getString("PurchaseValue") != null) ? resultSet.getString("PurchaseValue").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setPurchaseReturn((resultSet.getString("PurchaseReturn") != null) ? resultSet.getString("PurchaseReturn").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setPurchaseReturnValue((resultSet.getString("PurchaseReturnValue") != null) ? resultSet.getString("PurchaseReturnValue").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setSalesQty((resultSet.getString("SalesQty") != null) ? resultSet.getString("SalesQty").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setSaleValue((resultSet.getString("SaleValue") != null) ? resultSet.getString("SaleValue").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setPurchaseCorstOfSoldItems((resultSet.getString("PurchaseCostOfSoldItems") != null) ? resultSet.getString("PurchaseCostOfSoldItems").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setClosingStock((resultSet.getString("ClosingStock") != null) ? resultSet.getString("ClosingStock").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setClosingStockValue((resultSet.getString("ClosingStockValue") != null) ? resultSet.getString("ClosingStockValue").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setSaleRatio((resultSet.getString("SaleRatio") != null) ? resultSet.getString("SaleRatio").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setPurRatio((resultSet.getString("PurRatio") != null) ? resultSet.getString("PurRatio").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setItemName((resultSet.getString("ItemName") != null) ? resultSet.getString("ItemName").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setBrand((resultSet.getString("Brand") != null) ? resultSet.getString("Brand").trim() : "");


                        vendorCodeWiseBillWiseClickModelModel.setArticleNo((resultSet.getString("ArticleNo") != null) ? resultSet.getString("ArticleNo").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setItemSize((resultSet.getString("ItemSize") != null) ? resultSet.getString("ItemSize").trim() : "");
                        vendorCodeWiseBillWiseClickModelModel.setMajorGroup((resultSet.getString("MajorGroup") != null) ? resultSet.getString("MajorGroup").trim() : "");


                        // Rows are appended in result-set order after the title model, so result
                        // row n lands at list index n + 1.
                        vendorCodeWiseBillWiseClickModels.add(vendorCodeWiseBillWiseClickModelModel);

                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    // Success is reported even when the query returns no rows. onPostExecute then
                    // sees a list of size 1 and shows the not-found message.
                    result = mActivity.getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Any exception during connect, query or read reports the retrieval-error string.
                // Rows already appended stay in the list, but onPostExecute ignores them because
                // the result is not the success string.
                result = mActivity.getResources().getString(R.string.error_in_sql_server_retrieving_data);

            } finally {
                try {
                    // The finally block closes the connection, result set and statement on every
                    // path, after any earlier closes in the try or catch.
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
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The outcome is decided by comparing the returned string with the success resource.
            // Any other value is shown to the user as the message.
            if (s.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))) {
                // Size 1 means only the title model is present, so at least one result row is
                // required. For example, two barcode lines give size 3 and open the dialog.
                if (!vendorCodeWiseBillWiseClickModels.isEmpty() && vendorCodeWiseBillWiseClickModels.size() != 1) {
                    // The runnable is queued on the main looper and runs after onPostExecute
                    // returns. The dialog is therefore created and shown first, and fileExcel is
                    // assigned only when the queued write runs.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // MethodSingleton creates the target file under the report name.
                                // fileExcel is overwritten before anything is written, so it
                                // refers to the new file even if writing later fails.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK);
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                // The sheet is created at index 0 under the FIRST_SHEET name. All
                                // cells below go onto it.
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                // jxl Labels take column then row. The report title goes to column
                                // 2, row 2 and the bill caption to column 2, row 4, leaving row 3
                                // blank above the table.
                                Label lBarcode1 = new Label(2, 2, ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK);
                                Label lBarcode2 = new Label(2, 4, mActivity.getResources().getString(R.string.text_title_invoice_bill_no) + " :" + mBillNo);


                                try {
                                    sheet.addCell(lBarcode1);
                                    sheet.addCell(lBarcode2);


                                } catch (WriteException we) {
                                    we.printStackTrace();
                                }

                                // Columns 0 through 17 all get width 20, covering the used columns
                                // 1 to 17 as well as the blank column 0.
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
                                sheet.setColumnView(14, 20);
                                sheet.setColumnView(15, 20);
                                sheet.setColumnView(16, 20);
                                sheet.setColumnView(17, 20);


                                // List index i goes to sheet row i + 5, so the title model fills
                                // row 5 and the first result row fills row 6. For example, i = 3
                                // writes row 8. Barcode sits in column 1 and MajorGroup in column
                                // 17.
                                for (int i = 0; i < vendorCodeWiseBillWiseClickModels.size(); i++) {
                                    //For Barcode Serial Number
                                    Label vbarcode = new Label(1, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getBarcode());
                                    Label vPurchase = new Label(2, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchase());
                                    Label vPurchaseValue = new Label(3, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseValue());
                                    Label vPurchaseReturn = new Label(4, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseReturn());
                                    Label vPurchaseReturnValue = new Label(5, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseReturnValue());

                                    Label vSalesQty = new Label(6, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getSalesQty());
                                    Label vSaleValue = new Label(7, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getSaleValue());
                                    Label vPurchaseCost = new Label(8, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseCorstOfSoldItems());
                                    Label vClosingStock = new Label(9, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getClosingStock());
                                    Label vClosingStockValue = new Label(10, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getClosingStockValue());

                                    // Columns 11 and 12 carry SaleRatio and PurRatio, which the
                                    // on-screen report rows do not bind.
                                    Label vSaleRatio = new Label(11, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getSaleRatio());
                                    Label vPurRatio = new Label(12, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurRatio());

                                    Label vItemName = new Label(13, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getItemName());
                                    Label vBrand = new Label(14, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getBrand());
                                    Label vArticleNo = new Label(15, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getArticleNo());
                                    Label vItemSize = new Label(16, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getItemSize());
                                    Label vMajorGroup = new Label(17, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getMajorGroup());

                                    // All seventeen cells of a row are added inside one try. A
                                    // WriteException therefore skips that row's remaining cells,
                                    // and the loop continues with the next row.
                                    try {
                                        sheet.addCell(vbarcode);
                                        sheet.addCell(vPurchase);
                                        sheet.addCell(vPurchaseValue);
                                        sheet.addCell(vPurchaseReturn);
                                        sheet.addCell(vPurchaseReturnValue);

                                        sheet.addCell(vSalesQty);
                                        sheet.addCell(vSaleValue);
                                        sheet.addCell(vPurchaseCost);
                                        sheet.addCell(vClosingStock);
                                        sheet.addCell(vClosingStockValue);

                                        sheet.addCell(vSaleRatio);
                                        sheet.addCell(vPurRatio);

                                        sheet.addCell(vItemName);

                                        sheet.addCell(vBrand);

                                        sheet.addCell(vArticleNo);
                                        sheet.addCell(vItemSize);
                                        sheet.addCell(vMajorGroup);


                                    } catch (WriteException we) {
                                        we.printStackTrace();
                                    }

                                }

                                try {
                                    // Nothing reaches the file until write() is called. An
                                    // IOException here is logged, and the finally block still
                                    // closes the workbook.
                                    workbook.write();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    // The workbook stays null if createExcel or createWorkbook
                                    // throws, so close is guarded. Closing also finishes the file
                                    // on disk.
                                    if (workbook != null)
                                        workbook.close();
                                } catch (IOException | WriteException exp) {
                                    exp.printStackTrace();
                                }
                            }
                        }
                    });
                    // The progress bar is hidden and the dialog opened right after queuing the
                    // Excel write, without waiting for it.
                    VendorWiseBillWiseSalesAndStockActivity.materialProgressBarVenderWiseSS.setVisibility(View.GONE);
                    alertDialog(vendorCodeWiseBillWiseClickModelsHeader, vendorCodeWiseBillWiseClickModels, mBillNo);
                } else {
                    // A successful query with no result rows shows a not-found message instead of
                    // a dialog or file.
                    VendorWiseBillWiseSalesAndStockActivity.materialProgressBarVenderWiseSS.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found_non_barcode));
                }
            } else {
                VendorWiseBillWiseSalesAndStockActivity.materialProgressBarVenderWiseSS.setVisibility(View.GONE);
                //show the error message
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }

    /**
     * Builds a non-cancelable dialog with two stacked lists: the header list on top and the full
     * list below. It wires zoom buttons, a share button for fileExcel, and a Cancel button that
     * dismisses the dialog itself.
     */
    public void alertDialog(List<VendorCodeWiseBillWiseClickModel> vendorCodeWiseBillWiseClickModelsHeader, List<VendorCodeWiseBillWiseClickModel> vendorCodeWiseBillWiseClickModels, String billNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // The title reuses the same caption text and bill label as the Excel sheet's row 4, for
        // example "... :AB- 123".
        builder.setTitle(mActivity.getResources().getString(R.string.text_title_invoice_bill_no) + " :" + billNo);

        // With cancelable set to false, back presses and outside touches do not close the dialog,
        // so the Cancel button is the only exit.
        builder.setCancelable(false);

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing a root here would attach the inflated layout to it. With viewGroup null the view
        // is returned detached and handed to the builder.
        View v = inflater.inflate(R.layout.dialog_vendor_wise_bill_wise_sales_and_stock, viewGroup);
        builder.setView(v);
        LinearLayout linearLayoutZoom = (LinearLayout) v.findViewById(R.id.linearLayoutZoomReport_id);
        ImageButton imageButtonZoomOut = (ImageButton) v.findViewById(R.id.buttonZoomOut);
        ImageButton imageButtonZoomIn = (ImageButton) v.findViewById(R.id.buttonZoomIn);

        imageButtonZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zoom out passes scale 1f on both axes and zoom in passes 1.2f, each pivoting at
                // (0, 0). Both target the container that wraps the report lists.
                MethodSingleton.getInstance().zoom(linearLayoutZoom, 1f, 1f, new PointF(0, 0));
            }
        });
        imageButtonZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodSingleton.getInstance().zoom(linearLayoutZoom, 1.2f, 1.2f, new PointF(0, 0));
            }
        });

        ImageButton imageButtonShareReport = (ImageButton) v.findViewById(R.id.imageButtonShareVendorWiseBillWise_Id);
        RecyclerView recyclerViewHeader = (RecyclerView) v.findViewById(R.id.recyclerViewNoBarCodeHeader_Id);
        // Nested scrolling is disabled on both lists so the scroll behaviour of the dialog layout
        // around them governs scrolling.
        recyclerViewHeader.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManagerHeader = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        // recycler settings
        recyclerViewHeader.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells RecyclerView that adapter changes do not resize the list view itself,
        // which lets it skip relayout of the list on such changes.
        recyclerViewHeader.setHasFixedSize(true);
        recyclerViewHeader.setLayoutManager(layoutManagerHeader);

        RecyclerView recyclerViewNoBarCode = (RecyclerView) v.findViewById(R.id.recyclerViewNoBarCode_Id);
        recyclerViewNoBarCode.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManagerNoBarcode = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        // recycler settings
        recyclerViewNoBarCode.setItemAnimator(new DefaultItemAnimator());
        recyclerViewNoBarCode.setHasFixedSize(true);
        recyclerViewNoBarCode.setLayoutManager(layoutManagerNoBarcode);

        imageButtonShareReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fileExcel is null until the queued Excel write assigns it. Clicking share before
                // that shows the long error message; once assigned, the file is passed to
                // shareFile with REQUEST_CODE_SHARE.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(mActivity, mActivity.getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(mActivity, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }

            }
        });
        // Both lists use the same click-row adapter class. The top one gets only the title model
        // and the lower one gets the title plus all result rows.
        VendorCodeWiseBillWiseSalesAndStockClickAdapter clickAdapterHeader = new VendorCodeWiseBillWiseSalesAndStockClickAdapter(mActivity, vendorCodeWiseBillWiseClickModelsHeader);
        recyclerViewHeader.setAdapter(clickAdapterHeader);

        VendorCodeWiseBillWiseSalesAndStockClickAdapter clickAdapter = new VendorCodeWiseBillWiseSalesAndStockClickAdapter(mActivity, vendorCodeWiseBillWiseClickModels);
        recyclerViewNoBarCode.setAdapter(clickAdapter);

        // The empty listener only makes the builder create a negative button. The real handler is
        // attached after show() below.
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns the button only after the dialog has been shown, so this lookup must
        // follow show().
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Replacing the button's click listener bypasses the dialog's automatic dismissal, so this
        // handler must call dismiss() itself after passing fileExcel to isReportFileDeleted.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                alertDialog.dismiss();
            }
        });
    }
}
