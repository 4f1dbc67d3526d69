/*
 * Text view that always reports itself focused, so TextView's marquee scrolling keeps running
 * without the view holding real input focus.
 */
package cn.sollelin.library.base.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯的效果
 */
public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true unconditionally means any code that calls isFocused sees this view as
     * focused.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
