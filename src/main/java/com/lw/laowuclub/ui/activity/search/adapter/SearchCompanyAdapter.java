/*
 * Binds each company search result to an item_search_company row: the logo is loaded with rounded
 * corners, and the name, employee text and scope text are copied from the entity as given.
 */
package com.lw.laowuclub.ui.activity.search.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.CompanyEntity;
import com.lw.laowuclub.utils.RoundedCornerTransform;

public class SearchCompanyAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {

    public SearchCompanyAdapter() {
        // The layout id goes to BaseQuickAdapter, which inflates it for each row before convert
        // fills it in.
        super(R.layout.item_search_company);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity item) {
        ImageLoader.with(mContext).load(item.getLogo()).transform(new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.logo_img));
        helper.setText(R.id.company_name_tv, item.getName());
        helper.setText(R.id.company_people_tv, item.getEmployees());
        helper.setText(R.id.company_des_tv, item.getScope());
    }
}
