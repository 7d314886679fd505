/*
 * Lists today's viewers from CustomerRadarEntity as item_customer_radar_list rows. Each row shows
 * a circular avatar, the viewer's name and company, the view time and a row of badge images.
 * convert sets the text and the avatar directly, then passes the user's badge URL list to
 * initBadgesItemView, which rebuilds the badge strip on every bind.
 */
package com.lw.laowuclub.ui.activity.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.net.entity.CustomerRadarEntity;
import com.lw.laowuclub.utils.CircleCropTransform;

import java.util.ArrayList;

/**
 * 今日 客户雷达 列表
 */

public class CustomerRadarListAdapter extends BaseQuickAdapter<CustomerRadarEntity.TodayViewersBean, BaseViewHolder> {

    public CustomerRadarListAdapter() {
        super(R.layout.item_customer_radar_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerRadarEntity.TodayViewersBean item) {

        ImageLoader.with(mContext)
                .load(item.getUser().getAvatar())
                .transform(new CircleCropTransform())
                .into(((ImageView) helper.getView(R.id.avatar_img)));

        helper.setText(R.id.user_name_tv, item.getUser().getRealname());
        // The company is set as given, and this row never hides the view when the company is
        // empty.
        helper.setText(R.id.user_company_name_tv, item.getUser().getCompany_name());

        // The view time is shown as the entity supplies it, with no formatting here.
        helper.setText(R.id.time_tv, item.getView_time());

        initBadgesItemView((LinearLayout) helper.getView(R.id.badges_lin), item.getUser().getBadges());
    }


////////////////////////////////////////////////////// private  init data

    private void initBadgesItemView(LinearLayout v, ArrayList<String> list) {
        // Clearing first is needed because a recycled row still holds the previous viewer's
        // badges.
        v.removeAllViews();
        int size = list.size();
        int leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        int height = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        for (int i = 0; i < size; i++) {
            // One ImageView per badge URL, dp_15 tall with a dp_5 left margin, filled by
            // ImageLoader once it is attached.
            ImageView im = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    height
            );
            params.leftMargin = leftMargin;
            v.addView(im, params);
            ImageLoader.with(mContext)
                    .load(list.get(i))
                    .into(im);
        }
    }

}
