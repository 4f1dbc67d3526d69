/*
 * Base dialog that shows a subclass's content view pinned to the bottom of the screen at full
 * width, wrapped in a FrameLayout, with no title and a transparent window background.
 */
package cn.sollelin.library.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * @name: BaseBottomSheetDialog
 * @description: 底部弹出的Dialog, full width
 */

public abstract class BaseBottomSheetDialog extends Dialog {

    /**
     * createContentView runs inside this constructor, before subclass field initializers.
     */
    public BaseBottomSheetDialog(Context context) {
        super(context);
        // Must come before setContentView; the framework rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(context);
        container.addView(createContentView(container));
        setContentView(container);

        Window window = getWindow();
        // Transparent so only the content's own background shows, without the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Width fills the screen while height follows the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected abstract View createContentView(ViewGroup parent);

}
