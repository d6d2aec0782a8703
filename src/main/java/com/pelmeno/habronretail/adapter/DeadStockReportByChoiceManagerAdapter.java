/*
 * Feeds a RecyclerView with the rows of a report table, where each SalesVsPurchaseModel supplies
 * up to 21 string columns shown as separate cells. onCreateViewHolder inflates the row layout, and
 * the ViewHolder constructor looks up every cell and starts with all column containers hidden.
 * onBindViewHolder then shows and fills only the columns whose value is non-null, sets a
 * serial-number cell, and picks the underline colour and visibility from the row index. The list
 * and the Activity given to the constructor are kept by reference and read on every bind, with the
 * Activity serving as the context for colour lookups. Tapping a row writes its adapter position
 * into the outer mPosition field through the holder's click listener.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.SalesVsPurchaseModel;

import java.util.List;

/**
 * The adapter is typed to its own inner ViewHolder, so onBindViewHolder can reach the cell fields
 * directly without casting.
 */
public class DeadStockReportByChoiceManagerAdapter extends RecyclerView.Adapter<DeadStockReportByChoiceManagerAdapter.ViewHolder> {

    /**
     * Used as the Context for ContextCompat.getColor each time a row is coloured.
     */
    Activity mActivity;
    /**
     * Holds the row source exactly as passed in; index i feeds adapter position i. It may be null,
     * in which case getItemCount reports 0 and no row is bound.
     */
    private List<SalesVsPurchaseModel> mSalesVsPurchaseModel;
    /**
     * ViewHolder.onClick writes this from getBindingAdapterPosition, so it can hold
     * RecyclerView.NO_POSITION (-1). Before any tap it keeps the int default of 0.
     */
    int mPosition; // Here we get the position that we have clicked

    /**
     * Stores both arguments without copying or checking them. Later edits the caller makes to the
     * list are seen on the next bind, but the adapter itself calls no notify method.
     */
    public DeadStockReportByChoiceManagerAdapter(Activity activity, List<SalesVsPurchaseModel> salesVsPurchaseModelList) {

        this.mSalesVsPurchaseModel = salesVsPurchaseModelList;
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself. Passing the
        // parent still lets the inflater build layout params from the XML root.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_dead_stock_report_by_choice_manager, parent, false);
        // Replaces whatever the XML root declared, so each row spans the full width of the list
        // and takes its height from its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        // The holder constructor hides every column container, so a fresh row shows no cells until
        // it is bound.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        //row background
        if (position == 0) {

            // Position 0 is handled apart from the later rows. This branch and both parity
            // branches below all use colorSkyBlue, so every row ends up with the same background.
            holder.linearLayoutRowBackground.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorSkyBlue));

        } else {

            // For rows after the first, parity picks the branch. For example, position 4 gives 4 %
            // 2 = 0 and takes this branch, while position 5 takes the else.
            if (position % 2 == 0) {

                holder.linearLayoutRowBackground.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorSkyBlue));

            } else {

                holder.linearLayoutRowBackground.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorSkyBlue));

            }

        }

        //underline colour and visibility alternate by row
        if (position == 0) {

            holder.linearLayoutUnderline.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colormanagerBlue6));
            // The first row's underline gets a colour but is set GONE, which also removes the
            // space it would take in the row.
            holder.linearLayoutUnderline.setVisibility(View.GONE);

        } else {
            // Even rows after the first match row 0. For example, position 2 leaves remainder 0,
            // so its underline is hidden.
            if (position % 2 == 0) {

                holder.linearLayoutUnderline.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colormanagerBlue6));
                holder.linearLayoutUnderline.setVisibility(View.GONE);

            } else {

                // Odd rows, such as position 3 (3 % 2 = 1), show the underline in
                // colormanagerBlue3.
                holder.linearLayoutUnderline.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colormanagerBlue3));
                // Visibility is written in both branches because holders are reused. Without the
                // GONE above, a holder that last showed an odd row would keep its underline when
                // rebound to an even one.
                holder.linearLayoutUnderline.setVisibility(View.VISIBLE);

            }

        }


        // Guards every get(position) below against a null list.
        if (mSalesVsPurchaseModel != null) {

            // Each column follows one pattern: a non-null value shows the container and sets the
            // text, and null hides the container and clears the text. Both branches write state
            // because a recycled holder still carries the previous row's cells. An empty string
            // counts as present and shows an empty but visible cell.
            if (mSalesVsPurchaseModel.get(position).getCol0() != null) {

                holder.linearLayoutCall0.setVisibility(View.VISIBLE);
                holder.textView1Call0.setText(mSalesVsPurchaseModel.get(position).getCol0());

                // The serial number depends on column 0 being present and on the list size. With
                // more than two rows, position 0 shows "1" and position 4 shows "5".
                if (mSalesVsPurchaseModel.size() > 2) {

                    holder.textViewSrno.setText(String.valueOf(position + 1));

                }
                // A list with a single row labels that row "SrNo" instead of a number. With
                // exactly two rows neither branch runs, so the serial cell keeps whatever text the
                // layout or an earlier binding left there.
                if (mSalesVsPurchaseModel.size() == 1) {

                    holder.textViewSrno.setText("SrNo");
                }

            } else {

                // A null column 0 also skips the serial-number update, so that cell stays as it
                // was.
                holder.linearLayoutCall0.setVisibility(View.GONE);
                holder.textView1Call0.setText("");

            }


            // Columns 1 to 20 repeat the column 0 show-or-hide pattern without the serial-number
            // logic. Each getter maps to the cell with the same number; for example, getCol7 fills
            // textView1Call7 inside linearLayoutCall7.
            if (mSalesVsPurchaseModel.get(position).getCol1() != null) {

                holder.linearLayoutCall1.setVisibility(View.VISIBLE);
                holder.textView1Call1.setText(mSalesVsPurchaseModel.get(position).getCol1());

            } else {

                holder.linearLayoutCall1.setVisibility(View.GONE);
                holder.textView1Call1.setText("");
            }

            if (mSalesVsPurchaseModel.get(position).getCol2() != null) {

                holder.linearLayoutCall2.setVisibility(View.VISIBLE);
                holder.linearLayoutCall2.setVisibility(View.VISIBLE);
                holder.textView1Call2.setText(mSalesVsPurchaseModel.get(position).getCol2());

            } else {

                holder.linearLayoutCall2.setVisibility(View.GONE);
                holder.textView1Call2.setText("");
            }

            if (mSalesVsPurchaseModel.get(position).getCol3() != null) {

                holder.linearLayoutCall3.setVisibility(View.VISIBLE);
                holder.linearLayoutCall3.setVisibility(View.VISIBLE);
                holder.textView1Call3.setText(mSalesVsPurchaseModel.get(position).getCol3());

            } else {
                holder.linearLayoutCall3.setVisibility(View.GONE);
                holder.textView1Call3.setText("");
            }

            if (mSalesVsPurchaseModel.get(position).getCol4() != null) {

                holder.linearLayoutCall4.setVisibility(View.VISIBLE);
                holder.linearLayoutCall4.setVisibility(View.VISIBLE);
                holder.textView1Call4.setText(mSalesVsPurchaseModel.get(position).getCol4());

            } else {

                holder.linearLayoutCall4.setVisibility(View.GONE);
                holder.textView1Call4.setText("");
            }

            if (mSalesVsPurchaseModel.get(position).getCol5() != null) {

                holder.linearLayoutCall5.setVisibility(View.VISIBLE);
                holder.linearLayoutCall5.setVisibility(View.VISIBLE);
                holder.textView1Call5.setText(mSalesVsPurchaseModel.get(position).getCol5());

            } else {

                holder.linearLayoutCall5.setVisibility(View.GONE);
                holder.textView1Call5.setText("");
            }
            // Like every block here, this calls get(position) once for the test and again for the
            // text, so both calls read the same model as long as the list is not changed during
            // binding.
            if (mSalesVsPurchaseModel.get(position).getCol6() != null) {

                holder.linearLayoutCall6.setVisibility(View.VISIBLE);
                holder.linearLayoutCall6.setVisibility(View.VISIBLE);
                holder.textView1Call6.setText(mSalesVsPurchaseModel.get(position).getCol6());

            } else {

                holder.linearLayoutCall6.setVisibility(View.GONE);
                holder.textView1Call6.setText("");
            }

            if (mSalesVsPurchaseModel.get(position).getCol7() != null) {

                holder.linearLayoutCall7.setVisibility(View.VISIBLE);
                holder.linearLayoutCall7.setVisibility(View.VISIBLE);
                holder.textView1Call7.setText(mSalesVsPurchaseModel.get(position).getCol7());

            } else {

                holder.linearLayoutCall7.setVisibility(View.GONE);
                holder.textView1Call7.setText("");
            }

            if (mSalesVsPurchaseModel.get(position).getCol8() != null) {

                holder.linearLayoutCall8.setVisibility(View.VISIBLE);
                holder.linearLayoutCall8.setVisibility(View.VISIBLE);
                holder.textView1Call8.setText(mSalesVsPurchaseModel.get(position).getCol8());

            } else {

                holder.linearLayoutCall8.setVisibility(View.GONE);
                holder.textView1Call8.setText("");
            }

            if (mSalesVsPurchaseModel.get(position).getCol9() != null) {

                holder.linearLayoutCall9.setVisibility(View.VISIBLE);
                holder.linearLayoutCall9.setVisibility(View.VISIBLE);
                holder.textView1Call9.setText(mSalesVsPurchaseModel.get(position).getCol9());

            } else {

                holder.linearLayoutCall9.setVisibility(View.GONE);
                holder.textView1Call9.setText("");
            }
            // Column 10 marks the middle of the 21 cells (0 to 20). The order of these blocks does
            // not matter, because each one touches only its own container and text view.
            if (mSalesVsPurchaseModel.get(position).getCol10() != null) {

                holder.linearLayoutCall10.setVisibility(View.VISIBLE);
                holder.linearLayoutCall10.setVisibility(View.VISIBLE);
                holder.textView1Call10.setText(mSalesVsPurchaseModel.get(position).getCol10());

            } else {

                holder.linearLayoutCall10.setVisibility(View.GONE);
                holder.textView1Call10.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol11() != null) {

                holder.linearLayoutCall11.setVisibility(View.VISIBLE);
                holder.linearLayoutCall11.setVisibility(View.VISIBLE);
                holder.textView1Call11.setText(mSalesVsPurchaseModel.get(position).getCol11());

            } else {

                holder.linearLayoutCall11.setVisibility(View.GONE);
                holder.textView1Call11.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol12() != null) {

                holder.linearLayoutCall12.setVisibility(View.VISIBLE);
                holder.linearLayoutCall12.setVisibility(View.VISIBLE);
                holder.textView1Call12.setText(mSalesVsPurchaseModel.get(position).getCol12());

            } else {

                holder.linearLayoutCall12.setVisibility(View.GONE);
                holder.textView1Call12.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol13() != null) {

                holder.linearLayoutCall13.setVisibility(View.VISIBLE);
                holder.linearLayoutCall13.setVisibility(View.VISIBLE);
                holder.textView1Call13.setText(mSalesVsPurchaseModel.get(position).getCol13());

            } else {

                holder.linearLayoutCall13.setVisibility(View.GONE);
                holder.textView1Call13.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol14() != null) {

                holder.linearLayoutCall14.setVisibility(View.VISIBLE);
                holder.linearLayoutCall14.setVisibility(View.VISIBLE);
                holder.textView1Call14.setText(mSalesVsPurchaseModel.get(position).getCol14());

            } else {

                holder.linearLayoutCall14.setVisibility(View.GONE);
                holder.textView1Call14.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol15() != null) {

                holder.linearLayoutCall15.setVisibility(View.VISIBLE);
                holder.linearLayoutCall15.setVisibility(View.VISIBLE);
                holder.textView1Call15.setText(mSalesVsPurchaseModel.get(position).getCol15());

            } else {

                holder.linearLayoutCall15.setVisibility(View.GONE);
                holder.textView1Call15.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol16() != null) {

                holder.linearLayoutCall16.setVisibility(View.VISIBLE);
                holder.linearLayoutCall16.setVisibility(View.VISIBLE);
                holder.textView1Call16.setText(mSalesVsPurchaseModel.get(position).getCol16());

            } else {

                holder.linearLayoutCall16.setVisibility(View.GONE);
                holder.textView1Call16.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol17() != null) {

                holder.linearLayoutCall17.setVisibility(View.VISIBLE);
                holder.linearLayoutCall17.setVisibility(View.VISIBLE);
                holder.textView1Call17.setText(mSalesVsPurchaseModel.get(position).getCol17());

            } else {

                holder.linearLayoutCall17.setVisibility(View.GONE);
                holder.textView1Call17.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol18() != null) {

                holder.linearLayoutCall18.setVisibility(View.VISIBLE);
                holder.linearLayoutCall18.setVisibility(View.VISIBLE);
                holder.textView1Call18.setText(mSalesVsPurchaseModel.get(position).getCol18());

            } else {

                holder.linearLayoutCall18.setVisibility(View.GONE);
                holder.textView1Call18.setText("");
            }
            if (mSalesVsPurchaseModel.get(position).getCol19() != null) {

                holder.linearLayoutCall19.setVisibility(View.VISIBLE);
                holder.linearLayoutCall19.setVisibility(View.VISIBLE);
                holder.textView1Call19.setText(mSalesVsPurchaseModel.get(position).getCol19());

            } else {

                holder.linearLayoutCall19.setVisibility(View.GONE);
                holder.textView1Call19.setText("");
            }
            // Column 20 is the last one bound. Showing another column would need a new layout id,
            // new holder fields and a new block here.
            if (mSalesVsPurchaseModel.get(position).getCol20() != null) {

                holder.linearLayoutCall20.setVisibility(View.VISIBLE);
                holder.linearLayoutCall20.setVisibility(View.VISIBLE);
                holder.textView1Call20.setText(mSalesVsPurchaseModel.get(position).getCol20());

            } else {

                holder.linearLayoutCall20.setVisibility(View.GONE);
                holder.textView1Call20.setText("");
            }

        }

    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means RecyclerView never calls onBindViewHolder, so a null
        // list simply renders as an empty list.
        return mSalesVsPurchaseModel == null ? 0 : mSalesVsPurchaseModel.size();
    }

    //ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The row-wide background and underline containers come first, then one container per
         * column numbered 0 to 20 to match getCol0 through getCol20. Binding toggles the
         * per-column containers between VISIBLE and GONE.
         */
        LinearLayout linearLayoutRowBackground, linearLayoutUnderline, linearLayoutCall0, linearLayoutCall1, linearLayoutCall2,
                linearLayoutCall3, linearLayoutCall4, linearLayoutCall5,
                linearLayoutCall6, linearLayoutCall7, linearLayoutCall8, linearLayoutCall9, linearLayoutCall10,

                linearLayoutCall11, linearLayoutCall12, linearLayoutCall13, linearLayoutCall14, linearLayoutCall15,
                linearLayoutCall16, linearLayoutCall17, linearLayoutCall18, linearLayoutCall19, linearLayoutCall20;


        /**
         * Each column has two text views. Binding writes its text into the textView1 view of each
         * column, and textViewSrno holds the serial number.
         */
        TextView textViewSrno, textView1Call0, textView2Call0, textView1Call1, textView2Call1,
                textView1Call2, textView2Call2, textView1Call3, textView2Call3, textView1Call4,
                textView2Call4, textView1Call5, textView2Call5, textView1Call6, textView2Call6,

                textView1Call7, textView2Call7, textView1Call8, textView2Call8, textView1Call9,
                textView2Call9, textView1Call10, textView2Call10, textView1Call11, textView2Call11,

                textView1Call12, textView2Call12, textView1Call13, textView2Call13, textView1Call14,
                textView2Call14, textView1Call15, textView2Call15, textView1Call16, textView2Call16,

                textView1Call17, textView2Call17, textView1Call18, textView2Call18, textView1Call19,
                textView2Call19, textView1Call20, textView2Call20;


        /**
         * Runs once per holder, from onCreateViewHolder. Every view lookup happens here, so
         * binding reuses the stored references instead of searching the view tree on each scroll.
         */
        public ViewHolder(final View itemView) {
            super(itemView);

            // The holder itself is the row's click listener, so a tap anywhere on the row that no
            // child view handles reaches onClick.
            itemView.setOnClickListener(this);


            linearLayoutUnderline = itemView.findViewById(R.id.linearLayoutUnderline_Id);

            textViewSrno = itemView.findViewById(R.id.textViewSrnumbre_Id);

            // The textView1 cells are looked up in column order. Each id must exist in the
            // inflated layout for binding to write text into it.
            textView1Call0 = itemView.findViewById(R.id.textView1Call0_Id);
            textView1Call1 = itemView.findViewById(R.id.textView1Call1_Id);
            textView1Call2 = itemView .findViewById(R.id.textView1Call2_Id);
            textView1Call3 = itemView.findViewById(R.id.textView1Call3_Id);
            textView1Call4 =  itemView.findViewById(R.id.textView1Call4_Id);
            textView1Call5 =  itemView.findViewById(R.id.textView1Call5_Id);
            textView1Call6 =  itemView.findViewById(R.id.textView1Call6_Id);
            textView1Call7 =  itemView.findViewById(R.id.textView1Call7_Id);
            textView1Call8 =  itemView.findViewById(R.id.textView1Call8_Id);
            textView1Call9 =  itemView.findViewById(R.id.textView1Call9_Id);
            textView1Call10 =  itemView.findViewById(R.id.textView1Call10_Id);
            textView1Call11 =  itemView.findViewById(R.id.textView1Call11_Id);
            textView1Call12 =  itemView.findViewById(R.id.textView1Call12_Id);
            textView1Call13  =  itemView.findViewById(R.id.textView1Call13_Id);
            textView1Call14 = itemView.findViewById(R.id.textView1Call14_Id);
            textView1Call15 =  itemView.findViewById(R.id.textView1Call15_Id);
            textView1Call16 =  itemView.findViewById(R.id.textView1Call16_Id);
            textView1Call17 =  itemView.findViewById(R.id.textView1Call17_Id);
            textView1Call18 =  itemView.findViewById(R.id.textView1Call18_Id);
            textView1Call19 =  itemView.findViewById(R.id.textView1Call19_Id);
            textView1Call20 =  itemView.findViewById(R.id.textView1Call20_Id);


            // The second text view of each column is looked up here in the same 0 to 20 order.
            textView2Call0 =  itemView.findViewById(R.id.textView2Call0_Id);
            textView2Call1 =  itemView.findViewById(R.id.textView2Call1_Id);
            textView2Call2 =  itemView .findViewById(R.id.textView2Call2_Id);
            textView2Call3 =  itemView.findViewById(R.id.textView2Call3_Id);
            textView2Call4 =  itemView.findViewById(R.id.textView2Call4_Id);
            textView2Call5 =  itemView.findViewById(R.id.textView2Call5_Id);
            textView2Call6 =  itemView.findViewById(R.id.textView2Call6_Id);
            textView2Call7 =  itemView.findViewById(R.id.textView2Call7_Id);
            textView2Call8 =  itemView.findViewById(R.id.textView2Call8_Id);
            textView2Call9 =  itemView.findViewById(R.id.textView2Call9_Id);
            textView2Call10 =  itemView.findViewById(R.id.textView2Call10_Id);
            textView2Call11 =  itemView.findViewById(R.id.textView2Call11_Id);
            textView2Call12 =  itemView.findViewById(R.id.textView2Call12_Id);
            textView2Call13  =  itemView.findViewById(R.id.textView2Call13_Id);
            textView2Call14 =  itemView.findViewById(R.id.textView2Call14_Id);
            textView2Call15 =  itemView.findViewById(R.id.textView2Call15_Id);
            textView2Call16 =  itemView.findViewById(R.id.textView2Call16_Id);
            textView2Call17 =  itemView.findViewById(R.id.textView2Call17_Id);
            textView2Call18 =  itemView.findViewById(R.id.textView2Call18_Id);
            textView2Call19 =  itemView.findViewById(R.id.textView2Call19_Id);
            textView2Call20 =  itemView.findViewById(R.id.textView2Call20_Id);

            // These are the containers that binding shows or hides. Hiding a container with GONE
            // also hides its text views and frees their space in the row.
            linearLayoutCall0 = itemView .findViewById(R.id.linearLayoutCall0_Id);
            linearLayoutCall1 = itemView .findViewById(R.id.linearLayoutCall1_Id);
            linearLayoutCall2 = itemView .findViewById(R.id.linearLayoutCall2_Id);
            linearLayoutCall3 = itemView .findViewById(R.id.linearLayoutCall3_Id);
            linearLayoutCall4 = itemView .findViewById(R.id.linearLayoutCall4_Id);
            linearLayoutCall5 = itemView .findViewById(R.id.linearLayoutCall5_Id);
            linearLayoutCall6 = itemView .findViewById(R.id.linearLayoutCall6_Id);
            linearLayoutCall7 = itemView .findViewById(R.id.linearLayoutCall7_Id);
            linearLayoutCall8 = itemView .findViewById(R.id.linearLayoutCall8_Id);
            linearLayoutCall9 = itemView .findViewById(R.id.linearLayoutCall9_Id);
            linearLayoutCall10 = itemView .findViewById(R.id.linearLayoutCall10_Id);
            linearLayoutCall11 = itemView .findViewById(R.id.linearLayoutCall11_Id);
            linearLayoutCall12 = itemView .findViewById(R.id.linearLayoutCall12_Id);
            linearLayoutCall13  = itemView .findViewById(R.id.linearLayoutCall13_Id);
            linearLayoutCall14 = itemView .findViewById(R.id.linearLayoutCall14_Id);
            linearLayoutCall15 = itemView .findViewById(R.id.linearLayoutCall15_Id);
            linearLayoutCall16 = itemView .findViewById(R.id.linearLayoutCall16_Id);
            linearLayoutCall17 = itemView .findViewById(R.id.linearLayoutCall17_Id);
            linearLayoutCall18 = itemView .findViewById(R.id.linearLayoutCall18_Id);
            linearLayoutCall19 = itemView .findViewById(R.id.linearLayoutCall19_Id);
            linearLayoutCall20 = itemView .findViewById(R.id.linearLayoutCall20_Id);

            // This container's background colour is set by onBindViewHolder from the row position.
            linearLayoutRowBackground = itemView .findViewById(R.id.linearLayoutRowBackground_Id);



            // Every column starts hidden, so a newly created row shows nothing until binding
            // decides which columns have values. Binding then re-shows only the non-null ones,
            // leaving absent columns hidden.
            linearLayoutCall0.setVisibility(View.GONE);
            linearLayoutCall1.setVisibility(View.GONE);
            linearLayoutCall2.setVisibility(View.GONE);
            linearLayoutCall3.setVisibility(View.GONE);
            linearLayoutCall4.setVisibility(View.GONE);
            linearLayoutCall5.setVisibility(View.GONE);
            linearLayoutCall6.setVisibility(View.GONE);
            linearLayoutCall7.setVisibility(View.GONE);
            linearLayoutCall8.setVisibility(View.GONE);
            linearLayoutCall9.setVisibility(View.GONE);
            linearLayoutCall10.setVisibility(View.GONE);
            linearLayoutCall11.setVisibility(View.GONE);
            linearLayoutCall12.setVisibility(View.GONE);
            linearLayoutCall13.setVisibility(View.GONE);
            linearLayoutCall14.setVisibility(View.GONE);
            linearLayoutCall15.setVisibility(View.GONE);
            linearLayoutCall16.setVisibility(View.GONE);
            linearLayoutCall17.setVisibility(View.GONE);
            linearLayoutCall18.setVisibility(View.GONE);
            linearLayoutCall19.setVisibility(View.GONE);
            linearLayoutCall20.setVisibility(View.GONE);



        }

        /**
         * Each tap runs on the UI thread and only overwrites the outer adapter's mPosition, which
         * the inner class can reach because ViewHolder is not static.
         */
        @Override
        public void onClick(View view) {

            // getBindingAdapterPosition gives the row's index in this adapter at the time of the
            // tap, not at the time it was bound. It returns NO_POSITION (-1) while an adapter
            // update is pending or the holder is not bound.
            mPosition = getBindingAdapterPosition();
        }
    }


}
