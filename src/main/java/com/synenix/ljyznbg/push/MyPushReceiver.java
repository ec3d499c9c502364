/*
 * Reads the title, alert text, extras JSON and notification id that the JPush SDK places in a
 * broadcast's extras, using the SDK's key strings.
 */
package com.synenix.ljyznbg.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MyPushReceiver extends BroadcastReceiver {

    /**
     * getExtras() is dereferenced directly, so the broadcast must carry extras. getInt returns 0
     * when the id key is absent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        //将intent中的所有Extras打包成Bundle
        Bundle bundle = intent.getExtras();
        //标题
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        //消息内容
        String message = bundle.getString("cn.jpush.android.ALERT");
        //消息内容的extras字段,里面内容由用户自己规定,是以json形式存在的,根据json的规则解析就行了
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");


    }
}
