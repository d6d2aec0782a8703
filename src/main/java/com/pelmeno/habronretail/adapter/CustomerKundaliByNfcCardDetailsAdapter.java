package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.CustomerKundaliCardDetailsModelByNfc;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

/**
 * Shows the item lines of one bill inside a row of CustomerKundaliByNfcCardAdapter.
 */
public class CustomerKundaliByNfcCardDetailsAdapter extends RecyclerView.Adapter<CustomerKundaliByNfcCardDetailsAdapter.ViewHolder> {

    private List<CustomerKundaliCardDetailsModelByNfc> mCustomerKundaliCardDetailsModelByNfcs ;
    public Activity mActivity;

    public CustomerKundaliByNfcCardDetailsAdapter(Activity activity, List<CustomerKundaliCardDetailsModelByNfc> customerKundaliCardDetailsModels) {
        mCustomerKundaliCardDetailsModelByNfcs = customerKundaliCardDetailsModels;
        mActivity = activity;
        // Replaces the process-wide default uncaught exception handler each time an adapter is
        // constructed.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView textViewIName, textViewBrand,textViewMrp,textViewDPer,textViewDRs,textViewSRate,textViewSrNo;
        LinearLayout linearLayoutdapter;
        ColorStateList textViewINameDefaultColors;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            textViewIName = view.findViewById(R.id.textViewIName_Id);
            textViewINameDefaultColors = textViewIName.getTextColors();
            textViewBrand = view.findViewById(R.id.textViewBrand_Id);
            textViewMrp = view.findViewById(R.id.textViewMrp_Id);
            textViewDPer = view.findViewById(R.id.textViewDPer_Id);
            textViewDRs = view.findViewById(R.id.textViewDRs_Id);
            textViewSRate = view.findViewById(R.id.textViewSRate_Id);
            textViewSrNo = view.findViewById(R.id.textViewSrNo_Id);
            linearLayoutdapter = view.findViewById(R.id.linearLayoutdapter_Id);

        }

        @Override
        public void onClick(View v) {


        }
    }

    @Override
    public CustomerKundaliByNfcCardDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_kundali_card_details_by_nfc, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both branches of the background check set a colour, so a recycled row never keeps the
        // previous background. Position 0 is white, 1 shaded, 2 white again.
        try {

            // Alternate row background colours
            if (position%2 == 1)
                holder.linearLayoutdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorhashbg));
            else holder.linearLayoutdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));

            if (mCustomerKundaliCardDetailsModelByNfcs.get(position).getITEMNAME() != null) {
                // QTY must parse as a number. A null or non-numeric QTY throws, and the catch
                // below then skips brand, rates and serial number for this row. A QTY such as "-1"
                // turns the name red.
                holder.textViewIName.setText(mCustomerKundaliCardDetailsModelByNfcs.get(position).getITEMNAME());
                holder.textViewIName.setTextColor(holder.textViewINameDefaultColors);
                // Negative quantity (return) is shown in red
                if (Double.parseDouble(mCustomerKundaliCardDetailsModelByNfcs.get(position).getQTY()) < 0.0)
                    holder.textViewIName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorRed));
            } else holder.textViewIName.setText("");


            if (mCustomerKundaliCardDetailsModelByNfcs.get(position).getBRANDNAME() != null) {
                holder.textViewBrand.setText(mCustomerKundaliCardDetailsModelByNfcs.get(position).getBRANDNAME());
            } else holder.textViewBrand.setText("");


            if (mCustomerKundaliCardDetailsModelByNfcs.get(position).getMRPRATE() != null) {
                holder.textViewMrp.setText(mCustomerKundaliCardDetailsModelByNfcs.get(position).getMRPRATE());
            } else holder.textViewMrp.setText("");

            if (mCustomerKundaliCardDetailsModelByNfcs.get(position).getDPER() != null) {
                holder.textViewDPer.setText(mCustomerKundaliCardDetailsModelByNfcs.get(position).getDPER());
            } else holder.textViewDPer.setText("");

            if (mCustomerKundaliCardDetailsModelByNfcs.get(position).getDISCOUNT() != null) {
                holder.textViewDRs.setText(mCustomerKundaliCardDetailsModelByNfcs.get(position).getDISCOUNT());
            } else holder.textViewDRs.setText("");

            if (mCustomerKundaliCardDetailsModelByNfcs.get(position).getNETRATE() != null) {
                holder.textViewSRate.setText(mCustomerKundaliCardDetailsModelByNfcs.get(position).getNETRATE());
            } else holder.textViewSRate.setText("");


            // The serial number comes from the position, not the data, and is 1-based: position 0
            // shows "1".
            holder.textViewSrNo.setText(String.valueOf(position + 1));

        } catch (Exception e) {
            // Binding errors are only printed; the row keeps any earlier text in the fields not
            // yet set.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mCustomerKundaliCardDetailsModelByNfcs.size();
    }


}
