/*
 * Single-method callback that is given a parent ViewGroup and one of its child views.
 */
package cn.sollelin.library.base.interfaces;

import android.view.View;
import android.view.ViewGroup;

/**
 * @description: 当controlLayout 定位所在childView 在viewGroup 中确定之后回调
 */

public interface ULoadViewLocationCallback {

    void onLocationCallBack(ViewGroup parent, View child);
}
