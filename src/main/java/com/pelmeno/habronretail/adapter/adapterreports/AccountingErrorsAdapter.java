/*
 * Shows AccountingErrorsModel rows in a RecyclerView and treats position 0 as a heading row.
 * onBindViewHolder first sets visibility and background on the row container, then fills eight
 * text fields with one shared rule: bold dark gray at position 0, normal black elsewhere, and
 * empty text for null. When the list has more than one element, the heading row is collapsed, so
 * only data rows appear. With a single element, that element is shown in heading style.
 * Backgrounds alternate by position: odd positions are olive and even positions are white.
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
import com.pelmeno.habronretail.db.models.AccountingErrorsModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

public class AccountingErrorsAdapter extends RecyclerView.Adapter<AccountingErrorsAdapter.ViewHolder> {
    static String TAG = DayBookReportAdapter.class.getSimpleName();
    private List<AccountingErrorsModel> mAccountingErrorsModels;
    Activity mActivity;
    File fileExcel;


    /**
     * The exception handler is installed before the fields are set; it applies to every thread in
     * the process and replaces any earlier default handler. The list is kept by reference, not
     * copied, and must be non-null for getItemCount.
     */
    public AccountingErrorsAdapter(Activity activity, List<AccountingErrorsModel> accountingErrorsModels) {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mAccountingErrorsModels = accountingErrorsModels;
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with parent so its XML layout params resolve, but it is not
        // attached; it is then forced to full width and content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_accounting_errors, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // The first row is hidden when there is more than one row
            if(mAccountingErrorsModels.size()>1 && position==0) {
                // For a 3-element list, position 0 becomes GONE while positions 1 and 2 show; for
                // a 1-element list, position 0 stays visible.
                holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
            } else {
                // VISIBLE is set explicitly because a recycled holder may arrive still GONE from a
                // bind at position 0.
                holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            }

            // Parity follows the adapter position, so position 1 is olive and position 2 is white;
            // with row 0 hidden, the visible rows start on olive.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // Every field below follows one pattern: bold dark gray at position 0, normal black
            // elsewhere, empty text when null. The colour and normal typeface are set explicitly
            // because a recycled view may last have been bound as row 0.
            if (mAccountingErrorsModels.get(position).getErrorType() != null) {
                // Position 0 gets the heading style even when the list has one element, where that
                // row is visible and is the only row.
                if(position==0){
                    holder.textViewErrorType.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewErrorType.setTypeface(null, Typeface.BOLD);
                    holder.textViewErrorType.setText(mAccountingErrorsModels.get(position).getErrorType());
                }else{
                    holder.textViewErrorType.setTextColor(ContextCompat.getColor(mActivity,R.color.colorBlack));
                    holder.textViewErrorType.setTypeface(null, Typeface.NORMAL);
                    holder.textViewErrorType.setText(mAccountingErrorsModels.get(position).getErrorType());
                }

            } else {
                // The null branch only clears the text; colour and typeface stay as they were
                // after the holder's previous bind, which cannot be seen because the text is
                // empty.
                holder.textViewErrorType.setText("");
            }

            // The net effect is shown as the model's string unchanged, with no parsing or
            // sign-based colouring.
            if (mAccountingErrorsModels.get(position).getNetEffect() != null) {
                if(position==0){
                    holder.textViewNetEffect.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewNetEffect.setTypeface(null, Typeface.BOLD);
                    holder.textViewNetEffect.setText(mAccountingErrorsModels.get(position).getNetEffect());
                }else{
                    holder.textViewNetEffect.setTextColor(ContextCompat.getColor(mActivity,R.color.colorBlack));
                    holder.textViewNetEffect.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNetEffect.setText(mAccountingErrorsModels.get(position).getNetEffect());
                }

            } else {
                holder.textViewNetEffect.setText("");
            }

            if (mAccountingErrorsModels.get(position).getDocType() != null) {
                if(position==0){
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewDocType.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocType.setText(mAccountingErrorsModels.get(position).getDocType());
                }else{
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity,R.color.colorBlack));
                    holder.textViewDocType.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocType.setText(mAccountingErrorsModels.get(position).getDocType());
                }

            } else {
                holder.textViewDocType.setText("");
            }

            if (mAccountingErrorsModels.get(position).getDocSr() != null) {
                if(position==0){
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewDocSr.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocSr.setText(mAccountingErrorsModels.get(position).getDocSr());
                }else{
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity,R.color.colorBlack));
                    holder.textViewDocSr.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocSr.setText(mAccountingErrorsModels.get(position).getDocSr());
                }

            } else {
                holder.textViewDocSr.setText("");
            }

            // Document type, serial and number are null-checked independently, so a row can show a
            // type with an empty number.
            if (mAccountingErrorsModels.get(position).getDocNo() != null) {
                if(position==0){
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewDocNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocNo.setText(mAccountingErrorsModels.get(position).getDocNo());
                }else{
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity,R.color.colorBlack));
                    holder.textViewDocNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocNo.setText(mAccountingErrorsModels.get(position).getDocNo());
                }

            } else {
                holder.textViewDocNo.setText("");
            }

            if (mAccountingErrorsModels.get(position).getEntryDate() != null) {
                if(position==0){
                    holder.textViewEntryDate.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewEntryDate.setTypeface(null, Typeface.BOLD);
                    holder.textViewEntryDate.setText(mAccountingErrorsModels.get(position).getEntryDate());
                }else{
                    holder.textViewEntryDate.setTextColor(ContextCompat.getColor(mActivity,R.color.colorBlack));
                    holder.textViewEntryDate.setTypeface(null, Typeface.NORMAL);
                    holder.textViewEntryDate.setText(mAccountingErrorsModels.get(position).getEntryDate());
                }

            } else {
                holder.textViewEntryDate.setText("");
            }

            if (mAccountingErrorsModels.get(position).getSubName() != null) {
                if(position==0){
                    holder.textViewSubName.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewSubName.setTypeface(null, Typeface.BOLD);
                    holder.textViewSubName.setText(mAccountingErrorsModels.get(position).getSubName());
                }else{
                    holder.textViewSubName.setTextColor(ContextCompat.getColor(mActivity,R.color.colorBlack));
                    holder.textViewSubName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSubName.setText(mAccountingErrorsModels.get(position).getSubName());
                }

            } else {
                holder.textViewSubName.setText("");
            }

            // AmCode is the last field bound. An exception in any earlier field skips it and every
            // field after the failing one, because all binding shares one try block.
            if (mAccountingErrorsModels.get(position).getAmCode() != null) {
                if(position==0){
                    holder.textViewAmCode.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.textViewAmCode.setTypeface(null, Typeface.BOLD);
                    holder.textViewAmCode.setText(mAccountingErrorsModels.get(position).getAmCode());
                }else{
                    holder.textViewAmCode.setTextColor(ContextCompat.getColor(mActivity,R.color.colorBlack));
                    holder.textViewAmCode.setTypeface(null, Typeface.NORMAL);
                    holder.textViewAmCode.setText(mAccountingErrorsModels.get(position).getAmCode());
                }

            } else {
                holder.textViewAmCode.setText("");
            }

        } catch (Exception e) {
            // Exceptions from get(position) or from view calls are printed and swallowed, so a bad
            // row renders partly bound instead of stopping the list.
            e.printStackTrace();
        }
    }

    /**
     * The count includes the hidden heading element, so adapter positions match list indices one
     * to one.
     */
    @Override
    public int getItemCount() {
        return mAccountingErrorsModels.size();
    }

    /**
     * Looks up the eight text views and the row container once per inflated row; onBindViewHolder
     * reuses them on every rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewErrorType,textViewNetEffect,textViewDocType,textViewDocSr,textViewDocNo,textViewEntryDate, textViewSubName, textViewAmCode;
        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewErrorType = itemView.findViewById(R.id.textViewErrorType_Id);
            textViewNetEffect = itemView.findViewById(R.id.textViewNetEffect_Id);
            textViewDocType = itemView.findViewById(R.id.textViewDocType_Id);
            textViewDocSr = itemView.findViewById(R.id.textViewDocSr_Id);
            textViewDocNo = itemView.findViewById(R.id.textViewDocNo_Id);
            textViewEntryDate = itemView.findViewById(R.id.textViewEntryDate_Id);
            textViewSubName = itemView.findViewById(R.id.textViewSubName_Id);
            textViewAmCode = itemView.findViewById(R.id.textViewAmCode_Id);

            // This container's visibility and background are set on every bind, and that
            // visibility is what hides the heading row.
            linearLayoutDayBookAdapter = itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }
    }
}
