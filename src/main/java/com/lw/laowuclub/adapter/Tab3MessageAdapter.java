/*
 * Fills one row of the message list per EMConversation: the peer's avatar and nickname, an unread
 * badge, and the last message's preview and time. The EaseUI utilities load avatar and nickname
 * from the conversation's user name.
 */
package com.lw.laowuclub.adapter;

import android.text.Spannable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;
import com.lw.laowuclub.R;

import java.util.Date;
import java.util.List;

/**
 * 消息列表
 * */
public class Tab3MessageAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {
    public Tab3MessageAdapter(List<EMConversation> data) {
        super(R.layout.item_tab3_message, data);
    }

    @Override
    protected void a(BaseViewHolder helper, EMConversation item) {
        EaseUserUtils.setUserAvatar(k, item.getUserName(), (ImageView) helper.f(R.id.header_img));
        EaseUserUtils.setUserNick(item.getUserName(), (TextView) helper.f(R.id.name_tv));
        // The badge gets true and the count as a decimal string only when there are unread
        // messages; otherwise it gets false.
        if (item.getUnreadMsgCount() > 0) {
            helper.b(R.id.number_tv, true);
           helper.a(R.id.number_tv, item.getUnreadMsgCount() + "");
        } else {
            helper.b(R.id.number_tv, false);
        }
        // Preview and time are set only for conversations that have messages, since they read the
        // last message; an empty conversation leaves those views as they were.
        if (item.getAllMsgCount() != 0) {
            EMMessage lastMessage = item.getLastMessage();
            // The message digest is turned into spannable text so emoji codes in it show as
            // images.
            Spannable span = EaseSmileUtils.getSmiledText(k, EaseCommonUtils.getMessageDigest(lastMessage, k));
            ((TextView) helper.f(R.id.content_tv)).setText(span, TextView.BufferType.SPANNABLE);
            // The last message's time in milliseconds is wrapped in a Date and formatted by
            // DateUtils.getTimestampString.
            helper.a(R.id.time_tv, DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
        }
        helper.d(R.id.header_img);
    }
}
