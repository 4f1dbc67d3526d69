/*
 * Holds one string constant used as an event key for a successful login.
 */
package cn.sollelin.library.base.interfaces;

public interface WxLoginEvent {
    String WX_LOGIN_SUCCESS = "wxLoginSuccess";
}
