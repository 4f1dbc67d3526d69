/*
 * Single-method callback that receives a typed result, so it can be written as a lambda.
 */
package cn.sollelin.library.base.interfaces;

public interface DataResponseListener<T> {

    void onResponse(T data);
}
