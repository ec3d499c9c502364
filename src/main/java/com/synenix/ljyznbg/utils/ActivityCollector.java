/*
 * Stateless static helpers: each call forwards straight to AppActivityManager.getInstance(), so
 * this class holds no list of its own, and add, remove and finishAll all act on the manager's
 * record.
 */
package com.synenix.ljyznbg.utils;

import android.app.Activity;

import com.youcheng.publiclibrary.utils.AppActivityManager;

/**
 * 记录存活的Activity，退出登录时统一关闭；与基础库共用 AppActivityManager 的同一份记录
 */
public class ActivityCollector {

    public static void addActivity(Activity activity) {
        AppActivityManager.getInstance().addActivity(activity);
    }

    public static void removeActivity(Activity activity) {
        AppActivityManager.getInstance().removeActivity(activity);
    }

    /**
     * 关闭所有页面
     */
    public static void finishAll() {
        AppActivityManager.getInstance().killAllActivity();
    }
}
