/*
 * Item decoration for linear lists that reserves a gap after every item, including the last, and
 * paints it in a solid colour. In vertical mode the gap is below each item; for any other
 * orientation value it is to the right. getItemOffsets makes the space, and onDraw fills the same
 * strips beneath the children. Each strip spans the list's width or height minus its padding.
 */
package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分割线：每项之后留出 size 的间隔并以 color 填充
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private int mOrientation;
    private int mSize;
    private Paint mPaint;

    /**
     * @param context     上下文
     * @param orientation 方向 LinearLayoutManager.VERTICAL / HORIZONTAL
     * @param size        分割线尺寸（dp）
     * @param color       分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int size, int color) {
        this.mOrientation = orientation;
        // The dp size is turned into pixels with rounding: 1 dp at density 2.625 is 2.625 + 0.5 =
        // 3.125, which truncates to 3 px.
        this.mSize = (int) (size * context.getResources().getDisplayMetrics().density + 0.5f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A size that rounds to zero or below paints nothing.
        if (mSize <= 0) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The cast relies on RecyclerView giving its children RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The strip starts below the child's bottom margin, so it fills the offset gap
                // rather than covering the margin.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
