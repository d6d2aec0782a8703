/*
 * Lists sync log rows, taking each row's name and date-time from two lists by the same position,
 * with not_sync text when either list is null. The adapter is its own OK callback for the dialog
 * opened by a long press on the second row, and that callback does nothing.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOk;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.ArrayList;
import java.util.List;

public class SyncLogAdapter extends RecyclerView.Adapter<SyncLogAdapter.ViewHolder> implements AlertMessageBoxOk {

    /**
     * The dialog gets this adapter as its callback, through the onOkClick below.
     */
    private AlertMessageBoxOk alertMessageBoxOk = this;
    Activity mActivity;
    private List<String> mSyncNameList;
    private ArrayList<String> mSyncDateTimeList;

    /**
     * The row count comes from the name list, so the date list needs an entry at every position
     * the name list has.
     */
    public SyncLogAdapter(Activity mActivity, List<String> mSyncNameList, ArrayList<String> mSyncDateTimeList) {
        this.mSyncNameList = mSyncNameList;
        this.mSyncDateTimeList = mSyncDateTimeList;
        this.mActivity = mActivity;
        // Replaces the process-wide default uncaught exception handler, as the constructor of the
        // other adapter does.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_sync_log, viewGroup, false);
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            if (mSyncNameList != null) {
                holder.textViewSyncLogName.setText(mSyncNameList.get(position));
            } else {
                holder.textViewSyncLogName.setText(mActivity.getResources().getString(R.string.not_sync));
            }

            if (mSyncDateTimeList != null) {
                // A date list shorter than the name list throws here; the exception is only logged
                // and the date keeps its earlier text.
                holder.textViewSyncDate.setText(mSyncDateTimeList.get(position));
            } else {
                holder.textViewSyncDate.setText(mActivity.getResources().getString(R.string.not_sync));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Only the name list's size sets the number of rows.
        return mSyncNameList.size();
    }

    @Override
    public void onOkClick(int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView textViewSyncLogName, textViewSyncDate;

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            textViewSyncLogName = (TextView) itemView.findViewById(R.id.textViewSyncLogName_Id);
            textViewSyncDate = (TextView) itemView.findViewById(R.id.textViewSyncDate_Id);

        }

        @Override
        public boolean onLongClick(View v) {
            // Only the row at position 1, the second row, opens the dialog.
            if (getAdapterPosition() == 1) {
                AlertDialogMethod.alertBox(mActivity, "", mActivity.getResources().getString(R.string.dialog_edit_sync), 0, alertMessageBoxOk);
            }
            // Returning false reports the long press as not consumed.
            return false;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
