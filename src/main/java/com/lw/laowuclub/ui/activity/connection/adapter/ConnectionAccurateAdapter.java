/*
 * Binds each 精准人脉 entry to one row, showing a circular avatar, the name, a company-and-role line,
 * a row of badge icons and a follow button. The follow button's text, colour and background follow
 * the entity's follow flag. Taps on the button are registered with the holder, so the adapter's
 * item-child click listener receives them instead of this class. The badge row is torn down and
 * rebuilt from the entity's list of image URLs on every bind.
 */
package com.lw.laowuclub.ui.activity.connection.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.ConnectionAccurateEntity;
import com.lw.laowuclub.utils.CircleCropTransform;

import java.util.ArrayList;

/**
 * 精准人脉
 */
public class ConnectionAccurateAdapter extends BaseQuickAdapter<ConnectionAccurateEntity, BaseViewHolder> {
    /**
     * The base class inflates this row layout for every view holder it creates.
     */
    public ConnectionAccurateAdapter() {
        super(R.layout.item_connection_accurate);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConnectionAccurateEntity mData) {
        ImageLoader.with(mContext).load(mData.getAvatar()).transform(new CircleCropTransform()).into(((ImageView)holder.getView(R.id.avatar_img)));
        holder.setText(R.id.name_tv,mData.getRealname());
        // Company name and role are joined with no separator; if either is null, string
        // concatenation inserts the text "null".
        holder.setText(R.id.des_tv,mData.getCompany_name()+mData.getRole());

        initBadgesItemView((LinearLayout)holder.getView(R.id.badges_lin),mData.getBadges());
        //数据key 0 ： 未关注， 1:已关注
        TextView gzTv = holder.getView(R.id.gz_tv);
        // Only the value 1 gives the followed look; 0 and any other value fall to the unfollowed
        // branch. Both branches set text, colour and background, so a recycled row never keeps the
        // previous entity's state.
        if (mData.getIs_following() == 1){
            gzTv.setText("已关注");
            gzTv.setTextColor(mContext.getResources().getColor(R.color.color4D));
            gzTv.setBackgroundResource(R.drawable.corners2_e5bg);
        }else {
            gzTv.setText("＋关注");
            gzTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            gzTv.setBackgroundResource(R.drawable.corners2_red_line);
        }
        // This registers the child view for click dispatch; the adapter's item-child click
        // listener handles the click, not this method.
        holder.addOnClickListener(R.id.gz_tv);
    }

    // 动态添加徽章布局
    private void initBadgesItemView(LinearLayout badgesLin, ArrayList<String> badges) {
        // Clearing first stops badges from piling up, or staying without a list, when a recycled
        // row is bound again.
        badgesLin.removeAllViews();
        if (badges != null) {
            int badgeSize = badges.size();
            // Each badge is 15dp tall, its width wraps the loaded image, and it has a 5dp left
            // margin; the pixel values come from dimension resources.
            int dp5 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
            int dp15 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            for (int i = 0; i < badgeSize; i++) {
                ImageView icon = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp15);
                params.leftMargin = dp5;
                badgesLin.addView(icon, params);
                // Badges are added in list order, one ImageView per URL string, and each loads its
                // image from that string.
                ImageLoader.with(mContext).load(badges.get(i)).into(icon);
            }
        }
    }

}
