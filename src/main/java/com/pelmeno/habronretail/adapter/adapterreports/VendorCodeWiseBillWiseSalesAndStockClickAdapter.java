/*
 * Feeds a RecyclerView with one row per entry of a list of VendorCodeWiseBillWiseClickModel
 * objects, filling eighteen text columns from the entry's getters. onCreateViewHolder inflates the
 * row layout and the ViewHolder looks up its views once. onBindViewHolder then styles and fills
 * those cached views for one position, and getItemCount reports the list size that bounds those
 * positions. Position 0 is handled apart: it is hidden whenever the list holds more than one
 * entry, and its values are drawn bold in dark gray. Every other row gets normal black text on a
 * background that alternates by position parity.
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
import com.pelmeno.habronretail.db.models.VendorCodeWiseBillWiseClickModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

/**
 * Keeps the caller's list and activity for its whole life. Nothing here adds, removes or reorders
 * entries, so a caller that changes the list must also notify the adapter before the shown rows
 * match it.
 */
class VendorCodeWiseBillWiseSalesAndStockClickAdapter extends RecyclerView.Adapter<VendorCodeWiseBillWiseSalesAndStockClickAdapter.ViewHolder> {
    static String TAG = VendorCodeWiseBillWiseSalesAndStockAdapter.class.getSimpleName();
    /**
     * Used only as the Context for the ContextCompat.getColor lookups made during binding.
     */
    Activity mActivity;
    /**
     * Shared by onBindViewHolder and getItemCount. Bound positions run from 0 to size minus one,
     * and a null list would throw in getItemCount, which has no catch around it.
     */
    private List<VendorCodeWiseBillWiseClickModel> mVendorCodeWiseBillWiseClickModels;

    /**
     * Does no copying or checking: the list reference and the activity are stored exactly as
     * passed.
     */
    VendorCodeWiseBillWiseSalesAndStockClickAdapter(Activity activity, List<VendorCodeWiseBillWiseClickModel> vendorCodeWiseBillWiseClickModels) {
        // Replaces the process-wide default uncaught-exception handler with one built around this
        // activity. It does so again on every construction, so the handler holds the activity of
        // the most recently created adapter.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mVendorCodeWiseBillWiseClickModels = vendorCodeWiseBillWiseClickModels;
        this.mActivity = activity;
    }

    /**
     * Called by RecyclerView whenever it needs a new row. The view-type argument i is ignored, so
     * every row uses the same layout.
     */
    @Override
    public VendorCodeWiseBillWiseSalesAndStockClickAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against viewGroup with attachToRoot false lets the root read layout params for
        // this parent without being added to it; RecyclerView attaches the view itself later.
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_vendor_code_wise_bill_wise_sales_click, viewGroup, false);
        // Replaces whatever width and height the layout root declared, and the height wraps the
        // row's content.
        convertView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, // This will cause it to fill the horizontal space of the parent.
                RecyclerView.LayoutParams.WRAP_CONTENT)
        );
        // The holder finds all nineteen child views here, once, so later binds of this view reuse
        // them.
        return new VendorCodeWiseBillWiseSalesAndStockClickAdapter.ViewHolder(convertView);
    }

    /**
     * Each of the eighteen columns below follows the same steps. A null getter result clears the
     * text; otherwise row 0 is made bold dark gray and any other row normal black, then the value
     * is set. Adding a column means a field and lookup in ViewHolder plus a matching block here.
     */
    @Override
    public void onBindViewHolder(VendorCodeWiseBillWiseSalesAndStockClickAdapter.ViewHolder holder, int position) {
        // The whole bind sits in one try, so an exception in any column stops every later column
        // of this row from being set.
        try {
            // Example: with three entries, position 0 is GONE and positions 1 and 2 show. With one
            // entry, position 0 shows, so the bold dark-gray styling below is only seen when the
            // list holds exactly one entry. Both branches set visibility because a holder hidden
            // at position 0 may be reused for another position.
            if (mVendorCodeWiseBillWiseClickModels.size() > 1 && position == 0) {
                holder.linearLayoutVendorWiseAdapter.setVisibility(View.GONE);
            } else {
                holder.linearLayoutVendorWiseAdapter.setVisibility(View.VISIBLE);
            }
            // Odd positions get the olive shade and even ones white. Because row 0 is usually
            // hidden, the first visible row is position 1 (olive), then white, olive, and so on.
            // The colour is set on every bind for the same reuse reason as visibility.
            if (position % 2 == 1) {
                holder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }
            // For a null value only the text is cleared. The typeface and colour stay as an
            // earlier bind of this holder left them, and that holds for every column below.
            if (mVendorCodeWiseBillWiseClickModels.get(position).getBarcode() != null) {
                if (position == 0) {
                    // Row 0 sets dark gray and other rows the layout's black.
                    holder.textViewBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    // Passing null as the typeface with a style selects the default typeface in
                    // that style.
                    holder.textViewBarcode.setTypeface(null, Typeface.BOLD);
                    holder.textViewBarcode.setText(mVendorCodeWiseBillWiseClickModels.get(position).getBarcode());
                } else {
                    // The typeface and colour are reset here because a recycled holder last bound
                    // to row 0 would otherwise stay bold and dark gray.
                    holder.textViewBarcode.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBarcode.setText(mVendorCodeWiseBillWiseClickModels.get(position).getBarcode());
                }
            } else {
                holder.textViewBarcode.setText("");
            }
            // Tests position == 0 without looking at the list size, so row 0 is styled bold even
            // when the visibility step above has hidden it.
            if (mVendorCodeWiseBillWiseClickModels.get(position).getVcd() != null) {
                if (position == 0) {
                    holder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewVcd.setTypeface(null, Typeface.BOLD);
                    holder.textViewVcd.setText(mVendorCodeWiseBillWiseClickModels.get(position).getVcd());
                } else {
                    holder.textViewVcd.setTypeface(null, Typeface.NORMAL);
                    holder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewVcd.setText(mVendorCodeWiseBillWiseClickModels.get(position).getVcd());
                }
            } else {
                holder.textViewVcd.setText("");
            }
            if (mVendorCodeWiseBillWiseClickModels.get(position).getPurchase() != null) {
                if (position == 0) {
                    holder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchase.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchase.setText(mVendorCodeWiseBillWiseClickModels.get(position).getPurchase());
                } else {
                    holder.textViewPurchase.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchase.setText(mVendorCodeWiseBillWiseClickModels.get(position).getPurchase());
                }
            } else {
                holder.textViewPurchase.setText("");
            }
            // The getter's result goes to setText unchanged. No rounding or number formatting
            // happens anywhere in this adapter.
            if (mVendorCodeWiseBillWiseClickModels.get(position).getPurchaseValue() != null) {
                if (position == 0) {
                    holder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseValue.setText(mVendorCodeWiseBillWiseClickModels.get(position).getPurchaseValue());
                } else {
                    holder.textViewPurchaseValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseValue.setText(mVendorCodeWiseBillWiseClickModels.get(position).getPurchaseValue());
                }
            } else {
                holder.textViewPurchaseValue.setText("");
            }
            if (mVendorCodeWiseBillWiseClickModels.get(position).getPurchaseReturn() != null) {
                if (position == 0) {
                    holder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseReturn.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseReturn.setText(mVendorCodeWiseBillWiseClickModels.get(position).getPurchaseReturn());
                } else {
                    holder.textViewPurchaseReturn.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseReturn.setText(mVendorCodeWiseBillWiseClickModels.get(position).getPurchaseReturn());
                }
            } else {
                holder.textViewPurchaseReturn.setText("");
            }
            if (mVendorCodeWiseBillWiseClickModels.get(position).getPurchaseReturnValue() != null) {
                if (position == 0) {
                    holder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseReturnValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseReturnValue.setText(mVendorCodeWiseBillWiseClickModels.get(position).getPurchaseReturnValue());
                } else {
                    holder.textViewPurchaseReturnValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseReturnValue.setText(mVendorCodeWiseBillWiseClickModels.get(position).getPurchaseReturnValue());
                }
            } else {
                holder.textViewPurchaseReturnValue.setText("");
            }
            // Each block re-reads the entry through get(position). Every read in one bind uses the
            // same index, so holding the entry in a local variable would give the same result.
            if (mVendorCodeWiseBillWiseClickModels.get(position).getSalesQty() != null) {
                if (position == 0) {
                    holder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSalesQty.setTypeface(null, Typeface.BOLD);
                    holder.textViewSalesQty.setText(mVendorCodeWiseBillWiseClickModels.get(position).getSalesQty());
                } else {
                    holder.textViewSalesQty.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSalesQty.setText(mVendorCodeWiseBillWiseClickModels.get(position).getSalesQty());
                }
            } else {
                holder.textViewSalesQty.setText("");
            }
            if (mVendorCodeWiseBillWiseClickModels.get(position).getSaleValue() != null) {
                if (position == 0) {
                    holder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleValue.setText(mVendorCodeWiseBillWiseClickModels.get(position).getSaleValue());
                } else {
                    holder.textViewSaleValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleValue.setText(mVendorCodeWiseBillWiseClickModels.get(position).getSaleValue());
                }
            } else {
                holder.textViewSaleValue.setText("");
            }
            if (mVendorCodeWiseBillWiseClickModels.get(position).getPurchaseCorstOfSoldItems() != null) {
                if (position == 0) {
                    holder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseCorstOfSoldItems.setText(mVendorCodeWiseBillWiseClickModels.get(position).getPurchaseCorstOfSoldItems());
                } else {
                    holder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseCorstOfSoldItems.setText(mVendorCodeWiseBillWiseClickModels.get(position).getPurchaseCorstOfSoldItems());
                }
            } else {
                holder.textViewPurchaseCorstOfSoldItems.setText("");
            }
            // The stock columns keep the same null and row-0 rules as the sales and purchase
            // columns above them.
            if (mVendorCodeWiseBillWiseClickModels.get(position).getClosingStock() != null) {
                if (position == 0) {
                    holder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewClosingStock.setTypeface(null, Typeface.BOLD);
                    holder.textViewClosingStock.setText(mVendorCodeWiseBillWiseClickModels.get(position).getClosingStock());
                } else {
                    holder.textViewClosingStock.setTypeface(null, Typeface.NORMAL);
                    holder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewClosingStock.setText(mVendorCodeWiseBillWiseClickModels.get(position).getClosingStock());
                }
            } else {
                holder.textViewClosingStock.setText("");
            }
            if (mVendorCodeWiseBillWiseClickModels.get(position).getClosingStockValue() != null) {
                if (position == 0) {
                    holder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewClosingStockValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewClosingStockValue.setText(mVendorCodeWiseBillWiseClickModels.get(position).getClosingStockValue());
                } else {
                    holder.textViewClosingStockValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewClosingStockValue.setText(mVendorCodeWiseBillWiseClickModels.get(position).getClosingStockValue());
                }
            } else {
                holder.textViewClosingStockValue.setText("");
            }
            // The two ratio columns are filled the same way. Any ratio text comes fully formed
            // from the model, and nothing is computed from the other columns here.
            if (mVendorCodeWiseBillWiseClickModels.get(position).getSaleRatio() != null) {
                if (position == 0) {
                    holder.textViewSaleRatio.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleRatio.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleRatio.setText(mVendorCodeWiseBillWiseClickModels.get(position).getSaleRatio());
                } else {
                    holder.textViewSaleRatio.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleRatio.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleRatio.setText(mVendorCodeWiseBillWiseClickModels.get(position).getSaleRatio());
                }
            } else {
                holder.textViewSaleRatio.setText("");
            }
            if (mVendorCodeWiseBillWiseClickModels.get(position).getPurRatio() != null) {
                if (position == 0) {
                    holder.textViewPurRatio.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurRatio.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurRatio.setText(mVendorCodeWiseBillWiseClickModels.get(position).getPurRatio());
                } else {
                    holder.textViewPurRatio.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurRatio.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurRatio.setText(mVendorCodeWiseBillWiseClickModels.get(position).getPurRatio());
                }
            } else {
                holder.textViewPurRatio.setText("");
            }
            if (mVendorCodeWiseBillWiseClickModels.get(position).getItemName() != null) {
                if (position == 0) {
                    holder.textViewItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewItemName.setTypeface(null, Typeface.BOLD);
                    holder.textViewItemName.setText(mVendorCodeWiseBillWiseClickModels.get(position).getItemName());
                } else {
                    holder.textViewItemName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewItemName.setText(mVendorCodeWiseBillWiseClickModels.get(position).getItemName());
                }
            } else {
                holder.textViewItemName.setText("");
            }
            if (mVendorCodeWiseBillWiseClickModels.get(position).getBrand() != null) {
                if (position == 0) {
                    holder.textViewBrand.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBrand.setTypeface(null, Typeface.BOLD);
                    holder.textViewBrand.setText(mVendorCodeWiseBillWiseClickModels.get(position).getBrand());
                } else {
                    holder.textViewBrand.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBrand.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBrand.setText(mVendorCodeWiseBillWiseClickModels.get(position).getBrand());
                }
            } else {
                holder.textViewBrand.setText("");
            }

            // The last four columns, from article number to major group, repeat the same pattern
            // with no extra logic.
            if (mVendorCodeWiseBillWiseClickModels.get(position).getArticleNo() != null) {
                if (position == 0) {
                    holder.textViewArticleNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewArticleNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewArticleNo.setText(mVendorCodeWiseBillWiseClickModels.get(position).getArticleNo());
                } else {
                    holder.textViewArticleNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewArticleNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewArticleNo.setText(mVendorCodeWiseBillWiseClickModels.get(position).getArticleNo());
                }
            } else {
                holder.textViewArticleNo.setText("");
            }

            if (mVendorCodeWiseBillWiseClickModels.get(position).getItemSize() != null) {
                if (position == 0) {
                    holder.textViewItemSize.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewItemSize.setTypeface(null, Typeface.BOLD);
                    holder.textViewItemSize.setText(mVendorCodeWiseBillWiseClickModels.get(position).getItemSize());
                } else {
                    holder.textViewItemSize.setTypeface(null, Typeface.NORMAL);
                    holder.textViewItemSize.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewItemSize.setText(mVendorCodeWiseBillWiseClickModels.get(position).getItemSize());
                }
            } else {
                holder.textViewItemSize.setText("");
            }

            if (mVendorCodeWiseBillWiseClickModels.get(position).getMajorGroup() != null) {
                if (position == 0) {
                    holder.textViewMajorGroup.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewMajorGroup.setTypeface(null, Typeface.BOLD);
                    holder.textViewMajorGroup.setText(mVendorCodeWiseBillWiseClickModels.get(position).getMajorGroup());
                } else {
                    holder.textViewMajorGroup.setTypeface(null, Typeface.NORMAL);
                    holder.textViewMajorGroup.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewMajorGroup.setText(mVendorCodeWiseBillWiseClickModels.get(position).getMajorGroup());
                }
            } else {
                holder.textViewMajorGroup.setText("");
            }

        } catch (Exception e) {
            // Any exception thrown while binding is printed and swallowed. Examples include an
            // IndexOutOfBoundsException if the list shrank without a notify, or a
            // NullPointerException from a null entry or from a view id the layout lacks. The row
            // then keeps whatever was set before the failure, plus stale values left from its
            // previous position.
            e.printStackTrace();
        }
    }

    /**
     * Returns the list size at call time, and RecyclerView binds only positions below it. An empty
     * list gives 0, so no row is created or bound.
     */
    @Override
    public int getItemCount() {
        return mVendorCodeWiseBillWiseClickModels.size();
    }

    /**
     * Holds direct references to the row's nineteen views so binding never searches the view tree.
     * It is a non-static inner class, so each instance also keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewBarcode;
        TextView textViewVcd;
        TextView textViewPurchase;
        TextView textViewPurchaseValue;
        TextView textViewPurchaseReturn;
        TextView textViewPurchaseReturnValue;
        TextView textViewSalesQty;
        TextView textViewSaleValue;
        TextView textViewPurchaseCorstOfSoldItems;
        TextView textViewClosingStock;
        TextView textViewClosingStockValue;
        TextView textViewSaleRatio;
        TextView textViewPurRatio;
        TextView textViewItemName;
        TextView textViewBrand;
        TextView textViewArticleNo;
        TextView textViewItemSize;
        TextView textViewMajorGroup;
        /**
         * The row's container view. Binding toggles its visibility to hide row 0 and sets its
         * background colour for the striping.
         */
        LinearLayout linearLayoutVendorWiseAdapter;

        /**
         * Looks up each view once by its id in the inflated row. An id the layout lacks leaves
         * that field null, and the first bind that uses it throws inside the try and is only
         * printed.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            //TextView
            textViewBarcode = itemView.findViewById(R.id.textViewBarcode_Id);
            textViewVcd = itemView.findViewById(R.id.textViewVcd_Id);
            textViewPurchase = itemView.findViewById(R.id.textViewPurchase_Id);
            textViewPurchaseValue = itemView.findViewById(R.id.textViewPurchaseValue_Id);
            textViewPurchaseReturn = itemView.findViewById(R.id.textViewPurchaseReturn_Id);
            textViewPurchaseReturnValue = itemView.findViewById(R.id.textViewPurchaseReturnValue_Id);
            textViewSalesQty = itemView.findViewById(R.id.textViewSalesQty_Id);
            textViewSaleValue = itemView.findViewById(R.id.textViewSaleValue_Id);
            textViewPurchaseCorstOfSoldItems = itemView.findViewById(R.id.textViewPurchaseCorstOfSoldItems_Id);
            textViewClosingStock = itemView.findViewById(R.id.textViewClosingStock_Id);
            textViewClosingStockValue = itemView.findViewById(R.id.textViewClosingStockValue_Id);
            textViewSaleRatio = itemView.findViewById(R.id.textViewSaleRatio_Id);
            textViewPurRatio = itemView.findViewById(R.id.textViewPurRatio_Id);
            textViewItemName = itemView.findViewById(R.id.textViewItemName_Id);
            textViewBrand = itemView.findViewById(R.id.textViewBrand_Id);
            textViewArticleNo = itemView.findViewById(R.id.textViewArticleNo_Id);
            textViewItemSize = itemView.findViewById(R.id.textViewItemSize_Id);
            textViewMajorGroup = itemView.findViewById(R.id.textViewMajorGroup_Id);
            //Layout
            linearLayoutVendorWiseAdapter = itemView.findViewById(R.id.linearLayoutVendorWiseAdapter_Id);
        }
    }
}
