/*
 * Binds each recruitment history record to an item_recruit_history row: title, the rebate label
 * with amount, the first district as address, tag, age requirement, salary with a separate unit
 * view, poster avatar and name, time and badge icons. convert builds the two composed strings
 * (rebate text and name plus company) before setting them. The bottom area, repeat and delete
 * buttons are registered as child clicks for the hosting screen to handle.
 */
package com.lw.laowuclub.ui.activity.my.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.net.entity.RecruitConfessionEntity;
import com.lw.laowuclub.utils.CircleCropTransform;

import java.util.ArrayList;

/**
 * Same entity type as the supply/demand history adapter but a different layout and field set.
 */
public class RecruitHistoryAdapter extends BaseQuickAdapter<RecruitConfessionEntity, BaseViewHolder> {
    public RecruitHistoryAdapter() {
        super(R.layout.item_recruit_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitConfessionEntity item) {
        // 标题
        helper.setText(R.id.title_tv, item.getTitle());

        // 一次返 月返 天返 时返
        String fanMoney = "";
        // The rebate prefix depends on fanfei_type; e.g. "month" with lirun "50" gives "月返50元",
        // and an unrecognised type gives just "50元".
        if (item.getFanfei_type().equals("one")) { // 一次返
            fanMoney += "一次返";
        } else if (item.getFanfei_type().equals("month")) { // 月返
            fanMoney += "月返";
        }else if (item.getFanfei_type().equals("day")) { // 天返
            fanMoney += "天返";
        }else if (item.getFanfei_type().equals("hour")) { // 时返
            fanMoney += "时返";
        }
        fanMoney += item.getLirun() + "元";

        // 返现金额
        helper.setText(R.id.fan_money_tv, fanMoney);

        // 地址
        helper.setText(R.id.address_tv, item.getDistrict().size() > 0 ? item.getDistrict().get(0) : "");

        // 标签
        helper.setText(R.id.tag_tv, item.getTag());

        // 年龄要求
        helper.setText(R.id.age_tv, item.getAge());

        // 薪资
        helper.setText(R.id.xz_money_tv, item.getXinzi());

        // 薪资方式  时薪 日薪 月薪
        String xinzi = "";
        // Unlike the other adapter, the unit goes into its own view and the amount stays
        // unmodified in xz_money_tv; an unknown salary_type sets an empty unit.
        if (item.getSalary_type().equals("hour")) { // 时薪
            xinzi = "元/时";
        } else if (item.getSalary_type().equals("day")) { // 日薪
            xinzi = "元/天";
        } else if (item.getSalary_type().equals("month")) { // 月薪
            xinzi = "元/月";
        }

        helper.setText(R.id.xz_unit_tv, xinzi);

        // 头像
        ImageLoader.with(mContext)
                .load(item.getUser().getAvatar())
                .transform(new CircleCropTransform())
                .into((ImageView) helper.getView(R.id.avatar_img));

        // 名称
        String name = item.getUser().getRealname();
        // Company is appended after a " · " separator only when present, e.g. name "A" with
        // company "B" shows "A · B".
        if (!TextUtils.isEmpty(item.getUser().getCompany_name())) {
            name += " · " + item.getUser().getCompany_name();
        }
        helper.setText(R.id.name_tv, name);

        // 时间
        helper.setText(R.id.time_tv, item.getFriendly_date());

        // 徽章
        initBadgesItemView(helper.getView(R.id.badges_lin), item.getUser().getBadges());

        // Registered alongside the repeat and delete buttons so a tap on the bottom area reaches
        // the host's child click handler.
        helper.addOnClickListener(R.id.bottom_lin);

        // 重复 删除
        helper.addOnClickListener(R.id.item_repeat_tv)
                .addOnClickListener(R.id.item_delete_tv);
    }


    /**
     * 徽章列表
     */
    private void initBadgesItemView(LinearLayout parent, ArrayList<String> list) {
        // Recycled rows keep old badge views, so they are removed before adding one 15dp-high icon
        // per URL.
        parent.removeAllViews();

        int length = list.size();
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
}
