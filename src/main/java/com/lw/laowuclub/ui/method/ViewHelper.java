/*
 * Helpers for two view tasks. The first installs the shared empty layout on a BaseQuickAdapter,
 * with optional text. The second places one drawable, at a given alpha, on a chosen side of a
 * TextView. The DRAWABLE_* constants are the side codes that setCompoundDrawableAlpha compares
 * against.
 */
package com.lw.laowuclub.ui.method;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.laowuclub.R;
import com.lw.laowuclub.app.MyApplication;

public class ViewHelper {

    /**
     * Side codes for the compound-drawable methods; any other value sets nothing.
     */
    public final static int DRAWABLE_LEFT = 0;
    public final static int DRAWABLE_TOP = 1;
    public final static int DRAWABLE_RIGHT = 2;
    public final static int DRAWABLE_BOTTOM = 3;

    public static void showEmptyView(RecyclerView recyclerView) {
        showEmptyViewWithText(recyclerView, null);
    }

    public static void showEmptyViewWithText(RecyclerView recyclerView, String text) {
        try {
            // Any failure here is caught and only printed, for instance when there is no adapter
            // or it is not a BaseQuickAdapter.
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            adapter.setEmptyView(R.layout.empty_layout, recyclerView);
            TextView emptyTv = (TextView) adapter.getEmptyView().findViewById(R.id.empty_tv);
            // Null or empty text keeps the layout's own text.
            if (!TextUtils.isEmpty(text)) {
                emptyTv.setText(text);
            }
            // The empty view is installed hidden and shows nothing until its visibility is
            // changed.
            adapter.getEmptyView().setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCompoundDrawable(TextView textView, int drawable, int direction) {
        // Alpha 255 is fully opaque.
        setCompoundDrawableAlpha(textView, drawable, direction, 255);
    }

    public static void setCompoundDrawableAlpha(TextView textView, int drawable, int direction, int alpha) {
        Drawable mDrawable = MyApplication.getContext().getResources().getDrawable(drawable);
        // Alpha runs from 0, transparent, to 255, opaque.
        mDrawable.setAlpha(alpha);
        // setCompoundDrawables draws with the drawable's bounds, so they are set to its minimum
        // size first; with empty bounds nothing would appear.
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        // Setting one side passes null for the other three, clearing any drawables already there.
        if (direction == DRAWABLE_LEFT) {
            textView.setCompoundDrawables(mDrawable, null, null, null);
        } else if (direction == DRAWABLE_TOP) {
            textView.setCompoundDrawables(null, mDrawable, null, null);
        } else if (direction == DRAWABLE_RIGHT) {
            textView.setCompoundDrawables(null, null, mDrawable, null);
        } else if (direction == DRAWABLE_BOTTOM) {
            textView.setCompoundDrawables(null, null, null, mDrawable);
        }
    }
}
