/*
 * Binds the colour, size and quantity text of each entry in a report detail list, and slides each
 * row in from the right as it is bound. The list is only read here and never changed. A row's long
 * press only records its position in mPosition.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.ReportDetailsColorSizeQtyModel;

import java.util.List;

public class ReportDetailsColorSizeQtyAdapter extends RecyclerView.Adapter<ReportDetailsColorSizeQtyAdapter.ViewHolder> {

    /**
     * Held by reference, so a caller that changes the list must notify the adapter itself.
     */
    private List<ReportDetailsColorSizeQtyModel> mReportDetailsColorSizeQtyModels;
    int mPosition;
    Activity mActivity;
    AlertDialog alertDialog;
    ViewGroup viewGroup;
    int ViewTab = 1;

    public ReportDetailsColorSizeQtyAdapter(Activity activity, List<ReportDetailsColorSizeQtyModel> expensesMasterModel) {
        mReportDetailsColorSizeQtyModels = expensesMasterModel;
        mActivity = activity;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_report_color_size_qty, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (mReportDetailsColorSizeQtyModels != null) {
            // Each missing field becomes empty text, so a recycled row never keeps another row's
            // value.
            if (mReportDetailsColorSizeQtyModels.get(position).getColor() != null) {
                holder.textViewColor.setText(mReportDetailsColorSizeQtyModels.get(position).getColor());
            } else {
                holder.textViewColor.setText("");
            }
            if (mReportDetailsColorSizeQtyModels.get(position).getSize() != null) {
                holder.textViewSize.setText(mReportDetailsColorSizeQtyModels.get(position).getSize());
            } else {
                holder.textViewSize.setText("");
            }
            if (mReportDetailsColorSizeQtyModels.get(position).getQty() != null) {
                holder.textViewQty.setText(mReportDetailsColorSizeQtyModels.get(position).getQty());
            } else {
                holder.textViewQty.setText("");
            }
        }
        // The animation is loaded and started on every bind, including rebinds of rows that are
        // scrolled back into view.
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.item_animation_from_right);
        holder.itemView.startAnimation(animation);
    }


    @Override
    public int getItemCount() {
        return mReportDetailsColorSizeQtyModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView textViewColor, textViewSize, textViewQty;

        public ViewHolder(View itemView) {
            super(itemView);

            // Only the long-press listener is attached, so onClick is not registered on the row
            // view.
            itemView.setOnLongClickListener(this);
            textViewColor = (TextView) itemView.findViewById(R.id.textView_Color_id);
            textViewSize = (TextView) itemView.findViewById(R.id.textView_Size_id);
            textViewQty = (TextView) itemView.findViewById(R.id.textView_Qty_id);
        }

        @Override
        public void onClick(View view) {
            mPosition = getAdapterPosition();
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning false leaves the long press unconsumed.
            mPosition = getAdapterPosition();
            return false;
        }
    }
}
