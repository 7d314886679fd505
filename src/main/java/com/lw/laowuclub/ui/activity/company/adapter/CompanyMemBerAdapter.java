/*
 * Renders a company's members, one row each: a circular avatar, the real name, the role, and a
 * horizontal row of badge images that initBadgesItemView rebuilds on every bind.
 */
package com.lw.laowuclub.ui.activity.company.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.CompanyDetailEntity;
import com.lw.laowuclub.utils.CircleCropTransform;

import java.util.ArrayList;

public class CompanyMemBerAdapter extends BaseQuickAdapter<CompanyDetailEntity.MembersBean, BaseViewHolder> {

    public CompanyMemBerAdapter() {
        super(R.layout.item_company_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDetailEntity.MembersBean item) {
        ImageLoader.with(mContext).load(item.getAvatar()).transform(new CircleCropTransform()).into((ImageView) helper.getView(R.id.avatar_img));
        helper.setText(R.id.name_tv, item.getRealname());
        helper.setText(R.id.role_tv, item.getRole());
        initBadgesItemView(helper.getView(R.id.badges_lin), item.getBadges());
    }

    /**
     * Clears the container first because rows are recycled; without it, badges from the member
     * last bound to this row would pile up. Each badge becomes a new ImageView 15dp tall, as wide
     * as its image, with a 5dp left margin. A null badges list throws at size().
     */
    private void initBadgesItemView(LinearLayout linearLayout, ArrayList<String> badges) {
        linearLayout.removeAllViews();
        int dataCount = badges.size();
        // Both dimensions are read in pixels, so the spacing scales with screen density.
        int magDp5 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        int viewW = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        for (int i = 0; i < dataCount; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    viewW);
            linearParams.leftMargin = magDp5;
            linearLayout.addView(imageView, linearParams);
            ImageLoader.with(mContext).load(badges.get(i)).into(imageView);
        }
    }
}
