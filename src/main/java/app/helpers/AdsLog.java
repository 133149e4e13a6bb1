/*
 * Sends ads-code messages to the Android log under one shared tag, at info, warning or error
 * level, the last two with a throwable.
 */
package app.helpers;

import android.util.Log;

/**
 * Log calls of the ads code.
 */
public class AdsLog {

    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
