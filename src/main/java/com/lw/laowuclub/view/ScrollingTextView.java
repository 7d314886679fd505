/*
 * A TextView that draws one string of its own, in red, at the horizontal position
 * MyData.scrollingX, and polls that position on a Handler. setTextString sets the stop point minX
 * and starts the loop. Each tick redraws and reposts itself after speedTime milliseconds until
 * scrollingX reaches minX. It then hides the parent view, clears MyData.isCnnounce and saves the
 * current date string under "cur_date".
 */
package com.lw.laowuclub.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.SpUtils;

public class ScrollingTextView extends TextView {
    public int minX;// 文字向左移动的最小值
    public int speedX = 2;
    public int speedTime = 15;
    private Paint paint;
    private String str;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (MyData.scrollingX > minX) {
                handler.postDelayed(this, speedTime);
            } else {
                // Also drops any other queued copy of the runnable, since this run is already
                // under way.
                handler.removeCallbacks(this);
                ((View)getParent()).setVisibility(GONE);
                MyData.isCnnounce = false;
                SpUtils.put("cur_date", DateUtils.getSimpleDateString());
            }
            invalidate();
        }
    };

    public ScrollingTextView(Context context) {
        super(context);
        init();
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    public boolean isFocused() {
        return true;
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.colorRed));
        paint.setTextSize(DensityUtil.sp2px(getContext(), 13));
    }

    public void setTextString(String str) {
        this.str = str;
        // A 300-pixel string gives minX -300, the point at which the text has fully left the left
        // edge.
        minX = (int) -paint.measureText(str);
        invalidate();
        handler.postDelayed(runnable, 5);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(str)) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // The baseline (height - top - bottom) / 2 centres the font box vertically: height 40,
            // top -12 and bottom 3 give 24 after integer division.
            canvas.drawText(str, MyData.scrollingX, (getMeasuredHeight() - fontMetrics.top - fontMetrics.bottom) / 2, paint);
        }
    }
}
