/*
 * Shows a menu of names and opens the screen tied to the tapped name. The name is looked up in
 * mMenuModelHashMap, and its code 0, 1 or 2 picks the shop-photo upload, complaint or
 * training-video activity. Each of these is started in a cleared new task with viewTab set to 5.
 * Each row's icon is tinted with a colour read from shared preferences when the holder is created.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.ComplaintActivity;
import com.pelmeno.habronretail.activity.TrainingVideosActivity;
import com.pelmeno.habronretail.activity.UploadMyShopPhotosActivity;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.util.HashMap;
import java.util.List;

public class PelmenoAdapter extends RecyclerView.Adapter<PelmenoAdapter.ViewHolder> {

    private List<String> mReportMenuList;
    Activity mActivity;
    /**
     * Maps each menu name to its code. Every name in mReportMenuList needs an entry, or onClick
     * throws when it unboxes the null value.
     */
    private HashMap<String,Integer> mMenuModelHashMap;

    public PelmenoAdapter(Activity activity, List<String> mReportMenuList, HashMap<String,Integer> mMenuModelHashMap) {
        this.mReportMenuList = mReportMenuList;
        this.mActivity = activity;
        this.mMenuModelHashMap=mMenuModelHashMap;
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pelmeno_menu, parent, false);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (mReportMenuList != null) {

            holder.textViewReportMenuName.setText(mReportMenuList.get(position));
        } else {
            holder.textViewReportMenuName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mReportMenuList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewReportMenuName;
        ImageView itemIconMenu;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textViewReportMenuName = itemView.findViewById(R.id.textViewMenuName_Id);
            itemIconMenu = itemView.findViewById(R.id.itemIconMenu_Id);
            // The colour comes from the ICONCOLOR preference, default "#59dbff". Color.parseColor
            // throws IllegalArgumentException on a string it cannot parse. The preference is read
            // once per holder, so a changed value reaches only newly created holders.
            int color = Color.parseColor(SharedPreference.getInstance(mActivity).getString("ICONCOLOR", "#59dbff"));
            // SRC_ATOP paints the colour only over the icon's opaque pixels, so the icon keeps its
            // shape.
            itemIconMenu.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        @Override
        public void onClick(View v) {
            int positon=getAdapterPosition();
            // Codes are looked up by display name, so two names with the same code open the same
            // screen. Codes other than 0, 1 and 2 fall to default and do nothing.
            int selectedMenu=mMenuModelHashMap.get(mReportMenuList.get(positon)).intValue();
            switch (selectedMenu){
                case 0:
                    Intent intent = new Intent(v.getContext(), UploadMyShopPhotosActivity.class);
                    // The activity is started from the view's context. Unlike the expenses list,
                    // the current activity is not finished here, though CLEAR_TASK with NEW_TASK
                    // clears the task as the new one starts.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // All three screens receive the same viewTab value of 5.
                    intent.putExtra("viewTab",5);
                    v.getContext().startActivity(intent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 1:
                    intent = new Intent(v.getContext(), ComplaintActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("viewTab",5);
                    v.getContext().startActivity(intent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                case 2:
                    intent = new Intent(v.getContext(), TrainingVideosActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("viewTab",5);
                    v.getContext().startActivity(intent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);

                    break;

                default:

                    break;
            }
        }
    }
}
