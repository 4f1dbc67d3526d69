/*
 * Checks phone numbers against the mainland mobile format.
 */
package cn.sollelin.library.base.utils;

public class ValidationUtils {

    /**
     * 大陆手机号: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
