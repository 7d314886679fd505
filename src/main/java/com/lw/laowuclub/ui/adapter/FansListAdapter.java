/*
 * Binds rows of people for a RecyclerView through BaseQuickAdapter. Each row shows a
 * round-cornered avatar with a default placeholder, a name, and a description line whose content
 * depends on the type string fixed at construction. A row of badge icons is rebuilt from the
 * item's badge list on each bind.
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
import com.lw.laowuclub.net.entity.FansEntity;
import com.lw.laowuclub.utils.RoundedCornerTransform;

import java.util.ArrayList;

public class FansListAdapter extends BaseQuickAdapter<FansEntity, BaseViewHolder> {
    /**
     * When equal to "view", the description shows the creation time; any other value shows company
     * name followed by role. It must be non-null because equals is called on it.
     */
    private String type;

    public FansListAdapter(String type) {
        super(R.layout.item_fans_list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansEntity item) {
        ImageLoader.with(mContext).load(item.getAvatar()).placeholder(R.mipmap.icon_default_user).asBitmap().transform(new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.item_avatar_img));
        helper.setText(R.id.item_name_tv, item.getRealname());
        TextView desTv = helper.getView(R.id.item_des_tv);
        if (!type.equals("view")) {
            // Company and role are joined with no separator between them.
            desTv.setText(item.getCompany_name() + item.getRole());
        } else {
            desTv.setText(item.getCreate_time());
        }
        LinearLayout badgesLin = (LinearLayout) helper.getView(R.id.badges_lin);
        initBadgesItemView(badgesLin, item.getBadges());
    }

    //初始化徽章
    private void initBadgesItemView(LinearLayout badgesLin, ArrayList<String> badges) {
        if (badges != null) {
            // Rows are recycled, so the old badge views are removed first; without this, badges
            // would pile up across binds.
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
