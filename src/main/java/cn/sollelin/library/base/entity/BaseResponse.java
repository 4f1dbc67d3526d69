/*
 * Generic wrapper that Gson fills from the server's response JSON; read through getters only.
 */
package cn.sollelin.library.base.entity;

/**
 * 服务端返回的统一结构: {"code": 200, "msg": "...", "data": ...}; 200 means success.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
