/*
 * Binds each information entry of a company's detail to one item_company_info row, showing the
 * entry's name in name_tv and its value in content_tv.
 */
package com.lw.laowuclub.ui.activity.company.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.CompanyDetailEntity;

public class CompanyInfoAdapter extends BaseQuickAdapter<CompanyDetailEntity.InformationBean, BaseViewHolder> {

    public CompanyInfoAdapter() {
        super(R.layout.item_company_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDetailEntity.InformationBean item) {
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.content_tv, item.getValue());
    }
}
