/*
 * Holds the Application in a static field for code without a Context, along with two shared
 * counters.
 */
package cn.sollelin.library.base.utils;

import android.app.Application;

/**
 * The Application, set once at start by init.
 */
public class AppContext {

    /**
     * 进入全景/VR 网页的次数, used to time the vip dialog.
     */
    public static int ENTRY_WEBVIEW_STREET_COUNT;
    public static int ENTRY_WEBVIEW_VR_COUNT;

    private static Application sApplication;

    public static void init(Application application) {
        // Must run before any getAppContext call; until then it returns null.
        sApplication = application;
    }

    public static Application getAppContext() {
        return sApplication;
    }
}
