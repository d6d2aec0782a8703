/*
 * Builds modal, non-cancelable AlertDialogs whose buttons report back through callback interfaces
 * instead of closing on their own. Each method creates the dialog with placeholder button
 * listeners, shows it, then fetches the real Button views and replaces their click listeners, so
 * the callback runs first and the method decides whether the dialog is dismissed. The int result
 * passed in is handed back unchanged to onProceed or onOkClick, which lets one callback tell
 * several dialogs apart. alertBoxWithLayout also hands the inflated custom view to its callback
 * before the dialog is shown.
 */
package com.pelmeno.habronretail.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.interfaceclass.AlertDialogLayoutCallBack;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOk;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;

public class AlertDialogMethod {

    /**
     * Two-button confirm dialog: positive calls onProceed(result), negative calls onCancel(), and
     * each then dismisses the dialog. Example: result 3 reaches onProceed as 3.
     */
    public static void alertDialogBox(Context context,String title,String msg,String positiveBtn, String negativeBtn, final int result, final AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(msg);
        // The empty listener only makes the builder add the button; its click is taken over after
        // show().
        builder.setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns the button views only after show(), so this must follow it; replacing
        // their View listener also drops the dialog's built-in dismiss on click.
        Button buttonPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button buttonNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertMessageBoxOkClickCallback.onProceed(result);
                alertDialog.dismiss();
            }
        });
        buttonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertMessageBoxOkClickCallback.onCancel();
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Single OK dialog styled with AlertDialogStyle; the OK label comes from the btn_ok string
     * resource and the click returns result to onOkClick.
     */
    public static void alertBox(Context context, String title, String message, final int result, final AlertMessageBoxOk alertMessageBoxOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(context.getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }

        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertMessageBoxOk.onOkClick(result);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Same as alertBox but with the default theme and an icon drawable resource shown beside the
     * title.
     */
    public static void alertBoxWithImage(Context context, String title, String message, final int result, int icon, final AlertMessageBoxOk alertMessageBoxOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setIcon(icon);
        builder.setMessage(message);
        builder.setPositiveButton(context.getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }

        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertMessageBoxOk.onOkClick(result);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Dialog around a caller-supplied layout resource; onDialogOk and onDialogCancel take no
     * arguments, so the caller reads inputs through the view it received from onDialogResult.
     */
    public static void alertBoxWithLayout(Context context, String title, String msg, String positiveBtn, String negativeBtn, int layout, final AlertDialogLayoutCallBack alertDialogLayoutCallBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root's layout params in the XML are not applied.
        View viewSub = inflater.inflate(layout, null);

        builder.setView(viewSub);
        // Called before show so the caller can look up and fill the layout's views, and keep the
        // reference for reading them when OK is pressed.
        alertDialogLayoutCallBack.onDialogResult(viewSub);
        builder.setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Button buttonPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button buttonNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // The positive button leaves the dialog open; the callback decides when to close it
        buttonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogLayoutCallBack.onDialogOk();
            }
        });
        buttonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog after notifying the callback, unlike OK.
                alertDialogLayoutCallBack.onDialogCancel();
                alertDialog.dismiss();
            }
        });
    }
}
