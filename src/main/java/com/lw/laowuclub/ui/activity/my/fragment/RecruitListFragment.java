/*
 * Supplies the two overridden members of ConfessionListFragment. Rows are bound by RecruitAdapter,
 * and each page is requested through myApi.getGonqiuHistoryApi for userid with
 * AppConstants.TYPE_NEED, with the result going to the given rxView.
 */
package com.lw.laowuclub.ui.activity.my.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.ui.activity.home.adapter.RecruitAdapter;

/**
 * 招人 - 历史
 */
public class RecruitListFragment extends ConfessionListFragment {

    @Override
    protected BaseQuickAdapter newAdapter() {
        return new RecruitAdapter();
    }

    @Override
    protected void requestPage(int page, RxView rxView) {
        myApi.getGonqiuHistoryApi(page, userid, AppConstants.TYPE_NEED, rxView);
    }
}
