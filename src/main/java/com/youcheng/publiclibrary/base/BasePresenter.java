/*
 * Presenter base that keeps its view in a public field: attachView sets it and detachView resets
 * it to null.
 */
package com.youcheng.publiclibrary.base;

/**
 * Presenter基类，持有当前绑定的View
 */
public class BasePresenter<V> {
    public V mvpView;

    /**
     * 绑定View
     */
    public void attachView(V view) {
        this.mvpView = view;
    }

    /**
     * 解绑View
     */
    public void detachView() {
        this.mvpView = null;
    }
}
