/*
 * Binds a list of sale report rows into a scrolling table where each model fills one inflated row
 * of eighteen text columns, and opens the invoices screen when a data row is long-pressed.
 * Position 0 is treated as a header: it is styled bold and dark gray, and its layout is hidden
 * once the list holds more than one entry, while the other rows alternate olive and white
 * backgrounds. One list reference is shared by binding, the item count, the fast-scroller bubble
 * text and the long-press handler, so all of them read the same rows. The period and date values
 * given to the constructor are never displayed; they are only forwarded, with the whole list, as
 * extras of the intent that replaces the current activity.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.InvoicesActivity;
import com.pelmeno.habronretail.db.models.SaleReportOnlineModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.List;

import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.NORMAL;

/**
 * Implements the fast scroller's bubble callback on the adapter itself, so the scroller asks for
 * bubble text by position from the same list that backs the rows.
 */
public class SaleReportAdapter extends RecyclerView.Adapter<SaleReportAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * Held by reference, not copied, so the caller's list is what gets bound, counted and later
     * cast for the intent; if its contents change, the adapter must be notified before the next
     * layout.
     */
    private List<SaleReportOnlineModel> mSaleReportOnlineModels;
    /**
     * Used for colour lookups, as the context of the invoices intent and as the activity that is
     * finished after a long press.
     */
    Activity mActivity;
    /**
     * Only forwarded as the PERIOD_WISE extra on a long press; binding never reads it.
     */
    private int mPeriodWiseSale;
    /**
     * Both dates are only forwarded as the FROM_DATE and TO_DATE extras; nothing here parses or
     * checks them.
     */
    String mFromDate, mToDate;
    /**
     * Only forwarded as the CHECK_PERIOD_WISE_SALE extra.
     */
    private boolean mChecked;
    /**
     * Only forwarded as the INTENT_SALE_REPORT extra.
     */
    private boolean mIntentSaleReport;

    /**
     * Stores every argument as given with no null checks; a null list is only noticed when
     * RecyclerView first calls getItemCount, which sits outside any try block and throws there.
     */
    public SaleReportAdapter(Activity mActivity,
                             List<SaleReportOnlineModel> saleReportOnlineModels,
                             int periodWise,
                             String fromDate,
                             String todate,
                             boolean checked,
                             boolean intentSaleReport) {
        // setDefaultUncaughtExceptionHandler is static, so each adapter construction replaces the
        // handler for every thread of the process that has none of its own, tying it to the
        // activity given here.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        this.mSaleReportOnlineModels = saleReportOnlineModels;
        this.mActivity = mActivity;
        this.mChecked = checked;
        this.mFromDate = fromDate;
        this.mToDate = todate;
        this.mPeriodWiseSale = periodWise;
        this.mIntentSaleReport = intentSaleReport;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Inflating against the parent with attachToRoot false lets the layout resolve its root
        // attributes while leaving attachment to RecyclerView, which adds and removes item views
        // itself.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_today_bill_wise_sale, viewGroup, false);
        // These parameters replace whatever the layout root declared, so each row spans the list
        // width and is as tall as its content; viewType is ignored because the header uses the
        // same layout as data rows.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Recycled views may have been hidden as the header row
            holder.linearLayoutSaleAdapter.setVisibility(View.VISIBLE);
            // The header is hidden only when data rows follow it. Example: with three models,
            // position 0 is gone and positions 1 and 2 show; with a single model, position 0 stays
            // visible, in bold dark gray on a white background.
            if (mSaleReportOnlineModels.size() > 1) {
                if (position == 0) {
                    holder.linearLayoutSaleAdapter.setVisibility(View.GONE);
                }
            }
            // Odd positions get olive and even ones white, so with the header hidden the first
            // visible row (position 1) is olive, position 2 white and position 3 olive again. Both
            // branches set a colour so a recycled row never keeps its previous stripe.
            if (position % 2 == 1) {
                holder.linearLayoutSaleAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutSaleAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // Every field follows the same rule. Null clears the text, position 0 gets bold
            // dark-gray header styling, and other rows get a normal typeface and the black text
            // colour of the layout.
            if (mSaleReportOnlineModels.get(position).getSrNo() != null) {
                // Colour and typeface are set in both branches because holders are recycled: a
                // holder that last showed the header would otherwise keep bold dark-gray text on a
                // data row.
                if (position == 0) {
                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSrNo.setTypeface(null, BOLD);
                    holder.textViewSrNo.setText(mSaleReportOnlineModels.get(position).getSrNo());
                } else {
                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSrNo.setTypeface(null, NORMAL);
                    holder.textViewSrNo.setText(mSaleReportOnlineModels.get(position).getSrNo());
                }
            } else {
                // On null only the text is cleared; the colour and typeface from the holder's
                // previous bind stay on the view but have nothing to render.
                holder.textViewSrNo.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getDocType() != null) {
                if (position == 0) {
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocType.setTypeface(null, BOLD);
                    holder.textViewDocType.setText(mSaleReportOnlineModels.get(position).getDocType());
                } else {
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocType.setTypeface(null, NORMAL);
                    holder.textViewDocType.setText(mSaleReportOnlineModels.get(position).getDocType());
                }
            } else {
                holder.textViewDocType.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getSerial() != null) {
                if (position == 0) {
                    holder.textViewSerial.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSerial.setTypeface(null, BOLD);
                    holder.textViewSerial.setText(mSaleReportOnlineModels.get(position).getSerial());
                } else {
                    holder.textViewSerial.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSerial.setTypeface(null, NORMAL);
                    holder.textViewSerial.setText(mSaleReportOnlineModels.get(position).getSerial());
                }
            } else {
                holder.textViewSerial.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getSrNo() != null) {
                if (position == 0) {
                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSrNo.setTypeface(null, BOLD);
                    holder.textViewSrNo.setText(mSaleReportOnlineModels.get(position).getSrNo());
                } else {
                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSrNo.setTypeface(null, NORMAL);
                    holder.textViewSrNo.setText(mSaleReportOnlineModels.get(position).getSrNo());
                }
            } else {
                holder.textViewSrNo.setText("");
            }

            // The date is shown exactly as the model returns it; no parsing or formatting happens
            // during binding.
            if (mSaleReportOnlineModels.get(position).getBillDate() != null){
                if (position == 0) {
                    holder.textViewBillDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBillDate.setTypeface(null, BOLD);
                    holder.textViewBillDate.setText(mSaleReportOnlineModels.get(position).getBillDate());
                } else {
                    holder.textViewBillDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBillDate.setTypeface(null, NORMAL);
                    holder.textViewBillDate.setText(mSaleReportOnlineModels.get(position).getBillDate());
                }
            } else {
                holder.textViewBillDate.setText("");
            }

            // Amounts arrive as strings and are shown as given, so any rounding or currency
            // formatting is not done by this adapter.
            if (mSaleReportOnlineModels.get(position).getGrossSale() != null){
                if (position == 0) {
                    holder.textViewGrossSale.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewGrossSale.setTypeface(null, BOLD);
                    holder.textViewGrossSale.setText(mSaleReportOnlineModels.get(position).getGrossSale());
                } else {
                    holder.textViewGrossSale.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewGrossSale.setTypeface(null, NORMAL);
                    holder.textViewGrossSale.setText(mSaleReportOnlineModels.get(position).getGrossSale());
                }
            } else {
                holder.textViewGrossSale.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getItemDiscount() != null){
                if (position == 0) {
                    holder.textViewItemDiscount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewItemDiscount.setTypeface(null, BOLD);
                    holder.textViewItemDiscount.setText(mSaleReportOnlineModels.get(position).getItemDiscount());
                } else {
                    holder.textViewItemDiscount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewItemDiscount.setTypeface(null, NORMAL);
                    holder.textViewItemDiscount.setText(mSaleReportOnlineModels.get(position).getItemDiscount());
                }
            } else {
                holder.textViewItemDiscount.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getNetSales() != null){
                if (position == 0) {
                    holder.textViewNetSales.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNetSales.setTypeface(null, BOLD);
                    holder.textViewNetSales.setText(mSaleReportOnlineModels.get(position).getNetSales());
                } else {
                    holder.textViewNetSales.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNetSales.setTypeface(null, NORMAL);
                    holder.textViewNetSales.setText(mSaleReportOnlineModels.get(position).getNetSales());
                }
            } else {
                holder.textViewNetSales.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getSalesReturnAmt() != null){
                if (position == 0) {
                    holder.textViewSalesReturnAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSalesReturnAmt.setTypeface(null, BOLD);
                    holder.textViewSalesReturnAmt.setText(mSaleReportOnlineModels.get(position).getSalesReturnAmt());
                } else {
                    holder.textViewSalesReturnAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSalesReturnAmt.setTypeface(null, NORMAL);
                    holder.textViewSalesReturnAmt.setText(mSaleReportOnlineModels.get(position).getSalesReturnAmt());
                }
            } else {
                holder.textViewSalesReturnAmt.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getBillAddLess() != null){
                if (position == 0) {
                    holder.textViewBillAddLess.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBillAddLess.setTypeface(null, BOLD);
                    holder.textViewBillAddLess.setText(mSaleReportOnlineModels.get(position).getBillAddLess());
                } else {
                    holder.textViewBillAddLess.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBillAddLess.setTypeface(null, NORMAL);
                    holder.textViewBillAddLess.setText(mSaleReportOnlineModels.get(position).getBillAddLess());
                }
            } else {
                holder.textViewBillAddLess.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getNetBillAmt() != null){
                if (position == 0) {
                    holder.textViewNetBillAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNetBillAmt.setTypeface(null, BOLD);
                    holder.textViewNetBillAmt.setText(mSaleReportOnlineModels.get(position).getNetBillAmt());
                } else {
                    holder.textViewNetBillAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNetBillAmt.setTypeface(null, NORMAL);
                    holder.textViewNetBillAmt.setText(mSaleReportOnlineModels.get(position).getNetBillAmt());
                }
            } else {
                holder.textViewNetBillAmt.setText("");
            }

            // Cash, card and cheque amounts each have their own column and are bound
            // independently; none of them is summed or compared with the balance here.
            if (mSaleReportOnlineModels.get(position).getCash() != null){
                if (position == 0) {
                    holder.textViewCash.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCash.setTypeface(null, BOLD);
                    holder.textViewCash.setText(mSaleReportOnlineModels.get(position).getCash());
                } else {
                    holder.textViewCash.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCash.setTypeface(null, NORMAL);
                    holder.textViewCash.setText(mSaleReportOnlineModels.get(position).getCash());
                }
            } else {
                holder.textViewCash.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getCard() != null){
                if (position == 0) {
                    holder.textViewCard.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCard.setTypeface(null, BOLD);
                    holder.textViewCard.setText(mSaleReportOnlineModels.get(position).getCard());
                } else {
                    holder.textViewCard.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCard.setTypeface(null, NORMAL);
                    holder.textViewCard.setText(mSaleReportOnlineModels.get(position).getCard());
                }
            } else {
                holder.textViewCard.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getCheqAmt() != null){
                if (position == 0) {
                    holder.textViewCheqAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCheqAmt.setTypeface(null, BOLD);
                    holder.textViewCheqAmt.setText(mSaleReportOnlineModels.get(position).getCheqAmt());
                } else {
                    holder.textViewCheqAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCheqAmt.setTypeface(null, NORMAL);
                    holder.textViewCheqAmt.setText(mSaleReportOnlineModels.get(position).getCheqAmt());
                }
            } else {
                holder.textViewCheqAmt.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getBalance() != null){
                if (position == 0) {
                    holder.textViewBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBalance.setTypeface(null, BOLD);
                    holder.textViewBalance.setText(mSaleReportOnlineModels.get(position).getBalance());
                } else {
                    holder.textViewBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBalance.setTypeface(null, NORMAL);
                    holder.textViewBalance.setText(mSaleReportOnlineModels.get(position).getBalance());
                }
            } else {
                holder.textViewBalance.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getDescr() != null){
                if (position == 0) {
                    holder.textViewDescr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDescr.setTypeface(null, BOLD);
                    holder.textViewDescr.setText(mSaleReportOnlineModels.get(position).getDescr());
                } else {
                    holder.textViewDescr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDescr.setTypeface(null, NORMAL);
                    holder.textViewDescr.setText(mSaleReportOnlineModels.get(position).getDescr());
                }
            } else {
                holder.textViewDescr.setText("");
            }

            // The printed value is displayed as the model's string, with no conversion to a flag
            // or icon.
            if (mSaleReportOnlineModels.get(position).getPrinted() != null){
                if (position == 0) {
                    holder.textViewPrinted.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPrinted.setTypeface(null, BOLD);
                    holder.textViewPrinted.setText(mSaleReportOnlineModels.get(position).getPrinted());
                } else {
                    holder.textViewPrinted.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPrinted.setTypeface(null, NORMAL);
                    holder.textViewPrinted.setText(mSaleReportOnlineModels.get(position).getPrinted());
                }
            } else {
                holder.textViewPrinted.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getCustomerName() != null){
                if (position == 0) {
                    holder.textViewCustomerName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCustomerName.setTypeface(null, BOLD);
                    holder.textViewCustomerName.setText(mSaleReportOnlineModels.get(position).getCustomerName());
                } else {
                    holder.textViewCustomerName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCustomerName.setTypeface(null, NORMAL);
                    holder.textViewCustomerName.setText(mSaleReportOnlineModels.get(position).getCustomerName());
                }
            } else {
                holder.textViewCustomerName.setText("");
            }

            if (mSaleReportOnlineModels.get(position).getMobile() != null){
                if (position == 0) {
                    holder.textViewMobile.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewMobile.setTypeface(null, BOLD);
                    holder.textViewMobile.setText(mSaleReportOnlineModels.get(position).getMobile());
                } else {
                    holder.textViewMobile.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewMobile.setTypeface(null, NORMAL);
                    holder.textViewMobile.setText(mSaleReportOnlineModels.get(position).getMobile());
                }
            } else {
                holder.textViewMobile.setText("");
            }

        } catch (Exception e) {
            // An exception, such as a null entry in the list, is printed and stops binding
            // part-way; columns not yet reached keep the text and styling from the holder's
            // previous row.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count includes position 0 even when its layout is hidden, so adapter positions match
        // list indexes one to one.
        return mSaleReportOnlineModels.size();
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // The fast scroller passes an adapter position, which equals the list index because no
        // rows are filtered or inserted.
        String serial = mSaleReportOnlineModels.get(pos).getSerial();
        if (serial == null) {
            // A row without a serial borrows the serial of the second-to-last row instead. With
            // fewer than two rows the bubble is empty, and that row must have a non-null serial.
            if (mSaleReportOnlineModels.size() < 2) {
                return "";
            }
            serial = mSaleReportOnlineModels.get(mSaleReportOnlineModels.size() - 2).getSerial();
        }
        // The bubble text is at most the first five characters of the serial; a shorter serial
        // such as "AB1" is shown whole.
        return serial.substring(0, Math.min(5, serial.length()));
    }

    /**
     * Caches the eighteen column views and the row layout once per inflated row, and acts as the
     * long-press listener for the whole item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        TextView textViewDocType, textViewSerial, textViewSrNo, textViewBillDate, textViewGrossSale, textViewItemDiscount, textViewNetSales,
                textViewSalesReturnAmt, textViewBillAddLess, textViewNetBillAmt, textViewCash, textViewCard, textViewCheqAmt, textViewBalance,
                textViewDescr, textViewPrinted, textViewCustomerName, textViewMobile;
        LinearLayout linearLayoutSaleAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is on the entire item view, so a long press anywhere in the row, over
            // any column, reaches onLongClick.
            itemView.setOnLongClickListener(this);

            // Each lookup runs once per holder rather than once per bind; an id missing from the
            // layout leaves the field null, and the first bind that touches it throws into the
            // bind's catch.
            textViewDocType = itemView.findViewById(R.id.textViewDocType_Id);
            textViewSerial = itemView.findViewById(R.id.textViewSerial_Id);
            textViewSrNo = itemView.findViewById(R.id.textViewSrNo_Id);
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
            textViewDescr = itemView.findViewById(R.id.textViewDescr_Id);
            textViewPrinted = itemView.findViewById(R.id.textViewPrinted_Id);
            textViewCustomerName = itemView.findViewById(R.id.textViewCustomerName_Id);
            textViewMobile = itemView.findViewById(R.id.textViewMobile_Id);

            // This is the view that onBindViewHolder hides for the header and paints with the
            // alternating background colours.
            linearLayoutSaleAdapter = itemView.findViewById(R.id.linearLayoutSaleAdapter_Id);
        }

        /**
         * Opens the invoices screen for any row except position 0, handing over the pressed row's
         * keys, the whole list and the adapter's filter values, then finishes the current
         * activity.
         */
        @Override
        public boolean onLongClick(View v) {
            try {
                // Position 0 is the header, so a long press on it does nothing; getAdapterPosition
                // gives the holder's current position, not the one it had when last bound.
                if (getAdapterPosition() != 0) {
                    Intent intent = new Intent(mActivity, InvoicesActivity.class);
                    // NEW_TASK together with CLEAR_TASK clears the task the new activity starts in
                    // before launching it, so the invoices screen becomes that task's root instead
                    // of stacking on the report.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The three identifying values come from the pressed row and may be null; they
                    // are stored in the intent as they are.
                    intent.putExtra("SrNo", mSaleReportOnlineModels.get(getAdapterPosition()).getSrNo());
                    intent.putExtra("Serial", mSaleReportOnlineModels.get(getAdapterPosition()).getSerial());
                    intent.putExtra("DocType", mSaleReportOnlineModels.get(getAdapterPosition()).getDocType());
                    // The unchecked cast needs the constructor's list to be an ArrayList at
                    // runtime; any other List type throws ClassCastException here, the catch
                    // prints it, and no activity is started.
                    intent.putParcelableArrayListExtra(ConstantString.TODAY_ARRAY, (ArrayList<? extends Parcelable>) mSaleReportOnlineModels);
                    // The period flag, date range and both booleans travel unchanged under keys
                    // from ConstantString, so the values that produced this list go along with it.
                    intent.putExtra(ConstantString.PERIOD_WISE, mPeriodWiseSale);
                    intent.putExtra(ConstantString.FROM_DATE, mFromDate);
                    intent.putExtra(ConstantString.TO_DATE, mToDate);
                    intent.putExtra(ConstantString.CHECK_PERIOD_WISE_SALE, mChecked);
                    intent.putExtra(ConstantString.INTENT_SALE_REPORT, mIntentSaleReport);
                    // The intent is started before this activity finishes, and the transition
                    // helper runs last on the same activity.
                    mActivity.startActivity(intent);
                    mActivity.finish();
                    MethodSingleton.getInstance().activityBackAnimation(mActivity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns false, reporting the long press as not consumed even when an activity was
            // launched.
            return false;
        }
    }
}
