/*
 * Click and long-click callbacks that receive only the item; the long click returns a boolean.
 */
package cn.sollelin.library.base.interfaces;

/**
 * @description: 房源列表Item 点击事件
 */

public interface OnHouseListClickListener<T> {

    void onClick(T t);

    boolean onLongClick(T t);
}
