/*
 * Binds FriendsEntity rows for choosing people. A check icon shows whether the item's id is in the
 * shared chooseList, and the row shows the avatar, the real name and a company-plus-role line that
 * gets a badge when the entity is proved.
 */
package com.lw.laowuclub.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.FriendsEntity;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.utils.RoundedCornerTransform;

import java.util.ArrayList;

public class TribeRankAdapter extends BaseQuickAdapter<FriendsEntity, BaseViewHolder> {

    /**
     * Held by reference, so changes made by the caller show up on the next rebind; the adapter
     * only reads it.
     */
    private ArrayList<String> chooseList;

    public TribeRankAdapter(ArrayList<String> chooseList) {
        super(R.layout.item_tribe_rank);
        this.chooseList = chooseList;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsEntity item) {
        if (chooseList.contains(item.getUmeng_id())) {
            helper.setImageResource(R.id.item_choose_img, R.mipmap.report_kx_blue);
        } else {
            helper.setImageResource(R.id.item_choose_img, R.mipmap.report_kx_gray);
        }

        ImageLoader.with(mContext).load(item.getAvatar128())
                .placeholder(R.mipmap.icon_default_user)
                .transform(new RoundedCornerTransform())
                .into((ImageView)helper.getView(R.id.item_avatar_img));

        helper.setText(R.id.item_name_tv, item.getRealname());
        // An empty or null is_proved clears the description and badge. Otherwise the text is
        // always set, and the badge appears only for the value "1". Both branches reset the
        // drawables because rows are recycled.
        if (!TextUtils.isEmpty(item.getIs_proved())) {
            TextView desTv = helper.getView(R.id.item_des_tv);
            desTv.setText(item.getCompany_name() + item.getRole());
            if (item.getIs_proved().equals("1")) {
                ViewHelper.setCompoundDrawable(desTv, R.mipmap.home_v, 2);
            } else {
                desTv.setCompoundDrawables(null, null, null, null);
            }
        } else {
            TextView desTv = helper.getView(R.id.item_des_tv);
            desTv.setText("");
            desTv.setCompoundDrawables(null, null, null, null);
        }
    }

}
