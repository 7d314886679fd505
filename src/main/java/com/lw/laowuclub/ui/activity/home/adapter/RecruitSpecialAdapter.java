/*
 * Renders special-event entries as item_recruit_special rows, each showing a background image with
 * rounded corners, the name, the intro text and an update-time line.
 */
package com.lw.laowuclub.ui.activity.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.net.entity.RecruitSpecialEntity;
import com.lw.laowuclub.utils.RoundedCornerTransform;

/**
 * 专场列表 ADAPTER
 */

public class RecruitSpecialAdapter extends BaseQuickAdapter<RecruitSpecialEntity, BaseViewHolder> {

    public RecruitSpecialAdapter() {
        super(R.layout.item_recruit_special);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitSpecialEntity item) {

        ImageLoader.with(mContext)
                .load(item.getBg_img())
                .transform(new RoundedCornerTransform(false))
                .into(((ImageView) helper.getView(R.id.bg_img)));

        helper.setText(R.id.title_tv, item.getName());
        helper.setText(R.id.des_tv, item.getIntro());

        // The update time appears after a fixed label, with no date formatting here.
        helper.setText(R.id.time_tv, "更新于：" + item.getUpdate_time());

    }
}
