/*
 * Per-module setup in two separate calls, each given the Application and returning a boolean.
 */
package cn.sollelin.library.base.interfaces;

import android.app.Application;

/**
 * @name: ModuleInitImpl
 * @description: 用于各组件独立初始化使用
 */

public interface ModuleInitImpl {

    boolean onInitAhead(Application application);
    boolean onInitLow(Application application);

}
