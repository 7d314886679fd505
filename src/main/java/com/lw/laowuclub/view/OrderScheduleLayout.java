/*
 * A progress track for an order. Each OrderProgressData becomes a circle, spaced evenly across the
 * width and joined to the next by a line, with a label underneath. The current stage also gets a
 * tip bubble and a downward triangle above it. setOrderProgressData supplies the list and onDraw
 * lays it out. showTopText sizes topHeight so the bubble appears, and a tap near the current stage
 * sets topHeight back to 0 and calls listener.onScheduleTipClosed. Every vertical position is
 * offset by topHeight.
 */
package com.lw.laowuclub.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lw.laowuclub.R;
import com.lw.laowuclub.callback.OrderScheduleListener;
import com.lw.laowuclub.data.OrderDetailData.OrderProgressData;
import com.lw.laowuclub.utils.DensityUtil;

import java.util.ArrayList;

public class OrderScheduleLayout extends View {
    private Paint mPaint;
    private int topHeight;// 顶部类型的高度(上边距+下边距)
    private int triangleWidth;// 类型向下的三角形的宽度
    private int triangleHeight;// 类型向下的三角形的高度
    private int ovalRadius;// 阶段类型大圆形的半径
    private int lineHeight;// 阶段类型大圆点下面线的高度
    private int typeTextPadding;// 类型文字上下左右的padding
    private int typeTextMargin;// 理解为文字顶边离本层view顶边的距离
    private int ovalMargin;// 理解为小圆点离本层view左右两边的距离
    /**
     * This prefix goes before the title of each completed stage, and its glyph height also sizes
     * the label and bubble rows.
     */
    private String alreadyStr = "已";
    private ArrayList<OrderProgressData> list;
    private OrderScheduleListener listener;
    /**
     * Holds the position of the last state-2 stage drawn; onTouchEvent centres its tap test on it.
     * It stays 0 until such a stage is drawn.
     */
    private int index;

    public OrderScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OrderScheduleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Attributes are read by index from the OrderScheduleLayout styleable, in pixels, and
        // default to 0.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.OrderScheduleLayout);
        typeTextPadding = array.getDimensionPixelSize(5, 0);
        typeTextMargin = array.getDimensionPixelSize(6, 0);
        ovalRadius = array.getDimensionPixelSize(0, 0);
        lineHeight = array.getDimensionPixelSize(1, 0);
        ovalMargin = array.getDimensionPixelSize(2, 0);
        triangleWidth = array.getDimensionPixelSize(3, 0);
        triangleHeight = array.getDimensionPixelSize(4, 0);
        array.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 抗锯齿
        // The stroke width lineHeight applies both to the connecting lines and to the ring
        // outlines.
        mPaint.setStrokeWidth(lineHeight);// 画笔宽度
        mPaint.setTextSize(DensityUtil.sp2px(getContext(), 12));
    }
    private void getTopTextHeight() {
        topHeight = (int) (getTextHeight(alreadyStr) + typeTextMargin + (typeTextPadding * 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            // Without an exact height, the view asks for padding, one text line, the triangle, the
            // bubble row and three radii to cover the circle plus its label.
            heightSize = (int) (getPaddingTop() + getTextHeight(alreadyStr) + getPaddingBottom() + triangleHeight + topHeight + ovalRadius * 3);
        }
        setMeasuredDimension(widthMeasureSpec, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (list != null) {
            int length = list.size();
            // The gap is what remains after both margins and all diameters. Width 1000, ovalMargin
            // 20, radius 10 and five stages give (1000 - 40 - 100) / 4 = 215, so the centres fall
            // at 30, 265, 500 and so on. A single stage gets a gap of 0.
            int space = length > 1 ? (getWidth() - ovalMargin * 2 - ovalRadius * length * 2) / (length - 1) : 0;
            for (int i = 0; i < length; i++) {
                OrderProgressData data = list.get(i);
                int centerX = ovalMargin + ovalRadius + ovalRadius * 2 * i + space * i;
                // States other than 0, 1 and 2 get no circle or label, but the connector after
                // them is still drawn.
                if (data.getState() == 2) {// 当前阶段
                    index = i;
                    if (topHeight != 0) {
                        drawTopText(canvas, data.getTip(), centerX);
                    }
                    drawPath(canvas, centerX);
                    drawRedStrokeOval(canvas, centerX, ovalRadius);
                } else if (data.getState() == 1) {// 已完成阶段
                    drawRedOval(canvas, centerX, ovalRadius);
                    drawText(canvas, alreadyStr + data.getTitle(), centerX, ovalRadius * 3);
                } else if (data.getState() == 0) {// 还没到这个阶段
                    drawAshStrokeOval(canvas, centerX, ovalRadius);
                    drawText(canvas, data.getTitle(), centerX, ovalRadius * 3);
                }
                // 跟下一个点的距离
                if (i < length - 1) {
                    // The line runs from the right edge of circle i to the left edge of circle i +
                    // 1, which is 40 to 255 for i = 0 in the example above. It is red only when
                    // stage i is completed.
                    int startX = ovalMargin + ovalRadius * 2 * (i + 1) + space * i;
                    drawLine(canvas, startX, startX + space, data.getState() == 1);
                }
            }
        }
    }

    private void drawTopText(Canvas canvas, String text, int centerX) {
        if (!TextUtils.isEmpty(text)) {
            mPaint.setColor(getResources().getColor(R.color.colorBg));
            //画矩形
            float textWidth = getTextWidth(text);
            float textHeight = getTextHeight(text);
            float leftX = centerX - textWidth / 2 - typeTextPadding;
            float rightX = centerX + textWidth / 2 + typeTextPadding;
            RectF oval;
            int width = getWidth() - ovalMargin;
            // If the bubble would pass width - ovalMargin, its right edge is pinned ovalMargin / 2
            // beyond that limit. Width 1000 and margin 20 put it at 990, with the left edge one
            // text width plus two paddings back.
            if (rightX > width){// rightX超出宽度，改变位置
                rightX = width + (ovalMargin / 2);
                leftX = rightX - textWidth - typeTextPadding * 2;
                oval = new RectF(leftX, typeTextMargin, rightX, typeTextMargin + textHeight + typeTextPadding * 2);
            }else{// 位置正常
                oval = new RectF(leftX, typeTextMargin, rightX, typeTextMargin + textHeight + typeTextPadding * 2);
            }
            canvas.drawRect(oval, mPaint);
            mPaint.setColor(getResources().getColor(R.color.colorBlue1));
            mPaint.setStyle(Paint.Style.FILL);
            Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
            // This baseline offset centres the font's top-to-bottom box within the glyph height
            // measured for this text.
            float dY = (textHeight - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            if (rightX > width){//右对齐，根据rightX的位置画文字
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(text, rightX - typeTextPadding, dY + (typeTextMargin + typeTextPadding), mPaint);
            }else{//中心对齐canvasText,居中centerX
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, centerX, dY + (typeTextMargin + typeTextPadding), mPaint);
            }
        }
    }

    private void drawPath(Canvas canvas, int centerX) {
        mPaint.setColor(getResources().getColor(R.color.colorBg));
        mPaint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        path.moveTo(centerX - triangleWidth / 2, topHeight);
        path.lineTo(centerX + triangleWidth / 2, topHeight);
        // The triangle hangs from the bubble's bottom edge at topHeight, and its tip stops
        // lineHeight short of triangleHeight below that edge.
        path.lineTo(centerX, -lineHeight + triangleHeight + topHeight);
        canvas.drawPath(path, mPaint);
    }

    private void drawRedOval(Canvas canvas, int centerX, int centerY) {
        mPaint.setColor(getResources().getColor(R.color.colorRed1));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, lineHeight + centerY + triangleHeight + topHeight, ovalRadius, mPaint);
    }

    private void drawRedStrokeOval(Canvas canvas, int centerX, int centerY) {
        mPaint.setColor(getResources().getColor(R.color.colorRed1));
        // The inner dot, at half the radius, uses the current style, which drawPath has just set
        // to FILL in onDraw. The outer ring then switches to STROKE.
        canvas.drawCircle(centerX, lineHeight + centerY + triangleHeight + topHeight, ovalRadius / 2, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, lineHeight + centerY + triangleHeight + topHeight, ovalRadius, mPaint);
    }

    private void drawAshStrokeOval(Canvas canvas, int centerX, int centerY) {
        mPaint.setColor(getResources().getColor(R.color.colorB3));
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, lineHeight + centerY + triangleHeight + topHeight, ovalRadius, mPaint);
    }

    private void drawLine(Canvas canvas, int startX, int stopX, boolean isRed) {
        if (isRed) {
            mPaint.setColor(getResources().getColor(R.color.colorRed1));
        } else {
            mPaint.setColor(getResources().getColor(R.color.colorB3));
        }
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawLine(startX, ovalRadius + lineHeight / 2 + triangleHeight + topHeight, stopX, ovalRadius + lineHeight / 2 + triangleHeight + topHeight, mPaint);
    }

    private void drawText(Canvas canvas, String text, int centerX, int centerY) {
        if (!TextUtils.isEmpty(text)) {
            // Alignment is set back to CENTER because drawTopText may have left it at RIGHT.
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setColor(getResources().getColor(R.color.colorText));
            mPaint.setStyle(Paint.Style.FILL);
            Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
            float dY = (getTextHeight(text) - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            // centerY is an offset below the triangle; onDraw passes three radii, so labels sit
            // under the circles.
            canvas.drawText(text, centerX, dY + (triangleHeight + centerY + topHeight), mPaint);
        }
    }

    private float getTextWidth(String text) {
        Rect rect = new Rect();
        // These are tight glyph bounds, not font metrics, so the result depends on the characters
        // passed.
        mPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    private float getTextHeight(String text) {
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    public void showTopText() {
        // topHeight changes the measured height, so a requestLayout is needed as well as the
        // invalidate.
        getTopTextHeight();
        invalidate();
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // The tap zone spans one fifth of the width on each side of index, using integer
                // division. Width 1000, index 2 and margin 20 give 220 to 620, and only taps above
                // 80% of the height count.
                float min = getWidth() / 5 * (index - 1) + ovalMargin;
                float max = getWidth() / 5 * (index + 1) + ovalMargin;
                if (topHeight != 0 && listener != null && x > min && x < max && y < getHeight() * 0.8) {
                    topHeight = 0;
                    invalidate();
                    requestLayout();
                    listener.onScheduleTipClosed();
                }
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture here so that
        // ACTION_UP arrives.
        return true;
    }

    public void setOrderScheduleListener(OrderScheduleListener listener) {
        this.listener = listener;
    }

    public void setOrderProgressData(ArrayList<OrderProgressData> list){
        // Only stores the list; nothing is invalidated here, so the new data shows on the next
        // draw pass.
        this.list = list;
    }
}
