/*
 * Lists expense records and lets a long press open a dialog to view, edit or delete the pressed
 * record. A long press stores the row position in mPosition and the record's id, IMEI number and
 * date in deleteParamList. The dialog buttons and the confirmation callback onProceed read both
 * later, so they act on the row last long-pressed. Deletion writes a DeleteExpensesModule record,
 * drops the row from the shared list and from the expense table, and reports the shorter list to
 * the hosting activity. It then queues DeleteExpensesService. View and edit pass the record to
 * another activity and finish this one.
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
import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.EditExpensesActivity;
import com.pelmeno.habronretail.activity.ViewExpensesActivity;
import com.pelmeno.habronretail.db.dao.DeleteExpenses;
import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.models.DeleteExpensesModule;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.ExpensesDeletedListener;
import com.pelmeno.habronretail.services.DeleteExpensesService;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.List;

public class ExpensesListAdapter extends RecyclerView.Adapter<ExpensesListAdapter.ViewHolder> implements AlertMessageBoxOkClickCallback {
    Activity mActivity;
    private List<ExpensesDbModel> mExpensesDbModels;
    private DeleteExpenses deleteExpenses;
    /**
     * Holds exactly three strings after a long press: expense id, IMEI number and expense date, in
     * that order. onProceed reads them by index 0, 1 and 2.
     */
    private ArrayList<String> deleteParamList;
    /**
     * Only the most recent options dialog is kept. Each long press creates a new one and
     * overwrites this field, so dismissDialog closes only that one.
     */
    AlertDialog alertDialog;
    ViewGroup viewGroup;
    /**
     * The adapter is its own confirmation callback, so the delete prompt reports back to onProceed
     * or onCancel below.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;
    private Expenses expenses;
    boolean mIsDeleteExpensesServiceRunning = false;
    /**
     * Adapter position of the last long-pressed row. It is set in onLongClick and read by the
     * dialog buttons and onProceed.
     */
    int mPosition;
    private ExpensesDeletedListener expensesDeletedListener;

    public ExpensesListAdapter(Activity activity, List<ExpensesDbModel> mExpensesDbModels) {
        this.mExpensesDbModels = mExpensesDbModels;
        this.mActivity = activity;
        deleteParamList = new ArrayList<String>();
        // Replaces the process-wide default handler for uncaught exceptions each time an adapter
        // is built, not just for this list.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        deleteExpenses = new DeleteExpenses(mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());
        expenses = new Expenses(mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());
        // The hosting activity must implement ExpensesDeletedListener, or this cast throws
        // ClassCastException and construction fails.
        expensesDeletedListener = (ExpensesDeletedListener) mActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_expenses_list, parent, false);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The title is built only when payer, payee and amount are all non-null; sub-account and
        // narration are optional. For example, paidBy A, paidTo B, no sub-account, amount 50 and
        // narration fuel give "By A to B, Rs50 (fuel)". With sub-account X the title becomes "By A
        // to B,X Rs50 (fuel)".
        if (mExpensesDbModels.get(position).getPaidBy() != null && mExpensesDbModels.get(position).getPaidTo() != null && mExpensesDbModels.get(position).getAmount() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("By ");
            stringBuilder.append(mExpensesDbModels.get(position).getPaidBy());
            stringBuilder.append(" to ");
            stringBuilder.append(mExpensesDbModels.get(position).getPaidTo());
            stringBuilder.append(",");
            if (mExpensesDbModels.get(position).getSubAccount() != null) {
                stringBuilder.append(mExpensesDbModels.get(position).getSubAccount());
            }
            stringBuilder.append(" Rs");
            stringBuilder.append(mExpensesDbModels.get(position).getAmount());
            if (mExpensesDbModels.get(position).getNarration() != null) {
                stringBuilder.append(" (");
                stringBuilder.append(mExpensesDbModels.get(position).getNarration());
                stringBuilder.append(")");
            }

            holder.textViewExpensesTitle.setText(stringBuilder);
        } else {
            // The text is cleared because holders are recycled and would otherwise keep an earlier
            // row's title.
            holder.textViewExpensesTitle.setText("");
        }
        // The serial number is the 1-based position, not a stored value.
        holder.textViewExpensesSrNo.setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return mExpensesDbModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView textViewExpensesTitle, textViewExpensesSrNo;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            textViewExpensesTitle = itemView.findViewById(R.id.textViewExpensesTitle_Id);
            textViewExpensesSrNo = itemView.findViewById(R.id.textViewExpensesSrNo_Id);
        }

        /**
         * Taps do nothing; every action goes through the long press.
         */
        @Override
        public void onClick(View v) {
        }

        @Override
        public boolean onLongClick(View v) {
            // getAdapterPosition reflects pending list changes and is NO_POSITION while the row is
            // being removed, so the press is ignored then.
            mPosition = getAdapterPosition();
            if (mPosition == RecyclerView.NO_POSITION) {
                return false;
            }
            int expensesId = mExpensesDbModels.get(mPosition).getId();
            String imeiNo = mExpensesDbModels.get(mPosition).getImeiNo();
            String expensesDate = mExpensesDbModels.get(mPosition).getExpensesDate();
            // The list is emptied first so it holds only this press's three values, at fixed
            // indexes.
            if (!deleteParamList.isEmpty()) {
                deleteParamList.clear();
            }
            deleteParamList.add(String.valueOf(expensesId));
            deleteParamList.add(imeiNo);
            deleteParamList.add(expensesDate);
            changesDialog();
            return false;
        }
    }

    public void changesDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_expenses_list_details, viewGroup);
        alertDialogBuilder.setView(dialogView);

        Button buttonViewDetails = dialogView.findViewById(R.id.buttonViewDetails_Id);
        Button buttonDelete = dialogView.findViewById(R.id.buttonDelete_Id);
        Button buttonEdit = dialogView.findViewById(R.id.buttonEdit_Id);

        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Rows whose status equals ConstantString.FOUR or THREE are not edited. The
                    // dialog closes and only a message is shown.
                    if (mExpensesDbModels.get(mPosition).getStatus().equals(ConstantString.FOUR) || mExpensesDbModels.get(mPosition).getStatus().equals(ConstantString.THREE)) {
                        dismissDialog();
                        MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.message_edit));
                    } else {
                        dismissDialog();
                        Intent intent = new Intent(mActivity, EditExpensesActivity.class);
                        ExpensesDbModel expensesDbModel = mExpensesDbModels.get(mPosition);
                        // The whole record travels as an extra keyed by the package name, so it is
                        // read back under that same key.
                        intent.putExtra(mActivity.getPackageName(), expensesDbModel);
                        // CLEAR_TASK with NEW_TASK clears the current task before the new activity
                        // starts, and finish() ends this one as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                        MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        buttonViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Viewing has no status check, unlike edit and delete.
                    dismissDialog();
                    Intent intent = new Intent(mActivity, ViewExpensesActivity.class);
                    ExpensesDbModel expensesDbModel = mExpensesDbModels.get(mPosition);
                    intent.putExtra(mActivity.getPackageName(), expensesDbModel);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = mActivity;
                // This only asks for confirmation, and the options dialog stays open until
                // onProceed dismisses it.
                AlertDialogMethod.alertDialogBox(activity, "", activity.getResources().getString(R.string.dialog_delete_expenses),
                        activity.getResources().getString(R.string.btn_ok),
                        activity.getResources().getString(R.string.btn_cancel),
                        0, alertMessageBoxOkClickCallback);
            }
        });

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Cancelling the confirmation changes nothing; the options dialog is left as it is.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onProceed(int clickSource) {
        // The same status rule as edit applies: such rows are not deleted here, and only a message
        // is shown.
        if (mExpensesDbModels.get(mPosition).getStatus().equals(ConstantString.FOUR) || mExpensesDbModels.get(mPosition).getStatus().equals(ConstantString.THREE)) {
            dismissDialog();
            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.message_delete));
        } else {
            dismissDialog();
            // The deletion record (header id, IMEI number and date from deleteParamList) is
            // written before anything is removed. If create throws DAOException, the list and the
            // expense table stay unchanged.
            DeleteExpensesModule deleteExpensesModule = new DeleteExpensesModule();
            deleteExpensesModule.setHeaderId(deleteParamList.get(0));
            deleteExpensesModule.setImeiNo(deleteParamList.get(1));
            deleteExpensesModule.setDateTime(deleteParamList.get(2));
            try {
                deleteExpenses.create(deleteExpensesModule);
                // mPosition still points at the pressed row only if the list did not change
                // between the long press and the confirmation.
                mExpensesDbModels.remove(mPosition);
                notifyItemRemoved(mPosition);
                // The rows below move up one and are bound again, so their serial numbers follow.
                notifyItemRangeChanged(mPosition, mExpensesDbModels.size() - mPosition);
                // The id string came from an int in onLongClick, so parsing it gives the same id
                // back. If expenses.delete throws, the row has already been removed from the list
                // by then.
                int expensesId = Integer.parseInt(deleteParamList.get(0));
                expenses.delete(expensesId);
                // The listener receives the same list object the adapter uses, already shortened.
                expensesDeletedListener.onExpensesDeletedResult(mExpensesDbModels);
                MethodSingleton.getInstance().playSound(mActivity, ConstantString.DELETE_TONE);
                Intent intent = new Intent(mActivity, DeleteExpensesService.class);
                // Job id 3 identifies this work to JobIntentService. The intent carries no extras,
                // so it gives the service no data about the deleted record.
                JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), DeleteExpensesService.class, 3, intent);
            } catch (DAOException e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissDialog() {
        // Does nothing when no dialog was created or it is already closed.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Dismissal is posted to the UI thread so the options dialog is closed once the list
        // detaches.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        });
    }
}
