package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.ChangeInfActivity;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.GetBackUpAsyncTask;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.HashMap;
import java.util.List;

/**
 * Menu of the account settings (R.array.account_menu_list). The label of a row is looked up in the
 * map for its position in that array: 0 opens ChangeInfActivity, where the client code is switched,
 * and 1 backs up the database of the client code (GetBackUpAsyncTask).
 */
public class AccountActivityAdapter extends RecyclerView.Adapter<AccountActivityAdapter.ViewHolder> {

    private List<String> mMenuList;
    private HashMap<String, Integer> mMenuModelHashMap;
    Activity mActivity;

    public AccountActivityAdapter(Activity activity, List<String> menuList, HashMap<String, Integer> menuModelHashMap) {
        mActivity = activity;
        mMenuList = menuList;
        mMenuModelHashMap = menuModelHashMap;
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reports_menu, parent, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textViewMenuName.setText(mMenuList.get(position));
    }

    @Override
    public int getItemCount() {
        return mMenuList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewMenuName;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textViewMenuName = itemView.findViewById(R.id.textViewReportMenuName_Id);
        }

        @Override
        public void onClick(View v) {
            switch (mMenuModelHashMap.get(mMenuList.get(getAdapterPosition()))) {
                case 0:
                    Intent intentChangeInf = new Intent(v.getContext(), ChangeInfActivity.class);
                    intentChangeInf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    v.getContext().startActivity(intentChangeInf);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 1:
                    new GetBackUpAsyncTask(mActivity, ConstantString.CUSTOMER_CODE).execute();
                    break;
            }
        }
    }
}
