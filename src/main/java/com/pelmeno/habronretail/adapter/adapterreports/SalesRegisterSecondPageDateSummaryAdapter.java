/*
 * Shows one row per date-wise summary model in a RecyclerView, reusing the month-summary row
 * layout and its view ids. The constructor keeps the activity and the list by reference.
 * onCreateViewHolder inflates the layout, and the ViewHolder finds its six text views.
 * onBindViewHolder puts the model's date, after passing it through MethodSingleton's
 * convertDateDmy, into the view with the MOYEAR id, and copies four total strings into the
 * remaining views. A tap only stores the row's adapter position in mPosition and starts nothing.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.SalesRegisterSecondPageDateWiseSummaryModel;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.text.ParseException;
import java.util.List;

public class SalesRegisterSecondPageDateSummaryAdapter extends RecyclerView.Adapter<SalesRegisterSecondPageDateSummaryAdapter.ViewHolder> {

    //position of the clicked item
    int mPosition;
    Activity mActivity;
    private List<SalesRegisterSecondPageDateWiseSummaryModel> mSalesRegisterSecondPageDateWiseSummaryModel;

    /**
     * Both arguments are stored as given. The activity is later used as the Context for colour and
     * resource lookups.
     */
    public SalesRegisterSecondPageDateSummaryAdapter(Activity mActivity,
                                                     List<SalesRegisterSecondPageDateWiseSummaryModel> salesRegisterSecondPageDateWiseSummaryModel) {

        mSalesRegisterSecondPageDateWiseSummaryModel = salesRegisterSecondPageDateWiseSummaryModel;
        this.mActivity = mActivity;

    }

    /**
     * Declared as a non-static inner class so that onClick can write the adapter's mPosition
     * field.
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

            // The whole row is clickable, but the click only records a position; no intent is
            // built here.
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
            mPosition = getAbsoluteAdapterPosition();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ids looked up in ViewHolder must exist in this shared layout. Renaming one of them
        // there affects both this adapter and the month adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sales_registerfirstpage_month_summary, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Color mColorBlack = Color.valueOf(ContextCompat.getColor(mActivity, R.color.colorBlack));
        Color mColorWhite = Color.valueOf(ContextCompat.getColor(mActivity, R.color.colorWhite));
        Color mColorManagerBlue = Color.valueOf(ContextCompat.getColor(mActivity, R.color.colormanagerBlue3));

        if (mSalesRegisterSecondPageDateWiseSummaryModel != null) {

            // The date column is written into the MOYEAR view. The null case and the parse-failure
            // case both blank it.
            if (mSalesRegisterSecondPageDateWiseSummaryModel.get(position).getDate() != null) {
                try {
                    // Only the exact suffix "T00:00:00" is removed. A value with any other time of
                    // day keeps its time part when it reaches convertDateDmy.
                    String mDateString = mSalesRegisterSecondPageDateWiseSummaryModel.get(position).getDate().replace("T00:00:00", "");
                    // convertDateDmy declares ParseException. On failure the trace is printed and
                    // the text is cleared, so a recycled holder does not keep the date it showed before.
                    String mDateMonthYear = MethodSingleton.getInstance().convertDateDmy(mDateString);

                    holder.textViewMOYEAR.setText(mDateMonthYear);

                } catch (ParseException e) {
                    e.printStackTrace();
                    holder.textViewMOYEAR.setText("");
                }
            } else {
                holder.textViewMOYEAR.setText("");
            }

            // The four totals follow the same rule: the string as given, or an empty string when
            // null, so recycled holders never keep earlier text.
            if (mSalesRegisterSecondPageDateWiseSummaryModel.get(position).getTotal_Qty_Name() != null) {
                holder.textViewTOTAL_QTY_NAME.setText(mSalesRegisterSecondPageDateWiseSummaryModel.get(position).getTotal_Qty_Name());
            } else {
                holder.textViewTOTAL_QTY_NAME.setText("");
            }

            if (mSalesRegisterSecondPageDateWiseSummaryModel.get(position).getTotal_Sales_Name() != null) {
                holder.textViewTOTAL_SALES_NAME.setText(mSalesRegisterSecondPageDateWiseSummaryModel.get(position).getTotal_Sales_Name());
            } else {
                holder.textViewTOTAL_SALES_NAME.setText("");
            }

            if (mSalesRegisterSecondPageDateWiseSummaryModel.get(position).getTotal_Discount_Name() != null) {
                holder.textViewTOTAL_DISCOUNT_NAME.setText(mSalesRegisterSecondPageDateWiseSummaryModel.get(position).getTotal_Discount_Name());
            } else {
                holder.textViewTOTAL_DISCOUNT_NAME.setText("");
            }

            if (mSalesRegisterSecondPageDateWiseSummaryModel.get(position).getTotal_Profit_Name() != null) {
                holder.textViewTOTAL_PROFIT_NAME.setText(mSalesRegisterSecondPageDateWiseSummaryModel.get(position).getTotal_Profit_Name());
            } else {
                holder.textViewTOTAL_PROFIT_NAME.setText("");
            }

        }

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is not called.
        return mSalesRegisterSecondPageDateWiseSummaryModel.size();
    }

}
