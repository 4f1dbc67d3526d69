/*
 * RxJava transformers for requests: one moves work to the IO scheduler with results delivered on
 * the main thread, the other unwraps server responses.
 */
package cn.sollelin.library.base.utils;

import cn.sollelin.library.base.entity.BaseResponse;
import cn.sollelin.library.base.exception.ApiException;
import cn.sollelin.library.base.exception.NoDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * 子线程请求, 主线程回调
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        // subscribeOn puts the upstream work on IO threads, and observeOn delivers the results to
        // the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Code 200 gives the data; null data is a NoDataException, any other code an ApiException.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> responseTransformer() {
        // flatMap turns each wrapper into either its data or an error, so failures reach onError
        // instead of onNext.
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() != 200) {
                return Observable.<T>error(new ApiException(String.valueOf(response.getCode()), response.getMsg()));
            }
            if (response.getData() == null) {
                // Observable.just does not accept null, so a missing payload becomes this error
                // instead.
                return Observable.<T>error(new NoDataException());
            }
            return Observable.just(response.getData());
        });
    }
}
