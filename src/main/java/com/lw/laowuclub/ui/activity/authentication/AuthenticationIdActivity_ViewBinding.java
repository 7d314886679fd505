/*
 * Connects AuthenticationIdActivity's view fields and its click handler to the inflated layout,
 * and undoes that in unbind. The constructor looks each id up under the given root, stores the
 * views in the activity's fields, and hooks relative_layout's click to relativeClick. unbind may
 * run once; it nulls the fields and detaches the listener so the views are no longer held.
 */
package com.lw.laowuclub.ui.activity.authentication;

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

public class AuthenticationIdActivity_ViewBinding implements Unbinder {
    private AuthenticationIdActivity target;

    private View relativeLayoutView;

    @UiThread
    public AuthenticationIdActivity_ViewBinding(AuthenticationIdActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationIdActivity_ViewBinding(final AuthenticationIdActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
        target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.headNameTv = Utils.findRequiredViewAsType(source, R.id.head_name_tv, "field 'headNameTv'", TextView.class);
        target.headDesTv = Utils.findRequiredViewAsType(source, R.id.head_des_tv, "field 'headDesTv'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
        target.badgesLin = Utils.findRequiredViewAsType(source, R.id.badges_lin, "field 'badgesLin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.relative_layout, "method 'relativeClick'");
        relativeLayoutView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap does not run relativeClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationIdActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayoutLeftImg = null;
        target.titleLayoutTv = null;
        target.headImg = null;
        target.headNameTv = null;
        target.headDesTv = null;
        target.img = null;
        target.statusImg = null;
        target.errorTv = null;
        target.badgesLin = null;

        relativeLayoutView.setOnClickListener(null);
        relativeLayoutView = null;
    }
}
