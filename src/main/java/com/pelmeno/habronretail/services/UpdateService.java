/*
 * Keeps a single background thread alive that only sleeps in one-hour steps until it is
 * interrupted. onStartCommand starts no second thread while the first is alive, and onDestroy
 * interrupts it and clears the field.
 */
package com.pelmeno.habronretail.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Calendar;

public class UpdateService extends Service {

    private Thread thread;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start while the thread is alive is a no-op.
        if (thread != null && thread.isAlive()) {
            return START_STICKY;
        }
        thread = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {

                        // 3600000 ms is one hour per loop iteration.
                        Thread.sleep(3600000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Returning ends run(), so the interrupt from onDestroy stops the thread.
                        return;
                    }
                }
            }
        });
        thread.start();
        // START_STICKY: the system recreates the service if it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onDestroy() {
        if (thread != null) {
            thread.interrupt();
            // Clearing the field lets a later onStartCommand create a new thread.
            thread = null;
        }
        super.onDestroy();
    }

    private void showNotificationMessage(Context context, String title, String text, String tittle,
            Intent intent) {

    }

    /**
     * The fields are not zero-padded, so 09:05:07 yields "9:5:7".
     */
    private String getCurrentDateTime() {
        Calendar c = Calendar.getInstance();
        int mMinute = c.get(Calendar.MINUTE);
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mSecond = c.get(Calendar.SECOND);
        return mHour + ":" + mMinute + ":" + mSecond;
    }
}
