/*
 * Turns AppBarLayout offset callbacks into three states and reports every callback, including
 * repeats of the same state.
 */
package cn.sollelin.library.base.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 状态监听: every offset change is reported with one of the states below.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public static final int COLLAPSED = 1;
    public static final int EXPANDED = 2;
    public static final int IDLE = 3;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int state;
        // The offset is 0 when fully expanded and negative while scrolled.
        if (verticalOffset == 0) {
            state = EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = COLLAPSED;
        } else {
            state = IDLE;
        }
        onStateChanged(appBarLayout, state, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, int state, int verticalOffset);
}
