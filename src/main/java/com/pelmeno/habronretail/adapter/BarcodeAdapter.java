/*
 * Shows an ordered list of size names, each with a 1-based serial label and a delete button, and
 * reports the list to the activity after every deletion. The activity must implement
 * SizeListCallBackListener, because the constructor casts it. A deletion removes the entry from
 * the list held by reference and notifies the removal. It then rebinds the rows below so their
 * labels renumber, and hands the same list to the listener.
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

class BarcodeAdapter extends RecyclerView.Adapter<BarcodeAdapter.ViewHolder> {

    Activity mActivity;
    /**
     * This is the same list object the caller passed, so removals made here show up in the
     * caller's list too.
     */
    private List<String> mSizeNameList;
    private SizeListCallBackListener sizeListCallBackListener;

    public BarcodeAdapter(Activity activity, List<String> sizeNameList) {
        this.mSizeNameList = sizeNameList;
        this.mActivity = activity;
        sizeListCallBackListener = (SizeListCallBackListener) activity;
        // This also replaces the process-wide default handler for uncaught exceptions on every
        // thread.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AutoCompleteTextView autoCompleteTextViewSize;
        TextView sizeserialnum;
        ImageButton imageButtonDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
          autoCompleteTextViewSize = (AutoCompleteTextView) itemView.findViewById(R.id.autoCompleteTextView_sizegroup_id);
            imageButtonDelete = (ImageButton) itemView.findViewById(R.id.imageButton_deletesize_id);
            sizeserialnum=(TextView) itemView.findViewById(R.id.textView_sizeserial_num);
        }

        @Override
        public void onClick(View itemView) {
            int position;
            position = this.getAdapterPosition();
        }
    }

    @Override
    public BarcodeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sizegroup, viewGroup, false);
        v.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BarcodeAdapter.ViewHolder holder, final int i) {
        // An AllCaps filter is set on each bind, so letters entered in the size field come out in
        // upper case.
        holder.autoCompleteTextViewSize.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        if (mSizeNameList != null) {
            // The position is read at click time rather than using i, because earlier deletions
            // shift later rows. A second tap while the row is being removed finds NO_POSITION and
            // does nothing.
            holder.imageButtonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // remove the item from dataset
                    mSizeNameList.remove(position);
                    // notify the adapter about the removed item, and rebind the rows below it so
                    // their serial labels move up by one
                    notifyItemRemoved(position);
                    // For example, with 5 sizes, deleting position 1 leaves 4. Rows 1 to 3 (count
                    // 4 - 1 = 3) are then rebound and relabelled "2:" to "4:".
                    notifyItemRangeChanged(position, mSizeNameList.size() - position);
                    // The listener receives the list after it has shrunk, so it sees the new order
                    // and count.
                    sizeListCallBackListener.onSizeListCallBackResult(mSizeNameList);
                }
            });
            holder.autoCompleteTextViewSize.setText(mSizeNameList.get(i));
            // The label is 1-based: i = 0 gives "1:" and i = 2 gives "3:".
            holder.sizeserialnum.setText((i + 1) + ":");
        } else {
            holder.autoCompleteTextViewSize.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mSizeNameList.size();
    }
}
