/*
 * Binds a visitor entry to a row: avatar, nickname, and a description line whose content depends
 * on the type given at construction.
 */
package com.lw.laowuclub.adapter;

import android.widget.ImageView;

import com.bumptech.glide.l;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.VisitorData;

import java.util.List;

public class VisitorAdapter extends BaseQuickAdapter<VisitorData, BaseViewHolder> {

    private int type;

    public VisitorAdapter(int type, List<VisitorData> datas) {
        super(R.layout.item_visitor, datas);
        this.type = type;
    }

    @Override
    protected void a(BaseViewHolder helper, VisitorData item) {

        l.c(k)
                .a(item.getAvatar())
                .d()
                .a((ImageView) helper.f(R.id.img));

        helper.a(R.id.name_tv, item.getNickname());

        // Type 2 shows a follower count; for example, getFans() of 12 gives "12人关注". Any other
        // type shows getCreate_time() unchanged.
        if (type == 2) {
            helper.a(R.id.des_tv, item.getFans()+"人关注");
        } else {
            helper.a(R.id.des_tv, item.getCreate_time());
        }
    }
}
