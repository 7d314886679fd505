/*
 * Binds one comment per row. Each row shows the author's circular avatar, name, friendly date,
 * text, company and role with a verified icon, and the like state and count. A reply to another
 * comment also shows that parent as "name：content". The parent's name is a red clickable span that
 * opens ConnectionDataActivity for the parent author. Like, avatar, name and the quoted reply are
 * registered as child clicks for the host to handle.
 */
package com.lw.laowuclub.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.interfaces.ClickableSpanListener;
import com.lw.laowuclub.net.entity.CommentEntity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.method.TextSpanUtils;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.utils.CircleCropTransform;

import java.util.ArrayList;

public class DynamicDetailsAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

    public DynamicDetailsAdapter() {
        super(R.layout.item_dynamic_details, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
        View singleView = helper.getView(R.id.item_avatar_img);
        ImageLoader.with(mContext)
                .load(item.getUser().getAvatar128())
                .placeholder(R.mipmap.icon_default_user)
                .asBitmap()
                .transform(new CircleCropTransform())
                .into((ImageView) singleView);
        helper.setText(R.id.item_name_tv, item.getUser().getRealname());
        helper.setText(R.id.item_time_tv, item.getFriendly_date());
        helper.setText(R.id.item_content_tv, item.getContent());
        TextView des = helper.getView(R.id.item_des_tv);
        des.setText(item.getUser().getCompany_name() + item.getUser().getRole());
        // is_proved "1" adds the verified icon. Otherwise all compound drawables are cleared so a
        // recycled row doesn't keep the icon.
        if (item.getUser().getIs_proved().equals("1")) {
            ViewHelper.setCompoundDrawable(des, R.mipmap.home_v, 2);
        } else {
            des.setCompoundDrawables(null, null, null, null);
        }
        // Comments without a parent hide the quoted-reply line.
        if (item.getParent() == null) {
            helper.setGone(R.id.item_child_content_tv, false);
        } else {
            helper.setGone(R.id.item_child_content_tv, true);
            helper.setText(R.id.item_child_content_tv,
                    item.getParent().getUser().getRealname() +
                            "：" +
                            item.getParent().getContent());
            // The span covers the name plus the "：" after it. E.g. a 3-character name gives range
            // 0 to 4.
            TextSpanUtils.setClickSpanRange(helper.getView(R.id.item_child_content_tv),
                    0, item.getParent().getUser().getRealname().length() + 1, R.color.colorRed, new ClickableSpanListener() {
                        @Override
                        public void onClick(View clickView, String tag) {
                            mContext.startActivity(new Intent(mContext, ConnectionDataActivity.class).putExtra("userid", item.getParent().getUser().getUid()));
                        }
                    });
            helper.addOnClickListener(R.id.item_child_content_tv);
        }
        TextView supportTv = helper.getView(R.id.item_support_tv);
        // is_supported "1" shows the liked icon.
        if (item.getIs_supported().equals("1")) {
            ViewHelper.setCompoundDrawable(supportTv, R.mipmap.common_btn_like_n_copy, 0);
        } else {
            ViewHelper.setCompoundDrawable(supportTv, R.mipmap.common_btn_like_n, 0);
        }
        // The count is always shown, "0" included.
        helper.setText(R.id.item_support_tv, "" + item.getSupport_count());

        helper.addOnClickListener(R.id.item_support_tv)
                .addOnClickListener(R.id.item_avatar_img)
                .addOnClickListener(R.id.item_name_tv);
    }
}
