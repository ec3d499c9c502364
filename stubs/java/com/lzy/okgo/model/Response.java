// Stand-in for OkGo's com.lzy.okgo.model.Response (com.lzy.net:okgo): what a callback receives,
// the body on success or the exception on error.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
