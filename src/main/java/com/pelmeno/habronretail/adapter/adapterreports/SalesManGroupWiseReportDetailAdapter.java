/*
 * Shows salesman report rows in a RecyclerView, one row per element of the list passed to the
 * constructor. Each row has eleven text columns. onCreateViewHolder inflates one row layout, and
 * the ViewHolder looks up its child views once. onBindViewHolder then fills those views from the
 * model at the same position, shading alternate rows and styling position 0 differently from the
 * rest. The list is kept by reference, and getItemCount reads its size. The constructor also
 * installs a default uncaught-exception handler for the whole process.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseReportModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

/**
 * Package-private, so only code in this package can create it. It needs an Activity, which
 * supplies the colors, and a list of report models whose order decides the row order.
 */
class SalesManGroupWiseReportDetailAdapter extends RecyclerView.Adapter<SalesManGroupWiseReportDetailAdapter.ViewHolder> {

    /**
     * Used as the Context for ContextCompat.getColor on every bind, so it must stay valid as long
     * as the adapter is attached.
     */
    Activity mActivity;

    /**
     * Indexed directly by adapter position and never copied, so it must be non-null before
     * getItemCount runs. Any change to it shows only once the RecyclerView rebinds.
     */
    private List<SalesManWiseReportModel> mSalesManWiseReportModels;

    /**
     * Stores both arguments without checks. A null list fails later in getItemCount, not here.
     */
    SalesManGroupWiseReportDetailAdapter(Activity activity, List<SalesManWiseReportModel> reportModelList) {
        // Thread.setDefaultUncaughtExceptionHandler is JVM-wide and covers every thread, not just
        // this adapter. Each new adapter replaces the handler again, so the one built by the last
        // adapter is the one in effect.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mSalesManWiseReportModels = reportModelList;
        mActivity = activity;
    }

    @Override
    public SalesManGroupWiseReportDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout resolve its params against the
        // RecyclerView without adding the view, because the RecyclerView attaches it itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_sales_man_wise_report, parent, false);
        // Replaces whatever params the inflated root had, so each row is as wide as the list and
        // as tall as its content.
        itemLayoutView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // create ViewHolder
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(SalesManGroupWiseReportDetailAdapter.ViewHolder viewHolder, int position) {

        // Any exception thrown while filling a row is caught below. The row then stays as far as
        // binding got, and the other rows are unaffected.
        try {
            // Holders are recycled, so both branches must set a color, or a reused row would keep
            // its old shade. For example, positions 1 and 3 get the olive shade, while 0, 2 and 4
            // get white.
            if (position % 2 == 1) {
                viewHolder.linearLayoutSaleManAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                viewHolder.linearLayoutSaleManAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // Every column below repeats this pattern. A null value gives empty text, position 0
            // gets bold dark gray, and any other row gets a normal typeface in black.
            if (mSalesManWiseReportModels.get(position).getSlmnName() != null) {
                // Position 0 is the only one that gets dark gray bold. For example, a holder that
                // showed row 0 and is reused for row 5 goes through the else branch, which resets
                // it to normal black.
                if (position == 0) {
                    viewHolder.textViewSlmnName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewSlmnName.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewSlmnName.setText(mSalesManWiseReportModels.get(position).getSlmnName());
                } else {
                    viewHolder.textViewSlmnName.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewSlmnName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewSlmnName.setText(mSalesManWiseReportModels.get(position).getSlmnName());
                }
            } else {
                // Only the text is cleared here. Color and typeface stay as the recycled view last
                // had them.
                viewHolder.textViewSlmnName.setText("");
            }

            if (mSalesManWiseReportModels.get(position).getSlmnGrp() != null) {
                if (position == 0) {
                    viewHolder.textViewSlmnGrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewSlmnGrp.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewSlmnGrp.setText(mSalesManWiseReportModels.get(position).getSlmnGrp());
                } else {
                    viewHolder.textViewSlmnGrp.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewSlmnGrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewSlmnGrp.setText(mSalesManWiseReportModels.get(position).getSlmnGrp());
                }
            } else {
                viewHolder.textViewSlmnGrp.setText("");
            }

            if (mSalesManWiseReportModels.get(position).getSlmnCode() != null) {
                if (position == 0) {
                    viewHolder.textViewSlmnCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewSlmnCode.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewSlmnCode.setText(mSalesManWiseReportModels.get(position).getSlmnCode());
                } else {
                    viewHolder.textViewSlmnCode.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewSlmnCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewSlmnCode.setText(mSalesManWiseReportModels.get(position).getSlmnCode());
                }
            } else {
                viewHolder.textViewSlmnCode.setText("");
            }

            if (mSalesManWiseReportModels.get(position).getSlmnShortName() != null) {
                if (position == 0) {
                    viewHolder.textViewSlmnShortName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewSlmnShortName.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewSlmnShortName.setText(mSalesManWiseReportModels.get(position).getSlmnShortName());
                } else {
                    viewHolder.textViewSlmnShortName.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewSlmnShortName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewSlmnShortName.setText(mSalesManWiseReportModels.get(position).getSlmnShortName());
                }
            } else {
                viewHolder.textViewSlmnShortName.setText("");
            }

            // Quantity and amount are shown exactly as the model returns them, with no formatting,
            // rounding or summing in this adapter.
            if (mSalesManWiseReportModels.get(position).getQty() != null) {
                if (position == 0) {
                    viewHolder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewQty.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewQty.setText(mSalesManWiseReportModels.get(position).getQty());
                } else {
                    viewHolder.textViewQty.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewQty.setText(mSalesManWiseReportModels.get(position).getQty());
                }
            } else {
                viewHolder.textViewQty.setText("");
            }

            if (mSalesManWiseReportModels.get(position).getAmt() != null) {
                if (position == 0) {
                    viewHolder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewAmt.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewAmt.setText(mSalesManWiseReportModels.get(position).getAmt());
                } else {
                    viewHolder.textViewAmt.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewAmt.setText(mSalesManWiseReportModels.get(position).getAmt());
                }
            } else {
                viewHolder.textViewAmt.setText("");
            }

            // The commission columns follow the same pattern. Any percent sign or decimal places
            // must already be part of the model's value.
            if (mSalesManWiseReportModels.get(position).getComPer() != null) {
                if (position == 0) {
                    viewHolder.textViewComPer.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewComPer.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewComPer.setText(mSalesManWiseReportModels.get(position).getComPer());
                } else {
                    viewHolder.textViewComPer.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewComPer.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewComPer.setText(mSalesManWiseReportModels.get(position).getComPer());
                }
            } else {
                viewHolder.textViewComPer.setText("");
            }

            if (mSalesManWiseReportModels.get(position).getExtraCommission() != null) {
                if (position == 0) {
                    viewHolder.textViewExtraCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewExtraCommission.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewExtraCommission.setText(mSalesManWiseReportModels.get(position).getExtraCommission());
                } else {
                    viewHolder.textViewExtraCommission.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewExtraCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewExtraCommission.setText(mSalesManWiseReportModels.get(position).getExtraCommission());
                }
            } else {
                viewHolder.textViewExtraCommission.setText("");
            }

            if (mSalesManWiseReportModels.get(position).getTotalCommission() != null) {
                if (position == 0) {
                    viewHolder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewTotalCommission.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewTotalCommission.setText(mSalesManWiseReportModels.get(position).getTotalCommission());
                } else {
                    viewHolder.textViewTotalCommission.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewTotalCommission.setText(mSalesManWiseReportModels.get(position).getTotalCommission());
                }
            } else {
                viewHolder.textViewTotalCommission.setText("");
            }

            // The non-barcode quantity and amount columns are filled the same way and in the same
            // order as the columns above.
            if (mSalesManWiseReportModels.get(position).getNonBarcodeQuantity() != null) {
                if (position == 0) {
                    viewHolder.textViewNonBarcodeQuantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewNonBarcodeQuantity.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewNonBarcodeQuantity.setText(mSalesManWiseReportModels.get(position).getNonBarcodeQuantity());
                } else {
                    viewHolder.textViewNonBarcodeQuantity.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewNonBarcodeQuantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewNonBarcodeQuantity.setText(mSalesManWiseReportModels.get(position).getNonBarcodeQuantity());
                }
            } else {
                viewHolder.textViewNonBarcodeQuantity.setText("");
            }

            if (mSalesManWiseReportModels.get(position).getNonBarcodeAmount() != null) {
                if (position == 0) {
                    viewHolder.textViewNonBarcodeAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewNonBarcodeAmount.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewNonBarcodeAmount.setText(mSalesManWiseReportModels.get(position).getNonBarcodeAmount());
                } else {
                    viewHolder.textViewNonBarcodeAmount.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewNonBarcodeAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewNonBarcodeAmount.setText(mSalesManWiseReportModels.get(position).getNonBarcodeAmount());
                }
            } else {
                viewHolder.textViewNonBarcodeAmount.setText("");
            }

        } catch (Exception e) {
            // Only printed, never shown to the user or rethrown. The failed row may therefore show
            // a mix of new and stale values.
            e.printStackTrace();
        }
    }

    /**
     * Called by RecyclerView to know how many positions to bind. Every index from 0 to size minus
     * one reaches onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        // An empty list gives zero, so nothing is bound and no row gets the position 0 style.
        return mSalesManWiseReportModels.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter instance. It
     * caches the row's child views so binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Assigned once in the constructor from the inflated row. They stay null if the layout
         * lacks the matching id.
         */
        TextView textViewSlmnName;
        TextView textViewSlmnGrp;
        TextView textViewSlmnCode;
        TextView textViewSlmnShortName;
        TextView textViewQty;
        TextView textViewAmt;
        TextView textViewComPer;
        TextView textViewExtraCommission;
        TextView textViewTotalCommission;
        TextView textViewNonBarcodeQuantity;
        TextView textViewNonBarcodeAmount;
        LinearLayout linearLayoutSaleManAdapter;
        LinearLayout linearLayoutYear;

        /**
         * Creates a new custom view holder to hold the view to display in
         * the RecyclerView.
         *
         * @param itemLayoutView The view that is rendered by this view holder.
         */
        public ViewHolder(View itemLayoutView) {
            // RecyclerView.ViewHolder stores the view as itemView. RecyclerView then reuses this
            // holder for many positions.
            super(itemLayoutView);

            // Each id must exist in the layout inflated in onCreateViewHolder. findViewById
            // returns null for a missing id, and the first setText on that view would then throw
            // inside the try block.
            textViewSlmnName = itemLayoutView.findViewById(R.id.textViewSlmnName_Id);
            textViewSlmnGrp = itemLayoutView.findViewById(R.id.textViewSlmnGrp_Id);
            textViewSlmnCode = itemLayoutView.findViewById(R.id.textViewSlmnCode_Id);
            textViewSlmnShortName = itemLayoutView.findViewById(R.id.textViewSlmnShortName_Id);
            textViewQty = itemLayoutView.findViewById(R.id.textViewQty_Id);
            textViewAmt = itemLayoutView.findViewById(R.id.textViewAmt_Id);
            textViewComPer = itemLayoutView.findViewById(R.id.textViewComPer_Id);
            textViewExtraCommission = itemLayoutView.findViewById(R.id.textViewExtraCommission_Id);
            textViewTotalCommission = itemLayoutView.findViewById(R.id.textViewTotalCommission_Id);
            textViewNonBarcodeQuantity = itemLayoutView.findViewById(R.id.textViewNonBarcodeQuantity_Id);
            textViewNonBarcodeAmount = itemLayoutView.findViewById(R.id.textViewNonBarcodeAmount_Id);
            // The container whose background onBindViewHolder switches between olive and white on
            // every bind.
            linearLayoutSaleManAdapter = itemLayoutView.findViewById(R.id.linearLayoutSaleManAdapter_Id);
            linearLayoutYear = itemLayoutView.findViewById(R.id.linearLayoutYear_Id);
        }
    }
}
