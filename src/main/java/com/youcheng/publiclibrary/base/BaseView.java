package com.youcheng.publiclibrary.base;

/**
 * View基类接口：加载框与请求失败回调
 */
public interface BaseView {
    void showLoading();

    void showMessageLoading(CharSequence message);

    void hideLoading();

    void dismissLoading();

    /**
     * 请求失败
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    void requestFailure(int errorCode, String errorMessage);
}
