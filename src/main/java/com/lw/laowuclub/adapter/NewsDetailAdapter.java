/*
 * Fills a comment row with the author's nickname, avatar, time and content, plus an optional
 * quoted parent comment. It also shows the support count, with an icon chosen by whether the item
 * is supported.
 */
package com.lw.laowuclub.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.l;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.NewsDetailCommentData;
import com.lw.laowuclub.utils.DensityUtil;

import java.util.List;

public class NewsDetailAdapter extends BaseQuickAdapter<NewsDetailCommentData,BaseViewHolder> {
    public NewsDetailAdapter(List<NewsDetailCommentData> data) {
        super(R.layout.item_news_detail, data);
    }

    @Override
    protected void a(BaseViewHolder helper, NewsDetailCommentData item) {
        helper.a(R.id.name_tv,item.getUser().getNickname());
        helper.a(R.id.time_tv,item.getCreate_time());
        l.c(k).a(item.getUser().getAvatar()).d().a((ImageView) helper.f(R.id.header_img));
        helper.a(R.id.content_tv,item.getContent());
        // With a parent, the quote reads the parent author's nickname, then "：", then the parent
        // content, so getParent().getUser() must then be non-null.
        if(item.getParent()!=null){
            helper.b(R.id.parent_content_tv,true);
            helper.a(R.id.parent_content_tv,item.getParent().getUser().getNickname()+"："+item.getParent().getContent());
        }else {
            helper.b(R.id.parent_content_tv,false);
        }
        // is_support 0 picks icon_zan_no; any other value picks icon_zan_ok.
        if(item.getIs_support()==0){
            DensityUtil.setTextDrawable(k,(TextView) helper.f(R.id.zan_tv),R.drawable.icon_zan_no,item.getSupport(),0);
        }else {
            DensityUtil.setTextDrawable(k,(TextView) helper.f(R.id.zan_tv),R.drawable.icon_zan_ok,item.getSupport(),0);
        }
        helper.d(R.id.zan_tv)
        .d(R.id.header_img);
    }
}
