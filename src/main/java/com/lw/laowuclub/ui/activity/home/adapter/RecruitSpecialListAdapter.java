/*
 * Binds each recruit entity to one list row: title, rebate line, first district, tag, age, salary
 * with its unit, the poster's avatar and name, a time string and a row of badge images. convert
 * fills the row's text and images for the item it is given and hands the badge list to
 * initBadgesItemView, which rebuilds the badge container every time. The bottom area is registered
 * as a child click target, so the host's item child click listener receives taps on it.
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

public class RecruitSpecialListAdapter extends BaseQuickAdapter<RecruitConfessionEntity, BaseViewHolder> {

    public RecruitSpecialListAdapter() {
        super(R.layout.item_recruit_special_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitConfessionEntity item) {
        helper.setText(R.id.title_tv, item.getTitle());

        // The fanfei_type code ("one", "month", "day" or "hour") picks a prefix label, and that
        // label is joined in front of the profit amount and the currency suffix.
        String fanfeiType = null;
        if (item.getFanfei_type().equals("one")) {
            fanfeiType = "一次返";
        } else if (item.getFanfei_type().equals("month")) {
            fanfeiType = "月返";
        } else if (item.getFanfei_type().equals("day")) {
            fanfeiType = "天返";
        } else if (item.getFanfei_type().equals("hour")) {
            fanfeiType = "时返";
        }
        helper.setText(R.id.fan_money_tv, fanfeiType + item.getLirun() + "元");

        // Only the first district is shown. With an empty list, address_tv is cleared.
        helper.setText(R.id.address_tv, item.getDistrict().size() > 0 ? item.getDistrict().get(0) : "");
        helper.setText(R.id.tag_tv, item.getTag());
        helper.setText(R.id.age_tv, item.getAge());
        helper.setText(R.id.xz_money_tv, item.getXinzi());
        // The unit starts empty, so an unrecognised salary_type shows no unit instead of keeping
        // the unit text from the item this reused row showed before.
        String xzUnit = "";
        if (item.getSalary_type().equals("hour")) {
            xzUnit = "元/时";
        } else if (item.getSalary_type().equals("day")) {
            xzUnit = "元/天";
        } else if (item.getSalary_type().equals("month")) {
            xzUnit = "元/月";
        }
        helper.setText(R.id.xz_unit_tv, xzUnit);

        // The avatar is loaded asynchronously and circle-cropped into the row's image view.
        ImageLoader.with(mContext).load(item.getUser().getAvatar()).transform(new CircleCropTransform()).into((ImageView) helper.getView(R.id.avatar_img));
        String name = item.getUser().getRealname();
        // The company name is appended after a separator only when it is non-empty, so a poster
        // without a company shows just the real name.
        if (!TextUtils.isEmpty(item.getUser().getCompany_name())) {
            name += " · " + item.getUser().getCompany_name();
        }
        helper.setText(R.id.name_tv, name);
        helper.setText(R.id.time_tv, item.getFriendly_date());

        initBadgesItemView((LinearLayout) helper.getView(R.id.badges_lin), item.getUser().getBadges());

        helper.addOnClickListener(R.id.bottom_lin);
    }

    /**
     * Clears the container first because recycled rows would otherwise keep the badges of the
     * previous item. It then adds one ImageView per badge URL, each with dp_15 height,
     * wrap-content width and a dp_5 left margin, and loads the image into it. An empty list leaves
     * the container empty.
     */
    private void initBadgesItemView(LinearLayout linear, ArrayList<String> badges) {
        linear.removeAllViews();
        int itemCount = badges.size();
        int spanLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        int imgHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    imgHeight);
            params.leftMargin = spanLeft;
            linear.addView(imageView, params);
            ImageLoader.with(mContext).load(badges.get(i)).into(imageView);
        }
    }
}
