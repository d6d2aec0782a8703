/*
 * Shows bilty entry records as rows of a table inside a RecyclerView, with an optional checkbox on
 * each row for picking entries. The host activity supplies the list and must also implement
 * SelectStringArray, because every checkbox change sends the current list of selected BiltyNo
 * strings back to it. onBindViewHolder copies each model field into a cached TextView, styles row
 * 0 as a bold gray header and gives rows alternating backgrounds. setFilter swaps in new data with
 * a built header model in front. The selection list outlives such swaps because it is keyed by
 * BiltyNo text rather than by position.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.BiltyEntryModel;
import com.pelmeno.habronretail.interfaceclass.SelectStringArray;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rows, the checkbox mode and the set of checked BiltyNo values. The bind step and the
 * checkbox listeners it creates both read and write this shared state.
 */
public class BiltyAdapter extends RecyclerView.Adapter<BiltyAdapter.ViewHolder> {
    static String TAG = BiltyAdapter.class.getSimpleName();

    /**
     * Backing rows for the table. Whatever sits at index 0 is styled as the header, whether it
     * came from setFilter or from the list passed to the constructor. The constructor keeps the
     * caller's list object itself, while setFilter replaces it with a new list.
     */
    private List<BiltyEntryModel> mBiltyEntryModels;

    /**
     * Used to resolve colors for each bind, and cast once in the constructor to serve as the
     * selection callback.
     */
    Activity mActivity;
    /**
     * BiltyNo strings of the rows currently checked, added and removed by the checkbox listeners.
     * It is not tied to positions, so it stays valid when setFilter reorders or narrows the rows.
     */
    List<String> selectedList;
    /**
     * The same activity object seen through the selection interface; it is told about every change
     * to selectedList.
     */
    SelectStringArray selectStringArray;
    /**
     * Chosen once at construction; when false, every row hides its checkbox, so no selection can
     * be made through this adapter.
     */
    boolean mShowCheckBox =false;

    File fileExcel;


    /**
     * Precondition: the activity must implement SelectStringArray, or the cast below throws
     * ClassCastException and no adapter is built. Setting the default uncaught exception handler
     * is process-wide, so each new adapter replaces the handler for every thread that has none of
     * its own.
     */
    public BiltyAdapter(Activity mActivity, List<BiltyEntryModel> mBiltyEntryModels, boolean showCheck) {
        // The handler receives the activity passed to the constructor
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        this.mBiltyEntryModels = mBiltyEntryModels;
        this.mActivity = mActivity;
        // The cast happens here and not at click time, so a wrong host fails at once instead of on
        // the first checkbox tap.
        selectStringArray = (SelectStringArray) mActivity;
        // Selection always starts empty for a new adapter, even if the same activity built an
        // earlier one.
        selectedList = new ArrayList<>();
        mShowCheckBox = showCheck;

    }

    /**
     * Inflates one row from the bilty entry layout; viewType is ignored, so the header and the
     * data rows share a single layout.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // lets the layout's own params be read against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bilty_entry, parent, false);

        // Overrides whatever params the layout declared, so each row spans the list's full width
        // and is only as tall as its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(view);
    }

    /**
     * Fills a recycled row for the given position. Every branch sets text, and for non-null values
     * also color and typeface, because the same view may earlier have shown the header or another
     * data row.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Any exception while binding is caught and printed, leaving that row with whatever values
        // were set before the failure.
        try {
            // Alternating stripes by parity: position 3 gives 3 % 2 == 1 and the olive shade,
            // while positions 0 and 2 get white, so the header row is white.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // Visibility is reset on every bind, since the header row hides the checkbox.
            if (!mShowCheckBox){
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
            }


            // Each column follows the same pattern: a non-null value at position 0 is drawn dark
            // gray and bold as a header, a non-null value elsewhere black and normal, and null
            // becomes empty text with the color and typeface left as they were.
            if (mBiltyEntryModels.get(position).getBiltyNo() != null) {
                if (position == 0) {
                    // Hides the checkbox on the header row, overriding the visibility chosen just
                    // above. This only happens when the header's BiltyNo is non-null, which holds
                    // for the header setFilter builds.
                    holder.checkBox.setVisibility(View.GONE);
                    holder.BiltyNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.BiltyNo.setTypeface(null, Typeface.BOLD);
                    holder.BiltyNo.setText(mBiltyEntryModels.get(position).getBiltyNo());
                } else {
                    holder.BiltyNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.BiltyNo.setTypeface(null, Typeface.NORMAL);
                    holder.BiltyNo.setText(mBiltyEntryModels.get(position).getBiltyNo());
                }
            } else {
                holder.BiltyNo.setText("");
            }

            // Same header and data styling rule as BiltyNo, applied to the bilty date column.
            if (mBiltyEntryModels.get(position).getBiltyDt() != null) {
                if (position == 0) {
                    holder.BiltyDt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.BiltyDt.setTypeface(null, Typeface.BOLD);
                    holder.BiltyDt.setText(mBiltyEntryModels.get(position).getBiltyDt());
                } else {
                    holder.BiltyDt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.BiltyDt.setTypeface(null, Typeface.NORMAL);
                    holder.BiltyDt.setText(mBiltyEntryModels.get(position).getBiltyDt());
                }
            } else {
                holder.BiltyDt.setText("");
            }

            // Entry date column, same styling rule; the value is shown as stored, with no date
            // parsing or formatting here.
            if (mBiltyEntryModels.get(position).getEntryDt() != null) {
                if (position == 0) {
                    holder.EntryDt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.EntryDt.setTypeface(null, Typeface.BOLD);
                    holder.EntryDt.setText(mBiltyEntryModels.get(position).getEntryDt());
                } else {
                    holder.EntryDt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.EntryDt.setTypeface(null, Typeface.NORMAL);
                    holder.EntryDt.setText(mBiltyEntryModels.get(position).getEntryDt());
                }
            } else {
                holder.EntryDt.setText("");
            }

            // Parcel count column; the value goes straight into setText, so whatever text the
            // model holds is what the user sees.
            if (mBiltyEntryModels.get(position).getNoOfParcel() != null) {
                if (position == 0) {
                    holder.NoOfParcel.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.NoOfParcel.setTypeface(null, Typeface.BOLD);
                    holder.NoOfParcel.setText(mBiltyEntryModels.get(position).getNoOfParcel());
                } else {
                    holder.NoOfParcel.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.NoOfParcel.setTypeface(null, Typeface.NORMAL);
                    holder.NoOfParcel.setText(mBiltyEntryModels.get(position).getNoOfParcel());
                }
            } else {
                holder.NoOfParcel.setText("");
            }

            // Party, City and State columns below follow the identical null check and header test,
            // one block per column.
            if (mBiltyEntryModels.get(position).getParty() != null) {
                if (position == 0) {
                    holder.Party.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Party.setTypeface(null, Typeface.BOLD);
                    holder.Party.setText(mBiltyEntryModels.get(position).getParty());
                } else {
                    holder.Party.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Party.setTypeface(null, Typeface.NORMAL);
                    holder.Party.setText(mBiltyEntryModels.get(position).getParty());
                }
            } else {
                holder.Party.setText("");
            }

            if (mBiltyEntryModels.get(position).getCity() != null) {
                if (position == 0) {
                    holder.City.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.City.setTypeface(null, Typeface.BOLD);
                    holder.City.setText(mBiltyEntryModels.get(position).getCity());
                } else {
                    holder.City.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.City.setTypeface(null, Typeface.NORMAL);
                    holder.City.setText(mBiltyEntryModels.get(position).getCity());
                }
            } else {
                holder.City.setText("");
            }

            if (mBiltyEntryModels.get(position).getState() != null) {
                if (position == 0) {
                    holder.State.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.State.setTypeface(null, Typeface.BOLD);
                    holder.State.setText(mBiltyEntryModels.get(position).getState());
                } else {
                    holder.State.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.State.setTypeface(null, Typeface.NORMAL);
                    holder.State.setText(mBiltyEntryModels.get(position).getState());
                }
            } else {
                holder.State.setText("");
            }

            // Bill and document columns (BillNo, DocType, DocSr, DocNo, DocDate) keep the same
            // per-column pattern.
            if (mBiltyEntryModels.get(position).getBillNo() != null) {
                if (position == 0) {
                    holder.BillNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.BillNo.setTypeface(null, Typeface.BOLD);
                    holder.BillNo.setText(mBiltyEntryModels.get(position).getBillNo());
                } else {
                    holder.BillNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.BillNo.setTypeface(null, Typeface.NORMAL);
                    holder.BillNo.setText(mBiltyEntryModels.get(position).getBillNo());
                }
            } else {
                holder.BillNo.setText("");
            }

            if (mBiltyEntryModels.get(position).getDocType() != null) {
                if (position == 0) {
                    holder.DocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DocType.setTypeface(null, Typeface.BOLD);
                    holder.DocType.setText(mBiltyEntryModels.get(position).getDocType());
                } else {
                    holder.DocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DocType.setTypeface(null, Typeface.NORMAL);
                    holder.DocType.setText(mBiltyEntryModels.get(position).getDocType());
                }
            } else {
                holder.DocType.setText("");
            }

            if (mBiltyEntryModels.get(position).getDocSr() != null) {
                if (position == 0) {
                    holder.DocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DocSr.setTypeface(null, Typeface.BOLD);
                    holder.DocSr.setText(mBiltyEntryModels.get(position).getDocSr());
                } else {
                    holder.DocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DocSr.setTypeface(null, Typeface.NORMAL);
                    holder.DocSr.setText(mBiltyEntryModels.get(position).getDocSr());
                }
            } else {
                holder.DocSr.setText("");
            }

            if (mBiltyEntryModels.get(position).getDocNo() != null) {
                if (position == 0) {
                    holder.DocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DocNo.setTypeface(null, Typeface.BOLD);
                    holder.DocNo.setText(mBiltyEntryModels.get(position).getDocNo());
                } else {
                    holder.DocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DocNo.setTypeface(null, Typeface.NORMAL);
                    holder.DocNo.setText(mBiltyEntryModels.get(position).getDocNo());
                }
            } else {
                holder.DocNo.setText("");
            }

            if (mBiltyEntryModels.get(position).getDocDate() != null) {
                if (position == 0) {
                    holder.DocDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DocDate.setTypeface(null, Typeface.BOLD);
                    holder.DocDate.setText(mBiltyEntryModels.get(position).getDocDate());
                } else {
                    holder.DocDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DocDate.setTypeface(null, Typeface.NORMAL);
                    holder.DocDate.setText(mBiltyEntryModels.get(position).getDocDate());
                }
            } else {
                holder.DocDate.setText("");
            }

            if (mBiltyEntryModels.get(position).getNarration() != null) {
                if (position == 0) {
                    holder.Narration.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Narration.setTypeface(null, Typeface.BOLD);
                    holder.Narration.setText(mBiltyEntryModels.get(position).getNarration());
                } else {
                    holder.Narration.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Narration.setTypeface(null, Typeface.NORMAL);
                    holder.Narration.setText(mBiltyEntryModels.get(position).getNarration());
                }
            } else {
                holder.Narration.setText("");
            }

            if (mBiltyEntryModels.get(position).getTransportNm() != null) {
                if (position == 0) {
                    holder.TransportNm.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.TransportNm.setTypeface(null, Typeface.BOLD);
                    holder.TransportNm.setText(mBiltyEntryModels.get(position).getTransportNm());
                } else {
                    holder.TransportNm.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.TransportNm.setTypeface(null, Typeface.NORMAL);
                    holder.TransportNm.setText(mBiltyEntryModels.get(position).getTransportNm());
                }
            } else {
                holder.TransportNm.setText("");
            }

            // Freight amount is displayed as the model provides it; no number formatting or totals
            // are computed in this adapter.
            if (mBiltyEntryModels.get(position).getFreightAmount() != null) {
                if (position == 0) {
                    holder.FreightAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.FreightAmount.setTypeface(null, Typeface.BOLD);
                    holder.FreightAmount.setText(mBiltyEntryModels.get(position).getFreightAmount());
                } else {
                    holder.FreightAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.FreightAmount.setTypeface(null, Typeface.NORMAL);
                    holder.FreightAmount.setText(mBiltyEntryModels.get(position).getFreightAmount());
                }
            } else {
                holder.FreightAmount.setText("");
            }

            if (mBiltyEntryModels.get(position).getPaidNotPaid() != null) {
                if (position == 0) {
                    holder.PaidNotPaid.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.PaidNotPaid.setTypeface(null, Typeface.BOLD);
                    holder.PaidNotPaid.setText(mBiltyEntryModels.get(position).getPaidNotPaid());
                } else {
                    holder.PaidNotPaid.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.PaidNotPaid.setTypeface(null, Typeface.NORMAL);
                    holder.PaidNotPaid.setText(mBiltyEntryModels.get(position).getPaidNotPaid());
                }
            } else {
                holder.PaidNotPaid.setText("");
            }

            if (mBiltyEntryModels.get(position).getPaymentDescription() != null) {
                if (position == 0) {
                    holder.PaymentDescription.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.PaymentDescription.setTypeface(null, Typeface.BOLD);
                    holder.PaymentDescription.setText(mBiltyEntryModels.get(position).getPaymentDescription());
                } else {
                    holder.PaymentDescription.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.PaymentDescription.setTypeface(null, Typeface.NORMAL);
                    holder.PaymentDescription.setText(mBiltyEntryModels.get(position).getPaymentDescription());
                }
            } else {
                holder.PaymentDescription.setText("");
            }

            if (mBiltyEntryModels.get(position).getProductDescription() != null) {
                if (position == 0) {
                    holder.ProductDescription.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.ProductDescription.setTypeface(null, Typeface.BOLD);
                    holder.ProductDescription.setText(mBiltyEntryModels.get(position).getProductDescription());
                } else {
                    holder.ProductDescription.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.ProductDescription.setTypeface(null, Typeface.NORMAL);
                    holder.ProductDescription.setText(mBiltyEntryModels.get(position).getProductDescription());
                }
            } else {
                holder.ProductDescription.setText("");
            }

            // The P-prefixed document columns repeat the same pattern as the plain document
            // columns above.
            if (mBiltyEntryModels.get(position).getPDocType() != null) {
                if (position == 0) {
                    holder.PDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.PDocType.setTypeface(null, Typeface.BOLD);
                    holder.PDocType.setText(mBiltyEntryModels.get(position).getPDocType());
                } else {
                    holder.PDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.PDocType.setTypeface(null, Typeface.NORMAL);
                    holder.PDocType.setText(mBiltyEntryModels.get(position).getPDocType());
                }
            } else {
                holder.PDocType.setText("");
            }

            if (mBiltyEntryModels.get(position).getPDocSr() != null) {
                if (position == 0) {
                    holder.PDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.PDocSr.setTypeface(null, Typeface.BOLD);
                    holder.PDocSr.setText(mBiltyEntryModels.get(position).getPDocSr());
                } else {
                    holder.PDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.PDocSr.setTypeface(null, Typeface.NORMAL);
                    holder.PDocSr.setText(mBiltyEntryModels.get(position).getPDocSr());
                }
            } else {
                holder.PDocSr.setText("");
            }

            if (mBiltyEntryModels.get(position).getPDocNo() != null) {
                if (position == 0) {
                    holder.PDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.PDocNo.setTypeface(null, Typeface.BOLD);
                    holder.PDocNo.setText(mBiltyEntryModels.get(position).getPDocNo());
                } else {
                    holder.PDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.PDocNo.setTypeface(null, Typeface.NORMAL);
                    holder.PDocNo.setText(mBiltyEntryModels.get(position).getPDocNo());
                }
            } else {
                holder.PDocNo.setText("");
            }

            if (mBiltyEntryModels.get(position).getPDocDate() != null) {
                if (position == 0) {
                    holder.PDocDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.PDocDate.setTypeface(null, Typeface.BOLD);
                    holder.PDocDate.setText(mBiltyEntryModels.get(position).getPDocDate());
                } else {
                    holder.PDocDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.PDocDate.setTypeface(null, Typeface.NORMAL);
                    holder.PDocDate.setText(mBiltyEntryModels.get(position).getPDocDate());
                }
            } else {
                holder.PDocDate.setText("");
            }

            // UUid is the last text column bound; its header label in setFilter is the upper-case
            // "UUID".
            if (mBiltyEntryModels.get(position).getUUid() != null) {
                if (position == 0) {
                    holder.UUid.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.UUid.setTypeface(null, Typeface.BOLD);
                    holder.UUid.setText(mBiltyEntryModels.get(position).getUUid());
                } else {
                    holder.UUid.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.UUid.setTypeface(null, Typeface.NORMAL);
                    holder.UUid.setText(mBiltyEntryModels.get(position).getUUid());
                }
            } else {
                holder.UUid.setText("");
            }

            // The old listener must be removed before setChecked; otherwise a recycled view's
            // listener, bound to an earlier position, would fire and add or remove that earlier
            // row's BiltyNo.
            holder.checkBox.setOnCheckedChangeListener(null);
            // Checked state is rebuilt from selectedList on each bind, not stored in the view.
            // Example: if "105" is selected, any row whose BiltyNo is "105" shows checked,
            // including after setFilter moves it to a new position.
            holder.checkBox.setChecked(mBiltyEntryModels.get(position).getBiltyNo() != null
                    && selectedList.contains(mBiltyEntryModels.get(position).getBiltyNo().toString()));
            // The listener captures the position given to this bind and reads the model at that
            // index each time the box changes.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener runs later, outside the surrounding try, so an exception here
                    // is not caught by that block. A row with a null BiltyNo is not recorded.
                    if (mBiltyEntryModels.get(position).getBiltyNo() == null) {
                        return;
                    }
                    // Checking appends the BiltyNo string; unchecking calls List.remove, which
                    // drops only the first matching entry.
                    if (isChecked) {
                        selectedList.add(mBiltyEntryModels.get(position).getBiltyNo().toString());
                    } else {
                        selectedList.remove(mBiltyEntryModels.get(position).getBiltyNo().toString());
                    }
                    // The activity receives the adapter's own list object on every change, so it
                    // sees the whole current selection, and any change it makes to that list
                    // changes the adapter's selection too.
                    selectStringArray.onSelectStringArray(selectedList);
                }
            });
        } catch (Exception e) {
            // Errors are only printed; the row stays visible and nothing is reported to the
            // activity.
            e.printStackTrace();
        }

    }

    /**
     * The count is taken from the backing list as it is now, so it includes the header row when
     * setFilter added one.
     */
    @Override
    public int getItemCount() {
        return mBiltyEntryModels.size();
    }

    /**
     * Caches the view lookups once per inflated row, so binding does not call findViewById each
     * time a row scrolls into view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayoutDayBookAdapter;
        CheckBox checkBox;

        /**
         * One TextView per model column; the field names mirror the model getters used in
         * onBindViewHolder.
         */
        TextView BiltyUid, BiltyNo, BiltyDt, EntryDt, NoOfParcel, Party, City, State, BillNo, DocType, DocSr, DocNo, DocDate, Narration, TransportNm, FreightAmount, PaidNotPaid, PaymentDescription, ProductDescription, PDocType, PDocSr, PDocNo, PDocDate, UUid;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each lookup pairs a column with its view id in the row layout; a missing id would
            // leave that field null and make the bind for that column throw, which the try in
            // onBindViewHolder catches.
            BiltyNo = itemView.findViewById(R.id.textViewBiltyEntryNo_Id);
            BiltyDt = itemView.findViewById(R.id.textViewBiltyDt_Id);
            EntryDt = itemView.findViewById(R.id.textViewEntryDt_Id);
            NoOfParcel = itemView.findViewById(R.id.textViewNoOfParel_Id);
            Party = itemView.findViewById(R.id.textViewParty_Id);
            City = itemView.findViewById(R.id.textViewCity_Id);
            State = itemView.findViewById(R.id.textViewState_Id);
            BillNo = itemView.findViewById(R.id.textViewBillNo_Id);
            DocType = itemView.findViewById(R.id.textViewDocType_Id);
            DocSr = itemView.findViewById(R.id.textViewDocSr_Id);
            DocNo = itemView.findViewById(R.id.textViewDocNo_Id);
            DocDate = itemView.findViewById(R.id.textViewDocDate_Id);
            Narration = itemView.findViewById(R.id.textViewNarration_Id);
            TransportNm = itemView.findViewById(R.id.textViewTransportNm_Id);
            FreightAmount = itemView.findViewById(R.id.textViewFreightAmount_Id);
            PaidNotPaid = itemView.findViewById(R.id.textViewPaidNotPaid_Id);
            PaymentDescription = itemView.findViewById(R.id.textViewPaymentDescription_Id);
            ProductDescription = itemView.findViewById(R.id.textViewProductDescription_Id);
            PDocType = itemView.findViewById(R.id.textViewPDocType_Id);
            PDocSr = itemView.findViewById(R.id.textViewPDocSr_Id);
            PDocNo = itemView.findViewById(R.id.textViewPDocNo_Id);
            PDocDate = itemView.findViewById(R.id.textViewPDocDate_Id);
            UUid = itemView.findViewById(R.id.textViewUuid_Id);


            // The checkbox and the row container are looked up last; the container takes the
            // alternating background color.
            checkBox = itemView.findViewById(R.id.checkboxSelect_Id);
            linearLayoutDayBookAdapter = itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }
    }

    /**
     * Replaces the displayed rows with the given list, prefixed by a header model whose fields
     * hold the column names. selectedList is not cleared here, so earlier picks stay checked
     * whenever their BiltyNo appears again.
     */
    public void setFilter(List<BiltyEntryModel> countryModels) {
        // A new list is built, so the list handed to the constructor, or to an earlier setFilter
        // call, is no longer touched or shown.
        mBiltyEntryModels = new ArrayList<>();

        // Header row shown above the data rows
        BiltyEntryModel biltyEntryModel = new BiltyEntryModel();
        // Header values are plain column labels. A non-null BiltyNo is what makes onBindViewHolder
        // hide the checkbox on this row and draw it in bold.
        biltyEntryModel.setBiltyNo("BiltyNo");
        biltyEntryModel.setBiltyDt("BiltyDt");
        biltyEntryModel.setEntryDt("EntryDt");
        biltyEntryModel.setNoOfParcel("NoOfParcel");
        biltyEntryModel.setParty("Party");
        biltyEntryModel.setCity("City");
        biltyEntryModel.setState("State");
        biltyEntryModel.setBillNo("BillNo");
        biltyEntryModel.setDocType("DocType");
        biltyEntryModel.setDocSr("DocSr");
        biltyEntryModel.setDocNo("DocNo");
        biltyEntryModel.setDocDate("DocDate");
        biltyEntryModel.setNarration("Narration");
        biltyEntryModel.setTransportNm("TransportNm");
        biltyEntryModel.setFreightAmount("FreightAmount");
        biltyEntryModel.setPaidNotPaid("PaidNotPaid");
        biltyEntryModel.setPaymentDescription("PaymentDescription");
        biltyEntryModel.setProductDescription("ProductDescription");
        biltyEntryModel.setPDocType("PDocType");
        biltyEntryModel.setPDocSr("PDocSr");
        biltyEntryModel.setPDocNo("PDocNo");
        biltyEntryModel.setPDocDate("PDocDate");
        biltyEntryModel.setUUid("UUID");
        biltyEntryModel.setBiltyUid("BiltyUid");
        // The header is added only when there is data; an empty argument gives zero rows, so no
        // header is shown on its own.
        if (countryModels.size()!=0){
            mBiltyEntryModels.add(biltyEntryModel);
        }

        // Data rows follow the header, so with 3 models the list holds 4 items and the model at
        // argument index k lands at position k + 1.
        mBiltyEntryModels.addAll(countryModels);
        // A full refresh rebinds every visible row, which also reapplies the checked states from
        // selectedList.
        notifyDataSetChanged();
    }
}
