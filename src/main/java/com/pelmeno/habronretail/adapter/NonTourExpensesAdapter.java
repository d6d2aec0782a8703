/*
 * Shows a list of expense records, one row each, with a one-based serial number and a one-line
 * summary built from payer, payee, sub-account, amount and narration. A long press on a row stores
 * that row's position in mPosition and its id, getImeiNo value and expense date in
 * deleteParamList, then opens an action dialog. The dialog's view and edit buttons open other
 * activities with the record attached and close the current one. Its delete button asks for
 * confirmation, and OK arrives in onProceed, which writes a delete-log record, removes the row
 * from the expenses table and the list, and reports the shorter list to the listener. Every dialog
 * action and onProceed read the state saved by the last long press, so a long press must come
 * first.
 */
package com.pelmeno.habronretail.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.EditNonTourExpensesActivity;
import com.pelmeno.habronretail.activity.ViewNonTourExpensesActivity;
import com.pelmeno.habronretail.db.dao.DeleteExpenses;
import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.models.DeleteExpensesModule;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.ExpensesDeletedListener;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is also the OK/cancel callback for its own delete confirmation, so confirming lands
 * in onProceed below.
 */
public class NonTourExpensesAdapter extends RecyclerView.Adapter<NonTourExpensesAdapter.ViewHolder> implements AlertMessageBoxOkClickCallback {

    Activity mActivity;
    /**
     * Receives the remaining list after each successful delete.
     */
    private ExpensesDeletedListener mExpensesDeletedListener;
    /**
     * The caller's list is kept by reference, so rows removed in onProceed are also gone from the
     * caller's list object.
     */
    private List<ExpensesDbModel> mExpensesDbModels;
    boolean mIsDeleteExpensesServiceRunning = false;
    /**
     * Adapter position of the last long-pressed row, which the edit, view and delete paths all use
     * as their index.
     */
    int mPosition;
    /**
     * The action dialog now open, kept so that dismissDialog can close it from the buttons, from
     * onProceed and on detach.
     */
    AlertDialog alertDialog;
    ViewGroup viewGroup;
    /**
     * Holds, at indexes 0, 1 and 2, the id, getImeiNo value and expense date of the long-pressed
     * row, and onProceed reads them back by those indexes.
     */
    private ArrayList<String> deleteParamList;
    private DeleteExpenses deleteExpenses;
    private Expenses expenses;
    /**
     * Refers to this adapter and is handed to the confirmation dialog so its buttons call
     * onProceed or onCancel here.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;

    /*Constructor*/
    public NonTourExpensesAdapter(Activity activity, ExpensesDeletedListener expensesDeleted, List<ExpensesDbModel> ExpensesDbModel) {
        mExpensesDbModels = ExpensesDbModel;
        mActivity = activity;
        mExpensesDeletedListener=expensesDeleted;
        deleteParamList = new ArrayList<>();
        /*Default Exception Handler*/
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        /*init DAO Objects*/
        deleteExpenses = new DeleteExpenses(mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());
        // Both DAOs work on the database returned by DbHelper.getInstance, so the delete-log
        // insert and the expense delete go to the same database.
        expenses = new Expenses(mActivity,DbHelper.getInstance(mActivity).getSQLiteDatabase());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_expenses_list, parent, false);
        // Inflating with attach=false and then setting full width with wrap height makes each row
        // fill the list width.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @SuppressLint("RecyclerView") ViewHolder holder, int position) {
        // A summary is built only when payer, payee and amount are all present, and otherwise the
        // text is blanked so a recycled row keeps no old text; e.g. by "A", to "B", sub-account
        // "C", amount "500", narration "taxi" gives "By A to B,C Rs500 (taxi)", and with no
        // sub-account or narration gives "By A to B, Rs500".
        if (mExpensesDbModels.get(position).getPaidBy() != null && mExpensesDbModels.get(position).getPaidTo() != null
                && mExpensesDbModels.get(position).getAmount() != null) {
            StringBuilder expensText = new StringBuilder();
            expensText.append("By "+ mExpensesDbModels.get(position).getPaidBy() +" to "+ mExpensesDbModels.get(position).getPaidTo() +",");
            if (mExpensesDbModels.get(position).getSubAccount() != null){
                expensText.append(mExpensesDbModels.get(position).getSubAccount());
            }
            expensText.append(" Rs"+mExpensesDbModels.get(position).getAmount());
            if (mExpensesDbModels.get(position).getNarration() != null) {
                expensText.append(" (" + mExpensesDbModels.get(position).getNarration() + ")");
            }
            holder.textViewExpensesTitle.setText(expensText);
        } else {
            holder.textViewExpensesTitle.setText("");
        }
        /*Expenses Sr No*/
        holder.textViewExpensesSrNo.setText(String.valueOf(position+1));
    }

    @Override
    public int getItemCount() {
        return mExpensesDbModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView textViewExpensesTitle, textViewExpensesSrNo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

             /*View Ids*/
            textViewExpensesTitle = itemView.findViewById(R.id.textViewExpensesTitle_Id);
            textViewExpensesSrNo = itemView.findViewById(R.id.textViewExpensesSrNo_Id);

        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public boolean onLongClick(View v) {
            // The position is NO_POSITION while the row is being removed or not yet laid out, and
            // then nothing is stored and no dialog opens.
            mPosition = getAdapterPosition();
            if (mPosition == RecyclerView.NO_POSITION) {
                return false;
            }

            int id = mExpensesDbModels.get(mPosition).getId();
            String imeiNo = mExpensesDbModels.get(mPosition).getImeiNo();
            String dateTime = mExpensesDbModels.get(mPosition).getExpensesDate();

            // Clearing first keeps indexes 0 to 2 tied to the current row rather than adding to
            // entries from an earlier press.
            if (!deleteParamList.isEmpty()) {
                deleteParamList.clear();
            }

            deleteParamList.add(String.valueOf(id));
            deleteParamList.add(imeiNo);
            deleteParamList.add(dateTime);

            changesDialog();
            return false;
        }
    }

    /**
     * Builds and shows the three-button action dialog for the row at mPosition.
     */
    public void changesDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        final View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_expenses_list_details, viewGroup, false);
        builder.setView(view);
        //Button
        Button buttonViewDetails = view.findViewById(R.id.buttonViewDetails_Id);
        Button buttonDelete = view.findViewById(R.id.buttonDelete_Id);
        Button buttonEdit = view.findViewById(R.id.buttonEdit_Id);

        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // Records whose status equals ConstantString.FOUR or THREE are not opened for
                    // editing, and a message is shown instead.
                    if (mExpensesDbModels.get(mPosition).getStatus().equals(ConstantString.FOUR) || mExpensesDbModels.get(mPosition).getStatus().equals(ConstantString.THREE)) {
                        dismissDialog();
                        MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.message_edit));
                    } else {

                        dismissDialog();

                        Intent mIntent = new Intent(mActivity, EditNonTourExpensesActivity.class);
                        ExpensesDbModel expensesDbModels = mExpensesDbModels.get(mPosition);
                        // The record is attached under the app's package name as the key, so the
                        // edit screen must read it with that same key.
                        mIntent.putExtra(mActivity.getPackageName(), expensesDbModels);
                        // NEW_TASK with CLEAR_TASK starts the edit screen in a fresh task, and
                        // finish also ends this activity.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mActivity.startActivity(mIntent);
                        mActivity.finish();

                        /*Animation*/
                        MethodSingleton.getInstance().activityOpenAnimation(mActivity);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        buttonViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    dismissDialog();

                    // Viewing has no status check, unlike edit and delete.
                    Intent mIntent = new Intent(mActivity, ViewNonTourExpensesActivity.class);
                    ExpensesDbModel expensesDbModels = mExpensesDbModels.get(mPosition);
                    mIntent.putExtra(mActivity.getPackageName(), expensesDbModels);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mActivity.startActivity(mIntent);
                    mActivity.finish();

                    /*Animation*/
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The action dialog stays open behind the confirmation, and onProceed closes it;
                // the 0 passed here is not read by onProceed.
                AlertDialogMethod.alertDialogBox(mActivity, "", mActivity.getResources().getString(R.string.dialog_delete_expenses),
                        mActivity.getResources().getString(R.string.btn_ok),
                        mActivity.getResources().getString(R.string.btn_cancel), 0, alertMessageBoxOkClickCallback);

            }
        });

        alertDialog = builder.create();
        alertDialog.show();

    }


    @Override
    public void onProceed(int Id) {
        if (mExpensesDbModels.get(mPosition).getStatus().equals(ConstantString.FOUR) || mExpensesDbModels.get(mPosition).getStatus().equals(ConstantString.THREE)) {
            dismissDialog();
            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.message_delete));
        } else {
            /*Delete Record from DBHelper*/
            dismissDialog();
            DeleteExpensesModule deleteExpensesModule = new DeleteExpensesModule();
                    deleteExpensesModule.setHeaderId(deleteParamList.get(0));
                    deleteExpensesModule.setImeiNo(deleteParamList.get(1));
                    deleteExpensesModule.setDateTime(deleteParamList.get(2));

                    try {
                        /*Insert into delete expenses table*/
                        deleteExpenses.create(deleteExpensesModule);
                        /*Delete from Expenses Table*/
                        expenses.delete(Integer.parseInt(deleteParamList.get(0)));
                        /*Local List*/
                        mExpensesDbModels.remove(mPosition);
                        // Removes the row with notifyItemRemoved rather than a full reload, and
                        // then the listener gets the shortened list.
                        notifyItemRemoved(mPosition);

                        /*Passing Result*/
                        mExpensesDeletedListener.onExpensesDeletedResult(mExpensesDbModels);

                        /*Delete Data Tone*/
                        MethodSingleton.getInstance().playSound(mActivity, ConstantString.DELETE_TONE);
                    } catch (DAOException e) {
                        e.printStackTrace();
                    }

        }

    }

    @Override
    public void onCancel() {

    }

    /*Dismiss ChangesDialog*/
    public void dismissDialog() {
        // Checking for null covers a dismiss before any dialog was built, and isShowing covers one
        // that was already closed.
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    /**
     * Closes any open action dialog on the UI thread when the list lets go of this adapter, so the
     * dialog is not left on screen without it.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        //dismiss the dialog on the UI thread
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        });
    }
}
