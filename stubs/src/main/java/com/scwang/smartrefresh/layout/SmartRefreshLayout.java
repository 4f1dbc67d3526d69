package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x: a layout holding one content view. autoRefresh (what a pull
 * does) sets refreshing and calls the listener; finishRefresh clears it. No header is drawn.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener listener;
    private boolean refreshing;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns false while a refresh is already running.
     */
    public boolean autoRefresh() {
        if (refreshing) return false;
        refreshing = true;
        // The listener runs synchronously, before autoRefresh returns; SmartRefreshLayout calls it
        // only after the header has animated open.
        if (listener != null) listener.onRefresh(this);
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }
}
