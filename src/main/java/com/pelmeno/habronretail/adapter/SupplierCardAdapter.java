/*
 * Shows suppliers as cards with name, city and state, and opens supplier verification for the card
 * that is tapped. Binding reads Add3 as the city and Add4 as the state. A tap first stores the
 * supplier's CLC and name in SharedPreference, then starts SupplierVerificationActivity in a fresh
 * task with the CLC as an extra and plays the open animation. setFilter swaps in a new list, and
 * every later bind and click reads that list.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.SupplierVerificationActivity;
import com.pelmeno.habronretail.db.models.SupplierListModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class SupplierCardAdapter extends RecyclerView.Adapter<SupplierCardAdapter.ViewHolder> {


    int mPosition;
    private List<SupplierListModel> mSizeNameList;
    Activity mActivity;

    public SupplierCardAdapter(Activity activity, List<SupplierListModel> sizeNameList) {
        this.mSizeNameList = sizeNameList;
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_suppliercard, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupplierCardAdapter.ViewHolder viewHolder, int position) {


        // When the list is null, binding is skipped and the row's views keep whatever text they
        // already had.
        if (mSizeNameList != null) {

            if (mSizeNameList.get(position).getSupplierName() != null) {
                viewHolder.supplierName.setText(mSizeNameList.get(position).getSupplierName());
            } else {
                viewHolder.supplierName.setText("");
            }


            if (mSizeNameList.get(position).getSupplierName() != null) {
                viewHolder.supplierName.setText(mSizeNameList.get(position).getSupplierName());
            } else {
                viewHolder.supplierName.setText("");
            }

            if (mSizeNameList.get(position).getAdd3() != null) {
                viewHolder.supplierCity.setText(mSizeNameList.get(position).getAdd3());
            } else {
                viewHolder.supplierCity.setText("");
            }

            if (mSizeNameList.get(position).getAdd4() != null) {
                // The state is wrapped in brackets, so Add4 "Kerala" is shown as "(Kerala)", and a
                // null state shows nothing.
                viewHolder.supplierState.setText("(" + mSizeNameList.get(position).getAdd4() + ")");
            } else {
                viewHolder.supplierState.setText("");
            }



        }

    }

    @Override
    public int getItemCount() {
        return mSizeNameList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView supplierName, supplierState, supplierCity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            supplierState = (TextView) itemView.findViewById(R.id.textView_supplierState_id);

            supplierCity = (TextView) itemView.findViewById(R.id.textView_supplierCity_id);

            supplierName = (TextView) itemView.findViewById(R.id.textView_supplierName_id);

        }

        @Override
        public void onClick(View view) {
            mPosition = getAdapterPosition();
            // getAdapterPosition gives NO_POSITION while the row is being removed or the layout is
            // pending. Returning here keeps the next lines from calling get(-1).
            if (mPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // The CLC and name are written to preferences before the activity starts, so they stay
            // stored after this screen is cleared.
            SharedPreference.getInstance(mActivity).putString(ConstantString.SUPPLIER_CLC, mSizeNameList.get(mPosition).getCLC());
            SharedPreference.getInstance(mActivity).putString(ConstantString.SUPPLIER_NAME, mSizeNameList.get(mPosition).getSupplierName());

            Intent intent = new Intent(mActivity, SupplierVerificationActivity.class);
            // NEW_TASK together with CLEAR_TASK finishes every activity in the current task,
            // including this list, so Back from verification does not come back here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(ConstantString.SUPPLIER_CLC, mSizeNameList.get(mPosition).getCLC());
            view.getContext().startActivity(intent);
            MethodSingleton.getInstance().activityOpenAnimation(mActivity);
        }
    }

    /**
     * Copies the given elements into a new ArrayList, so later changes to the caller's list do not
     * change what is shown. A null argument makes addAll throw. notifyDataSetChanged then rebinds
     * every visible row from the new contents.
     */
    public void setFilter(List<SupplierListModel> userModelList) {

        this.mSizeNameList = new ArrayList<>();

        this.mSizeNameList.addAll(userModelList);

        notifyDataSetChanged();

    }
}
