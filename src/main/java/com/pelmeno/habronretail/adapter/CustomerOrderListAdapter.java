package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.CustomerOrdersListModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

/**
 * Lists customers with their address, number of designs, order quantity and last order.
 */
public class CustomerOrderListAdapter extends RecyclerView.Adapter<CustomerOrderListAdapter.ViewHolder> {

    private List<CustomerOrdersListModel> mCustomerOrdersListModels ;

    Activity mActivity;

    public CustomerOrderListAdapter(Activity activity, List<CustomerOrdersListModel> customerOrdersListModels) {
        mCustomerOrdersListModels = customerOrdersListModels;
        mActivity = activity;
        // Replaces the process-wide default uncaught exception handler on every construction.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView textViewCustomerName
                ,textViewCustomerCity
                ,textView_NO_OF_DESIGNS
                ,textView_OrderQty
                ,textView_customerLastOrderOn;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            textViewCustomerName = view.findViewById(R.id.textView_CustomerName_id);
            textViewCustomerCity = view.findViewById(R.id.textView_customerCity_id);
            textView_NO_OF_DESIGNS = view.findViewById(R.id.textView_NO_OF_DESIGNS_id);
            textView_OrderQty = view.findViewById(R.id.textView_OrderQty_id);
            textView_customerLastOrderOn = view.findViewById(R.id.textView_customerLastOrderOn_id);
        }

        @Override
        public void onClick(View v) {


        }
    }

    @Override
    public CustomerOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_list_order_placed, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);

    }

    /**
     * Unlike the other adapters this binding has no try/catch, so any exception here propagates to
     * RecyclerView.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if (mCustomerOrdersListModels.get(position).getSubName()!=null){
            holder.textViewCustomerName.setText(mCustomerOrdersListModels.get(position).getSubName());
        }else holder.textViewCustomerName.setText("");

        StringBuilder customerCity = new StringBuilder();
        // A null part is written as empty text: parts "A", null, "C" give "A  C". The result always
        // holds the two separating spaces, so the empty check below looks at the trimmed text.
        customerCity.append(emptyIfNull(mCustomerOrdersListModels.get(position).getAdd1())).append(" ").append(emptyIfNull(mCustomerOrdersListModels.get(position).getAdd2())).append(" ").append(emptyIfNull(mCustomerOrdersListModels.get(position).getAdd3()));
        if (!TextUtils.isEmpty(customerCity.toString().trim())){
            holder.textViewCustomerCity.setText(customerCity);
        }else holder.textViewCustomerCity.setText("");

        if (mCustomerOrdersListModels.get(position).getNo_Of_Designs()!=null){
            holder.textView_NO_OF_DESIGNS.setText(mCustomerOrdersListModels.get(position).getNo_Of_Designs());
        }else holder.textView_NO_OF_DESIGNS.setText("");


        if (mCustomerOrdersListModels.get(position).getQty()!=null){
            holder.textView_OrderQty.setText(mCustomerOrdersListModels.get(position).getQty());
        }else holder.textView_OrderQty.setText("");

        if (mCustomerOrdersListModels.get(position).getLastOrder()!=null){
            // Shows the last order text, two spaces, then TOTALORDERS in parentheses, e.g. "X
            // (4)". A null TOTALORDERS shows the last order text alone.
            holder.textView_customerLastOrderOn.setText(mCustomerOrdersListModels.get(position).getLastOrder()+ (mCustomerOrdersListModels.get(position).getTOTALORDERS()!=null ? "  ("+mCustomerOrdersListModels.get(position).getTOTALORDERS()+")" : ""));
        }else holder.textView_customerLastOrderOn.setText("");

    }



    @Override
    public int getItemCount() {
        return mCustomerOrdersListModels.size();
    }

    private static String emptyIfNull(Object value) {
        return value == null ? "" : value.toString();
    }
}
