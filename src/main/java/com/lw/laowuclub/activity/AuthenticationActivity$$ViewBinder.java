/*
 * Connects AuthenticationActivity to its layout. bind casts the title and the three state labels
 * into text fields and keeps the three red views as plain View fields without a cast. It gives the
 * title and the three rows debounced listeners that call titleClick, grClick, qyClick and zjClick.
 * unbind nulls the seven fields but leaves the listeners attached.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class AuthenticationActivity$$ViewBinder<T extends AuthenticationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title is both a field and a click target, so one lookup serves both and its
        // description names the two members.
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        // Clicking the title calls titleClick, which closes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.titleClick();
            }
        });
        view = finder.findRequiredView(source, R.id.gr_state, "field 'grState'");
        target.grState = finder.castView(view, R.id.gr_state, "field 'grState'");
        view = finder.findRequiredView(source, R.id.qy_state, "field 'qyState'");
        target.qyState = finder.castView(view, R.id.qy_state, "field 'qyState'");
        view = finder.findRequiredView(source, R.id.zj_state, "field 'zjState'");
        target.zjState = finder.castView(view, R.id.zj_state, "field 'zjState'");
        // Plain View fields need no castView, so the looked-up view is assigned directly.
        view = finder.findRequiredView(source, R.id.red_view1, "field 'redView1'");
        target.redView1 = view;
        view = finder.findRequiredView(source, R.id.red_view2, "field 'redView2'");
        target.redView2 = view;
        view = finder.findRequiredView(source, R.id.red_view3, "field 'redView3'");
        target.redView3 = view;
        // The three rows have handlers only, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.gr_lin, "method 'grClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.grClick();
            }
        });
        view = finder.findRequiredView(source, R.id.qy_lin, "method 'qyClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qyClick();
            }
        });
        view = finder.findRequiredView(source, R.id.zj_lin, "method 'zjClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zjClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.grState = null;
        target.qyState = null;
        target.zjState = null;
        target.redView1 = null;
        target.redView2 = null;
        target.redView3 = null;
    }
}
