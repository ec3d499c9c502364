/*
 * Library base activity that sets the layout from getContentViewId and then calls
 * initImmersionBar, initView and initData in that order. It keeps one lazily created
 * ProgressDialog for loading states. Registration with AppActivityManager lasts from onCreate to
 * onDestroy, and the dialog is released before the activity goes away.
 */
package com.youcheng.publiclibrary.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.youcheng.publiclibrary.utils.AppActivityManager;

/**
 * Activity基类：设置布局，依次调用 initImmersionBar、initView、initData，
 * 存活期间登记在 AppActivityManager 中
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Activity mActivity;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first, so subclasses can use mActivity in every later hook.
        mActivity = this;
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
        setContentView(getContentViewId());
        initImmersionBar();
        initView(savedInstanceState);
        initData();
    }

    /**
     * 布局id
     */
    public abstract int getContentViewId();

    /**
     * 沉浸式状态栏，子类按需重写
     */
    protected void initImmersionBar() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    /**
     * 显示加载框
     */
    public void showProgressDialog() {
        showProgressDialog(null);
    }

    /**
     * 显示带文字的加载框
     */
    public void showProgressDialog(CharSequence message) {
        // One dialog per activity is created on first use and then reused; a second call while it
        // is showing only updates the message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(message);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 关闭并释放加载框
     */
    public void dismissDialog() {
        dismissProgressDialog();
        // Nulling makes the next showProgressDialog build a fresh dialog.
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, since a dialog still showing when its activity is
        // destroyed is reported as a leaked window.
        dismissDialog();
        AppActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
