/*
 * Item click callback that passes the clicked view and its item; the long click returns a boolean,
 * and onMoreClick is optional and adds an id.
 */
package cn.sollelin.library.base.interfaces;

import android.view.View;

/**
 * @description: item 点击事件
 */

public interface OnClickItemListener<T> {

    void onItemListClick(View view, T t);

    boolean onItemListLongClick(View view, T t);

    default void onMoreClick(View view, T t, long id) {
    }
}
