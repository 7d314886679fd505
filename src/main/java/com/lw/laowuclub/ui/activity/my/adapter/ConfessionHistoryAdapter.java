/*
 * Binds each supply/demand history record to an item_confession_history row: poster avatar, name,
 * optional company, head count, region, tag, time, the amount with its pay unit, badge icons, a
 * location line and a wrap-around row of district labels. convert fills the fixed views from the
 * entity and its user, then rebuilds the badge and district child views. Taps on the repeat and
 * delete buttons are registered with the adapter so the hosting screen receives them as child
 * clicks.
 */
package com.lw.laowuclub.ui.activity.my.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.net.entity.RecruitConfessionEntity;
import com.lw.laowuclub.utils.CircleCropTransform;

import java.util.ArrayList;

/**
 * Row layout is fixed in the constructor; the data list is supplied later through the base
 * adapter's setNewData/addData.
 */
public class ConfessionHistoryAdapter extends BaseQuickAdapter<RecruitConfessionEntity, BaseViewHolder> {
    public ConfessionHistoryAdapter() {
        super(R.layout.item_confession_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitConfessionEntity item) {
        // 头像
        ImageLoader.with(mContext)
                .load(item.getUser().getAvatar())
                .transform(new CircleCropTransform())
                .into((ImageView) helper.getView(R.id.avatar_img));

        // 名称
        helper.setText(R.id.name_tv, item.getUser().getRealname());

        // 人数
        helper.setText(R.id.people_number_tv, item.getMan());

        // 公司名称
        if (TextUtils.isEmpty(item.getUser().getCompany_name())) {
            // In this adapter library the second setGone argument is visibility, so false removes
            // the company line from layout and true shows it.
            helper.setGone(R.id.company_name_tv, false);
        } else {
            helper.setGone(R.id.company_name_tv, true);
            helper.setText(R.id.company_name_tv, item.getUser().getCompany_name());
        }

        helper.setText(R.id.nation_tv, item.getNation());

        // 标签
        helper.setText(R.id.tag_tv, item.getTag());

        // 时间
        helper.setText(R.id.time_tv, item.getFriendly_date());

        // 返现
        String lirun = item.getLirun();
        // The pay unit is appended to the raw amount, e.g. lirun "200" with salary_type "day"
        // becomes "200元/天"; any other salary_type leaves the bare "200".
        if (item.getSalary_type().equals("hour")) { // 时薪
            lirun = lirun + "元/时";
        } else if (item.getSalary_type().equals("day")) { // 日薪
            lirun = lirun + "元/天";
        } else if (item.getSalary_type().equals("month")) { // 月薪
            lirun = lirun + "元/月";
        }
        helper.setText(R.id.fan_money_tv, lirun);

        // 徽章
        initBadgesItemView(helper.getView(R.id.badges_lin), item.getUser().getBadges());

        // 所在地
        String location = item.getMan_location();
        // A missing location falls back to the literal placeholder text rather than leaving the
        // field blank.
        if (TextUtils.isEmpty(location)) location = "所在地";
        helper.setText(R.id.where_tv, location);

        // 所有标签列表
        initFlexItemView(helper.getView(R.id.flex_box_layout), item.getDistrict());

        // 重复 删除
        helper.addOnClickListener(R.id.item_repeat_tv)
                .addOnClickListener(R.id.item_delete_tv);
    }

    /**
     * 徽章列表
     */
    private void initBadgesItemView(LinearLayout parent, ArrayList<String> list) {
        // Row views are recycled, so children from the previously bound record must be cleared
        // first or badges would pile up while scrolling.
        parent.removeAllViews();

        int length = list.size();
        // Each badge gets a fixed 15dp height with wrap_content width and a 5dp left gap, so icons
        // of any width line up at one height; an empty list leaves the container empty.
        int leftDp = (int) mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        int h15dp = (int) mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        for (int i = 0; i < length; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, h15dp);
            params.leftMargin = leftDp;
            parent.addView(imageView, params);

            ImageLoader.with(mContext)
                    .load(list.get(i))
                    .into(imageView);
        }
    }

    /**
     * 地区标签列表
     */
    private void initFlexItemView(FlexboxLayout parent, ArrayList<String> list) {
        // Cleared for the same recycling reason as the badge row; each district string becomes one
        // bold 12sp label.
        parent.removeAllViews();
        int length = list.size();
        int paddingDp = (int) mContext.getResources().getDimensionPixelOffset(R.dimen.dp_6);
        for (int i = 0; i < length; i++) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(mContext.getResources().getColor(R.color.color1F));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(list.get(i));
            // Padding is 6dp on left, right and bottom with none on top, so wrapped lines of
            // labels are spaced by the bottom padding.
            textView.setPadding(paddingDp, 0, paddingDp, paddingDp);
            parent.addView(textView);
        }
    }
}
