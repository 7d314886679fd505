/*
 * Connects PublishConfessionFirstFragment to its inflated layout through the ButterKnife library.
 * The constructor finds the two count fields and the recycler view, assigns them to the fragment,
 * and wires the repeat and next buttons to onViewClicked. unbind undoes all of this and may run
 * only once.
 */
package com.lw.laowuclub.ui.activity.publish.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.ScrollVerRecyclerView;

public class PublishConfessionFirstFragment_ViewBinding implements Unbinder {
    private PublishConfessionFirstFragment target;

    private View repeatView;
    private View nextView;

    @UiThread
    public PublishConfessionFirstFragment_ViewBinding(final PublishConfessionFirstFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type; the quoted description
        // names the field in that error.
        target.manEditText = Utils.findRequiredViewAsType(source, R.id.man_edit_text, "field 'manEditText'", EditText.class);
        target.womanEditText = Utils.findRequiredViewAsType(source, R.id.woman_edit_text, "field 'womanEditText'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ScrollVerRecyclerView.class);
        repeatView = Utils.findRequiredView(source, R.id.repeat_tv, "method 'onViewClicked'");
        // The debouncing listener ignores further taps until the main thread has run the re-enable
        // step posted after the first tap, so a fast double tap calls onViewClicked once.
        repeatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        nextView = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishConfessionFirstFragment target = this.target;
        // Clearing target first makes any later call throw, so the fields and listeners are
        // released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.manEditText = null;
        target.womanEditText = null;
        target.recyclerView = null;

        repeatView.setOnClickListener(null);
        repeatView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
