/*
 * Binds ForwardActivity's eight annotated views by id from a root view and hooks up two click
 * handlers: the right title text calls rightClick and commentTv calls commentClick. Each clicked
 * view is also kept in its own field, so unbind can remove its listener after it clears the
 * activity's fields. The one-argument constructor uses the window's decor view as the root.
 */
package com.lw.laowuclub.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class ForwardActivity_ViewBinding implements Unbinder {
    private ForwardActivity target;
    /**
     * These raw views stay reachable here after unbind nulls the activity's fields, which lets
     * unbind detach their listeners.
     */
    private View titleLayoutTvRightView;
    private View commentTvView;

    @UiThread
    public ForwardActivity_ViewBinding(ForwardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
        this.target = target;

        target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
        target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
        View view;
        // The view is looked up as a plain View for the listener and then cast for the field; the
        // description names both the field and the method so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight' and method 'rightClick'");
        target.titleLayoutTvRight = Utils.castView(view, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
        titleLayoutTvRightView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap on
        // publish calls rightClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightClick();
            }
        });
        target.repostImg = Utils.findRequiredViewAsType(source, R.id.repost_img, "field 'repostImg'", ImageView.class);
        target.repostTv = Utils.findRequiredViewAsType(source, R.id.repost_tv, "field 'repostTv'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.comment_tv, "field 'commentTv' and method 'commentClick'");
        target.commentTv = Utils.castView(view, R.id.comment_tv, "field 'commentTv'", TextView.class);
        commentTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commentClick();
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForwardActivity target = this.target;
        // Unbinding works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayoutLeftImg = null;
        target.titleLayoutTv = null;
        target.titleLayoutTvRight = null;
        target.repostImg = null;
        target.repostTv = null;
        target.titleLayout = null;
        target.commentTv = null;
        target.editText = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // target.rightClick and target.commentClick calls.
        titleLayoutTvRightView.setOnClickListener(null);
        titleLayoutTvRightView = null;
        commentTvView.setOnClickListener(null);
        commentTvView = null;
    }
}
