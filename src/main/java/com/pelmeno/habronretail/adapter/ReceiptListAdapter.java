/*
 * Shows stored receipts as numbered one-line summaries, and a long press opens a dialog to view,
 * delete or send a message about the pressed receipt. The long press stores the row's position in
 * mPosition, and every dialog action reads that shared field, so all three act on the row pressed
 * last. Deleting goes through a confirmation box whose OK button calls back into onProceed.
 * onProceed removes the receipt from the list, the database table and the screen, then hands the
 * shortened list to the host activity. The constructor casts the activity to two listener
 * interfaces, so the activity must implement both.
 */
package com.pelmeno.habronretail.adapter;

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
import com.pelmeno.habronretail.activity.ViewReceiptActivity;
import com.pelmeno.habronretail.db.dao.Receipt;
import com.pelmeno.habronretail.db.models.ReceiptDbModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.DeleteReceiptListener;
import com.pelmeno.habronretail.interfaceclass.RefreshListenerLasan;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.text.ParseException;
import java.util.List;

public class ReceiptListAdapter extends RecyclerView.Adapter<ReceiptListAdapter.ViewHolder> implements AlertMessageBoxOkClickCallback {

    /**
     * This is the list the caller passed in, and deletions change it in place, so the caller's
     * reference sees them too.
     */
    private List<ReceiptDbModel> mReceiptDbModels;
    /**
     * Adapter position of the last long-pressed row, read by the dialog buttons and by onProceed.
     */
    int mPosition;
    Activity mActivity;
    AlertDialog alertDialog;
    ViewGroup viewGroup;
    private String mMobileNumber = null,mMessage= null;
    private Receipt receipt;
    int ViewTab = 1;
    private DeleteReceiptListener mDeleteReceiptListener;
    /**
     * Passed to the confirmation box so that its OK and Cancel buttons arrive in onProceed and
     * onCancel of this adapter.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;
    RefreshListenerLasan refreshListenerLasan ;

    public ReceiptListAdapter( Activity activity, List<ReceiptDbModel> receiptDbModels) {
        mReceiptDbModels = receiptDbModels;
        mActivity = activity;
        // Replaces the default uncaught-exception handler for every thread in the process, each
        // time an adapter is constructed.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        receipt = new Receipt(mActivity,DbHelper.getInstance(mActivity).getSQLiteDatabase());
        // Throws ClassCastException here if the activity does not implement DeleteReceiptListener,
        // and the next line does the same for RefreshListenerLasan.
        mDeleteReceiptListener = (DeleteReceiptListener)activity;
        refreshListenerLasan = (RefreshListenerLasan)activity;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_expenses_list, parent, false);
        // Overrides the inflated layout params with full width and content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The summary is built only when payer, payee and amount are all present, and otherwise
        // the title is cleared so a recycled row shows no old text. Example: paid by Cash to Bank,
        // sub-account Shop, amount 500, narration rent gives "By Cash to Bank,Shop Rs500 (rent)".
        if (mReceiptDbModels.get(position).getPaidBy() != null && mReceiptDbModels.get(position).getPaidTo() != null && mReceiptDbModels.get(position).getAmount() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("By ");
            stringBuilder.append(mReceiptDbModels.get(position).getPaidBy());
            stringBuilder.append(" to ");
            stringBuilder.append(mReceiptDbModels.get(position).getPaidTo());
            stringBuilder.append(",");
            if (mReceiptDbModels.get(position).getSubAccount() != null)
                stringBuilder.append(mReceiptDbModels.get(position).getSubAccount());
            stringBuilder.append(" Rs");
            stringBuilder.append(mReceiptDbModels.get(position).getAmount());
            if (mReceiptDbModels.get(position).getNarration() != null) {
                stringBuilder.append(" (");
                stringBuilder.append(mReceiptDbModels.get(position).getNarration());
                stringBuilder.append(")");
            }
            holder.textViewExpensesTitle.setText(stringBuilder);
        } else {
            holder.textViewExpensesTitle.setText("");
        }

        // Serial numbers come from the position, not from the data, so they start at 1 and shift
        // after a delete.
        holder.textViewExpensesSrNo.setText(String.valueOf(position + 1));
    }


    @Override
    public int getItemCount() {
        return mReceiptDbModels.size();
    }

    @Override
    public void onProceed(int position) {
        try {
            // The id is read before the entry is removed, because the model is no longer in the
            // list afterwards.
            int id = mReceiptDbModels.get(mPosition).getId();
            mReceiptDbModels.remove(mPosition);
            receipt.delete(id);
            notifyItemRemoved(mPosition);
            // The rows below move up one and are bound again, so their serial numbers follow.
            notifyItemRangeChanged(mPosition, mReceiptDbModels.size() - mPosition);
            // The host activity receives the list as it stands after the removal.
            mDeleteReceiptListener.onReceiptDeleted(mReceiptDbModels);
        } catch (DAOException e) {
            e.printStackTrace();
        }

        // The action dialog is closed whether or not the delete succeeded.
        dismissDialog();
    }

    @Override
    public void onCancel() {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private TextView textViewExpensesTitle,textViewExpensesSrNo;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            textViewExpensesTitle = (TextView) itemView.findViewById(R.id.textViewExpensesTitle_Id);
            textViewExpensesSrNo = (TextView) itemView.findViewById(R.id.textViewExpensesSrNo_Id);
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public boolean onLongClick(View view) {

            // Records the row for the dialog buttons, and returning false leaves the long press
            // unconsumed.
            mPosition = getAdapterPosition();
            changesDialog();
            return false;
        }
    }

    public void changesDialog() {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        View v = mActivity.getLayoutInflater().inflate(R.layout.dialog_payment_view, viewGroup);
        alertDialogBuilder.setView(v);
        Button button_TYPE1 = (Button) v.findViewById(R.id.buttonViewDetails_Id);
        Button button_TYPE2 = (Button) v.findViewById(R.id.buttonDelete_Id);
        Button buttonSendMsgToLasan = (Button) v.findViewById(R.id.buttonSendMsgToLasan_Id);
        button_TYPE1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the dialog and opens the receipt screen with the pressed receipt as an
                // extra keyed by the package name. It then finishes this activity, and the
                // clear-task flag starts a new task that holds only the receipt screen.
                try {
                    dismissDialog();
                    Intent intent = new Intent(mActivity, ViewReceiptActivity.class);
                    // Forwards the viewTab extra this activity was started with, and falls back to
                    // 1 when it is absent.
                    intent.putExtra("viewTab", mActivity.getIntent().getIntExtra("viewTab", ViewTab));
                    ReceiptDbModel receiptDbModel = mReceiptDbModels.get(mPosition);
                    intent.putExtra(mActivity.getPackageName(), receiptDbModel);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        button_TYPE2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only asks for confirmation; nothing is deleted here, because OK arrives later in
                // onProceed.
                AlertDialogMethod.alertDialogBox(
                        mActivity,
                        "",
                        mActivity.getResources().getString(R.string.dialog_delete_message_receipt),
                        mActivity.getResources().getString(R.string.btn_ok),
                        mActivity.getResources().getString(R.string.btn_cancel),
                        0,
                        alertMessageBoxOkClickCallback);
            }
        });

        buttonSendMsgToLasan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismissDialog();
                    // The mobile number and message are kept in fields and passed to the host
                    // activity together with a success string from resources.
                    mMobileNumber = mReceiptDbModels.get(mPosition).getMobileNo();
                    mMessage = "Dear , " + "\n" + mReceiptDbModels.get(mPosition).getSubAccount() + "\nWe have Received Rs." + mReceiptDbModels.get(mPosition).getAmount() + "\n" +
                            "In [" + mReceiptDbModels.get(mPosition).getPaidBy() + "]" + "\n" + "On Date : " + MethodSingleton.getInstance().dateTimeFormatExpiry(mReceiptDbModels.get(mPosition).getReceiptDate()) + "\n" + "Narration : " + mReceiptDbModels.get(mPosition).getNarration() + "\n" +
                            "Thank You " + "\n" + "(Subject to Realization of Cheque If Any)";
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The host is called only when the row has both a mobile number and a sub-account.
                // Otherwise the tap only closes the dialog.
                if (null != mMobileNumber && mReceiptDbModels.get(mPosition).getSubAccount() != null)
                    refreshListenerLasan.onRefreshListenerLasan(mActivity.getResources().getString(R.string.error_in_sql_server_success), mMessage, mMobileNumber);
            }
        });

        // The dialog is stored so that dismissDialog and onDetachedFromRecyclerView can close it
        // later.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Does nothing when no dialog has been created yet or when it is already closed.
     */
    public void dismissDialog() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Closes any open action dialog when the RecyclerView lets go of this adapter, so the
        // dialog is not left showing.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        });
    }
}
