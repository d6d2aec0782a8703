/*
 * Shows a list of stock report entries as rows of a RecyclerView and gives the fast scroller
 * bubble text taken from each entry's item name. The constructor stores the list, thirteen column
 * flags and three totals, and every bind reads them to choose which optional cells are hidden and
 * what each cell shows. Entry 0 is drawn in bold dark grey, and its inward, outward and closing
 * cells show the stored totals instead of its own values. Holders are recycled, so the cells set
 * their colour, typeface and text again on each bind.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.annotation.SuppressLint;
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
import com.pelmeno.habronretail.db.models.DetailStockReportModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;

import java.util.List;

/**
 * Within this class the list, the flags and the totals are assigned only in the constructor, so
 * the set of columns and the totals stay the same for the adapter's whole life. Implementing the
 * bubble text interface lets the fast scroller ask this adapter for a label at any position.
 */
public class DetailStockReportAdapter extends RecyclerView.Adapter<DetailStockReportAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    /**
     * Context for every colour lookup during binding, and the activity handed to the exception
     * handler in the constructor; unlike the other fields it is package-private.
     */
    Activity mActivity;
    /**
     * The caller's list reference is stored as it is, with no copy made. Entry 0 acts as the
     * heading and total row and the rest as data rows, and every getter call in onBindViewHolder
     * reads this list again by position.
     */
    private List<DetailStockReportModel> mDetailStockReportModels;
    /**
     * Column flags. Ten of them choose which branch onBindViewHolder takes, and inside that branch
     * each of the thirteen shows or hides its own cell. Nothing else in this class reads them.
     */
    private boolean mCheckBoxQtyInwardIsCheck, mCheckBoxBrandIsCheck, mCheckBoxQtyOutwardIsCheck, mCheckBoxArticleIsCheck
            , mCheckBoxPartyIsCheck, mCheckBoxColorIsCheck, mCheckBoxMrpRateIsCheck,mCheckBoxItemSizeIsCheck, mCheckBoxPurchaseDateIsCheck
            , mCheckBoxMajorGroupIsCheck, mCheckBoxStyleIsCheck, mCheckBoxTypeIsCheck, mCheckBoxSubGroupIsCheck;
    /**
     * Shown only in row 0's inward, outward and closing cells, by string concatenation. Because of
     * float formatting, a total of 12 prints as 12.0 and a total of 12345678 prints as
     * 1.2345678E7.
     */
    private float mClosingTotal, mInWardTotal, mOutWardTotal;

    /**
     * The parameters come in a fixed order that differs from the field declaration order (inward,
     * brand, outward, article, party, ...). All of them are booleans, so swapping two of them at a
     * call site still compiles but changes which columns show.
     */
    public DetailStockReportAdapter(Activity activity, List<DetailStockReportModel> detailStockReportModels
    , boolean checkBoxQtyInwardIsCheck, boolean checkBoxBrandIsCheck
    , boolean checkBoxQtyOutwardIsCheck, boolean checkBoxArticleIsCheck
    , boolean checkBoxPartyIsCheck, boolean checkBoxColorIsCheck
    , boolean checkBoxMrpRateIsCheck, boolean checkBoxItemSizeIsCheck
    , boolean checkBoxPurchaseDateIsCheck, boolean checkBoxMajorGroupIsCheck
    , boolean checkBoxStyleIsCheck, boolean checkBoxTypeIsCheck
    , boolean checkBoxSubGroupIsCheck, float closingTotal, float inWardTotal, float outWardTotal) {

        // Replaces the default uncaught-exception handler for the whole process, not only for this
        // screen. It does so again each time an adapter is constructed, with the handler built
        // from this activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mDetailStockReportModels = detailStockReportModels;
        mActivity = activity;

        mCheckBoxQtyInwardIsCheck = checkBoxQtyInwardIsCheck;
        mCheckBoxBrandIsCheck = checkBoxBrandIsCheck;
        mCheckBoxQtyOutwardIsCheck = checkBoxQtyOutwardIsCheck;
        mCheckBoxArticleIsCheck = checkBoxArticleIsCheck;
        mCheckBoxPartyIsCheck = checkBoxPartyIsCheck;
        mCheckBoxColorIsCheck = checkBoxColorIsCheck;
        mCheckBoxMrpRateIsCheck = checkBoxMrpRateIsCheck;
        mCheckBoxItemSizeIsCheck = checkBoxItemSizeIsCheck;
        mCheckBoxPurchaseDateIsCheck = checkBoxPurchaseDateIsCheck;
        mCheckBoxMajorGroupIsCheck = checkBoxMajorGroupIsCheck;
        mCheckBoxStyleIsCheck = checkBoxStyleIsCheck;
        mCheckBoxTypeIsCheck = checkBoxTypeIsCheck;
        mCheckBoxSubGroupIsCheck = checkBoxSubGroupIsCheck;

        // Stored as given. Nothing here works them out from the list or checks them against it, so
        // row 0 shows exactly the numbers the caller passed.
        mClosingTotal = closingTotal;
        mInWardTotal = inWardTotal;
        mOutWardTotal = outWardTotal;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout's root params resolve against it, and attachToRoot is
        // false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_detail_stock_report, parent, false);
        // Overrides whatever params the layout root declares, so each row fills the parent's width
        // and takes its height from its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * Binds one entry in three stages. First it sets the row's visibility and stripe colour, then
     * the cells chosen by the flags (or the fixed fallback set), then eleven cells that every row
     * fills. Each cell follows the same pattern: a null value gives empty text, position 0 gets
     * the heading style and any other position gets normal black text.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception thrown while binding, such as one from a position outside the list, is
        // caught below. The row then keeps whatever its cells held before the failing step, which
        // can include values from an earlier entry.
        try {
            // Entry 0 is the one styled as the heading and total row. Its whole layout is hidden
            // only when the list has more than one entry. A single-entry list keeps it visible, so
            // the totals still show. Other positions set the layout visible again.
            if (mDetailStockReportModels.size() > 1 && position == 0) {
                holder.linearLayoutDetailStockAdapter.setVisibility(View.GONE);
            } else {
                holder.linearLayoutDetailStockAdapter.setVisibility(View.VISIBLE);
            }

            // Stripes by position parity: odd positions get the light olive colour and even ones
            // white. When position 0 is hidden, position 1 is the first row on screen, so the
            // visible rows go olive, white, olive, and so on.
            if (position % 2 == 1) {
                holder.linearLayoutDetailStockAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDetailStockAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // Only these ten flags select the configurable layout. The style, type and sub-group
            // flags are not part of this test, so when only those three are set the else branch
            // runs and their cells are hidden as well.
            if (mCheckBoxQtyInwardIsCheck || mCheckBoxBrandIsCheck || mCheckBoxQtyOutwardIsCheck || mCheckBoxArticleIsCheck || mCheckBoxPartyIsCheck || mCheckBoxColorIsCheck || mCheckBoxMrpRateIsCheck
                    || mCheckBoxItemSizeIsCheck || mCheckBoxPurchaseDateIsCheck || mCheckBoxMajorGroupIsCheck) {

                // The two barcode cells, the closing cell and the item name have no flag of their
                // own and are filled in both branches.
                if (mDetailStockReportModels.get(position).getBarcodeNumber() != null) {

                    // Row 0 gets dark grey bold text. Other rows reset the typeface and the text
                    // colour, since the holder may have shown row 0.
                    if (position == 0) {
                        holder.textViewBarcodeNumber.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewBarcodeNumber.setTypeface(null, Typeface.BOLD);
                        holder.textViewBarcodeNumber.setText(mDetailStockReportModels.get(position).getBarcodeNumber());
                    } else {
                        holder.textViewBarcodeNumber.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewBarcodeNumber.setTypeface(null, Typeface.NORMAL);
                        holder.textViewBarcodeNumber.setText(mDetailStockReportModels.get(position).getBarcodeNumber());
                    }
                } else {
                    holder.textViewBarcodeNumber.setText("");
                }

                // The second barcode cell shows the entry's own value even in row 0, unlike the
                // inward, outward and closing cells, which switch to totals there.
                if (mDetailStockReportModels.get(position).getBarcodeNo() != null) {
                    if (position == 0) {
                        holder.textViewBarcodeNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewBarcodeNo.setTypeface(null, Typeface.BOLD);
                        holder.textViewBarcodeNo.setText(mDetailStockReportModels.get(position).getBarcodeNo());
                    } else {
                        holder.textViewBarcodeNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewBarcodeNo.setTypeface(null, Typeface.NORMAL);
                        holder.textViewBarcodeNo.setText(mDetailStockReportModels.get(position).getBarcodeNo());
                    }
                } else {
                    holder.textViewBarcodeNo.setText("");
                }

                // When the flag is off the cell is set GONE. Nothing in this class sets this cell
                // VISIBLE, so when the flag is on its visibility comes from the layout.
                if (mCheckBoxQtyInwardIsCheck) {
                    // The total is printed only if entry 0's own inward value is non-null. If that
                    // value is null, the heading cell stays empty even when mInWardTotal is set.
                    if (mDetailStockReportModels.get(position).getInWard() != null) {
                        if (position == 0) {
                            holder.textViewInward.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.textViewInward.setTypeface(null, Typeface.BOLD);
                            // For example, a total of 250 is shown as In = ( 250.0 ).
                            holder.textViewInward.setText("In" + " = " + "( " + mInWardTotal + " )");
                            // Gravity is set in both branches, centred for row 0 and END for the
                            // others. A holder that showed row 0 can later be reused for a data
                            // row and would otherwise keep the centring.
                            holder.textViewInward.setGravity(Gravity.CENTER);
                        } else {
                            holder.textViewInward.setGravity(Gravity.END);
                            holder.textViewInward.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.textViewInward.setTypeface(null, Typeface.NORMAL);
                            holder.textViewInward.setText(mDetailStockReportModels.get(position).getInWard());
                        }
                    } else {
                        holder.textViewInward.setText("");
                    }
                }else {
                    holder.textViewInward.setVisibility(View.GONE);
                }

                // Unlike the inward cell, this cell is set VISIBLE explicitly when row 0 binds
                // with a non-null value. Data rows leave its visibility as it is.
                if (mCheckBoxQtyOutwardIsCheck) {
                    if (mDetailStockReportModels.get(position).getOutWard() != null) {
                        if (position == 0) {
                            holder.textViewOutWard.setVisibility(View.VISIBLE);
                            holder.textViewOutWard.setGravity(Gravity.CENTER);
                            holder.textViewOutWard.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.textViewOutWard.setTypeface(null, Typeface.BOLD);
                            // For example, an outward total of 7.5 gives Out = ( 7.5 ).
                            holder.textViewOutWard.setText("Out" + " = " + "( " + mOutWardTotal + " )");
                        } else {
                            holder.textViewOutWard.setGravity(Gravity.END);
                            holder.textViewOutWard.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.textViewOutWard.setTypeface(null, Typeface.NORMAL);
                            holder.textViewOutWard.setText(mDetailStockReportModels.get(position).getOutWard());
                        }
                    } else {
                        holder.textViewOutWard.setText("");
                    }
                }else {
                    holder.textViewOutWard.setVisibility(View.GONE);
                }

                // Closing has no flag, so in this branch it is always filled. Row 0 shows
                // mClosingTotal in place of the entry's value, so a total of 40 reads Stk = ( 40.0
                // ).
                if (mDetailStockReportModels.get(position).getClosing() != null) {
                    if (position == 0) {
                        holder.textViewClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewClosing.setTypeface(null, Typeface.BOLD);
                        holder.textViewClosing.setGravity(Gravity.CENTER);
                        holder.textViewClosing.setText("Stk" + " = " + "( " + mClosingTotal + " )");
                    } else {
                        holder.textViewClosing.setGravity(Gravity.END);
                        holder.textViewClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewClosing.setTypeface(null, Typeface.NORMAL);
                        holder.textViewClosing.setText(mDetailStockReportModels.get(position).getClosing());
                    }
                } else {
                    holder.textViewClosing.setText("");
                }

                // This cell and the flagged cells after it follow one pattern. With the flag off
                // the cell is hidden. With the flag on, row 0 with a non-null value sets it
                // VISIBLE in bold dark grey, other rows switch to normal black text, and a null
                // value empties the text. Here row 0 shows the entry's own value, not a total.
                if (mCheckBoxPurchaseDateIsCheck) {
                    if (mDetailStockReportModels.get(position).getPurDate() != null) {
                        if (position == 0) {
                            holder.textViewPurDate.setVisibility(View.VISIBLE);
                            holder.textViewPurDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.textViewPurDate.setTypeface(null, Typeface.BOLD);
                            holder.textViewPurDate.setText(mDetailStockReportModels.get(position).getPurDate());
                        } else {
                            holder.textViewPurDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.textViewPurDate.setTypeface(null, Typeface.NORMAL);
                            holder.textViewPurDate.setText(mDetailStockReportModels.get(position).getPurDate());
                        }
                    } else {
                        holder.textViewPurDate.setText("");
                    }
                }else {
                    holder.textViewPurDate.setVisibility(View.GONE);
                }

                // The MRP rate cell is flagged, while the MRP stock value cell filled after this
                // branch has no flag and appears in every row.
                if (mCheckBoxMrpRateIsCheck) {
                    if (mDetailStockReportModels.get(position).getMrpRate() != null) {
                        if (position == 0) {
                            holder.textViewMrpRate.setVisibility(View.VISIBLE);
                            holder.textViewMrpRate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.textViewMrpRate.setTypeface(null, Typeface.BOLD);
                            holder.textViewMrpRate.setText(mDetailStockReportModels.get(position).getMrpRate());
                        } else {
                            holder.textViewMrpRate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.textViewMrpRate.setTypeface(null, Typeface.NORMAL);
                            holder.textViewMrpRate.setText(mDetailStockReportModels.get(position).getMrpRate());
                        }
                    } else {
                        holder.textViewMrpRate.setText("");
                    }
                }else{
                    holder.textViewMrpRate.setVisibility(View.GONE);
                }

                // Item name has no flag. It is also the text getTextToShowInBubble returns for
                // this position, so a null here sends the bubble to its fallback entry.
                if (mDetailStockReportModels.get(position).getItemName() != null) {
                    if (position == 0) {
                        holder.textViewItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewItemName.setTypeface(null, Typeface.BOLD);
                        holder.textViewItemName.setText(mDetailStockReportModels.get(position).getItemName());
                    } else {
                        holder.textViewItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewItemName.setTypeface(null, Typeface.NORMAL);
                        holder.textViewItemName.setText(mDetailStockReportModels.get(position).getItemName());
                    }
                } else {
                    holder.textViewItemName.setText("");
                }

                if (mCheckBoxArticleIsCheck) {
                    if (mDetailStockReportModels.get(position).getArticleNo() != null) {
                        if (position == 0) {
                            holder.textViewArticleNo.setVisibility(View.VISIBLE);
                            holder.textViewArticleNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.textViewArticleNo.setTypeface(null, Typeface.BOLD);
                            holder.textViewArticleNo.setText(mDetailStockReportModels.get(position).getArticleNo());
                        } else {
                            holder.textViewArticleNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.textViewArticleNo.setTypeface(null, Typeface.NORMAL);
                            holder.textViewArticleNo.setText(mDetailStockReportModels.get(position).getArticleNo());
                        }
                    } else {
                        holder.textViewArticleNo.setText("");
                    }
                }else{
                    holder.textViewArticleNo.setVisibility(View.GONE);
                }

                if (mCheckBoxItemSizeIsCheck) {
                    if (mDetailStockReportModels.get(position).getItemSize() != null) {
                        if (position == 0) {
                            holder.textViewItemSize.setVisibility(View.VISIBLE);
                            holder.textViewItemSize.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.textViewItemSize.setTypeface(null, Typeface.BOLD);
                            holder.textViewItemSize.setText(mDetailStockReportModels.get(position).getItemSize());
                        } else {
                            holder.textViewItemSize.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.textViewItemSize.setTypeface(null, Typeface.NORMAL);
                            holder.textViewItemSize.setText(mDetailStockReportModels.get(position).getItemSize());
                        }
                    } else {
                        holder.textViewItemSize.setText("");
                    }
                }else{
                    holder.textViewItemSize.setVisibility(View.GONE);
                }

                if (mCheckBoxColorIsCheck) {
                    if (mDetailStockReportModels.get(position).getColor() != null) {
                        if (position == 0) {
                            holder.textViewColor.setVisibility(View.VISIBLE);
                            holder.textViewColor.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.textViewColor.setTypeface(null, Typeface.BOLD);
                            holder.textViewColor.setText(mDetailStockReportModels.get(position).getColor());
                        } else {
                            holder.textViewColor.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.textViewColor.setTypeface(null, Typeface.NORMAL);
                            holder.textViewColor.setText(mDetailStockReportModels.get(position).getColor());
                        }
                    } else {
                        holder.textViewColor.setText("");
                    }
                }else {
                    holder.textViewColor.setVisibility(View.GONE);
                }

                // The flags do not change after construction and the branch depends only on them,
                // so every row this adapter binds makes the same choice. A cell hidden for one row
                // is hidden for all of them.
                if (mCheckBoxBrandIsCheck) {
                    if (mDetailStockReportModels.get(position).getBrand() != null) {
                        if (position == 0) {
                            holder.textViewBrand.setVisibility(View.VISIBLE);
                            holder.textViewBrand.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.textViewBrand.setTypeface(null, Typeface.BOLD);
                            holder.textViewBrand.setText(mDetailStockReportModels.get(position).getBrand());
                        } else {
                            holder.textViewBrand.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.textViewBrand.setTypeface(null, Typeface.NORMAL);
                            holder.textViewBrand.setText(mDetailStockReportModels.get(position).getBrand());
                        }
                    } else {
                        holder.textViewBrand.setText("");
                    }
                }else {
                    holder.textViewBrand.setVisibility(View.GONE);
                }

                if (mCheckBoxMajorGroupIsCheck) {
                    if (mDetailStockReportModels.get(position).getMajorGroup() != null) {
                        if (position == 0) {
                            holder.textViewMajorGroup.setVisibility(View.VISIBLE);
                            holder.textViewMajorGroup.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.textViewMajorGroup.setTypeface(null, Typeface.BOLD);
                            holder.textViewMajorGroup.setText(mDetailStockReportModels.get(position).getMajorGroup());
                        } else {
                            holder.textViewMajorGroup.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.textViewMajorGroup.setTypeface(null, Typeface.NORMAL);
                            holder.textViewMajorGroup.setText(mDetailStockReportModels.get(position).getMajorGroup());
                        }
                    } else {
                        holder.textViewMajorGroup.setText("");
                    }
                }else {
                    holder.textViewMajorGroup.setVisibility(View.GONE);
                }

                if (mCheckBoxPartyIsCheck) {
                    if (mDetailStockReportModels.get(position).getParty() != null) {
                        if (position == 0) {
                            holder.textViewParty.setVisibility(View.VISIBLE);
                            holder.textViewParty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.textViewParty.setTypeface(null, Typeface.BOLD);
                            holder.textViewParty.setText(mDetailStockReportModels.get(position).getParty());
                        } else {
                            holder.textViewParty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.textViewParty.setTypeface(null, Typeface.NORMAL);
                            holder.textViewParty.setText(mDetailStockReportModels.get(position).getParty());
                        }
                    } else {
                        holder.textViewParty.setText("");
                    }
                }else{
                    holder.textViewParty.setVisibility(View.GONE);
                }

                // Reached only when at least one of the ten flags tested above is also on.
                // Otherwise the fallback branch hides this cell whatever mCheckBoxStyleIsCheck
                // holds.
                if (mCheckBoxStyleIsCheck) {
                    if (mDetailStockReportModels.get(position).getStyle() != null) {
                        if (position == 0) {
                            holder.textViewStyle.setVisibility(View.VISIBLE);
                            holder.textViewStyle.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.textViewStyle.setTypeface(null, Typeface.BOLD);
                            holder.textViewStyle.setText(mDetailStockReportModels.get(position).getStyle());
                        } else {
                            holder.textViewStyle.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.textViewStyle.setTypeface(null, Typeface.NORMAL);
                            holder.textViewStyle.setText(mDetailStockReportModels.get(position).getStyle());
                        }
                    } else {
                        holder.textViewStyle.setText("");
                    }
                }else {
                    holder.textViewStyle.setVisibility(View.GONE);
                }

                // The same holds for the type cell: its flag takes effect only inside this branch.
                if (mCheckBoxTypeIsCheck) {
                    if (mDetailStockReportModels.get(position).getType() != null) {
                        if (position == 0) {
                            holder.textViewType.setVisibility(View.VISIBLE);
                            holder.textViewType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.textViewType.setTypeface(null, Typeface.BOLD);
                            holder.textViewType.setText(mDetailStockReportModels.get(position).getType());
                        } else {
                            holder.textViewType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.textViewType.setTypeface(null, Typeface.NORMAL);
                            holder.textViewType.setText(mDetailStockReportModels.get(position).getType());
                        }
                    } else {
                        holder.textViewType.setText("");
                    }
                }else {
                    holder.textViewType.setVisibility(View.GONE);
                }

                // Sub-group is the last flagged cell, and like style and type it is hidden by the
                // fallback branch when none of the ten tested flags is set.
                if (mCheckBoxSubGroupIsCheck) {
                    if (mDetailStockReportModels.get(position).getSubGroup() != null) {
                        if (position == 0) {
                            holder.textViewSubGroup.setVisibility(View.VISIBLE);
                            holder.textViewSubGroup.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.textViewSubGroup.setTypeface(null, Typeface.BOLD);
                            holder.textViewSubGroup.setText(mDetailStockReportModels.get(position).getSubGroup());
                        } else {
                            holder.textViewSubGroup.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.textViewSubGroup.setTypeface(null, Typeface.NORMAL);
                            holder.textViewSubGroup.setText(mDetailStockReportModels.get(position).getSubGroup());
                        }
                    } else {
                        holder.textViewSubGroup.setText("");
                    }
                }else {
                    holder.textViewSubGroup.setVisibility(View.GONE);
                }

            }else{
                // Fallback when none of the ten tested flags is on. All thirteen optional cells
                // are hidden, and only the two barcodes, closing and item name are filled before
                // the cells every row shares.
                holder.textViewInward.setVisibility(View.GONE);
                holder.textViewOutWard.setVisibility(View.GONE);
                holder.textViewPurDate.setVisibility(View.GONE);
                holder.textViewMrpRate.setVisibility(View.GONE);
                holder.textViewArticleNo.setVisibility(View.GONE);
                holder.textViewItemSize.setVisibility(View.GONE);
                holder.textViewColor.setVisibility(View.GONE);
                holder.textViewBrand.setVisibility(View.GONE);
                holder.textViewMajorGroup.setVisibility(View.GONE);
                holder.textViewParty.setVisibility(View.GONE);
                holder.textViewStyle.setVisibility(View.GONE);
                holder.textViewType.setVisibility(View.GONE);
                holder.textViewSubGroup.setVisibility(View.GONE);

                // The styling here duplicates the first branch cell by cell, so a change to one
                // branch's copy of a cell does not reach the other.
                if (mDetailStockReportModels.get(position).getBarcodeNumber() != null) {

                    if (position == 0) {
                        holder.textViewBarcodeNumber.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewBarcodeNumber.setTypeface(null, Typeface.BOLD);
                        holder.textViewBarcodeNumber.setText(mDetailStockReportModels.get(position).getBarcodeNumber());
                    } else {
                        holder.textViewBarcodeNumber.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewBarcodeNumber.setTypeface(null, Typeface.NORMAL);
                        holder.textViewBarcodeNumber.setText(mDetailStockReportModels.get(position).getBarcodeNumber());
                    }
                } else {
                    holder.textViewBarcodeNumber.setText("");
                }

                if (mDetailStockReportModels.get(position).getBarcodeNo() != null) {
                    if (position == 0) {
                        holder.textViewBarcodeNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewBarcodeNo.setTypeface(null, Typeface.BOLD);
                        holder.textViewBarcodeNo.setText(mDetailStockReportModels.get(position).getBarcodeNo());
                    } else {
                        holder.textViewBarcodeNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewBarcodeNo.setTypeface(null, Typeface.NORMAL);
                        holder.textViewBarcodeNo.setText(mDetailStockReportModels.get(position).getBarcodeNo());
                    }
                } else {
                    holder.textViewBarcodeNo.setText("");
                }

                if (mDetailStockReportModels.get(position).getClosing() != null) {
                    if (position == 0) {
                        holder.textViewClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewClosing.setTypeface(null, Typeface.BOLD);
                        holder.textViewClosing.setGravity(Gravity.CENTER);
                        // With a single-entry list and mClosingTotal of 5, the only row stays
                        // visible and this cell reads Stk = ( 5.0 ).
                        holder.textViewClosing.setText("Stk" + " = " + "( " + mClosingTotal + " )");
                    } else {
                        holder.textViewClosing.setGravity(Gravity.END);
                        holder.textViewClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewClosing.setTypeface(null, Typeface.NORMAL);
                        holder.textViewClosing.setText(mDetailStockReportModels.get(position).getClosing());
                    }
                } else {
                    holder.textViewClosing.setText("");
                }

                if (mDetailStockReportModels.get(position).getItemName() != null) {
                    if (position == 0) {
                        holder.textViewItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewItemName.setTypeface(null, Typeface.BOLD);
                        holder.textViewItemName.setText(mDetailStockReportModels.get(position).getItemName());
                    } else {
                        holder.textViewItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewItemName.setTypeface(null, Typeface.NORMAL);
                        holder.textViewItemName.setText(mDetailStockReportModels.get(position).getItemName());
                    }
                } else {
                    holder.textViewItemName.setText("");
                }
            }
            // From here every row fills the same eleven cells whatever the flags hold. Nothing in
            // this class changes their visibility.
            if (mDetailStockReportModels.get(position).getDper() != null) {
                if (position == 0) {
                    holder.textViewDper.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDper.setTypeface(null, Typeface.BOLD);
                    holder.textViewDper.setText(mDetailStockReportModels.get(position).getDper());
                } else {
                    holder.textViewDper.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDper.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDper.setText(mDetailStockReportModels.get(position).getDper());
                }
            } else {
                holder.textViewDper.setText("");
            }

            if (mDetailStockReportModels.get(position).getPurRate() != null) {
                if (position == 0) {
                    holder.textViewPurRate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurRate.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurRate.setText(mDetailStockReportModels.get(position).getPurRate());
                } else {
                    holder.textViewPurRate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurRate.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurRate.setText(mDetailStockReportModels.get(position).getPurRate());
                }
            } else {
                holder.textViewPurRate.setText("");
            }

            if (mDetailStockReportModels.get(position).getSaleRate() != null) {
                if (position == 0) {
                    holder.textViewSaleRate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleRate.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleRate.setText(mDetailStockReportModels.get(position).getSaleRate());
                } else {
                    holder.textViewSaleRate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleRate.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleRate.setText(mDetailStockReportModels.get(position).getSaleRate());
                }
            } else {
                holder.textViewSaleRate.setText("");
            }

            // Rates and stock values are shown exactly as the getters return them. This adapter
            // does no arithmetic on them, and the only text it builds itself is the three totals
            // in row 0.
            if (mDetailStockReportModels.get(position).getMrpStockValue() != null) {
                if (position == 0) {
                    holder.textViewMrpStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewMrpStockValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewMrpStockValue.setText(mDetailStockReportModels.get(position).getMrpStockValue());
                } else {
                    holder.textViewMrpStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewMrpStockValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewMrpStockValue.setText(mDetailStockReportModels.get(position).getMrpStockValue());
                }
            } else {
                holder.textViewMrpStockValue.setText("");
            }

            if (mDetailStockReportModels.get(position).getPurchaseRateStockValue() != null) {
                if (position == 0) {
                    holder.textViewPurchaseRateStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseRateStockValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseRateStockValue.setText(mDetailStockReportModels.get(position).getPurchaseRateStockValue());
                } else {
                    holder.textViewPurchaseRateStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseRateStockValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseRateStockValue.setText(mDetailStockReportModels.get(position).getPurchaseRateStockValue());
                }
            } else {
                holder.textViewPurchaseRateStockValue.setText("");
            }

            if (mDetailStockReportModels.get(position).getSaleRateStockValue() != null) {
                if (position == 0) {
                    holder.textViewSaleRateStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleRateStockValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleRateStockValue.setText(mDetailStockReportModels.get(position).getSaleRateStockValue());
                } else {
                    holder.textViewSaleRateStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleRateStockValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleRateStockValue.setText(mDetailStockReportModels.get(position).getSaleRateStockValue());
                }
            } else {
                holder.textViewSaleRateStockValue.setText("");
            }

            if (mDetailStockReportModels.get(position).getLandingRate() != null) {
                if (position == 0) {
                    holder.textViewLandingRate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewLandingRate.setTypeface(null, Typeface.BOLD);
                    holder.textViewLandingRate.setText(mDetailStockReportModels.get(position).getLandingRate());
                } else {
                    holder.textViewLandingRate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewLandingRate.setTypeface(null, Typeface.NORMAL);
                    holder.textViewLandingRate.setText(mDetailStockReportModels.get(position).getLandingRate());
                }
            } else {
                holder.textViewLandingRate.setText("");
            }

            if (mDetailStockReportModels.get(position).getLandingCostStockValue() != null) {
                if (position == 0) {
                    holder.textViewLandingCoseStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewLandingCoseStockValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewLandingCoseStockValue.setText(mDetailStockReportModels.get(position).getLandingCostStockValue());
                } else {
                    holder.textViewLandingCoseStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewLandingCoseStockValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewLandingCoseStockValue.setText(mDetailStockReportModels.get(position).getLandingCostStockValue());
                }
            } else {
                holder.textViewLandingCoseStockValue.setText("");
            }

            // The item size code cell is filled even when mCheckBoxItemSizeIsCheck is false,
            // because it sits outside the flagged branch.
            if (mDetailStockReportModels.get(position).getItemSizeCd() != null) {
                if (position == 0) {
                    holder.textViewItemSizeCd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewItemSizeCd.setTypeface(null, Typeface.BOLD);
                    holder.textViewItemSizeCd.setText(mDetailStockReportModels.get(position).getItemSizeCd());
                } else {
                    holder.textViewItemSizeCd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewItemSizeCd.setTypeface(null, Typeface.NORMAL);
                    holder.textViewItemSizeCd.setText(mDetailStockReportModels.get(position).getItemSizeCd());
                }
            } else {
                holder.textViewItemSizeCd.setText("");
            }

            if (mDetailStockReportModels.get(position).getCompanyBarcode() != null) {
                if (position == 0) {
                    holder.textViewCompanyBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCompanyBarcode.setTypeface(null, Typeface.BOLD);
                    holder.textViewCompanyBarcode.setText(mDetailStockReportModels.get(position).getCompanyBarcode());
                } else {
                    holder.textViewCompanyBarcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCompanyBarcode.setTypeface(null, Typeface.NORMAL);
                    holder.textViewCompanyBarcode.setText(mDetailStockReportModels.get(position).getCompanyBarcode());
                }
            } else {
                holder.textViewCompanyBarcode.setText("");
            }

            // Last cell bound. A cell added after it would still run inside the try, so an
            // exception it throws would be swallowed like the others.
            if (mDetailStockReportModels.get(position).getPurchaseManager() != null) {
                if (position == 0) {
                    holder.textViewPurchaseManager.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseManager.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseManager.setText(mDetailStockReportModels.get(position).getPurchaseManager());
                } else {
                    holder.textViewPurchaseManager.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseManager.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseManager.setText(mDetailStockReportModels.get(position).getPurchaseManager());
                }
            } else {
                holder.textViewPurchaseManager.setText("");
            }


        } catch (Exception e) {
            // Only prints the stack trace. Nothing is rethrown, so RecyclerView goes on laying out
            // the other rows.
            e.printStackTrace();
        }
    }

    /**
     * Counts entry 0 too, even when it is hidden, so positions given to onBindViewHolder and to
     * the bubble getter index the list directly.
     */
    @Override
    public int getItemCount() {
        return mDetailStockReportModels.size();
    }

    /**
     * Called by the fast scroller with the adapter position it needs a label for.
     */
    @Override
    public String getTextToShowInBubble(int pos) {
        // When this entry has no item name, the method returns the item name of the second-to-last
        // entry instead. For example, with ten entries a null at position 3 returns entry 8's
        // name, which can itself be null. This fallback needs at least two entries, and this
        // method has no try block.
        if (mDetailStockReportModels.get(pos).getItemName() == null) {
            return mDetailStockReportModels.get(mDetailStockReportModels.size() - 2).getItemName();
        } else {
            return mDetailStockReportModels.get(pos).getItemName();
        }
    }

    /**
     * Holds references to every cell of one row, found once when the holder is created so each
     * bind only sets values. As a non-static inner class, each holder also keeps a reference to
     * its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Twenty-eight cells. Fifteen of them are never hidden by this adapter, and the other
         * thirteen are hidden according to the column flags.
         */
        TextView textViewBarcodeNumber, textViewBarcodeNo, textViewInward, textViewOutWard, textViewClosing, textViewDper, textViewPurDate, textViewMrpRate, textViewPurRate, textViewSaleRate, textViewMrpStockValue
                , textViewPurchaseRateStockValue, textViewSaleRateStockValue, textViewLandingRate, textViewLandingCoseStockValue, textViewItemName, textViewArticleNo,textViewItemSize, textViewItemSizeCd, textViewColor
                , textViewBrand, textViewStyle, textViewType, textViewMajorGroup, textViewSubGroup, textViewParty, textViewCompanyBarcode, textViewPurchaseManager;
        /**
         * Root container of the row. onBindViewHolder hides it for the heading row when the list
         * has more than one entry and sets the stripe colour on it.
         */
        LinearLayout linearLayoutDetailStockAdapter;

        /**
         * Expects the adapter_detail_stock_report layout. If an id is missing from that layout,
         * findViewById returns null for it, and the first bind that touches that field throws
         * inside the try block.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewBarcodeNumber = itemView.findViewById(R.id.textViewBarcodeNumber_Id);
            textViewBarcodeNo = itemView.findViewById(R.id.textViewBarcodeNo_Id);
            textViewInward = itemView.findViewById(R.id.textViewInward_Id);
            textViewOutWard = itemView.findViewById(R.id.textViewOutWard_Id);
            textViewClosing = itemView.findViewById(R.id.textViewClosing_Id);
            textViewDper = itemView.findViewById(R.id.textViewDper_Id);
            textViewPurDate = itemView.findViewById(R.id.textViewPurDate_Id);
            textViewMrpRate = itemView.findViewById(R.id.textViewMrpRate_Id);
            textViewPurRate = itemView.findViewById(R.id.textViewPurRate_Id);
            textViewSaleRate = itemView.findViewById(R.id.textViewSaleRate_Id);
            textViewMrpStockValue = itemView.findViewById(R.id.textViewMrpStockValue_Id);
            textViewPurchaseRateStockValue = itemView.findViewById(R.id.textViewPurchaseRateStockValue_Id);
            textViewSaleRateStockValue = itemView.findViewById(R.id.textViewSaleRateStockValue_Id);
            textViewLandingRate = itemView.findViewById(R.id.textViewLandingRate_Id);
            textViewLandingCoseStockValue = itemView.findViewById(R.id.textViewLandingCostStockValue_Id);
            textViewItemName = itemView.findViewById(R.id.textViewItemName_Id);
            textViewArticleNo = itemView.findViewById(R.id.textViewArticleNo_Id);
            textViewItemSize = itemView.findViewById(R.id.textViewItemSize_Id);
            textViewItemSizeCd = itemView.findViewById(R.id.textViewItemSizeCd_Id);
            textViewColor = itemView.findViewById(R.id.textViewColor_Id);
            textViewBrand = itemView.findViewById(R.id.textViewBrand_Id);
            textViewStyle = itemView.findViewById(R.id.textViewStyle_Id);
            textViewType = itemView.findViewById(R.id.textViewType_Id);
            textViewMajorGroup = itemView.findViewById(R.id.textViewMajorGroup_Id);
            textViewSubGroup = itemView.findViewById(R.id.textViewSubGroup_Id);
            textViewParty = itemView.findViewById(R.id.textViewParty_Id);
            textViewCompanyBarcode = itemView.findViewById(R.id.textViewCompanyBarcode_Id);
            textViewPurchaseManager = itemView.findViewById(R.id.textViewPurchaseManager_Id);
            linearLayoutDetailStockAdapter = itemView.findViewById(R.id.linearLayoutDetailStockAdapter_Id);

        }
    }
}
