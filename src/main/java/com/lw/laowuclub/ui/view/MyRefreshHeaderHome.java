/*
 * SmartRefreshLayout header made in code: one centred text line whose wording follows the refresh
 * callbacks. Dragging and finishing show the pull text, and the start of the refresh animation
 * shows the refreshing text.
 */
package com.lw.laowuclub.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull-to-refresh header of the home list: a single line of text, "下拉刷新" while pulled and
 * "正在刷新" while refreshing.
 */
public class MyRefreshHeaderHome extends FrameLayout implements RefreshHeader {
    private TextView textView;

    public MyRefreshHeaderHome(Context context) {
        super(context);
        // Vertical padding of 20dp above and below the text sets the header's height.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding, 0, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(getResources().getColor(R.color.colorGreyMedium));
        textView.setText("下拉刷新");
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height) {
        // Only a drag by the finger resets the text; moves during animations leave "正在刷新" in
        // place.
        if (isDragging) {
            textView.setText("下拉刷新");
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height) {
        textView.setText("正在刷新");
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        textView.setText("下拉刷新");
        // The return is the delay in milliseconds SmartRefreshLayout waits before closing the
        // header; 0 closes it at once.
        return 0;
    }
}
