/*
 * Binds OtherClaimActivity's four annotated views from a root view and routes clicks on the right
 * title text to rightClick. unbind clears those fields and detaches that listener. The
 * one-argument constructor uses the activity window's decor view as the root.
 */
package com.lw.laowuclub.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

/**
 * com.lw.laowuclub.ui.activity.home:
 *
 * @Description: 其他要求
 */
public class OtherClaimActivity_ViewBinding implements Unbinder {
    private OtherClaimActivity target;
    /**
     * Keeps the clicked view so unbind can still detach its listener after the activity's field is
     * nulled.
     */
    private View titleLayoutTvRightView;

    @UiThread
    public OtherClaimActivity_ViewBinding(OtherClaimActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherClaimActivity_ViewBinding(final OtherClaimActivity target, View source) {
        this.target = target;

        target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
        target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
        View view;
        // Looked up as a plain View for the listener, then cast to TextView for the field; a
        // missing id throws with a message naming both the field and the method.
        view = Utils.findRequiredView(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight' and method 'rightClick'");
        target.titleLayoutTvRight = Utils.castView(view, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
        titleLayoutTvRightView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on "完成" runs
        // rightClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightClick();
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherClaimActivity target = this.target;
        // Unbinding works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayoutLeftImg = null;
        target.titleLayoutTv = null;
        target.titleLayoutTvRight = null;
        target.editText = null;

        // Detaching the listener stops the view from keeping the activity reachable through
        // target.rightClick.
        titleLayoutTvRightView.setOnClickListener(null);
        titleLayoutTvRightView = null;
    }
}
