/*
 * Task detail screen reached through the route /app/task_detail. initView sets the back icon, a
 * fixed title and a WebView with JavaScript enabled. initData then loads the url read from the
 * nested Bundle stored under "bundle" in the intent extras. Tapping the back icon hands this
 * activity to AppActivityManager.killActivity.
 */
package com.synenix.ljyznbg.smartcampus.task;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.base.MvpActivity;
import com.youcheng.publiclibrary.utils.AppActivityManager;

/**
 * 任务详情：显示 bundle 中 "url" 的网页
 */
@Route(path = "/app/task_detail")
public class TaskDetailActivity extends MvpActivity {
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The bound fields must already be set when this runs, since each of the next lines
        // dereferences one of them.
        super.initView(savedInstanceState);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText("任务详情");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        super.initData();
        // When there are no extras or no nested bundle, no URL is loaded and the page stays empty.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                webView.loadUrl(bundle.getString("url"));
            }
        }
    }

    @OnClick(R.id.iv_title_bar_left)
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_task_detail;
    }
}
