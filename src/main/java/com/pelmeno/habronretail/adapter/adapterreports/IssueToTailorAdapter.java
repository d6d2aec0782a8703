/*
 * Shows IssueToTailorModel rows as a report table in a RecyclerView, with thirteen text columns
 * per row inside one LinearLayout. onCreateViewHolder inflates adapter_issue_to_tailor and makes
 * each row full width. ViewHolder looks up the columns and the row container once.
 * onBindViewHolder then fills them from the model at the bound position. Position 0 gets bold
 * dark-gray text and every other row normal black text, and row backgrounds alternate by index
 * parity.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.IssueToTailorModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

public class IssueToTailorAdapter extends RecyclerView.Adapter<IssueToTailorAdapter.ViewHolder> {

    static String TAG = IssueToTailorAdapter.class.getSimpleName();
    File fileExcel;
    Activity mActivity;
    /**
     * Rows are read by index straight from this list on every bind, and the list is held by
     * reference, not copied. Changes to it appear only once the RecyclerView is told to rebind.
     */
    private List<IssueToTailorModel> mIssueToTailorModel;

    public IssueToTailorAdapter(Activity activity, List<IssueToTailorModel> mIssueToTailorModel) {
        // Installs a DefaultExceptionHandler built on this activity as the JVM-wide default
        // uncaught-exception handler. It covers every thread that has no handler of its own and
        // replaces any earlier default each time an adapter is constructed.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mIssueToTailorModel = mIssueToTailorModel;
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to its
        // parent. Passing the parent still lets the XML root's layout attributes resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_issue_to_tailor, parent, false);
        // Replaces the inflated params so every row spans the list width and is only as tall as
        // its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Visibility is reset first because holders are recycled. A holder that was hidden for
            // position 0 would otherwise stay hidden when rebound to another position.
            holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            // Position 0 is hidden only when the list has more than one entry. For example, with
            // size 5, position 0 is GONE and positions 1 to 4 show. With size 1, position 0 stays
            // visible.
            if (mIssueToTailorModel.size() > 1) {
                if (position == 0) {
                    holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
                }
            }
            // Odd positions get the olive shade and even ones white. With position 0 hidden, the
            // first visible row (position 1) is olive, then white, olive and so on.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }
            // Each of the thirteen columns repeats this pattern. A null value becomes empty text.
            // Otherwise the value is shown with the position-0 style or the body style.
            if (mIssueToTailorModel.get(position).getDocType() != null) {
                // Color and typeface are both set in each branch because a recycled holder may
                // still carry the other branch's styling.
                if (position == 0) {
                    // Position 0 uses dark gray and bold, the same styling applied to every column
                    // in that row.
                    holder.DocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DocType.setTypeface(null, Typeface.BOLD);
                    holder.DocType.setText(mIssueToTailorModel.get(position).getDocType());
                } else {
                    // Every position other than 0 uses black and normal weight.
                    holder.DocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DocType.setTypeface(null, Typeface.NORMAL);
                    holder.DocType.setText(mIssueToTailorModel.get(position).getDocType());
                }
            } else {
                // The null branch sets only the text, so the color and typeface stay as the
                // holder's previous bind left them.
                holder.DocType.setText("");
            }
            if (mIssueToTailorModel.get(position).getDocSr() != null) {
                if (position == 0) {
                    holder.DocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DocSr.setTypeface(null, Typeface.BOLD);
                    holder.DocSr.setText(mIssueToTailorModel.get(position).getDocSr());
                } else {
                    holder.DocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DocSr.setTypeface(null, Typeface.NORMAL);
                    holder.DocSr.setText(mIssueToTailorModel.get(position).getDocSr());
                }
            } else {
                holder.DocSr.setText("");
            }
            if (mIssueToTailorModel.get(position).getDocNo() != null) {
                if (position == 0) {
                    holder.DocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DocNo.setTypeface(null, Typeface.BOLD);
                    holder.DocNo.setText(mIssueToTailorModel.get(position).getDocNo());
                } else {
                    holder.DocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DocNo.setTypeface(null, Typeface.NORMAL);
                    holder.DocNo.setText(mIssueToTailorModel.get(position).getDocNo());
                }
            } else {
                holder.DocNo.setText("");
            }
            if (mIssueToTailorModel.get(position).getIssueDate() != null) {
                if (position == 0) {
                    holder.IssueDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.IssueDate.setTypeface(null, Typeface.BOLD);
                    holder.IssueDate.setText(mIssueToTailorModel.get(position).getIssueDate());
                } else {
                    holder.IssueDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.IssueDate.setTypeface(null, Typeface.NORMAL);
                    holder.IssueDate.setText(mIssueToTailorModel.get(position).getIssueDate());
                }
            } else {
                holder.IssueDate.setText("");
            }
            if (mIssueToTailorModel.get(position).getBarcode() != null) {
                if (position == 0) {
                    holder.Barcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Barcode.setTypeface(null, Typeface.BOLD);
                    holder.Barcode.setText(mIssueToTailorModel.get(position).getBarcode());
                } else {
                    holder.Barcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Barcode.setTypeface(null, Typeface.NORMAL);
                    holder.Barcode.setText(mIssueToTailorModel.get(position).getBarcode());
                }
            } else {
                holder.Barcode.setText("");
            }
            if (mIssueToTailorModel.get(position).getIName() != null) {
                if (position == 0) {
                    holder.IName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.IName.setTypeface(null, Typeface.BOLD);
                    holder.IName.setText(mIssueToTailorModel.get(position).getIName());
                } else {
                    holder.IName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.IName.setTypeface(null, Typeface.NORMAL);
                    holder.IName.setText(mIssueToTailorModel.get(position).getIName());
                }
            } else {
                holder.IName.setText("");
            }
            // Quantity, amount and the remaining columns follow the same null check and position-0
            // styling as the document columns above.
            if (mIssueToTailorModel.get(position).getQty() != null) {
                if (position == 0) {
                    holder.Qty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Qty.setTypeface(null, Typeface.BOLD);
                    holder.Qty.setText(mIssueToTailorModel.get(position).getQty());
                } else {
                    holder.Qty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Qty.setTypeface(null, Typeface.NORMAL);
                    holder.Qty.setText(mIssueToTailorModel.get(position).getQty());
                }
            } else {
                holder.Qty.setText("");
            }
            if (mIssueToTailorModel.get(position).getAmt() != null) {
                if (position == 0) {
                    holder.Amt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Amt.setTypeface(null, Typeface.BOLD);
                    holder.Amt.setText(mIssueToTailorModel.get(position).getAmt());
                } else {
                    holder.Amt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Amt.setTypeface(null, Typeface.NORMAL);
                    holder.Amt.setText(mIssueToTailorModel.get(position).getAmt());
                }
            } else {
                holder.Amt.setText("");
            }
            if (mIssueToTailorModel.get(position).getRec() != null) {
                if (position == 0) {
                    holder.Rec.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Rec.setTypeface(null, Typeface.BOLD);
                    holder.Rec.setText(mIssueToTailorModel.get(position).getRec());
                } else {
                    holder.Rec.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Rec.setTypeface(null, Typeface.NORMAL);
                    holder.Rec.setText(mIssueToTailorModel.get(position).getRec());
                }
            } else {
                holder.Rec.setText("");
            }
            if (mIssueToTailorModel.get(position).getRet() != null) {
                if (position == 0) {
                    holder.Ret.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Ret.setTypeface(null, Typeface.BOLD);
                    holder.Ret.setText(mIssueToTailorModel.get(position).getRet());
                } else {
                    holder.Ret.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Ret.setTypeface(null, Typeface.NORMAL);
                    holder.Ret.setText(mIssueToTailorModel.get(position).getRet());
                }
            } else {
                holder.Ret.setText("");
            }
            if (mIssueToTailorModel.get(position).getAdd1() != null) {
                if (position == 0) {
                    holder.Add1.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Add1.setTypeface(null, Typeface.BOLD);
                    holder.Add1.setText(mIssueToTailorModel.get(position).getAdd1());
                } else {
                    holder.Add1.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Add1.setTypeface(null, Typeface.NORMAL);
                    holder.Add1.setText(mIssueToTailorModel.get(position).getAdd1());
                }
            } else {
                holder.Add1.setText("");
            }
            if (mIssueToTailorModel.get(position).getAdd2() != null) {
                if (position == 0) {
                    holder.Add2.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Add2.setTypeface(null, Typeface.BOLD);
                    holder.Add2.setText(mIssueToTailorModel.get(position).getAdd2());
                } else {
                    holder.Add2.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Add2.setTypeface(null, Typeface.NORMAL);
                    holder.Add2.setText(mIssueToTailorModel.get(position).getAdd2());
                }
            } else {
                holder.Add2.setText("");
            }
            if (mIssueToTailorModel.get(position).getAdd3() != null) {
                if (position == 0) {
                    holder.Add3.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Add3.setTypeface(null, Typeface.BOLD);
                    holder.Add3.setText(mIssueToTailorModel.get(position).getAdd3());
                } else {
                    holder.Add3.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Add3.setTypeface(null, Typeface.NORMAL);
                    holder.Add3.setText(mIssueToTailorModel.get(position).getAdd3());
                }
            } else {
                holder.Add3.setText("");
            }
        } catch (Exception e) {
            // Any exception while binding is only printed. Columns set before the failure keep
            // their new values, and the rest keep what the holder showed at its previous bind.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including position 0 even when that row is hidden, so the
        // RecyclerView still binds it.
        return mIssueToTailorModel.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each field is bound to one TextView id in adapter_issue_to_tailor. Qty and Amt read
         * textViewQuantity_Id and textViewAmount_Id.
         */
        TextView DocType, DocSr, DocNo, IssueDate, Barcode, IName, Qty, Amt, Rec, Ret, Add1, Add2, Add3;
        /**
         * The row container whose visibility and background colour onBindViewHolder sets for each
         * position.
         */
        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            // These lookups run once per holder rather than once per bind, so recycled holders
            // reuse the same view references.
            DocType = itemView.findViewById(R.id.textViewDocType_Id);
            DocSr = itemView.findViewById(R.id.textViewDocSr_Id);
            DocNo = itemView.findViewById(R.id.textViewDocNo_Id);
            IssueDate = itemView.findViewById(R.id.textViewIssueDate_Id);
            Barcode = itemView.findViewById(R.id.textViewBarcode_Id);
            IName = itemView.findViewById(R.id.textViewIName_Id);
            Qty = itemView.findViewById(R.id.textViewQuantity_Id);
            Amt = itemView.findViewById(R.id.textViewAmount_Id);
            Rec = itemView.findViewById(R.id.textViewRec_Id);
            Ret = itemView.findViewById(R.id.textViewRet_Id);
            Add1 = itemView.findViewById(R.id.textViewAdd1_Id);
            Add2 = itemView.findViewById(R.id.textViewAdd2_Id);
            Add3 = itemView.findViewById(R.id.textViewAdd3_Id);
            linearLayoutDayBookAdapter = itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }
    }
}
