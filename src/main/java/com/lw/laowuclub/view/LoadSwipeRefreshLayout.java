/*
 * A swipe-to-refresh container that also asks for more data when its multi-column list is dragged
 * upward at the bottom. After inflation it finds the list child, appends a hidden footer to it and
 * becomes its scroll listener. Touch dispatch records the upward finger distance, and onScroll
 * uses it with the item count and the loading flags to fire the load callback once. The caller
 * must then call loadComplete to end either the refresh or the load.
 */
package com.lw.laowuclub.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huewu.pla.lib.MultiColumnListView;
import com.huewu.pla.lib.internal.PLA_AbsListView;
import com.lw.laowuclub.interfaces.OnLoadListener;

public class LoadSwipeRefreshLayout extends SwipeRefreshLayout implements PLA_AbsListView.OnScrollListener {

	private Context context;
	// 底部加载
	private RefreshViewFooter mFooter;
	// 上滑距离
	private int deltaY = -1;
	// 手指触屏坐标
	private int lastY;
	// 正在加载标记
	private boolean isLoading;
	// 记录上一个底部项Item总数
	private int lastTotalItemCount;

	// 列表控件
	private MultiColumnListView mListView;

	// 加载回调接口
	private OnLoadListener listener;

	public LoadSwipeRefreshLayout(Context context) {
		super(context);
		this.context = context;
	}

	public LoadSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// 底部刷新栏
		mFooter = new RefreshViewFooter(context);
		// The footer is created hidden and is shown only when a load starts.
		mFooter.hideView();
		// 获取ListView对象
		retrievalListView();
	}

	/*
	 * 获取ListView对象,并注册滚动事件监听器
	 */
	private void retrievalListView() {

		// Only the first MultiColumnListView child gets the footer and listener; without one,
		// load-more never fires.
		final int count = getChildCount();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				final View childView = getChildAt(i);
				if (childView instanceof MultiColumnListView) {
					mListView = (MultiColumnListView) childView;
					mListView.addFooterView(mFooter);
					mListView.setOnScrollListener(this);
					break;
				}
			}
		}
	}

	/**
	 * 数据加载完毕
	 */
	public void loadComplete() {

		if (this.isRefreshing()) {
			// 重置项Item总数
			lastTotalItemCount = 0;
			this.setRefreshing(false);
		} else {
			if (isLoading) {
				// isLoading stays true for 300 ms, so onScroll cannot trigger another load during
				// the delay.
				Handler handler = new Handler();
				// 延时隐藏底部栏
				handler.postDelayed(new Runnable() {
					public void run() {
						isLoading = false;
						mFooter.hideView();
					}
				}, 300);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			deltaY = -1;
			lastY = (int) ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive for an upward drag: down at 500 and now at 420 gives 80.
			deltaY = lastY - (int) ev.getY();
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
		if (scrollState == PLA_AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// Resetting when scrolling stops keeps an earlier drag from triggering a load later.
			deltaY = -1;
		}
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 最后一个可见项索引
		final int lastId = firstVisibleItem + visibleItemCount;
		if (this.isRefreshing() || isLoading) {
			return;
		}
		// True when the last item, counting the footer, is visible: first 10 plus 6 visible equals
		// a total of 16.
		if (lastId == totalItemCount) {
			// Blocks a second load for an item count that has already triggered one.
			if (lastTotalItemCount != totalItemCount) {
				if (deltaY > 0) {
					isLoading = true;
					if (listener != null) {
						listener.onLoadMore();
					}
					mFooter.visibilityView();
					// 重置变量
					lastTotalItemCount = totalItemCount;
					deltaY = -1;
				}
			}
		}
	}

	/**
	 * 设置加载回调接口
	 */
	public void setOnLoadListener(OnLoadListener listener) {
		this.listener = listener;
	}
}
