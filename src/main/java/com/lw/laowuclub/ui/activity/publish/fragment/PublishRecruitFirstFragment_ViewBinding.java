/*
 * Butter Knife binding for PublishRecruitFirstFragment. It assigns the required recycler view into
 * the fragment and routes both button clicks to onViewClicked through debouncing listeners. unbind
 * nulls the field and removes the listeners, and it throws if called twice.
 */
package com.lw.laowuclub.ui.activity.publish.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.ScrollVerRecyclerView;

public class PublishRecruitFirstFragment_ViewBinding implements Unbinder {
    private PublishRecruitFirstFragment target;

    /**
     * Held so unbind can detach the click listeners from the same views.
     */
    private View repeatTvView;
    private View nextTvView;

    @UiThread
    public PublishRecruitFirstFragment_ViewBinding(final PublishRecruitFirstFragment target, View source) {
        this.target = target;

        // Throws, quoting the field name, if the layout lacks the id or the view is not a
        // ScrollVerRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ScrollVerRecyclerView.class);
        repeatTvView = Utils.findRequiredView(source, R.id.repeat_tv, "method 'onViewClicked'");
        repeatTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        nextTvView = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
        nextTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishRecruitFirstFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes any later unbind call fail with the exception above.
        this.target = null;

        target.recyclerView = null;
        repeatTvView.setOnClickListener(null);
        this.repeatTvView = null;
        nextTvView.setOnClickListener(null);
        this.nextTvView = null;
    }
}
