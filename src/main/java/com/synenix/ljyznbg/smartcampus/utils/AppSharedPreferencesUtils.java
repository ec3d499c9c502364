/*
 * Keeps app-wide flags and login details in one private SharedPreferences file reached through the
 * application context. The static getters and setters each read or write a single key, and every
 * write is queued with apply rather than written at once. The getters return fixed defaults for
 * keys that were never set: first launch is true, logged in is false, and the number and password
 * are empty.
 */
package com.synenix.ljyznbg.smartcampus.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.synenix.ljyznbg.base.MyApplication;
import com.google.gson.Gson;

/**
 * 保存在他shareprefrence
 */


public class AppSharedPreferencesUtils {
    private Gson mGson;
    private static AppSharedPreferencesUtils instance;
    private final static String APP_PREFERENCE_NAME = "app_shared_preference";
    //是否第一次登录
    private static final String IS_FIRST = "IS_FIRST";
    //登录状态
    private static final String IS_LOGIN = "IS_LOGIN";
    private static final String LOGIN_NUMBER = "login_number";
    private static final String LOGIN_PASSWORD = "login_password";
    /**
     * Lazily creates one shared instance. It is synchronized so that concurrent first calls get
     * the same object.
     */
    public static synchronized AppSharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new AppSharedPreferencesUtils();
        }
        return instance;
    }
    /**
     * Each call looks up the file again through the application context, so callers need no
     * Context of their own.
     */
    private static SharedPreferences getPreferences() {
        return MyApplication.getContext().getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }


    /**
     * Removes every key in the file at once, including the first-launch flag and the saved login
     * number and password.
     */
    public static void clear() {
        getPreferences().edit().clear().apply();
    }

    //看过引导页
    public static void setIsFirst(boolean isFirst) {
        getPreferences().edit().putBoolean(IS_FIRST,isFirst).apply();
    }

    public static boolean isFirst(){
        // Defaults to true, so a fresh install counts as a first launch until setIsFirst(false) is
        // called.
        return getPreferences().getBoolean(IS_FIRST,true);
    }
    //登录状态
    public static void setIsLogin(Boolean isLogin) {
        getPreferences().edit().putBoolean(IS_LOGIN,isLogin).apply();
    }

    public static Boolean getIsLogin(){
        // Defaults to false when the flag has never been saved.
        return getPreferences().getBoolean(IS_LOGIN,false);
    }
    //存取登录账号
    public static void saveLoginNumber(String loginNumber){
        getPreferences().edit().putString(LOGIN_NUMBER,loginNumber).apply();
    }

    public static String getLoginNumber(){
        // An empty string means no number has been saved.
        return getPreferences().getString(LOGIN_NUMBER,"");
    }

    //存取登录密码
    public static void saveLoginPassword(String loginPassword){
        getPreferences().edit().putString(LOGIN_PASSWORD,loginPassword).apply();
    }

    public static String getLoginPassword(){
        // An empty string means no password has been saved.
        return getPreferences().getString(LOGIN_PASSWORD,"");
    }

}
