/*
 * Custom view that draws filled sectors inside the largest centered square. On each onDraw it
 * totals the values, then sweeps from mStartAngle, giving each slice its share of 360 degrees. The
 * setters for the data and the start angle trigger a redraw.
 */
package com.synenix.ljyznbg.widget.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 饼图：从起始角度起，每个 PieData 画一块，角度为 value/总和*360，颜色为其 color。
 */
public class PieChart extends View {

    private List<PieData> mPieDataList;
    /**
     * 起始角度，0 为三点钟方向，顺时针
     */
    private int mStartAngle = 0;
    /**
     * 中心文字颜色（饼图中心不画文字，百分比由页面的 TextView 显示）
     */
    private int mCenterTextColor;

    /**
     * The paint and the rectangle are reused across draws instead of being allocated in onDraw.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRectF = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPieData(List<PieData> pieDataList) {
        // The list is stored, not copied, so later changes to it show only after the next redraw.
        mPieDataList = pieDataList;
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        mStartAngle = startAngle;
        invalidate();
    }

    public void setCenterTextColor(int centerTextColor) {
        mCenterTextColor = centerTextColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPieDataList == null || mPieDataList.isEmpty()) {
            return;
        }
        float sum = 0;
        for (PieData pieData : mPieDataList) {
            sum += pieData.getValue();
        }
        // A total of zero would divide by zero below, so nothing is drawn.
        if (sum <= 0) {
            return;
        }
        // 以较短边为直径，居中
        float size = Math.min(getWidth(), getHeight());
        // Example: a 400 by 300 view gives size 300, left 50 and top 0.
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        mRectF.set(left, top, left + size, top + size);

        float startAngle = mStartAngle;
        for (PieData pieData : mPieDataList) {
            // Example: values 1, 1 and 2 sum to 4, giving sweeps of 90, 90 and 180 degrees from
            // the start angle.
            float sweepAngle = pieData.getValue() / sum * 360;
            mPaint.setColor(pieData.getColor());
            canvas.drawArc(mRectF, startAngle, sweepAngle, true, mPaint);
            startAngle += sweepAngle;
        }
    }
}
