/*
 * Binds PerfectDataActivity's views and clicks, and undoes them in unbind. The constructor looks
 * up each required view under source and assigns the activity's fields. It also attaches a
 * DebouncingOnClickListener to avatar_img, next_tv and city_lin, all routed to onViewClicked,
 * which tells them apart by view id. Those three views are also kept here so unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.lw.laowuclub.ui.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class PerfectDataActivity_ViewBinding implements Unbinder {
    private PerfectDataActivity target;

    private View viewAvatarImg;
    private View viewNextTv;
    private View viewCityLin;

    @UiThread
    public PerfectDataActivity_ViewBinding(PerfectDataActivity target) {
        // With no root given, lookups run against the window's decor view, so this must be called
        // after the activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerfectDataActivity_ViewBinding(final PerfectDataActivity target, View source) {
        this.target = target;

        View view;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
        // A lookup fails with an exception carrying this description when the id is missing or the
        // view has another type, so the layout must contain every bound id.
        view = Utils.findRequiredView(source, R.id.avatar_img, "field 'avatarImg' and method 'onViewClicked'");
        target.avatarImg = Utils.castView(view, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
        viewAvatarImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
        target.companyEdit = Utils.findRequiredViewAsType(source, R.id.company_edit, "field 'companyEdit'", EditText.class);
        target.positionEdit = Utils.findRequiredViewAsType(source, R.id.position_edit, "field 'positionEdit'", EditText.class);
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
        target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
        viewNextTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // city_lin has no field in the activity; it is looked up only to receive the click.
        view = Utils.findRequiredView(source, R.id.city_lin, "method 'onViewClicked'");
        viewCityLin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PerfectDataActivity target = this.target;
        // target is nulled right after this check, so a second unbind call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.titleLayoutTv = null;
        target.avatarImg = null;
        target.nameEdit = null;
        target.companyEdit = null;
        target.positionEdit = null;
        target.cityTv = null;
        target.nextTv = null;

        // The listeners capture target, so detaching them releases the activity from these views.
        viewAvatarImg.setOnClickListener(null);
        viewAvatarImg = null;
        viewNextTv.setOnClickListener(null);
        viewNextTv = null;
        viewCityLin.setOnClickListener(null);
        viewCityLin = null;
    }
}
