/*
 * Binds the header views of the post-detail screen to the fields of
 * DynamicDetailsActivity.ViewHolder and routes their clicks to the holder's handler methods. The
 * constructor looks up each id inside the inflated header passed as source, casts the view to the
 * field's type and assigns it. For the seven views that carry handlers, it also keeps the view in
 * its own field and attaches a listener. unbind reverses this: it nulls every target field,
 * detaches those seven listeners and drops the held views, and it may run only once per binding.
 */
package com.lw.laowuclub.ui.activity.connection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.MyGridView;
import com.lw.laowuclub.ui.view.SquareImageView;

public class DynamicDetailsActivity$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Held until unbind and also serves as the already-unbound flag, since unbind nulls it and
     * throws when it finds it null.
     */
    private DynamicDetailsActivity.ViewHolder target;

    /**
     * Views kept only so unbind can remove the listeners set on them; views without a handler are
     * written into the target and not kept here.
     */
    private View headImgView;
    private View headNameView;
    private View gzView;
    private View circleView;
    private View headContentView;
    private View supportView;
    private View repostView;

    @UiThread
    public DynamicDetailsActivity$ViewHolder_ViewBinding(final DynamicDetailsActivity.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are split for views with handlers so the raw View can be stored for
        // unbind; plain fields use findRequiredViewAsType in one step.
        view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'headImgClick'");
        target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", ImageView.class);
        headImgView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has run
        // the re-enable step it posts after each accepted click, so a fast double tap on the
        // avatar runs headImgClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.headImgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.head_name_tv, "field 'headNameTv' and method 'headNameClick'");
        target.headNameTv = Utils.castView(view, R.id.head_name_tv, "field 'headNameTv'", TextView.class);
        headNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.headNameClick();
            }
        });
        target.badgesLin = Utils.findRequiredViewAsType(source, R.id.badges_lin, "field 'badgesLin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.gz_tv, "field 'gzTv' and method 'gzClick'");
        target.gzTv = Utils.castView(view, R.id.gz_tv, "field 'gzTv'", TextView.class);
        gzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gzClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_tv, "field 'circleTv' and method 'circleClick'");
        target.circleTv = Utils.castView(view, R.id.circle_tv, "field 'circleTv'", TextView.class);
        circleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.circleClick();
            }
        });
        target.itemHeadDes = Utils.findRequiredViewAsType(source, R.id.item_head_des, "field 'itemHeadDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_content_tv, "field 'headContentTv' and method 'contentLongClick'");
        target.headContentTv = Utils.castView(view, R.id.head_content_tv, "field 'headContentTv'", TextView.class);
        headContentView = view;
        // Long clicks are not debounced, and the handler's boolean is passed straight back: true
        // consumes the press, false lets it fall through to other handling.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.contentLongClick();
            }
        });
        target.headConsultTv = Utils.findRequiredViewAsType(source, R.id.head_consult_tv, "field 'headConsultTv'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
        target.itemImgOne = Utils.findRequiredViewAsType(source, R.id.item_img_one, "field 'itemImgOne'", ImageView.class);
        target.itemImg1 = Utils.findRequiredViewAsType(source, R.id.item_img1, "field 'itemImg1'", SquareImageView.class);
        target.itemImg2 = Utils.findRequiredViewAsType(source, R.id.item_img2, "field 'itemImg2'", SquareImageView.class);
        target.itemImagesLinChild1 = Utils.findRequiredViewAsType(source, R.id.item_images_lin_child1, "field 'itemImagesLinChild1'", LinearLayout.class);
        target.itemImg3 = Utils.findRequiredViewAsType(source, R.id.item_img3, "field 'itemImg3'", SquareImageView.class);
        target.itemImg4 = Utils.findRequiredViewAsType(source, R.id.item_img4, "field 'itemImg4'", SquareImageView.class);
        target.itemImg5 = Utils.findRequiredViewAsType(source, R.id.item_img5, "field 'itemImg5'", SquareImageView.class);
        target.itemImagesLinChild2 = Utils.findRequiredViewAsType(source, R.id.item_images_lin_child2, "field 'itemImagesLinChild2'", LinearLayout.class);
        target.itemImagesLin = Utils.findRequiredViewAsType(source, R.id.item_images_lin, "field 'itemImagesLin'", LinearLayout.class);
        target.itemRepostImg = Utils.findRequiredViewAsType(source, R.id.item_repost_img, "field 'itemRepostImg'", ImageView.class);
        target.itemRepostTv = Utils.findRequiredViewAsType(source, R.id.item_repost_tv, "field 'itemRepostTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_buttons_support_tv, "field 'itemButtonsSupportTv' and method 'supportClick'");
        target.itemButtonsSupportTv = Utils.castView(view, R.id.item_buttons_support_tv, "field 'itemButtonsSupportTv'", TextView.class);
        supportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.supportClick();
            }
        });
        target.itemButtonsCommentTv = Utils.findRequiredViewAsType(source, R.id.item_buttons_comment_tv, "field 'itemButtonsCommentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_buttons_repost_tv, "field 'itemButtonsRepostTv' and method 'repostClick'");
        target.itemButtonsRepostTv = Utils.castView(view, R.id.item_buttons_repost_tv, "field 'itemButtonsRepostTv'", TextView.class);
        repostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.repostClick();
            }
        });
        target.itemRepostLin = Utils.findRequiredViewAsType(source, R.id.item_repost_lin, "field 'itemRepostLin'", LinearLayout.class);
        target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
        target.headMoreImg = Utils.findRequiredViewAsType(source, R.id.head_more_img, "field 'headMoreImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicDetailsActivity.ViewHolder target = this.target;
        // A second call throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below so the check above trips on any later call, while this
        // call keeps working through the local copy.
        this.target = null;

        // After this every bound field of the holder reads null, so holder code running after
        // unbind must not touch these views.
        target.headImg = null;
        target.headNameTv = null;
        target.badgesLin = null;
        target.gzTv = null;
        target.circleTv = null;
        target.itemHeadDes = null;
        target.headContentTv = null;
        target.headConsultTv = null;
        target.gridView = null;
        target.itemImgOne = null;
        target.itemImg1 = null;
        target.itemImg2 = null;
        target.itemImagesLinChild1 = null;
        target.itemImg3 = null;
        target.itemImg4 = null;
        target.itemImg5 = null;
        target.itemImagesLinChild2 = null;
        target.itemImagesLin = null;
        target.itemRepostImg = null;
        target.itemRepostTv = null;
        target.timeTv = null;
        target.itemButtonsSupportTv = null;
        target.itemButtonsCommentTv = null;
        target.itemButtonsRepostTv = null;
        target.itemRepostLin = null;
        target.commentTv = null;
        target.headMoreImg = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners hold the old target and would otherwise keep calling into it on later taps.
        headImgView.setOnClickListener(null);
        headImgView = null;
        headNameView.setOnClickListener(null);
        headNameView = null;
        gzView.setOnClickListener(null);
        gzView = null;
        circleView.setOnClickListener(null);
        circleView = null;
        headContentView.setOnLongClickListener(null);
        headContentView = null;
        supportView.setOnClickListener(null);
        supportView = null;
        repostView.setOnClickListener(null);
        repostView = null;
    }
}
