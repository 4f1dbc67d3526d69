package com.bytedance.applog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ByteDance's AppLog analytics SDK: it sends nothing, it only records the event names
 * reported through it and GameReportHelper.
 */
public class AppLog {

    public static final List<String> RECORDED_EVENTS = new ArrayList<>();

    public static void onResume(Context context) {
        RECORDED_EVENTS.add("onResume");
    }

    public static void onPause(Context context) {
        RECORDED_EVENTS.add("onPause");
    }
}
