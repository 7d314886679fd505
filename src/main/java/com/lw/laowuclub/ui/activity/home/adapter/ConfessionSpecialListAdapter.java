/*
 * Binds RecruitConfessionEntity items into item_confession_special_list rows with the same field
 * mapping as the plain confession list, differing only in the layout inflated. convert sets the
 * avatar, name, headcount, company, nation, tag, date, amount and location text. It then rebuilds
 * two child containers: one ImageView per badge URL and one bold label per district. Both builders
 * clear their container before adding children, because a recycled row would otherwise keep the
 * views of the item it showed before.
 */
package com.lw.laowuclub.ui.activity.home.adapter;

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
 * 忏悔列表 Adapter
 */

public class ConfessionSpecialListAdapter extends BaseQuickAdapter<RecruitConfessionEntity, BaseViewHolder> {

    /**
     * The layout must provide every id that convert looks up, including badges_lin and
     * flex_box_layout.
     */
    public ConfessionSpecialListAdapter() {
        super(R.layout.item_confession_special_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitConfessionEntity item) {
        ImageLoader.with(mContext)
                .load(item.getUser().getAvatar())
                .transform(new CircleCropTransform())
                .into(((ImageView) helper.getView(R.id.avatar_img)));
        helper.setText(R.id.name_tv, item.getUser().getRealname());
        helper.setText(R.id.people_number_tv, item.getMan());
        // 公司名字
        if (TextUtils.isEmpty(item.getUser().getCompany_name()))
            helper.setGone(R.id.company_name_tv, false);
        else {
            // true makes the company view visible, which undoes a hide left over from a previous
            // item on this recycled row.
            helper.setGone(R.id.company_name_tv, true);
            helper.setText(R.id.company_name_tv, item.getUser().getCompany_name());
        }
        helper.setText(R.id.nation_tv, item.getNation());
        helper.setText(R.id.tag_tv, item.getTag());
        helper.setText(R.id.time_tv, item.getFriendly_date());
        // 返钱
        String fanM = item.getLirun();
        // Only hour, day and month add a unit; for example, lirun "50" with "hour" yields "50元/时".
        if (item.getSalary_type().equals("hour"))
            fanM += "元/时";
        else if (item.getSalary_type().equals("day"))
            fanM += "元/天";
        else if (item.getSalary_type().equals("month"))
            fanM += "元/月";
        helper.setText(R.id.fan_money_tv, fanM);

        // The badge list comes from the item's user, not from the post itself.
        initBadgesItemView(((LinearLayout) helper.getView(R.id.badges_lin)), item.getUser().getBadges());

        // 地址
        helper.setText(R.id.where_tv, TextUtils.isEmpty(item.getMan_location()) ? "所在地" : item.getMan_location());

        // The district list drives the label row built below.
        initFlexItemView((FlexboxLayout) helper.getView(R.id.flex_box_layout), item.getDistrict());
    }


////////////////////////////////////////////////////// private  init data

    private void initBadgesItemView(LinearLayout v, ArrayList<String> list) {
        // Clearing first keeps badge counts correct when a row is rebound to a different item.
        v.removeAllViews();
        int size = list.size();
        int leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        int height = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        for (int i = 0; i < size; i++) {
            ImageView im = new ImageView(mContext);
            // Each badge is dp_15 tall, takes the width of its loaded image and sits dp_5 from the
            // previous child.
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

    private void initFlexItemView(FlexboxLayout flexboxLayout, ArrayList<String> list) {
        // Labels are rebuilt for every bind, so their number always equals the size of the
        // district list.
        flexboxLayout.removeAllViews();
        int s = list.size();
        int pd = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_6);
        for (int i = 0; i < s; i++) {
            TextView textView = new TextView(mContext);
            // Styling is applied in code: color1F, 12sp, bold, with no top padding so the wrapped
            // lines sit close together.
            textView.setTextColor(mContext.getResources().getColor(R.color.color1F));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(list.get(i));
            textView.setPadding(pd, 0, pd, pd);
            flexboxLayout.addView(textView);
        }
    }
}
