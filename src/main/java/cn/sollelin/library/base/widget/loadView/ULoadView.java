/*
 * Places a loading animation over one view by adding a cover to the window's content layout at the
 * view's current position and size. The cover is clickable, so taps meant for the view are
 * consumed. showOnlyLoadingGif adds it at most once, hideGif removes it, and the cover field
 * records whether it is showing. Its bounds are measured once when it is shown and do not follow
 * the view if it moves afterwards.
 */
package cn.sollelin.library.base.widget.loadView;

import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.sollelin.library.base.R;

/**
 * 加载中遮罩: covers the target's area with the loading animation and takes the touches meant for
 * it. The cover lives in the window's content layout.
 */
public class ULoadView {

    private View target;
    private FrameLayout cover;
    private AnimationDrawable animation;

    public ULoadView(View target) {
        this.target = target;
    }

    public void showOnlyLoadingGif() {
        // A second call while the cover is showing does nothing, so covers never stack.
        if (cover != null) {
            return;
        }
        ViewGroup content = target.getRootView().findViewById(android.R.id.content);
        cover = new FrameLayout(target.getContext());
        // Being clickable, the cover takes touches that would otherwise reach the views
        // underneath.
        cover.setClickable(true);
        ImageView gif = new ImageView(target.getContext());
        gif.setBackgroundResource(R.drawable.base_anim_loading);
        cover.addView(gif, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Same bounds as the target; the whole content area while the target has no size yet.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (target.getWidth() > 0 && target.getHeight() > 0) {
            int[] targetLocation = new int[2];
            int[] contentLocation = new int[2];
            target.getLocationInWindow(targetLocation);
            content.getLocationInWindow(contentLocation);
            params.width = target.getWidth();
            params.height = target.getHeight();
            // The target's offset from the content area: a target at y 300 in the window over
            // content starting at y 75 gets topMargin 225.
            params.leftMargin = targetLocation[0] - contentLocation[0];
            params.topMargin = targetLocation[1] - contentLocation[1];
        }
        content.addView(cover, params);

        // The loading drawable must be an AnimationDrawable; the cast depends on that resource.
        animation = (AnimationDrawable) gif.getBackground();
        animation.start();
    }

    public void hideGif() {
        if (cover == null) {
            return;
        }
        animation.stop();
        ((ViewGroup) cover.getParent()).removeView(cover);
        // Resetting to null lets the next showOnlyLoadingGif build a new cover.
        cover = null;
    }
}
