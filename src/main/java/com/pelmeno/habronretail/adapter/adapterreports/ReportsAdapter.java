/*
 * Lists report menu titles and opens the matching report screen when one is tapped. Each title is
 * bound as plain text; on click the title is looked up in the supplied map to an int code, where 1
 * starts OrderReportActivity and 0 starts OnlineReportsActivity, and any other code does nothing.
 * Both launches carry the viewTab value from the current activity's intent, defaulting to 1.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.OnlineReportsActivity;
import com.pelmeno.habronretail.activity.report.OrderReportActivity;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.HashMap;
import java.util.List;

public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.ViewHolder> {

    private List<String> mReportMenuList;
    Activity mActivity;

    /**
     * Maps each menu title to its report code; every title in the list needs an entry, because a
     * missing one unboxes null in onClick and throws.
     */
    private HashMap<String, Integer> mMenuModelHashMap;

    /**
     * Fallback viewTab value used when the current activity's intent has none.
     */
    int ViewTab = 1;

    public ReportsAdapter(Activity mActivity, List<String> reportMenuList, HashMap<String, Integer> menuModelHashMap) {

        this.mReportMenuList = reportMenuList;
        this.mActivity = mActivity;
        this.mMenuModelHashMap = menuModelHashMap;

        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        //Inflate the custom layout
        View contactView = inflater.inflate(R.layout.adapter_reports_menu, parent, false);

        contactView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        //Return a new holder instance
        return new ViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(ReportsAdapter.ViewHolder holder, int position) {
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

        public ViewHolder(View itemView) {
            super(itemView);

            // The whole row is clickable, not only the title text.
            itemView.setOnClickListener(this);

            textViewReportMenuName = itemView.findViewById(R.id.textViewReportMenuName_Id);
        }

        @Override
        public void onClick(View view) {
            // The current adapter position picks the title, and the title picks the code, so two
            // titles mapped to the same code open the same screen.
            int unitColorId = mMenuModelHashMap.get(mReportMenuList.get(getAdapterPosition()));

            switch (unitColorId) {
                case 1:
                    Intent intent = new Intent(view.getContext(), OrderReportActivity.class);
                    // NEW_TASK with CLEAR_TASK clears the existing task, so the report screen
                    // becomes its root and back does not return to this menu.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Forwards the viewTab extra the menu activity received, or 1 when it was
                    // absent.
                    intent.putExtra("viewTab", mActivity.getIntent().getIntExtra("viewTab", ViewTab));
                    view.getContext().startActivity(intent);
                    // The open animation runs on the menu activity right after the start request.
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 0:
                    Intent intent0 = new Intent(view.getContext(), OnlineReportsActivity.class);
                    intent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent0.putExtra("viewTab", mActivity.getIntent().getIntExtra("viewTab", ViewTab));
                    view.getContext().startActivity(intent0);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
            }
        }
    }
}
