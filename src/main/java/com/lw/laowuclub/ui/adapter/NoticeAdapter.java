/*
 * Binds notices to item_notice rows: the sender's avatar is loaded as a bitmap with rounded
 * corners and the default-user placeholder, then the title, content and creation time are shown as
 * the entity gives them. There is one view type and no click wiring here.
 */
package com.lw.laowuclub.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.net.entity.NoticeEntity;
import com.lw.laowuclub.utils.RoundedCornerTransform;

public class NoticeAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder> {


    public NoticeAdapter() {
        super(R.layout.item_notice);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeEntity entity) {
        // getFrom_user() must be non-null for every notice, since its avatar is read without a
        // check.
        ImageLoader.with(mContext)
                .load(entity.getFrom_user().getAvatar128())
                .placeholder(R.mipmap.icon_default_user)
                .asBitmap()
                .transform(new RoundedCornerTransform())
                .into((ImageView) holder.getView(R.id.item_avatar_img));
        // Text fields are set as received; create_time is not formatted here.
        holder.setText(R.id.item_title_tv,entity.getTitle());
        holder.setText(R.id.item_content_tv,entity.getContent());
        holder.setText(R.id.item_time_tv,entity.getCreate_time());
    }
}
