/*
 * Shows a short toast whose whole view is a plain TextView holding the text, with the given icon
 * drawn on its left.
 */
package com.youcheng.publiclibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast工具
 */
public class ToastUtils {

    /**
     * 显示带图标的Toast
     *
     * @param context 上下文
     * @param text    文字
     * @param icon    文字左侧的图标
     */
    public static void showToast(Context context, String text, int icon) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // icon is a drawable resource id placed on the left; 0 means no drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        // Sizes are in dp, converted by dip2px: at density 2, the 8 dp icon gap becomes 16 px and
        // the 12 dp padding becomes 24 px.
        textView.setCompoundDrawablePadding(UIUtil.dip2px(context, 8));
        int padding = UIUtil.dip2px(context, 12);
        textView.setPadding(padding, padding, padding, padding);
        // Replacing the view means the toast shows only this TextView, without the default toast
        // layout.
        toast.setView(textView);
        toast.show();
    }
}
