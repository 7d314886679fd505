// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

/**
 * Added with RecyclerView.addOnItemTouchListener. A tap on a data row of a BaseQuickAdapter calls
 * onSimpleItemClick with the row's view, or onItemChildClick with the view when the tap falls on a
 * view registered by BaseViewHolder.addOnClickListener (the innermost one). Positions count data
 * rows only; taps on header, footer, empty and load-more rows are not reported. The touch is never
 * taken, so the row's own views still get it.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;
    /** A touch that stops a fling is not a tap. */
    private boolean stopsFling;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                // Only single taps reach the callbacks. The library's SimpleClickListener, which
                // its OnItemClickListener extends, also reports long presses through
                // onItemLongClick and onItemChildLongClick.
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    if (!stopsFling) {
                        dispatchTap(event);
                    }
                    return true;
                }
            });
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopsFling = rv.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING;
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Not called: onInterceptTouchEvent never takes the touch.
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private void dispatchTap(MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
        int type = holder.getItemViewType();
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOADING_VIEW) {
            return;
        }
        position -= adapter.getHeaderLayoutCount();
        View child = null;
        if (holder instanceof BaseViewHolder) {
            Set<Integer> ids = ((BaseViewHolder) holder).getChildClickViewIds();
            if (!ids.isEmpty()) {
                child = findChildClickView(row, e.getX() - row.getLeft() - row.getTranslationX(),
                        e.getY() - row.getTop() - row.getTranslationY(), ids);
            }
        }
        if (child != null) {
            onItemChildClick(adapter, child, position);
        } else {
            onSimpleItemClick(adapter, row, position);
        }
    }

    /**
     * The innermost shown, enabled view under (x, y) (in view's own coordinates) whose id is in ids.
     */
    private View findChildClickView(View view, float x, float y, Set<Integer> ids) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View c = group.getChildAt(i);
                View found = findChildClickView(c, x + group.getScrollX() - c.getLeft() - c.getTranslationX(),
                        y + group.getScrollY() - c.getTop() - c.getTranslationY(), ids);
                if (found != null) {
                    return found;
                }
            }
        }
        return ids.contains(view.getId()) && view.isEnabled() ? view : null;
    }
}
