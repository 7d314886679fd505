/*
 * Binds topic cards with the same item layout, view ids and binding as HomeShowcaseAdapter: width
 * set from the screen, a thumbnail, a name and an intro. Tapping a card opens its URL through
 * UrlRouter.
 */
package com.lw.laowuclub.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.DynamicShowCaseEntity;
import com.lw.laowuclub.ui.method.UrlRouter;
import com.lw.laowuclub.utils.RoundedCornerTransform;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.util.List;

public class HomeTopicAdapter extends BaseQuickAdapter<DynamicShowCaseEntity, BaseViewHolder> {
    public HomeTopicAdapter(List<DynamicShowCaseEntity> list) {
        super(R.layout.item_home_showcase_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicShowCaseEntity item) {
        // 0.32 is a double literal, so the product is computed in double and then truncated; a
        // 1080px screen gives 345.6, which becomes 345.
        helper.itemView.getLayoutParams().width = (int) (StatusBarUtils.getScreenWidth() * 0.32);
        ImageLoader.with(mContext).load(item.getThumb()).asBitmap().transform(new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.item_showcase_avatar_img));
        helper.setText(R.id.item_showcase_name_tv, item.getName());
        helper.setText(R.id.item_showcase_des_tv, item.getIntro());
        // Rebinding replaces the listener, so a recycled card opens the URL of the item it now
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getUrl());
            }
        });
    }
}
