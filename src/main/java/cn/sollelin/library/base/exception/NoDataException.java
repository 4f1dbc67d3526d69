/*
 * Checked exception whose getMessage always returns the fixed text "no data".
 */
package cn.sollelin.library.base.exception;

/**
 * @name: NoDataException
 * @description: 无数据
 */

public class NoDataException extends Exception {

    @Override
    public String getMessage() {
        return "no data";
    }

}
