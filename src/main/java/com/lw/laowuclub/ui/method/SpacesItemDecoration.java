/*
 * Adds gaps between RecyclerView items and, when built with a color resource, paints them.
 * getItemOffsets branches on the layout manager. Grid items split the gap evenly across columns,
 * and staggered grids get no gap. Linear lists get a gap after each item, with special cases for
 * the footer, the showcase or ad header, and one chosen index. onDraw paints strips only for
 * linear lists, filling the gap below each child (vertical) or to its right (horizontal). The
 * setIndexSpace methods return this so they can be chained after the constructor.
 */
package com.lw.laowuclub.ui.method;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.lw.laowuclub.R;
import com.lw.laowuclub.app.MyApplication;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    /**
     * -1 means no color: init then leaves mPaint null, and onDraw paints nothing.
     */
    private int colorRes = -1;
    private Paint mPaint;
    /**
     * The adapter position that gets its own top and bottom gaps. -1 means no such position, and
     * -2 means the last item.
     */
    private int indexSpace = -1;
    /**
     * Flags for whether the chosen index gets a gap above and below; both start false.
     */
    private boolean isTopShow, isBottomShow;

    public SpacesItemDecoration(int space) {
        this.space = space;
        // Runs after colorRes is set, so the paint reflects the constructor argument.
        init();
    }

    public SpacesItemDecoration(int space, int colorRes) {
        this.space = space;
        this.colorRes = colorRes;
        init();
    }


    /**
     * 第一个item设置添加分割线
     *
     * @param isTopShow    是否需要分割线
     * @param isBottomShow 是否需要分割线
     */
    public SpacesItemDecoration setFirstIndexSpace(boolean isTopShow, boolean isBottomShow) {
        return setIndexSpace(0, isTopShow, isBottomShow);
    }

    /**
     * 最后个item设置添加分割线
     *
     * @param isTopShow    是否需要分割线
     * @param isBottomShow 是否需要分割线
     */
    public SpacesItemDecoration setLastIndexSpace(boolean isTopShow, boolean isBottomShow) {
        return setIndexSpace(-2, isTopShow, isBottomShow);
    }

    public SpacesItemDecoration setIndexSpace(int indexSpace, boolean isTopShow, boolean isBottomShow) {
        this.indexSpace = indexSpace;
        this.isTopShow = isTopShow;
        this.isBottomShow = isBottomShow;
        return this;
    }

    private void init() {
        if (colorRes != -1) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The color is resolved once, here, from the application context.
            mPaint.setColor(MyApplication.getContext().getResources().getColor(colorRes));
            mPaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int position = parent.getChildAdapterPosition(view);
            int itemCount = gridLayoutManager.getSpanCount();
            // Example with 3 columns and space 30. Column 0 gets left 0 and right 20, column 1
            // gets left 10 and right 10, and column 2 gets left 20 and right 0. Every cell loses
            // 20 in total, so widths stay equal and the outer edges stay flush.
            int column = position % itemCount;
            outRect.left = (column * space) / itemCount;
            outRect.right = space - ((column + 1) * space) / itemCount;
            // Only rows after the first get a top gap, so the first row touches the top edge.
            if (position >= itemCount) {
                outRect.top = space;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // 瀑布流不设置间距
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int orientation = linearLayoutManager.getOrientation();
            int position = parent.getChildAdapterPosition(view);
            // The adapter item count is used only to recognise the last position.
            int lenght = parent.getAdapter().getItemCount();
            if (orientation == RecyclerView.VERTICAL) {
                //垂直
                if (view.getId() == R.id.footer_layout) {//底部布局向上抵消一个间距
                    // A negative top pulls the footer up by one gap, cancelling the bottom gap the
                    // item above it received.
                    outRect.set(0, -space, 0, 0);
                } else if ((view.getId() == R.id.showcase_layout || view.getId() == R.id.ad_layout) && position == 0) {//特殊占位布局 上下留白
                    outRect.set(0, space, 0, space);
                } else if (indexSpace == position) {//设置指定index的间距
                    outRect.set(0, isTopShow ? space : 0, 0, isBottomShow ? space : 0);
                } else if (lenght - 1 == position && indexSpace == -2) {//底部item特殊处理
                    outRect.set(0, isTopShow ? space : 0, 0, isBottomShow ? space : 0);
                } else {
                    outRect.set(0, 0, 0, space);
                }
            } else {
                //水平
                if (view.getId() == R.id.item_showcase_layout && position == 0) {
                    outRect.set(space, 0, space, 0);
                } else {
                    outRect.set(0, 0, space, 0);
                }
            }
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only a decoration built with a color has a paint, so uncolored decorations draw nothing.
        if (null != mPaint) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {

            } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            } else if (layoutManager instanceof LinearLayoutManager) {
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orientation == LinearLayoutManager.VERTICAL) {
                    drawVertical(c, parent);
                } else {
                    drawHorizontal(c, parent);
                }
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // Loops over the attached child views, so i is a child index, not an adapter position.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            //当前view
            View child = parent.getChildAt(i);
            //下一个view
            View childNext = parent.getChildAt(i + 1);
            //不需要处理底部view和底部view之前的view
            if (child.getId() == R.id.footer_layout || (null != childNext && childNext.getId() == R.id.footer_layout)) {
                continue;
            }
            // Compares indexSpace with the child index i and skips the strip when that item was
            // given neither gap.
            if (indexSpace == i && !isTopShow && !isBottomShow) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts at the child's bottom edge plus its margin and is space tall,
            // covering the bottom gap from getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + space;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each strip starts at the child's right edge plus its margin and is space wide,
            // covering the right gap.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + space;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
