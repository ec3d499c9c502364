/*
 * Static badge helper that gets NotificationManager and, when the service is available, cancels
 * all notifications this app has posted.
 */
package com.youcheng.publiclibrary.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 桌面角标工具
 */
public class BadgeUtils {

    /**
     * 清除角标。Android 的角标来自通知栏的通知，故取消本应用的全部通知
     *
     * @param context  上下文
     * @param iconRes  应用图标（角标所在的图标）
     */
    public static void resetBadgeCount(Context context, int iconRes) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
