/*
 * Writes error and verbose messages to the Android log under one fixed tag.
 */
package cn.sollelin.library.base.utils;

import android.util.Log;

public class KLog {

    private static final String TAG = "KLog";

    public static void e(String msg) {
        // valueOf logs a null message as "null" instead of failing.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
