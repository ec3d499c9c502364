/*
 * Detail screen whose back icon finishes the activity, whose title bar shows a text passed in the
 * intent, and whose WebView has JavaScript enabled and loads the address passed in the intent.
 */
package com.synenix.ljyznbg.module.application;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.base.BaseActivity;

/**
 * 内容详情页：标题取 "title"，网页取 "url"
 */
public class ContentActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_content;
    }

    @Override
    protected void initView() {
        ImageView back = findViewById(R.id.iv_title_bar_left);
        back.setImageResource(R.mipmap.icon_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        TextView title = findViewById(R.id.tv_title_bar_title);
        title.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URLs to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
