/*
 * IOException subtype with the fixed message "no network", so a handler that catches IOException
 * also catches it.
 */
package cn.sollelin.library.base.exception;

import java.io.IOException;

/**
 * @name: NoNetworkException
 * @description: 无网络
 */

public class NoNetworkException extends IOException {

    @Override
    public String getMessage() {
        return "no network";
    }
}
