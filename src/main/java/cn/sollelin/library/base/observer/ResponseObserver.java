/*
 * Base RxJava observer that turns every outcome into onSuccess or onError(code, msg). It maps
 * exceptions to codes and messages, and by default shows the message as a short toast.
 * Subscriptions are not tracked and onComplete does nothing.
 */
package cn.sollelin.library.base.observer;

import cn.sollelin.library.base.entity.BaseResponse;
import cn.sollelin.library.base.exception.ApiException;
import cn.sollelin.library.base.exception.NoNetworkException;
import cn.sollelin.library.base.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 网络请求观察者: onSuccess with the result, onError(code, msg) for every failure. A raw
 * BaseResponse whose code is not 200 is a failure too.
 */
public abstract class ResponseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Needed when a stream was not passed through responseTransformer and still emits the raw
        // wrapper.
        if (t instanceof BaseResponse && ((BaseResponse) t).getCode() != 200) {
            BaseResponse response = (BaseResponse) t;
            onError(String.valueOf(response.getCode()), response.getMsg());
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError(((ApiException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            // An HTTP status error keeps its status code, e.g. "500", with a fixed server error
            // message.
            onError(String.valueOf(((HttpException) e).code()), "服务器错误");
        } else if (e instanceof NoNetworkException) {
            // Tested before the general IOException branch so this case gets its own message.
            onError("-1", "网络不可用，请检查网络设置");
        } else if (e instanceof IOException) {
            onError("-1", "网络连接失败");
        } else {
            // Any other error uses code -1, and its message may be null.
            onError("-1", e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    /**
     * 默认提示错误信息
     */
    public void onError(String code, String msg) {
        // Override this to handle errors yourself; the toast needs AppContext to be initialized.
        ToastUtil.Short(msg);
    }
}
