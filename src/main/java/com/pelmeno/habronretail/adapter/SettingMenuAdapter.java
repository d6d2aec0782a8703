/*
 * Shows settings menu labels in a RecyclerView and opens the settings screen that matches a tapped
 * row. The labels come from the list given to the constructor. The screen that opens depends only
 * on the row index (0 to 7), not on the label text, so the list order must match the switch in
 * ViewHolder.onClick. Each launch starts the target screen in a new, cleared task and then plays
 * the shared open animation on the hosting activity.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.settings.AboutActivity;
import com.pelmeno.habronretail.activity.settings.AccountActivity;
import com.pelmeno.habronretail.activity.settings.ChangePasswordActivity;
import com.pelmeno.habronretail.activity.settings.ProductSettingActivity;
import com.pelmeno.habronretail.activity.settings.PurchaseReturnSettingActivity;
import com.pelmeno.habronretail.activity.settings.SalesBillSettingActivity;
import com.pelmeno.habronretail.activity.settings.SoundAndNotificationActivity;
import com.pelmeno.habronretail.activity.settings.SyncLogSettingActivity;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

public class SettingMenuAdapter extends RecyclerView.Adapter<SettingMenuAdapter.ViewHolder> {
    /**
     * The hosting activity, used to build the exception handler and as the target of the open
     * animation after each launch.
     */
    private Activity mActivity;
    /**
     * Labels in display order; the index of a label is the row index that onClick maps to a
     * screen.
     */
    private List<String> mSettingsMenuNameList;

    public SettingMenuAdapter(Activity mActivity, List<String> mSettingsMenuNameList) {
        this.mSettingsMenuNameList = mSettingsMenuNameList;
        this.mActivity = mActivity;
        // Installs a process-wide default uncaught-exception handler bound to this activity, so
        // each new adapter replaces whatever handler was installed before.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this.mActivity));
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches rows itself; the layout
     * params then make each row full width, with a height that wraps the label.
     */
    @Override
    public SettingMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_settings_menu, parent, false);
        // set the view's layout parameters
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingMenuAdapter.ViewHolder holder, int position) {
        // Any exception while binding, such as a position past the list's end, is only printed,
        // and the row keeps whatever text it had from its previous use.
        try {
            // With a null list, every bound row shows empty text.
            if (mSettingsMenuNameList != null)
                holder.textViewSettingMenuItem.setText(mSettingsMenuNameList.get(position));
            else
                holder.textViewSettingMenuItem.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so a list longer than eight gives extra rows that show a
        // label but match no case when tapped.
        return mSettingsMenuNameList.size();
    }

    /**
     * Registers itself as the click listener for the whole row view, so a tap anywhere on the row
     * reaches onClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textViewSettingMenuItem;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textViewSettingMenuItem = (TextView) itemView.findViewById(R.id.textViewSettingMenuItem_Id);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current adapter position; NO_POSITION (-1) during
            // a layout change, or any index above 7, matches no case, so the tap does nothing.
            switch (getAdapterPosition()) {//Index (Row Number) starting from 0
                // Row 0 opens the sync log settings screen.
                case 0:
                    Intent mSyncLogSettingIntent = new Intent(v.getContext(), SyncLogSettingActivity.class);
                    // NEW_TASK together with CLEAR_TASK clears the existing task before the target
                    // starts, so the target is left as the task's only activity and Back does not
                    // return to this menu.
                    mSyncLogSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    v.getContext().startActivity(mSyncLogSettingIntent);
                    // Runs after startActivity so the transition applies to the launch just
                    // requested.
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                // Row 1 opens product settings; rows 2 to 7 below follow the same launch, flags
                // and animation steps for their own screens.
                case 1:
                    Intent mProductSettingIntent = new Intent(v.getContext(), ProductSettingActivity.class);
                    mProductSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    v.getContext().startActivity(mProductSettingIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 2:
                    Intent mSalesBillSettingIntent = new Intent(v.getContext(), SalesBillSettingActivity.class);
                    mSalesBillSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    v.getContext().startActivity(mSalesBillSettingIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 3:
                    Intent mPurchaseReturnBillSettingIntent = new Intent(v.getContext(), PurchaseReturnSettingActivity.class);
                    mPurchaseReturnBillSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    v.getContext().startActivity(mPurchaseReturnBillSettingIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 4:
                    Intent mSoundNotification = new Intent(v.getContext(), SoundAndNotificationActivity.class);
                    mSoundNotification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    v.getContext().startActivity(mSoundNotification);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                 case 5:
                    Intent mChangePassword = new Intent(v.getContext(), ChangePasswordActivity.class);
                    mChangePassword.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    v.getContext().startActivity(mChangePassword);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 6:
                    Intent mAccount = new Intent(v.getContext(), AccountActivity.class);
                    mAccount.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    v.getContext().startActivity(mAccount);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 7:
                    Intent mAbout = new Intent(v.getContext(), AboutActivity.class);
                    mAbout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    v.getContext().startActivity(mAbout);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
            }
        }
    }
}
