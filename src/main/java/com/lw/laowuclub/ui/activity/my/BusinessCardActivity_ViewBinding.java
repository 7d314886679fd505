/*
 * Connects BusinessCardActivity's annotated view fields and its one click handler to the views of
 * a layout, and undoes that in unbind. Every view is looked up by id under a source view, which is
 * the window's decor view when only the activity is given. All seven profile rows get their own
 * debouncing listener, and each one calls onViewClicked with the tapped view, so that a single
 * switch on the id handles every row. The row views are kept so that unbind can detach their
 * listeners, and unbind can run once only.
 */
package com.lw.laowuclub.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class BusinessCardActivity_ViewBinding implements Unbinder {
    private BusinessCardActivity target;

    private View avatarLinView;
    private View nameLinView;
    private View cityLinView;
    private View companyLinView;
    private View roleLinView;
    private View identityTagsLinView;
    private View inShortLinView;

    @UiThread
    public BusinessCardActivity_ViewBinding(BusinessCardActivity target) {
        // Uses the decor view as the root so that ids anywhere in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessCardActivity_ViewBinding(final BusinessCardActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails right away with an exception, and the
        // text passed in names the field in that message.
        target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
        target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
        target.roleTv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'roleTv'", TextView.class);
        target.identityTagsTv = Utils.findRequiredViewAsType(source, R.id.identity_tags_tv, "field 'identityTagsTv'", TextView.class);
        target.inShortTv = Utils.findRequiredViewAsType(source, R.id.in_short_tv, "field 'inShortTv'", TextView.class);
        // The row is kept in a field only so that unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.avatar_lin, "method 'onViewClicked'");
        avatarLinView = view;
        // The debouncing listener drops a second tap that comes before the first has been handled,
        // so a double tap cannot open an editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes on the view that was clicked, because onViewClicked picks its branch by
                // that view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.name_lin, "method 'onViewClicked'");
        nameLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.city_lin, "method 'onViewClicked'");
        cityLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_lin, "method 'onViewClicked'");
        companyLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.role_lin, "method 'onViewClicked'");
        roleLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.identity_tags_lin, "method 'onViewClicked'");
        identityTagsLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.in_short_lin, "method 'onViewClicked'");
        inShortLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessCardActivity target = this.target;
        // A second call to unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields are reset, so it no longer points at the activity.
        this.target = null;

        // Clears the activity's view fields so it holds no views after unbind; code that touches
        // them later will get null.
        target.titleLayoutLeftImg = null;
        target.titleLayoutTv = null;
        target.avatarImg = null;
        target.nameTv = null;
        target.cityTv = null;
        target.companyTv = null;
        target.roleTv = null;
        target.identityTagsTv = null;
        target.inShortTv = null;

        // Removing each listener drops the anonymous class's reference to the activity that the
        // row views were holding.
        avatarLinView.setOnClickListener(null);
        avatarLinView = null;
        nameLinView.setOnClickListener(null);
        nameLinView = null;
        cityLinView.setOnClickListener(null);
        cityLinView = null;
        companyLinView.setOnClickListener(null);
        companyLinView = null;
        roleLinView.setOnClickListener(null);
        roleLinView = null;
        identityTagsLinView.setOnClickListener(null);
        identityTagsLinView = null;
        inShortLinView.setOnClickListener(null);
        inShortLinView = null;
    }
}
