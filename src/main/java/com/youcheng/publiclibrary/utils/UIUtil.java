/*
 * Layout helpers: one sets margins in pixels, the other converts dp to rounded pixels using the
 * display density.
 */
package com.youcheng.publiclibrary.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * UI工具
 */
public class UIUtil {

    /**
     * 设置外边距（px）
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margin fields are left unchanged, and no layout is
        // requested for them.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 is 4.5 + 0.5 = 5.0, giving 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
