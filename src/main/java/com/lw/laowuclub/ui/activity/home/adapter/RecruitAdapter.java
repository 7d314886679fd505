/*
 * Renders recruitment posts as item_recruit rows. Each row shows the title, a rebate label built
 * from the rebate type and amount, the first district, tag, age, the salary with its unit, a
 * circular avatar, the name joined with the company, the date and badge images. convert also
 * registers the bottom_lin area as a child click target, so the item child click listener set on
 * this adapter receives taps there.
 */
package com.lw.laowuclub.ui.activity.home.adapter;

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
 * 招聘列表 Adapter
 */

public class RecruitAdapter extends BaseQuickAdapter<RecruitConfessionEntity, BaseViewHolder> {


    public RecruitAdapter() {
        super(R.layout.item_recruit);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitConfessionEntity item) {
        helper.setText(R.id.title_tv, item.getTitle());

        String fan;
        // fanfei_type "one", "month", "day" or "hour" picks the prefix; for example, "day" with
        // lirun "80" yields the day prefix followed by "80元".
        if (item.getFanfei_type().equals("one"))
            fan = "一次返";
        else if (item.getFanfei_type().equals("month"))
            fan = "月返";
        else if (item.getFanfei_type().equals("day"))
            fan = "天返";
        else if (item.getFanfei_type().equals("hour"))
            fan = "时返";
        else
            fan = null;
        // 返钱
        helper.setText(R.id.fan_money_tv, fan + item.getLirun() + "元");

        // 地址
        helper.setText(R.id.address_tv, item.getDistrict().size() > 0 ? item.getDistrict().get(0) : "");

        // Tag, age and salary are copied as strings with no formatting.
        helper.setText(R.id.tag_tv, item.getTag());

        helper.setText(R.id.age_tv, item.getAge());

        // 薪资
        helper.setText(R.id.xz_money_tv, item.getXinzi());

        // The unit goes into its own view, xz_unit_tv; a salary_type other than hour, day or month
        // passes null, which leaves that view empty.
        String xzUnit = null;
        if (item.getSalary_type().equals("hour"))
            xzUnit = "元/时";
        else if (item.getSalary_type().equals("day"))
            xzUnit = "元/天";
        else if (item.getSalary_type().equals("month"))
            xzUnit = "元/月";
        helper.setText(R.id.xz_unit_tv, xzUnit);

        ImageLoader.with(mContext)
                .load(item.getUser().getAvatar())
                .transform(new CircleCropTransform())
                .into(((ImageView) helper.getView(R.id.avatar_img)));

        // Example: realname "A" with company "B" yields "A · B"; an empty company leaves only the
        // name.
        String name = item.getUser().getRealname();
        if (!TextUtils.isEmpty(item.getUser().getCompany_name()))
            name += " · " + item.getUser().getCompany_name();
        helper.setText(R.id.name_tv, name);

        helper.setText(R.id.time_tv, item.getFriendly_date());

        initBadgesItemView(((LinearLayout) helper.getView(R.id.badges_lin)), item.getUser().getBadges());

        // Taps on bottom_lin are reported as child clicks with this row's position.
        helper.addOnClickListener(R.id.bottom_lin);
    }


////////////////////////////////////////////////////// private  init data

    private void initBadgesItemView(LinearLayout v, ArrayList<String> list) {
        // The badge strip is rebuilt from scratch on each bind, since recycled rows keep their old
        // children.
        v.removeAllViews();
        int size = list.size();
        int leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        int height = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        for (int i = 0; i < size; i++) {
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
