/*
 * Binds DynamicDetailsActivity's view fields to views found by id under a root view and routes
 * clicks on two of them to the activity. Taps on title_layout_tv_right call rightClick and taps on
 * send_tv call sendClick, both through debouncing listeners. The binding keeps its own references
 * to these two views, so unbind can detach their listeners after it has nulled the activity's
 * fields.
 */
package com.lw.laowuclub.ui.activity.connection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
    private DynamicDetailsActivity target;

    /**
     * Held separately from the activity's fields so that unbind can still reach the views to
     * remove their listeners.
     */
    private View titleLayoutTvRightView;
    private View sendTvView;

    @UiThread
    public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
        this.target = target;

        target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
        target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
        View view;
        // Looked up as a plain View first because the same view is needed both for the typed field
        // and for the listener; the message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight' and method 'rightClick'");
        target.titleLayoutTvRight = Utils.castView(view, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
        titleLayoutTvRightView = view;
        // DebouncingOnClickListener filters quick repeat taps before doClick calls into the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        // The local view is reused for the second clickable view.
        view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'sendClick'");
        target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
        sendTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicDetailsActivity target = this.target;
        // target is nulled right after this check, so unbind can only succeed once; a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayoutLeftImg = null;
        target.titleLayoutTv = null;
        target.titleLayoutTvRight = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.titleLayout = null;
        target.editText = null;
        target.sendTv = null;

        // Removing the listeners means the views no longer reach the activity through the
        // anonymous listener classes that capture target.
        titleLayoutTvRightView.setOnClickListener(null);
        titleLayoutTvRightView = null;
        sendTvView.setOnClickListener(null);
        sendTvView = null;
    }
}
