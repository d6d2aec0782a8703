/*
 * Shows profit report rows in a RecyclerView, one inflated row layout per model, and supplies the
 * label for a fast-scroll bubble. The constructor keeps the activity and the list.
 * onCreateViewHolder inflates a row, and the ViewHolder looks up its text views once. After that,
 * onBindViewHolder copies each non-null model value into its cell. Position 0 is styled as a
 * heading in bold dark gray, and later positions are plain black body rows on alternating
 * backgrounds. The list is held by reference, so counting, binding and bubble text all read
 * whatever it holds at the time of the call.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.ProfitReportModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;

import java.util.List;

/**
 * Implements BubbleTextGetter so RecyclerViewFastScroller can ask for a position's label through
 * getTextToShowInBubble, using the same list that binding reads.
 */
public class ProfitReportAdapter extends RecyclerView.Adapter<ProfitReportAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * Rows indexed by adapter position. The list is stored as passed, with no copy, so a caller
     * that changes it must notify the adapter before RecyclerView will rebind or recount.
     */
    private List<ProfitReportModel> mProfitReportModels;
    /**
     * Context used to resolve colour resources through ContextCompat on every bind.
     */
    Activity mActivity;

    /**
     * Takes the list by reference. The activity serves both for colour lookups and as the argument
     * to the exception handler.
     */
    public ProfitReportAdapter(Activity activity, List<ProfitReportModel> profitReportModels) {
        // Replaces the process-wide default handler for uncaught exceptions, which covers every
        // thread without a handler of its own. It runs each time an adapter is built, and any
        // handler set before is dropped.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mProfitReportModels = profitReportModels;
        mActivity = activity;
    }


    /**
     * Keeps references to the cells of one row so binding does not repeat findViewById. One holder
     * is reused for many positions as the list scrolls, which is why binding must reset styling on
     * every call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each field maps to one column of the row layout. If an id were absent from the layout,
         * the field would be null and the first bind touching it would throw inside
         * onBindViewHolder's catch.
         */
        TextView textViewDocType,
                textViewDocSr,
                textViewBillNo,
                textViewBillDate,
                textViewItemName,
                textViewBrand,
                textViewArticleNo,
                textViewItemSize,
                textViewCompanyBarcode,
                textViewColor,
                textViewMgrp,
                textViewItemType,
                textViewStyleName,
                textViewBarcode,
                textViewSaleQty,
                textViewMrp,
                textViewDiscount,
                textViewSalesAmt,
                textViewLandingCost,
                textViewInterest,
                textViewExtraCommission,
                textViewSlmn,
                textViewSoldAfterDays,
                textViewProfit,
                textViewPurchaser;


        /**
         * Row container. Its visibility hides the heading row and its background carries the
         * alternating stripe.
         */
        LinearLayout linearLayoutDetailStockAdapter;

        /**
         * Gravity the brand cell had in the inflated layout. It is read before any bind can change
         * it, so body rows can undo the centring applied at position 0.
         */
        int textViewBrandGravity;

        public ViewHolder(View view) {
            super(view);

            // These lookups run once per holder, not once per bind, against the
            // adapter_profit_report layout inflated in onCreateViewHolder.
            textViewDocType = (TextView) view.findViewById(R.id.textViewDocType_Id);
            textViewDocSr = (TextView) view.findViewById(R.id.textViewDocSr_Id);
            textViewBillNo = (TextView) view.findViewById(R.id.textViewBillNo_Id);
            textViewBillDate = (TextView) view.findViewById(R.id.textViewBillDate_Id);
            textViewItemName = (TextView) view.findViewById(R.id.textViewItemName_Id);
            textViewBrand = (TextView) view.findViewById(R.id.textViewBrand_Id);
            // This must run right after the brand view is found and before any binding. Read
            // later, it could capture the Gravity.CENTER left behind by a heading bind.
            textViewBrandGravity = textViewBrand.getGravity();
            textViewArticleNo = (TextView) view.findViewById(R.id.textViewArticleNo_Id);
            textViewItemSize = (TextView) view.findViewById(R.id.textViewItemSize_Id);


            textViewCompanyBarcode = (TextView) view.findViewById(R.id.textViewCompanyBarcode_Id);
            textViewColor = (TextView) view.findViewById(R.id.textViewColor_Id);
            textViewMgrp = (TextView) view.findViewById(R.id.textViewMgrp_Id);
            textViewItemType = (TextView) view.findViewById(R.id.textViewItemType_Id);
            textViewStyleName = (TextView) view.findViewById(R.id.textViewStyleName_Id);
            textViewBarcode = (TextView) view.findViewById(R.id.textViewBarcode_Id);
            textViewSaleQty = (TextView) view.findViewById(R.id.textViewSaleQty_Id);
            textViewMrp = (TextView) view.findViewById(R.id.textViewMrp_Id);
            textViewDiscount = (TextView) view.findViewById(R.id.textViewDiscount_Id);
            textViewSalesAmt = (TextView) view.findViewById(R.id.textViewSalesAmt_Id);

            textViewLandingCost = (TextView) view.findViewById(R.id.textViewLandingCost_Id);
            textViewInterest = (TextView) view.findViewById(R.id.textViewInterest_Id);
            textViewExtraCommission = (TextView) view.findViewById(R.id.textViewExtraCommission_Id);
            textViewSlmn = (TextView) view.findViewById(R.id.textViewSlmn_Id);
            textViewSoldAfterDays = (TextView) view.findViewById(R.id.textViewSoldAfterdays_Id);
            textViewProfit = (TextView) view.findViewById(R.id.textViewProfit_Id);

            textViewPurchaser = (TextView) view.findViewById(R.id.textViewPurchaser_Id);


            // Cast to LinearLayout, so the layout must declare this id with that type or building
            // the holder throws ClassCastException.
            linearLayoutDetailStockAdapter = (LinearLayout) view.findViewById(R.id.linearLayoutDetailStockAdapter_Id);


        }

    }

    /**
     * viewType is ignored. Every position, the heading included, uses the same layout, and only
     * binding tells row 0 apart.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the view layout params suited to the parent
        // without adding it, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_profit_report, parent, false);
        // Overrides the params inflation produced, so each row spans the list width and is as tall
        // as its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * Binds one position by restyling and refilling every cell, since a recycled holder still
     * carries the state of its last position. Every cell follows the same pattern. A null value
     * clears the text only. Position 0 gets dark gray bold text, and any other position gets black
     * normal text.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Any exception from here on, such as an index outside the list or a null cell, ends the
        // bind early. Cells after the failing one keep whatever their previous binding set.
        try {
            // Row 0 is hidden whenever the list has two or more entries and shown only when it is
            // the sole row. For example, size 3 at position 0 gives GONE, and size 1 at position 0
            // gives VISIBLE.
            if (mProfitReportModels.size() > 1 && position == 0) {
                holder.linearLayoutDetailStockAdapter.setVisibility(View.GONE);
            } else {
                // This must be set explicitly, because a holder last bound to the hidden row 0
                // would otherwise stay GONE at its new position.
                holder.linearLayoutDetailStockAdapter.setVisibility(View.VISIBLE);
            }

            // Stripes by index parity. Position 3 gives 3 % 2 = 1 and the olive tint, position 4
            // gives 0 and white, and row 0 is even, so it is white.
            if (position % 2 == 1) {
                holder.linearLayoutDetailStockAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDetailStockAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // The same null check and heading/body split repeat for each cell below. A change to
            // the heading look has to be made in every block for the cells to stay consistent.
            if (mProfitReportModels.get(position).getDocType() != null) {
                if (position == 0) {
                    // Colour and typeface are set on both branches, so a holder moving between
                    // position 0 and a body row does not keep the other row's style.
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocType.setTypeface(null, Typeface.BOLD);

                    holder.textViewDocType.setText(mProfitReportModels.get(position).getDocType());
                } else {
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocType.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocType.setText(mProfitReportModels.get(position).getDocType());
                }
            } else {
                // Null clears only the text. Colour and typeface stay as the holder's last bind
                // left them, which does not show while the text is empty.
                holder.textViewDocType.setText("");
            }


            // This serial is also what getTextToShowInBubble reads for the scroll label, so its
            // first characters identify the row while fast scrolling.
            if (mProfitReportModels.get(position).getDocSr() != null) {
                if (position == 0) {

                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocSr.setTypeface(null, Typeface.BOLD);

                    holder.textViewDocSr.setText(mProfitReportModels.get(position).getDocSr());
                } else {
                    // Body rows right-align the serial. The heading branch sets no gravity, so at
                    // position 0 the serial cell keeps whatever gravity it last had.
                    holder.textViewDocSr.setGravity(Gravity.END);
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocSr.setTypeface(null, Typeface.NORMAL);

                    holder.textViewDocSr.setText(mProfitReportModels.get(position).getDocSr());
                }
            } else {
                holder.textViewDocSr.setText("");
            }


            if (mProfitReportModels.get(position).getBillNo() != null) {
                if (position == 0) {
                    holder.textViewBillNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBillNo.setTypeface(null, Typeface.BOLD);

                    holder.textViewBillNo.setText(mProfitReportModels.get(position).getBillNo());
                } else {
                    holder.textViewBillNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBillNo.setTypeface(null, Typeface.NORMAL);

                    holder.textViewBillNo.setText(mProfitReportModels.get(position).getBillNo());
                }
            } else {
                holder.textViewBillNo.setText("");
            }


            if (mProfitReportModels.get(position).getBillDate() != null) {
                if (position == 0) {
                    holder.textViewBillDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBillDate.setTypeface(null, Typeface.BOLD);

                    holder.textViewBillDate.setText(mProfitReportModels.get(position).getBillDate());
                } else {
                    holder.textViewBillDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBillDate.setTypeface(null, Typeface.NORMAL);

                    holder.textViewBillDate.setText(mProfitReportModels.get(position).getBillDate());
                }
            } else {
                holder.textViewBillDate.setText("");
            }


            if (mProfitReportModels.get(position).getItemName() != null) {
                if (position == 0) {
                    holder.textViewItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewItemName.setTypeface(null, Typeface.BOLD);

                    holder.textViewItemName.setText(mProfitReportModels.get(position).getItemName());
                } else {
                    holder.textViewItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewItemName.setTypeface(null, Typeface.NORMAL);

                    holder.textViewItemName.setText(mProfitReportModels.get(position).getItemName());
                }
            } else {
                holder.textViewItemName.setText("");
            }

            // Brand is the only cell whose gravity is set on both branches, so its alignment is
            // fully determined whenever its value is non-null.
            if (mProfitReportModels.get(position).getBrand() != null) {
                if (position == 0) {
                    // Only row 0 centres the brand text. Other rows restore the layout gravity.
                    holder.textViewBrand.setGravity(Gravity.CENTER);
                    holder.textViewBrand.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBrand.setTypeface(null, Typeface.BOLD);

                    holder.textViewBrand.setText(mProfitReportModels.get(position).getBrand());
                } else {
                    // The gravity captured in the holder's constructor is used here, not a fixed
                    // constant, so the layout's own alignment comes back after a heading bind.
                    holder.textViewBrand.setGravity(holder.textViewBrandGravity);
                    holder.textViewBrand.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBrand.setTypeface(null, Typeface.NORMAL);

                    holder.textViewBrand.setText(mProfitReportModels.get(position).getBrand());
                }
            } else {
                // Unlike the non-null branches, this leaves gravity untouched, so a cell last
                // centred for the heading stays centred while it is empty.
                holder.textViewBrand.setText("");
            }

            if (mProfitReportModels.get(position).getArticleNo() != null) {
                if (position == 0) {
                    holder.textViewArticleNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewArticleNo.setTypeface(null, Typeface.BOLD);

                    holder.textViewArticleNo.setText(mProfitReportModels.get(position).getArticleNo());
                } else {
                    holder.textViewArticleNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewArticleNo.setTypeface(null, Typeface.NORMAL);

                    holder.textViewArticleNo.setText(mProfitReportModels.get(position).getArticleNo());
                }
            } else {
                holder.textViewArticleNo.setText("");
            }


            if (mProfitReportModels.get(position).getStyleName() != null) {
                if (position == 0) {
                    holder.textViewStyleName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewStyleName.setTypeface(null, Typeface.BOLD);
                    holder.textViewStyleName.setText(mProfitReportModels.get(position).getStyleName());
                } else {
                    holder.textViewStyleName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewStyleName.setTypeface(null, Typeface.NORMAL);

                    holder.textViewStyleName.setText(mProfitReportModels.get(position).getStyleName());
                }
            } else {
                holder.textViewStyleName.setText("");
            }


            if (mProfitReportModels.get(position).getCompanyBarcode() != null) {
                if (position == 0) {
                    // From here on, several cells are forced VISIBLE on the heading row, while
                    // body rows leave their visibility as it is.
                    holder.textViewCompanyBarcode.setVisibility(View.VISIBLE);

                    holder.textViewCompanyBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCompanyBarcode.setTypeface(null, Typeface.BOLD);

                    holder.textViewCompanyBarcode.setText(mProfitReportModels.get(position).getCompanyBarcode());
                } else {
                    holder.textViewCompanyBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCompanyBarcode.setTypeface(null, Typeface.NORMAL);

                    holder.textViewCompanyBarcode.setText(mProfitReportModels.get(position).getCompanyBarcode());
                }
            } else {
                holder.textViewCompanyBarcode.setText("");
            }


            if (mProfitReportModels.get(position).getColor() != null) {
                if (position == 0) {
                    holder.textViewColor.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewColor.setTypeface(null, Typeface.BOLD);

                    holder.textViewColor.setText(mProfitReportModels.get(position).getColor());
                } else {
                    holder.textViewColor.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewColor.setTypeface(null, Typeface.NORMAL);

                    holder.textViewColor.setText(mProfitReportModels.get(position).getColor());
                }
            } else {
                holder.textViewColor.setText("");
            }


            if (mProfitReportModels.get(position).getMgrp() != null) {
                if (position == 0) {
                    holder.textViewMgrp.setVisibility(View.VISIBLE);
                    holder.textViewMgrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewMgrp.setTypeface(null, Typeface.BOLD);

                    holder.textViewMgrp.setText(mProfitReportModels.get(position).getMgrp());
                } else {
                    holder.textViewMgrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewMgrp.setTypeface(null, Typeface.NORMAL);

                    holder.textViewMgrp.setText(mProfitReportModels.get(position).getMgrp());
                }
            } else {
                holder.textViewMgrp.setText("");
            }


            if (mProfitReportModels.get(position).getItemType() != null) {
                if (position == 0) {
                    holder.textViewItemType.setVisibility(View.VISIBLE);

                    holder.textViewItemType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewItemType.setTypeface(null, Typeface.BOLD);

                    holder.textViewItemType.setText(mProfitReportModels.get(position).getItemType());
                } else {
                    holder.textViewItemType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewItemType.setTypeface(null, Typeface.NORMAL);

                    holder.textViewItemType.setText(mProfitReportModels.get(position).getItemType());
                }
            } else {
                holder.textViewItemType.setText("");
            }

            // Blocks do not follow the order of the holder fields, and each cell is independent.
            // Because of the single catch, however, the order decides which cells stay stale when
            // an earlier block throws.
            if (mProfitReportModels.get(position).getItemSize() != null) {
                if (position == 0) {
                    holder.textViewItemSize.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewItemSize.setTypeface(null, Typeface.BOLD);

                    holder.textViewItemSize.setText(mProfitReportModels.get(position).getItemSize());
                } else {
                    holder.textViewItemSize.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewItemSize.setTypeface(null, Typeface.NORMAL);

                    holder.textViewItemSize.setText(mProfitReportModels.get(position).getItemSize());
                }
            } else {
                holder.textViewItemSize.setText("");
            }

            if (mProfitReportModels.get(position).getBarcode() != null) {
                if (position == 0) {
                    holder.textViewBarcode.setVisibility(View.VISIBLE);

                    holder.textViewBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBarcode.setTypeface(null, Typeface.BOLD);

                    holder.textViewBarcode.setText(mProfitReportModels.get(position).getBarcode());
                } else {
                    holder.textViewBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBarcode.setTypeface(null, Typeface.NORMAL);

                    holder.textViewBarcode.setText(mProfitReportModels.get(position).getBarcode());
                }
            } else {
                holder.textViewBarcode.setText("");
            }

            // Quantity, prices, costs and profit are shown exactly as the model returns them. The
            // adapter does no formatting or arithmetic on any of them.
            if (mProfitReportModels.get(position).getSaleQty() != null) {
                if (position == 0) {
                    holder.textViewSaleQty.setVisibility(View.VISIBLE);
                    holder.textViewSaleQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleQty.setTypeface(null, Typeface.BOLD);

                    holder.textViewSaleQty.setText(mProfitReportModels.get(position).getSaleQty());
                } else {
                    holder.textViewSaleQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleQty.setTypeface(null, Typeface.NORMAL);

                    holder.textViewSaleQty.setText(mProfitReportModels.get(position).getSaleQty());
                }
            } else {
                holder.textViewSaleQty.setText("");
            }


            if (mProfitReportModels.get(position).getMrp() != null) {
                if (position == 0) {
                    holder.textViewMrp.setVisibility(View.VISIBLE);

                    holder.textViewMrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewMrp.setTypeface(null, Typeface.BOLD);

                    holder.textViewMrp.setText(mProfitReportModels.get(position).getMrp());
                } else {
                    holder.textViewMrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewMrp.setTypeface(null, Typeface.NORMAL);

                    holder.textViewMrp.setText(mProfitReportModels.get(position).getMrp());
                }
            } else {
                holder.textViewMrp.setText("");
            }

            if (mProfitReportModels.get(position).getDiscount() != null) {
                if (position == 0) {
                    holder.textViewDiscount.setVisibility(View.VISIBLE);

                    holder.textViewDiscount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDiscount.setTypeface(null, Typeface.BOLD);

                    holder.textViewDiscount.setText(mProfitReportModels.get(position).getDiscount());
                } else {
                    holder.textViewDiscount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDiscount.setTypeface(null, Typeface.NORMAL);

                    holder.textViewDiscount.setText(mProfitReportModels.get(position).getDiscount());
                }
            } else {
                holder.textViewDiscount.setText("");
            }


            if (mProfitReportModels.get(position).getSalesAmt() != null) {
                if (position == 0) {
                    holder.textViewSalesAmt.setVisibility(View.VISIBLE);

                    holder.textViewSalesAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSalesAmt.setTypeface(null, Typeface.BOLD);

                    holder.textViewSalesAmt.setText(mProfitReportModels.get(position).getSalesAmt());
                } else {
                    holder.textViewSalesAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSalesAmt.setTypeface(null, Typeface.NORMAL);

                    holder.textViewSalesAmt.setText(mProfitReportModels.get(position).getSalesAmt());
                }
            } else {
                holder.textViewSalesAmt.setText("");
            }

            if (mProfitReportModels.get(position).getLandingCost() != null) {
                if (position == 0) {
                    holder.textViewLandingCost.setVisibility(View.VISIBLE);

                    holder.textViewLandingCost.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewLandingCost.setTypeface(null, Typeface.BOLD);

                    holder.textViewLandingCost.setText(mProfitReportModels.get(position).getLandingCost());
                } else {
                    holder.textViewLandingCost.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewLandingCost.setTypeface(null, Typeface.NORMAL);

                    holder.textViewLandingCost.setText(mProfitReportModels.get(position).getLandingCost());
                }
            } else {
                holder.textViewLandingCost.setText("");
            }


            if (mProfitReportModels.get(position).getInterest() != null) {
                if (position == 0) {
                    holder.textViewInterest.setVisibility(View.VISIBLE);

                    holder.textViewInterest.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewInterest.setTypeface(null, Typeface.BOLD);

                    holder.textViewInterest.setText(mProfitReportModels.get(position).getInterest());
                } else {
                    holder.textViewInterest.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewInterest.setTypeface(null, Typeface.NORMAL);

                    holder.textViewInterest.setText(mProfitReportModels.get(position).getInterest());
                }
            } else {
                holder.textViewInterest.setText("");
            }

            if (mProfitReportModels.get(position).getExtraCommission() != null) {
                if (position == 0) {
                    holder.textViewExtraCommission.setVisibility(View.VISIBLE);

                    holder.textViewExtraCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewExtraCommission.setTypeface(null, Typeface.BOLD);

                    holder.textViewExtraCommission.setText(mProfitReportModels.get(position).getExtraCommission());
                } else {
                    holder.textViewExtraCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewExtraCommission.setTypeface(null, Typeface.NORMAL);

                    holder.textViewExtraCommission.setText(mProfitReportModels.get(position).getExtraCommission());
                }
            } else {
                holder.textViewExtraCommission.setText("");
            }

            if (mProfitReportModels.get(position).getSlmn() != null) {
                if (position == 0) {
                    holder.textViewSlmn.setVisibility(View.VISIBLE);

                    holder.textViewSlmn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmn.setTypeface(null, Typeface.BOLD);

                    holder.textViewSlmn.setText(mProfitReportModels.get(position).getSlmn());
                } else {
                    holder.textViewSlmn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmn.setTypeface(null, Typeface.NORMAL);

                    holder.textViewSlmn.setText(mProfitReportModels.get(position).getSlmn());
                }
            } else {
                holder.textViewSlmn.setText("");
            }

            if (mProfitReportModels.get(position).getSoldAfterDays() != null) {
                if (position == 0) {
                    holder.textViewSoldAfterDays.setVisibility(View.VISIBLE);

                    holder.textViewSoldAfterDays.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSoldAfterDays.setTypeface(null, Typeface.BOLD);

                    holder.textViewSoldAfterDays.setText(mProfitReportModels.get(position).getSoldAfterDays());
                } else {
                    holder.textViewSoldAfterDays.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSoldAfterDays.setTypeface(null, Typeface.NORMAL);

                    holder.textViewSoldAfterDays.setText(mProfitReportModels.get(position).getSoldAfterDays());
                }
            } else {
                holder.textViewSoldAfterDays.setText("");
            }


            // Profit is displayed, not computed. The sales, cost, interest and commission cells
            // above are never combined in this class.
            if (mProfitReportModels.get(position).getProfit() != null) {
                if (position == 0) {
                    holder.textViewProfit.setVisibility(View.VISIBLE);

                    holder.textViewProfit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewProfit.setTypeface(null, Typeface.BOLD);

                    holder.textViewProfit.setText(mProfitReportModels.get(position).getProfit());
                } else {
                    holder.textViewProfit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewProfit.setTypeface(null, Typeface.NORMAL);

                    holder.textViewProfit.setText(mProfitReportModels.get(position).getProfit());
                }
            } else {
                holder.textViewProfit.setText("");
            }


            // This is the last cell bound, so an exception in any earlier block leaves it showing
            // its previous position's value.
            if (mProfitReportModels.get(position).getPurchaser() != null) {
                if (position == 0) {
                    holder.textViewPurchaser.setVisibility(View.VISIBLE);

                    holder.textViewPurchaser.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaser.setTypeface(null, Typeface.BOLD);

                    holder.textViewPurchaser.setText(mProfitReportModels.get(position).getPurchaser());
                } else {
                    holder.textViewPurchaser.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaser.setTypeface(null, Typeface.NORMAL);

                    holder.textViewPurchaser.setText(mProfitReportModels.get(position).getPurchaser());
                }
            } else {
                holder.textViewPurchaser.setText("");
            }


        } catch (Exception e) {
            // Only the trace is printed. The row stays partly bound, and nothing is rethrown or
            // reported to the user.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Row 0 is counted even when it is hidden, so it still takes an adapter position and body
        // data starts at position 1.
        return mProfitReportModels.size();
    }

    /**
     * Gives the fast scroller at most the first five characters of the serial at pos, or of a
     * fixed fallback entry when that serial is null. pos is not range-checked, and unlike
     * onBindViewHolder nothing here catches the exception get throws for an index outside the
     * list.
     */
    @Override
    public String getTextToShowInBubble(int pos) {
        if (mProfitReportModels.get(pos).getDocSr() == null) {
            // The fallback is the fifth entry from the end, whatever pos was. Size 10 gives index
            // 5, and size 3 gives -2 and so an empty label.
            int fallback = mProfitReportModels.size() - 5;
            // The sign check comes first, and short-circuiting keeps get from ever seeing a
            // negative index when the list has fewer than five rows.
            if (fallback < 0 || mProfitReportModels.get(fallback).getDocSr() == null) {
                return "";
            }
            String fallbackSr = mProfitReportModels.get(fallback).getDocSr();
            // Math.min keeps substring within bounds for short serials, so "A12" yields "A12" and
            // "INV00987" yields "INV00".
            return fallbackSr.substring(0, Math.min(5, fallbackSr.length()));
        }
        // getDocSr() is non-null here. A value shorter than five characters is shown whole.
        String docSr = mProfitReportModels.get(pos).getDocSr();
        return docSr.substring(0, Math.min(5, docSr.length()));

    }
}
