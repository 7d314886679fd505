/*
 * Picks both the row adapter and the collection request from the "type" fragment argument, so a
 * single class serves both kinds of saved list.
 */
package com.lw.laowuclub.ui.activity.my.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.ui.activity.home.adapter.ConfessionAdapter;
import com.lw.laowuclub.ui.activity.home.adapter.RecruitAdapter;

/**
 * 收藏 - 招人 / 供人（参数 "type"）
 */
public class SupplyNeedFragment extends ConfessionListFragment {

    /**
     * Reads the arguments on every call, so the fragment must be created with a Bundle;
     * getArguments() is null otherwise and this throws.
     */
    private String type() {
        return getArguments().getString("type");
    }

    @Override
    protected BaseQuickAdapter newAdapter() {
        // Only a type equal to TYPE_NEED gets RecruitAdapter; any other value gets
        // ConfessionAdapter.
        return AppConstants.TYPE_NEED.equals(type()) ? new RecruitAdapter() : new ConfessionAdapter();
    }

    @Override
    protected void requestPage(int page, RxView rxView) {
        myApi.getGongqiuCollectionListApi(page, type(), rxView);
    }
}
