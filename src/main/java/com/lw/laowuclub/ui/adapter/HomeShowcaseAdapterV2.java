/*
 * Binds showcase cards of a fixed size computed once in the constructor, with a background image
 * that fills the card, a name and an intro. Tapping a card opens the item's URL through UrlRouter.
 * It uses its own v2 layout and calls the corner transform with false, where the other showcase
 * adapter uses the no-argument form.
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

public class HomeShowcaseAdapterV2 extends BaseQuickAdapter<DynamicShowCaseEntity, BaseViewHolder> {
    /**
     * Width is 35% of the screen and height is 0.625 of that width; a 1080px screen gives width
     * (int) 378.0 = 378 and height (int) 236.25 = 236.
     */
    private int width, height;

    public HomeShowcaseAdapterV2(List<DynamicShowCaseEntity> list) {
        super(R.layout.item_home_showcase_item_v2, list);
        width = (int) (StatusBarUtils.getScreenWidth() * 0.35f);
        height = (int) (width * 0.625f);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicShowCaseEntity item) {
        // Both dimensions are written on every bind because recycled item views keep whatever
        // params they already had.
        helper.itemView.getLayoutParams().width = width;
        helper.itemView.getLayoutParams().height = height;

        ImageView thumbImg = helper.getView(R.id.item_showcase_img_v2);
        // -1 is MATCH_PARENT, so the image stretches to the card's fixed size.
        thumbImg.getLayoutParams().width = -1;
        thumbImg.getLayoutParams().height = -1;
        ImageLoader.with(mContext).load(item.getBg_thumb()).asBitmap().transform(new RoundedCornerTransform(false)).into(thumbImg);
        helper.setText(R.id.item_showcase_name_tv_v2, item.getName());
        helper.setText(R.id.item_showcase_des_tv_v2, item.getIntro());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, item.getUrl());
            }
        });
    }
}
