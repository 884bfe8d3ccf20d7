/*
 * Keeps one process-wide SharedPreferences handle, opened in onCreate right after Firebase
 * Analytics is started, and offers static int and boolean accessors over it that the activities
 * use for best scores, stars and the ads consent flag. Every accessor catches any exception and
 * prints its stack trace, so a call made before onCreate has set the handle cannot crash: a read
 * returns the caller's default and a write is lost.
 */
package com.dorsalio.pianokeyboardmagictilesmastergame;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class App extends Application {

    private static SharedPreferences prefs;

    public static void putInt(String key, int value) {
        try {
            // apply() updates the in-memory map at once and writes to disk in the background, so a
            // getInt straight after this already sees the new value.
            prefs.edit().putInt(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getInt(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }
    }

    public static void putBoolean(String key, boolean value) {
        try {
            prefs.edit().putBoolean(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseAnalytics.getInstance(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }
}
