/*
 * Draws a rounded track across the content area, then a rounded progress bar from the left, both
 * with end radius equal to half the content height.
 */
package com.lw.laowuclub.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lw.laowuclub.R;

/**
 * Horizontal progress bar (0-100) with fully rounded ends on both the track and the progress.
 */
public class ConnerProgressBar extends View {
    /**
     * Stays in 0..100 only through setProgress; at 0 only the track is drawn.
     */
    private int progress;
    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public ConnerProgressBar(Context context) {
        this(context, null);
    }

    public ConnerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConnerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colours are fixed at construction from colorLine and colorBlue.
        trackPaint.setColor(getResources().getColor(R.color.colorLine));
        progressPaint.setColor(getResources().getColor(R.color.colorBlue));
    }

    /**
     * Values outside 0-100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A radius of half the height makes each end a full semicircle.
        float radius = (bottom - top) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Example: content 200 wide and 20 high. Progress 5 gives 10px, raised to 20 (2 × radius);
        // progress 100 gives 200, and the outer min keeps it within right.
        if (progress > 0) {
            // The bar is never narrower than its height, so a small value still shows as a dot.
            rect.right = Math.min(right, Math.max(left + (right - left) * progress / 100f, left + 2 * radius));
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
