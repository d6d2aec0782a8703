/*
 * Backs a list of size rows, each showing a size group name, editable quantity, cost price and MRP
 * fields, and an optional reverse-margin label. Values live in four maps keyed by row position
 * that the caller passes in and that are held by reference. getView fills each row from these maps
 * and then attaches fresh text watchers. Each watcher writes every edit back into its map and
 * hands the whole map to the hosting activity through GetCpMrpQtyListener, so the activity sees
 * changes as they are typed. Row views are recycled through a Holder kept in each view's tag.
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
import android.widget.TextView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.SizeGroupNameModel;
import com.pelmeno.habronretail.interfaceclass.GetCpMrpQtyListener;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class SizeAdapter extends BaseAdapter {
    Activity mActivity;
    /**
     * Holder of the row most recently bound; it is overwritten on every getView call and only used
     * within that call.
     */
    Holder holder;
    private ArrayList<SizeGroupNameModel> mSizeGroupNameModels;
    int mPosition;
    /**
     * Cost price text per row position; a missing key shows an empty field.
     */
    private HashMap<Integer, String> mHashMapCp = new HashMap<>();
    private HashMap<Integer, String> mHashMapMrp = new HashMap<>();
    private HashMap<Integer, String> mHashMapQty = new HashMap<>();
    private GetCpMrpQtyListener getCpMrpQtyListener;
    /**
     * Reverse-margin text per row position; a missing key hides the label entirely instead of
     * showing it empty.
     */
    private HashMap<Integer, String> mHashMapRevMargin = new HashMap<>();
    LayoutInflater inflater;

    /**
     * The activity must implement GetCpMrpQtyListener, because it is cast directly and a
     * non-implementing activity fails here with ClassCastException.
     */
    public SizeAdapter(Activity mActivity, ArrayList<SizeGroupNameModel> sizeGroupNameModels, HashMap<Integer, String> mHashMapCp, HashMap<Integer, String> mHashMapMrp, HashMap<Integer, String> mHashMapQty, HashMap<Integer, String> hashMapRevMargin) {
        this.mSizeGroupNameModels = sizeGroupNameModels;
        this.mActivity = mActivity;
        inflater = (LayoutInflater) this.mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getCpMrpQtyListener = (GetCpMrpQtyListener) this.mActivity;
        this.mHashMapRevMargin = hashMapRevMargin;
        this.mHashMapCp = mHashMapCp;
        this.mHashMapMrp = mHashMapMrp;
        this.mHashMapQty = mHashMapQty;
        // Sets the same process-wide uncaught-exception handler, replacing any handler set
        // earlier.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this.mActivity));
    }

    @Override
    public int getCount() {
        return mSizeGroupNameModels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as a boxed Integer, not the SizeGroupNameModel at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            mPosition = position;
            // A new Holder is made on every call; for a recycled view it is discarded and replaced
            // by the one stored in the view's tag.
            holder = new Holder();
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_size_row_purchase_order, parent, false);
                holder.textViewSizeName = (TextView) convertView.findViewById(R.id.textViewSizeName_Id);
                holder.editTextSizeQuantity = (EditText) convertView.findViewById(R.id.editTextSizeQuantity_Id);
                holder.editTextCp = (EditText) convertView.findViewById(R.id.editTextCp_Id);
                holder.editTextSizeMrp = (EditText) convertView.findViewById(R.id.editTextSizeMrp_Id);
                holder.textViewSizeReverseMargin = (TextView) convertView.findViewById(R.id.textViewSizeReverseMargin_Id);

                holder.editTextSizeQuantity
                        .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {

                            }
                        });

                holder.editTextCp
                        .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                            }
                        });
                holder.editTextSizeMrp
                        .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {

                            }
                        });
                // Storing the holder in the tag lets recycled views skip the findViewById lookups.
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // The watchers from the row's previous binding must be removed before setText. Those
            // watchers captured the old position, so leaving them attached would copy this row's
            // values into another row's map entry and notify the listener with them.
            holder.editTextSizeQuantity.removeTextChangedListener(holder.watcherQty);
            holder.editTextCp.removeTextChangedListener(holder.watcherCp);
            holder.editTextSizeMrp.removeTextChangedListener(holder.watcherMrp);
            if (mSizeGroupNameModels.get(position).getSizeGroupName() != null)
                holder.textViewSizeName.setText(mSizeGroupNameModels.get(position).getSizeGroupName());
            else
                holder.textViewSizeName.setText("");
            // For example, with mHashMapCp holding {2:"150"}, row 2 shows 150 and every row
            // without a key shows an empty field.
            if (mHashMapCp.get(position) != null)
                holder.editTextCp.setText(mHashMapCp.get(position));
            else
                holder.editTextCp.setText("");
            if (mHashMapMrp.get(position) != null)
                holder.editTextSizeMrp.setText(mHashMapMrp.get(position));
            else
                holder.editTextSizeMrp.setText("");
            if (mHashMapQty.get(position) != null)
                holder.editTextSizeQuantity.setText(mHashMapQty.get(position));
            else
                holder.editTextSizeQuantity.setText("");
            if (mHashMapRevMargin.get(position) != null) {
                holder.textViewSizeReverseMargin.setVisibility(View.VISIBLE);
                holder.textViewSizeReverseMargin.setText(mHashMapRevMargin.get(position));
            } else {
                holder.textViewSizeReverseMargin.setVisibility(View.GONE);
                holder.textViewSizeReverseMargin.setText("");
            }

            // The watchers are added only after the fields are filled, so the setText calls above
            // do not trigger them. Each watcher captures this call's final position and is kept in
            // the holder so the next binding can remove it.
            holder.editTextSizeQuantity.addTextChangedListener(holder.watcherQty = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // An emptied quantity is stored as "0" instead of being dropped. For example,
                    // clearing row 3 stores {3:"0"}. The listener gets the whole map on every
                    // keystroke, not just the changed value.
                    if (s.length() > 0) {
                        mHashMapQty.remove(position);
                        mHashMapQty.put(position, String.valueOf(s));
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
            holder.editTextCp.addTextChangedListener(holder.watcherCp = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // Cost price follows the same rule: an emptied field is stored as "0" and the
                    // full map is passed to getCp.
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
            holder.editTextSizeMrp.addTextChangedListener(holder.watcherMrp = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // In both branches the MRP text is stored exactly as typed, so a cleared field
                    // is kept as an empty string rather than "0" before the map goes to getMrp.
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
            // Any failure while binding is only printed, and the current convertView is still
            // returned to the list.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Caches a row's views together with the watchers currently attached to its three fields, so
     * those watchers can be detached when the view is reused.
     */
    private static class Holder {
        TextView textViewSizeName, textViewSizeReverseMargin;
        EditText editTextSizeQuantity, editTextCp, editTextSizeMrp;
        TextWatcher watcherQty, watcherCp, watcherMrp;

    }
}
