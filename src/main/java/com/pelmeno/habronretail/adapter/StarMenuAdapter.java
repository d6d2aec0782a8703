/*
 * Shows menu entries as rows of icon and label, and opens the matching screen when one is tapped.
 * A tap looks up the item's name in the map given to the constructor, and the integer found there
 * picks one of five activities. Each activity is started in a new, cleared task with the extra
 * viewTab set to 1, followed by the shared open animation on the host activity.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.CustomerKundaliActivity;
import com.pelmeno.habronretail.activity.DirectStockCheckActivity;
import com.pelmeno.habronretail.activity.PaymentListActivity;
import com.pelmeno.habronretail.activity.ReceiptListActivity;
import com.pelmeno.habronretail.activity.report.AccountLedgerReportActivity;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ImageTextMenuModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.util.HashMap;
import java.util.List;

public class StarMenuAdapter extends RecyclerView.Adapter<StarMenuAdapter.ViewHolder> {

    private Activity mActivity;
    private List<ImageTextMenuModel> mItemsData;
    /**
     * Maps each item name to its action code, 0 to 4. Keys must match getItemName exactly, because
     * onClick looks them up by that string.
     */
    private HashMap<String, Integer> mMenuModelHashMap;
    private UserInfo userInfo;

    public StarMenuAdapter(Activity activity, List<ImageTextMenuModel> itemsData, HashMap<String, Integer> menuModelHashMap) {
        this.mItemsData = itemsData;
        this.mActivity = activity;
        this.mMenuModelHashMap = menuModelHashMap;
        userInfo = new UserInfo(activity, UserInfoDbHelper.getInstance(activity).getSQLiteDatabase());
        // Installs the process-wide uncaught exception handler for all threads, each time one of
        // these adapters is built.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this.mActivity));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_star_menu_item, parent, false);
        // Rows fill the parent's width and wrap their height.
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (mItemsData.get(position).getItemName() != null) {
            // replaceAll reads its first argument as a regular expression, so each dot matches any
            // single character, not only a literal dot. A name without a match is shown unchanged.
            holder.textViewMenuName.setText(mItemsData.get(position).getItemName().replaceAll("Report.Online.Report.", ""));
        } else {
            holder.textViewMenuName.setText("");
        }

        // The icon is the drawable resource id taken from the model.
        holder.itemIconMenu.setImageResource(mItemsData.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return mItemsData.size();
    }

    public class ViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView textViewMenuName;
        ImageView itemIconMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textViewMenuName = itemView.findViewById(R.id.textViewMenuName_Id);
            itemIconMenu = itemView.findViewById(R.id.itemIconMenu_Id);

        }

        @Override
        public void onClick(View view) {

            // The code is unboxed for the switch, so an item name missing from the map gives null
            // and throws NullPointerException. Codes outside 0 to 4 match no case and do nothing.
            // Example: a name mapped to 3 opens the receipt list.
            switch (mMenuModelHashMap.get(mItemsData.get(getAdapterPosition()).getItemName())) {
                case 0:
                    Intent intent = new Intent(view.getContext(), PaymentListActivity.class);
                    // NEW_TASK combined with CLEAR_TASK clears the existing task before the
                    // payment list starts. The payment list becomes the task's root, so Back does
                    // not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("viewTab", 1);
                    view.getContext().startActivity(intent);
                    // The animation is applied to the host activity right after startActivity, as
                    // in every branch.
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                case 1:
                    // Cases 1 to 4 repeat case 0 with a different target activity, using the same
                    // flags and viewTab extra.
                    Intent directStockCheckIntent = new Intent(view.getContext(), DirectStockCheckActivity.class);
                    directStockCheckIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    directStockCheckIntent.putExtra("viewTab", 1);
                    view.getContext().startActivity(directStockCheckIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                case 2:
                    Intent customerKundaliActivityIntent = new Intent(view.getContext(), CustomerKundaliActivity.class);
                    customerKundaliActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    customerKundaliActivityIntent.putExtra("viewTab", 1);
                    view.getContext().startActivity(customerKundaliActivityIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                case 3:
                    Intent receiptListIntent = new Intent(view.getContext(), ReceiptListActivity.class);
                    receiptListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    receiptListIntent.putExtra("viewTab", 1);
                    view.getContext().startActivity(receiptListIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                case 4:
                    Intent accountLedgerReportIntent = new Intent(view.getContext(), AccountLedgerReportActivity.class);
                    accountLedgerReportIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    accountLedgerReportIntent.putExtra("viewTab", 1);
                    view.getContext().startActivity(accountLedgerReportIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

            }


        }

    }
}
