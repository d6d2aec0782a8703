/*
 * Schedules and cancels an hourly repeating broadcast with the AUTO_UPDATE action through
 * AlarmManager. startAlarm and stopAlarm each build a PendingIntent with the same action and
 * request code ALARM_ID, which is how the system matches the alarm to cancel.
 */
package com.pelmeno.habronretail.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

public class AppWidgetAlarm {
    final private int ALARM_ID = 0;
    /**
     * 1000*60*60 = 3,600,000 ms, one hour; used both as the first delay and as the repeat period.
     */
    final private int INTERVAL_MILLIS = 1000*60*60;

    private Context mContext;

    public AppWidgetAlarm(Context context){
        this.mContext = context;
    }

    public void startAlarm(){
        Calendar calendar = Calendar.getInstance();
        // The first trigger is one interval from now, not immediately.
        calendar.add(Calendar.MILLISECOND,INTERVAL_MILLIS);

        Intent intent = new Intent("AUTO_UPDATE");
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(mContext,ALARM_ID,intent,PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(mContext,ALARM_ID,intent,PendingIntent.FLAG_CANCEL_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm is due.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), INTERVAL_MILLIS,pendingIntent);

    }

    public void stopAlarm(){
        Intent intent = new Intent("AUTO_UPDATE");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,ALARM_ID,intent,PendingIntent.FLAG_CANCEL_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));

        AlarmManager alarmManager = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}
