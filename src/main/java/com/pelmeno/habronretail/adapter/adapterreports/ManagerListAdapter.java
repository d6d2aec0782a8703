/*
 * Lists managers by name in a RecyclerView and, when one is tapped, asks for a group name and a
 * tag before starting ImageReportWishListActivity. onBindViewHolder shows each model's getR()
 * text. The holder's click handler trims the tapped model's getDI() and getR() and passes them,
 * with the group-name list, to changesDialog. changesDialog tints its widgets with the color
 * stored under the ICONCOLOR preference and keeps the dialog in the alertDialog field, which both
 * of its button handlers dismiss.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.ImageReportWishListActivity;
import com.pelmeno.habronretail.db.models.ManagerListModel;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.util.List;

public class ManagerListAdapter extends RecyclerView.Adapter<ManagerListAdapter.ViewHolder> {
    AlertDialog dialogQty;
    AlertDialog dialogSize;
    AlertDialog dialogRemoveItem;
    List<String> mMGRPNAMELists;
    int mPosition;
    ViewHolder mViewHolder;
    String mDeviceId;
    ViewGroup viewGroup;
    String currentDate = null;
    AlertDialog alertDialog;
    Activity mActivity;
    /**
     * Held by reference. Binding and clicks both index into this list by adapter position.
     */
    List<ManagerListModel> mManagerListModels;

    /**
     * mMGRPNAMELists feeds the autocomplete suggestions and is also the set that a submitted group
     * name must match exactly.
     */
    public ManagerListAdapter(Activity mActivity, List<ManagerListModel> mManagerListModels, List<String> mMGRPNAMELists) {
        this.mActivity = mActivity;
        this.mManagerListModels = mManagerListModels;
        this.mMGRPNAMELists = mMGRPNAMELists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_manager_list, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // After any bind this field holds the holder bound most recently, which need not be the
        // one that is tapped.
        mViewHolder = holder;
        try {
            // A null name is shown as empty text, which also clears whatever a recycled holder
            // displayed before.
            if (mManagerListModels.get(position).getR() != null) {
                holder.textViewManagerName.setText(mManagerListModels.get(position).getR());
            } else {
                holder.textViewManagerName.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mManagerListModels.size();
    }

    /**
     * Builds a dialog that cannot be cancelled, so it closes only through Cancel or a successful
     * Submit. Both handlers read the alertDialog field when clicked, and that field is assigned at
     * the end of this method just before show().
     */
    public void changesDialog(List<String> MGRPNAMELists, final String ManagerImeino, final String ManagerName) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        final View dialogLayout = mActivity.getLayoutInflater().inflate(R.layout.dialog_select_tag, viewGroup, false);
        builder.setView(dialogLayout);
        RadioGroup radioGroupMgrpNameSelect = dialogLayout.findViewById(R.id.radioGroupMgrpNameSelect_id);
        Button buttonSubmit = dialogLayout.findViewById(R.id.buttonSubmit_Id);
        Button buttonCancel = dialogLayout.findViewById(R.id.buttonCancel_Id);

        RadioButton radioButtonbuttonAll = dialogLayout.findViewById(R.id.radioButtonbuttonAll_Id);
        RadioButton radioButtonApproved = dialogLayout.findViewById(R.id.radioButtonApproved_Id);
        RadioButton radioButtonDisApproved = dialogLayout.findViewById(R.id.radioButtonDisApproved_Id);
        RadioButton radioButtonDisLike = dialogLayout.findViewById(R.id.radioButtonDisLike_Id);
        RadioButton radioButtonLike = dialogLayout.findViewById(R.id.radioButtonLike_Id);
        RadioButton radioButtonNOTSELECTED = dialogLayout.findViewById(R.id.radioButtonNOTSELECTED_Id);
        RadioButton radioButtonSETTLED = dialogLayout.findViewById(R.id.radioButtonSETTLED_Id);

        ColorStateList colorStateList;
        // The disabled and enabled states take the same preference color, so the tint does not
        // change with enabled state. The stored string must be one Color.parseColor accepts;
        // otherwise it throws IllegalArgumentException. "#d83bff" is used when the key is absent.
        colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled}, //disabled
                        new int[]{android.R.attr.state_enabled} //enabled
                },
                new int[]{
                        Color.parseColor(SharedPreference.getInstance(mActivity).getString("ICONCOLOR", "#d83bff")), //disabled
                        Color.parseColor(SharedPreference.getInstance(mActivity).getString("ICONCOLOR", "#d83bff")) //enabled
                }
        );
        // setButtonTintList exists from API 21 onward. On older versions the radio buttons keep
        // their theme tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            radioButtonbuttonAll.setButtonTintList(colorStateList);
            radioButtonApproved.setButtonTintList(colorStateList);
            radioButtonDisApproved.setButtonTintList(colorStateList);
            radioButtonDisLike.setButtonTintList(colorStateList);
            radioButtonLike.setButtonTintList(colorStateList);
            radioButtonNOTSELECTED.setButtonTintList(colorStateList);
            radioButtonSETTLED.setButtonTintList(colorStateList);
        }
        final AutoCompleteTextView autoCompleteTextViewMgrpName = dialogLayout.findViewById(R.id.autoCompleteTextViewMgrpName_Id);
        // Typed letters are upper-cased, so only list entries stored in upper case can pass the
        // exact contains() check on Submit.
        autoCompleteTextViewMgrpName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        String[] stringMgrpName = MGRPNAMELists.toArray(new String[MGRPNAMELists.size()]);
        ArrayAdapter<String> nameAdapter = new ArrayAdapter<String>(
                mActivity,
                R.layout.text_custom_layout, stringMgrpName);
        autoCompleteTextViewMgrpName.setAdapter(nameAdapter);
        // AutoCompleteTextView raises a threshold below 1 to 1. MethodSingleton.dropDown is called
        // on the field right after.
        autoCompleteTextViewMgrpName.setThreshold(0);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewMgrpName);

        //Set Buttons Shapes
        GradientDrawable shapeButtonSubmit = new GradientDrawable();
        // One drawable instance, with radius 10 and the preference color, is set as the background
        // of both buttons.
        shapeButtonSubmit.setCornerRadius(10);
        shapeButtonSubmit.setColor(Color.parseColor(SharedPreference.getInstance(mActivity).getString("ICONCOLOR", "#d83bff")));
        buttonCancel.setBackground(shapeButtonSubmit);
        buttonSubmit.setBackground(shapeButtonSubmit);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The match is exact and case-sensitive against the list. Partial text, or text
                // cased differently from an entry, gets the "valid Mgrp Name" message instead.
                if (MGRPNAMELists.contains(autoCompleteTextViewMgrpName.getText().toString())) {
                    if (radioGroupMgrpNameSelect.getCheckedRadioButtonId() != -1) {
                        int selectedId = radioGroupMgrpNameSelect.getCheckedRadioButtonId();
                        View radioButton = radioGroupMgrpNameSelect.findViewById(selectedId);
                        // The checked button is found by its index among the group's children, and
                        // its label is cast to String for the comparisons below.
                        int index = radioGroupMgrpNameSelect.indexOfChild(radioButton);
                        RadioButton radioButtonSelected = (RadioButton) radioGroupMgrpNameSelect.getChildAt(index);
                        String radioButtonText = (String) radioButtonSelected.getText();
                        // Labels are compared case-insensitively, and a label matching none of
                        // them keeps the starting value "99". For example, "Approved" upper-cases
                        // to APPROVED and sets "11", and "Dislike" sets "6".
                        String tagValue = "99";
                        if (radioButtonText.toUpperCase().equals("ALL".toUpperCase())) {
                            tagValue = "99";
                        } else if (radioButtonText.toUpperCase().equals("liked".toUpperCase())) {
                            tagValue = "1";
                        } else if (radioButtonText.toUpperCase().equals("Approved".toUpperCase())) {
                            tagValue = "11";
                        } else if (radioButtonText.toUpperCase().equals("disapproved".toUpperCase())) {
                            tagValue = "10";
                        } else if (radioButtonText.toUpperCase().equals("dislike".toUpperCase())) {
                            tagValue = "6";
                        } else if (radioButtonText.toUpperCase().equals("NOTSELECTED".toUpperCase())) {
                            tagValue = "0";
                        } else if (radioButtonText.toUpperCase().equals("SETTLED".toUpperCase())) {
                            tagValue = "21";
                        }

                        Intent intent = new Intent(v.getContext(), ImageReportWishListActivity.class);
                        // NEW_TASK combined with CLEAR_TASK clears the existing task when the
                        // activity starts, so Back does not lead back to this manager list.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("tagValue", tagValue);
                        intent.putExtra("ManagerImeino", ManagerImeino);
                        intent.putExtra("ManagerName", ManagerName);
                        // Re-reads the field. This is the same text that passed the contains()
                        // check above.
                        intent.putExtra("MgrpName", autoCompleteTextViewMgrpName.getText().toString());
                        v.getContext().startActivity(intent);
                        MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                        // Dismissed only after the activity start has been requested, so a failed
                        // validation leaves the dialog open for another try.
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                    } else {
                        MethodSingleton.getInstance().message(mActivity, "Please Select Tag. ");
                    }
                } else {
                    MethodSingleton.getInstance().message(mActivity, "Please Select Valid Mgrp Name. ");
                }
            }
        });
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void OpenWishlist(View v, String tagValue) {
        Intent intent = new Intent(v.getContext(), ImageReportWishListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("tagValue", tagValue);
        v.getContext().startActivity(intent);
        MethodSingleton.getInstance().activityOpenAnimation(mActivity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewManagerName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable, with the holder itself acting as listener.
            itemView.setOnClickListener(this);
            textViewManagerName = itemView.findViewById(R.id.textView_ManagerName_Id);
        }

        @Override
        public void onClick(View v) {
            // The tapped position is stored in the adapter-wide mPosition field and then used to
            // read both values from the list.
            mPosition = getAdapterPosition();
            // A null getDI() or getR() is passed on as empty, like binding, which shows a null
            // name as empty.
            String ManagerImeino = mManagerListModels.get(mPosition).getDI() != null ? mManagerListModels.get(mPosition).getDI().trim() : "";
            String ManagerName = mManagerListModels.get(mPosition).getR() != null ? mManagerListModels.get(mPosition).getR().trim() : "";
            // Each tap builds and shows a fresh dialog that uses this manager's trimmed values.
            changesDialog(mMGRPNAMELists, ManagerImeino, ManagerName);
        }
    }

}
