/*
 * A 200 dp tall vertical picker list that snaps the item nearest its center and reports that
 * item's position. A scroll listener attached in every constructor scales and fades children by
 * their distance from centerY while scrolling. When scrolling stops, it finds the child whose
 * middle is closest to centerY, smooth-scrolls it there and reports it. addAdapterView pads the
 * adapter with 100 dp spacers so end items can reach the center, and reported positions subtract
 * one for the header. setSmoothPosition jumps straight to a position, and flings run at half
 * vertical velocity.
 */
package com.lw.laowuclub.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class WheelRecyclerView extends RecyclerView{
    private int measureHeight;
    private int centerY;
    private OnSelectionChangeListener listener;
    private OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Snapping runs only once scrolling has fully stopped, and only with a
            // LinearLayoutManager.
            if (newState==RecyclerView.SCROLL_STATE_IDLE&&getLayoutManager()instanceof LinearLayoutManager) {
                // Starts with a huge distance so the first child examined always becomes the
                // initial candidate.
                float needMoveSize=Integer.MAX_VALUE;
                int targetIndex=0;
                LinearLayoutManager layoutManager=(LinearLayoutManager)getLayoutManager();
                int childCount=layoutManager.getChildCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                for (int i = 0; i < childCount; i++) {
                    View child = layoutManager.getChildAt(i);
                    if (child!=null){
                        // The header spacer is skipped so it can never be chosen as the selection.
                        if (child.findViewWithTag("header")!=null) {
                            continue;
                        }
                        // The child's vertical middle minus centerY; a positive value means below
                        // center. For example, with centerY 300 px, a child with bottom 420 and
                        // height 150 has its middle at 345, so distance is 45 and the list scrolls
                        // 45 px up.
                        float distance = child.getBottom() -child.getMeasuredHeight()/2 - centerY;
                        if (Math.abs(needMoveSize)>Math.abs(distance)){
                            needMoveSize = distance;
                            targetIndex = i;
                        }
                    }
                }

                smoothScrollBy(0, (int) needMoveSize);
                if (listener!=null) {
                    // targetIndex is an index among attached children; adding the first visible
                    // adapter position and subtracting one for the header converts it to a data
                    // position.
                    listener.selectPosition(targetIndex + firstVisibleItemPosition - 1);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The centerY check avoids dividing by zero below.
            if (centerY> 0 &&getLayoutManager()instanceof LinearLayoutManager){
                LinearLayoutManager layoutManager=(LinearLayoutManager)getLayoutManager();
                int childCount=layoutManager.getChildCount();
                for (int i=0;i<childCount;i++){
                    View child=layoutManager.getChildAt(i);
                    if (child!=null){
                        // The distance is halved before scaling, so scale = 1 - (|middle -
                        // centerY| / 2) / centerY, clamped at 0. With centerY 300 and a middle at
                        // 420, this gives 60 and a scale of 0.8, which is also the alpha.
                        float distance = Math.abs((float) (child.getBottom() -child.getMeasuredHeight()/2) - centerY)/2;
                        Float scaleCur=1-distance/centerY<0?0:1-distance/centerY;
                        child.setScaleY(scaleCur);
                        child.setScaleX(scaleCur);
                        child.setAlpha(scaleCur);
                    }
                }
            }
        }
    };

    public WheelRecyclerView(Context context) {
        super(context);
        init();
    }

    public WheelRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(scrollListener);
        // The fixed height in pixels; centerY is half of it and is the snap line.
        measureHeight = DensityUtil.dp2px(200);
        centerY = measureHeight / 2;
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        //只针对宽度固定的情况
        int measureWidth = MeasureSpec.getSize(widthSpec);
        // heightSpec is ignored, so the view is always 200 dp tall whatever its parent asks.
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }





    public void addAdapterView(BaseQuickAdapter adapter){
        View headerView = new View(getContext());
        // Half of the DensityUtil.dp2px(200) height, so the first and last items can scroll up to the center.
        headerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(100)));
        // The snap logic looks for this tag to exclude the header.
        headerView.setTag("header");
        adapter.addHeaderView(headerView);

        View footerView = new View(getContext());
        footerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(100)));
        footerView.setTag("footer");
        adapter.addFooterView(footerView);
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.listener = listener;
    }

    public void setSmoothPosition(int pos){
        if (getLayoutManager()instanceof LinearLayoutManager){
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            // pos + 1 skips the header at adapter position 0; positions past the end are silently
            // ignored.
            if (pos + 1 < layoutManager.getItemCount()){
                // Places the item's top half of DensityUtil.dp2px(50) above center, which centers items of that
                // height.
                layoutManager.scrollToPositionWithOffset(pos + 1, centerY - DensityUtil.dp2px(50) / 2);
                if (listener!=null) {
                    // The listener is told at once, with the data position, not adjusted for the
                    // header.
                    listener.selectPosition(pos);
                }
            }
        }
    }

    public interface OnSelectionChangeListener{
        void selectPosition(int position);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Halving the vertical velocity shortens flings so the wheel moves fewer items per swipe.
        return super.fling(velocityX, velocityY / 2);
    }
}
