/*
 * Shows one row per month summary model in a RecyclerView and opens the date-wise second page for
 * the tapped month. The constructor keeps the activity and the model list by reference.
 * onCreateViewHolder inflates the row layout, and the ViewHolder finds six text views and
 * registers itself as the row's click listener. onBindViewHolder copies the model's strings into
 * those views. On a tap, the holder reads its current adapter position and starts
 * SalesRegisterSecondPageDateWiseSummaryReportActivity, passing that model's MOYEAR value under
 * the extra key "MOYEAR".
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.SalesRegisterSecondPageDateWiseSummaryReportActivity;
import com.pelmeno.habronretail.db.models.SalesRegisterFirstPageMonthSummaryModel;

import java.util.List;

public class SalesRegisterFirstPageMonthSummaryAdapter extends RecyclerView.Adapter<SalesRegisterFirstPageMonthSummaryAdapter.ViewHolder> {

    /**
     * Serves both as the Context for colour lookups and as the starter of the next activity, so it
     * has to stay alive for as long as rows can be bound or tapped.
     */
    Activity mActivity;
    /**
     * Assigned, not copied, in the constructor. getItemCount reads its size on each layout pass,
     * so rows follow the caller's list once the caller notifies the adapter of a change.
     */
    private List<SalesRegisterFirstPageMonthSummaryModel> mSalesRegisterFirstPageMonthSummaryModels;

    //position of the clicked item
    int mPosition;

    public SalesRegisterFirstPageMonthSummaryAdapter(Activity mActivity,
                                                     List<SalesRegisterFirstPageMonthSummaryModel> salesRegisterFirstPageMonthSummaryModels) {

        mSalesRegisterFirstPageMonthSummaryModels = salesRegisterFirstPageMonthSummaryModels;
        this.mActivity = mActivity;

    }

    /**
     * Declared as a non-static inner class so that onClick can reach the adapter's activity, list
     * and mPosition.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewSR;
        TextView textViewMOYEAR;
        TextView textViewTOTAL_QTY_NAME;
        TextView textViewTOTAL_SALES_NAME;
        TextView textViewTOTAL_DISCOUNT_NAME;
        TextView textViewTOTAL_PROFIT_NAME;

        public ViewHolder(View view) {
            super(view);

            // The listener is set on the whole inflated row, so a tap anywhere on it reaches
            // onClick.
            view.setOnClickListener(this);

            textViewSR = (TextView)view.findViewById(R.id.textViewSR_Id);
            textViewMOYEAR = (TextView)view.findViewById(R.id.textViewMOYEAR_Id);
            textViewTOTAL_QTY_NAME = (TextView)view.findViewById(R.id.textViewTOTAL_QTY_NAME_Id);
            textViewTOTAL_SALES_NAME = (TextView)view.findViewById(R.id.textViewTOTAL_SALES_NAME_Id);
            textViewTOTAL_DISCOUNT_NAME = (TextView)view.findViewById(R.id.textViewTOTAL_DISCOUNT_NAME_Id);
            textViewTOTAL_PROFIT_NAME = (TextView)view.findViewById(R.id.textViewTOTAL_PROFIT_NAME_Id);

        }

        @Override
        public void onClick(View v) {

            // Gives the row's position in this adapter at the moment of the tap, which can differ
            // from the position it had when bound. It is RecyclerView.NO_POSITION (-1) while the
            // row is being removed.
            mPosition = getAbsoluteAdapterPosition();
            Intent mIntent = new Intent(mActivity, SalesRegisterSecondPageDateWiseSummaryReportActivity.class);
            // The value goes out under the key "MOYEAR", which the started activity has to read
            // with the same key. A null MOYEAR is passed as a null extra.
            mIntent.putExtra("MOYEAR", mSalesRegisterFirstPageMonthSummaryModels.get(mPosition).getMOYEAR());
            mActivity.startActivity(mIntent);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the inflated row layout params without
        // adding it to the parent. The next line then replaces them with full width and
        // wrap-content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sales_registerfirstpage_month_summary, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Color mColorBlack = Color.valueOf(ContextCompat.getColor(mActivity, R.color.colorBlack));
        Color mColorWhite = Color.valueOf(ContextCompat.getColor(mActivity, R.color.colorWhite));
        Color mColorManagerBlue = Color.valueOf(ContextCompat.getColor(mActivity, R.color.colormanagerBlue3));

        // Each of the six fields is set on every bind, either to the model's value or to an empty
        // string when that value is null. A recycled holder therefore never keeps text from the
        // row it showed before.
        if (mSalesRegisterFirstPageMonthSummaryModels != null) {

            if (mSalesRegisterFirstPageMonthSummaryModels.get(position).getSR() != null) {
                holder.textViewSR.setText(mSalesRegisterFirstPageMonthSummaryModels.get(position).getSR());
            } else {
                holder.textViewSR.setText("");
            }

            if (mSalesRegisterFirstPageMonthSummaryModels.get(position).getMOYEAR() != null) {
                holder.textViewMOYEAR.setText(mSalesRegisterFirstPageMonthSummaryModels.get(position).getMOYEAR());
            } else {
                holder.textViewMOYEAR.setText("");
            }

            if (mSalesRegisterFirstPageMonthSummaryModels.get(position).getTOTAL_QTY_NAME() != null) {
                holder.textViewTOTAL_QTY_NAME.setText(mSalesRegisterFirstPageMonthSummaryModels.get(position).getTOTAL_QTY_NAME());
            } else {
                holder.textViewTOTAL_QTY_NAME.setText("");
            }

            if (mSalesRegisterFirstPageMonthSummaryModels.get(position).getTOTAL_SALES_NAME() != null) {
                holder.textViewTOTAL_SALES_NAME.setText(mSalesRegisterFirstPageMonthSummaryModels.get(position).getTOTAL_SALES_NAME());
            } else {
                holder.textViewTOTAL_SALES_NAME.setText("");
            }

            if (mSalesRegisterFirstPageMonthSummaryModels.get(position).getTOTAL_DISCOUNT_NAME() != null) {
                holder.textViewTOTAL_DISCOUNT_NAME.setText(mSalesRegisterFirstPageMonthSummaryModels.get(position).getTOTAL_DISCOUNT_NAME());
            } else {
                holder.textViewTOTAL_DISCOUNT_NAME.setText("");
            }

            if (mSalesRegisterFirstPageMonthSummaryModels.get(position).getTOTAL_PROFIT_NAME() != null) {
                holder.textViewTOTAL_PROFIT_NAME.setText(mSalesRegisterFirstPageMonthSummaryModels.get(position).getTOTAL_PROFIT_NAME());
            } else {
                holder.textViewTOTAL_PROFIT_NAME.setText("");
            }

        }

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is not called.
        return mSalesRegisterFirstPageMonthSummaryModels.size();
    }

}
