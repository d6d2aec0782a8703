/*
 * Lists purchase item records in a RecyclerView, one row per PurchaseItemDBModel in the given
 * list, filling each row with image, names, bill date and time, grouping, size group, cost and
 * quantity line, MRP, color and a serial number. A long press on a row stores its position and
 * identifiers, then opens a dialog offering edit or delete. Edit opens EditPurchaseItemActivity
 * with the row's model unless its status blocks it. Delete asks for confirmation with this adapter
 * as the callback, and onProceed then removes the header and detail rows from the database and the
 * row from the list. mPosition and alertDialog are shared by the long press, the dialog buttons
 * and the callbacks, so changesDialog must have run before onProceed or onCancel.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.EditPurchaseItemActivity;
import com.pelmeno.habronretail.db.dao.GroupSize;
import com.pelmeno.habronretail.db.dao.PurchaseItem;
import com.pelmeno.habronretail.db.dao.PurchaseItemDetails;
import com.pelmeno.habronretail.db.models.GroupSizeDbModel;
import com.pelmeno.habronretail.db.models.PurchaseItemDBModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.PurchaseItemDeletedListener;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the confirmation callback itself, so the delete prompt reports back to onProceed or
 * onCancel on this same instance.
 */
public class PurchaseItemsAdapter extends RecyclerView.Adapter<PurchaseItemsAdapter.ViewHolder> implements AlertMessageBoxOkClickCallback {

    String TAG = PurchaseItemsAdapter.class.getSimpleName();
    /**
     * Host screen, used to inflate the dialog, start the edit screen and finish itself; it must
     * also implement PurchaseItemDeletedListener, because the constructor casts it.
     */
    private Activity mContext;
    /**
     * Holds the caller's list reference as passed, so a removal in onProceed also changes the list
     * the caller holds.
     */
    private ArrayList<PurchaseItemDBModel> mDataDbModels;
    /**
     * Refilled on every long press with the row's id, IMEI number and bill date, in that order,
     * after any previous entries are cleared.
     */
    private ArrayList<String> deleteParamList;
    /**
     * Used as the parent when the dialog layout is inflated; nothing here assigns it, so it is
     * null at that point.
     */
    ViewGroup viewGroup;
    /**
     * The edit/delete dialog most recently built by changesDialog; it is null until the first long
     * press, and the edit button, onProceed and onCancel all dismiss it.
     */
    AlertDialog alertDialog;
    /**
     * Adapter position of the last long-pressed row; every dialog action reads the row at this
     * index.
     */
    int mPosition;
    private PurchaseItem hrbnPurchase;
    private PurchaseItemDetails hrbnPurchaseDetails;
    private GroupSize groupSize;
    /**
     * The adapter itself, handed to AlertDialogMethod so the confirmation answer comes back here.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;
    PurchaseItemDeletedListener vendorItemDeletedListener;
    PurchaseItemDeletedListener purchaseItemDeletedListener;



    /**
     * Sets the process-wide default uncaught exception handler, so each new adapter replaces
     * whatever handler was set before.
     */
    public PurchaseItemsAdapter(Activity context, ArrayList<PurchaseItemDBModel> loanApplicationDbModels) {
        this.mDataDbModels=loanApplicationDbModels;
        this.mContext=context;
        deleteParamList = new ArrayList<String>();
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mContext));

        // The three DAOs share the one SQLiteDatabase that DbHelper.getInstance returns.
        hrbnPurchase = new PurchaseItem(context,DbHelper.getInstance(mContext).getSQLiteDatabase());
        hrbnPurchaseDetails = new PurchaseItemDetails(context, DbHelper.getInstance(mContext).getSQLiteDatabase());
        groupSize = new GroupSize(context, DbHelper.getInstance(mContext).getSQLiteDatabase());
        // Loads the stored document type into the static ConstantString.DOC_TYPE, null when none
        // is saved; both delete calls in onProceed filter by this value.
        ConstantString.DOC_TYPE = SharedPreference.getInstance(mContext).getString(ConstantString.PREF_DOC_TYPE, null);

        // Throws ClassCastException at construction if the host Activity does not implement
        // PurchaseItemDeletedListener.
        vendorItemDeletedListener = (PurchaseItemDeletedListener) mContext;
        purchaseItemDeletedListener = (PurchaseItemDeletedListener) mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_vendor_item, parent, false);
        // Forces full-width, content-height rows whatever parameters the inflated layout declared.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PurchaseItemsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // One try covers the whole bind, so an exception in any field stops the rest: for example,
        // a non-numeric MRP throws NumberFormatException, and color and Sr No are then not set for
        // that bind.
        try {
            // Display Image In ImageView
           if (!(mDataDbModels.get(position).getImageFileName() == null)) {
               // Only the file name part of the stored path is used; the folder is rebuilt below
               // for the Android version.
               File file = new File(mDataDbModels.get(position).getImageFileName());

               // On Android Q and later the image is decoded on the calling thread from the app's
               // own Pictures folder, and only when that file exists.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                   File folderFile = new File("/storage/emulated/0/Android/data/com.pelmeno.habronretail/files/Pictures/HrbnRetail/PurchaseItem/" + file.getName());
                   if (folderFile.exists()) {
                       Bitmap bitmap = BitmapFactory.decodeFile(folderFile.getAbsolutePath());
                       holder.imageViewProduct.setImageBitmap(bitmap);
                   }
               }
               else {
                   // Below Q the same file name is looked up under the external storage root and
                   // loaded by Glide asynchronously into the row's ImageView.
                   String path = Environment.getExternalStorageDirectory() + "//HrbnRetail/PurchaseItem/" + file.getName();
                   Uri uri = Uri.fromFile(new File(path));
                   Glide.with(mContext).load(uri).listener(new RequestListener<Drawable>() {
                       @Override
                       public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                           // Shows the placeholder on failure. Returning true keeps Glide's own
                           // error handling from clearing it.
                           holder.imageViewProduct.setImageResource(R.drawable.ic_no_image);
                           return true;
                       }

                       @Override
                       public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                           // Returning false lets Glide put the loaded drawable into the ImageView
                           // itself.
                           return false;
                       }
                   }).into(holder.imageViewProduct);
               }
           }
           else {
               holder.imageViewProduct.setImageResource(R.drawable.ic_no_image);
           }

            // Item Name
           if (!(mDataDbModels.get(position).getItemName() == null)) {
               holder.textViewItemName.setText(mDataDbModels.get(position).getItemName());
           }
           else {
                holder.textViewItemName.setText("");
           }

           // Display Brand Name
           if (!(mDataDbModels.get(position).getBrandName() == null)) {
               // Each optional field follows one rule: shown with its text when non-null,
               // otherwise hidden and emptied, so a recycled row does not keep the previous item's
               // text.
               holder.textViewBrand.setVisibility(View.VISIBLE);
               holder.textViewBrand.setText(mDataDbModels.get(position).getBrandName());
           }
           else {
               holder.textViewBrand.setVisibility(View.GONE);
               holder.textViewBrand.setText("");
           }

           // Bill Date
           if (!(mDataDbModels.get(position).getBillDate() == null)) {
              // A bill date equal to ConstantString.DATE is treated like a missing date: both the
              // date and the time views are hidden.
              if(mDataDbModels.get(position).getBillDate().equals(ConstantString.DATE))
              {
                  holder.textViewDate.setVisibility(View.GONE);
                  holder.textViewDate.setText("");
              }
              else{
                  holder.textViewDate.setVisibility(View.VISIBLE);
                  holder.textViewDate.setText(MethodSingleton.getInstance().date(mDataDbModels.get(position).getBillDate()));
              }
           }
           else {
               holder.textViewDate.setVisibility(View.GONE);
               holder.textViewDate.setText("");
           }

           // Bill Time
           if (!(mDataDbModels.get(position).getBillDate() == null)) {
               if(mDataDbModels.get(position).getBillDate().equals(ConstantString.DATE))
               {
                   holder.textViewTime.setVisibility(View.GONE);
                   holder.textViewTime.setText("");
               }
               else{
                   holder.textViewTime.setVisibility(View.VISIBLE);
                   // Time is derived from the same bill date string that supplies the date view.
                   holder.textViewTime.setText(MethodSingleton.getInstance().time(mDataDbModels.get(position).getBillDate()));
               }
           }
           else {
               holder.textViewTime.setVisibility(View.GONE);
               holder.textViewTime.setText("");
           }

           // Type And Style Name
           if (!(mDataDbModels.get(position).getTypeName() == null) && !(mDataDbModels.get(position).getStyleName() == null)) {
               holder.textViewTypeAndStyle.setVisibility(View.VISIBLE);
               StringBuilder builder = new StringBuilder();
               builder.append(mDataDbModels.get(position).getTypeName()).append(", ").append(mDataDbModels.get(position).getStyleName());
               holder.textViewTypeAndStyle.setText(builder);
           }
           else if (!(mDataDbModels.get(position).getTypeName() == null)) {
               holder.textViewTypeAndStyle.setVisibility(View.VISIBLE);
               StringBuilder builder = new StringBuilder();
               builder.append(mDataDbModels.get(position).getTypeName());
               holder.textViewTypeAndStyle.setText(builder);
           }
           else if (!(mDataDbModels.get(position).getStyleName() == null)) {
               holder.textViewTypeAndStyle.setVisibility(View.VISIBLE);
               StringBuilder builder = new StringBuilder();
               builder.append(mDataDbModels.get(position).getStyleName());
               holder.textViewTypeAndStyle.setText(builder);
           }
           else {
               holder.textViewTypeAndStyle.setVisibility(View.GONE);
               holder.textViewTypeAndStyle.setText("");
           }

           // Major Group And Major Sub Group
           if (!(mDataDbModels.get(position).getMajorGroupName() == null) && !(mDataDbModels.get(position).getMajorSubGroupName() == null)) {
               holder.textViewMajorGrpAndSubGrp.setVisibility(View.VISIBLE);
               StringBuilder builder = new StringBuilder();
               builder.append(mDataDbModels.get(position).getMajorGroupName()).append(", ").append(mDataDbModels.get(position).getMajorSubGroupName());
               holder.textViewMajorGrpAndSubGrp.setText(builder);
           }
           else if (!(mDataDbModels.get(position).getMajorGroupName() == null)) {
               holder.textViewMajorGrpAndSubGrp.setVisibility(View.VISIBLE);
               StringBuilder builder = new StringBuilder();
               builder.append(mDataDbModels.get(position).getMajorGroupName());
               holder.textViewMajorGrpAndSubGrp.setText(builder);
           }
           else if (!(mDataDbModels.get(position).getMajorSubGroupName() == null)) {
               holder.textViewMajorGrpAndSubGrp.setVisibility(View.VISIBLE);
               StringBuilder builder = new StringBuilder();
               builder.append(mDataDbModels.get(position).getMajorSubGroupName());
               holder.textViewMajorGrpAndSubGrp.setText(builder);
           }
           else {
               holder.textViewMajorGrpAndSubGrp.setVisibility(View.GONE);
               holder.textViewMajorGrpAndSubGrp.setText("");
           }

           // Display Size Group
            if (!(mDataDbModels.get(position).getSizeGroupCode() == null)) {
                holder.textViewSizeGroup.setVisibility(View.VISIBLE);
                // Queries GroupSize rows by the item's size group code; each row overwrites the
                // text, so the last row's name is the one left shown, and with no rows the view is
                // visible but gets no new text.
                List<GroupSizeDbModel> listData = groupSize.findAllByField(GroupSize.SIZE_GROUP_CODE, mDataDbModels.get(position).getSizeGroupCode(), null);
                for (int i = 0; i < listData.size(); i++) {
                    holder.textViewSizeGroup.setText(listData.get(i).getSizeGroupName());
                }
            }
            else {
                holder.textViewSizeGroup.setVisibility(View.GONE);
                holder.textViewSizeGroup.setText("");
            }

            // Display Article
           if (!(mDataDbModels.get(position).getArticle() == null)) {
               holder.textViewArticle.setVisibility(View.VISIBLE);
               holder.textViewArticle.setText(mDataDbModels.get(position).getArticle());
           }
           else  {
               holder.textViewArticle.setVisibility(View.GONE);
               holder.textViewArticle.setText("");

           }

           // Display CP And QTY
           if (!(mDataDbModels.get(position).getCp() == null) && !(mDataDbModels.get(position).getQuantity() == null)) {
               holder.textViewCpAndQty.setVisibility(View.VISIBLE);
               StringBuilder builder = new StringBuilder();
               builder.append("CP: ").append(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mDataDbModels.get(position).getCp())));
               builder.append(" * ").append("QTY: ").append(mDataDbModels.get(position).getQuantity());
               builder.append(" = ");
               // A missing or non-numeric total is caught here, so the line still shows, ending in
               // " = "; a bad CP value instead escapes to the outer catch.
               try {
                   builder.append(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mDataDbModels.get(position).getTotalMrp())));
               }catch (Exception e){
                   e.printStackTrace();
               }
                   holder.textViewCpAndQty.setText(builder);
           }
           else if (!(mDataDbModels.get(position).getQuantity() == null)) {
               holder.textViewCpAndQty.setVisibility(View.VISIBLE);
               StringBuilder builder = new StringBuilder();
               builder.append("QTY: ");
               builder.append(mDataDbModels.get(position).getQuantity());
               holder.textViewCpAndQty.setText(builder);
           }
           else {
               holder.textViewCpAndQty.setVisibility(View.GONE);
               holder.textViewCpAndQty.setText("");
           }

            // Display MRP
           if (!(mDataDbModels.get(position).getMiddleMrp() == null)) {
               holder.textViewMrp.setVisibility(View.VISIBLE);
               // A non-numeric MRP throws here and skips the color and Sr No steps via the outer
               // catch.
               holder.textViewMrp.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mDataDbModels.get(position).getMiddleMrp())));
           }
           else {
               holder.textViewMrp.setVisibility(View.GONE);
               holder.textViewMrp.setText("");
           }

           // Color
            if (!(mDataDbModels.get(position).getColor() == null)) {
                holder.textViewColor.setVisibility(View.VISIBLE);
                holder.textViewColor.setText(mDataDbModels.get(position).getColor());
            }
            else {
                holder.textViewColor.setVisibility(View.GONE);
                holder.textViewColor.setText("");
            }

            // Sr No
            holder.textViewSrNo.setText(String.valueOf(position + 1));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mDataDbModels.size();
    }

    /**
     * Registers itself for both taps and long presses on the whole row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

        private TextView textViewItemName, textViewBrand, textViewDate, textViewTime, textViewTypeAndStyle, textViewMajorGrpAndSubGrp, textViewSizeGroup, textViewArticle, textViewCpAndQty, textViewMrp, textViewColor, textViewSrNo;
        private ImageView imageViewProduct;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            // Initializing ItemName TextView
            textViewItemName = (TextView) itemView.findViewById(R.id.textViewItemName_Id);

            // Initializing Brand TextView
            textViewBrand = (TextView) itemView.findViewById(R.id.textViewMyShopDisplayBrand_Id);

            // Initializing Date TextView
            textViewDate = (TextView) itemView.findViewById(R.id.textViewDate_Id);

            // Initializing Time TextView
            textViewTime = (TextView) itemView.findViewById(R.id.textViewTime_Id);

            // Initializing Type And Style TextView
            textViewTypeAndStyle = (TextView) itemView.findViewById(R.id.textViewTypeAndStyle_Id);

            // Initializing Major Group And Major Sub Group TextView
            textViewMajorGrpAndSubGrp = (TextView) itemView.findViewById(R.id.textViewMajorGrpAndSubGrp_Id);

            // Initializing Size Group TextView
            textViewSizeGroup = (TextView) itemView.findViewById(R.id.textViewSizeGroup_Id);

            // Initializing Article TextView
            textViewArticle = (TextView) itemView.findViewById(R.id.textViewArticle_Id);

            // Initializing CP And QTY TextView
            textViewCpAndQty = (TextView) itemView.findViewById(R.id.textViewCpAndQty_Id);

            // Initializing MRP TextView
            textViewMrp = (TextView) itemView.findViewById(R.id.textViewMrp_Id);

            // Initializing Color TextView
            textViewColor = (TextView) itemView.findViewById(R.id.textViewMyShopDisplayColor_Id);

            // Initializing Sr No TextView
            textViewSrNo = (TextView) itemView.findViewById(R.id.textViewSrNo_Id);

            // Initializing Image View
            imageViewProduct = (ImageView) itemView.findViewById(R.id.imageViewProduct_Id);
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public boolean onLongClick(View view) {

            try {
                // getAdapterPosition returns -1 while a layout update is pending; get(-1) then
                // throws, the catch below swallows it and no dialog opens.
                mPosition = getAdapterPosition();
                int id=mDataDbModels.get(mPosition).getId();
                String imeiNo=mDataDbModels.get(mPosition).getImeiNo();
                String billDate=mDataDbModels.get(mPosition).getBillDate();
                if (!deleteParamList.isEmpty()) {
                    deleteParamList.clear();
                }

                deleteParamList.add(String.valueOf(id));
                deleteParamList.add(imeiNo);
                deleteParamList.add(billDate);
                changesDialog();
            }catch (Exception e){
                e.printStackTrace();
            }
            // Returns false, so the long press is not marked consumed; any click that follows
            // reaches the empty onClick.
            return false;
        }
    }

    /**
     * Builds a new dialog on every call and overwrites alertDialog, so the field always refers to
     * the latest one.
     */
    public void changesDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        // Inflate View of Custom Dialog
        View layoutView = mContext.getLayoutInflater().inflate(R.layout.dialog_change_item, viewGroup, false);
        alertDialogBuilder.setView(layoutView);
        Button buttonDelete = layoutView.findViewById(R.id.buttonDelete_Id);
        Button buttonEdit = layoutView.findViewById(R.id.buttonEdit_Id);

        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Status FOUR or THREE blocks editing with a message; a null status throws
                    // here, the catch swallows it and the dialog stays open.
                    if(mDataDbModels.get(mPosition).getStatus().equals(ConstantString.FOUR) || mDataDbModels.get(mPosition).getStatus().equals(ConstantString.THREE))
                    {
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        MethodSingleton.getInstance().message(mContext,mContext.getResources().getString(R.string.message_edit));
                    }
                    else{

                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }

                        Intent intent=new Intent(mContext,EditPurchaseItemActivity.class);
                        PurchaseItemDBModel dbModel = mDataDbModels.get(mPosition);
                        // The whole model goes as an extra keyed by the package name, which needs
                        // PurchaseItemDBModel to be Parcelable or Serializable for this putExtra
                        // overload.
                        intent.putExtra(mContext.getPackageName(), dbModel);
                        // NEW_TASK with CLEAR_TASK clears the existing task, and the current
                        // screen is finished as well, so the edit screen starts alone.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(intent);
                        mContext.finish();
                        MethodSingleton.getInstance().activityOpenAnimation(mContext);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation with an empty title and position 0; the answer comes back
                // through onProceed or onCancel on this adapter.
                AlertDialogMethod.alertDialogBox(mContext, "", mContext.getResources().getString(R.string.dialog_delete_message), mContext.getResources().getString(R.string.btn_ok), mContext.getResources().getString(R.string.btn_cancel), 0, alertMessageBoxOkClickCallback);
            }
        });

        // The buttons read alertDialog only when clicked, by which time this line has set it to
        // the dialog being shown.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onProceed(int position) {
        try {
            // Only status THREE blocks deletion, while editing is blocked for THREE and FOUR.
            if (mDataDbModels.get(mPosition).getStatus().equals(ConstantString.THREE)) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.message_delete));
            } else {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                try {
                    // Deletes the header row by its _id and then its detail rows by header id,
                    // both limited to the stored document type.
                    hrbnPurchase.deletePurchaseItemProduct("_id", String.valueOf(mDataDbModels.get(mPosition).getId()), PurchaseItem.DOC_TYPE, ConstantString.DOC_TYPE);
                    hrbnPurchaseDetails.deletePurchaseItemProduct(PurchaseItemDetails.HEADER_ID, String.valueOf(mDataDbModels.get(mPosition).getHrbnpheaderId()), PurchaseItemDetails.DOC_TYPE, ConstantString.DOC_TYPE);
                    // The list entry is removed only after both deletes return, so a DAO exception
                    // leaves the list and the screen unchanged.
                    mDataDbModels.remove(mPosition);
                    notifyItemRemoved(mPosition);
                    // The rows below move up one and are bound again, so their Sr No follows.
                    notifyItemRangeChanged(mPosition, mDataDbModels.size() - mPosition);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
        // Cancelling the confirmation also closes the edit/delete dialog.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
