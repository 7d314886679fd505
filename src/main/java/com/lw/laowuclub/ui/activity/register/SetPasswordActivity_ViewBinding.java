/*
 * Binds SetPasswordActivity's views. The title icon, title text and edit text are plain field
 * lookups, while next_tv also gets a DebouncingOnClickListener that calls nextClick. unbind clears
 * those fields and that listener.
 */
package com.lw.laowuclub.ui.activity.register;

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

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;

    private View viewNextTv;

    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
        target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        // next_tv is also kept in viewNextTv so unbind can still detach its listener after the
        // field is nulled.
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'nextClick'");
        target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
        viewNextTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordActivity target = this.target;
        // A repeated unbind throws, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayoutLeftImg = null;
        target.titleLayoutTv = null;
        target.editText = null;
        target.nextTv = null;

        // Removing the listener drops its captured reference to the activity.
        viewNextTv.setOnClickListener(null);
        viewNextTv = null;
    }
}
