/*
 * Binds contact rows showing an avatar, a name, a book name, company plus role, a badge row, and a
 * follow button. The button's text, text color and background follow the item's following flag.
 * Taps on the button go to the caller's item-child click listener.
 */
package com.lw.laowuclub.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.FriendsEntity;
import com.lw.laowuclub.utils.RoundedCornerTransform;

import java.util.ArrayList;

public class MailListAdapter extends BaseQuickAdapter<FriendsEntity, BaseViewHolder> {
    public MailListAdapter() {
        super(R.layout.item_mail_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsEntity item) {
        ImageLoader.with(mContext).load(item.getAvatar128()).placeholder(R.mipmap.icon_default_user)
                .transform(new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.item_avatar_img));
        helper.setText(R.id.item_name_tv, item.getRealname());
        helper.setText(R.id.item_book_name_tv, item.getBook_name());
        // Company and role are joined with no separator between them.
        helper.setText(R.id.item_des_tv, item.getCompany_name() + item.getRole());
        LinearLayout badgesLin = (LinearLayout) helper.getView(R.id.badges_lin);
        initBadgesItemView(badgesLin, item.getBadges());
        TextView guanzhuTv = helper.getView(R.id.gz_tv);
        // Only the value 1 counts as following; any other value gets the follow style. Both
        // branches set text, color and background, so a recycled row never keeps the previous
        // person's state.
        if (item.getIs_following() == 1) {
            guanzhuTv.setText("已关注");
            guanzhuTv.setTextColor(mContext.getResources().getColor(R.color.color4D));
            guanzhuTv.setBackgroundResource(R.drawable.corners2_e5bg);
        } else {
            guanzhuTv.setText("＋关注");
            guanzhuTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            guanzhuTv.setBackgroundResource(R.drawable.corners2_red_line);
        }
        // Registers the follow button as a child click target, so the host receives its taps with
        // the row position.
        helper.addOnClickListener(R.id.gz_tv);
    }

    //初始化徽章
    private void initBadgesItemView(LinearLayout badgesLin, ArrayList<String> badges) {
        if (badges != null) {
            // Clears views from earlier binds of this recycled row before adding new ones.
            badgesLin.removeAllViews();
            int badgesNum = badges.size();
            int margin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
            int badgesH = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            for (int i = 0; i < badgesNum; i++) {
                ImageView badgesImg = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, badgesH);
                params.leftMargin = margin;
                badgesLin.addView(badgesImg, params);
                ImageLoader.with(mContext).load(badges.get(i)).into(badgesImg);
            }
        }
    }
}
