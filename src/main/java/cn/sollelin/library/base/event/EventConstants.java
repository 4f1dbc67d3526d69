/*
 * String keys for app-wide events. Each value equals its constant's name, so events are matched by
 * plain string equality.
 */
package cn.sollelin.library.base.event;

/**
 * @name: EventConstants
 * @description: 事件常量
 */

public interface EventConstants {

    String REFRESH_VIEW = "REFRESH_VIEW";
    String REFRESH_VIEW_BY_LOGIN = "REFRESH_VIEW_BY_LOGIN";
    String WEIXIN_LOGIN_NOTIFY = "WEIXIN_LOGIN_NOTIFY";
    String ACTIVITY_FINISH = "ACTIVITY_FINISH";

}
