/*
 * Shows a non-cancelable, borderless progress dialog from the custom_progressdialogbox layout with
 * a title, a message and a spinner tinted from stored theme colours. showDialog creates the Dialog
 * that dismissDialog closes, so it has to be called first; each call builds a new Dialog and
 * overwrites the field. mShowing tracks whether the dialog is open, and is cleared by either
 * dismissDialog or the optional cancel button.
 */
package com.pelmeno.habronretail.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmeno.habronretail.R;

public class AlertDialogProgress {

    private Dialog dialog;
    /**
     * Set true in showDialog and false on either dismiss path; isShowing reports it without asking
     * the Dialog.
     */
    private boolean mShowing = false;

    private ProgressBar materialProgressBar;

    public void dismissDialog(Context context) {
        mShowing = false;
        dialog.dismiss();
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void showDialog(Context context, String title, String myMessage, final boolean okVisble) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_progressdialogbox);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textViewHeader = dialog.findViewById(R.id.tv_title_Id);
        textViewHeader.setText(title);
        TextView textViewBody = dialog.findViewById(R.id.tv_description_Id);
        textViewBody.setText(myMessage);

        materialProgressBar = dialog.findViewById(R.id.progressBarRefreshData_Id);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Tints the spinner with the stored TOOLBAR colour, defaulting to #d83bff; MULTIPLY
            // blends it with the drawable's own colour.
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(context).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
        }

        materialProgressBar.setVisibility(View.VISIBLE);

        Button buttonCancel = dialog.findViewById(R.id.btn_cancel);

        // Rounded background for the cancel button, radius 10 px, filled with the stored
        // ICONCOLOR.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius( 10 );
        shape.setColor(Color.parseColor(SharedPreference.getInstance(context).getString("ICONCOLOR", "#d83bff")));

        buttonCancel.setBackground(shape);


        // Without okVisble the dialog has no button and can only be closed by dismissDialog.
        if (!okVisble) {
            buttonCancel.setVisibility(View.GONE);
        }
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okVisble) {
                    materialProgressBar.setVisibility(View.GONE);
                    mShowing = false;
                    dialog.dismiss();
                }
            }
        });

        mShowing = true;
        dialog.show();
    }
}
