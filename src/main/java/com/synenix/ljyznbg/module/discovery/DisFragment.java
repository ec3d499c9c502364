/*
 * Shows a web page in a WebView and changes a native back button to match the page the WebView is
 * on. requestData loads the list page, with the user code and role code taken from
 * SharedPreferences. It also installs a WebViewClient whose request hook passes every URL to
 * interceptUrl. interceptUrl spots page markers in the URL and calls setBackBtn, which posts the
 * button visibility and the WebView's top margin to the UI thread. Both the hardware Back key and
 * the back button step back through the WebView's history.
 */
package com.synenix.ljyznbg.module.discovery;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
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
 * @Description: 发现
 */
public class DisFragment extends BaseFragment {
    @BindView(R.id.sdk_main_webview)
    Html5Webview webView;
    @BindView(R.id.loading)
    View loadingView;
    @BindView(R.id.backId)
    ImageButton backId;

    @Override
    public int getLayout() {
        return R.layout.fragment_discovery;
    }

    @Override
    public String getTitle() {
        return "发现";
    }

    @Override
    public void requestData() {
        // Enabled before loadUrl so the first page already runs its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        // yhdm and jsdm are the keys LoginActivity.saveData writes after a successful login; both
        // go into the query string as stored, without URL encoding.
        String yhdm = SharedPreferencesUtils.getInstance(getActivity()).getString("yhdm");
        String role = SharedPreferencesUtils.getInstance(getActivity()).getString("jsdm");
        webView.loadUrl(Api.HOST2 + "/inconmh/app/tj/queryTjList?yhdm=" + yhdm + "&jsdm=" + role);
        webView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Runs for each resource request the page makes, not only navigations, and off the
                // UI thread; it only inspects the URL, and returning the super result lets the
                // WebView fetch the resource normally.
                interceptUrl(url);
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on key-down keeps the matching key-up from going back a second time;
                // with no history it returns false and the host handles Back.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 拦截地址做处理
     *
     * @param url
     */
    private void interceptUrl(String url) {
        // Checked first, so a URL containing "resources" never changes the button even if it also
        // has one of the markers below; a URL matching none of the three leaves the layout as it
        // is.
        if (url.contains("resources")) {
            return;
        } else if (url.contains("queryTjList")) {
            // queryTjList is the list page requestData loads: the button is hidden with a 30 top
            // margin, while goViewRwxqObj shows it and pushes the WebView down to 70.
            setBackBtn(View.GONE, 30);
        } else if (url.contains("goViewRwxqObj")) {
            setBackBtn(View.VISIBLE, 70);
        }
    }

    private void setBackBtn(int visable, int marginTop) {
        //离开页面后仍可能在后台线程拦截到请求，此时 getActivity() 为 null
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Views may only be changed on the UI thread, so the update is posted; the captured
        // activity is reused inside the Runnable rather than calling getActivity() again.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                backId.setVisibility(visable);
                UIUtil.setMargins(webView, 0, UIUtil.dip2px(activity, marginTop), 0, 0);
            }
        });
    }

    @OnClick(R.id.backId)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backId:
                webView.goBack();
                break;
            default:
                break;
        }
    }
}
