/*
 * Butter Knife binding for PublishConfessionNextFragment. The constructor looks up each annotated
 * view in the inflated layout and assigns it straight into the fragment's package-private fields,
 * then routes both buttons to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling the fragment's view fields and detaching the click listeners, and it may be called only
 * once.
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

public class PublishConfessionNextFragment_ViewBinding implements Unbinder {
    private PublishConfessionNextFragment target;

    /**
     * Kept so unbind can remove the click listeners from the same views later.
     */
    private View previousTvView;
    private View publishTvView;

    @UiThread
    public PublishConfessionNextFragment_ViewBinding(final PublishConfessionNextFragment target, View source) {
        this.target = target;

        // Each lookup throws, quoting the field name, if the id is missing or the view has another
        // type, so a layout mismatch fails at bind time.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
        target.xzTabLayout = Utils.findRequiredViewAsType(source, R.id.xz_tab_layout, "field 'xzTabLayout'", TabLayout.class);
        target.xzRecyclerView = Utils.findRequiredViewAsType(source, R.id.xz_recycler_view, "field 'xzRecyclerView'", ScrollVerRecyclerView.class);
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'phoneEditText'", EditText.class);
        target.otherContentTv = Utils.findRequiredViewAsType(source, R.id.other_content_tv, "field 'otherContentTv'", EditText.class);
        target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
        previousTvView = Utils.findRequiredView(source, R.id.previous_tv, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a rapid repeat click, so a quick double tap on publish
        // reaches onViewClicked once.
        previousTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        publishTvView = Utils.findRequiredView(source, R.id.publish_tv, "method 'onViewClicked'");
        publishTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishConfessionNextFragment target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rootView = null;
        target.xzTabLayout = null;
        target.xzRecyclerView = null;
        target.phoneEditText = null;
        target.otherContentTv = null;
        target.bottomLin = null;
        // Removing the listeners drops the reference to the fragment that the anonymous classes
        // hold through target.
        previousTvView.setOnClickListener(null);
        this.previousTvView = null;
        publishTvView.setOnClickListener(null);
        this.publishTvView = null;
    }
}
