/*
 * Binds ExportToOtherBranchModel entries into rows of adapter_exportstock_tootherbranch_report and
 * supplies labels for a fast scroller's bubble. The constructor stores the activity and list and
 * installs a process-wide uncaught-exception handler. On each bind, onBindViewHolder first decides
 * whether the row container is visible, treating entry 0 as a header that is hidden when more than
 * one entry exists. It then sets the row's olive or white stripe and fills eight text fields,
 * using dark gray bold text at position 0, black normal text elsewhere, and a blank for null
 * values. getTextToShowInBubble builds each label from DocSr, cut to at most five characters, and
 * falls back to another entry when this row's DocSr is null.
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
import com.pelmeno.habronretail.db.models.ExportToOtherBranchModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;

import java.io.File;
import java.util.List;

/**
 * Implementing BubbleTextGetter lets the fast scroller ask for a label by adapter position while
 * it is dragged.
 */
public class ExportStockToOtherBranchReportAdapter extends RecyclerView.Adapter<ExportStockToOtherBranchReportAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    static String TAG = ExportStockToOtherBranchReportAdapter.class.getSimpleName();
    /**
     * Held by reference, so binding and bubble labels both read the caller's current list.
     */
    private List<ExportToOtherBranchModel> mExportToOtherBranchModels;
    /**
     * Used as the context when resolving colors through ContextCompat.
     */
    Activity mActivity;
    File fileExcel;

    public ExportStockToOtherBranchReportAdapter(Activity activity, List<ExportToOtherBranchModel> exportToOtherBranchModels) {
        // Sets the default uncaught-exception handler for every thread in the process, and
        // replaces any earlier one.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mExportToOtherBranchModels = exportToOtherBranchModels;
        mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached; the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exportstock_tootherbranch_report, parent, false);
        // Forces each row to full list width and content height, whatever the layout's root
        // declares.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {

            // Visibility is reset on every bind because a holder hidden while at position 0 can be
            // recycled for another position, and without this reset it would stay GONE.
            holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            // Position 0 is hidden only when the list has more than one entry. A one-entry list
            // keeps its only row visible, while for three entries the row at position 0 is GONE
            // and positions 1 and 2 show.
            if (mExportToOtherBranchModels.size() > 1) {
                if (position == 0) {
                    holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
                }
            }

            // Odd positions are light olive and even positions white, set on every bind so
            // recycled rows match their new position.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }
            // Each of the eight fields below follows the same pattern, checking for null first and
            // then choosing the style by position.
            if (mExportToOtherBranchModels.get(position).getDocType() != null) {
                // Position 0 gets dark gray bold text. Other rows set black normal text
                // explicitly, so a holder reused from position 0 doesn't keep the header style.
                if (position == 0) {
                    holder.DocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DocType.setTypeface(null, Typeface.BOLD);
                    holder.DocType.setText(mExportToOtherBranchModels.get(position).getDocType());
                } else {
                    holder.DocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DocType.setTypeface(null, Typeface.NORMAL);
                    holder.DocType.setText(mExportToOtherBranchModels.get(position).getDocType());
                }
            } else {
                // Null only clears the text; the color and typeface stay as this holder last had
                // them.
                holder.DocType.setText("");
            }
            // DocSr is shown with the same styling, and it is also the source of the fast-scroll
            // bubble label.
            if (mExportToOtherBranchModels.get(position).getDocSr() != null) {
                if (position == 0) {
                    holder.DocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DocSr.setTypeface(null, Typeface.BOLD);
                    holder.DocSr.setText(mExportToOtherBranchModels.get(position).getDocSr());
                } else {
                    holder.DocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DocSr.setTypeface(null, Typeface.NORMAL);
                    holder.DocSr.setText(mExportToOtherBranchModels.get(position).getDocSr());
                }
            } else {
                holder.DocSr.setText("");
            }
            // The document number is styled by position the same way as the fields above.
            if (mExportToOtherBranchModels.get(position).getDocNo() != null) {
                if (position == 0) {
                    holder.DocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DocNo.setTypeface(null, Typeface.BOLD);
                    holder.DocNo.setText(mExportToOtherBranchModels.get(position).getDocNo());
                } else {
                    holder.DocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DocNo.setTypeface(null, Typeface.NORMAL);
                    holder.DocNo.setText(mExportToOtherBranchModels.get(position).getDocNo());
                }
            } else {
                holder.DocNo.setText("");
            }
            // The export date is shown exactly as the model's string holds it.
            if (mExportToOtherBranchModels.get(position).getExportDate() != null) {
                if (position == 0) {
                    holder.ExportDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.ExportDate.setTypeface(null, Typeface.BOLD);
                    holder.ExportDate.setText(mExportToOtherBranchModels.get(position).getExportDate());
                } else {
                    holder.ExportDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.ExportDate.setTypeface(null, Typeface.NORMAL);
                    holder.ExportDate.setText(mExportToOtherBranchModels.get(position).getExportDate());
                }
            } else {
                holder.ExportDate.setText("");
            }
            // The destination value follows the same header-or-body styling.
            if (mExportToOtherBranchModels.get(position).getExportTo() != null) {
                if (position == 0) {
                    holder.ExportTo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.ExportTo.setTypeface(null, Typeface.BOLD);
                    holder.ExportTo.setText(mExportToOtherBranchModels.get(position).getExportTo());
                } else {
                    holder.ExportTo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.ExportTo.setTypeface(null, Typeface.NORMAL);
                    holder.ExportTo.setText(mExportToOtherBranchModels.get(position).getExportTo());
                }
            } else {
                holder.ExportTo.setText("");
            }
            // The Mobile view shows the model's mobile number value.
            if (mExportToOtherBranchModels.get(position).getMobileNo() != null) {
                if (position == 0) {
                    holder.Mobile.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Mobile.setTypeface(null, Typeface.BOLD);
                    holder.Mobile.setText(mExportToOtherBranchModels.get(position).getMobileNo());
                } else {
                    holder.Mobile.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Mobile.setTypeface(null, Typeface.NORMAL);
                    holder.Mobile.setText(mExportToOtherBranchModels.get(position).getMobileNo());
                }
            } else {
                holder.Mobile.setText("");
            }
            // The quantity is set as text straight from the model, with the same position-0
            // styling.
            if (mExportToOtherBranchModels.get(position).getQty() != null) {
                if (position == 0) {
                    holder.Qty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Qty.setTypeface(null, Typeface.BOLD);
                    holder.Qty.setText(mExportToOtherBranchModels.get(position).getQty());
                } else {
                    holder.Qty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Qty.setTypeface(null, Typeface.NORMAL);
                    holder.Qty.setText(mExportToOtherBranchModels.get(position).getQty());
                }
            } else {
                holder.Qty.setText("");
            }
            // The amount is filled from getAmount into the view cached as Amt.
            if (mExportToOtherBranchModels.get(position).getAmount() != null) {
                if (position == 0) {
                    holder.Amt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Amt.setTypeface(null, Typeface.BOLD);
                    holder.Amt.setText(mExportToOtherBranchModels.get(position).getAmount());
                } else {
                    holder.Amt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Amt.setTypeface(null, Typeface.NORMAL);
                    holder.Amt.setText(mExportToOtherBranchModels.get(position).getAmount());
                }
            } else {
                holder.Amt.setText("");
            }

        } catch (Exception e) {
            // Exceptions during binding are printed and swallowed, so fields set before the
            // failure keep their new values.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, and it includes entry 0 even while that row's container
        // is hidden.
        return mExportToOtherBranchModels.size();
    }

    /**
     * Caches the row's views once per inflated row. This holder registers no long-click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView DocType, DocSr, DocNo, ExportDate, ExportTo, Mobile, Qty, Amt;
        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            DocType = (TextView) itemView.findViewById(R.id.textViewDocType_Id);
            DocSr = (TextView) itemView.findViewById(R.id.textViewDocSr_Id);
            DocNo = (TextView) itemView.findViewById(R.id.textViewDocNo_Id);
            ExportDate = (TextView) itemView.findViewById(R.id.textViewExportDate_Id);
            ExportTo = (TextView) itemView.findViewById(R.id.textViewExportTo_Id);
            Mobile = (TextView) itemView.findViewById(R.id.textViewMobile_Id);
            Qty = (TextView) itemView.findViewById(R.id.textViewQuantity_Id);
            Amt = (TextView) itemView.findViewById(R.id.textViewAmount_Id);

            // This container is both striped and hidden for the header position during binding.
            linearLayoutDayBookAdapter = (LinearLayout) itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }

    }

    /**
     * The bubble label is the first five characters of DocSr, so "ABC123" shows "ABC12". A DocSr
     * shorter than five characters is shown whole, and an empty one
     * returns null.
     */
    @Override
    public String getTextToShowInBubble(int position) {

        // When this row's DocSr is null, the label comes from the entry five from the end. With
        // fewer than five entries, or when that entry has no DocSr, the label is null.
        if (mExportToOtherBranchModels.get(position).getDocSr()== null) {
            // For example, with 8 entries the fallback reads entry 3 (8 − 5); with exactly 5
            // entries it reads entry 0.
            String fallbackDocSr = mExportToOtherBranchModels.size() >= 5 ? mExportToOtherBranchModels.get(mExportToOtherBranchModels.size() - 5).getDocSr() : null;
            // An empty fallback DocSr returns an empty string here, because only null is checked
            // on this path.
            return fallbackDocSr == null ? null : fallbackDocSr.substring(0, Math.min(5, fallbackDocSr.length()));
        } else {

            // This branch only ever uses the current row's DocSr and never consults the fallback
            // entry, even when that DocSr is empty.
            if(mExportToOtherBranchModels.get(position).getDocSr().length()!=0)
                return mExportToOtherBranchModels.get(position).getDocSr().substring(0, Math.min(5, mExportToOtherBranchModels.get(position).getDocSr().length()));
            else
                return null;
        }
    }

}
