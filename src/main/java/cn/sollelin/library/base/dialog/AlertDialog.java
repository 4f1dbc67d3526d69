/*
 * Shows a single centred text message as the content of a BaseDialog; onShow and onDismiss do
 * nothing.
 */
package cn.sollelin.library.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * @name: AlertDialog
 * @description: 提示信息Dialog, the message in BaseDialog's content area
 */

public class AlertDialog extends BaseDialog {

    private TextView tvMessage;

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        // tvMessage is assigned only here, so setMessage works only after createContentView has
        // run.
        tvMessage = new TextView(parent.getContext());
        // 16 dp converted to pixels for the current screen; at density 2.0 that is 32 px on every
        // side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        tvMessage.setPadding(padding, padding, padding, padding);
        tvMessage.setGravity(Gravity.CENTER);
        // Sized in sp, so the text follows the user's font scale.
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMessage.setTextColor(Color.DKGRAY);
        return tvMessage;
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
