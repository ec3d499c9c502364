/*
 * Builds a full-screen popup around a vertically scrolling list, which subclasses fill by giving
 * recyclerView an adapter. The constructor inflates the layout and sets up the list in initWidget,
 * then configures the window in setPopup. That order is required, because setPopup uses mView and
 * recyclerView. A touch released below the list, or to its left or right, dismisses the popup.
 * showAsDropDown limits the height to the space below the anchor on API 24 and up.
 */
package com.synenix.ljyznbg.widget.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.synenix.ljyznbg.R;

/**
 * 底部弹框基类，继承此类
 */
public class BaseListPopupWindow<T> extends PopupWindow {

    protected Context mContext;
    protected LayoutInflater mInflater;


    protected LinearLayout llPopupLayout;
    protected RecyclerView recyclerView;

    protected View mView;
    protected LinearLayoutManager mLinearLayoutManager;

    /**
     * Both steps run here, so a subclass's fields are still unset while initWidget and setPopup
     * run.
     */
    public BaseListPopupWindow(Context context) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        initWidget();
        setPopup();
    }

    public void initWidget() {
        mView = mInflater.inflate(R.layout.popupwindow_base_list, null);
        llPopupLayout = mView.findViewById(R.id.ll_popup_layout);
        recyclerView = mView.findViewById(R.id.recycler_view);

        // The cast needs the list container's parent in the layout to be a RelativeLayout. The
        // container is then stretched to the full screen width and centred.
        RelativeLayout.LayoutParams parames = (RelativeLayout.LayoutParams) llPopupLayout.getLayoutParams();
        parames.width = mContext.getResources().getDisplayMetrics().widthPixels;
        parames.addRule(RelativeLayout.CENTER_HORIZONTAL);
        llPopupLayout.setLayoutParams(parames);

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置纵向排列
        recyclerView.setLayoutManager(mLinearLayoutManager);
    }


    /**
     * Does nothing if the layout manager has not been created yet.
     */
    public void scrollToPosition(int position) {
        if (mLinearLayoutManager != null) {
            mLinearLayoutManager.scrollToPosition(position);
        }
    }

    public void setPopup() {
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popup_window_animation);
        // A translucent black drawable, with alpha 0x33 out of 0xFF, which dims whatever lies
        // outside the content.
        ColorDrawable dw = new ColorDrawable(0x33000000);
        this.setBackgroundDrawable(dw);

        // 点击列表以外的区域时关闭弹框
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touches below the list, or left or right of it, count as outside.
                int popup_bottom = recyclerView.getBottom();
                int popup_left = recyclerView.getLeft();
                int popup_right = recyclerView.getRight();
                System.out.println("--popupLL.getBottom()--:" + recyclerView.getBottom());
                // The coordinates are relative to mView, the same frame as the list's bounds.
                // Touches above the list are never treated as outside it.
                int y = (int) event.getY();
                int x = (int) event.getX();
                // Only the release of a touch is checked, so a drag that starts outside closes the
                // popup only when the finger lifts there. For example, with the list bottom at
                // 600, a release at y = 900 dismisses.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > popup_bottom || x < popup_left || x > popup_right) {
                        System.out.println("---点击位置在列表下方--");
                        dismiss();
                    }

                }
                // Returning true consumes every touch that reaches mView.
                return true;
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // For example, a 1920 px screen with the anchor's visible bottom at 300 gives a height
            // of 1620, so the popup covers only the area below the anchor instead of MATCH_PARENT.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

}
