/*
 * Frame layout that switches between a content view registered with setBindView and a grey,
 * centred status TextView that it adds to itself on construction. Every non-success state goes
 * through showStatus, which hides the content, sets the text and shows the status view.
 * showSuccess does the reverse. The content view is only referenced; this class never adds it as a
 * child.
 */
package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 数据加载状态布局：加载中、成功、空数据、失败。
 * 成功时显示 setBindView 给定的内容视图，其余状态隐藏内容视图并居中显示状态文字。
 * 状态文字不可点击，点击由本布局自身处理（如失败后重试）。
 */
public class LoadDataLayout extends FrameLayout {
    private TextView mStatusView;
    private View mBindView;

    public LoadDataLayout(Context context) {
        // The shorter constructors chain down to the three-argument one, so the status view exists
        // however the layout is created.
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStatusView = new TextView(context);
        mStatusView.setTextColor(Color.parseColor("#999999"));
        mStatusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mStatusView.setGravity(Gravity.CENTER);
        mStatusView.setVisibility(GONE);
        // The status view is added as the first child, so children added later cover it until
        // showStatus brings it to the front.
        addView(mStatusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 设置内容视图
     */
    public void setBindView(View view) {
        this.mBindView = view;
    }

    /**
     * 加载中
     */
    public void showLoading() {
        showStatus("加载中...");
    }

    /**
     * 加载成功，显示内容
     */
    public void showSuccess() {
        // With no bound view set, success only hides the status text.
        if (mBindView != null) {
            mBindView.setVisibility(VISIBLE);
        }
        mStatusView.setVisibility(GONE);
    }

    /**
     * 暂无数据
     */
    public void showEmpty() {
        showStatus("暂无数据");
    }

    /**
     * 加载失败
     */
    public void showError() {
        showStatus("加载失败，点击重试");
    }

    /**
     * 加载失败，显示给定信息
     */
    public void showError(String msg) {
        showStatus(msg);
    }

    private void showStatus(String text) {
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        mStatusView.setText(text);
        mStatusView.setVisibility(VISIBLE);
        // 状态文字置于最上层
        mStatusView.bringToFront();
    }
}
