/*
 * Shows a list of tours, each row with its serial number, formatted start and end dates, name and
 * expenses total. A tap opens that tour's expenses list, and a long press opens an options dialog
 * for editing, viewing or deleting it. Row handlers store the row index in the shared mPosition,
 * which the dialog buttons and the delete callback onProceed read later, so a delete always
 * follows a long press. Deleting removes the database row through a Tour DAO built in the
 * constructor, then drops the list entry, animates the removal and reports the shorter list to the
 * listener.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.EditTourActivity;
import com.pelmeno.habronretail.activity.ExpensesListActivity;
import com.pelmeno.habronretail.activity.ViewTourActivity;
import com.pelmeno.habronretail.db.dao.Tour;
import com.pelmeno.habronretail.db.models.TourDbModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.TourDeletedListener;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.List;

public class TourAdapter extends RecyclerView.Adapter<TourAdapter.ViewHolder> implements AlertMessageBoxOkClickCallback{

    private List<TourDbModel> mTourDbModels;
    Activity mActivity;
    /**
     * Adapter index of the row last tapped or long-pressed; the dialog buttons and onProceed all
     * act on the row at this index.
     */
    int mPosition;
    /**
     * Options dialog from the most recent long press; dismissDialog and onProceed close it.
     */
    AlertDialog alertDialog;
    ViewGroup viewGroup;
    private TourDeletedListener mTourDeletedListener;

    private Tour tour;
    /**
     * The adapter hands itself to the confirmation box, so confirming a delete reaches onProceed
     * with the index set by the last long press.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;

    public TourAdapter(Activity activity, List<TourDbModel> TourDbModels, TourDeletedListener tourDeletedListener) {
        this.mTourDeletedListener = tourDeletedListener;
        this.mTourDbModels = TourDbModels;
        this.mActivity = activity;
        // Installs a process-wide default uncaught-exception handler tied to this activity,
        // replacing any handler set before for every thread.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this.mActivity));
        // DAO over the SQLiteDatabase from the DbHelper singleton; only onProceed uses it.
        tour = new Tour(this.mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView textViewTourStartDate;
        TextView textViewTourEndDate;
        TextView textViewTourName;
        TextView textViewTourSrNo;
        TextView textViewTourExpansesTotal;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            textViewTourStartDate = view.findViewById(R.id.textViewTourStartDate_Id);
            textViewTourEndDate = view.findViewById(R.id.textViewTourEndDate_Id);
            textViewTourName = view.findViewById(R.id.textViewTourName_Id);
            textViewTourSrNo = view.findViewById(R.id.textViewTourSrNo_Id);
            textViewTourExpansesTotal = view.findViewById(R.id.textViewTourExpansesTotal_Id);
        }

        @Override
        public void onClick(View v) {
            // The tour model is passed as an extra keyed by the package name. NEW_TASK with
            // CLEAR_TASK plus finish() leaves no tour list on the back stack. Any exception is
            // printed and swallowed, so a failed launch just leaves the list on screen.
            try {
                mPosition = getAdapterPosition();
                Intent intent = new Intent(mActivity, ExpensesListActivity.class);
                TourDbModel tourDbModel = mTourDbModels.get(mPosition);
                intent.putExtra(mActivity.getPackageName(), tourDbModel);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mActivity.startActivity(intent);
                mActivity.finish();
                MethodSingleton.getInstance().activityOpenAnimation(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            changesDialog();
            return false;
        }

        /**
         * Builds the options dialog for the pressed row; the three buttons all read mPosition when
         * clicked, not when the dialog was built.
         */
        public void changesDialog() {
            mPosition = getAdapterPosition();
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_expenses_list_details, viewGroup, false);
            builder.setView(view);

            Button buttonViewDetails = view.findViewById(R.id.buttonViewDetails_Id);
            Button buttonDelete = view.findViewById(R.id.buttonDelete_Id);
            Button buttonEdit = view.findViewById(R.id.buttonEdit_Id);

            buttonEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Closes the dialog before the activity finishes, so its window does not
                        // outlive the activity.
                        dismissDialog();
                        Intent intent = new Intent(mActivity, EditTourActivity.class);
                        TourDbModel tourDbModel = mTourDbModels.get(mPosition);
                        intent.putExtra(mActivity.getPackageName(), tourDbModel);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                        MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            buttonViewDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dismissDialog();
                        Intent intent = new Intent(mActivity, ViewTourActivity.class);
                        TourDbModel tourDbModel = mTourDbModels.get(mPosition);
                        intent.putExtra(mActivity.getPackageName(), tourDbModel);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                        MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This button does not delete anything itself; it opens a confirmation box
                    // whose callback is this adapter, and onProceed does the deletion. The code 0
                    // passed here is not read by onProceed.
                    AlertDialogMethod.alertDialogBox(mActivity, "", mActivity.getResources().getString(R.string.dialog_delete_tour), mActivity.getResources().getString(R.string.btn_ok), mActivity.getResources().getString(R.string.btn_cancel), 0, alertMessageBoxOkClickCallback);
                }
            });

            // The options dialog stays open behind the confirmation box; onProceed closes it after
            // a successful delete.
            alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tour, parent, false);
        // Forces full-width, wrap-content rows whatever the inflated layout declares.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Each nullable field is blanked explicitly because a recycled holder still shows the
            // text of the row it displayed before.
            if (mTourDbModels.get(position).getTourStartDateOn() != null) {
                holder.textViewTourStartDate.setText(MethodSingleton.getInstance().date(mTourDbModels.get(position).getTourStartDateOn()));
            } else {
                holder.textViewTourStartDate.setText("");
            }

            if (mTourDbModels.get(position).getTourEndDateOn() != null) {
                holder.textViewTourEndDate.setText(MethodSingleton.getInstance().date(mTourDbModels.get(position).getTourEndDateOn()));
            } else {
                holder.textViewTourEndDate.setText("");
            }

            if (mTourDbModels.get(position).getTourName() != null) {
                holder.textViewTourName.setText(mTourDbModels.get(position).getTourName());
            } else {
                holder.textViewTourName.setText("");
            }

            if (mTourDbModels.get(position).getTourExpensesTotal() != null) {
                // A total of 1500 is shown as "( Rs 1500 )".
                StringBuilder sbExpansesTotal = new StringBuilder().append("( ").append("Rs ").append(mTourDbModels.get(position).getTourExpensesTotal()).append(" )");
                holder.textViewTourExpansesTotal.setText(sbExpansesTotal);
            } else {
                holder.textViewTourExpansesTotal.setText("");
            }

            // Serial numbers are 1-based, so position 0 shows "1".
            holder.textViewTourSrNo.setText(String.valueOf(position + 1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mTourDbModels.size();
    }

    @Override
    public void onProceed(int code) {
        //delete
        try {
            // The database row goes first; if it throws DAOException the list, the screen and the
            // dialog are left unchanged. After that the same index is removed from the list and
            // announced to the RecyclerView, and the listener gets the same list object, now one
            // entry shorter.
            tour.delete(mTourDbModels.get(mPosition).getId());
            mTourDbModels.remove(mPosition);
            notifyItemRemoved(mPosition);
            mTourDeletedListener.onTourDeletedResult(mTourDbModels);
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            // The delete tone plays only after every step above has succeeded.
            MethodSingleton.getInstance().playSound(mActivity, ConstantString.DELETE_TONE);
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Null-safe, so it can run before any long press has created a dialog.
     */
    public void dismissDialog() {

        if (alertDialog != null && alertDialog.isShowing()) {

            alertDialog.dismiss();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Closes any open options dialog once the adapter leaves its RecyclerView, running the
        // dismissal on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        });
    }
}
