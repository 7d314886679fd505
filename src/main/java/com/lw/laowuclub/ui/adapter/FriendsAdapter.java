/*
 * Renders a mixed list of section headers and friend rows. View type 11 uses the header layout and
 * shows a title. View type 22 shows an avatar, a name, company plus role, and a verified mark.
 * Each item is cast to a concrete class by its view type, so an item's type number and its class
 * must agree.
 */
package com.lw.laowuclub.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.FriendsEntity;
import com.lw.laowuclub.net.entity.FriendsTitleEntity;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.utils.RoundedCornerTransform;

import java.util.ArrayList;

public class FriendsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public FriendsAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        // These numbers must match what each item's getItemType returns; a type 22 item that is
        // not a FriendsEntity throws ClassCastException at the cast below.
        addItemType(11, R.layout.item_friends_head);
        addItemType(22, R.layout.item_friends);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 11:
                FriendsTitleEntity titleEntity = (FriendsTitleEntity) item;
                helper.setText(R.id.title_tv, titleEntity.getTitle());
                break;
            case 22:
                final FriendsEntity friendsEntity = (FriendsEntity) item;
                ImageLoader.with(mContext).load(friendsEntity.getAvatar128()).placeholder(R.mipmap.icon_default_user)
                        .transform(new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.item_avatar_img));
                helper.setText(R.id.item_name_tv, friendsEntity.getRealname());
                TextView itemDesTv = (TextView) helper.getView(R.id.item_des_tv);
                itemDesTv.setText(friendsEntity.getCompany_name() + friendsEntity.getRole());
                // Only the exact string "1" shows the verified icon, and getIs_proved must not
                // return null. The else branch clears the icon because a recycled row could still
                // carry it from an earlier friend.
                if (friendsEntity.getIs_proved().equals("1")) {
                    ViewHelper.setCompoundDrawable(itemDesTv, R.mipmap.home_v, 2);
                } else {
                    itemDesTv.setCompoundDrawables(null, null, null, null);
                }
                // Avatar taps go to the item-child click listener that the caller sets on this
                // adapter, not to the row click.
                helper.addOnClickListener(R.id.item_avatar_img);
                break;
            default:
                break;
        }
    }
}
