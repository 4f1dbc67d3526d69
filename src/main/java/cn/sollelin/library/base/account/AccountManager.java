/*
 * Stores the signed-in account in a private SharedPreferences file: the token, the phone number
 * and the profile serialized to JSON with Gson. Every accessor is static and reads the file
 * afresh, so AppContext.init must have run first. Writes use apply, which updates memory at once
 * and writes the file in the background.
 */
package cn.sollelin.library.base.account;

import android.content.Context;
import android.content.SharedPreferences;

import cn.sollelin.library.base.utils.AppContext;
import cn.sollelin.library.base.utils.StringUtils;

import com.google.gson.Gson;

/**
 * 账号信息: token, phone and the profile (as JSON) in SharedPreferences.
 */
public class AccountManager {

    private static final String SP_NAME = "account";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_USER_INFO = "userInfo";

    private static SharedPreferences sp() {
        // Fetched on every call; getAppContext returns null until AppContext.init has been called.
        return AppContext.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveToken(String token) {
        // A null token is written as a stored null value, so getToken then returns null.
        sp().edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getToken() {
        return sp().getString(KEY_TOKEN, null);
    }

    public static void savePhone(String phone) {
        sp().edit().putString(KEY_PHONE, phone).apply();
    }

    public static String getPhone() {
        return sp().getString(KEY_PHONE, null);
    }

    public static void saveUserInfo(UserInfo userInfo) {
        sp().edit().putString(KEY_USER_INFO, new Gson().toJson(userInfo)).apply();
    }

    /**
     * Never null: an empty profile when none is stored.
     */
    public static UserInfo getUserInfo() {
        String json = sp().getString(KEY_USER_INFO, null);
        // A missing or empty string skips Gson, and the next line turns a null result into an
        // empty profile.
        UserInfo userInfo = StringUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
        return userInfo == null ? new UserInfo() : userInfo;
    }

    /**
     * 1 is an active vip; 0 when no profile is stored.
     */
    public static int getVip() {
        // Reads and parses the whole stored profile on every call.
        return getUserInfo().getIsVip();
    }

    public static void clear() {
        // Removes only these three keys, leaving any other entries in the same file.
        sp().edit().remove(KEY_TOKEN).remove(KEY_PHONE).remove(KEY_USER_INFO).apply();
    }
}
