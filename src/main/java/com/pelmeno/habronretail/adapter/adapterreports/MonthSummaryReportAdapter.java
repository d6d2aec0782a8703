/*
 * Shows monthly sale summary entries in a RecyclerView, one adapter_month_summary row per entry,
 * and serves as a bubble-text provider for RecyclerViewFastScroller. The constructor keeps the
 * caller's activity and list. RecyclerView calls onCreateViewHolder to inflate a row, ViewHolder
 * looks up its thirteen text views and container once, and onBindViewHolder copies the entry's
 * fields into them. Row 0 is styled bold dark gray and is collapsed whenever the list holds more
 * than one entry, while the other rows alternate olive and white backgrounds. Null fields display
 * as empty text, and getTextToShowInBubble supplies no text.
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
import com.pelmeno.habronretail.db.models.SaleReportMonthSummaryModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;

import java.util.List;

/**
 * Implements BubbleTextGetter so a RecyclerViewFastScroller can query it by position; the override
 * for that interface here is getTextToShowInBubble.
 */
public class MonthSummaryReportAdapter extends RecyclerView.Adapter<MonthSummaryReportAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * Provides the context for every ContextCompat.getColor call made while binding rows; it is
     * set once in the constructor.
     */
    Activity mActivity;
    /**
     * Kept as passed in; getItemCount and onBindViewHolder index straight into it, so a null list
     * makes getItemCount throw outside any try block.
     */
    private List<SaleReportMonthSummaryModel> mSaleReportMonthSummaryModels;

    /**
     * Stores both arguments; no views or rows are created until RecyclerView asks for them.
     */
    public MonthSummaryReportAdapter(Activity activity, List<SaleReportMonthSummaryModel> saleMenuReportModels) {
        // Each construction installs a fresh DefaultExceptionHandler for this activity as the
        // default for all threads in the process, replacing the previous default.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mSaleReportMonthSummaryModels = saleMenuReportModels;
        this.mActivity = activity;
    }

    /**
     * Every row uses adapter_month_summary regardless of viewType; inflating with attachToRoot
     * false leaves adding the view to RecyclerView.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_month_summary, parent, false);
        // Replaces the inflated root's own layout params so the row spans the list width and its
        // height follows its content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new MonthSummaryReportAdapter.ViewHolder(view);
    }

    /**
     * Binds the entry at position in this order: visibility, then background, then the thirteen
     * fields in layout order. Each field has its own null check, so one missing value does not
     * blank the others.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The whole bind is wrapped, so a failure in any step stops the remaining steps but does
        // not propagate to RecyclerView.
        try {

            // For a list of 4 entries, row 0 is GONE and rows 1 to 3 show; for a single entry, row
            // 0 is the only row and stays visible. Setting VISIBLE explicitly undoes the GONE that
            // a recycled holder may carry from row 0.
            if (mSaleReportMonthSummaryModels.size() > 1 && position == 0) {
                holder.linearLayoutSaleAdapter.setVisibility(View.GONE);
            } else {
                holder.linearLayoutSaleAdapter.setVisibility(View.VISIBLE);
            }

            // Alternate row background colours
            if (position % 2 == 1) {
                // Parity alone picks the colour, so positions 1 and 3 are olive and position 2 is
                // white; hiding row 0 does not shift the pattern.
                holder.linearLayoutSaleAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutSaleAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // The first row is drawn in bold dark gray
            if (mSaleReportMonthSummaryModels.get(position).getSrNo() != null) {
                // The row-0 branch only appears on screen when the list has a single entry, since
                // otherwise that row is collapsed; other positions reset to black normal text
                // because holders are reused.
                if (position == 0) {
                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSrNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewSrNo.setText(mSaleReportMonthSummaryModels.get(position).getSrNo());
                } else {
                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSrNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSrNo.setText(mSaleReportMonthSummaryModels.get(position).getSrNo());
                }
            } else {
                // Clearing to an empty string keeps a reused holder from showing the serial number
                // of the row it last displayed.
                holder.textViewSrNo.setText("");
            }


            // Month and year come as separate fields and fill separate columns; nothing here
            // combines or formats them.
            if (mSaleReportMonthSummaryModels.get(position).getMonth() != null) {
                if (position == 0) {
                    holder.textViewSaleMonth.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleMonth.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleMonth.setText(mSaleReportMonthSummaryModels.get(position).getMonth());
                } else {
                    holder.textViewSaleMonth.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleMonth.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleMonth.setText(mSaleReportMonthSummaryModels.get(position).getMonth());
                }
            } else {
                holder.textViewSaleMonth.setText("");
            }

            if (mSaleReportMonthSummaryModels.get(position).getYears() != null) {
                if (position == 0) {
                    holder.textViewSaleYears.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleYears.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleYears.setText(mSaleReportMonthSummaryModels.get(position).getYears());
                } else {
                    holder.textViewSaleYears.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleYears.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleYears.setText(mSaleReportMonthSummaryModels.get(position).getYears());
                }
            } else {
                holder.textViewSaleYears.setText("");
            }


            // The amount columns from here on go to setText as the model returns them, with no
            // rounding, currency or sign handling in this adapter.
            if (mSaleReportMonthSummaryModels.get(position).getGrossSale() != null) {
                if (position == 0) {
                    holder.textViewGrossSale.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewGrossSale.setTypeface(null, Typeface.BOLD);
                    holder.textViewGrossSale.setText(mSaleReportMonthSummaryModels.get(position).getGrossSale());
                } else {
                    holder.textViewGrossSale.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewGrossSale.setTypeface(null, Typeface.NORMAL);
                    holder.textViewGrossSale.setText(mSaleReportMonthSummaryModels.get(position).getGrossSale());
                }
            } else {
                holder.textViewGrossSale.setText("");
            }

            if (mSaleReportMonthSummaryModels.get(position).getItemDiscount() != null) {
                if (position == 0) {
                    holder.textViewItemDiscount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewItemDiscount.setTypeface(null, Typeface.BOLD);
                    holder.textViewItemDiscount.setText(mSaleReportMonthSummaryModels.get(position).getItemDiscount());
                } else {
                    holder.textViewItemDiscount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewItemDiscount.setTypeface(null, Typeface.NORMAL);
                    holder.textViewItemDiscount.setText(mSaleReportMonthSummaryModels.get(position).getItemDiscount());
                }
            } else {
                holder.textViewItemDiscount.setText("");
            }

            // Item discount and net sales are separate model values; this adapter does not derive
            // net sales from gross sale and discount.
            if (mSaleReportMonthSummaryModels.get(position).getNetSales() != null) {
                if (position == 0) {
                    holder.textViewNetSales.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNetSales.setTypeface(null, Typeface.BOLD);
                    holder.textViewNetSales.setText(mSaleReportMonthSummaryModels.get(position).getNetSales());
                } else {
                    holder.textViewNetSales.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNetSales.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNetSales.setText(mSaleReportMonthSummaryModels.get(position).getNetSales());
                }
            } else {
                holder.textViewNetSales.setText("");
            }

            if (mSaleReportMonthSummaryModels.get(position).getSalesReturnAmt() != null) {
                if (position == 0) {
                    holder.textViewSalesReturnAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSalesReturnAmt.setTypeface(null, Typeface.BOLD);
                    holder.textViewSalesReturnAmt.setText(mSaleReportMonthSummaryModels.get(position).getSalesReturnAmt());
                } else {
                    holder.textViewSalesReturnAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSalesReturnAmt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSalesReturnAmt.setText(mSaleReportMonthSummaryModels.get(position).getSalesReturnAmt());
                }
            } else {
                holder.textViewSalesReturnAmt.setText("");
            }

            // Bill add/less uses the same null check and row-0 styling as every other column, so
            // any styling change has to be repeated in each block.
            if (mSaleReportMonthSummaryModels.get(position).getBillAddLess() != null) {
                if (position == 0) {
                    holder.textViewBillAddLess.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBillAddLess.setTypeface(null, Typeface.BOLD);
                    holder.textViewBillAddLess.setText(mSaleReportMonthSummaryModels.get(position).getBillAddLess());
                } else {
                    holder.textViewBillAddLess.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBillAddLess.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBillAddLess.setText(mSaleReportMonthSummaryModels.get(position).getBillAddLess());
                }
            } else {
                holder.textViewBillAddLess.setText("");
            }

            if (mSaleReportMonthSummaryModels.get(position).getNetBillAmt() != null) {
                if (position == 0) {
                    holder.textViewNetBillAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNetBillAmt.setTypeface(null, Typeface.BOLD);
                    holder.textViewNetBillAmt.setText(mSaleReportMonthSummaryModels.get(position).getNetBillAmt());
                } else {
                    holder.textViewNetBillAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNetBillAmt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNetBillAmt.setText(mSaleReportMonthSummaryModels.get(position).getNetBillAmt());
                }
            } else {
                holder.textViewNetBillAmt.setText("");
            }

            // The cash, card and cheque columns are independent fields; this adapter does not
            // check them against any total.
            if (mSaleReportMonthSummaryModels.get(position).getCash() != null) {
                if (position == 0) {
                    holder.textViewCash.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCash.setTypeface(null, Typeface.BOLD);
                    holder.textViewCash.setText(mSaleReportMonthSummaryModels.get(position).getCash());
                } else {
                    holder.textViewCash.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCash.setTypeface(null, Typeface.NORMAL);
                    holder.textViewCash.setText(mSaleReportMonthSummaryModels.get(position).getCash());
                }
            } else {
                holder.textViewCash.setText("");
            }

            if (mSaleReportMonthSummaryModels.get(position).getCard() != null) {
                if (position == 0) {
                    holder.textViewCard.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCard.setTypeface(null, Typeface.BOLD);
                    holder.textViewCard.setText(mSaleReportMonthSummaryModels.get(position).getCard());
                } else {
                    holder.textViewCard.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCard.setTypeface(null, Typeface.NORMAL);
                    holder.textViewCard.setText(mSaleReportMonthSummaryModels.get(position).getCard());
                }
            } else {
                holder.textViewCard.setText("");
            }

            if (mSaleReportMonthSummaryModels.get(position).getCheqAmt() != null) {
                if (position == 0) {
                    holder.textViewCheqAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCheqAmt.setTypeface(null, Typeface.BOLD);
                    holder.textViewCheqAmt.setText(mSaleReportMonthSummaryModels.get(position).getCheqAmt());
                } else {
                    holder.textViewCheqAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCheqAmt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewCheqAmt.setText(mSaleReportMonthSummaryModels.get(position).getCheqAmt());
                }
            } else {
                holder.textViewCheqAmt.setText("");
            }

            // Balance is the last column bound, so if an earlier step throws, this field keeps the
            // holder's previous text.
            if (mSaleReportMonthSummaryModels.get(position).getBalance() != null) {
                if (position == 0) {
                    holder.textViewBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBalance.setTypeface(null, Typeface.BOLD);
                    holder.textViewBalance.setText(mSaleReportMonthSummaryModels.get(position).getBalance());
                } else {
                    holder.textViewBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBalance.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBalance.setText(mSaleReportMonthSummaryModels.get(position).getBalance());
                }
            } else {
                holder.textViewBalance.setText("");
            }


        } catch (Exception e) {
            // Prints the stack trace and returns, so a failed row is left partly bound instead of
            // crashing the list.
            e.printStackTrace();
        }
    }

    /**
     * Counts every entry including row 0, which keeps adapter positions equal to list indexes even
     * when row 0 is collapsed.
     */
    @Override
    public int getItemCount() {
        return mSaleReportMonthSummaryModels.size();
    }


    /**
     * Returns null for every position, so the fast scroller receives no bubble text from this
     * adapter.
     */
    @Override
    public String getTextToShowInBubble(int pos) {
        return null;
    }

    /**
     * Looks up each column's view once per holder; RecyclerView then reuses holders across
     * positions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds one text view per model field, in the same order that onBindViewHolder fills them.
         */
        TextView textViewSrNo, textViewSaleMonth, textViewSaleYears, textViewGrossSale, textViewItemDiscount, textViewNetSales,
                textViewSalesReturnAmt, textViewBillAddLess, textViewNetBillAmt, textViewCash, textViewCard, textViewCheqAmt, textViewBalance;
        LinearLayout linearLayoutSaleAdapter;

        public ViewHolder(View view) {
            super(view);
            textViewSrNo = view.findViewById(R.id.textViewSrNo_Id);
            textViewSaleMonth = view.findViewById(R.id.textViewSaleMonth_Id);
            textViewSaleYears = view.findViewById(R.id.textViewSaleYears_Id);
            textViewGrossSale = view.findViewById(R.id.textViewGrossSale_Id);
            textViewItemDiscount = view.findViewById(R.id.textViewItemDiscount_Id);
            textViewNetSales = view.findViewById(R.id.textViewNetSales_Id);
            textViewSalesReturnAmt = view.findViewById(R.id.textViewSalesReturnAmt_Id);
            textViewBillAddLess = view.findViewById(R.id.textViewBillAddLess_Id);
            textViewNetBillAmt = view.findViewById(R.id.textViewNetBillAmt_Id);
            textViewCash = view.findViewById(R.id.textViewCash_Id);
            textViewCard = view.findViewById(R.id.textViewCard_Id);
            textViewCheqAmt = view.findViewById(R.id.textViewCheqAmt_Id);
            textViewBalance = view.findViewById(R.id.textViewBalance_Id);
            // This is the row container whose visibility and background colour onBindViewHolder
            // controls.
            linearLayoutSaleAdapter = view.findViewById(R.id.linearLayoutSaleAdapter_Id);

        }
    }
}
