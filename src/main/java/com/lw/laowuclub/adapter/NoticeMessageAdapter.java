/*
 * Fills a notice row with its title, creation time and content, each taken as plain text from the
 * item.
 */
package com.lw.laowuclub.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.NoticeMessageData;

import java.util.List;

public class NoticeMessageAdapter extends BaseQuickAdapter<NoticeMessageData,BaseViewHolder> {
    public NoticeMessageAdapter(List<NoticeMessageData> data) {
        super(R.layout.item_notice_message, data);
    }

    /**
     * Values are set with no formatting, so the time appears exactly as getCreate_time returns it.
     */
    @Override
    protected void convert(BaseViewHolder helper, NoticeMessageData item) {
        helper.setText(R.id.title_tv,item.getTitle());
        helper.setText(R.id.time_tv,item.getCreate_time());
        helper.setText(R.id.content_tv,item.getContent());
    }
}
