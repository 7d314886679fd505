// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreView (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The last row of a BaseQuickAdapter with load more on. A subclass names its layout and the
 * three views in it that stand for loading, failed and no more data; the adapter sets the status
 * and calls convert, which shows the one view that fits it.
 */
public abstract class LoadMoreView {

    /** Idle: the next bind of the row asks for more. */
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    /** A tap on the row asks again. */
    public static final int STATUS_FAIL = 3;
    /** No more pages until the adapter gets new data. */
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        show(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    /**
     * A view id the layout lacks is skipped here. The library sets each of the three views through
     * BaseViewHolder.setGone, which has no such check.
     */
    private void show(BaseViewHolder holder, int viewId, boolean visible) {
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
