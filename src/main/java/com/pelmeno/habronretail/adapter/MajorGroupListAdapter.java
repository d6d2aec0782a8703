/*
 * Shows major groups as rows of bold text in a font loaded from the FutuBk.ttf asset. Tapping a
 * row opens SubGroupOfMajorGroupActivity with the group's name and code as extras. Rows keep no
 * other state; each tap reads the group at the holder's current position.
 */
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
import com.pelmeno.habronretail.activity.SubGroupOfMajorGroupActivity;
import com.pelmeno.habronretail.db.models.CallMajorGroupModel;

import java.util.List;

public class MajorGroupListAdapter extends RecyclerView.Adapter<MajorGroupListAdapter.ViewHolder> {
    /**
     * Kept by reference, so changes the caller makes to this list appear after the adapter is
     * notified.
     */
    private List<CallMajorGroupModel> mCallMajorGroups;
    Activity mActivity;
    int mPosition;
    ViewHolder mViewHolder;
    String mDeviceId;

    public MajorGroupListAdapter(Activity mActivity, List<CallMajorGroupModel> callMajorGroups) {
        this.mActivity = mActivity;
        mCallMajorGroups = callMajorGroups;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_major_group_list, parent, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        mViewHolder = holder;
        // Any exception while binding is only logged, and the row keeps whatever text the holder
        // showed before.
        try {
            if (mCallMajorGroups.get(position).getMGNAME() != null) {
                holder.textViewMajorGroupName.setText(mCallMajorGroups.get(position).getMGNAME());
            } else {
                holder.textViewMajorGroupName.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mCallMajorGroups.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewMajorGroupName;
        RecyclerView recyclerViewOrderDetailsList;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textViewMajorGroupName = (TextView) itemView.findViewById(R.id.textViewMajorGroupName_Id);
            // Runs once per holder, not per bind, so a new Typeface is created only as often as
            // RecyclerView creates holders.
            Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "FutuBk.ttf");
            textViewMajorGroupName.setTypeface(typeface, Typeface.BOLD);
        }

        @Override
        public void onClick(View view) {
            // Read at tap time so the extras match the row now shown at this holder.
            mPosition = getBindingAdapterPosition();
            try {
                    Intent mIntent = new Intent(mActivity, SubGroupOfMajorGroupActivity.class);
                    mIntent.setFlags(Intent.FLAG_FROM_BACKGROUND);
                    mIntent.putExtra("MajorGroupName",mCallMajorGroups.get(mPosition).getMGNAME());
                    mIntent.putExtra("MajorGroupCode",mCallMajorGroups.get(mPosition).getMGCODE());
                    mActivity.startActivity(mIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
