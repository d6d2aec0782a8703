package com.pelmeno.habronretail.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared instance over the one preferences file of the app.
 */
public class SharedPreference {

    private static final String PREF_NAME = "HabronRetailPref";

    private static SharedPreference instance = null;

    private final Context mContext;
    private final SharedPreferences sharedPreferences;

    private SharedPreference(Context context) {
        mContext = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreference getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.mContext != appContext) {
            instance = new SharedPreference(appContext);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public void removeString(String key) {
        sharedPreferences.edit().remove(key).commit();
    }

    public void clearPreference() {
        sharedPreferences.edit().clear().commit();
    }
}
