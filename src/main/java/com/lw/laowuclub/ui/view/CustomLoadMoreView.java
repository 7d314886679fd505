/*
 * Maps the BaseQuickAdapter library's load-more footer onto R.layout.view_load_more, naming the
 * child view ids for its loading, load-failed and load-ended states.
 */
package com.lw.laowuclub.ui.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lw.laowuclub.R;

/**
 * Load-more footer of the lists: "正在加载...", "加载失败，点击重试" or "没有更多了".
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
