// Stand-in for OkGo's com.lzy.okgo.callback.StringCallback (com.lzy.net:okgo): receives a
// request's answer as a string, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    /**
     * An HTTP 2xx answer; body() is the response text.
     */
    public abstract void onSuccess(Response<String> response);

    /**
     * No answer, or a status other than 2xx; getException() tells why.
     */
    public void onError(Response<String> response) {
    }
}
