/*
 * Reads and writes typed key-value settings in a private SharedPreferences file. It is used either
 * through one lazily created shared instance tied to a fixed file name, or through instances built
 * for any file name. Writes use commit, which blocks until stored, except clearData, which uses
 * apply.
 */
package com.synenix.ljyznbg.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    public static final String PREFERENCE = "incon_sdk_pref";

    private static SharedPreferencesUtils self;
    private SharedPreferences settings;

    public SharedPreferencesUtils(Context context, String preferenceName) {
        settings = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        // Only the first caller's context opens the file; contexts passed on later calls are
        // ignored.
        if (self == null) {
            self = new SharedPreferencesUtils(context, PREFERENCE);
        }
        return self;
    }


    public void putBoolean(String name, boolean value) {
        settings.edit().putBoolean(name, value).commit();
    }


    public boolean getBoolean(String name, boolean defalut) {
        return settings.getBoolean(name, defalut);
    }


    public void putString(String name, String value) {
        settings.edit().putString(name, value).commit();
    }


    /**
     * A missing key returns an empty string rather than null.
     */
    public String getString(String name) {
        return settings.getString(name, "");
    }


    public void putInt(String name, int value) {
        settings.edit().putInt(name, value).commit();
    }


    public int getInt(String name, int defalut) {
        int s = 0;
        try {
            // A missing key yields defalut; a key holding another type throws ClassCastException.
            s = settings.getInt(name, defalut);
        } catch (Exception e) {
            // After an exception the method returns 0, not defalut.
            System.out.println(e);
        }
        return s;
    }


    public void putLong(String name, long value) {
        settings.edit().putLong(name, value).commit();
    }


    public long getLong(String name, long defalut) {
        return settings.getLong(name, defalut);
    }


    public void deleteStr(String key){
        settings.edit().remove(key).commit();
    }

    public void clearData(){
        // apply clears the in-memory values at once and writes to disk in the background, so reads
        // made right after already see the cleared state.
        settings.edit().clear().apply();
    }
}
