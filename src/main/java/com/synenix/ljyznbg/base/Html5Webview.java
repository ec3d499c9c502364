/*
 * WebView subclass that adds no behaviour of its own; its three constructors forward to WebView so
 * it can be built in code or inflated from XML with attributes and a style.
 */
package com.synenix.ljyznbg.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 加载H5页面的WebView，页面设置和客户端由使用者设置
 */
public class Html5Webview extends WebView {

    public Html5Webview(Context context) {
        super(context);
    }

    public Html5Webview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Html5Webview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
