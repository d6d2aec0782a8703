/*
 * Binds bilty entries into RecyclerView rows, one row per entry, with one text column per model
 * field and an optional selection checkbox. setFilter replaces the backing list and, when the new
 * list is not empty, puts a synthetic entry holding the column titles at position 0.
 * onBindViewHolder styles position 0 in bold dark gray and hides its checkbox, so that row reads
 * as a header. Checking or unchecking a row adds or removes its BiltyNo in selectedList, and after
 * each change the whole list goes to the hosting activity through its SelectStringArray callback.
 * The selection is keyed by BiltyNo rather than by position, so it survives scrolling and later
 * setFilter calls.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.BiltyEntryModel;
import com.pelmeno.habronretail.interfaceclass.SelectStringArray;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BiltyAdapterForPayment extends RecyclerView.Adapter<BiltyAdapterForPayment.ViewHolder> {
    /**
     * Rows in display order. After setFilter, index 0 is the header entry; before any setFilter it
     * is exactly the list the constructor received, and position 0 is still styled as a header
     * either way.
     */
    private List<BiltyEntryModel> mBiltyEntryModels;
    static String TAG = BiltyAdapter.class.getSimpleName();
    File fileExcel;
    Activity mActivity;
    /**
     * BiltyNo strings of the checked rows, in the order they were checked. setFilter never clears
     * it, so a number checked before filtering is shown checked again when a row with that number
     * reappears.
     */
    List<String> selectedList;
    /**
     * When false, every checkbox is made INVISIBLE rather than GONE, so the box still takes up its
     * space in the row layout.
     */
    boolean mShowCheckBox = false;
    /**
     * The hosting activity cast to its callback interface; it receives selectedList after every
     * checkbox change.
     */
    SelectStringArray selectStringArray;

    /**
     * Looks up every view of one row once, when the row is created, so binding works on stored
     * references instead of searching the view tree on every scroll.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView BiltyNo;
        TextView BiltyDt;
        TextView EntryDt;
        TextView NoOfParcel;
        TextView Party;
        TextView City;
        TextView State;
        TextView BillNo;
        TextView DocType;
        TextView DocSr;
        TextView DocNo;
        TextView DocDate;
        TextView Narration;
        TextView TransportNm;
        TextView FreightAmount;
        TextView PaidNotPaid;
        TextView PaymentDescription;
        TextView ProductDescription;
        TextView PDocType;
        TextView PDocSr;
        TextView PDocNo;
        TextView PDocDate;
        TextView UUid;
        TextView BiltyUid;
        CheckBox checkBox;
        TextView OpenStatus;
        TextView PartyCd;
        /**
         * Root container of the row; its background colour gives the alternating stripes.
         */
        LinearLayout linearLayoutDayBookAdapter;

        /**
         * Every id must exist in adapter_bilty_for_payment. A missing one leaves its field null,
         * and binding then fails at that field and stops through the catch in onBindViewHolder.
         */
        public ViewHolder(View view) {
            super(view);
            BiltyNo =  view.findViewById(R.id.textViewBiltyEntryNo_Id);
            BiltyDt =  view.findViewById(R.id.textViewBiltyDt_Id);
            EntryDt =  view.findViewById(R.id.textViewEntryDt_Id);
            NoOfParcel =  view.findViewById(R.id.textViewNoOfParel_Id);
            Party =  view.findViewById(R.id.textViewParty_Id);
            City =  view.findViewById(R.id.textViewCity_Id);
            State =  view.findViewById(R.id.textViewState_Id);
            BillNo =  view.findViewById(R.id.textViewBillNo_Id);
            DocType =  view.findViewById(R.id.textViewDocType_Id);
            DocSr =  view.findViewById(R.id.textViewDocSr_Id);
            DocNo =  view.findViewById(R.id.textViewDocNo_Id);
            DocDate =  view.findViewById(R.id.textViewDocDate_Id);
            Narration =  view.findViewById(R.id.textViewNarration_Id);
            TransportNm =  view.findViewById(R.id.textViewTransportNm_Id);
            FreightAmount =  view.findViewById(R.id.textViewFreightAmount_Id);
            PaidNotPaid =  view.findViewById(R.id.textViewPaidNotPaid_Id);
            PaymentDescription =  view.findViewById(R.id.textViewPaymentDescription_Id);
            ProductDescription =  view.findViewById(R.id.textViewProductDescription_Id);
            PDocType =  view.findViewById(R.id.textViewPDocType_Id);
            PDocSr =  view.findViewById(R.id.textViewPDocSr_Id);
            PDocNo =  view.findViewById(R.id.textViewPDocNo_Id);
            PDocDate =  view.findViewById(R.id.textViewPDocDate_Id);
            UUid =  view.findViewById(R.id.textViewUuid_Id);
            BiltyUid =  view.findViewById(R.id.textViewBiltyUuid_Id);
            // Selection box; whether it shows depends on mShowCheckBox and on whether the row is
            // at position 0.
            checkBox = view.findViewById(R.id.checkboxSelect_Id);
            OpenStatus =  view.findViewById(R.id.textViewOpenStatus_Id);
            PartyCd =  view.findViewById(R.id.textViewPartyCd_Id);
            linearLayoutDayBookAdapter =  view.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }
    }

    /**
     * Precondition: the activity must implement SelectStringArray, or the cast below throws
     * ClassCastException and no adapter is built. The list passed here is used as it is, with no
     * header entry prepended.
     */
    public BiltyAdapterForPayment(Activity activity, List<BiltyEntryModel> biltyEntryModels, boolean showCheckBox) {
        // Installs a process-wide default handler for uncaught exceptions, built from this
        // activity, for threads that have none of their own; each new adapter replaces the
        // previous default.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mBiltyEntryModels = biltyEntryModels;
        mActivity = activity;
        selectStringArray = ((SelectStringArray) mActivity);
        // Each adapter starts with nothing selected.
        selectedList = new ArrayList<>();
        mShowCheckBox = showCheckBox;
    }

    @Override
    public BiltyAdapterForPayment.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's root parameters are resolved against it.
        View simpleView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_bilty_for_payment, parent, false);
        // Width MATCH_PARENT and height WRAP_CONTENT replace whatever the inflated root declared,
        // so each row spans the list and is as tall as its content.
        simpleView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(simpleView);
    }

    /**
     * Every field is written on every bind, in both style branches, because holders are recycled.
     * A holder that last showed the header would otherwise keep its bold dark gray text, and a
     * cleared field would otherwise show the previous row's value.
     */
    @Override
    public void onBindViewHolder(BiltyAdapterForPayment.ViewHolder holder, int position) {
        // Any exception from here on is printed and ends binding for this row, so the fields after
        // the failing one keep whatever they were last set to.
        try {

            // Stripes by position. For example, position 3 gives 3 % 2 == 1 and an olive
            // background, while positions 0 and 2 are white, so the header row is always white.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity,
                        R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity,
                        R.color.colorWhite));
            }

            // Visibility is set before the per-field blocks because the BiltyNo block below may
            // hide the checkbox again at position 0.
            if(mShowCheckBox==false){
                holder.checkBox.setVisibility(View.INVISIBLE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
            }

            // Each block below follows one pattern. At position 0 the value is drawn bold in dark
            // gray as a column title; at other positions it is normal black; a null value shows as
            // empty text.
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
                // On null only the text is cleared; colour and typeface keep whatever the recycled
                // view last had.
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

           // This is the only place where the checkbox is hidden regardless of mShowCheckBox, and
           // it happens only when the entry at position 0 has a non-null BiltyNo. The header built
           // by setFilter always has one.
           if (mBiltyEntryModels.get(position).getBiltyNo() != null) {
                if (position == 0) {
                    holder.checkBox.setVisibility(View.INVISIBLE);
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

            if (mBiltyEntryModels.get(position).getBiltyUid() != null) {
                if (position == 0) {
                    holder.BiltyUid.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.BiltyUid.setTypeface(null, Typeface.BOLD);
                    holder.BiltyUid.setText(mBiltyEntryModels.get(position).getBiltyUid());
                } else {
                    holder.BiltyUid.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.BiltyUid.setTypeface(null, Typeface.NORMAL);
                    holder.BiltyUid.setText(mBiltyEntryModels.get(position).getBiltyUid());
                }
            } else {
                holder.BiltyUid.setText("");
            }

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

            // setFilter gives the header no OpenStatus and no PartyCd, so on the header row these
            // two columns take the null branch and show empty.
            if (mBiltyEntryModels.get(position).getOpenStatus() != null) {
                if (position == 0) {
                    holder.OpenStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.OpenStatus.setTypeface(null, Typeface.BOLD);
                    holder.OpenStatus.setText(mBiltyEntryModels.get(position).getOpenStatus());
                } else {
                    holder.OpenStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.OpenStatus.setTypeface(null, Typeface.NORMAL);
                    holder.OpenStatus.setText(mBiltyEntryModels.get(position).getOpenStatus());
                }
            } else {
                holder.OpenStatus.setText("");
            }

            if (mBiltyEntryModels.get(position).getPartyCd() != null) {
                if (position == 0) {
                    holder.PartyCd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.PartyCd.setTypeface(null, Typeface.BOLD);
                    holder.PartyCd.setText(mBiltyEntryModels.get(position).getPartyCd());
                } else {
                    holder.PartyCd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.PartyCd.setTypeface(null, Typeface.NORMAL);
                    holder.PartyCd.setText(mBiltyEntryModels.get(position).getPartyCd());
                }
            } else {
                holder.PartyCd.setText("");
            }

            // The old listener must be detached first. Otherwise setChecked below would fire the
            // listener left over from the holder's previous row and add or remove that row's
            // BiltyNo while merely restoring state.
            holder.checkBox.setOnCheckedChangeListener(null);
            // Checked state is derived from selectedList on every bind instead of being kept in
            // the view, so a row scrolled away and back shows its real selection. Rows that share
            // a BiltyNo therefore show the same state.
            holder.checkBox.setChecked(selectedList.contains(mBiltyEntryModels.get(position).getBiltyNo()));
            // The listener captures the position of this bind and reads the entry at that index in
            // the current list when the box is toggled.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A row with a null BiltyNo is not recorded.
                    if (mBiltyEntryModels.get(position).getBiltyNo() == null) {
                        return;
                    }
                    // add does not check for an existing copy, and remove drops only the first
                    // equal string. Checking and then unchecking a row with BiltyNo "B1" leaves
                    // selectedList as it was before.
                    if (isChecked) {
                        // The value stored is the string form, which is what the contains check
                        // during binding compares against.
                        selectedList.add(mBiltyEntryModels.get(position).getBiltyNo().toString());
                    } else {
                        selectedList.remove(mBiltyEntryModels.get(position).getBiltyNo().toString());
                    }
                    // The same list instance is passed every time, so the receiver sees later
                    // changes as well unless it copies the list.
                    selectStringArray.onSelectStringArray(selectedList);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the header entry too. After setFilter with 5 entries this returns 6; with none it
     * returns 0.
     */
    @Override
    public int getItemCount() {
        return mBiltyEntryModels.size();
    }

    /**
     * Replaces the rows with a header entry followed by the given entries. The caller's list is
     * read but neither kept nor modified, and selectedList is left as it was.
     */
    public void setFilter(List<BiltyEntryModel> biltyEntryModels) {
        // A fresh ArrayList, so the addAll below never writes into the caller's list or into the
        // one given to the constructor.
        mBiltyEntryModels = new ArrayList<>();
        // Header row holding the column titles, shown at position 0
        BiltyEntryModel obj = new BiltyEntryModel();
        obj.setBiltyNo("BiltyNo");
        obj.setBiltyDt("BiltyDt");
        obj.setEntryDt("EntryDt");
        obj.setNoOfParcel("NoOfParcel");
        obj.setParty("Party");
        obj.setCity("City");
        obj.setState("State");
        obj.setBillNo("BillNo");
        obj.setDocType("DocType");
        obj.setDocSr("DocSr");
        obj.setDocNo("DocNo");
        obj.setDocDate("DocDate");
        obj.setNarration("Narration");
        obj.setTransportNm("TransportNm");
        obj.setFreightAmount("FreightAmount");
        obj.setPaidNotPaid("PaidNotPaid");
        obj.setPaymentDescription("PaymentDescription");
        obj.setProductDescription("ProductDescription");
        obj.setPDocType("PDocType");
        obj.setPDocSr("PDocSr");
        obj.setPDocNo("PDocNo");
        obj.setPDocDate("PDocDate");
        obj.setUUid("UUID");
        obj.setBiltyUid("BiltyUid");

        // The header is added only when there are entries, so an empty result shows no rows rather
        // than a lone header. For example, 0 entries give 0 rows, and 3 entries give 4 rows with
        // the header at position 0.
        if (biltyEntryModels.size() != 0) {
            mBiltyEntryModels.add(obj);
        }

        mBiltyEntryModels.addAll(biltyEntryModels);
        // Rebinds every row. This is needed because the whole list is replaced and, with the
        // header inserted, every entry's position shifts by one.
        notifyDataSetChanged();
    }
}
