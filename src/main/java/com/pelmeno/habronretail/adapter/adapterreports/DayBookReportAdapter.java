/*
 * Feeds a RecyclerView with day book rows, one per DayBookReportModel in the supplied list, each
 * showing EntryNo, EntryType, the model's AmName value in the Narration view, Debit and Credit.
 * onCreateViewHolder inflates a row layout and wraps it in a ViewHolder that caches the five
 * TextViews and the row container. onBindViewHolder then fills them from the element at the bound
 * position. Element 0 is styled as a bold dark-gray title row and is collapsed whenever data rows
 * follow it. Every other row gets black normal text on alternating olive and white backgrounds.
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
import com.pelmeno.habronretail.db.models.DayBookReportModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

public class DayBookReportAdapter extends RecyclerView.Adapter<DayBookReportAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied, so both the count and the bound rows follow
     * whatever the caller's list holds when RecyclerView asks; element 0 is expected to carry the
     * column titles.
     */
    private List<DayBookReportModel> mbookReportModels;
    File fileExcel;
    Activity mActivity;
    static String TAG = DayBookReportAdapter.class.getSimpleName();

    /**
     * Looks up the row's views once per inflated layout, so binding only sets text, colour and
     * typeface on cached references; the container carries visibility and background.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView EntryNo,EntryType  ,Narration,Debit,Credit;
        LinearLayout linearLayoutDayBookAdapter;
        public ViewHolder(View view) {
            super(view);
            EntryNo=(TextView) view.findViewById(R.id.textViewEntryNo_Id);

            EntryType=(TextView) view.findViewById(R.id.textViewEntryType_Id );

            Narration=(TextView)view.findViewById(R.id.textViewDayBookNarration_Id );

            Debit=(TextView) view.findViewById(R.id.textViewDebitName_Id );

            Credit  =(TextView) view.findViewById(R.id.textViewCredit_Id );
            linearLayoutDayBookAdapter = (LinearLayout) view.findViewById(R.id.linearLayoutDayBookAdapter_Id );
        }
    }
    public DayBookReportAdapter(Activity activity, List<DayBookReportModel> bookReportModels) {
        // Replaces the process-wide default uncaught-exception handler, for all threads, with one
        // built on this activity, each time an adapter is constructed.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mbookReportModels = bookReportModels;
        mActivity=activity;
    }
    @Override
    public DayBookReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's root attributes resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_day_book_report, parent, false);

        // Forces every row to span the list's full width and wrap its content's height, whatever
        // the layout's root declares.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));

        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(DayBookReportAdapter.ViewHolder holder, final int position) {

            // Any exception while binding is printed and swallowed, so columns after the failing
            // one keep the text the recycled holder last showed.
            try {
                // position 0 holds the column titles
                if(mbookReportModels.size()>1&&position==0) {
                    // The title row is collapsed only when data follows: with 4 elements position
                    // 0 is GONE and 1 to 3 show, while a list of 1 leaves the lone title row
                    // visible.
                    holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);

                } else {
                    // Set explicitly because a holder recycled from the hidden title row would
                    // otherwise stay GONE.
                    holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
                }

                // Odd positions get the olive shade and even ones white; with the title hidden,
                // position 1 (the first data row) is olive, 2 white, 3 olive.
                if (position % 2 == 1) {
                        holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
                }else{
                    holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
                }
                    // Each column follows one pattern: null clears the view, position 0 gets the
                    // bold dark-gray title style, any other position black normal text.
                    if (mbookReportModels.get(position).getEntryNo() != null) {
                        if (position == 0) {
                            holder.EntryNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                            holder.EntryNo.setTypeface(null, Typeface.BOLD);
                            holder.EntryNo.setText(mbookReportModels.get(position).getEntryNo());

                        }else{
                            // The typeface and colour are reset here because this holder may last
                            // have shown the bold title row.
                            holder.EntryNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                            holder.EntryNo.setTypeface(null, Typeface.NORMAL);
                            holder.EntryNo.setText(mbookReportModels.get(position).getEntryNo());

                        }
                    }else{
                        // Clears text the holder may still hold from the row it showed before.
                        holder.EntryNo.setText("");
                    }

                if (mbookReportModels.get(position).getEntryType() != null) {
                    if (position == 0) {
                        holder.EntryType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.EntryType.setTypeface(null, Typeface.BOLD);
                        holder.EntryType.setText(mbookReportModels.get(position).getEntryType());

                    }else{
                        holder.EntryType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.EntryType.setTypeface(null, Typeface.NORMAL);
                        holder.EntryType.setText(mbookReportModels.get(position).getEntryType());

                    }
                }else{
                    holder.EntryType.setText("");
                }

                // The Narration view is filled from the model's AmName value, not from a narration
                // field.
                if (mbookReportModels.get(position).getAmName() != null) {
                    if (position == 0) {
                        holder.Narration .setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.Narration.setTypeface(null, Typeface.BOLD);
                        holder.Narration.setText(mbookReportModels.get(position).getAmName());

                    }else{
                        holder.Narration.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.Narration.setTypeface(null, Typeface.NORMAL);
                        holder.Narration.setText(mbookReportModels.get(position).getAmName());

                    }
                }else{
                    holder.Narration.setText("");
                }

                if (mbookReportModels.get(position).getDebit() != null) {
                    if (position == 0) {
                        holder.Debit .setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.Debit. setTypeface(null, Typeface.BOLD);
                        holder.Debit.setText(mbookReportModels.get(position).getDebit());

                    }else{
                        holder.Debit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.Debit .setTypeface(null, Typeface.NORMAL);
                        holder.Debit .setText(mbookReportModels.get(position).getDebit());

                    }
                }else{
                    holder.Debit.setText("");
                }

                if (mbookReportModels.get(position).getCredit() != null) {
                    if (position == 0) {
                        holder.Credit .setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.Credit. setTypeface(null, Typeface.BOLD);
                        holder.Credit.setText(mbookReportModels.get(position).getCredit());

                    }else{
                        holder.Credit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.Credit .setTypeface(null, Typeface.NORMAL);
                        holder.Credit .setText(mbookReportModels.get(position).getCredit());

                    }
                }else{
                    holder.Credit.setText("");
                }
            }catch(Exception e){
                e.printStackTrace();
            }

    }
    @Override
    public int getItemCount() {
        // Includes the title row, so n elements give n positions, of which n−1 are data rows when
        // n is more than 1.
        return mbookReportModels.size();
    }

}
