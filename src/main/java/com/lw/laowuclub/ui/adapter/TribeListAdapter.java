/*
 * Lists tribes with BaseQuickAdapter, binding each item_tribe_list row to one YWTribe. Every row
 * shows the same fixed icon, centre-cropped with rounded corners, next to the tribe's name.
 */
package com.lw.laowuclub.ui.adapter;

import android.widget.ImageView;

import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.utils.RoundedCornerTransform;

public class TribeListAdapter extends BaseQuickAdapter<YWTribe, BaseViewHolder> {

    public TribeListAdapter() {
        super(R.layout.item_tribe_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, YWTribe item) {
        // The avatar is a local resource and does not depend on the tribe.
        ImageLoader.with(mContext).load(R.mipmap.icon_massage_tx).centerCrop()
                .transform(new RoundedCornerTransform())
                .into((ImageView)helper.getView(R.id.item_avatar_img));
        helper.setText(R.id.item_name_tv,item.getTribeName());

    }

}
