/*
 * Shows ReceivedFromTailorModel records as RecyclerView rows of thirteen text columns, from
 * DocType, DocSr and DocNo through ReceiveDate, Barcode, IName, Qty, Amt, Rec and Ret to Add1,
 * Add2 and Add3. onCreateViewHolder inflates the row layout, the ViewHolder resolves every column
 * view once, and onBindViewHolder copies each model string into its column unchanged. Row 0 is
 * styled as a header in bold dark gray and its container is hidden whenever the list has more than
 * one entry, while later rows alternate white and olive backgrounds. No value is parsed or
 * reformatted, so every column shows exactly the text the model holds.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.ReceivedFromTailorModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

public class ReceivedFromTailorAdapter extends RecyclerView.Adapter<ReceivedFromTailorAdapter.ViewHolder> {

    static String TAG = ReceivedFromTailorAdapter.class.getSimpleName();
    /**
     * Rows to show; must be non-null, because getItemCount calls size() on it directly.
     */
    private List<ReceivedFromTailorModel> mReceivedFromTailorModels;
    /**
     * Context for resolving row colors in onBindViewHolder.
     */
    Activity mActivity;
    File fileExcel;

    public ReceivedFromTailorAdapter(Activity activity, List<ReceivedFromTailorModel> receivedFromTailorModels) {
        // Installs a default uncaught-exception handler for all threads in the process, built on
        // this activity; constructing another adapter replaces it again.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));

        // The list is stored as given, so the caller must notify the adapter after changing it for
        // the rows to follow.
        this.mReceivedFromTailorModels = receivedFromTailorModels;
        this.mActivity = activity;
    }

    @Override
    public ReceivedFromTailorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating from the parent's context gives the row views the parent's theme.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        //Inflate the custom layout
        View contactView = inflater.inflate(R.layout.adapter_received_from_tailor, parent, false);

        // Forces each row to the full list width with content height, regardless of the inflated
        // root's own params.
        contactView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        //Return a new holder instance
        return new ReceivedFromTailorAdapter.ViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(ReceivedFromTailorAdapter.ViewHolder holder, int position) {
        try {
            // Reset to visible on every bind, since a recycled holder that last showed row 0 may
            // still be GONE.
            holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            // Header rule: row 0 is hidden only when there are at least two models; e.g. with
            // three models row 0 is GONE and rows 1 and 2 show, while with one model the lone row
            // stays visible in header style.
            if (mReceivedFromTailorModels.size() > 1) {
                if (position == 0) {
                    holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
                }
            }

            // Striping by position parity: position 1 olive, 2 white, 3 olive. The background is
            // set on every bind so recycled rows do not carry a stale color.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // Every column repeats one rule: a non-null value is shown as-is, in bold dark gray
            // for row 0 and normal black otherwise; a null value clears the text only, so the view
            // keeps the color and typeface from its previous bind.
            if (mReceivedFromTailorModels.get(position).getDocType() != null) {
                if (position == 0) {
                    holder.DocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DocType.setTypeface(null, Typeface.BOLD);
                    holder.DocType.setText(mReceivedFromTailorModels.get(position).getDocType());
                } else {
                    holder.DocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DocType.setTypeface(null, Typeface.NORMAL);
                    holder.DocType.setText(mReceivedFromTailorModels.get(position).getDocType());
                }
            } else {
                holder.DocType.setText("");
            }

            // Both branches set the same text and differ only in style, so row 0 and data rows
            // read the same getter.
            if (mReceivedFromTailorModels.get(position).getDocSr() != null) {
                if (position == 0) {
                    holder.DocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DocSr.setTypeface(null, Typeface.BOLD);
                    holder.DocSr.setText(mReceivedFromTailorModels.get(position).getDocSr());
                } else {
                    holder.DocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DocSr.setTypeface(null, Typeface.NORMAL);
                    holder.DocSr.setText(mReceivedFromTailorModels.get(position).getDocSr());
                }
            } else {
                holder.DocSr.setText("");
            }

            if (mReceivedFromTailorModels.get(position).getDocNo() != null) {
                if (position == 0) {
                    holder.DocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DocNo.setTypeface(null, Typeface.BOLD);
                    holder.DocNo.setText(mReceivedFromTailorModels.get(position).getDocNo());
                } else {
                    holder.DocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DocNo.setTypeface(null, Typeface.NORMAL);
                    holder.DocNo.setText(mReceivedFromTailorModels.get(position).getDocNo());
                }
            } else {
                holder.DocNo.setText("");
            }

            // The receive date is displayed in whatever text form the model stores; no date
            // parsing or formatting happens here.
            if (mReceivedFromTailorModels.get(position).getReceiveDate() != null) {
                if (position == 0) {
                    holder.ReceiveDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.ReceiveDate.setTypeface(null, Typeface.BOLD);
                    holder.ReceiveDate.setText(mReceivedFromTailorModels.get(position).getReceiveDate());
                } else {
                    holder.ReceiveDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.ReceiveDate.setTypeface(null, Typeface.NORMAL);
                    holder.ReceiveDate.setText(mReceivedFromTailorModels.get(position).getReceiveDate());
                }
            } else {
                holder.ReceiveDate.setText("");
            }

            if (mReceivedFromTailorModels.get(position).getBarcode() != null) {
                if (position == 0) {
                    holder.Barcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Barcode.setTypeface(null, Typeface.BOLD);
                    holder.Barcode.setText(mReceivedFromTailorModels.get(position).getBarcode());
                } else {
                    holder.Barcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Barcode.setTypeface(null, Typeface.NORMAL);
                    holder.Barcode.setText(mReceivedFromTailorModels.get(position).getBarcode());
                }
            } else {
                holder.Barcode.setText("");
            }

            if (mReceivedFromTailorModels.get(position).getIName() != null) {
                if (position == 0) {
                    holder.IName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.IName.setTypeface(null, Typeface.BOLD);
                    holder.IName.setText(mReceivedFromTailorModels.get(position).getIName());
                } else {
                    holder.IName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.IName.setTypeface(null, Typeface.NORMAL);
                    holder.IName.setText(mReceivedFromTailorModels.get(position).getIName());
                }
            } else {
                holder.IName.setText("");
            }

            // Quantity and amount are set as raw strings, so their number format is whatever the
            // model provides, and no numeric conversion can throw at this step.
            if (mReceivedFromTailorModels.get(position).getQty() != null) {
                if (position == 0) {
                    holder.Qty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Qty.setTypeface(null, Typeface.BOLD);
                    holder.Qty.setText(mReceivedFromTailorModels.get(position).getQty());
                } else {
                    holder.Qty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Qty.setTypeface(null, Typeface.NORMAL);
                    holder.Qty.setText(mReceivedFromTailorModels.get(position).getQty());
                }
            } else {
                holder.Qty.setText("");
            }

            if (mReceivedFromTailorModels.get(position).getAmt() != null) {
                if (position == 0) {
                    holder.Amt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Amt.setTypeface(null, Typeface.BOLD);
                    holder.Amt.setText(mReceivedFromTailorModels.get(position).getAmt());
                } else {
                    holder.Amt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Amt.setTypeface(null, Typeface.NORMAL);
                    holder.Amt.setText(mReceivedFromTailorModels.get(position).getAmt());
                }
            } else {
                holder.Amt.setText("");
            }

            // Rec and Ret follow the same rule, showing the model's text without any arithmetic
            // between them.
            if (mReceivedFromTailorModels.get(position).getRec() != null) {
                if (position == 0) {
                    holder.Rec.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Rec.setTypeface(null, Typeface.BOLD);
                    holder.Rec.setText(mReceivedFromTailorModels.get(position).getRec());
                } else {
                    holder.Rec.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Rec.setTypeface(null, Typeface.NORMAL);
                    holder.Rec.setText(mReceivedFromTailorModels.get(position).getRec());
                }
            } else {
                holder.Rec.setText("");
            }

            if (mReceivedFromTailorModels.get(position).getRet() != null) {
                if (position == 0) {
                    holder.Ret.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Ret.setTypeface(null, Typeface.BOLD);
                    holder.Ret.setText(mReceivedFromTailorModels.get(position).getRet());
                } else {
                    holder.Ret.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Ret.setTypeface(null, Typeface.NORMAL);
                    holder.Ret.setText(mReceivedFromTailorModels.get(position).getRet());
                }
            } else {
                holder.Ret.setText("");
            }

            // Add1 to Add3 follow the same null and row 0 rules as the earlier columns.
            if (mReceivedFromTailorModels.get(position).getAdd1() != null) {
                if (position == 0) {
                    holder.Add1.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Add1.setTypeface(null, Typeface.BOLD);
                    holder.Add1.setText(mReceivedFromTailorModels.get(position).getAdd1());
                } else {
                    holder.Add1.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Add1.setTypeface(null, Typeface.NORMAL);
                    holder.Add1.setText(mReceivedFromTailorModels.get(position).getAdd1());
                }
            } else {
                holder.Add1.setText("");
            }

            if (mReceivedFromTailorModels.get(position).getAdd2() != null) {
                if (position == 0) {
                    holder.Add2.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Add2.setTypeface(null, Typeface.BOLD);
                    holder.Add2.setText(mReceivedFromTailorModels.get(position).getAdd2());
                } else {
                    holder.Add2.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Add2.setTypeface(null, Typeface.NORMAL);
                    holder.Add2.setText(mReceivedFromTailorModels.get(position).getAdd2());
                }
            } else {
                holder.Add2.setText("");
            }

            if (mReceivedFromTailorModels.get(position).getAdd3() != null) {
                if (position == 0) {
                    holder.Add3.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Add3.setTypeface(null, Typeface.BOLD);
                    holder.Add3.setText(mReceivedFromTailorModels.get(position).getAdd3());
                } else {
                    holder.Add3.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Add3.setTypeface(null, Typeface.NORMAL);
                    holder.Add3.setText(mReceivedFromTailorModels.get(position).getAdd3());
                }
            } else {
                holder.Add3.setText("");
            }

        } catch (Exception e) {
            // Any exception stops binding at the failing column and is only printed; columns after
            // it are not updated in this call.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts row 0 as an item even when onBindViewHolder hides its container.
        return mReceivedFromTailorModels.size();
    }

    /**
     * Holds references to the thirteen column views and the row container, resolved once per
     * inflated row and reused on every later bind; it registers no click or long-click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView DocType;
        TextView DocSr;
        TextView DocNo;
        TextView ReceiveDate;
        TextView Barcode;
        TextView IName;
        TextView Qty;
        TextView Amt;
        TextView Rec;
        TextView Ret;
        TextView Add1;
        TextView Add2;
        TextView Add3;
        /**
         * Row container that onBindViewHolder shows, hides and shades.
         */
        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each lookup expects the row layout to define the matching id; a missing id leaves
            // the field null, and the setText on it in onBindViewHolder then throws into that
            // method's catch.
            DocType = itemView.findViewById(R.id.textViewDocType_Id);
            DocSr = itemView.findViewById(R.id.textViewDocSr_Id);
            DocNo = itemView.findViewById(R.id.textViewDocNo_Id);
            ReceiveDate = itemView.findViewById(R.id.textViewReceiveDate_Id);
            Barcode = itemView.findViewById(R.id.textViewBarcode_Id);
            IName = itemView.findViewById(R.id.textViewIName_Id);
            // Qty and Amt read views whose ids spell out Quantity and Amount.
            Qty = itemView.findViewById(R.id.textViewQuantity_Id);
            Amt = itemView.findViewById(R.id.textViewAmount_Id);
            Rec = itemView.findViewById(R.id.textViewRec_Id);
            Ret = itemView.findViewById(R.id.textViewRet_Id);
            Add1 = itemView.findViewById(R.id.textViewAdd1_Id);
            Add2 = itemView.findViewById(R.id.textViewAdd2_Id);
            Add3 = itemView.findViewById(R.id.textViewAdd3_Id);

            // The container id is the same one RealAssetFlowAdapter looks up for its rows.
            linearLayoutDayBookAdapter = itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }

    }
}
