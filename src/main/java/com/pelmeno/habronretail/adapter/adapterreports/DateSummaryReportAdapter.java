/*
 * Shows a sales summary by date as a table in a RecyclerView, one SaleReportDateSummaryModel per
 * row, with the list's first element used as the title row. onCreateViewHolder inflates a single
 * row layout, the ViewHolder caches its twelve text cells and their container, and
 * onBindViewHolder copies each model field into its cell as stored, with no parsing or number
 * formatting. Position 0 is drawn dark gray and bold and is hidden once any data row follows it.
 * Other positions are black and normal, and odd positions get the colorOliveLightS background. The
 * class also answers the fast scroller's bubble-text query.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.SaleReportDateSummaryModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;

import java.util.List;

public class DateSummaryReportAdapter extends RecyclerView.Adapter<DateSummaryReportAdapter.ViewHolder>
        implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * The caller's list, kept as passed in; index 0 holds the titles and indices 1 to size - 1 the
     * dated rows, and every bind reads it directly.
     */
    private List<SaleReportDateSummaryModel> mSaleReportDateSummaryModels;
    /**
     * The context for the colour lookups made on each bind.
     */
    Activity mActivity;

    public DateSummaryReportAdapter(Activity activity, List<SaleReportDateSummaryModel> saleReportDateSummaryModels) {
        // Each construction installs a new DefaultExceptionHandler as the default
        // uncaught-exception handler for all threads in the process, replacing the one set before.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mSaleReportDateSummaryModels = saleReportDateSummaryModels;
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the view type
        // argument goes unused, as header and data rows share this layout.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_date_summary, viewGroup, false);
        // Forces full-width, content-height rows, whatever parameters the layout's root declares.
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {

            // Row 0 is the header row; it is hidden when there is data below it
            if (mSaleReportDateSummaryModels.size() > 1 && position == 0) {
                holder.linearLayoutSaleAdapter.setVisibility(View.GONE);
            } else {
                // Reached for every position above 0, and for position 0 when the list holds only
                // the title row, so a report with no dated rows still shows its column titles.
                holder.linearLayoutSaleAdapter.setVisibility(View.VISIBLE);
            }
            // The stripe follows the raw position, so position 1, the first visible data row, is
            // tinted and position 2 is white, whether or not the header is hidden.
            if (position % 2 == 1) {
                holder.linearLayoutSaleAdapter.
                        setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutSaleAdapter
                        .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // Unlike the visitor list, the serial number is read from the model's own field rather
            // than derived from the position, so the cell shows whatever value the data holds.
            if (mSaleReportDateSummaryModels.get(position).getSrNo() != null) {
                if (position == 0) {
                    holder.textViewSrNO.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSrNO.setTypeface(null, Typeface.BOLD);
                    holder.textViewSrNO.setText(mSaleReportDateSummaryModels.get(position).getSrNo());
                } else {
                    // Every data-row bind sets colour and typeface again because a holder last
                    // bound as the bold header at position 0 can be reused for this position; each
                    // of the twelve cells repeats that reset.
                    holder.textViewSrNO.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSrNO.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSrNO.setText(mSaleReportDateSummaryModels.get(position).getSrNo());
                }
            } else {
                // A null field only clears the text; the colour and typeface keep the holder's
                // previous values, which have no effect on an empty cell.
                holder.textViewSrNO.setText("");
            }

            // The date is shown exactly as stored, with no parsing or locale formatting here, so
            // the model decides its format.
            if (mSaleReportDateSummaryModels.get(position).getBillDate() != null) {
                if (position == 0) {
                    holder.textViewBillDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBillDate.setTypeface(null, Typeface.BOLD);
                    holder.textViewBillDate.setText(mSaleReportDateSummaryModels.get(position).getBillDate());
                } else {
                    holder.textViewBillDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBillDate.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBillDate.setText(mSaleReportDateSummaryModels.get(position).getBillDate());
                }
            } else {
                holder.textViewBillDate.setText("");
            }

            // This column and all those after it are shown as the raw strings the model holds;
            // values such as net sales and balance are read from the model, not worked out from
            // neighbouring cells.
            if (mSaleReportDateSummaryModels.get(position).getGrossSale() != null) {
                if (position == 0) {
                    holder.textViewGrossSale.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewGrossSale.setTypeface(null, Typeface.BOLD);
                    holder.textViewGrossSale.setText(mSaleReportDateSummaryModels.get(position).getGrossSale());
                } else {
                    holder.textViewGrossSale.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewGrossSale.setTypeface(null, Typeface.NORMAL);
                    holder.textViewGrossSale.setText(mSaleReportDateSummaryModels.get(position).getGrossSale());
                }
            } else {
                holder.textViewGrossSale.setText("");
            }

            if (mSaleReportDateSummaryModels.get(position).getItemDiscount() != null) {
                if (position == 0) {
                    holder.textViewItemDiscount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewItemDiscount.setTypeface(null, Typeface.BOLD);
                    holder.textViewItemDiscount.setText(mSaleReportDateSummaryModels.get(position).getItemDiscount());
                } else {
                    holder.textViewItemDiscount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewItemDiscount.setTypeface(null, Typeface.NORMAL);
                    holder.textViewItemDiscount.setText(mSaleReportDateSummaryModels.get(position).getItemDiscount());
                }
            } else {
                holder.textViewItemDiscount.setText("");
            }

            if (mSaleReportDateSummaryModels.get(position).getNetSales() != null) {
                if (position == 0) {
                    holder.textViewNetSales.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNetSales.setTypeface(null, Typeface.BOLD);
                    holder.textViewNetSales.setText(mSaleReportDateSummaryModels.get(position).getNetSales());
                } else {
                    holder.textViewNetSales.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNetSales.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNetSales.setText(mSaleReportDateSummaryModels.get(position).getNetSales());
                }
            } else {
                holder.textViewNetSales.setText("");
            }

            if (mSaleReportDateSummaryModels.get(position).getSalesReturnAmt() != null) {
                if (position == 0) {
                    holder.textViewSalesReturnAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSalesReturnAmt.setTypeface(null, Typeface.BOLD);
                    holder.textViewSalesReturnAmt.setText(mSaleReportDateSummaryModels.get(position).getSalesReturnAmt());
                } else {
                    holder.textViewSalesReturnAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSalesReturnAmt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSalesReturnAmt.setText(mSaleReportDateSummaryModels.get(position).getSalesReturnAmt());
                }
            } else {
                holder.textViewSalesReturnAmt.setText("");
            }

            if (mSaleReportDateSummaryModels.get(position).getBillAddLess() != null) {
                if (position == 0) {
                    holder.textViewBillAddLess.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBillAddLess.setTypeface(null, Typeface.BOLD);
                    holder.textViewBillAddLess.setText(mSaleReportDateSummaryModels.get(position).getBillAddLess());
                } else {
                    holder.textViewBillAddLess.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBillAddLess.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBillAddLess.setText(mSaleReportDateSummaryModels.get(position).getBillAddLess());
                }
            } else {
                holder.textViewBillAddLess.setText("");
            }

            if (mSaleReportDateSummaryModels.get(position).getNetBillAmt() != null) {
                if (position == 0) {
                    holder.textViewNetBillAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNetBillAmt.setTypeface(null, Typeface.BOLD);
                    holder.textViewNetBillAmt.setText(mSaleReportDateSummaryModels.get(position).getNetBillAmt());
                } else {
                    holder.textViewNetBillAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNetBillAmt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNetBillAmt.setText(mSaleReportDateSummaryModels.get(position).getNetBillAmt());
                }
            } else {
                holder.textViewNetBillAmt.setText("");
            }

            // The getCash, getCard and getCheqAmt blocks repeat the same shape; adding a column
            // needs a TextView in the layout, a field and findViewById in the ViewHolder, and one
            // more block here.
            if (mSaleReportDateSummaryModels.get(position).getCash() != null) {
                if (position == 0) {
                    holder.textViewCash.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCash.setTypeface(null, Typeface.BOLD);
                    holder.textViewCash.setText(mSaleReportDateSummaryModels.get(position).getCash());
                } else {
                    holder.textViewCash.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCash.setTypeface(null, Typeface.NORMAL);
                    holder.textViewCash.setText(mSaleReportDateSummaryModels.get(position).getCash());
                }
            } else {
                holder.textViewCash.setText("");
            }

            if (mSaleReportDateSummaryModels.get(position).getCard() != null) {
                if (position == 0) {
                    holder.textViewCard.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCard.setTypeface(null, Typeface.BOLD);
                    holder.textViewCard.setText(mSaleReportDateSummaryModels.get(position).getCard());
                } else {
                    holder.textViewCard.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCard.setTypeface(null, Typeface.NORMAL);
                    holder.textViewCard.setText(mSaleReportDateSummaryModels.get(position).getCard());
                }
            } else {
                holder.textViewCard.setText("");
            }

            if (mSaleReportDateSummaryModels.get(position).getCheqAmt() != null) {
                if (position == 0) {
                    holder.textViewCheqAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCheqAmt.setTypeface(null, Typeface.BOLD);
                    holder.textViewCheqAmt.setText(mSaleReportDateSummaryModels.get(position).getCheqAmt());
                } else {
                    holder.textViewCheqAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCheqAmt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewCheqAmt.setText(mSaleReportDateSummaryModels.get(position).getCheqAmt());
                }
            } else {
                holder.textViewCheqAmt.setText("");
            }

            if (mSaleReportDateSummaryModels.get(position).getBalance() != null) {
                if (position == 0) {
                    holder.textViewBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBalance.setTypeface(null, Typeface.BOLD);
                    holder.textViewBalance.setText(mSaleReportDateSummaryModels.get(position).getBalance());
                } else {
                    holder.textViewBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBalance.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBalance.setText(mSaleReportDateSummaryModels.get(position).getBalance());
                }
            } else {
                holder.textViewBalance.setText("");
            }


        } catch (Exception e) {
            // Any exception, such as an index past the list's end, is printed and ends the bind
            // early; cells not yet reached keep what the recycled holder showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Includes the title row: a list of eight elements yields eight positions, a hidden header
        // plus seven dated rows.
        return mSaleReportDateSummaryModels.size();
    }

    /**
     * To customise bubble text
     */
    @Override
    public String getTextToShowInBubble(int position) {
        // Returns null for every position, so no row text is offered to the fast scroller.
        return null;
    }

    /**
     * Caches one row's twelve cells and its container when the holder is built, so binds only set
     * their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewSrNO, textViewBillDate, textViewGrossSale, textViewItemDiscount,
                textViewNetSales, textViewSalesReturnAmt, textViewBillAddLess, textViewNetBillAmt,
                textViewCash, textViewCard, textViewCheqAmt, textViewBalance;

        LinearLayout linearLayoutSaleAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            // The field textViewSrNO is filled from the id textViewSrNo_Id; the two spellings
            // differ, so a search by one name will not find the other.
            textViewSrNO = itemView.findViewById(R.id.textViewSrNo_Id);
            textViewBillDate = itemView.findViewById(R.id.textViewBillDate_Id);
            textViewGrossSale = itemView.findViewById(R.id.textViewGrossSale_Id);
            textViewItemDiscount = itemView.findViewById(R.id.textViewItemDiscount_Id);
            textViewNetSales = itemView.findViewById(R.id.textViewNetSales_Id);
            textViewSalesReturnAmt = itemView.findViewById(R.id.textViewSalesReturnAmt_Id);
            textViewBillAddLess = itemView.findViewById(R.id.textViewBillAddLess_Id);
            textViewNetBillAmt = itemView.findViewById(R.id.textViewNetBillAmt_Id);
            textViewCash = itemView.findViewById(R.id.textViewCash_Id);
            textViewCard = itemView.findViewById(R.id.textViewCard_Id);
            textViewCheqAmt = itemView.findViewById(R.id.textViewCheqAmt_Id);
            textViewBalance = itemView.findViewById(R.id.textViewBalance_Id);

            // The container whose visibility hides the header and whose background carries the
            // stripes.
            linearLayoutSaleAdapter = itemView.findViewById(R.id.linearLayoutSaleAdapter_Id);
        }
    }
}
