/*
 * Runs a subclass's work on a new thread for each execute call, then posts onPostExecute to the
 * activity's UI thread.
 */
package com.pelmeno.habronretail.utils;

import android.app.Activity;

public abstract class MyBackgroundTask {

    private final Activity activity;

    public MyBackgroundTask(Activity activity) {
        this.activity = activity;
    }

    private void startBackground() {

        new Thread(new Runnable() {
            public void run() {

                // Runs on the new thread, not the UI thread, so it must not touch views; the
                // strings returned by doInBackground and onPostExecute are ignored.
                onPreExecute();

                doInBackground();

                activity.runOnUiThread(new Runnable() {
                    public void run() {

                        onPostExecute();
                    }
                });
            }
        }).start();
    }

    public void execute() {
        startBackground();
    }

    public abstract void onPreExecute();

    public abstract String doInBackground();

    public abstract String onPostExecute();
}
