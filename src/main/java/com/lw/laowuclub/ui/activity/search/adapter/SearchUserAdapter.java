/*
 * Binds each user search result to an item_search_user row with a circle-cropped avatar, the real
 * name, the company name and a row of badge images. Rows are recycled, so the badge container is
 * rebuilt on every bind, with one ImageView per badge URL string.
 */
package com.lw.laowuclub.ui.activity.search.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.UserEntity;
import com.lw.laowuclub.utils.CircleCropTransform;

import java.util.ArrayList;

public class SearchUserAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    public SearchUserAdapter() {
        super(R.layout.item_search_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        ImageLoader.with(mContext).load(item.getAvatar()).transform(new CircleCropTransform()).into((ImageView) helper.getView(R.id.avatar_img));
        helper.setText(R.id.user_name_tv, item.getRealname());
        helper.setText(R.id.user_company_name_tv, item.getCompany_name());
        initBadgesItemView((LinearLayout) helper.getView(R.id.badges_lin), item.getBadges());
    }

    /**
     * Each badge gets an ImageView that is as wide as its content, uses dp_15 as its height and
     * has dp_5 as its left margin, so the first badge is indented too. The list must not be null
     * because size() is called on it, and an empty list leaves the container empty.
     */
    private void initBadgesItemView(LinearLayout badgesLin, ArrayList<String> badges) {
        // Clearing first stops a recycled row from keeping the previous user's badges.
        badgesLin.removeAllViews();
        int badgesSize = badges.size();
        int badgesLeftSpace = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        int imageHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        for (int i = 0; i < badgesSize; i++) {
            ImageView badgeImg = new ImageView(mContext);
            LinearLayout.LayoutParams imageLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, imageHeight);
            imageLP.leftMargin = badgesLeftSpace;
            badgesLin.addView(badgeImg, imageLP);
            ImageLoader.with(mContext).load(badges.get(i)).into(badgeImg);
        }
    }
}
