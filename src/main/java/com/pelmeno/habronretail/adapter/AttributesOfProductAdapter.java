/*
 * Shows one row per product attribute and writes each answer back into the list it was given. A
 * SELECTIONLIST attribute gets a spinner filled with "name=id" strings from its value list, and a
 * TEXTBOXTOTYPE attribute gets a text field. The label shows the attribute name. When a spinner
 * choice or typed text changes, the row's model is replaced by a copy carrying the new selected
 * item, and the whole list goes to the activity through RefreshAttributeOfProductModel. The shared
 * mPosition field is written by row clicks and by the text watcher.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.AttributesOfProductModel;
import com.pelmeno.habronretail.db.models.INSIDEVALUESModel;
import com.pelmeno.habronretail.interfaceclass.RefreshAttributeOfProductModel;

import java.util.ArrayList;
import java.util.List;

public class AttributesOfProductAdapter extends RecyclerView.Adapter<AttributesOfProductAdapter.ViewHolder> {
    Activity mActivity;
    /**
     * This is the same list object the caller passed in. Rows are replaced in it with set(), so
     * the caller's list changes even before the callback runs.
     */
    private List<AttributesOfProductModel> mAttributesOfProductModels;
    String mMajorGroupCode, mMajorGroupName, mSubGroupCode, mSubGroupName, mProductCode, mProductName;
    ViewHolder mViewHolder;
    /**
     * Holds the last adapter position taken from a row click or a text change. It is shared by all
     * rows, so it only reflects the most recent event.
     */
    int mPosition;
    RefreshAttributeOfProductModel refreshAttributeOfProductModel;

    public AttributesOfProductAdapter(Activity activity, List<AttributesOfProductModel> mAttributesOfProductModels, String mMajorGroupCode, String mMajorGroupName, String mSubGroupCode, String mSubGroupName, String mProductCode, String mProductName) {
        this.mActivity = activity;
        this.mAttributesOfProductModels = mAttributesOfProductModels;
        this.mMajorGroupCode = mMajorGroupCode;
        this.mMajorGroupName = mMajorGroupName;
        this.mSubGroupCode = mSubGroupCode;
        this.mSubGroupName = mSubGroupName;
        this.mProductCode = mProductCode;
        this.mProductName = mProductName;

        // The cast throws ClassCastException at construction unless the activity implements
        // RefreshAttributeOfProductModel.
        refreshAttributeOfProductModel = (RefreshAttributeOfProductModel) activity;
    }

    @Override
    public AttributesOfProductAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_attributes_of_product, viewGroup, false);
        v.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder( final AttributesOfProductAdapter.ViewHolder holder, final int i) {
        mViewHolder = holder;
        try {
            // A null name is shown as empty text, so a recycled row does not keep the previous
            // attribute's label.
            if (mAttributesOfProductModels.get(i).getATTRIBUTE_NAME()!= null) {
                holder.textViewSubGroupName.setText(mAttributesOfProductModels.get(i).getATTRIBUTE_NAME());
            } else {
                holder.textViewSubGroupName.setText("");
            }

                // The type is compared by calling equals on the model's value, so it must be
                // non-null. An exception here is caught below and leaves the rest of the row
                // unbound. Types other than these two keep whatever visibility the recycled views
                // already had.
                if (mAttributesOfProductModels.get(i).getATTRIBUTE_TYPE().equals("SELECTIONLIST")) {
                    holder.editTextTypedValue.setVisibility(View.GONE);
                    holder.spinner.setVisibility(View.VISIBLE);
                    // The listener and adapter are cleared first. Swapping adapters on a recycled
                    // spinner then cannot report a selection into the listener left by the row
                    // this holder showed before.
                    holder.spinner.setOnItemSelectedListener(null);
                    holder.spinner.setAdapter(null);
                    // With an empty value list, the spinner is shown with no adapter and no
                    // listener.
                    if (mAttributesOfProductModels.get(i).getInsidevaluesModelList().size() > 0) {
                        List<String> mAtrsibutesValueModels = new ArrayList<>();
                        List<String> mSelected = new ArrayList<>();
                        List<INSIDEVALUESModel> insidevaluesModels = mAttributesOfProductModels.get(i).getInsidevaluesModelList();
                        for (int j = 0; j < insidevaluesModels.size(); j++) {
                            // Each entry has the form VALUENAME=VALUEID, so a value named Red with
                            // id 12 becomes "Red=12". The saved selected item uses the same
                            // format, which is what lets getPosition find it.
                            mAtrsibutesValueModels.add(insidevaluesModels.get(j).getVALUENAME() + "=" + insidevaluesModels.get(j).getVALUEID());
                        }

                        ArrayAdapter adapter = new ArrayAdapter(mActivity, R.layout.simple_spinner_dropdown_item, mAtrsibutesValueModels);
                        holder.spinner.setAdapter(adapter);

                        if (mAttributesOfProductModels.get(i).getSelectedItem() != null) {
                            // The saved string must match an entry exactly. A saved value equal to
                            // "* SELECT *=-99" leaves the spinner at its default position instead
                            // of restoring it.
                            if (!mAttributesOfProductModels.get(i).getSelectedItem().equals("* SELECT *=-99")) {
                                int spinnerPosition = adapter.getPosition(mAttributesOfProductModels.get(i).getSelectedItem());
                                holder.spinner.setSelection(spinnerPosition);
                            }
                        }

                        // The callback uses the bind-time index i, not the holder's current
                        // position, to choose which model to replace.
                        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected( AdapterView<?> parent, View view, int positionType, long id) {
                                String selectedProductCode = parent.getItemAtPosition(positionType).toString();

                                // Any entry other than the first is shown with a pink background
                                // and white text. Picking position 0 changes no colours.
                                if (positionType != 0) {
                                    int selectedItemPosition = parent.getSelectedItemPosition();
                                    ((TextView)holder.spinner.getSelectedView())
                                            .setBackgroundColor(mActivity.getResources().getColor(R.color.colorLipsticPink));
                                    ((TextView)holder.spinner.getSelectedView())
                                            .setTextColor(mActivity.getResources().getColor(R.color.colorWhite));
                                }

                                // A fresh model is built instead of changing the old one. Type,
                                // code, name and value list are carried over and only the selected
                                // item changes, for example to "Red=12". The full list then goes
                                // to the activity.
                                AttributesOfProductModel attributesOfProductModel = new AttributesOfProductModel();
                                attributesOfProductModel.setATTRIBUTE_TYPE(mAttributesOfProductModels.get(i).getATTRIBUTE_TYPE());
                                attributesOfProductModel.setATTRIBUTE_CODE(mAttributesOfProductModels.get(i).getATTRIBUTE_CODE());
                                attributesOfProductModel.setATTRIBUTE_NAME(mAttributesOfProductModels.get(i).getATTRIBUTE_NAME());
                                attributesOfProductModel.setSelectedItem(selectedProductCode);
                                attributesOfProductModel.setInsidevaluesModelList(mAttributesOfProductModels.get(i).getInsidevaluesModelList());
                                mAttributesOfProductModels.set(i, attributesOfProductModel);
                                refreshAttributeOfProductModel.onRefreshAttributeOfProductModel(mAttributesOfProductModels);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    }

                } else if (mAttributesOfProductModels.get(i).getATTRIBUTE_TYPE().equals("TEXTBOXTOTYPE")) {
                    // The typed value is kept as the model's selected item, so rebinding puts it
                    // back into the field.
                    holder.spinner.setVisibility(View.GONE);
                    holder.editTextTypedValue.setVisibility(View.VISIBLE);
                    holder.editTextTypedValue.setText(mAttributesOfProductModels.get(i).getSelectedItem());
                }


                //Edit text
                if (holder.textWatcher != null) {
                    // The previous binding's watcher is detached before a new one is attached.
                    // Otherwise a recycled field would build up several watchers, and one
                    // keystroke would write into more than one row.
                    holder.editTextTypedValue.removeTextChangedListener(holder.textWatcher);
                }
                // This watcher is attached for every row type, including SELECTIONLIST rows whose
                // field is hidden.
                holder.textWatcher = new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        // The position is read when the text changes rather than captured at bind
                        // time, so it follows the row after items move.
                        mPosition = holder.getBindingAdapterPosition();
                        String selectedTypedValue = String.valueOf(s);
                        AttributesOfProductModel attributesOfProductModel = new AttributesOfProductModel();
                        attributesOfProductModel.setATTRIBUTE_TYPE(mAttributesOfProductModels.get(mPosition).getATTRIBUTE_TYPE());
                        attributesOfProductModel.setATTRIBUTE_CODE(mAttributesOfProductModels.get(mPosition).getATTRIBUTE_CODE());
                        attributesOfProductModel.setATTRIBUTE_NAME(mAttributesOfProductModels.get(mPosition).getATTRIBUTE_NAME());
                        attributesOfProductModel.setSelectedItem(selectedTypedValue);
                        attributesOfProductModel.setInsidevaluesModelList(mAttributesOfProductModels.get(mPosition).getInsidevaluesModelList());

                        // The model at that position is replaced the same way the spinner callback
                        // does it, and then the whole list is reported.
                        mAttributesOfProductModels.set(mPosition, attributesOfProductModel);
                        refreshAttributeOfProductModel.onRefreshAttributeOfProductModel(mAttributesOfProductModels);
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                };
                holder.editTextTypedValue.addTextChangedListener(holder.textWatcher);


        } catch (Exception e) {
            // Only failures during binding are caught here. The listeners run later, outside this
            // block.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mAttributesOfProductModels.size();
    }

    /**
     * Holds the row views plus the current text watcher, so the next bind can detach that watcher.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewSubGroupName;
        Spinner spinner;
        LinearLayout linearLayoutSaveProduct;
        Button buttonSaveProductNow;
        EditText editTextTypedValue;
        TextWatcher textWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            textViewSubGroupName = (TextView) itemView.findViewById(R.id.textViewSubGroupName_Id);
            spinner = (Spinner) itemView.findViewById(R.id.spinner_Id);
            linearLayoutSaveProduct = (LinearLayout) itemView.findViewById(R.id.linearLayoutSaveProduct_Id);
            buttonSaveProductNow = (Button) itemView.findViewById(R.id.buttonSaveProductNow_Id);
            editTextTypedValue = (EditText) itemView.findViewById(R.id.editTextTypedValue_Id);

            // The font is loaded from assets each time a holder is created, and the label is drawn
            // bold with it.
            Typeface typefaceIT = Typeface.createFromAsset(mActivity.getAssets(), "FutuBk.ttf");
            textViewSubGroupName.setTypeface(typefaceIT, Typeface.BOLD);
            editTextTypedValue.setTypeface(typefaceIT);
        }

        @Override
        public void onClick(View itemView) {
            // A tap on the row stores its position in the adapter-wide mPosition.
            mPosition = this.getBindingAdapterPosition();
        }
    }
}
