/*
 * Shows short or long toasts with the application context.
 */
package cn.sollelin.library.base.utils;

import android.widget.Toast;

public class ToastUtil {

    public static void Short(String msg) {
        Toast.makeText(AppContext.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void Long(String msg) {
        Toast.makeText(AppContext.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }
}
