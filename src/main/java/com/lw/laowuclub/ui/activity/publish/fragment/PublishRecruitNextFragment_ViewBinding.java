/*
 * Binds PublishRecruitNextFragment's view fields by id from the inflated layout. It also routes
 * the previous and publish buttons to onViewClicked through debounced listeners. unbind nulls
 * those fields, detaches the listeners and refuses a second call.
 */
package com.lw.laowuclub.ui.activity.publish.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.ScrollVerRecyclerView;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;

public class PublishRecruitNextFragment_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the fragment's fields; set to null afterwards to mark the
     * bindings as cleared.
     */
    private PublishRecruitNextFragment target;

    /**
     * Kept only so that unbind can detach the click listeners.
     */
    private View previousTvView;
    private View publishTvView;

    @UiThread
    public PublishRecruitNextFragment_ViewBinding(final PublishRecruitNextFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, so the
        // layout must contain all of these.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
        target.xzTabLayout = Utils.findRequiredViewAsType(source, R.id.xz_tab_layout, "field 'xzTabLayout'", TabLayout.class);
        target.xzRecyclerView = Utils.findRequiredViewAsType(source, R.id.xz_recycler_view, "field 'xzRecyclerView'", ScrollVerRecyclerView.class);
        target.fanTabLayout = Utils.findRequiredViewAsType(source, R.id.fan_tab_layout, "field 'fanTabLayout'", TabLayout.class);
        target.fanRecyclerView = Utils.findRequiredViewAsType(source, R.id.fan_recycler_view, "field 'fanRecyclerView'", ScrollVerRecyclerView.class);
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'phoneEditText'", EditText.class);
        target.otherContentTv = Utils.findRequiredViewAsType(source, R.id.other_content_tv, "field 'otherContentTv'", EditText.class);
        target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.previous_tv, "method 'onViewClicked'");
        previousTvView = view;
        // Debouncing drops a second click that arrives before the first has been handled, so a
        // double tap does not publish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_tv, "method 'onViewClicked'");
        publishTvView = view;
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
        PublishRecruitNextFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
        target.xzTabLayout = null;
        target.xzRecyclerView = null;
        target.fanTabLayout = null;
        target.fanRecyclerView = null;
        target.phoneEditText = null;
        target.otherContentTv = null;
        target.bottomLin = null;

        // Detaching the listeners stops them from holding the fragment after unbinding.
        previousTvView.setOnClickListener(null);
        previousTvView = null;
        publishTvView.setOnClickListener(null);
        publishTvView = null;
    }
}
