/*
 * Fills an interaction message row with the sender's avatar and nickname, the creation time and
 * the message content.
 */
package com.lw.laowuclub.adapter;

import android.widget.ImageView;

import com.bumptech.glide.l;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.NoticeMessageData;

import java.util.List;

public class InteractMessageAdapter extends BaseQuickAdapter<NoticeMessageData,BaseViewHolder> {
    public InteractMessageAdapter(List<NoticeMessageData> data) {
        super(R.layout.item_interact_message, data);
    }

    @Override
    protected void a(BaseViewHolder helper, NoticeMessageData item) {
        // getFrom_user() is dereferenced for both the avatar and the nickname, so every item needs
        // a sender.
        l.c(k).a(item.getFrom_user().getAvatar()).d().a((ImageView) helper.f(R.id.header_img));
        helper.a(R.id.name_tv,item.getFrom_user().getNickname());
        helper.a(R.id.time_tv,item.getCreate_time());
        helper.a(R.id.content_tv,item.getContent());
        helper.d(R.id.header_img);
    }
}
