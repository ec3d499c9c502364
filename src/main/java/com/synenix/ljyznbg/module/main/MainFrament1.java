package com.synenix.ljyznbg.module.main;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.base.BaseFragment;
import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Set;

public class MainFrament1 extends BaseFragment {
    @BindView(R.id.web)
    WebView web;

    @Override
    public int getLayout() {
        return R.layout.fragment_main1;
    }

    @Override
    public String getTitle() {
        return "首页";
    }

    @Override
    public void requestData() {
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);
            }
        });
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Uri uri = Uri.parse(s);
                // js: links are commands from the page and are never loaded. Returning true
                // consumes them whatever their host or arguments.
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webview")) {
                        Set<String> collection = uri.getQueryParameterNames();
                        if (collection.contains("arg1")) {
                            // 如果都对上了, 开始处理你的逻辑
                            String goal = uri.getQueryParameter("arg1");
                            if (goal.equals("1")) {
                                // 参数为 1 时不做处理
                            } else if (goal.equals("2")) {
                                // With arg1=2 the back history is cleared, so the back key can no
                                // longer return to earlier pages.
                                webView.clearHistory();
                            }
                        }
                    }
                    return true;
                }
                // 其他地址在当前 WebView 中加载
                webView.loadUrl(s);
                // Returning true after loadUrl keeps every navigation inside this WebView.
                return true;
            }
        });
        // The settings are applied before the loadUrl at the end, so the first page already gets
        // them.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setAllowFileAccess(true);
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setAllowContentAccess(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) { // 表示按返回键
                        web.goBack(); // 后退
                        return true;// 已处理
                    }
                }

                return false;
            }
        });
        // No slash is added before the path, so Api.HOST2 must end with one.
        String url = Api.HOST2 + "inconmh/app/getXxList/allNotReadMsg?yhdm=" + SharedPreferencesUtils.getInstance(mContext).getString("yhdm");
        web.loadUrl(url);
    }
}
