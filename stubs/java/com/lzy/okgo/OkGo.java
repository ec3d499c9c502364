// Stand-in for OkGo (com.lzy.net:okgo), which no registry serves: the HTTP entry point that
// NetworkManager uses. It holds the app's OkHttpClient, makes the post/get builders and cancels
// calls by tag; the calls themselves are made by okhttp3.
package com.lzy.okgo;

import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /**
     * The client that every request goes through (MyApplication hands over the app's client).
     */
    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    /**
     * The client set by setOkHttpClient, or a default one made on first use.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /**
     * Cancels the calls whose request carries this tag and whose answer has not yet been handed to
     * its callback, so that none reaches a screen that is gone.
     */
    public static void cancelTag(OkHttpClient client, Object tag) {
        if (client == null || tag == null) return;
        // The client is only checked for null. Calls are looked up among this stub's own
        // undelivered ones, not in that client's dispatcher as OkGo does.
        BaseRequest.cancelTag(tag);
    }
}
