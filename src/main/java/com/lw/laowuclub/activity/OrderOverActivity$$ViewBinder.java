/*
 * Binds the order-over screen: bind looks up eight required views in source by resource id, casts
 * each to its field's type and stores it on the OrderOverActivity. It then puts a debouncing click
 * listener on the refund view that calls target.refundClick(). The refund view has no field of its
 * own and is looked up only to attach that listener. unbind nulls the eight fields and has nothing
 * to clear for the refund view.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class OrderOverActivity$$ViewBinder<T extends OrderOverActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.allTitleNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'"), R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleRightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.all_title_right_img, "field 'allTitleRightImg'"), R.id.all_title_right_img, "field 'allTitleRightImg'");
        target.lrTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lr_tv, "field 'lrTv'"), R.id.lr_tv, "field 'lrTv'");
        target.zrDbjTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zr_dbj_tv, "field 'zrDbjTv'"), R.id.zr_dbj_tv, "field 'zrDbjTv'");
        target.grDbjTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gr_dbj_tv, "field 'grDbjTv'"), R.id.gr_dbj_tv, "field 'grDbjTv'");
        target.zrDbjZeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zr_dbj_ze_tv, "field 'zrDbjZeTv'"), R.id.zr_dbj_ze_tv, "field 'zrDbjZeTv'");
        target.grDbjZeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gr_dbj_ze_tv, "field 'grDbjZeTv'"), R.id.gr_dbj_ze_tv, "field 'grDbjZeTv'");
        target.grXq = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gr_xq, "field 'grXq'"), R.id.gr_xq, "field 'grXq'");
        ((View) finder.findRequiredView(source, R.id.order_refund_tv, "method 'refundClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refundClick();
            }
        });
    }

    /**
     * Only the eight fields are cleared; the refund listener stays attached to its view.
     */
    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.allTitleRightImg = null;
        target.lrTv = null;
        target.zrDbjTv = null;
        target.grDbjTv = null;
        target.zrDbjZeTv = null;
        target.grDbjZeTv = null;
        target.grXq = null;
    }
}
