package com.synenix.ljyznbg.module.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.base.BaseFragment;
import com.synenix.ljyznbg.base.Html5Webview;
import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;
import com.youcheng.publiclibrary.utils.UIUtil;

/**
 * Home page fragment. It loads an Html5Webview with the stored "yhdm" value and shows or hides
 * backId according to the request URLs the page makes.
 */
public class MainFrament extends BaseFragment {
    @BindView(R.id.sdk_main_webview)
    Html5Webview webView;
    @BindView(R.id.loading)
    View loadingView;
    @BindView(R.id.backId)
    ImageButton backId;

    @Override
    public int getLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public String getTitle() {
        return "首页";
    }

    @Override
    public void requestData() {
        // The "yhdm" value is appended straight after Api.MAINMESSAGEH5, so that constant must
        // already end with the query separator.
        String url = Api.MAINMESSAGEH5 + "yhdm=" + SharedPreferencesUtils.getInstance(mContext).getString("yhdm");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                interceptUrl(url);
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Downloads are not fetched in the WebView. They are handed to an outside app through
        // ACTION_VIEW.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                downloadByBrowser(url);
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) { // 表示按返回键
                        webView.goBack(); // 后退
                        return true;// 已处理
                    }
                }

                // At the start of the page history the back key is left unhandled, so the activity
                // receives it.
                return false;
            }
        });
    }

    @OnClick(R.id.backId)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backId:
                // Unlike the key listener, this does not check canGoBack. At the start of the
                // history goBack simply does nothing.
                webView.goBack();
                break;
        }
    }

    /**
     * 列表页隐藏返回按钮，详情页（goViewMsg、contacts）显示返回按钮
     */
    private void interceptUrl(String url) {
        // Matching is by substring, and the list markers are tested first. A URL holding both a
        // list marker and "goViewMsg" therefore hides the button. A URL matching neither leaves
        // the button as it was.
        if (url.contains("allNotReadMsg") || url.contains("getAllYjList") || url.contains("GgView") || url.contains("XwView") || url.contains("getAllDbList")) {
            setBackBtn(View.GONE, 30);
        } else if (url.contains("goViewMsg") || url.contains("contacts")) {
            setBackBtn(View.VISIBLE, 50);
        }
    }

    /**
     * ishowBack is a View visibility constant. top is in dp and is converted with dip2px, so 50 dp
     * becomes 150 px at density 3.0.
     */
    private void setBackBtn(final int ishowBack, final int top) {
        //离开页面后仍可能在后台线程拦截到请求，此时 getActivity() 为 null
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                backId.setVisibility(ishowBack);
                UIUtil.setMargins(webView, 0, UIUtil.dip2px(activity, top), 0, 0);
            }
        });
    }

    private void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

}
