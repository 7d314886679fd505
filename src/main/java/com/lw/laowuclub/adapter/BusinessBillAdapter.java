/*
 * Adapter for BusinessBillData entries shown with the item_business_bill layout. For each item,
 * convert reads the content, the creation time, and the user's nickname and avatar, and passes
 * them with the view ids content_tv, time_tv, name_tv and img.
 */
package com.lw.laowuclub.adapter;

import android.widget.ImageView;

import com.bumptech.glide.l;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.BusinessBillData;

import java.util.List;

public class BusinessBillAdapter extends BaseQuickAdapter<BusinessBillData, BaseViewHolder> {

    public BusinessBillAdapter(List<BusinessBillData> data) {
        super(R.layout.item_business_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessBillData item) {
        helper.a(R.id.content_tv, item.getContent());
        helper.a(R.id.time_tv, item.getCreate_time());
        // getUser() is dereferenced for both the nickname and the avatar, so every item needs a
        // non-null user.
        helper.a(R.id.name_tv, item.getUser().getNickname());
        l.c(k).a(item.getUser().getAvatar()).d().a((ImageView) helper.f(R.id.img));
    }
}
