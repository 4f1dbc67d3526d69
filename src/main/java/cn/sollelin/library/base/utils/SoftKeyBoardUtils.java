package cn.sollelin.library.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * @explain 软键盘处理类
 */
public class SoftKeyBoardUtils {

    /**
     * 关闭键盘事件
     */
    public static void closeKeyBoard(Activity activity) {
        // The decor view's token covers the whole window, so no particular focused view is needed.
        View view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 关闭键盘事件
     *
     * @param editText 输入框对象
     */
    public static void closeKeyBoard(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    public static void showKeyBoard(Activity activity) {
        // The keyboard is shown for the focused view; with none there is nothing to type into.
        View view = activity.getCurrentFocus();
        if (view != null) showKeyBoard(view);
    }

    /**
     * 显示键盘
     *
     * @param editText 输入框对象
     */
    public static void showKeyBoard(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.requestFocus();
        imm.showSoftInput(editText, 0);
    }


    /**
     * 点击非输入框区域关闭键盘
     * Note:需要在dispatchTouchEvent方法中调用此方法
     *
     * @param list 点击时不关闭键盘的View
     */
    public static final void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List<View> list) {
        // Only the initial press is checked, so moves and releases never hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    View v = list.get(i);
                    // A touch on any exempt view keeps the keyboard open.
                    if (isTouchView(v, ev)) {
                        return;
                    }
                }
            }

            /**
             * 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
             */
            View view = activity.getCurrentFocus();

            // The keyboard is hidden only when an EditText holds focus and the touch falls outside
            // it. A null focus does nothing.
            if (isShouldHideInput(view, ev)) {

                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * 判断是否为触点View
     */
    public static final boolean isTouchView(View v, MotionEvent event) {
        if (v == null || event == null) {
            return false;
        }

        int[] leftTop = {0, 0};
        // 获取输入框当前的location位置
        v.getLocationOnScreen(leftTop);

        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();

        // The view's screen position is compared with the raw screen coordinates of the touch. The
        // check is strict, so a view at left 100 with width 200 matches only x between 100 and
        // 300, and the edges count as outside.
        return event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom;

    }

    /**
     * 判断是否要隐藏键盘
     */
    public static final boolean isShouldHideInput(View v, MotionEvent event) {
        return v != null && v instanceof EditText && !isTouchView(v, event);
    }

}
