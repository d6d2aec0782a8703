/*
 * Shows the sub-groups of one major group as a list of bold text rows, and opens
 * ProductOfSubGroupActivity when a row is tapped. The constructor stores the activity, the list
 * and the major group's code and name. Each new ViewHolder uses that activity to load the row font
 * and registers itself as the click listener. On a tap, the holder reads its bound position and
 * sends the chosen sub-group's name and code, together with the stored major group code and name,
 * as intent extras.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.ProductOfSubGroupActivity;
import com.pelmeno.habronretail.db.models.SubGroupOfMajorGroupModel;

import java.util.List;

public class SubGroupOfMajorGroupAdapter extends RecyclerView.Adapter<SubGroupOfMajorGroupAdapter.ViewHolder> {


    int mPosition;
    private List<SubGroupOfMajorGroupModel> mSubGroupOfMajorGroupModels;
    Activity mActivity;
    ViewHolder mViewHolder;
    String mMajorGroupCode, mMajorGroupName;


    public SubGroupOfMajorGroupAdapter(Activity activity, List<SubGroupOfMajorGroupModel> subGroupOfMajorGroupModels, String majorGroupCode, String majorGroupName) {

        this.mActivity = activity;
        this.mSubGroupOfMajorGroupModels = subGroupOfMajorGroupModels;
        this.mMajorGroupCode=majorGroupCode;
        this.mMajorGroupName=majorGroupName;

    }

    @NonNull
    @Override
    public SubGroupOfMajorGroupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subgroup_of_majorgroup, parent, false);
        // Replaces the inflated root's layout params so that each row fills the list's width and
        // is only as tall as its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubGroupOfMajorGroupAdapter.ViewHolder viewHolder, int position) {

        mViewHolder = viewHolder;


        try {

            // A null name is written as an empty string, so a recycled row never keeps the text of
            // the sub-group it showed before.
            if (mSubGroupOfMajorGroupModels.get(position).getSGNAME() != null) {
                viewHolder.textViewSubGroupName.setText(mSubGroupOfMajorGroupModels.get(position).getSGNAME());
            } else {
                viewHolder.textViewSubGroupName.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mSubGroupOfMajorGroupModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewSubGroupName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            textViewSubGroupName = itemView.findViewById(R.id.textViewSubGroupName_Id);
            // The font is read from assets each time a holder is created. This needs mActivity,
            // which the constructor sets before the RecyclerView asks for any holder.
            Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "FutuBk.ttf");
            textViewSubGroupName.setTypeface(typeface, Typeface.BOLD);


        }

        @Override
        public void onClick(View view) {
            // Returns -1 if the row is no longer bound. get(-1) then throws, the catch below
            // absorbs the exception, and nothing opens.
            mPosition = getBindingAdapterPosition();


            try {


                Intent intent = new Intent(mActivity, ProductOfSubGroupActivity.class);
                intent.putExtra("SubGroupName", mSubGroupOfMajorGroupModels.get(mPosition).getSGNAME());
                intent.putExtra("SubGroupCode", mSubGroupOfMajorGroupModels.get(mPosition).getSGCODE());
                intent.putExtra("MajorGroupCode", mMajorGroupCode);
                intent.putExtra("MajorGroupName", mMajorGroupName);
                mActivity.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
