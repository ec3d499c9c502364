/*
 * Opens app screens from any Context by building explicit intents. Each helper attaches the
 * screen's inputs as extras under fixed keys, and the target activity has to read them back under
 * the same names. Every helper starts its activity as soon as it is called.
 */
package com.synenix.ljyznbg.utils;

import android.content.Context;
import android.content.Intent;

import com.synenix.ljyznbg.module.MainActivity;
import com.synenix.ljyznbg.module.application.ContentActivity;
import com.synenix.ljyznbg.module.message.MessageDetailActivity;

/**
 * 应用程序UI工具包：封装UI相关的一些操作
 */
public class UIHelper {

    public static int sequence = 1;

    public UIHelper() {
    }

    public static void goMainActivity(Context context, boolean isShowAll) {
        Intent intent = new Intent(context, MainActivity.class);
        // The flag travels as a boolean extra under the key isShowAll.
        intent.putExtra("isShowAll", isShowAll);
        context.startActivity(intent);
    }

    /**
     * 页面间跳转，无任何参数传递
     *
     * @param context
     * @param next    下一个页面
     */
    public static void goToOtherActivity(Context context, Class next) {
        // next must be an Activity declared in the manifest; otherwise startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(context, next);
        context.startActivity(intent);
    }


    /**
     * 内容详情页
     *
     * @param context
     * @param url
     * @param title
     */
    public static void goContentActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, ContentActivity.class);
        // The key title is also used by the message-detail helper, so both screens read their
        // heading under the same name.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    /**
     * 跳转到消息详情页
     *
     * @param cx
     * @param title
     * @param time
     * @param content
     */
    public static void goToMessageDetailActivity(Context cx, String title, String time, String content) {
        Intent intent = new Intent(cx, MessageDetailActivity.class);
        // All three values are passed as plain strings; time is forwarded exactly as given and is
        // not parsed or formatted.
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        intent.putExtra("content", content);
        cx.startActivity(intent);
    }
}
