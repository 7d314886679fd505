/*
 * A header view that fills a four-sided shape with one colour and draws a square from a bitmap,
 * centred below it. Both slide into place when the view first shows. onMeasure fixes the height
 * from a vertical spacing and the bitmap width. onDraw draws with an offset moveToY that starts at
 * minus that spacing and moves toward zero, posting another redraw each frame until it gets there.
 */
package com.lw.laowuclub.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lw.laowuclub.R;

public class LoginView extends View{
    private float verticalTopSpace;
    private int triangleBgColor;
    private float measuredWidth;
    private float measureHeight;
    private int bitmapWidth;
    private Bitmap bitmap;
    private Rect mSrcRectF;
    private RectF mDstRectF;
    private Paint mPaint;
    private Paint mBitPaint;
    private Path mPath;
    private float moveToY;

    public LoginView(Context context) {
        this(context, null);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoginView);
        // Attributes are read by index in the LoginView styleable: 0 is the spacing, 1 the
        // drawable and 3 the fill colour. A missing colour gives 0, which is fully transparent.
        verticalTopSpace = ta.getDimension(0, 0);
        triangleBgColor = ta.getColor(3, 0);
        BitmapDrawable drawable = (BitmapDrawable) ta.getDrawable(1);
        bitmap = drawable == null ? null : drawable.getBitmap();
        bitmapWidth = bitmap == null ? 0 : bitmap.getWidth();
        // The source is the bitmap's top-left square, with a side of bitmapWidth, so a taller
        // bitmap is cropped to its width. With no bitmap the rectangle is empty.
        mSrcRectF = new Rect(0, 0, bitmapWidth, bitmapWidth);

        mPaint = new Paint();
        mPaint.setColor(triangleBgColor);
        mPaint.setAntiAlias(true);// 抗锯齿
        mPaint.setStyle(Paint.Style.FILL); //画笔样式

        mBitPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);//防抖动。通过提高颜色采样的精度来防止颜色偏差从而实现防抖动。

        mPath = new Path();
        moveToY = -verticalTopSpace;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The top edge sits at moveToY, and the bottom edge slopes from verticalTopSpace on the
        // left down to the full height on the right.
        mPath.moveTo(0, moveToY);
        mPath.lineTo(measuredWidth, moveToY);
        mPath.lineTo(measuredWidth, measureHeight + moveToY);
        mPath.lineTo(0, verticalTopSpace + moveToY);
        mPath.close();
        float circleY = verticalTopSpace * 2;
        float width = measuredWidth / 2 - bitmapWidth / 2;
        // Subtracting the negative moveToY makes the bitmap start lower by up to verticalTopSpace,
        // so it moves up while the shape moves down.
        mDstRectF = new RectF(width, circleY - moveToY, width + bitmapWidth, circleY + bitmapWidth - moveToY);
        canvas.drawPath(mPath, mPaint);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, mSrcRectF, mDstRectF, mBitPaint);
        }
        // Steps are 6 pixels, clamped at 0. With verticalTopSpace 20 the frames draw at -20, -14,
        // -8, -2 and then 0, after which no more redraws are posted.
        if (moveToY < 0){
            if (moveToY + 6 <=0){
                moveToY += 6;
            }else{
                moveToY = 0;
            }
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY);
        // The height is verticalTopSpace × 3 + bitmapWidth, so 20 and 100 give 160, which fits a
        // bitmap whose top is at 2 × verticalTopSpace.
        int height = MeasureSpec.makeMeasureSpec((int) (verticalTopSpace * 3 + bitmapWidth), MeasureSpec.EXACTLY);
        setMeasuredDimension(width, height);
        measuredWidth = getMeasuredWidth();
        measureHeight = getMeasuredHeight();
    }
}
