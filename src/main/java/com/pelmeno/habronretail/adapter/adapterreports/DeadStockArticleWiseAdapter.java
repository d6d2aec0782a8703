/*
 * Feeds a RecyclerView with a dead-stock report listed article by article, one row per
 * DeadStockArticleWiseModel, across eighteen text columns. onCreateViewHolder inflates a row
 * layout whose views the ViewHolder caches. onBindViewHolder fills them from the element at the
 * bound position, column by column, in a single pass. Element 0 acts as the title row: it gets
 * bold dark-gray text and is collapsed once data rows follow it. Data rows get black normal text
 * on alternating light-purple and white backgrounds, a serial number taken from the position, and
 * two value columns parsed and reformatted as numbers; the rest are copied from their getters
 * unchanged.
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
import com.pelmeno.habronretail.db.models.DeadStockArticleWiseModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

public class DeadStockArticleWiseAdapter extends RecyclerView.Adapter<DeadStockArticleWiseAdapter.ViewHolder>  {
    /**
     * Held by reference, not copied, so counts and rows reflect the caller's list at each bind;
     * element 0 is expected to hold the column titles.
     */
    private List<DeadStockArticleWiseModel> mDeadStockArticleWiseModels;
    Activity mActivity;
    /**
     * Looks up all eighteen column views and the row container once per inflated layout; binding
     * then only sets text, colour and typeface on these cached references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewSrNo,textViewAge,textViewOnePcsIntValue,textViewIntValue,textViewBrandName,textViewItemName,textViewMGrpName,textViewArticleNo,
                textViewColor,textViewItemSize,textViewBarcode,textViewLandingCost,textViewSaleRate,textViewPurQty,textViewSaleQty,textViewClosing,textViewPurchaseValueOfClosingStock,
                textViewSaleValueOfClosingStock;
        /**
         * Row container whose visibility and background carry the title-row and stripe rules; the
         * column views sit inside it.
         */
        LinearLayout linearLayoutLedgerAccountAdapter;
        public ViewHolder(View view) {
            super(view);

            textViewSrNo=(TextView) view.findViewById(R.id.textViewSrNo_Id);

            textViewAge=(TextView) view.findViewById(R.id.textViewAge_Id );

            textViewOnePcsIntValue=(TextView)view.findViewById(R.id.textViewOnePcsIntValue_Id );

            textViewIntValue=(TextView) view.findViewById(R.id.textViewIntValue_Id );

            textViewBrandName=(TextView) view.findViewById(R.id.textViewBrandName_Id );
            textViewItemName=(TextView) view.findViewById(R.id.textViewItemName_Id );
            textViewMGrpName=(TextView) view.findViewById(R.id.textViewMgrpName_Id );
            textViewArticleNo=(TextView) view.findViewById(R.id.textViewArticleNo_Id );
            textViewColor=(TextView) view.findViewById(R.id.textViewColor_Id );
            textViewItemSize=(TextView) view.findViewById(R.id.textViewItemSize_Id );
            textViewBarcode=(TextView) view.findViewById(R.id.textViewBarcode_Id );
            textViewLandingCost=(TextView) view.findViewById(R.id.textViewLandingCost_Id );
            textViewSaleRate=(TextView) view.findViewById(R.id.textViewSaleRate_Id );
            textViewPurQty=(TextView) view.findViewById(R.id.textViewPurQty_Id );
            textViewSaleQty=(TextView) view.findViewById(R.id.textViewSaleQty_Id );
            textViewClosing=(TextView) view.findViewById(R.id.textViewClosing_Id );
            textViewPurchaseValueOfClosingStock=(TextView) view.findViewById(R.id.textViewPurchaseValueOfClosingStock_Id );
            textViewSaleValueOfClosingStock=(TextView) view.findViewById(R.id.textViewSaleValueOfClosingStock_Id );

            linearLayoutLedgerAccountAdapter = (LinearLayout) view.findViewById(R.id.linearLayoutLedgerAccountAdapter_Id );


        }
    }

    public DeadStockArticleWiseAdapter(Activity activity, List<DeadStockArticleWiseModel> deadStockArticleWiseModels) {
        // Replaces the process-wide default uncaught-exception handler, for all threads, with one
        // built on this activity, each time an adapter is constructed.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mDeadStockArticleWiseModels = deadStockArticleWiseModels;
        mActivity=activity;
    }
    @Override
    public DeadStockArticleWiseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // lets the layout's root attributes resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_deadstock_articlewise, parent, false);

        // Forces each row to the list's full width and its content's height, whatever the inflated
        // root declares.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));

        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(DeadStockArticleWiseAdapter.ViewHolder holder, final int position) {

        // Any exception in binding is printed and swallowed; the columns bound before it keep
        // their new text, and the columns after it keep what the recycled holder last showed.
        try {
            // position 0 holds the column titles
            if(mDeadStockArticleWiseModels.size()>1&&position==0) {
                // Collapsed only when data follows: with 6 elements position 0 is GONE and 1 to 5
                // show, while a list of 1 leaves the title row visible on its own.
                holder.linearLayoutLedgerAccountAdapter.setVisibility(View.GONE);
            } else {
                // Set explicitly because a holder recycled from the collapsed title row would
                // otherwise stay GONE.
                holder.linearLayoutLedgerAccountAdapter.setVisibility(View.VISIBLE);
            }
                // Odd positions get light purple and even ones white; with the title hidden, data
                // rows alternate purple, white, purple from position 1.
                if (position % 2 == 1) {
                        holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorLightPurple));

                }else{
                    holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
                }



            // The serial-number column reads no model field: position 0 shows the text_title_srno
            // string resource and every other position shows its own index, so the first data row
            // reads 1 and the fifth reads 5, because the title occupies index 0.
            if(mDeadStockArticleWiseModels!=null) {
                if (position == 0) {
                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSrNo.setTypeface(null, Typeface.BOLD);

                    holder.textViewSrNo.setText(mActivity.getResources().getString(R.string.text_title_srno));

                } else {
                    // Colour and typeface are reset on every data row because this holder may last
                    // have shown the bold title row.
                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSrNo.setTypeface(null, Typeface.NORMAL);
                    // String.valueOf matters here; passing the int position straight to setText
                    // would be read as a string resource id.
                    holder.textViewSrNo.setText(String.valueOf(position));

                }
            }else{
                holder.textViewSrNo.setText("");
            }

            // From here each column follows one pattern: a null getter clears the view, position 0
            // gets the bold dark-gray title style, and other positions get black normal text; a
            // title with a null value in a column leaves that heading blank.
            if (mDeadStockArticleWiseModels.get(position).getAge() != null) {
                if (position == 0) {
                    holder.textViewAge.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewAge.setTypeface(null, Typeface.BOLD);
                    holder.textViewAge.setText(mDeadStockArticleWiseModels.get(position).getAge());

                } else {
                    holder.textViewAge.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewAge.setTypeface(null, Typeface.NORMAL);
                    holder.textViewAge.setText(mDeadStockArticleWiseModels.get(position).getAge());

                }
            }else{
                holder.textViewAge.setText("");
            }
            // Only data rows are parsed; row 0 shows its text as is, since a title is not a
            // number.
            if (mDeadStockArticleWiseModels.get(position).getOnePcsIntValue() != null) {
                if (position == 0) {
                    holder.textViewOnePcsIntValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewOnePcsIntValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewOnePcsIntValue.setText(mDeadStockArticleWiseModels.get(position).getOnePcsIntValue());

                } else {
                    holder.textViewOnePcsIntValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewOnePcsIntValue.setTypeface(null, Typeface.NORMAL);
                    // The text is parsed with Double.parseDouble and the double passed to
                    // MethodSingleton.convertIntoStringFormat. Text that is not a decimal number,
                    // such as "abc", throws NumberFormatException, caught below, and this and all
                    // later columns of the row go unbound.
                    holder.textViewOnePcsIntValue.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mDeadStockArticleWiseModels.get(position).getOnePcsIntValue())));

                }
            }else{
                holder.textViewOnePcsIntValue.setText("");
            }

            // Treated like OnePcsIntValue: row 0 as plain text, data rows parsed to a double, so
            // "1250.5" reaches convertIntoStringFormat as 1250.5.
            if (mDeadStockArticleWiseModels.get(position).getIntValue() != null) {
                if (position == 0) {
                    holder.textViewIntValue .setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewIntValue. setTypeface(null, Typeface.BOLD);
                    holder.textViewIntValue.setText(mDeadStockArticleWiseModels.get(position).getIntValue());

                }else{
                    holder.textViewIntValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewIntValue .setTypeface(null, Typeface.NORMAL);
                    holder.textViewIntValue .setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mDeadStockArticleWiseModels.get(position).getIntValue())));

                }
            }else{
                holder.textViewIntValue.setText("");
            }
            // From here to the end every column is copied from its getter unchanged, without
            // parsing, so a malformed value shows as it is rather than stopping the bind.
            if (mDeadStockArticleWiseModels.get(position).getBrandName() != null) {
                if (position == 0) {
                    holder.textViewBrandName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBrandName.setTypeface(null, Typeface.BOLD);
                    holder.textViewBrandName.setText(mDeadStockArticleWiseModels.get(position).getBrandName());

                } else {
                    holder.textViewBrandName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBrandName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBrandName.setText(mDeadStockArticleWiseModels.get(position).getBrandName());

                }
            }else{
                holder.textViewBrandName.setText("");
            }
            if (mDeadStockArticleWiseModels.get(position).getItemName() != null) {
                if (position == 0) {
                    holder.textViewItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewItemName.setTypeface(null, Typeface.BOLD);
                    holder.textViewItemName.setText(mDeadStockArticleWiseModels.get(position).getItemName());

                }else{
                    holder.textViewItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewItemName .setTypeface(null, Typeface.NORMAL);
                    holder.textViewItemName .setText(mDeadStockArticleWiseModels.get(position).getItemName());

                }
            }else{
                holder.textViewItemName.setText("");
            }


            // The MGrpName value goes to the view found by the id textViewMgrpName_Id.
            if (mDeadStockArticleWiseModels.get(position).getMGrpName() != null) {
                if (position == 0) {
                    holder.textViewMGrpName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewMGrpName.setTypeface(null, Typeface.BOLD);
                    holder.textViewMGrpName.setText(mDeadStockArticleWiseModels.get(position).getMGrpName());

                } else {
                    holder.textViewMGrpName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewMGrpName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewMGrpName.setText(mDeadStockArticleWiseModels.get(position).getMGrpName());

                }
            }else{
                holder.textViewMGrpName.setText("");
            }

            if (mDeadStockArticleWiseModels.get(position).getArticleNo() != null) {
                if (position == 0) {
                    holder.textViewArticleNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewArticleNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewArticleNo.setText(mDeadStockArticleWiseModels.get(position).getArticleNo());

                } else {
                    holder.textViewArticleNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewArticleNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewArticleNo.setText(mDeadStockArticleWiseModels.get(position).getArticleNo());

                }
            }else{
                holder.textViewArticleNo.setText("");
            }
            // Colour, size and barcode columns take the model's text verbatim, so a barcode keeps
            // any leading zeros a numeric conversion would drop.
            if (mDeadStockArticleWiseModels.get(position).getColor() != null) {
                if (position == 0) {
                    holder.textViewColor.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewColor.setTypeface(null, Typeface.BOLD);
                    holder.textViewColor.setText(mDeadStockArticleWiseModels.get(position).getColor());

                }else{
                    holder.textViewColor.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewColor .setTypeface(null, Typeface.NORMAL);
                    holder.textViewColor .setText(mDeadStockArticleWiseModels.get(position).getColor());

                }
            }else{
                holder.textViewColor.setText("");
            }
            if (mDeadStockArticleWiseModels.get(position).getItemSize() != null) {
                if (position == 0) {
                    holder.textViewItemSize.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewItemSize.setTypeface(null, Typeface.BOLD);
                    holder.textViewItemSize.setText(mDeadStockArticleWiseModels.get(position).getItemSize());

                } else {
                    holder.textViewItemSize.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewItemSize.setTypeface(null, Typeface.NORMAL);
                    holder.textViewItemSize.setText(mDeadStockArticleWiseModels.get(position).getItemSize());

                }
            }else{
                holder.textViewItemSize.setText("");
            }
            if (mDeadStockArticleWiseModels.get(position).getBarcode() != null) {
                if (position == 0) {
                    holder.textViewBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBarcode.setTypeface(null, Typeface.BOLD);
                    holder.textViewBarcode.setText(mDeadStockArticleWiseModels.get(position).getBarcode());

                } else {
                    holder.textViewBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBarcode.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBarcode.setText(mDeadStockArticleWiseModels.get(position).getBarcode());


                }
            }else{
                holder.textViewBarcode.setText("");
            }

            // LandingCost and SaleRate are shown exactly as the model holds them, not passed
            // through convertIntoStringFormat as the two value columns above are.
            if (mDeadStockArticleWiseModels.get(position).getLandingCost() != null) {
                if (position == 0) {
                    holder.textViewLandingCost.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewLandingCost.setTypeface(null, Typeface.BOLD);
                    holder.textViewLandingCost.setText(mDeadStockArticleWiseModels.get(position).getLandingCost());

                }else{
                    holder.textViewLandingCost.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewLandingCost .setTypeface(null, Typeface.NORMAL);
                    holder.textViewLandingCost .setText(mDeadStockArticleWiseModels.get(position).getLandingCost());

                }
            }else{
                holder.textViewLandingCost.setText("");
            }
            if (mDeadStockArticleWiseModels.get(position).getSaleRate() != null) {
                if (position == 0) {
                    holder.textViewSaleRate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleRate.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleRate.setText(mDeadStockArticleWiseModels.get(position).getSaleRate());

                } else {
                    holder.textViewSaleRate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleRate.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleRate.setText(mDeadStockArticleWiseModels.get(position).getSaleRate());

                }
            }else{
                holder.textViewSaleRate.setText("");
            }
            // Quantity columns are shown as the model's text, so the model decides how whole and
            // fractional quantities are written.
            if (mDeadStockArticleWiseModels.get(position).getPurQty() != null) {
                if (position == 0) {
                    holder.textViewPurQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurQty.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurQty.setText(mDeadStockArticleWiseModels.get(position).getPurQty());

                }else{
                    holder.textViewPurQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurQty .setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurQty .setText(mDeadStockArticleWiseModels.get(position).getPurQty());

                }
            }else{
                holder.textViewPurQty.setText("");
            }

            if (mDeadStockArticleWiseModels.get(position).getSaleQty() != null) {
                if (position == 0) {
                    holder.textViewSaleQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleQty.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleQty.setText(mDeadStockArticleWiseModels.get(position).getSaleQty());

                } else {
                    holder.textViewSaleQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleQty.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleQty.setText(mDeadStockArticleWiseModels.get(position).getSaleQty());

                }
            }else{
                holder.textViewSaleQty.setText("");
            }

            // Closing is displayed unchanged, like the quantities before it.
            if (mDeadStockArticleWiseModels.get(position).getClosing() != null) {
                if (position == 0) {
                    holder.textViewClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewClosing.setTypeface(null, Typeface.BOLD);
                    holder.textViewClosing.setText(mDeadStockArticleWiseModels.get(position).getClosing());

                }else{
                    holder.textViewClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewClosing .setTypeface(null, Typeface.NORMAL);
                    holder.textViewClosing .setText(mDeadStockArticleWiseModels.get(position).getClosing());

                }
            }else{
                holder.textViewClosing.setText("");
            }
            // The purchase and sale values of closing stock are copied as text too; this adapter
            // derives neither from the rates or quantities shown beside them.
            if (mDeadStockArticleWiseModels.get(position).getPurchaseValueOfClosingStock() != null) {
                if (position == 0) {
                    holder.textViewPurchaseValueOfClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseValueOfClosingStock.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseValueOfClosingStock.setText(mDeadStockArticleWiseModels.get(position).getPurchaseValueOfClosingStock());

                }else{
                    holder.textViewPurchaseValueOfClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseValueOfClosingStock .setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseValueOfClosingStock .setText(mDeadStockArticleWiseModels.get(position).getPurchaseValueOfClosingStock());

                }
            }else{
                holder.textViewPurchaseValueOfClosingStock.setText("");
            }

            // Last column bound; an exception thrown before this point leaves it holding the
            // holder's previous text.
            if (mDeadStockArticleWiseModels.get(position).getSaleValueOfClosingStock() != null) {
                if (position == 0) {
                    holder.textViewSaleValueOfClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleValueOfClosingStock.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleValueOfClosingStock.setText(mDeadStockArticleWiseModels.get(position).getSaleValueOfClosingStock());

                }else{
                    holder.textViewSaleValueOfClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleValueOfClosingStock .setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleValueOfClosingStock .setText(mDeadStockArticleWiseModels.get(position).getSaleValueOfClosingStock());

                }
            }else{
                holder.textViewSaleValueOfClosingStock.setText("");
            }
        }catch(Exception e){
            // The stack trace goes to the standard error stream; the row is still laid out with
            // whatever it already held.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Includes the title row, so a list of n elements gives n positions, n−1 of them data rows
        // when n is more than 1.
        return mDeadStockArticleWiseModels.size();
    }
}
