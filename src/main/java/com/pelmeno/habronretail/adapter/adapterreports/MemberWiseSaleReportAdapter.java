/*
 * Binds a list of membership sale report entries into a RecyclerView, with one
 * adapter_membership_wise_salereport row per entry. The constructor keeps the caller's activity
 * and list. RecyclerView then calls onCreateViewHolder to inflate a row, ViewHolder to look up the
 * row's text views once, and onBindViewHolder to fill them for a position. Row 0 is treated
 * specially: it is styled bold dark gray, and it is collapsed whenever the list has more than one
 * entry. The remaining rows alternate between two background colours by position, and any null
 * field shows as empty text.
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
import com.pelmeno.habronretail.db.models.MembershipWiseSaleReportModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

public class MemberWiseSaleReportAdapter extends RecyclerView.Adapter<MemberWiseSaleReportAdapter.ViewHolder> {

    /**
     * Supplies the context for every ContextCompat.getColor call made while binding, so it must be
     * set before RecyclerView starts binding rows.
     */
    Activity mActivity;
    File fileExcel;
    static String TAG = DayBookReportAdapter.class.getSimpleName();
    /**
     * Held as given, not copied here; getItemCount and onBindViewHolder both index into it
     * directly, so a null list makes getItemCount throw outside any try block.
     */
    private List<MembershipWiseSaleReportModel> mMembershipWiseSaleReportModels;

    /**
     * Stores the activity and the list; no rows or views are created until RecyclerView asks for
     * them.
     */
    public MemberWiseSaleReportAdapter(Activity activity, List<MembershipWiseSaleReportModel> saleMenuReportModels) {
        // Each construction installs a new DefaultExceptionHandler for this activity as the
        // process-wide default handler, replacing the earlier default for every thread, not only
        // this list.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mMembershipWiseSaleReportModels = saleMenuReportModels;
        this.mActivity = activity;
    }

    /**
     * Ignores viewType because every row uses the same layout; inflating with attachToRoot false
     * leaves adding the view to RecyclerView.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_membership_wise_salereport, parent, false);
        // Overrides whatever layout params the inflated root had, so each row fills the list's
        // width and its height wraps its content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new MemberWiseSaleReportAdapter.ViewHolder(view);
    }

    /**
     * Fills one holder from the list entry at position in a fixed order: row visibility, then
     * background, then the eight text fields, each with its own null check and row-0 styling.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {

            // With more than one entry, row 0 is set to GONE so it takes no space; with exactly
            // one entry it stays visible. For example, a size of 3 shows only rows 1 and 2, while
            // a size of 1 shows row 0. The VISIBLE branch is needed because holders are recycled
            // and may arrive still collapsed.
            if (mMembershipWiseSaleReportModels.size() > 1 && position == 0) {
                holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
            } else {
                holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            }

            // Alternate row background colours
            if (position % 2 == 1) {
                // Odd positions get the olive shade and even positions get white, so with row 0
                // hidden the first visible row (position 1) is olive and position 2 is white.
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // The first row is drawn in bold dark gray
            if (mMembershipWiseSaleReportModels.get(position).getMemberCode() != null) {
                // Colour and typeface are set in both branches because a recycled holder may still
                // carry the bold dark style from an earlier row 0.
                if (position == 0) {
                    holder.MemberCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.MemberCode.setTypeface(null, Typeface.BOLD);
                    holder.MemberCode.setText(mMembershipWiseSaleReportModels.get(position).getMemberCode());
                } else {
                    holder.MemberCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.MemberCode.setTypeface(null, Typeface.NORMAL);
                    holder.MemberCode.setText(mMembershipWiseSaleReportModels.get(position).getMemberCode());
                }
            } else {
                // A null member code clears the text, so a recycled holder does not keep the
                // previous row's value.
                holder.MemberCode.setText("");
            }

            if (mMembershipWiseSaleReportModels.get(position).getMemberMobile() != null) {
                if (position == 0) {
                    holder.MemberMobile.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.MemberMobile.setTypeface(null, Typeface.BOLD);
                    holder.MemberMobile.setText(mMembershipWiseSaleReportModels.get(position).getMemberMobile());
                } else {
                    holder.MemberMobile.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.MemberMobile.setTypeface(null, Typeface.NORMAL);
                    holder.MemberMobile.setText(mMembershipWiseSaleReportModels.get(position).getMemberMobile());
                }
            } else {
                holder.MemberMobile.setText("");
            }

            if (mMembershipWiseSaleReportModels.get(position).getMemberName() != null) {
                if (position == 0) {
                    holder.MemberName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.MemberName.setTypeface(null, Typeface.BOLD);
                    holder.MemberName.setText(mMembershipWiseSaleReportModels.get(position).getMemberName());
                } else {
                    holder.MemberName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.MemberName.setTypeface(null, Typeface.NORMAL);
                    holder.MemberName.setText(mMembershipWiseSaleReportModels.get(position).getMemberName());
                }
            } else {
                holder.MemberName.setText("");
            }

            if (mMembershipWiseSaleReportModels.get(position).getAddress() != null) {
                if (position == 0) {
                    holder.MemberAddress.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.MemberAddress.setTypeface(null, Typeface.BOLD);
                    holder.MemberAddress.setText(mMembershipWiseSaleReportModels.get(position).getAddress());
                } else {
                    holder.MemberAddress.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.MemberAddress.setTypeface(null, Typeface.NORMAL);
                    holder.MemberAddress.setText(mMembershipWiseSaleReportModels.get(position).getAddress());
                }
            } else {
                holder.MemberAddress.setText("");
            }

            // Quantities and amounts follow the same pattern as the text columns above and go to
            // setText as the model returns them, with no formatting in this adapter.
            if (mMembershipWiseSaleReportModels.get(position).getTotalQuantity() != null) {
                if (position == 0) {
                    holder.MemberTotalQuantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.MemberTotalQuantity.setTypeface(null, Typeface.BOLD);
                    holder.MemberTotalQuantity.setText(mMembershipWiseSaleReportModels.get(position).getTotalQuantity());
                } else {
                    holder.MemberTotalQuantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.MemberTotalQuantity.setTypeface(null, Typeface.NORMAL);
                    holder.MemberTotalQuantity.setText(mMembershipWiseSaleReportModels.get(position).getTotalQuantity());
                }
            } else {
                holder.MemberTotalQuantity.setText("");
            }

            if (mMembershipWiseSaleReportModels.get(position).getTotalAmount() != null) {
                if (position == 0) {
                    holder.MemberTotalAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.MemberTotalAmount.setTypeface(null, Typeface.BOLD);
                    holder.MemberTotalAmount.setText(mMembershipWiseSaleReportModels.get(position).getTotalAmount());
                } else {
                    holder.MemberTotalAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.MemberTotalAmount.setTypeface(null, Typeface.NORMAL);
                    holder.MemberTotalAmount.setText(mMembershipWiseSaleReportModels.get(position).getTotalAmount());
                }
            } else {
                holder.MemberTotalAmount.setText("");
            }

            if (mMembershipWiseSaleReportModels.get(position).getNonBarcodeQuantity() != null) {
                if (position == 0) {
                    holder.MemberNonBarcodeQuantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.MemberNonBarcodeQuantity.setTypeface(null, Typeface.BOLD);
                    holder.MemberNonBarcodeQuantity.setText(mMembershipWiseSaleReportModels.get(position).getNonBarcodeQuantity());
                } else {
                    holder.MemberNonBarcodeQuantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.MemberNonBarcodeQuantity.setTypeface(null, Typeface.NORMAL);
                    holder.MemberNonBarcodeQuantity.setText(mMembershipWiseSaleReportModels.get(position).getNonBarcodeQuantity());
                }
            } else {
                holder.MemberNonBarcodeQuantity.setText("");
            }

            if (mMembershipWiseSaleReportModels.get(position).getNonBarcodeAmount() != null) {
                if (position == 0) {
                    holder.MemberNonBarcodeAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.MemberNonBarcodeAmount.setTypeface(null, Typeface.BOLD);
                    holder.MemberNonBarcodeAmount.setText(mMembershipWiseSaleReportModels.get(position).getNonBarcodeAmount());
                } else {
                    holder.MemberNonBarcodeAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.MemberNonBarcodeAmount.setTypeface(null, Typeface.NORMAL);
                    holder.MemberNonBarcodeAmount.setText(mMembershipWiseSaleReportModels.get(position).getNonBarcodeAmount());
                }
            } else {
                holder.MemberNonBarcodeAmount.setText("");
            }

        } catch (Exception e) {
            // Any exception while binding, such as an index beyond the list, is printed and
            // swallowed; the fields not yet reached keep whatever the holder showed before.
            e.printStackTrace();
        }
    }

    /**
     * The count equals the list size and includes row 0 even when it is collapsed, so adapter
     * positions map directly to list indexes.
     */
    @Override
    public int getItemCount() {
        return mMembershipWiseSaleReportModels.size();
    }

    /**
     * Caches the row's views from the inflated layout so binding does not repeat findViewById for
     * each position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView MemberCode, MemberMobile, MemberName, MemberAddress, MemberTotalQuantity, MemberTotalAmount, MemberNonBarcodeQuantity, MemberNonBarcodeAmount;
        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View view) {
            super(view);
            MemberCode = view.findViewById(R.id.textViewMemberCode_Id);
            MemberMobile = view.findViewById(R.id.textViewMemberMobile_Id);
            MemberName = view.findViewById(R.id.textViewMemberName_Id);
            MemberAddress = view.findViewById(R.id.textViewMemberAddress_Id);
            MemberTotalQuantity = view.findViewById(R.id.textViewMemberTotalQuantity_Id);
            MemberTotalAmount = view.findViewById(R.id.textViewMemberTotalAmount_Id);
            MemberNonBarcodeQuantity = view.findViewById(R.id.textViewMemberNonBarcodeQuantity_Id);
            MemberNonBarcodeAmount = view.findViewById(R.id.textViewMemberNonBarcodeAmount_Id);
            // This is the row container whose visibility and background onBindViewHolder sets; the
            // other fields receive only text, colour and typeface.
            linearLayoutDayBookAdapter = view.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }
    }
}
