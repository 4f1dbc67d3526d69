/*
 * WebView whose drawing is clipped to a rounded rectangle once setRadius is called.
 */
package cn.sollelin.library.base.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆角 WebView: setRadius clips it to a rounded outline.
 */
public class CornersWebView extends BaseWebView {

    private float radius;

    public CornersWebView(Context context) {
        super(context);
    }

    public CornersWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param radius 圆角半径, in pixels
     */
    public void setRadius(float radius) {
        this.radius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the field when the outline is computed, so the current size and latest
                // radius are used.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), CornersWebView.this.radius);
            }
        });
        // Without this the outline would only shape the shadow and would not clip the content.
        setClipToOutline(true);
    }
}
