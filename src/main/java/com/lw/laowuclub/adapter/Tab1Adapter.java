/*
 * Fills one list row from a Tab1Data item: title, content, poster nickname and district as text,
 * the poster's avatar as an image, and flags that switch the expired badge, the row background,
 * the collect control and the certification icon. The base adapter is given the item_tab1 layout
 * and the data list and calls a once for each row it binds.
 */
package com.lw.laowuclub.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.l;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.Tab1Data;

import java.util.List;

public class Tab1Adapter extends BaseQuickAdapter<Tab1Data, BaseViewHolder> {
    public Tab1Adapter(List<Tab1Data> data) {
        super(R.layout.item_tab1, data);
    }

    @Override
    protected void a(BaseViewHolder helper, Tab1Data item) {
        helper.a(R.id.item_title_tv, item.getTitle());
        helper.a(R.id.item_content_tv, item.getContent());
        helper.a(R.id.item_name_tv, item.getUser().getNickname());
        helper.a(R.id.item_district_tv, item.getDistrict());
        // The avatar URL goes through the chain started by l.c(k) and ends at the item_img view.
        l.c(k).a(item.getUser().getAvatar()).d().a((ImageView) helper.f(R.id.item_img));
        // An expired value of exactly "1" picks the e6 background and passes true for the lose_img
        // badge; any other value picks the ash background and passes false.
        if(item.getExpired().equals("1")){
            helper.b(R.id.lose_img,true);
            helper.e(R.id.item_linear,R.drawable.e6_line_corners_bg);
        }else{
            helper.b(R.id.lose_img,false);
            helper.e(R.id.item_linear,R.drawable.ash_line_corners_bg);
        }
        // The collect control gets false when collected is "1" and true for any other value.
        if(item.getCollected().equals("1")){
            helper.b(R.id.item_sc_tv,false);
        }else{
            helper.b(R.id.item_sc_tv,true);
        }
        helper.d(R.id.item_sc_tv).d(R.id.bottom_lin);
        // An empty rank passes 0 for rz_img; "company" and "person" each pass their own icon, and
        // any other rank passes nothing for it.
        if(TextUtils.isEmpty(item.getUser().getRank())){
            helper.c(R.id.rz_img,0);
        }else{
            if(item.getUser().getRank().equals("company")){
                helper.c(R.id.rz_img,R.drawable.icon_qiyerenzheng);
            }else if(item.getUser().getRank().equals("person")){
                helper.c(R.id.rz_img,R.drawable.icon_gerenzheng);
            }
        }
    }
}
