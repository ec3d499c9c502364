/*
 * Wraps OkGo string requests behind a single enum instance. The public get and post methods
 * forward to private builders, and those tag the request with the caller's Context when one is
 * given. Each of the three builders routes its outcome through success or error. These log the
 * URL, parameters and result, then call the caller's OnRequestCallBack. Requests tagged with an
 * Activity can be cancelled together through cancelRequest. The error text passed to callers is
 * chosen from the failure's exception message.
 */
package com.synenix.ljyznbg.net;

import android.app.Activity;
import android.content.Context;

import com.synenix.ljyznbg.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Map;

public enum NetworkManager {

    /**
     * Enum singleton: the JVM creates exactly one instance, on first use.
     */
    INSTANCE;

    /**
     * get请求
     */
    public void get(Context context, String url, Map<String, String> params, OnRequestCallBack callBack) {
        getRequest(context, url, params, true, callBack);
    }

    /**
     * get请求
     */
    public void get(Context context, String url, Map<String, String> params, boolean isKey, OnRequestCallBack callBack) {
        getRequest(context, url, params, isKey, callBack);
    }

    /**
     * Builds the request without a tag, so cancelRequest cannot cancel it.
     */
    public void getWithNokey(String url, Map<String, String> params, OnRequestCallBack callBack) {
        getRequestNokey(url, params, callBack);
    }

    /**
     * post请求
     */
    public void post(Context context, String url, Map<String, String> params, OnRequestCallBack callBack) {
        postRequest(context, url, params, callBack);
    }

    /**
     * post请求
     */
    private void postRequest(Context context, String url, Map<String, String> params, OnRequestCallBack callBack) {
        // The context tag is what lets cancelRequest drop this call when the activity is
        // destroyed.
        OkGo.<String>post(url)
                .params(params)
                .tag(context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        success(response.body(), url, callBack, params);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        error(response.getException(), url, params, callBack);

                    }
                });
    }

    /**
     * 全部取消
     *
     * @param activity this
     */
    public void cancelRequest(Activity activity) {
        // Cancels every request in OkGo's shared client whose tag is this activity, which covers
        // get and post calls made with it as the Context.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), activity);
    }


    /**
     * get请求
     */
    private void getRequest(Context context, String url, Map<String, String> params, boolean isKey, OnRequestCallBack callBack) {

        // Request parameters are added through OkGo's params, the same way as in the post path.
        OkGo.<String>get(url)
                .params(params)
                .tag(context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        success(response.body(), url, callBack, params);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        error(response.getException(), url, params, callBack);

                    }
                });
    }

    /**
     * get请求
     */
    private void getRequestNokey(String url, Map<String, String> params, OnRequestCallBack callBack) {
        OkGo.<String>get(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        success(response.body(), url, callBack, params);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        error(response.getException(), url, params, callBack);

                    }
                });
    }

    /**
     * Picks the message in this order: a null throwable or a DNS-style failure gives the
     * network-connection text, and anything else gives the server-error prefix plus the exception
     * message.
     */
    private void error(Throwable t, String requestUrl, Map<String, String> requestParams, OnRequestCallBack requestCallBack) {
        StringBuilder builder = new StringBuilder();
        builder.append("*--------------------------------- response end error ---------------------------------------*\n");
        builder.append("requestUrl= " + requestUrl + "\n");
        // requestParams must be non-null, because toString is called on it before any callback
        // runs.
        builder.append("requestParams= " + requestParams.toString() + "\n");
        builder.append("isSuccess = 请求错误  " + (t == null ? null : t.getMessage()) + "\n\n\n");
        LogUtil.e("okhttp:", builder.toString());
        LogUtil.e("okhttp:", " ");
        LogUtil.e("okhttp:", " ");
        if (t == null)
            requestCallBack.onError("网络连接失败，请检查您的网络连接", t);
        else
        if (t.getMessage() != null && t.getMessage().contains("No address associated")) {
            requestCallBack.onError("网络连接失败，请检查您的网络连接", t);
        } else {
            requestCallBack.onError("服务器连接异常：" + t.getMessage(), t);
        }
    }

    /**
     * Splits long text into chunks so each log call stays within a fixed size. With tag "okhttp"
     * (6 characters), maxLength is 1995, so a 4000-character message logs 1995, then 1995, then
     * the last 10 characters.
     */
    public static void i(String tag, String msg) {
        int maxLength = 2001 - tag.length();
        while (msg.length() > maxLength) {
            LogUtil.e(tag, msg.substring(0, maxLength));
            msg = msg.substring(maxLength);
        }
        LogUtil.e(tag, msg);//输出剩余部分
    }

    private void success(String response, String requestUrl, OnRequestCallBack requestCallBack, Map<String, String> requestParams) {
        StringBuilder builder = new StringBuilder();
        builder.append("*--------------------------------- response end success ---------------------------------------*\n");
        builder.append("requestUrl= " + requestUrl + "\n");
        builder.append("requestParams= " + requestParams.toString() + "\n");
        // A null body counts as a failure: onError receives a null throwable, onSuccess is not
        // called, and the method returns before any logging.
        if (response == null) {
            builder.append("isSuccess = 请求成功 数据返回null").append("response=" + response);
            requestCallBack.onError("服务器连接异常：数据返回null", null);
            return;
        }
        builder.append("isSuccess = 请求成功 数据返回正常\n").append("response=" + response);
        i("okhttp",builder.toString());

        LogUtil.e("okhttp:", " ");
        LogUtil.e("okhttp:", " ");
        // The caller receives the raw body string; any parsing is left to the callback.
        requestCallBack.onSuccess(response);
    }

    /**
     * 下载文件回调
     */
    private void onDownFile(File response, String requestUrl, OnRequestCallBack requestCallBack) {
        StringBuilder builder = new StringBuilder();
        builder.append("*--------------------------------- response end success ---------------------------------------*\n");
        builder.append("requestUrl= " + requestUrl + "\n");
        if (response == null) {
            builder.append("isSuccess = 请求成功 数据返回null");
            requestCallBack.onError("服务器连接异常：数据返回null", null);
            return;
        }
        requestCallBack.onSuccess(response);
        builder.append("filePath = " + response.getAbsolutePath());
        LogUtil.e("okhttp:", builder.toString());
        LogUtil.e("okhttp:", " ");
        LogUtil.e("okhttp:", " ");
    }

    /**
     * T is the payload type passed to onSuccess: a String body from the request paths, or a File
     * from onDownFile.
     */
    public interface OnRequestCallBack<T> {

        void onSuccess(T t);

        void onError(String message, Throwable e);
    }
}
