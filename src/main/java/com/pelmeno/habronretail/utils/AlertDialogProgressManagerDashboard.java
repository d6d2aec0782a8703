/*
 * Shows a non-cancelable, transparent-background loading dialog whose only content is the
 * dashboardloading drawable, loaded into an ImageView by Glide. showDialog creates the Dialog that
 * dismissDialog closes, and mShowing mirrors the shown state; the title, message and okVisble
 * arguments are accepted but not used.
 */
package com.pelmeno.habronretail.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.pelmeno.habronretail.R;

public class AlertDialogProgressManagerDashboard {

    private Dialog dialog;
    private boolean mShowing = false;

    private ProgressBar materialProgressBar;

    public void dismissDialog(Context context) {
        dialog.dismiss();
        mShowing = false;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void showDialog(Context context, String title, String myMessage, boolean okVisble) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_progress_dialogbox_for_manager_dashboard);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imageView = dialog.findViewById(R.id.imageViewLoder_Id);

        // skipMemoryCache keeps Glide from caching the drawable in memory, so each show loads it
        // again.
        Glide.with(context).load(context.getResources().getDrawable(R.drawable.dashboardloading))
                .skipMemoryCache(true)
                .into(imageView);

        mShowing = true;
        dialog.show();
    }
}
