/*
 * Fills a RecyclerView with one row per SalesManWiseNonBarcodeModel, copying twenty string fields
 * of each model into matching TextViews of an inflated row layout. onCreateViewHolder inflates a
 * row, and the ViewHolder looks up every view once. onBindViewHolder then fills those views for a
 * position, shading rows by parity and giving the item at index 0 bold dark-gray text with
 * unformatted values. On all other rows, the Commission and TotalCommission values pass through
 * formatNumber, which rewrites numeric text via Double and leaves other text unchanged. The
 * adapter reads the caller's list directly on every bind and count. Building an adapter also
 * installs a process-wide uncaught exception handler tied to the given activity.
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
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseNonBarcodeModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

/**
 * There is one view type, so onCreateViewHolder ignores viewType and every position uses the same
 * row layout and holder.
 */
public class SalesManWiseNonBarcodeReportDetailAdapter extends RecyclerView.Adapter<SalesManWiseNonBarcodeReportDetailAdapter.ViewHolder> {

    /**
     * Stored by reference and never copied, so changes the caller makes to this list show up when
     * rows are next bound or counted; it must not be null, because getItemCount reads its size.
     */
    private List<SalesManWiseNonBarcodeModel> mSalesManWiseNonBarcodeModels;
    /**
     * Used as the Context for resolving color resources on every bind.
     */
    Activity mActivity;

    /**
     * Both arguments are kept as given, with no checks here, so a null list only fails later when
     * the RecyclerView asks for the item count.
     */
    public SalesManWiseNonBarcodeReportDetailAdapter(Activity activity, List<SalesManWiseNonBarcodeModel> salesManWiseNonBarcodeModels) {
        // This replaces the default handler for every thread of the process each time an adapter
        // is constructed, so the most recently built adapter decides which activity
        // DefaultExceptionHandler receives.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mSalesManWiseNonBarcodeModels = salesManWiseNonBarcodeModels;
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout attributes resolve
        // against the RecyclerView, while leaving the actual attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sales_man_wise_non_barcode_detail, parent, false);
        // These params override whatever the row layout's root declared: every row spans the full
        // list width and takes the height of its content.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    /**
     * Called for fresh and recycled holders alike, so each branch below must set every property
     * that another branch may have changed on the same view; otherwise a reused row would keep
     * styling from the item it showed before.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Alternating row background color
        try {
            // Parity chooses the shade: positions 0, 2 and 4 get white, and 1, 3 and 5 get the
            // olive tint, so the item at index 0 always sits on white.
            if (position % 2 == 1) {
                holder.linearLayoutSaleNonBarcodeAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutSaleNonBarcodeAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }
            // Showing DocType
            if (mSalesManWiseNonBarcodeModels.get(position).getDocType() != null) {
                // Index 0 gets bold dark-gray text, and every other index resets to normal black.
                // The reset matters because a holder that once showed index 0 can later be reused
                // for another row.
                if(position == 0){
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    // Passing a null family makes TextView use the default typeface in the chosen
                    // style, so any font family set on this view in the layout is replaced on both
                    // branches.
                    holder.textViewDocType.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocType.setText(mSalesManWiseNonBarcodeModels.get(position).getDocType());
                }else{
                    holder.textViewDocType.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocType.setText(mSalesManWiseNonBarcodeModels.get(position).getDocType());
                }
            } else {
                // For a null value only the text is cleared; the typeface and color stay as they
                // were last set on this holder.
                holder.textViewDocType.setText("");
            }
            // Showing DocSr
            if (mSalesManWiseNonBarcodeModels.get(position).getDocSr() != null) {
                if(position == 0){
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocSr.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocSr.setText(mSalesManWiseNonBarcodeModels.get(position).getDocSr());
                }else{
                    holder.textViewDocSr.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocSr.setText(mSalesManWiseNonBarcodeModels.get(position).getDocSr());
                }
            } else {
                holder.textViewDocSr.setText("");
            }
            // Showing DocNo
            if (mSalesManWiseNonBarcodeModels.get(position).getDocNo() != null) {
                if(position == 0){
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocNo.setText(mSalesManWiseNonBarcodeModels.get(position).getDocNo());
                }else{
                    holder.textViewDocNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocNo.setText(mSalesManWiseNonBarcodeModels.get(position).getDocNo());
                }
            } else {
                holder.textViewDocNo.setText("");
            }
            // Showing TrDt
            if (mSalesManWiseNonBarcodeModels.get(position).getTrDt() != null) {
                if(position == 0){
                    holder.textViewTrdt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewTrdt.setTypeface(null, Typeface.BOLD);
                    holder.textViewTrdt.setText(mSalesManWiseNonBarcodeModels.get(position).getTrDt());
                }else{
                    holder.textViewTrdt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewTrdt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewTrdt.setText(mSalesManWiseNonBarcodeModels.get(position).getTrDt());
                }
            } else {
                holder.textViewTrdt.setText("");
            }
            // Showing SLmn
            if (mSalesManWiseNonBarcodeModels.get(position).getsLmn() != null) {
                if(position == 0){
                    holder.textViewSlmn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmn.setTypeface(null, Typeface.BOLD);
                    holder.textViewSlmn.setText(mSalesManWiseNonBarcodeModels.get(position).getsLmn());
                }else{
                    holder.textViewSlmn.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSlmn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmn.setText(mSalesManWiseNonBarcodeModels.get(position).getsLmn());
                }
            } else {
                holder.textViewSlmn.setText("");
            }
            // Showing SLmnName
            if (mSalesManWiseNonBarcodeModels.get(position).getsLmnName() != null) {
                if(position == 0){
                    holder.textViewSlmnName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmnName.setTypeface(null, Typeface.BOLD);
                    holder.textViewSlmnName.setText(mSalesManWiseNonBarcodeModels.get(position).getsLmnName());
                }else{
                    holder.textViewSlmnName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSlmnName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmnName.setText(mSalesManWiseNonBarcodeModels.get(position).getsLmnName());
                }
            } else {
                holder.textViewSlmnName.setText("");
            }
            // Showing Commission
            if (mSalesManWiseNonBarcodeModels.get(position).getCommission() != null) {
                if(position == 0){
                    holder.textViewCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCommission.setTypeface(null, Typeface.BOLD);
                    holder.textViewCommission.setText(mSalesManWiseNonBarcodeModels.get(position).getCommission());
                }else{
                    holder.textViewCommission.setTypeface(null, Typeface.NORMAL);
                    holder.textViewCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    // A non-numeric commission is shown as stored. Numeric text is normalised by
                    // Double, e.g. "12.50" shows as "12.5"
                    // and "10" as "10.0".
                    holder.textViewCommission.setText(formatNumber(mSalesManWiseNonBarcodeModels.get(position).getCommission()));
                }
            } else {
                holder.textViewCommission.setText("");
            }
            // Showing ExtrCommission
            if (mSalesManWiseNonBarcodeModels.get(position).getExtrCommission() != null) {
                if(position == 0){
                    holder.textViewExtrCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewExtrCommission.setTypeface(null, Typeface.BOLD);
                    holder.textViewExtrCommission.setText(mSalesManWiseNonBarcodeModels.get(position).getExtrCommission());
                }else{
                    holder.textViewExtrCommission.setTypeface(null, Typeface.NORMAL);
                    holder.textViewExtrCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewExtrCommission.setText(mSalesManWiseNonBarcodeModels.get(position).getExtrCommission());
                }
            } else {
                holder.textViewExtrCommission.setText("");
            }
            // Showing TotalCommission
            if (mSalesManWiseNonBarcodeModels.get(position).getTotalCommission() != null) {
                if(position == 0){
                    holder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewTotalCommission.setTypeface(null, Typeface.BOLD);
                    holder.textViewTotalCommission.setText(mSalesManWiseNonBarcodeModels.get(position).getTotalCommission());
                }else{
                    holder.textViewTotalCommission.setTypeface(null, Typeface.NORMAL);
                    holder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    // Same parsing as commission. Example: "7" shows as "7.0". Text that is not a
                    // number is shown as stored.
                    holder.textViewTotalCommission.setText(formatNumber(mSalesManWiseNonBarcodeModels.get(position).getTotalCommission()));
                }
            } else {
                holder.textViewTotalCommission.setText("");
            }
            // Showing iName
            if (mSalesManWiseNonBarcodeModels.get(position).getiName() != null) {
                if(position == 0){
                    holder.textViewIname.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewIname.setTypeface(null, Typeface.BOLD);
                    holder.textViewIname.setText(mSalesManWiseNonBarcodeModels.get(position).getiName());
                }else{
                    holder.textViewIname.setTypeface(null, Typeface.NORMAL);
                    holder.textViewIname.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewIname.setText(mSalesManWiseNonBarcodeModels.get(position).getiName());
                }
            } else {
                holder.textViewIname.setText("");
            }
            // Showing BrandName
            if (mSalesManWiseNonBarcodeModels.get(position).getBrandName() != null) {
                if(position == 0){
                    holder.textViewBrandName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBrandName.setTypeface(null, Typeface.BOLD);
                    holder.textViewBrandName.setText(mSalesManWiseNonBarcodeModels.get(position).getBrandName());
                }else{
                    holder.textViewBrandName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBrandName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBrandName.setText(mSalesManWiseNonBarcodeModels.get(position).getBrandName());
                }
            } else {
                holder.textViewBrandName.setText("");
            }
            // Showing MgrpName
            if (mSalesManWiseNonBarcodeModels.get(position).getMgrpName() != null) {
                if(position == 0){
                    holder.textViewMgrpName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewMgrpName.setTypeface(null, Typeface.BOLD);
                    holder.textViewMgrpName.setText(mSalesManWiseNonBarcodeModels.get(position).getMgrpName());
                }else{
                    holder.textViewMgrpName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewMgrpName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewMgrpName.setText(mSalesManWiseNonBarcodeModels.get(position).getMgrpName());
                }
            } else {
                holder.textViewMgrpName.setText("");
            }
            // Showing SgrpName
            if (mSalesManWiseNonBarcodeModels.get(position).getSgrpName() != null) {
                if(position == 0){
                    holder.textViewSgrpName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSgrpName.setTypeface(null, Typeface.BOLD);
                    holder.textViewSgrpName.setText(mSalesManWiseNonBarcodeModels.get(position).getSgrpName());
                }else{
                    holder.textViewSgrpName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSgrpName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSgrpName.setText(mSalesManWiseNonBarcodeModels.get(position).getSgrpName());
                }
            } else {
                holder.textViewSgrpName.setText("");
            }
            // Showing TypeName
            if (mSalesManWiseNonBarcodeModels.get(position).getTypeName() != null) {
                if(position == 0){
                    holder.textViewTypeName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewTypeName.setTypeface(null, Typeface.BOLD);
                    holder.textViewTypeName.setText(mSalesManWiseNonBarcodeModels.get(position).getTypeName());
                }else{
                    holder.textViewTypeName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewTypeName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewTypeName.setText(mSalesManWiseNonBarcodeModels.get(position).getTypeName());
                }
            } else {
                holder.textViewTypeName.setText("");
            }
            // Showing Color
            if (mSalesManWiseNonBarcodeModels.get(position).getColor() != null) {
                if(position == 0){
                    holder.textViewColor.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewColor.setTypeface(null, Typeface.BOLD);
                    holder.textViewColor.setText(mSalesManWiseNonBarcodeModels.get(position).getColor());
                }else{
                    holder.textViewColor.setTypeface(null, Typeface.NORMAL);
                    holder.textViewColor.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewColor.setText(mSalesManWiseNonBarcodeModels.get(position).getColor());
                }
            } else {
                holder.textViewColor.setText("");
            }
            // Showing ArticleNo
            if (mSalesManWiseNonBarcodeModels.get(position).getArticleNo() != null) {
                if(position == 0){
                    holder.textViewArticleNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewArticleNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewArticleNo.setText(mSalesManWiseNonBarcodeModels.get(position).getArticleNo());
                }else{
                    holder.textViewArticleNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewArticleNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewArticleNo.setText(mSalesManWiseNonBarcodeModels.get(position).getArticleNo());
                }
            } else {
                holder.textViewArticleNo.setText("");
            }
            // Showing itemSize
            if (mSalesManWiseNonBarcodeModels.get(position).getItemSize() != null) {
                if(position == 0){
                    holder.textViewItemSize.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewItemSize.setTypeface(null, Typeface.BOLD);
                    holder.textViewItemSize.setText(mSalesManWiseNonBarcodeModels.get(position).getItemSize());
                }else{
                    holder.textViewItemSize.setTypeface(null, Typeface.NORMAL);
                    holder.textViewItemSize.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewItemSize.setText(mSalesManWiseNonBarcodeModels.get(position).getItemSize());
                }
            } else {
                holder.textViewItemSize.setText("");
            }
            // Showing PurchDate
            if (mSalesManWiseNonBarcodeModels.get(position).getPurchDate() != null) {
                if(position == 0){
                    holder.textViewPurchaseDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseDate.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseDate.setText(mSalesManWiseNonBarcodeModels.get(position).getPurchDate());
                }else{
                    holder.textViewPurchaseDate.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseDate.setText(mSalesManWiseNonBarcodeModels.get(position).getPurchDate());
                }
            } else {
                holder.textViewPurchaseDate.setText("");
            }
            // Showing NonBarcodeQty
            if (mSalesManWiseNonBarcodeModels.get(position).getNonBarcodeQty() != null) {
                if(position == 0){
                    holder.textViewNonBarQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNonBarQty.setTypeface(null, Typeface.BOLD);
                    holder.textViewNonBarQty.setText(mSalesManWiseNonBarcodeModels.get(position).getNonBarcodeQty());
                }else{
                    holder.textViewNonBarQty.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNonBarQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNonBarQty.setText(mSalesManWiseNonBarcodeModels.get(position).getNonBarcodeQty());
                }
            } else {
                holder.textViewNonBarQty.setText("");
            }
            // Showing NonBarcodeAmt
            if (mSalesManWiseNonBarcodeModels.get(position).getNonBarcodeAmt() != null) {
                if(position == 0){
                    holder.textViewNonBarAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNonBarAmt.setTypeface(null, Typeface.BOLD);
                    holder.textViewNonBarAmt.setText(mSalesManWiseNonBarcodeModels.get(position).getNonBarcodeAmt());
                }else{
                    holder.textViewNonBarAmt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNonBarAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNonBarAmt.setText(mSalesManWiseNonBarcodeModels.get(position).getNonBarcodeAmt());
                }
            } else {
                holder.textViewNonBarAmt.setText("");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Each list element is one row, index 0 included; an empty list shows no rows. The size is
        // read from the live list on every call, so the caller must notify the adapter after
        // changing it.
        return mSalesManWiseNonBarcodeModels.size();
    }

    /**
     * Double.parseDouble trims surrounding whitespace and accepts exponents, so " 5 " gives "5.0"
     * and "1e3" gives "1000.0". Text such as "1,200" throws NumberFormatException and comes back
     * unchanged. A null argument would throw NullPointerException, which is not caught here, but
     * every caller checks for null first.
     */
    private static String formatNumber(String value) {
        try {
            // Double.toString switches to exponent notation at ten million and above, so
            // "12345678" becomes "1.2345678E7". Values below one thousandth do the same: "0.0005"
            // becomes "5.0E-4".
            return String.valueOf(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            // Returning the input unchanged keeps text such as a dash or a value with a currency
            // sign visible, instead of blanking the cell.
            return value;
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Every view is
     * looked up once when the holder is created, so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewDocType;
        TextView textViewDocSr;
        TextView textViewTotalCommission;
        TextView textViewDocNo;
        TextView textViewTrdt;
        TextView textViewPurchaseDate;
        TextView textViewSlmn;
        TextView textViewSlmnName;
        TextView textViewCommission;
        TextView textViewExtrCommission;
        TextView textViewNonBarQty;
        TextView textViewIname;
        TextView textViewBrandName;
        TextView textViewMgrpName;
        TextView textViewSgrpName;
        TextView textViewTypeName;
        TextView textViewColor;
        TextView textViewArticleNo;
        TextView textViewItemSize;
        TextView textViewNonBarAmt;
        LinearLayout linearLayoutSaleNonBarcodeAdapter;

        /**
         * Each lookup must find a view of the cast type in the inflated row. A missing id leaves
         * the field null, which later fails inside the try in onBindViewHolder. A view of another
         * type throws ClassCastException here, during onCreateViewHolder, where nothing catches
         * it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            textViewDocType = (TextView) itemView.findViewById(R.id.textViewDocType_Id);
            textViewDocSr = (TextView) itemView.findViewById(R.id.textViewDocSr_Id);
            textViewTotalCommission = (TextView) itemView.findViewById(R.id.textViewTotalCommission_Id);
            textViewDocNo = (TextView) itemView.findViewById(R.id.textViewDocNo_Id);
            textViewTrdt = (TextView) itemView.findViewById(R.id.textViewTrdt_Id);
            textViewPurchaseDate = (TextView)itemView.findViewById(R.id.textViewPurchaseDate_Id);
            textViewSlmn = (TextView) itemView.findViewById(R.id.textViewSlmn_Id);
            textViewSlmnName = (TextView) itemView.findViewById(R.id.textViewSlmnName_Id);
            textViewCommission = (TextView) itemView.findViewById(R.id.textViewCommission_Id);
            textViewExtrCommission = (TextView) itemView.findViewById(R.id.textViewExtrCommission_Id);
            textViewNonBarQty = (TextView) itemView.findViewById(R.id.textViewNonBarQty_Id);
            textViewIname = (TextView) itemView.findViewById(R.id.textViewIname_Id);
            textViewBrandName = (TextView) itemView.findViewById(R.id.textViewBrandName_Id);
            textViewMgrpName = (TextView) itemView.findViewById(R.id.textViewMgrpName_Id);
            textViewSgrpName = (TextView) itemView.findViewById(R.id.textViewSgrpName_Id);
            textViewTypeName = (TextView) itemView.findViewById(R.id.textViewTypeName_Id);
            // Color and item size are looked up under ids named textViewMyShopDisplay..., which do
            // not follow the field names, so renaming those ids in the row layout needs the same
            // change here.
            textViewColor = (TextView) itemView.findViewById(R.id.textViewMyShopDisplayColor_Id);
            textViewArticleNo = (TextView) itemView.findViewById(R.id.textViewArticleNo_Id);
            textViewItemSize = (TextView) itemView.findViewById(R.id.textViewMyShopDisplayItemSize_Id);
            textViewNonBarAmt = (TextView) itemView.findViewById(R.id.textViewNonBarAmt_Id);
            // This is the row's outer layout, the one given the parity background color in
            // onBindViewHolder.
            linearLayoutSaleNonBarcodeAdapter = (LinearLayout) itemView.findViewById(R.id.linearLayoutSaleNonBarcodeAdapter_Id);
        }
    }
}
