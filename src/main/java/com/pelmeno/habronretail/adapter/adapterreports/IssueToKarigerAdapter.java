/*
 * Shows a list of IssueToKarigerModel records in a RecyclerView, one row per record, with
 * seventeen text columns copied unchanged from the model's string getters. onCreateViewHolder
 * inflates a row, the ViewHolder caches its views, and onBindViewHolder fills them for a given
 * position. getItemCount sets the range of positions RecyclerView will ask to bind. The
 * constructor supplies the shared state: the list is read on every bind and the Activity supplies
 * colors. Row 0 is styled as a header in bold dark gray and is hidden when there is more than one
 * record, and rows alternate between two background colors by position.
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
import com.pelmeno.habronretail.db.models.IssueToKarigerModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

/**
 * Keeps no per-row state of its own, so every visual property a row needs is set again on each
 * bind, because RecyclerView hands back holders that last showed some other position.
 */
public class IssueToKarigerAdapter extends RecyclerView.Adapter<IssueToKarigerAdapter.ViewHolder> {
    /**
     * Read by the ContextCompat.getColor calls in onBindViewHolder, which resolve the header, body
     * and stripe colors against this Activity.
     */
    Activity mActivity;
    File fileExcel;

    /**
     * The rows to show, stored by reference from the constructor. Position n in the RecyclerView
     * is index n here, so a null list fails in getItemCount, and edits to the list appear only
     * after the usual RecyclerView notify calls.
     */
    private List<IssueToKarigerModel> mIssueToKarigerModels;

    static String TAG = IssueToKarigerAdapter.class.getSimpleName();

    /**
     * Holds one row's views so that binding reads fields instead of searching the view tree on
     * every scroll.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * One TextView per model getter of the same name, and onBindViewHolder fills each from
         * that getter.
         */
        TextView IDocType, IDocNo, IDocSr, IssueDate, ExpDeliveryDt, ExpRecDtFrmKarigar, Barcode, IName, AlterName,
                Rate, Amount, RDocType, RDocSr, DocNo, DocSr, DocType, RDate;
        LinearLayout linearLayoutDayBookAdapter;

        /**
         * Resolves every view once per inflated row. If an id is absent from the inflated layout,
         * findViewById returns null for that field, and the matching bind step throws into the
         * catch in onBindViewHolder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            IDocType = (TextView) itemView.findViewById(R.id.textViewIDocType_Id);
            IDocNo = (TextView) itemView.findViewById(R.id.textViewIDocNo_Id);
            IDocSr = (TextView) itemView.findViewById(R.id.textViewIDocSr_Id);
            IssueDate = (TextView) itemView.findViewById(R.id.textViewIssueDate_Id);
            ExpDeliveryDt = (TextView) itemView.findViewById(R.id.textViewExpDeliveryDt_Id);
            ExpRecDtFrmKarigar = (TextView) itemView.findViewById(R.id.textViewExpRecDtFrmKarigar_Id);
            Barcode = (TextView) itemView.findViewById(R.id.textViewBarcode_Id);
            IName = (TextView) itemView.findViewById(R.id.textViewIName_Id);
            AlterName = (TextView) itemView.findViewById(R.id.textViewAlterName_Id);
            Rate = (TextView) itemView.findViewById(R.id.textViewRate_Id);
            Amount = (TextView) itemView.findViewById(R.id.textViewAmount_Id);
            RDocType = (TextView) itemView.findViewById(R.id.textViewRDocType_Id);
            RDocSr = (TextView) itemView.findViewById(R.id.textViewRDocSr_Id);
            DocNo = (TextView) itemView.findViewById(R.id.textViewDocNo_Id);
            DocSr = (TextView) itemView.findViewById(R.id.textViewDocSr_Id);
            DocType = (TextView) itemView.findViewById(R.id.textViewDocType_Id);
            RDate = (TextView) itemView.findViewById(R.id.textViewRDate_Id);
            // Row container that carries the header-hiding and striping rules, so its visibility
            // and background are set on each bind rather than on itemView.
            linearLayoutDayBookAdapter = (LinearLayout) itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }
    }

    public IssueToKarigerAdapter(Activity activity, List<IssueToKarigerModel> contacts) {
        // Replaces the process-wide default uncaught-exception handler with one built on this
        // Activity each time an adapter is created. From then on, any thread without its own
        // handler reports through it, not only the binding code.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mIssueToKarigerModels = contacts;
        mActivity = activity;
    }

    @Override
    public IssueToKarigerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.adapter_issue_to_kariger, parent, false);

        // Return a new holder instance
        contactView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new IssueToKarigerAdapter.ViewHolder(contactView);
    }

    /**
     * Fills one recycled holder from the record at position. It first sets the row's visibility
     * and stripe color, then runs the same null check and header or body styling for each of the
     * seventeen fields in a fixed order. Every branch that shows text also sets color and
     * typeface, because a holder last used for the bold row 0 would otherwise carry that style
     * into a body row.
     */
    @Override
    public void onBindViewHolder(final IssueToKarigerAdapter.ViewHolder viewHolder, final int position) {
        // Any exception thrown here, such as an index past the end of the list or a null view, is
        // only printed. Fields after the failing step keep whatever the recycled holder showed
        // before.
        try {
            // Row 0 is hidden only when there are other rows to show. With 5 records, position 0
            // is GONE and positions 1 to 4 are VISIBLE. With a single record, position 0 stays
            // VISIBLE. The else branch must run in every other case so that a holder which once
            // hid row 0 becomes visible again.
            if (mIssueToKarigerModels.size() > 1 && position == 0)
                viewHolder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
            else
                viewHolder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);

            // Stripes by position parity: 0 white, 1 olive, 2 white, 3 olive. When row 0 is
            // hidden, the first visible row is therefore olive. Both branches set a color, since a
            // holder moving from an odd to an even position would otherwise keep the olive
            // background.
            if (position % 2 == 1) {
                viewHolder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else
                viewHolder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));

            // The pattern repeated for every field below: a non-null value is shown in dark gray
            // bold at position 0 and in black normal weight elsewhere. A null value blanks only
            // the text, so color and typeface stay as the holder last had them.
            if ((mIssueToKarigerModels.get(position).getIDocType()) != null) {
                // Position 0 gets the header styling even in the case above where its layout is
                // GONE, so it looks like a header only when it is the sole record.
                if (position == 0) {
                    viewHolder.IDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.IDocType.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getIDocType();
                    viewHolder.IDocType.setText(tempDocType);
                } else {
                    viewHolder.IDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.IDocType.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getIDocType();
                    viewHolder.IDocType.setText(tempDate);
                }
            } else {
                // Blanks the view rather than skipping it, so a recycled holder does not keep the
                // previous record's IDocType.
                viewHolder.IDocType.setText("");
            }

            if ((mIssueToKarigerModels.get(position).getIDocNo()) != null) {
                if (position == 0) {
                    viewHolder.IDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.IDocNo.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getIDocNo();
                    viewHolder.IDocNo.setText(tempDocType);
                } else {
                    viewHolder.IDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.IDocNo.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getIDocNo();
                    viewHolder.IDocNo.setText(tempDate);
                }
            } else {
                viewHolder.IDocNo.setText("");
            }

            if ((mIssueToKarigerModels.get(position).getIDocSr()) != null) {
                if (position == 0) {
                    viewHolder.IDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.IDocSr.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getIDocSr();
                    viewHolder.IDocSr.setText(tempDocType);
                } else {
                    viewHolder.IDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.IDocSr.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getIDocSr();
                    viewHolder.IDocSr.setText(tempDate);
                }
            } else {
                viewHolder.IDocSr.setText("");
            }

            // IssueDate is shown exactly as the model returns it. No date parsing or formatting
            // happens here, so its format is whatever string the model holds.
            if ((mIssueToKarigerModels.get(position).getIssueDate()) != null) {
                if (position == 0) {
                    viewHolder.IssueDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.IssueDate.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getIssueDate();
                    viewHolder.IssueDate.setText(tempDocType);
                } else {
                    viewHolder.IssueDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.IssueDate.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getIssueDate();
                    viewHolder.IssueDate.setText(tempDate);
                }
            } else {
                viewHolder.IssueDate.setText("");
            }

            if ((mIssueToKarigerModels.get(position).getExpDeliveryDt()) != null) {
                if (position == 0) {
                    viewHolder.ExpDeliveryDt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.ExpDeliveryDt.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getExpDeliveryDt();
                    viewHolder.ExpDeliveryDt.setText(tempDocType);
                } else {
                    viewHolder.ExpDeliveryDt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.ExpDeliveryDt.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getExpDeliveryDt();
                    viewHolder.ExpDeliveryDt.setText(tempDate);
                }
            } else {
                viewHolder.ExpDeliveryDt.setText("");
            }

            // ExpRecDtFrmKarigar follows the same rules. Each getter is called again inside the
            // chosen branch rather than kept from the null check, so it runs twice per bind.
            if ((mIssueToKarigerModels.get(position).getExpRecDtFrmKarigar()) != null) {
                if (position == 0) {
                    viewHolder.ExpRecDtFrmKarigar.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.ExpRecDtFrmKarigar.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getExpRecDtFrmKarigar();
                    viewHolder.ExpRecDtFrmKarigar.setText(tempDocType);
                } else {
                    viewHolder.ExpRecDtFrmKarigar.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.ExpRecDtFrmKarigar.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getExpRecDtFrmKarigar();
                    viewHolder.ExpRecDtFrmKarigar.setText(tempDate);
                }
            } else {
                viewHolder.ExpRecDtFrmKarigar.setText("");
            }

            // Barcode is displayed as plain text in its TextView, with no image rendering or
            // check-digit handling in this adapter.
            if ((mIssueToKarigerModels.get(position).getBarcode()) != null) {
                if (position == 0) {
                    viewHolder.Barcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.Barcode.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getBarcode();
                    viewHolder.Barcode.setText(tempDocType);
                } else {
                    viewHolder.Barcode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.Barcode.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getBarcode();
                    viewHolder.Barcode.setText(tempDate);
                }
            } else {
                viewHolder.Barcode.setText("");
            }

            if ((mIssueToKarigerModels.get(position).getIName()) != null) {
                if (position == 0) {
                    viewHolder.IName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.IName.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getIName();
                    viewHolder.IName.setText(tempDocType);
                } else {
                    viewHolder.IName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.IName.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getIName();
                    viewHolder.IName.setText(tempDate);
                }
            } else {
                viewHolder.IName.setText("");
            }

            if ((mIssueToKarigerModels.get(position).getAlterName()) != null) {
                if (position == 0) {
                    viewHolder.AlterName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.AlterName.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getAlterName();
                    viewHolder.AlterName.setText(tempDocType);
                } else {
                    viewHolder.AlterName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.AlterName.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getAlterName();
                    viewHolder.AlterName.setText(tempDate);
                }
            } else {
                viewHolder.AlterName.setText("");
            }

            // Rate and Amount arrive as strings and are shown verbatim. Any rounding, grouping or
            // currency formatting must already be in the model value, because nothing here
            // converts them to numbers.
            if ((mIssueToKarigerModels.get(position).getRate()) != null) {
                if (position == 0) {
                    viewHolder.Rate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.Rate.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getRate();
                    viewHolder.Rate.setText(tempDocType);
                } else {
                    viewHolder.Rate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.Rate.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getRate();
                    viewHolder.Rate.setText(tempDate);
                }
            } else {
                viewHolder.Rate.setText("");
            }

            if ((mIssueToKarigerModels.get(position).getAmount()) != null) {
                if (position == 0) {
                    viewHolder.Amount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.Amount.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getAmount();
                    viewHolder.Amount.setText(tempDocType);
                } else {
                    viewHolder.Amount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.Amount.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getAmount();
                    viewHolder.Amount.setText(tempDate);
                }
            } else {
                viewHolder.Amount.setText("");
            }

            // RDocType, RDocSr and RDate come from getters separate from the I-prefixed fields
            // above. Each column is checked on its own, so one null getter leaves only its own
            // column blank.
            if ((mIssueToKarigerModels.get(position).getRDocType()) != null) {
                if (position == 0) {
                    viewHolder.RDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.RDocType.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getRDocType();
                    viewHolder.RDocType.setText(tempDocType);
                } else {
                    viewHolder.RDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.RDocType.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getRDocType();
                    viewHolder.RDocType.setText(tempDate);
                }
            } else {
                viewHolder.RDocType.setText("");
            }

            if ((mIssueToKarigerModels.get(position).getRDocSr()) != null) {
                if (position == 0) {
                    viewHolder.RDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.RDocSr.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getRDocSr();
                    viewHolder.RDocSr.setText(tempDocType);
                } else {
                    viewHolder.RDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.RDocSr.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getRDocSr();
                    viewHolder.RDocSr.setText(tempDate);
                }
            } else {
                viewHolder.RDocSr.setText("");
            }

            // DocNo, DocSr and DocType are bound independently of IDocNo, IDocSr and IDocType
            // above, so a record may show values in one group and blanks in the other.
            if ((mIssueToKarigerModels.get(position).getDocNo()) != null) {
                if (position == 0) {
                    viewHolder.DocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.DocNo.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getDocNo();
                    viewHolder.DocNo.setText(tempDocType);
                } else {
                    viewHolder.DocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.DocNo.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getDocNo();
                    viewHolder.DocNo.setText(tempDate);
                }
            } else {
                viewHolder.DocNo.setText("");
            }

            if ((mIssueToKarigerModels.get(position).getDocSr()) != null) {
                if (position == 0) {
                    viewHolder.DocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.DocSr.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getDocSr();
                    viewHolder.DocSr.setText(tempDocType);
                } else {
                    viewHolder.DocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.DocSr.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getDocSr();
                    viewHolder.DocSr.setText(tempDate);
                }
            } else {
                viewHolder.DocSr.setText("");
            }

            // DocType and IDocType go to separate TextViews, and their values are never compared
            // or merged here.
            if ((mIssueToKarigerModels.get(position).getDocType()) != null) {
                if (position == 0) {
                    viewHolder.DocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.DocType.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getDocType();
                    viewHolder.DocType.setText(tempDocType);
                } else {
                    viewHolder.DocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.DocType.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getDocType();
                    viewHolder.DocType.setText(tempDate);
                }
            } else {
                viewHolder.DocType.setText("");
            }

            // The last field bound. An exception in any earlier block skips this one, leaving the
            // recycled RDate text in place.
            if ((mIssueToKarigerModels.get(position).getRDate()) != null) {
                if (position == 0) {
                    viewHolder.RDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.RDate.setTypeface(null, Typeface.BOLD);
                    String tempDocType = mIssueToKarigerModels.get(position).getRDate();
                    viewHolder.RDate.setText(tempDocType);
                } else {
                    viewHolder.RDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.RDate.setTypeface(null, Typeface.NORMAL);
                    String tempDate = mIssueToKarigerModels.get(position).getRDate();
                    viewHolder.RDate.setText(tempDate);
                }
            } else {
                viewHolder.RDate.setText("");
            }

        } catch (Exception e) {
            // The trace goes to standard error only. RecyclerView keeps the partially bound row,
            // and other positions still bind normally.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts every record, the header record included: 5 records give 5 positions even though
        // position 0 is hidden, and an empty list gives 0, so onBindViewHolder is never called.
        return mIssueToKarigerModels.size();
    }
}
