package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.CustomerOrderActivity;
import com.pelmeno.habronretail.db.models.AccSubAccNameAndCodeModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

/**
 * Lists ledger account names; tapping one opens CustomerOrderActivity for that account.
 */
public class CustomerOrderListOfLedgerAccount_Am_NameAdapter extends RecyclerView.Adapter<CustomerOrderListOfLedgerAccount_Am_NameAdapter.ViewHolder> {

    /**
     * Shared by all holders and overwritten on every tap.
     */
    int mPosition;
    private List<AccSubAccNameAndCodeModel> mAccSubAccNameAndCodeModels;
    Activity mActivity;

    public CustomerOrderListOfLedgerAccount_Am_NameAdapter(Activity activity, List<AccSubAccNameAndCodeModel> customerOrdersListModels) {
        mAccSubAccNameAndCodeModels = customerOrdersListModels;
        mActivity = activity;
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView textViewCustomerName;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            textViewCustomerName = view.findViewById(R.id.item);
            // The font is loaded from assets each time a holder is created. The file must exist in
            // assets, or createFromAsset throws.
            Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "montserrat_regular.otf");
            textViewCustomerName.setTypeface(typeface);

        }

        @Override
        public void onClick(View view) {
            // Open the order screen for the selected account in a fresh task
            mPosition = this.getBindingAdapterPosition();
            // getBindingAdapterPosition returns NO_POSITION (-1) when the holder is not bound to
            // this adapter, and the list lookups below would then throw.
            Intent tintent = new Intent(mActivity, CustomerOrderActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the current task. The order screen becomes
            // its root, so Back does not return to this list.
            tintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The extra keys must match the ones CustomerOrderActivity reads.
            tintent.putExtra("AmName", mAccSubAccNameAndCodeModels.get(mPosition).getAmName());
            tintent.putExtra("AmCode", mAccSubAccNameAndCodeModels.get(mPosition).getAmCode());
            tintent.putExtra("SubName", mAccSubAccNameAndCodeModels.get(mPosition).getSubName());
            tintent.putExtra("SubCode", mAccSubAccNameAndCodeModels.get(mPosition).getSubCode());
            mActivity.startActivity(tintent);
            // The transition animation is applied after startActivity is called.
            MethodSingleton.getInstance().activityOpenAnimation(mActivity);

        }
    }

    @Override
    public CustomerOrderListOfLedgerAccount_Am_NameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_custom_layout2, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if (mAccSubAccNameAndCodeModels.get(position).getSubName() != null) {
            holder.textViewCustomerName.setText(mAccSubAccNameAndCodeModels.get(position).getSubName());
        } else holder.textViewCustomerName.setText("");


    }



    @Override
    public int getItemCount() {
        return mAccSubAccNameAndCodeModels.size();
    }
}
