/*
 * Renders one row per company in a list: a rounded-corner logo, the name, employee count and
 * scope, and the title of the item returned by getLatest_gongqiu behind a coloured prefix.
 */
package com.lw.laowuclub.ui.activity.company.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.CompanyListEntity;
import com.lw.laowuclub.ui.method.TextSpanUtils;
import com.lw.laowuclub.utils.RoundedCornerTransform;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyListEntity, BaseViewHolder> {

    public CompanyListAdapter() {
        super(R.layout.item_company_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyListEntity item) {
        ImageLoader.with(mContext).load(item.getCompany().getLogo()).transform(new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.logo_img));
        helper.setText(R.id.company_name_tv, item.getCompany().getName());
        helper.setText(R.id.company_people_tv, item.getCompany().getEmployees());
        helper.setText(R.id.company_des_tv, item.getCompany().getScope());
        // The span from 0 to 5 covers exactly the five characters of the prefix, so only the
        // prefix takes color63; if the prefix changes length, the end index must change with it.
        helper.setText(R.id.new_content_tv, TextSpanUtils.colorSpan("最新发布：" + item.getLatest_gongqiu().getTitle(),
                0,
                5,
                R.color.color63));
        // Registers the title view as a child-click target, so taps on it reach the host's item
        // child click callback instead of the row click.
        helper.addOnClickListener(R.id.new_content_tv);
    }
}
