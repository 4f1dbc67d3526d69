/*
 * Sets a transparent status bar behind which content is drawn, and gives the screen height.
 */
package cn.sollelin.library.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class ScreenUtils {

    /**
     * 透明状态栏, the content is laid out behind it.
     */
    public static void setToolBarCompatStatusBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor needs API 21 or later.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static int getScreenHeight() {
        // Height in pixels from the application's display metrics.
        return AppContext.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }
}
