/*
 * Process-wide list of activities, reached through a lazily created singleton whose getInstance is
 * synchronized. Callers add and remove activities themselves. The kill methods also drop them from
 * the list and call finish on them.
 */
package com.youcheng.publiclibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理：记录存活的Activity，可关闭单个或全部
 */
public class AppActivityManager {
    private static AppActivityManager sInstance;
    private final List<Activity> mActivityList = new ArrayList<>();

    private AppActivityManager() {
    }

    public static synchronized AppActivityManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppActivityManager();
        }
        return sInstance;
    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        // The contains check keeps each activity at most once, so a single remove is enough to
        // drop it.
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    /**
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * 关闭指定Activity
     */
    public void killActivity(Activity activity) {
        if (activity != null) {
            mActivityList.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭所有Activity
     */
    public void killAllActivity() {
        // The loop runs over a copy, and the list is cleared first, so any removeActivity call
        // made during the loop cannot change what is being iterated.
        List<Activity> activities = new ArrayList<>(mActivityList);
        mActivityList.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
