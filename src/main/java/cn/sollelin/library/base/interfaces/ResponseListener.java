/*
 * Request result callback: success gets a typed result, and failure gets a string code and
 * message. addDisposable passes the RxJava Disposable for the request to the listener.
 */
package cn.sollelin.library.base.interfaces;

import io.reactivex.disposables.Disposable;

/**
 * @description: 网络请求结果回调接口
 */

public interface ResponseListener<T> {

    void loadSuccess(T t);

    void loadFailed(String code, String msg);

    void addDisposable(Disposable disposable);
}
