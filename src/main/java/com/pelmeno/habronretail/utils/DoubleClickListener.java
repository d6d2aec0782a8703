package com.pelmeno.habronretail.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Click listener that tells a single tap from a double tap. A second click within
 * DOUBLE_CLICK_TIME_DELTA of the first calls onDoubleClick; otherwise onSingleClick is called once
 * that time has passed without a second click.
 */
public abstract class DoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_CLICK_TIME_DELTA = 300; //milliseconds

    private long lastClickTime = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable singleClickRunnable = new Runnable() {
        @Override
        public void run() {
            onSingleClick();
        }
    };

    @Override
    public void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            handler.removeCallbacks(singleClickRunnable);
            lastClickTime = 0;
            onDoubleClick();
        } else {
            lastClickTime = clickTime;
            handler.postDelayed(singleClickRunnable, DOUBLE_CLICK_TIME_DELTA);
        }
    }

    public abstract void onSingleClick();

    public abstract void onDoubleClick();
}
