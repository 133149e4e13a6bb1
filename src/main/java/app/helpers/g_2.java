package app.helpers;

import android.util.Log;

/**
 * Log calls of the ads code: p informs, q warns, t reports an error.
 */
public class g_2 {

    private static final String TAG = "Ads";

    public static void p(String message) {
        Log.i(TAG, message);
    }

    public static void q(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void t(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
