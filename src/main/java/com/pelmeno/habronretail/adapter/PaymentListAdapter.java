/*
 * Lists payments as one-line titles with serial numbers, and handles each row through a long-press
 * dialog. A long press records the row in mPosition and opens a dialog with two actions. View
 * details opens ViewPaymentActivity with that payment and finishes this screen. Delete asks for
 * confirmation through AlertDialogMethod with this adapter as the callback, and onProceed then
 * removes the payment from the list and the database. The order of calls matters: onProceed and
 * the view action both read the mPosition set by the last long press.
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
import com.pelmeno.habronretail.activity.ViewPaymentActivity;
import com.pelmeno.habronretail.db.dao.Payment;
import com.pelmeno.habronretail.db.models.PaymentDbModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.DeletePaymentListener;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.List;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.ViewHolder>
        implements AlertMessageBoxOkClickCallback {
    Activity mActivity;
    /**
     * The row chosen by the last long press; read later by the dialog actions and by onProceed.
     */
    int mPosition;
    /**
     * Kept so that dismissDialog and onDetachedFromRecyclerView can close the action dialog.
     */
    AlertDialog alertDialog;
    ViewGroup viewGroup;
    /**
     * Inside the anonymous click listener below, "this" would mean the listener, so the adapter is
     * kept here as the confirmation callback.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;
    /**
     * Default for "viewTab" when the launching intent carries none.
     */
    int ViewTab = 1;
    private List<PaymentDbModel> mPaymentDbModels;
    private Payment payment;
    private DeletePaymentListener mDeletePaymentListener;
    /**
     * Filled on each long press with the id, the IMEI number and the payment date, in that order.
     */
    private ArrayList<String> deleteParamList;

    public PaymentListAdapter(Activity mActivity, List<PaymentDbModel> paymentDbModels) {
        this.mPaymentDbModels = paymentDbModels;
        this.mActivity = mActivity;
        this.deleteParamList = new ArrayList<>();

        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        payment = new Payment(mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());
        // Throws ClassCastException if the host activity does not implement DeletePaymentListener.
        mDeletePaymentListener = (DeletePaymentListener) mActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_expenses_list, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A title is built only when payer, payee and amount are all present; otherwise the title
        // is blank.
        if (mPaymentDbModels.get(position).getPaidBy() != null
                && mPaymentDbModels.get(position).getPaidTo() != null
                && mPaymentDbModels.get(position).getAmount() != null) {
            StringBuilder mGetTitle = new StringBuilder();
            mGetTitle.append("By ");
            mGetTitle.append(mPaymentDbModels.get(position).getPaidBy());
            mGetTitle.append(" to ");
            mGetTitle.append(mPaymentDbModels.get(position).getPaidTo());
            mGetTitle.append(",");

            // With payer "A", payee "B", no sub-account, amount "500" and narration "cash", the
            // title reads "By A to B, Rs500 (cash)".
            if (mPaymentDbModels.get(position).getSubAccount() != null) {
                mGetTitle.append(mPaymentDbModels.get(position).getSubAccount());
            }
            mGetTitle.append(" Rs");
            mGetTitle.append(mPaymentDbModels.get(position).getAmount());

            if (mPaymentDbModels.get(position).getNarration() != null) {
                mGetTitle.append(" ");
                mGetTitle.append("(").append(mPaymentDbModels.get(position).getNarration()).append(")");
            }
            holder.textViewExpensesTitle.setText(mGetTitle);
        } else {
            holder.textViewExpensesTitle.setText("");
        }

        // The int sum is computed first, so position 0 shows "1".
        String TextViewExpensesSrNo = position + 1 + "";
        holder.textViewExpensesSrNo.setText(TextViewExpensesSrNo);
    }

    @Override
    public int getItemCount() {
        return mPaymentDbModels.size();
    }

    @Override
    public void onProceed(int position) {
        try {
            // The id is read before the row is removed from the list, because the removal drops
            // the model.
            int paymentId = mPaymentDbModels.get(mPosition).getId();
            mPaymentDbModels.remove(mPosition);
            payment.delete(paymentId);
            notifyItemRemoved(mPosition);
            // The rows below move up one and are bound again, so their serial numbers follow.
            notifyItemRangeChanged(mPosition, mPaymentDbModels.size() - mPosition);
            mDeletePaymentListener.onPaymentDeleted(mPaymentDbModels);
        } catch (DAOException e) {
            e.printStackTrace();
        }
        // Closes the action dialog whether the delete succeeded or not.
        dismissDialog();
    }

    @Override
    public void onCancel() {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView textViewExpensesSrNo, textViewExpensesTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            textViewExpensesTitle = itemView.findViewById(R.id.textViewExpensesTitle_Id);
            textViewExpensesSrNo = itemView.findViewById(R.id.textViewExpensesSrNo_Id);
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public boolean onLongClick(View view) {
            try {
                int clickedPosition = getAdapterPosition();
                mPosition = clickedPosition;
                int id = mPaymentDbModels.get(mPosition).getId();
                String imeiNo = mPaymentDbModels.get(mPosition).getImeiNo();
                String paymentDate = mPaymentDbModels.get(mPosition).getPaymentDate();
                // The list is cleared so it holds only the current row's three values.
                if (!deleteParamList.isEmpty()) {
                    deleteParamList.clear();
                }
                deleteParamList.add(String.valueOf(id));
                deleteParamList.add(imeiNo);
                deleteParamList.add(paymentDate);
                changesDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning false leaves the long press reported as not consumed.
            return false;
        }
    }

    /**
     * Builds and shows the two-button action dialog for the row in mPosition.
     */
    public void changesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_payment_view, viewGroup);

        builder.setView(view);

        Button buttonViewDetails = view.findViewById(R.id.buttonViewDetails_Id);
        Button buttonDelete = view.findViewById(R.id.buttonDelete_Id);

        buttonViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The action dialog is closed before this screen is finished, so it does not
                    // outlive the activity.
                    dismissDialog();
                    Intent intent = new Intent(mActivity, ViewPaymentActivity.class);
                    // Passes on the current screen's "viewTab" value, or 1 when it has none.
                    intent.putExtra("viewTab", mActivity.getIntent().getIntExtra("viewTab", ViewTab));
                    PaymentDbModel paymentDbModel = mPaymentDbModels.get(mPosition);
                    // The payment model is the extra, stored under the app's package name as the
                    // key.
                    intent.putExtra(mActivity.getPackageName(), paymentDbModel);
                    // Clearing the task makes the detail screen the only activity in it, and the
                    // current one is also finished.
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
            public void onClick(View v) {
                // The confirmation box calls onProceed or onCancel on this adapter; no title is
                // given.
                AlertDialogMethod.alertDialogBox(mActivity, "",
                        mActivity.getResources().getString(R.string.dialog_delete_message_payment),
                        mActivity.getResources().getString(R.string.btn_ok),
                        mActivity.getResources().getString(R.string.btn_cancel),
                        0, alertMessageBoxOkClickCallback);
            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }

    public void dismissDialog() {
        // Before the first long press there is no dialog, so the null check avoids a crash.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Posts the dismiss to the UI thread so the dialog is closed there when the list lets go
        // of this adapter.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        });
    }
}
