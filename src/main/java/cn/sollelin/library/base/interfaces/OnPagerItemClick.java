/*
 * Callbacks for views inside a pager, each given the view, position and item. It also delivers a
 * URL for an id and a notice when an image has loaded.
 */
package cn.sollelin.library.base.interfaces;

import android.view.View;

/**
 * @description: viewPager 内 view 的点击处理
 */

public interface OnPagerItemClick<T> {

    void onPagerItemClick(View view, int position, T t);

    void onPagerItemLongClick(View view, int position, T t);

    void onResponseVrUrl(String id, String url);

    void imageLoaded();

}
