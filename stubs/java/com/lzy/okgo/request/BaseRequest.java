// Stand-in for OkGo's request builders (com.lzy.net:okgo): collects params and a tag, then
// enqueues the call on OkGo's OkHttpClient and hands the answer to a StringCallback on the main
// thread. Subclasses build the okhttp3 request (form POST or GET with a query).
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    /** Calls whose answer has not yet been handed to the callback on the main thread. */
    private static final Set<Call> UNDELIVERED = Collections.synchronizedSet(new HashSet<Call>());

    BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * The okhttp3 request for the url and params.
     */
    protected abstract Request.Builder buildRequest();

    public void execute(final StringCallback callback) {
        Request.Builder builder = buildRequest();
        if (tag != null) {
            builder.tag(tag);
        }
        Call call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        UNDELIVERED.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String body;
                try {
                    body = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    response.close();
                    deliver(call, callback, null, e);
                    return;
                }
                response.close();
                if (response.isSuccessful()) {
                    deliver(call, callback, body, null);
                } else {
                    // The status code reaches the callback only in this message, since this
                    // Response has no code(), unlike OkGo's.
                    deliver(call, callback, null, new IOException("HTTP " + response.code() + " " + response.message()));
                }
            }
        });
    }

    private static void deliver(final Call call, final StringCallback callback, final String body, final Throwable e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A call cancelled through OkGo.cancelTag, even after its answer came, is not
                // reported: its screen is gone.
                UNDELIVERED.remove(call);
                if (call.isCanceled()) return;
                if (e == null) {
                    callback.onSuccess(new Response<>(body, null));
                } else {
                    callback.onError(new Response<String>(null, e));
                }
            }
        });
    }

    /**
     * Cancels the undelivered calls whose request carries this tag.
     */
    public static void cancelTag(Object tag) {
        synchronized (UNDELIVERED) {
            for (Call call : UNDELIVERED) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }
}
