/*
 * Generic response holder with a string code, a message and a typed data payload. It has plain
 * getters and setters, does no validation, and every field starts as null.
 */
package com.youcheng.publiclibrary.base;

/**
 * 接口返回结果基类：code、msg 与 data
 */
public class BaseClassResultBean<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
