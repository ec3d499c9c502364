/*
 * Base activity that fixes the start-up order for subclasses: content view from initLayout,
 * ButterKnife binding, then initView and initData, so both hooks can use bound views. Each
 * instance is registered through ActivityCollector when it is created and removed when it is
 * destroyed.
 */
package com.synenix.ljyznbg.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.synenix.ljyznbg.utils.ActivityCollector;

/**
 * Activity基类：设置布局、绑定控件，再依次调用 initView 和 initData；
 * 存活期间登记在 ActivityCollector 中，便于退出时统一关闭。
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any hook runs, so subclasses can already use context inside initView and
        // initData.
        context = this;
        ActivityCollector.addActivity(this);
        setContentView(initLayout());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * 布局id
     */
    protected abstract int initLayout();

    /**
     * 初始化控件，控件已绑定
     */
    protected abstract void initView();

    /**
     * 初始化数据，在 initView 之后调用
     */
    protected abstract void initData();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
