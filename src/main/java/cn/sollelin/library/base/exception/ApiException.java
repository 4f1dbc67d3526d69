/*
 * Carries the server's error code as a string together with its message.
 */
package cn.sollelin.library.base.exception;

/**
 * @name: ApiException
 * @description: 服务端返回的错误 (code 不是 200)
 */

public class ApiException extends Exception {

    private String code;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
