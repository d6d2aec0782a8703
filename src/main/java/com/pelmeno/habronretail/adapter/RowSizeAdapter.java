/*
 * Edits a list of size names, one row per size, each with a serial label and a delete button. A
 * delete removes the name from the shared list and tells the RecyclerView, so the rows below
 * renumber. It then passes the shortened list to the host activity, which must implement
 * SizeListCallBackListener. Text typed into a row is not written back to the list here.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.interfaceclass.SizeListCallBackListener;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

public class RowSizeAdapter extends RecyclerView.Adapter<RowSizeAdapter.ViewHolder> {
    /**
     * This is the caller's own list, and deletions change it in place.
     */
    private List<String> mSizeNameList;
    Activity mActivity;
    private SizeListCallBackListener sizeListCallBackListener;

    public RowSizeAdapter(Activity activity, List<String> sizeList) {
        mSizeNameList = sizeList;
        mActivity = activity;
        // Replaces the default uncaught-exception handler for every thread in the process, each
        // time an adapter is constructed.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        // Throws ClassCastException here if the activity does not implement the callback.
        sizeListCallBackListener = (SizeListCallBackListener) mActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sizegroup, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Makes letters typed into the size field upper case.
            holder.autoCompleteTextViewSize.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            if (mSizeNameList != null) {
                // Each bind sets a new listener that replaces the old one, so a recycled holder
                // never deletes the row it showed before.
                holder.imageButtonDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the holder's position at click time rather than the bound position,
                        // because earlier deletions shift rows. A second tap while the row is being
                        // removed finds NO_POSITION and does nothing.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        mSizeNameList.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // The rows below move up one and are bound again, so their labels follow.
                        notifyItemRangeChanged(adapterPosition, mSizeNameList.size() - adapterPosition);
                        // The host activity receives the list as it stands after the removal.
                        sizeListCallBackListener.onSizeListCallBackResult(mSizeNameList);
                    }
                });

                holder.autoCompleteTextViewSize.setText(mSizeNameList.get(position));
                // Example: the third row, at position 2, is labelled "Size:3".
                holder.sizeserialnum.setText("Size:" + (position+1));

            } else {
                // When the list is null, the size text is cleared and no delete listener is set.
                holder.autoCompleteTextViewSize.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return mSizeNameList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AutoCompleteTextView autoCompleteTextViewSize;
        private ImageButton imageButtonDelete;
        TextView sizeserialnum;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            autoCompleteTextViewSize = (AutoCompleteTextView) itemView.findViewById(R.id.autoCompleteTextView_sizegroup_id);
            imageButtonDelete = (ImageButton) itemView.findViewById(R.id.imageButton_deletesize_id);
            sizeserialnum = (TextView)itemView.findViewById(R.id.textView_sizeserial_num);
        }

        @Override
        public void onClick(View view) {

        }

    }
}
