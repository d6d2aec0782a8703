/*
 * Shows saved bills in a RecyclerView and lets the user act on one through a long-press menu. Each
 * row shows the bill date, number, vendor name and city, plus a serial number. A long press stores
 * the row's position in mPosition and opens the menu dialog in alertDialog. Its buttons either
 * open PurchaseItemActivity or BillImageActivity for that bill, or ask to delete it. The delete
 * prompt reports back through onProceed or onCancel, which read the same mPosition and
 * alertDialog, so a long press must come before any of them.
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
import com.pelmeno.habronretail.activity.BillImageActivity;
import com.pelmeno.habronretail.activity.PurchaseItemActivity;
import com.pelmeno.habronretail.db.dao.HRBNBillDetails;
import com.pelmeno.habronretail.db.dao.PurchaseItem;
import com.pelmeno.habronretail.db.dao.PurchaseItemDetails;
import com.pelmeno.habronretail.db.models.HRBNBillDetailsDBModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder>
        implements AlertMessageBoxOkClickCallback {
    /**
     * Rows bound by position; setFilter swaps it for a copy and onProceed removes deleted bills
     * from it.
     */
    private List<HRBNBillDetailsDBModel> mBillDbModels;
    Activity mActivity;
    ViewGroup viewGroup;
    /**
     * Adapter position of the last long-pressed row, read by every menu button and handed to the
     * delete prompt.
     */
    int mPosition;
    /**
     * Menu dialog built by changesDialog; it stays null until the first long press, and onProceed
     * and onCancel dismiss it.
     */
    AlertDialog alertDialog;
    /**
     * Fallback "viewTab" value used when the hosting activity's intent carries none.
     */
    int ViewTab = 1;
    /**
     * Passed to AlertDialogMethod so the delete prompt's OK and Cancel come back to onProceed and
     * onCancel.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;
    private HRBNBillDetails hrbnBillDetails;
    private PurchaseItem hrbnPurchase;
    private PurchaseItemDetails hrbnPurchaseDetails;

    /**
     * Each DAO shares DbHelper's single SQLite database. The doc type read from preferences goes
     * into the static ConstantString.DOC_TYPE, which scopes every delete in onProceed. The
     * uncaught exception handler set here applies to the whole process, not only this adapter.
     */
    public BillAdapter(Activity mActivity, List<HRBNBillDetailsDBModel> mBillDbModels) {
        this.mBillDbModels = mBillDbModels;
        this.mActivity = mActivity;
        hrbnBillDetails = new HRBNBillDetails(this.mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());
        hrbnPurchase = new PurchaseItem(this.mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());
        hrbnPurchaseDetails = new PurchaseItemDetails(this.mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());
        hrbnPurchase.selectAll();
        ConstantString.DOC_TYPE = SharedPreference.getInstance(mActivity).getString(ConstantString.PREF_DOC_TYPE, null);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    @Override
    public BillAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bill, parent, false);
        // Forces full-width rows whose height follows their content.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BillAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BillAdapter.ViewHolder holder, final int position) {
        // Holders are recycled, so each null field is set to "" explicitly; otherwise text from a
        // row bound earlier would stay visible.
        if (mBillDbModels.get(position).getBillDate() != null) {
            holder.textViewBillDate.setText(MethodSingleton.getInstance().date(mBillDbModels.get(position).getBillDate()));
        } else {
            holder.textViewBillDate.setText("");
        }
        if (mBillDbModels.get(position).getBillNumber() != null) {
            holder.textViewBillNumber.setText(mBillDbModels.get(position).getBillNumber());
        } else {
            holder.textViewBillNumber.setText("");
        }
        if (mBillDbModels.get(position).getVendorName() != null) {
            holder.textViewVendorName.setText(mBillDbModels.get(position).getVendorName());
        } else {
            holder.textViewVendorName.setText("");
        }
        if (mBillDbModels.get(position).getVendorCity() != null) {
            holder.textViewVendorCity.setText(mBillDbModels.get(position).getVendorCity());
        } else {
            holder.textViewVendorCity.setText("");
        }
        // Serial number comes from the position, not the stored id. The third row shows "3", and
        // rows renumber after a delete or a filter.
        holder.textViewTourSrNo.setText(String.valueOf(position + 1));

    }

    @Override
    public int getItemCount() {
        return mBillDbModels.size();
    }

    /**
     * Called with the position the delete prompt received from changesDialog.
     */
    @Override
    public void onProceed(int position) {
        try {
            // A purchase header with this bill's id, status ConstantString.THREE and the current
            // doc type blocks the delete; the user only sees message_delete.
            if (hrbnPurchase.isExistFieldsBill(PurchaseItem.HRBNP_HEADER, PurchaseItem.STATUS, PurchaseItem.DOC_TYPE, String.valueOf(mBillDbModels.get(position).getId()), ConstantString.THREE, ConstantString.DOC_TYPE)) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.message_delete));
            } else {
                // Deletes purchase item details, then the bill, then the purchase header, each
                // keyed by the bill id and DOC_TYPE. If a DAOException is thrown partway, earlier
                // deletes stay done and the list is left unchanged.
                hrbnPurchaseDetails.deletePurchaseItemProduct(PurchaseItemDetails.BILL_NO_HEAR_ID, String.valueOf(mBillDbModels.get(position).getId()), PurchaseItemDetails.DOC_TYPE, ConstantString.DOC_TYPE);
                hrbnBillDetails.deletePurchaseItemProduct(HRBNBillDetails.Id, String.valueOf(mBillDbModels.get(position).getId()), HRBNBillDetails.DOC_TYPE, ConstantString.DOC_TYPE);
                hrbnPurchase.deletePurchaseItemProduct(PurchaseItem.HRBNP_HEADER, String.valueOf(mBillDbModels.get(position).getId()), PurchaseItem.DOC_TYPE, ConstantString.DOC_TYPE);
                // The row is removed from the list before notifying, so getItemCount already
                // matches the new data.
                mBillDbModels.remove(position);
                notifyDataSetChanged();
                this.notifyItemRemoved(mPosition);
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.dialog_delete_bill_success_message));
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
        alertDialog.dismiss();
    }


    /**
     * Caches the row's TextViews; only a long-press listener is registered on the row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView textViewBillDate, textViewBillNumber, textViewTourSrNo, textViewVendorName, textViewVendorCity;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnLongClickListener(this);
            textViewBillDate = (TextView) itemView.findViewById(R.id.textViewBillDate_Id);
            textViewBillNumber = (TextView) itemView.findViewById(R.id.textViewBill_Number_Id);
            textViewTourSrNo = (TextView) itemView.findViewById(R.id.textViewTourSrNo_Id);
            textViewVendorName = (TextView) itemView.findViewById(R.id.textViewVendorName_Id);
            textViewVendorCity = (TextView) itemView.findViewById(R.id.textViewVendorCity_Id);

        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public boolean onLongClick(View view) {
            // getAdapterPosition is NO_POSITION while the row is being removed or laid out, so the
            // menu is not opened then.
            mPosition = getAdapterPosition();
            if (mPosition == RecyclerView.NO_POSITION) {
                return false;
            }
            changesDialog();
            // Returning false marks the long press as not consumed.
            return false;
        }
    }

    /**
     * Copies the entries into a new list, so onProceed's removals never touch the caller's list,
     * and later changes to the caller's list don't reach the adapter.
     */
    public void setFilter(List<HRBNBillDetailsDBModel> list) {
        mBillDbModels = new ArrayList<>();
        mBillDbModels.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Builds a fresh dialog on every long press and replaces the previous one in alertDialog.
     */
    public void changesDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        final View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_change_bill, viewGroup, false);
        builder.setView(dialogView);
        Button buttonBilltem = (Button) dialogView.findViewById(R.id.buttonBilltem_Id);
        Button buttonBillImage = (Button) dialogView.findViewById(R.id.buttonBillImage_Id);
        Button buttonDelete = (Button) dialogView.findViewById(R.id.buttonDelete_Id);
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt gets mPosition and passes it back into onProceed when OK is pressed.
                AlertDialogMethod.alertDialogBox(mActivity, "", mActivity.getResources().getString(R.string.dialog_delete_bill_message), mActivity.getResources().getString(R.string.btn_ok), mActivity.getResources().getString(R.string.btn_cancel), mPosition, alertMessageBoxOkClickCallback);
            }
        });
        buttonBilltem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    Intent intent = new Intent(mActivity, PurchaseItemActivity.class);
                    // Forwards the current screen's "viewTab" value, or 1 if it has none, so the
                    // next screen can restore it.
                    intent.putExtra("viewTab", mActivity.getIntent().getIntExtra("viewTab", ViewTab));
                    // The row is read at click time, so mPosition must still point at the
                    // long-pressed row.
                    HRBNBillDetailsDBModel model = mBillDbModels.get(mPosition);
                    intent.putExtra(ConstantString.VENDOR_CODE, model.getVendorCode());
                    intent.putExtra(ConstantString.VENDOR_NAME, model.getVendorName());
                    intent.putExtra(ConstantString.BILL_NUMBER, model.getBillNumber());
                    intent.putExtra(ConstantString.BILL_DATE, model.getBillDate());
                    intent.putExtra(ConstantString.BILL_ID, String.valueOf(model.getId()));
                    // NEW_TASK with CLEAR_TASK starts a new task with an empty back stack, and
                    // finish closes the current screen as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        buttonBillImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    Intent intent = new Intent(mActivity, BillImageActivity.class);
                    intent.putExtra("viewTab", mActivity.getIntent().getIntExtra("viewTab", ViewTab));
                    HRBNBillDetailsDBModel model = mBillDbModels.get(mPosition);
                    // The whole model is passed under the package name as its key, so
                    // BillImageActivity must read it back with that same key.
                    intent.putExtra(mActivity.getPackageName(), model);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Assigned before show so the button handlers and the prompt callbacks can dismiss this
        // dialog.
        alertDialog = builder.create();
        alertDialog.show();

    }
}
