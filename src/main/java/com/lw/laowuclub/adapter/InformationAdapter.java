/*
 * Fills news list rows of two kinds: type 0 with one picture and type 1 with a row of equal-width
 * pictures, paired in the constructor with the single and multiple layouts. Each bind first
 * rebuilds the tag labels, then sets the title and read count, then fills pictures according to
 * the item type.
 */
package com.lw.laowuclub.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.l;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lw.laowuclub.R;
import com.lw.laowuclub.data.InformationData;
import com.lw.laowuclub.utils.DensityUtil;

import java.util.List;

public class InformationAdapter extends BaseMultiItemQuickAdapter<InformationData, BaseViewHolder> {
    private int margin;

    public InformationAdapter(List<InformationData> data) {
        super(data);
        e(0, R.layout.item_information_single);
        e(1, R.layout.item_information_multiple);
    }

    @Override
    protected void a(BaseViewHolder helper, InformationData item) {
        // margin is 2 dp in pixels; every spacing below is a multiple of it.
        margin = DensityUtil.dip2px(k, 2);
        LinearLayout linearLayout = helper.f(R.id.add_tag_lin);
        // Cleared first so that a row bound again does not keep tags from earlier data; getTag
        // must not be null.
        linearLayout.removeAllViews();
        for (String tag : item.getTag()) {
            TextView textView = new TextView(k);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, margin * 2, 0);
            textView.setLayoutParams(params);
            textView.setTextSize(10);
            textView.setPadding(2 * margin, 0, 2 * margin, 0);
            textView.setBackgroundResource(R.drawable.red_line_corners_bg);
            textView.setTextColor(k.getResources().getColor(R.color.colorRed));
            textView.setText(tag);
            linearLayout.addView(textView);
        }

        helper.a(R.id.item_title, item.getTitle())
                .a(R.id.item_message, item.getView() + "人阅读");
        switch (item.getItemType()) {
            case 0:
                // A type 0 item with no images leaves item_img as it was.
                if (item.getImages().size() > 0) {
                    l.c(k).a(item.getImages().get(0)).d().a((ImageView) helper.f(R.id.item_img));
                }
                break;
            case 1:
                LinearLayout addLin = helper.f(R.id.img_add_lin);
                int size = item.getImages().size();
                // Cleared for the same reason as the tags; each image then gets weight 1 so the
                // images split the width evenly.
                addLin.removeAllViews();
                for (int i = 0; i < size; i++) {
                    ImageView imageView = new ImageView(k);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    params.weight = 1;
                    // Outer edges get no margin and inner edges get 2 × margin, so neighbours sit
                    // 8 dp apart; with three images, both gaps are 8 dp. A single image takes the
                    // i == 0 case and gets only a right margin.
                    if (i == 0) {
                        params.setMargins(0, 0, margin * 2, 0);
                    } else if (i == size - 1) {
                        params.setMargins(margin * 2, 0, 0, 0);
                    } else {
                        params.setMargins(margin * 2, 0, margin * 2, 0);
                    }
                    imageView.setLayoutParams(params);
                    l.c(k).a(item.getImages().get(i)).d().a(imageView);
                    addLin.addView(imageView);

                }
                break;
        }
    }
}
