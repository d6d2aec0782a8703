/*
 * Shows trial balance rows with sub-accounts in a RecyclerView. The constructor keeps the caller's
 * list and the activity. onCreateViewHolder inflates one row layout, whose ViewHolder looks up
 * eight text views and a container, and onBindViewHolder fills those views from the model at each
 * position. Row 0 is hidden whenever the list holds more than one item, and when it is shown its
 * text is dark gray and bold. The other rows alternate their background by position parity, and
 * getItemCount reads the same list, so the list must not be null.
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
import com.pelmeno.habronretail.db.models.TrialBalanceWithSubAccountsModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

/**
 * Keeps no copy of the data: the list passed in is read directly on every bind and count, so
 * changes the caller makes to it are seen on the next bind or count.
 */
public class TrialBalanceWithSubAccountsAdapter extends RecyclerView.Adapter<TrialBalanceWithSubAccountsAdapter.ViewHolder>
{
    private List<TrialBalanceWithSubAccountsModel> mTrialBalanceWithSubAccountsModels;
    /**
     * Used as the context for resolving color resources while binding.
     */
    Activity mActivity;

    static String TAG = DayBookReportAdapter.class.getSimpleName();
    File fileExcel;

    public TrialBalanceWithSubAccountsAdapter(Activity activity, List<TrialBalanceWithSubAccountsModel> mTrialBalanceWithSubAccountsModels)
    {
        // Replaces the process-wide default handler for uncaught exceptions each time an adapter
        // is constructed, so it affects crashes on all threads, not just this list.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));

        this.mTrialBalanceWithSubAccountsModels = mTrialBalanceWithSubAccountsModels;
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false resolves the layout's params
        // without adding the view; RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trialbalancewithsubaccounts, parent, false);
        // These params replace whatever the layout declared, so each row takes full width and the
        // height of its content.
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        try
        {
            // Visibility is reset first because holders are recycled: a view hidden while bound to
            // position 0 would otherwise stay GONE when reused for another row.
            holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            // Row 0 is hidden only when other rows exist. With exactly one item it stays visible,
            // and that lone row is the only case where the bold dark gray styling below can be
            // seen. An empty list never reaches this method, because getItemCount returns 0.
            if(mTrialBalanceWithSubAccountsModels.size()>1)
            {
                if (position == 0)
                {
                    holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
                }
            }

            // Striping by parity: position 3 gives 3 % 2 == 1 and gets the olive background, while
            // position 4 gives 0 and gets white.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // Each of the eight fields follows this pattern. A non-null value is shown bold dark
            // gray at position 0 and normal black elsewhere. Both branches set color and typeface
            // explicitly so that a recycled view does not keep the style of the row it showed
            // before.
            if(mTrialBalanceWithSubAccountsModels.get(position).getEffectGoTo()!=null)
            {
                if (position == 0)
                {
                    holder.textViewEffectGoTo.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewEffectGoTo.setTypeface(null, Typeface.BOLD);
                    holder.textViewEffectGoTo.setText(mTrialBalanceWithSubAccountsModels.get(position).getEffectGoTo());
                }
                else
                {
                    holder.textViewEffectGoTo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewEffectGoTo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewEffectGoTo.setText(mTrialBalanceWithSubAccountsModels.get(position).getEffectGoTo());
                }
            }
            else
            {
                // A null value clears only the text; the color and typeface left from an earlier
                // bind stay set but have nothing to show.
                holder.textViewEffectGoTo.setText("");
            }

            if(mTrialBalanceWithSubAccountsModels.get(position).getAccountName()!=null)
            {
                if (position == 0)
                {
                    holder.textViewAccountName.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewAccountName.setTypeface(null, Typeface.BOLD);
                    holder.textViewAccountName.setText(mTrialBalanceWithSubAccountsModels.get(position).getAccountName());
                }
                else
                {
                    holder.textViewAccountName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewAccountName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewAccountName.setText(mTrialBalanceWithSubAccountsModels.get(position).getAccountName());
                }
            }
            else
            {
                holder.textViewAccountName.setText("");
            }

            if(mTrialBalanceWithSubAccountsModels.get(position).getOpening()!=null)
            {
                if (position == 0)
                {
                    holder.textViewOpening.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewOpening.setTypeface(null, Typeface.BOLD);
                    holder.textViewOpening.setText(mTrialBalanceWithSubAccountsModels.get(position).getOpening());
                }
                else
                {
                    holder.textViewOpening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewOpening.setTypeface(null, Typeface.NORMAL);
                    holder.textViewOpening.setText(mTrialBalanceWithSubAccountsModels.get(position).getOpening());
                }
            }
            else
            {
                holder.textViewOpening.setText("");
            }

            if(mTrialBalanceWithSubAccountsModels.get(position).get_()!=null)
            {
                if (position == 0)
                {
                    holder.textView_.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textView_.setTypeface(null, Typeface.BOLD);
                    holder.textView_.setText(mTrialBalanceWithSubAccountsModels.get(position).get_());
                }
                else
                {
                    holder.textView_.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textView_.setTypeface(null, Typeface.NORMAL);
                    holder.textView_.setText(mTrialBalanceWithSubAccountsModels.get(position).get_());
                }
            }
            else
            {
                holder.textView_.setText("");
            }

            // The debit and credit columns use the same non-null and position-0 rule, and their
            // values are passed to setText as the model returns them, with no formatting applied
            // here.
            if(mTrialBalanceWithSubAccountsModels.get(position).getDebits()!=null)
            {
                if (position == 0)
                {
                    holder.textViewDebits.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewDebits.setTypeface(null, Typeface.BOLD);
                    holder.textViewDebits.setText(mTrialBalanceWithSubAccountsModels.get(position).getDebits());
                }
                else
                {
                    holder.textViewDebits.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDebits.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDebits.setText(mTrialBalanceWithSubAccountsModels.get(position).getDebits());
                }
            }
            else
            {
                holder.textViewDebits.setText("");
            }

            if(mTrialBalanceWithSubAccountsModels.get(position).getCredits()!=null)
            {
                if (position == 0)
                {
                    holder.textViewCredits.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewCredits.setTypeface(null, Typeface.BOLD);
                    holder.textViewCredits.setText(mTrialBalanceWithSubAccountsModels.get(position).getCredits());
                }
                else
                {
                    holder.textViewCredits.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCredits.setTypeface(null, Typeface.NORMAL);
                    holder.textViewCredits.setText(mTrialBalanceWithSubAccountsModels.get(position).getCredits());
                }
            }
            else
            {
                holder.textViewCredits.setText("");
            }

            if(mTrialBalanceWithSubAccountsModels.get(position).getClosing()!=null)
            {
                if (position == 0)
                {
                    holder.textViewClosing.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewClosing.setTypeface(null, Typeface.BOLD);
                    holder.textViewClosing.setText(mTrialBalanceWithSubAccountsModels.get(position).getClosing());
                }
                else
                {
                    holder.textViewClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewClosing.setTypeface(null, Typeface.NORMAL);
                    holder.textViewClosing.setText(mTrialBalanceWithSubAccountsModels.get(position).getClosing());
                }
            }
            else
            {
                holder.textViewClosing.setText("");
            }

            // This is the last field bound; an exception in any earlier field skips it and every
            // field after the failing one.
            if(mTrialBalanceWithSubAccountsModels.get(position).get__()!=null)
            {
                if (position == 0)
                {
                    holder.textView__.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textView__.setTypeface(null, Typeface.BOLD);
                    holder.textView__.setText(mTrialBalanceWithSubAccountsModels.get(position).get__());
                }
                else
                {
                    holder.textView__.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textView__.setTypeface(null, Typeface.NORMAL);
                    holder.textView__.setText(mTrialBalanceWithSubAccountsModels.get(position).get__());
                }
            }
            else
            {
                holder.textView__.setText("");
            }

        }
        catch (Exception e)
        {
            // A binding failure is only printed. Fields not reached keep the text and style from
            // the holder's previous position.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, including a hidden row 0, so the hidden row still takes up position 0
        // and striping parity stays aligned with list indexes.
        return mTrialBalanceWithSubAccountsModels.size();
    }

    /**
     * Caches the row's views once per inflated layout so that binding does not search the
     * hierarchy again; the fields are package-private and read directly by onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewEffectGoTo;
        TextView textViewAccountName;
        TextView textViewOpening;
        TextView textView_;
        TextView textViewDebits;
        TextView textViewCredits;
        TextView textViewClosing;
        TextView textView__;
        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View view) {
            super(view);

            textViewEffectGoTo = view.findViewById(R.id.textViewEffectGoTo_Id);
            textViewAccountName = view.findViewById(R.id.textViewAccountName_Id);
            textViewOpening = view.findViewById(R.id.textViewOpening_Id);
            textView_ = view.findViewById(R.id.textView_Id);
            textViewDebits = view.findViewById(R.id.textViewDebits_Id);
            textViewCredits = view.findViewById(R.id.textViewCredits_Id);
            textViewClosing = view.findViewById(R.id.textViewClosing_Id);
            textView__ = view.findViewById(R.id.textView__Id);
            // This container is the one whose visibility and background onBindViewHolder sets for
            // each row.
            linearLayoutDayBookAdapter = view.findViewById(R.id.linearLayoutDayBookAdapter_Id);

        }
    }

}
