package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/**
 * Stand-in for GSYVideoPlayer's Debuger: the player's log, off until enabled.
 */
public class Debuger {

    private static boolean enabled;

    public static void enable() {
        enabled = true;
    }

    public static void printfLog(String log) {
        if (enabled) Log.i("GSYVideoPlayer", log);
    }
}
