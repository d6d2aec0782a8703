/*
 * Shows a list of purchase order items as RecyclerView rows and lets a long press on a row open an
 * edit or delete dialog for it. onBindViewHolder fills each row from the shared model list, hiding
 * fields that are null. It also queries the size group table during binding. A long press stores
 * the row position and its id, IMEI and date in adapter fields. The change dialog and the OK
 * callback (onProceed) read those fields later. A confirmed delete records the item in the delete
 * table, removes its header and detail rows, updates the list and the listener, and then queues
 * DeleteProductService.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.EditPurchaseOrderActivity;
import com.pelmeno.habronretail.db.dao.DeleteProducts;
import com.pelmeno.habronretail.db.dao.GroupSize;
import com.pelmeno.habronretail.db.dao.PurchaseOrder;
import com.pelmeno.habronretail.db.dao.PurchaseOrderDetails;
import com.pelmeno.habronretail.db.models.DeleteProductsModel;
import com.pelmeno.habronretail.db.models.GroupSizeDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.VendorItemDeletedListener;
import com.pelmeno.habronretail.services.DeleteProductService;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*Adapter Class for displaying all PO Items*/
public class VendorItemsAdapter extends RecyclerView.Adapter<VendorItemsAdapter.ViewHolder> implements AlertMessageBoxOkClickCallback {
    /*Listener notified when an item is deleted; the hosting activity*/
    private VendorItemDeletedListener vendorItemDeletedListener;

    // Store a member variable for the purchase order items
    private ArrayList<PurchaseOrderDbModel> mDataDbModels;
    // Store the context for easy access
    private Activity mContext;
    /**
     * DAOs for the order header table, the order detail table, the deleted products table and the
     * size group table; all are built in the constructor.
     */
    private PurchaseOrder data;
    private PurchaseOrderDetails dataDetails;
    private DeleteProducts deleteProducts;
    private GroupSize groupSize;
    /**
     * Row position saved by the last long press; the edit button and onProceed both read it after
     * the dialogs close.
     */
    int mPosition;

    String TAG = VendorItemsAdapter.class.getSimpleName();
    /*Initialize AlertMessageBoxOkClickCallback*/
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;
    /**
     * The edit/delete dialog from changesDialog; it stays null until the first long press.
     */
    AlertDialog alertDialog;

    /*List to contain data to be deleted*/
    private ArrayList<String> deleteParamList;
    boolean mIsDeleteServiceRunning = false;


    // Pass in the purchase order item list into the constructor
    public VendorItemsAdapter(Activity context, ArrayList<PurchaseOrderDbModel> contacts) {
        // The list is held by reference, so removals in onProceed change the caller's list too.
        mDataDbModels = contacts;
        mContext = context;
        /*Initialized*/
        deleteParamList = new ArrayList<>();

        // Sets the process-wide default handler for uncaught exceptions; every new adapter
        // replaces the one set before.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mContext));
        // Each DAO gets its database from DbHelper.getInstance(context).
        data = new PurchaseOrder(mContext, DbHelper.getInstance(context).getSQLiteDatabase());
        dataDetails = new PurchaseOrderDetails(mContext, DbHelper.getInstance(context).getSQLiteDatabase());
        deleteProducts = new DeleteProducts(mContext, DbHelper.getInstance(context).getSQLiteDatabase());
        groupSize = new GroupSize(mContext, DbHelper.getInstance(context).getSQLiteDatabase());
        // The host activity must implement VendorItemDeletedListener, or this cast throws
        // ClassCastException when the adapter is built.
        vendorItemDeletedListener = (VendorItemDeletedListener) mContext;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.adapter_vendor_item, parent, false);
        // Replaces the inflated layout params so each row fills the list's width and wraps its
        // height.
        contactView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Return a new holder instance
        return new ViewHolder(contactView);
    }

    /*show Data from List to Recycler View Widget*/
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while binding is printed and the row stays partly bound; the app keeps
        // running.
        try {

            if (mDataDbModels.get(position).getImageFileName() != null) {
                File file = new File(mDataDbModels.get(position).getImageFileName());
                Uri uri = Uri.fromFile(file);
                Glide.with(mContext)
                        .load(uri)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.imageViewProduct.setImageResource(R.drawable.ic_no_image);
                                // Returning true skips Glide's own failure handling on the
                                // target, so the placeholder stays.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the loaded drawable into the
                                // ImageView itself.
                                return false;
                            }
                        })
                        .into(holder.imageViewProduct);
            } else {
                // Setting the placeholder here also clears the image a recycled holder may still
                // show from an earlier row.
                holder.imageViewProduct.setImageResource(R.drawable.ic_no_image);
            }
            // Holders are reused, so every field is reset to empty or GONE when null; otherwise
            // the previous row's text would stay.
            if (mDataDbModels.get(position).getItemName() != null) {
                holder.textViewItemName.setText(mDataDbModels.get(position).getItemName());
            } else {
                holder.textViewItemName.setText("");
            }
            if (mDataDbModels.get(position).getBrandName() != null) {
                holder.textViewBrand.setVisibility(View.VISIBLE);
                holder.textViewBrand.setText(mDataDbModels.get(position).getBrandName());
            } else {
                holder.textViewBrand.setVisibility(View.GONE);
                holder.textViewBrand.setText("");
            }
            // The date and time lines come from the same stored value, and each shows only when
            // that value is non-null and differs from ConstantString.DATE.
            if (mDataDbModels.get(position).getDate() != null && !mDataDbModels.get(position).getDate().equals(ConstantString.DATE)) {
                holder.textViewDate.setVisibility(View.VISIBLE);
                holder.textViewDate.setText(MethodSingleton.getInstance().date(mDataDbModels.get(position).getDate()));
            } else {
                holder.textViewDate.setVisibility(View.GONE);
                holder.textViewDate.setText("");
            }
            // Uses the same test as the date line, so date and time are always shown or hidden
            // together.
            if (mDataDbModels.get(position).getDate() != null && !mDataDbModels.get(position).getDate().equals(ConstantString.DATE)) {
                holder.textViewTime.setVisibility(View.VISIBLE);
                holder.textViewTime.setText(MethodSingleton.getInstance().time(mDataDbModels.get(position).getDate()));
            } else {
                holder.textViewTime.setVisibility(View.GONE);
                holder.textViewTime.setText("");
            }
            /*if Both TypeName and StyleName is Not Null then show both values on the view*/
            if (mDataDbModels.get(position).getTypeName() != null && mDataDbModels.get(position).getStyleName() != null) {
                holder.textViewTypeAndStyle.setVisibility(View.VISIBLE);
                // Type "Shirt" with style "Slim" gives "Shirt, Slim"; if either is null, one of
                // the branches below shows the other alone.
                StringBuilder typeAndStyle = new StringBuilder().append(mDataDbModels.get(position).getTypeName()).append(", ").append(mDataDbModels.get(position).getStyleName());
                holder.textViewTypeAndStyle.setText(typeAndStyle);
            }
            /*if Only TypeName is Not Null then show TypeName value on the view*/
            else if (mDataDbModels.get(position).getTypeName() != null) {
                holder.textViewTypeAndStyle.setVisibility(View.VISIBLE);
                StringBuilder typeAndStyle = new StringBuilder().append(mDataDbModels.get(position).getTypeName());
                holder.textViewTypeAndStyle.setText(typeAndStyle);
            }
            /*if Only StyleName is Not Null then show StyleName value on the view*/
            else if (mDataDbModels.get(position).getStyleName() != null) {
                holder.textViewTypeAndStyle.setVisibility(View.VISIBLE);
                StringBuilder typeAndStyle = new StringBuilder().append(mDataDbModels.get(position).getStyleName());
                holder.textViewTypeAndStyle.setText(typeAndStyle);
            }
            /*if TypeName and StyleName is Null then don't show any value on the view*/
            else {
                holder.textViewTypeAndStyle.setVisibility(View.GONE);
                holder.textViewTypeAndStyle.setText("");
            }
            /*if Both MajorGroupName and MajorSubGroupName is Not Null then show both values on the view*/

            if (mDataDbModels.get(position).getMajorGroupName() != null && mDataDbModels.get(position).getMajorSubGroupName() != null) {
                holder.textViewMajorGrpAndSubGrp.setVisibility(View.VISIBLE);
                // Same rule as type and style: group "Men" and subgroup "Tops" give "Men, Tops".
                StringBuilder typeAndStyle = new StringBuilder().append(mDataDbModels.get(position).getMajorGroupName()).append(", ").append(mDataDbModels.get(position).getMajorSubGroupName());
                holder.textViewMajorGrpAndSubGrp.setText(typeAndStyle);
            }
            /*if Only MajorGroupName is Not Null then show MajorGroupName value on the view*/
            else if (mDataDbModels.get(position).getMajorGroupName() != null) {
                holder.textViewMajorGrpAndSubGrp.setVisibility(View.VISIBLE);
                StringBuilder typeAndStyle = new StringBuilder().append(mDataDbModels.get(position).getMajorGroupName());
                holder.textViewMajorGrpAndSubGrp.setText(typeAndStyle);
            }
            /*if Only MajorSubGroupName is Not Null then show MajorSubGroupName value on the view*/
            else if (mDataDbModels.get(position).getMajorSubGroupName() != null) {
                holder.textViewMajorGrpAndSubGrp.setVisibility(View.VISIBLE);
                StringBuilder typeAndStyle = new StringBuilder().append(mDataDbModels.get(position).getMajorSubGroupName());
                holder.textViewMajorGrpAndSubGrp.setText(typeAndStyle);
            }
            /*if MajorGroupName and MajorSubGroupName is Null then don't show any value on the view*/
            else {
                holder.textViewMajorGrpAndSubGrp.setVisibility(View.GONE);
                holder.textViewMajorGrpAndSubGrp.setText("");
            }
            if (mDataDbModels.get(position).getSizeGroupCode() != null) {
                holder.textViewSizeGroup.setVisibility(View.VISIBLE);
                List<GroupSizeDbModel> getData;
                // Queries the size group table for rows whose SIZE_GROUP_CODE matches this item;
                // each loop pass overwrites the text, so the last matching row's name is the one
                // shown.
                getData = groupSize.findAllByField(GroupSize.SIZE_GROUP_CODE, mDataDbModels.get(position).getSizeGroupCode(), null);
                for (int j = 0; j < getData.size(); j++) {
                    holder.textViewSizeGroup.setText(getData.get(j).getSizeGroupName());
                }
            } else {
                holder.textViewSizeGroup.setVisibility(View.GONE);
                holder.textViewSizeGroup.setText("");
            }

            if (mDataDbModels.get(position).getArticle() != null) {
                holder.textViewArticle.setVisibility(View.VISIBLE);
                holder.textViewArticle.setText(mDataDbModels.get(position).getArticle());
            } else {
                holder.textViewArticle.setVisibility(View.GONE);
                holder.textViewArticle.setText("");
            }
            if (mDataDbModels.get(position).getCp() != null && mDataDbModels.get(position).getQuantity() != null) {
                holder.textViewCpAndQty.setVisibility(View.VISIBLE);
                StringBuilder cpqty = new StringBuilder();
                // With cp "100" and quantity "2", this builds "CP: 100 * QTY: 2 = ", and the
                // stored total MRP is then appended as is.
                cpqty.append("CP: ").append(mDataDbModels.get(position).getCp()).append(" * ").append("QTY: ").append(mDataDbModels.get(position).getQuantity()).append(" = ");
                try {
                    // If reading the total throws, the text ends at "= " and the row is still
                    // shown.
                    cpqty.append(mDataDbModels.get(position).getTotalMrp());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.textViewCpAndQty.setText(cpqty);
            }
            /*if Only Quantity is Not Null then show Quantity on view*/
            else if (mDataDbModels.get(position).getQuantity() != null) {
                holder.textViewCpAndQty.setVisibility(View.VISIBLE);
                StringBuilder cpqty = new StringBuilder().append("QTY: ").append(mDataDbModels.get(position).getQuantity());
                holder.textViewCpAndQty.setText(cpqty);
            } else {
                holder.textViewCpAndQty.setVisibility(View.GONE);
                holder.textViewCpAndQty.setText("");
            }
            if (mDataDbModels.get(position).getMiddleMrp() != null) {
                holder.textViewMrp.setVisibility(View.VISIBLE);
                holder.textViewMrp.setText(mDataDbModels.get(position).getMiddleMrp());
            } else {
                holder.textViewMrp.setVisibility(View.GONE);
                holder.textViewMrp.setText("");
            }
            if (mDataDbModels.get(position).getColor() != null) {
                holder.textViewColor.setVisibility(View.VISIBLE);
                holder.textViewColor.setText(mDataDbModels.get(position).getColor());
            } else {
                holder.textViewColor.setVisibility(View.GONE);
                holder.textViewColor.setText("");
            }
            /*show SrNo Item*/
            holder.textViewSrNo.setText(String.valueOf(position + 1));

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reflects removals made in onProceed, because the adapter and its callers share one list.
        return mDataDbModels.size();
    }


    /*Click and on Hold Event of Recycler View Widget*/

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * View references are looked up once per holder and reused on every bind.
         */
        TextView textViewItemName, textViewBrand, textViewDate, textViewTime, textViewTypeAndStyle, textViewMajorGrpAndSubGrp, textViewSizeGroup, textViewArticle,
                textViewCpAndQty, textViewMrp, textViewColor, textViewSrNo;
        ImageView imageViewProduct;



        public ViewHolder(View itemView) {
            super(itemView);
            // Both listeners are on the whole row, not on a child view.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            textViewItemName = (TextView) itemView.findViewById(R.id.textViewItemName_Id);
            textViewBrand = (TextView) itemView.findViewById(R.id.textViewMyShopDisplayBrand_Id);
            textViewDate = (TextView) itemView.findViewById(R.id.textViewDate_Id);
            textViewTime = (TextView) itemView.findViewById(R.id.textViewTime_Id);
            textViewTypeAndStyle = (TextView) itemView.findViewById(R.id.textViewTypeAndStyle_Id);
            textViewMajorGrpAndSubGrp = (TextView) itemView.findViewById(R.id.textViewMajorGrpAndSubGrp_Id);
            textViewSizeGroup = (TextView) itemView.findViewById(R.id.textViewSizeGroup_Id);
            textViewArticle = (TextView) itemView.findViewById(R.id.textViewArticle_Id);
            textViewCpAndQty = (TextView) itemView.findViewById(R.id.textViewCpAndQty_Id);
            textViewMrp = (TextView) itemView.findViewById(R.id.textViewMrp_Id);
            textViewColor = (TextView) itemView.findViewById(R.id.textViewMyShopDisplayColor_Id);
            textViewSrNo = (TextView) itemView.findViewById(R.id.textViewSrNo_Id);
            imageViewProduct = (ImageView) itemView.findViewById(R.id.imageViewProduct_Id);

        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public boolean onLongClick(View v) {
            // Saved in the adapter field and not locally, because the dialog callbacks run later
            // and have no access to this holder.
            mPosition = getAdapterPosition();
            // The id, IMEI and date are copied now so that onProceed can build the delete record
            // from them by index.
            int id = mDataDbModels.get(mPosition).getId();
            /*Get productImei from the List*/
            String productIMEI = mDataDbModels.get(mPosition).getImeiNo();
            /*Get dateTime from the List*/
            String dateTime = mDataDbModels.get(mPosition).getDate();
            /*Clear values of a previous selection*/
            if (!deleteParamList.isEmpty()) {
                // Only one selection is kept at a time, so old values are removed before the new
                // ones are added.
                deleteParamList.clear();
            }
            /*Add all values id,IMEI and DateTime to the deleteParamList List*/
            deleteParamList.add(String.valueOf(id));
            // The order is fixed: index 0 is the id as a string, 1 is the IMEI and 2 is the date;
            // onProceed reads them by these indices.
            deleteParamList.add(productIMEI);
            deleteParamList.add(dateTime);
            /*call changesDialog method */
            changesDialog();
            return false;
        }
    }


    /**
     * Builds and shows the edit/delete dialog for the row at mPosition and keeps it in alertDialog
     * so dismissDialog can close it.
     */
    public void changesDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        // Inflated with a null parent because the AlertDialog sets the view's container.
        View view = mContext.getLayoutInflater().inflate(R.layout.dialog_change_item, null);
        builder.setView(view);

        Button buttonDelete = (Button) view.findViewById(R.id.buttonDelete_Id);
        Button buttonEdit = (Button) view.findViewById(R.id.buttonEdit_Id);

        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Editing is allowed only when the status is neither ConstantString.FOUR nor
                    // ConstantString.THREE; otherwise the message_edit string is shown.
                    if (!mDataDbModels.get(mPosition).getStatus().equals(ConstantString.FOUR) && !mDataDbModels.get(mPosition).getStatus().equals(ConstantString.THREE)) {
                        dismissDialog();
                        Intent intent = new Intent(mContext, EditPurchaseOrderActivity.class);
                        PurchaseOrderDbModel mData = mDataDbModels.get(mPosition);
                        // The whole model is passed under the app's package name as the extra key;
                        // putExtra with an object requires it to be Parcelable or Serializable.
                        intent.putExtra(mContext.getPackageName(), mData);
                        // NEW_TASK together with CLEAR_TASK clears the current task so the edit
                        // screen becomes its root; finish() then closes this activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(intent);
                        mContext.finish();
                        MethodSingleton.getInstance().activityOpenAnimation(mContext);


                    } else {
                        dismissDialog();
                        MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.message_edit));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation; OK calls onProceed through
                // alertMessageBoxOkClickCallback, which is this adapter.
                AlertDialogMethod.alertDialogBox(mContext, "", mContext.getResources().getString(R.string.dialog_delete_message), mContext.getResources().getString(R.string.btn_ok),
                        mContext.getResources().getString(R.string.btn_cancel), 0, alertMessageBoxOkClickCallback);

            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onProceed(int value) {
        try {
            // The status is checked again with the same rule as for editing, because the confirm
            // dialog is shown without checking it first.
            if (!mDataDbModels.get(mPosition).getStatus().equals(ConstantString.FOUR) && !mDataDbModels.get(mPosition).getStatus().equals(ConstantString.THREE)) {
                dismissDialog();


                // The delete record is built from the values saved by the long press, not from the
                // list.
                DeleteProductsModel mData = new DeleteProductsModel();
                mData.setHeaderId(deleteParamList.get(0));
                mData.setImeiNo(deleteParamList.get(1));
                mData.setDateTime(deleteParamList.get(2));
                try {
                    // Steps run in order: insert the delete record, delete the header, update the
                    // list, then delete the details. A DAOException stops the remaining steps, so
                    // a failure at create leaves everything unchanged.
                    deleteProducts.create(mData);
                    data.delete(Integer.parseInt(deleteParamList.get(0)));
                    // The list entry is removed before notifyItemRemoved so the adapter's count
                    // already matches when the RecyclerView asks for it.
                    mDataDbModels.remove(mPosition);
                    notifyItemRemoved(mPosition);
                    // The rows below move up one and are bound again, so their Sr No follows.
                    notifyItemRangeChanged(mPosition, mDataDbModels.size() - mPosition);
                    // Detail rows are matched by HEADER_ID to the deleted header's id.
                    dataDetails.deleteByField(PurchaseOrderDetails.HEADER_ID, deleteParamList.get(0));
                    // The listener gets the list after the removal, so it sees the new item count.
                    vendorItemDeletedListener.onItemDeletedResult(mDataDbModels);
                    MethodSingleton.getInstance().playSound(mContext, ConstantString.DELETE_TONE);
                    Intent deleteProductService = new Intent(mContext, DeleteProductService.class);
                    // Work is queued with the application context and job id 2; JobIntentService
                    // needs the same id for this service class on every enqueue.
                    JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), DeleteProductService.class, 2, deleteProductService);
                } catch (DAOException e) {
                    e.printStackTrace();
                }


            } else {
                dismissDialog();
                MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.message_delete));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        // The null check is needed because alertDialog stays null until changesDialog has run.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The dismissal runs on the UI thread so the dialog is not left showing after the adapter
        // leaves its RecyclerView.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        });

    }

}
