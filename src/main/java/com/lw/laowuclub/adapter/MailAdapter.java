/*
 * Fills a contact row with the phone contact name, the app nickname prefixed by "劳务圈：" and the
 * avatar, then marks the friend state.
 */
package com.lw.laowuclub.adapter;

import android.widget.ImageView;

import com.bumptech.glide.l;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MailData;

import java.util.List;

/**
 * 通讯录展示适配器
 */

public class MailAdapter extends BaseQuickAdapter<MailData,BaseViewHolder> {
    public MailAdapter(List<MailData> data) {
        super(R.layout.item_mail, data);
    }

    @Override
    protected void a(BaseViewHolder helper, MailData item) {
        helper.a(R.id.name_tv,item.getPhoneName());
        helper.a(R.id.nick_tv,"劳务圈："+item.getNickname());
        l.c(k).a(item.getAvatar()).d().a((ImageView) helper.f(R.id.header_img));

        // Only is_friend equal to 1 passes true for start_ok_tv; any other value passes true for
        // start_no_tv, so exactly one of the two gets true.
        if(item.getIs_friend()==1){
            helper.b(R.id.start_ok_tv,true);
            helper.b(R.id.start_no_tv,false);
        }else{
            helper.b(R.id.start_no_tv,true);
            helper.b(R.id.start_ok_tv,false);
        }
        helper.d(R.id.start_no_tv);
    }
}
