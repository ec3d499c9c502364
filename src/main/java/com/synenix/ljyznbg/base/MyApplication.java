/*
 * Application start-up: stores the application context for static access, installs a shared OkHttp
 * client carrying XAuthSignInterceptor into OkGo, and then initializes routing and JPush.
 */
package com.synenix.ljyznbg.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.JvmRouteRegistry;
import com.lzy.okgo.OkGo;
import com.synenix.ljyznbg.smartcampus.retrofit.XAuthSignInterceptor;

import cn.jpush.android.api.JPushInterface;
import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line has run.
        context = getApplicationContext();
        //每个请求都带上签名参数
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new XAuthSignInterceptor())
                .build();
        // The client must be in place here, before any request is sent through OkGo, for requests
        // to pass through the interceptor.
        OkGo.getInstance().setOkHttpClient(client);
        //路由：载入 ARouter 自带的和本应用的路由表后初始化
        JvmRouteRegistry.init(this, "app");
        JPushInterface.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
