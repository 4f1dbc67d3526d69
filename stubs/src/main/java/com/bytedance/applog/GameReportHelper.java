package com.bytedance.applog;

/**
 * Stand-in for ByteDance AppLog's GameReportHelper: records the event name in AppLog.RECORDED_EVENTS.
 */
public class GameReportHelper {

    /**
     * Arguments are dropped and only the name is kept; the real helper sends them as event
     * parameters.
     */
    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.RECORDED_EVENTS.add("register");
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, int amount) {
        AppLog.RECORDED_EVENTS.add("purchase");
    }
}
