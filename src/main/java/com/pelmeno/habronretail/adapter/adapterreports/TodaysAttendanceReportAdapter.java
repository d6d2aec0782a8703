/*
 * Shows an attendance report as a RecyclerView list with one adapter_attendance_report row per
 * model. The adapter keeps the caller's list and Activity. onCreateViewHolder inflates a row, and
 * its ViewHolder caches nine TextViews plus the row LinearLayout; onBindViewHolder then fills them
 * for a position. Position 0 is drawn in bold dark gray and is hidden whenever the list has more
 * than one entry, and rows alternate between two background colours by position parity. Creating
 * the adapter also replaces the process-wide default uncaught exception handler.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.AttendanceReportModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

public class TodaysAttendanceReportAdapter extends RecyclerView.Adapter<TodaysAttendanceReportAdapter.ViewHolder> {

    /**
     * Serves as the Context for every ContextCompat.getColor lookup during binding.
     */
    Activity mActivity;
    File fileExcel;
    static String TAG = DayBookReportAdapter.class.getSimpleName();
    /**
     * Holds the caller's list by reference, not a copy, and must be non-null because getItemCount
     * and binding both dereference it.
     */
    private List<AttendanceReportModel> mAttendanceReportModels;


    public TodaysAttendanceReportAdapter(Activity mActivity, List<AttendanceReportModel> mAttendanceReportModels) {
        // Thread.setDefaultUncaughtExceptionHandler sets the default for all threads and replaces
        // any earlier one, so the most recently constructed adapter's handler is the one in
        // effect.
        Thread.setDefaultUncaughtExceptionHandler(new
                DefaultExceptionHandler(mActivity));
        this.mAttendanceReportModels = mAttendanceReportModels;
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's root attributes resolve. viewType is ignored, so every row uses
        // this one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attendance_report, parent, false);
        // Overrides the inflated params so each row spans the list width and is only as tall as
        // its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * Binds in three steps: the row layout's visibility, its background by parity, then nine text
     * fields. Each field follows one rule: a non-null value is written bold dark gray at position
     * 0 and normal black elsewhere, and a null value clears the text.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {
            // Row 0 is hidden only when other rows follow. With three models, position 0 is GONE
            // and positions 1 and 2 show; with one model, position 0 stays visible in the bold
            // style.
            if (mAttendanceReportModels.size() > 1 && position == 0) {
                holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
            } else {
                holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            }

            // Positions 0, 2, 4 get colorWhite and 1, 3, 5 get colorOliveLightS. Both branches set
            // a colour, so a recycled row never keeps its previous stripe.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }


            // Style is set in both branches because holders are reused: a holder first bound at
            // position 0 and later at position 3 must drop the bold dark gray.
            if (mAttendanceReportModels.get(position).getEmployeeName() != null) {
                if (position == 0) {
                    holder.EmployeeName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.EmployeeName.setTypeface(null, Typeface.BOLD);
                    holder.EmployeeName.setText(mAttendanceReportModels.get(position).getEmployeeName());
                } else {
                    holder.EmployeeName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.EmployeeName.setTypeface(null, Typeface.NORMAL);
                    holder.EmployeeName.setText(mAttendanceReportModels.get(position).getEmployeeName());
                }
            } else {
                // The colour and typeface from the holder's previous bind are left in place; with
                // empty text they have no visible effect.
                holder.EmployeeName.setText("");
            }

            if (mAttendanceReportModels.get(position).getBioId() != null) {
                if (position == 0) {
                    holder.BioId.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.BioId.setTypeface(null, Typeface.BOLD);
                    holder.BioId.setText(mAttendanceReportModels.get(position).getBioId());
                } else {
                    holder.BioId.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.BioId.setTypeface(null, Typeface.NORMAL);
                    holder.BioId.setText(mAttendanceReportModels.get(position).getBioId());
                }
            } else {
                holder.BioId.setText("");
            }

            if (mAttendanceReportModels.get(position).getSlmnShotName() != null) {
                if (position == 0) {
                    holder.SlmnShortName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.SlmnShortName.setTypeface(null, Typeface.BOLD);
                    holder.SlmnShortName.setText(mAttendanceReportModels.get(position).getSlmnShotName());
                } else {
                    holder.SlmnShortName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.SlmnShortName.setTypeface(null, Typeface.NORMAL);
                    holder.SlmnShortName.setText(mAttendanceReportModels.get(position).getSlmnShotName());
                }
            } else {
                holder.SlmnShortName.setText("");
            }

            if (mAttendanceReportModels.get(position).getStatus() != null) {
                if (position == 0) {
                    holder.Status.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Status.setTypeface(null, Typeface.BOLD);
                    holder.Status.setText(mAttendanceReportModels.get(position).getStatus());
                } else {
                    holder.Status.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Status.setTypeface(null, Typeface.NORMAL);
                    holder.Status.setText(mAttendanceReportModels.get(position).getStatus());
                }
            } else {
                holder.Status.setText("");
            }


            if (mAttendanceReportModels.get(position).getIn_time() != null) {
                if (position == 0) {
                    holder.InTime.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.InTime.setTypeface(null, Typeface.BOLD);
                    holder.InTime.setText(mAttendanceReportModels.get(position).getIn_time());
                } else {
                    holder.InTime.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.InTime.setTypeface(null, Typeface.NORMAL);
                    holder.InTime.setText(mAttendanceReportModels.get(position).getIn_time());
                }
            } else {
                holder.InTime.setText("");
            }

            if (mAttendanceReportModels.get(position).getCategory() != null) {
                if (position == 0) {
                    holder.Category.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Category.setTypeface(null, Typeface.BOLD);
                    holder.Category.setText(mAttendanceReportModels.get(position).getCategory());
                } else {
                    holder.Category.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Category.setTypeface(null, Typeface.NORMAL);
                    holder.Category.setText(mAttendanceReportModels.get(position).getCategory());
                }
            } else {
                holder.Category.setText("");
            }

            if (mAttendanceReportModels.get(position).getDesignation() != null) {
                if (position == 0) {
                    holder.Designation.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Designation.setTypeface(null, Typeface.BOLD);
                    holder.Designation.setText(mAttendanceReportModels.get(position).getDesignation());
                } else {
                    holder.Designation.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Designation.setTypeface(null, Typeface.NORMAL);
                    holder.Designation.setText(mAttendanceReportModels.get(position).getDesignation());
                }
            } else {
                holder.Designation.setText("");
            }

            if (mAttendanceReportModels.get(position).getMonthly() != null) {
                if (position == 0) {
                    holder.Monthly.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Monthly.setTypeface(null, Typeface.BOLD);
                    holder.Monthly.setText(mAttendanceReportModels.get(position).getMonthly());
                } else {
                    holder.Monthly.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Monthly.setTypeface(null, Typeface.NORMAL);
                    holder.Monthly.setText(mAttendanceReportModels.get(position).getMonthly());
                }
            } else {
                holder.Monthly.setText("");
            }

            if (mAttendanceReportModels.get(position).getDaily() != null) {
                if (position == 0) {
                    holder.Daily.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Daily.setTypeface(null, Typeface.BOLD);
                    holder.Daily.setText(mAttendanceReportModels.get(position).getDaily());
                } else {
                    holder.Daily.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Daily.setTypeface(null, Typeface.NORMAL);
                    holder.Daily.setText(mAttendanceReportModels.get(position).getDaily());
                }
            } else {
                holder.Daily.setText("");
            }

        } catch (Exception e) {
            // Any exception during binding is printed and swallowed, so the row keeps whatever
            // fields were set before the failure.
            e.printStackTrace();
        }

    }

    /**
     * Counts every model, including position 0 when it is hidden, so a hidden row still takes an
     * adapter position.
     */
    @Override
    public int getItemCount() {
        return mAttendanceReportModels.size();
    }


    /**
     * Looks each view up once per holder so binds reuse the references. As an inner class, each
     * holder also keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * One TextView per model field; SlmnShortName shows getSlmnShotName.
         */
        TextView EmployeeName, BioId, SlmnShortName, Status, InTime, Category, Designation,
                Monthly, Daily;

        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            // findViewById returns null when the layout lacks an id, and a null field surfaces as
            // an exception caught in onBindViewHolder.
            EmployeeName = itemView.findViewById(R.id.textViewEmployeeName_Id);
            BioId = itemView.findViewById(R.id.textViewBioId_Id);
            SlmnShortName = itemView.findViewById(R.id.textViewSlmnShortName_Id);
            Status = itemView.findViewById(R.id.textViewStatus_Id);
            InTime = itemView.findViewById(R.id.textViewIn_time_Id);
            Category = itemView.findViewById(R.id.textViewCategory_Id);
            Designation = itemView.findViewById(R.id.textViewDesignation_Id);
            Monthly = itemView.findViewById(R.id.textViewMonthly_Id);
            Daily = itemView.findViewById(R.id.textViewDaily_Id);

            // This container is the view whose visibility and background onBindViewHolder sets.
            linearLayoutDayBookAdapter = itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);

        }
    }
}
