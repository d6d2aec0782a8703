/*
 * Binds a list of operator-wise day book models to a RecyclerView, one row per model, with four
 * text columns filled from the model's entry number, entry type, AmName and Amt values. The list
 * is held by reference and read on every bind and count, so the caller changes it and then
 * notifies the adapter. Position 0 acts as a heading row: its text is bold and dark gray, and its
 * whole row container is hidden whenever the list holds more than one model. Other rows use normal
 * black text on a background that alternates with position.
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
import com.pelmeno.habronretail.db.models.OperatorWiseDayBookModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

public class OperatorWiseDayBookAdapter extends RecyclerView.Adapter<OperatorWiseDayBookAdapter.ViewHolder> {
    /**
     * Stored as given, not copied, so changes made by the caller show up on the next bind or
     * count.
     */
    private List<OperatorWiseDayBookModel> mbookReportModels;
    Activity mActivity;
    File fileExcel;
    static String TAG = DayBookReportAdapter.class.getSimpleName();

    public OperatorWiseDayBookAdapter(Activity activity, List<OperatorWiseDayBookModel> bookReportModels) {
        // Each new adapter installs a process-wide default uncaught exception handler, replacing
        // any earlier default for threads that have no handler of their own.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mbookReportModels = bookReportModels;
        mActivity = activity;
    }

    @Override
    public OperatorWiseDayBookAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView adds the item view itself; passing the parent
        // still lets the layout root's layout attributes be read.
        View groupItem = inflater.inflate(R.layout.adapter_operator_wise_daybook_report, parent, false);
        // Replaces the inflated params so every row fills the list's width and takes its height
        // from its content.
        groupItem.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(groupItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        try {

            // With three models, row 0 is GONE and rows 1 and 2 show; with one model, row 0 stays
            // visible in heading style. The else branch is needed because a holder hidden at
            // position 0 may later be reused for another position.
            if (mbookReportModels.size() > 1 && position == 0) {
                holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
            } else {
                holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            }

            // Alternate row background colors
            if (position % 2 == 1) {
                // Position 1 gets olive, 2 white, 3 olive; both branches set a colour so a
                // recycled holder never keeps its old one.
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // A null value clears only the text, so the colour and typeface stay as the holder
            // last had them.
            if (mbookReportModels.get(position).getEntryNo() != null) {

                // Heading style applies only at position 0. Other positions reset the typeface to
                // normal and the color to the layout's black, since a reused holder may have been
                // styled as the heading.
                if (position == 0) {
                    holder.EntryNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.EntryNo.setTypeface(null, Typeface.BOLD);
                    holder.EntryNo.setText(mbookReportModels.get(position).getEntryNo());
                } else {
                    holder.EntryNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.EntryNo.setTypeface(null, Typeface.NORMAL);
                    holder.EntryNo.setText(mbookReportModels.get(position).getEntryNo());
                }
            } else {
                holder.EntryNo.setText("");
            }

            if (mbookReportModels.get(position).getEntryType() != null) {

                if (position == 0) {
                    holder.EntryType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.EntryType.setTypeface(null, Typeface.BOLD);
                    holder.EntryType.setText(mbookReportModels.get(position).getEntryType());
                } else {
                    holder.EntryType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.EntryType.setTypeface(null, Typeface.NORMAL);
                    holder.EntryType.setText(mbookReportModels.get(position).getEntryType());
                }
            } else {
                holder.EntryType.setText("");
            }

            // The Narration view shows the model's AmName value.
            if (mbookReportModels.get(position).getAmName() != null) {

                if (position == 0) {
                    holder.Narration.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Narration.setTypeface(null, Typeface.BOLD);
                    holder.Narration.setText(mbookReportModels.get(position).getAmName());
                } else {
                    holder.Narration.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Narration.setTypeface(null, Typeface.NORMAL);
                    holder.Narration.setText(mbookReportModels.get(position).getAmName());
                }
            } else {
                holder.Narration.setText("");
            }
            // Amt is shown as the model gives it; no number parsing or formatting happens here.
            if (mbookReportModels.get(position).getAmt() != null) {

                if (position == 0) {
                    holder.Debit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Debit.setTypeface(null, Typeface.BOLD);
                    holder.Debit.setText(mbookReportModels.get(position).getAmt());
                } else {
                    holder.Debit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Debit.setTypeface(null, Typeface.NORMAL);
                    holder.Debit.setText(mbookReportModels.get(position).getAmt());
                }
            } else {
                holder.Debit.setText("");
            }
        } catch (Exception ex) {
            // An exception stops the bind where it is thrown; it is printed, and any field not yet
            // set keeps its previous content.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The heading model is counted even when its row is hidden, so it still holds position 0
        // and the data rows start at 1.
        return mbookReportModels.size();
    }

    /**
     * Each view is looked up once when a row is inflated, and every later bind reuses these
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView EntryNo, EntryType, Narration, Debit;
        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            // An id that the layout lacks leaves its field null, and the bind then fails inside
            // its try block.
            EntryNo = (TextView) itemView.findViewById(R.id.textViewEntryNo_Id);
            EntryType = (TextView) itemView.findViewById(R.id.textViewEntryType_Id);
            Narration = (TextView) itemView.findViewById(R.id.textViewDayBookNarration_Id);
            Debit = (TextView) itemView.findViewById(R.id.textViewDebitName_Id);
            linearLayoutDayBookAdapter = (LinearLayout) itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }
    }
}
