/*
 * Shows one row per size group, with editable cost price, MRP and quantity and optional discount,
 * net rate and reverse margin values. Each column's values live in maps keyed by row position,
 * which the caller passes in. The adapter keeps those same map objects, so edits typed into a row
 * are written straight into the caller's maps. After each write, the whole map is passed to the
 * hosting activity through its GetCpMrpQtyListener methods. getView must detach a row's old text
 * watchers before filling recycled fields, then attach new ones bound to the new position.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.transactionmodels.SizeGroupDbTranModel;
import com.pelmeno.habronretail.interfaceclass.GetCpMrpQtyListener;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class SizeTranAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Activity mActivity;
    Holder holder;
    int mPosition;
    /**
     * Row source. Its size sets the row count, and row i shows the name of element i and reads key
     * i from each map.
     */
    private ArrayList<SizeGroupDbTranModel> mSizeGroupNameModels;
    /**
     * The constructor replaces these empty maps with its arguments, so after construction each
     * field refers to the caller's own map.
     */
    private HashMap<Integer, String> mHashMapCp = new HashMap<>();
    private HashMap<Integer, String> mHashMapMrp = new HashMap<>();
    private HashMap<Integer, String> mHashMapQty = new HashMap<>();
    private HashMap<Integer, String> mHashMapRevMargin = new HashMap<>();
    private HashMap<Integer, String> mHashMapDiscount = new HashMap<>();
    private HashMap<Integer, String> mHashMapNetRate = new HashMap<>();

    /**
     * Callback target. It is the activity itself, cast in the constructor.
     */
    private GetCpMrpQtyListener getCpMrpQtyListener;

    public SizeTranAdapter(Activity mActivity, ArrayList<SizeGroupDbTranModel> Model, HashMap<Integer, String> mHashMapCp, HashMap<Integer, String> mHashMapMrp, HashMap<Integer, String> mHashMapQty,
                           HashMap<Integer, String> mHashMapRevMargin, HashMap<Integer, String> mHashMapDiscount, HashMap<Integer, String> mHashMapNetRate) {
        mSizeGroupNameModels = Model;
        this.mActivity = mActivity;
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The activity must implement GetCpMrpQtyListener, or this cast throws ClassCastException
        // and construction fails.
        getCpMrpQtyListener = (GetCpMrpQtyListener) this.mActivity;
        this.mHashMapRevMargin = mHashMapRevMargin;
        this.mHashMapCp = mHashMapCp;
        this.mHashMapMrp = mHashMapMrp;
        this.mHashMapQty = mHashMapQty;
        this.mHashMapDiscount = mHashMapDiscount;
        this.mHashMapNetRate = mHashMapNetRate;
        // Installs a process-wide handler for uncaught exceptions on all threads, and installs it
        // again each time one of these adapters is created.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this.mActivity));
    }

    @Override
    public int getCount() {
        return this.mSizeGroupNameModels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the model, so callers must index mSizeGroupNameModels
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        try {
            mPosition = position;
            holder = new Holder();
            // Views are looked up only for a freshly inflated row. A recycled row reuses the
            // Holder stored in its tag, and the Holder created just above is dropped.
            if (view == null) {
                view = inflater.inflate(R.layout.adapter_size_row, parent, false);
                holder.textViewNetRate = view.findViewById(R.id.textViewNetRate_Id);
                holder.textViewDiscount = view.findViewById(R.id.textViewDiscount_Id);
                holder.textViewSizeReverseMarginTitle = view.findViewById(R.id.textViewSizeReverseMarginTitle_Id);
                holder.textViewSizeName = view.findViewById(R.id.textViewSizeName_Id);
                holder.editTextSizeQuantity = view.findViewById(R.id.editTextSizeQuantity_Id);
                holder.editTextCp = view.findViewById(R.id.editTextCp_Id);
                holder.editTextSizeMrp = view.findViewById(R.id.editTextSizeMrp_Id);
                holder.textViewSizeReverseMargin = view.findViewById(R.id.textViewSizeReverseMargin_Id);
                holder.editTextNetRate = view.findViewById(R.id.editTextNetRate_Id);
                holder.editTextDiscount = view.findViewById(R.id.editTextDiscount_Id);
                holder.linearLayoutHeader = view.findViewById(R.id.linearLayoutHeader_Id);

                holder.editTextSizeQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                });
                holder.editTextCp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                });
                holder.editTextSizeMrp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                });

                // The tag lets the else branch find these views again when the list hands this row
                // back for another position.
                view.setTag(holder);

            } else {
                holder = (Holder) view.getTag();
            }

            if (mSizeGroupNameModels.get(position).getSizeGroupName() != null) {
                holder.textViewSizeName.setText(mSizeGroupNameModels.get(position).getSizeGroupName());
            } else {
                holder.textViewSizeName.setText("");
            }

            // The column header is shown only on the first row, so it appears once at the top of
            // the list.
            if (position == 0) {
                holder.linearLayoutHeader.setVisibility(View.VISIBLE);
            } else {
                holder.linearLayoutHeader.setVisibility(View.GONE);
            }

            // An empty discount map hides the discount column on every row. A single entry for any
            // row makes the column visible on all rows, with blank text where a row has no entry.
            if (mHashMapDiscount.isEmpty()) {
                holder.editTextDiscount.setVisibility(View.GONE);
                holder.textViewDiscount.setVisibility(View.GONE);
            } else {
                holder.editTextDiscount.setVisibility(View.VISIBLE);
                holder.textViewDiscount.setVisibility(View.VISIBLE);

                if (mHashMapDiscount.get(position) != null) {
                    holder.editTextDiscount.setText(mHashMapDiscount.get(position));
                } else {
                    holder.editTextDiscount.setText("");
                }

            }

            // Same rule as discount: once the net rate map has any entry, the column shows on all
            // rows. Neither the discount field nor the net rate field gets a watcher, so edits
            // typed there are not written back to their maps.
            if (mHashMapNetRate.isEmpty()) {
                holder.editTextNetRate.setVisibility(View.GONE);
                holder.textViewNetRate.setVisibility(View.GONE);
            } else {
                holder.editTextNetRate.setVisibility(View.VISIBLE);
                holder.textViewNetRate.setVisibility(View.VISIBLE);

                if (mHashMapNetRate.get(position) != null) {
                    holder.editTextNetRate.setText(mHashMapNetRate.get(position));
                } else {
                    holder.editTextNetRate.setText("");
                }

            }

            // The watchers must come off before the setText calls below. A recycled row's old
            // watcher still holds its previous position, so it would copy this row's values into
            // that other row's keys and fire the listener.
            holder.editTextSizeQuantity.removeTextChangedListener(holder.watcherQty);
            holder.editTextCp.removeTextChangedListener(holder.watcherCp);
            holder.editTextSizeMrp.removeTextChangedListener(holder.watcherMrp);

            // A missing key shows as a blank field. Keys are added only by the watchers below or
            // by the caller.
            if (mHashMapCp.get(position) != null) {
                holder.editTextCp.setText(mHashMapCp.get(position));
            } else {
                holder.editTextCp.setText("");
            }

            if (mHashMapMrp.get(position) != null) {
                holder.editTextSizeMrp.setText(mHashMapMrp.get(position));
            } else {
                holder.editTextSizeMrp.setText("");
            }

            if (mHashMapQty.get(position) != null) {
                holder.editTextSizeQuantity.setText(mHashMapQty.get(position));
            } else {
                holder.editTextSizeQuantity.setText("");
            }

            // Reverse margin is read-only. Its label and value appear only for rows that have an
            // entry, and are hidden and cleared otherwise so a recycled row shows no stale value.
            if (mHashMapRevMargin.get(position) != null) {
                holder.textViewSizeReverseMarginTitle.setVisibility(View.VISIBLE);
                holder.textViewSizeReverseMargin.setVisibility(View.VISIBLE);
                holder.textViewSizeReverseMargin.setText(mHashMapRevMargin.get(position));
            } else {
                holder.textViewSizeReverseMarginTitle.setVisibility(View.GONE);
                holder.textViewSizeReverseMargin.setVisibility(View.GONE);
                holder.textViewSizeReverseMargin.setText("");
            }


            // Each new watcher captures this call's position. Because it is attached after
            // setText, it sees only user edits. Example: typing 15 into row 2 stores {2: "15"} and
            // calls getQuantity with the whole map; clearing the field stores {2: "0"} rather than
            // dropping the key.
            holder.editTextSizeQuantity.addTextChangedListener(holder.watcherQty = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        mHashMapQty.remove(position);
                        mHashMapQty.put(position, String.valueOf(s));
                        // The listener receives the shared map itself, which holds every row's
                        // quantity, not just the row that changed.
                        getCpMrpQtyListener.getQuantity(mHashMapQty);
                    } else {
                        mHashMapQty.remove(position);
                        mHashMapQty.put(position, String.valueOf(0));
                        getCpMrpQtyListener.getQuantity(mHashMapQty);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Cost price follows the quantity pattern: each keystroke replaces this position's
            // key, an emptied field is stored as "0", and then getCp is called.
            holder.editTextCp.addTextChangedListener(holder.watcherCp = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        mHashMapCp.remove(position);
                        mHashMapCp.put(position, String.valueOf(s));
                        getCpMrpQtyListener.getCp(mHashMapCp);
                    } else {
                        mHashMapCp.remove(position);
                        mHashMapCp.put(position, String.valueOf(0));
                        getCpMrpQtyListener.getCp(mHashMapCp);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // MRP stores the field's text under this position and calls getMrp with the whole map
            // after every change.
            holder.editTextSizeMrp.addTextChangedListener(holder.watcherMrp = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        mHashMapMrp.remove(position);
                        mHashMapMrp.put(position, String.valueOf(s));
                        getCpMrpQtyListener.getMrp(mHashMapMrp);
                    } else {
                        mHashMapMrp.remove(position);
                        mHashMapMrp.put(position, String.valueOf(s));
                        getCpMrpQtyListener.getMrp(mHashMapMrp);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        } catch (Exception e) {
            // Any exception during binding is printed and swallowed, and the view is still
            // returned in whatever state it reached.
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Caches one row's views and the three watchers currently attached, so the next bind can
     * detach exactly those watchers.
     */
    private static class Holder {

        LinearLayout linearLayoutHeader;
        TextView textViewSizeName, textViewSizeReverseMargin, textViewSizeReverseMarginTitle;
        EditText editTextSizeQuantity, editTextCp, editTextSizeMrp, editTextDiscount, editTextNetRate;
        TextWatcher watcherQty, watcherCp, watcherMrp;
        TextView textViewDiscount, textViewNetRate;

    }

}
