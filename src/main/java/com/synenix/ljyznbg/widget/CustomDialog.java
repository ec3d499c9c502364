/*
 * Dialog whose whole layout is built in the constructor: a white vertical panel with a centered
 * title above a row of two equally wide buttons. The negative button always dismisses. The
 * positive button has no click handler until setOnPositiveListener supplies one. The setters
 * change only the title, the positive button's text and handler, and whether the negative button
 * is visible.
 */
package com.synenix.ljyznbg.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示弹框：标题加“取消”“确定”两个按钮，setSingleButton(true) 时只显示确定按钮。
 * 布局在代码中创建。
 */
public class CustomDialog extends Dialog {

    private final TextView tvTitle;
    private final Button btnNegative;
    private final Button btnPositive;

    public CustomDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android refuses window features requested after
        // the content is set; removing the system title leaves tvTitle as the only heading.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp converted to pixels; for example, a density of 2.0 gives 32 px of padding.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setPadding(0, 0, 0, padding);
        root.addView(tvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnNegative = new Button(context);
        btnNegative.setText("取消");
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(btnNegative, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        btnPositive = new Button(context);
        btnPositive.setText("确定");
        // Width 0 with weight 1 on both buttons splits the row in half.
        buttons.addView(btnPositive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    /**
     * 设置弹框内的标题文字
     */
    @Override
    public void setTitle(CharSequence title) {
        // Writes into the custom TextView because the window's own title bar was removed.
        tvTitle.setText(title);
    }

    /**
     * true 时只显示确定按钮
     */
    public void setSingleButton(boolean single) {
        // With the negative button GONE, the positive button is the only weighted child and fills
        // the whole row.
        btnNegative.setVisibility(single ? View.GONE : View.VISIBLE);
    }

    /**
     * 确定按钮的文字
     */
    public void setPositiveTitle(String title) {
        btnPositive.setText(title);
    }

    /**
     * 确定按钮的点击事件
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        // Clicking the positive button does not dismiss the dialog by itself, so the listener must
        // call dismiss if the dialog should close.
        btnPositive.setOnClickListener(listener);
    }
}
