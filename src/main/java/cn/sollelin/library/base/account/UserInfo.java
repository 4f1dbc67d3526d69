/*
 * Profile fields filled from JSON by Gson and read through getters; there are no setters, so an
 * absent field stays null, or 0 for isVip.
 */
package cn.sollelin.library.base.account;

/**
 * 用户资料, as the server's profile JSON gives it.
 */
public class UserInfo {

    private String username;
    private String nickname;
    private String avatar;
    /**
     * Read by AccountManager.getVip.
     */
    private int isVip;
    private String vipExpireTime;

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }
}
