/*
 * Binds ConnectionAccurateActivity's four view fields to views found by id under a root view and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as the
 * root. findRequiredViewAsType throws if a view is missing or has the wrong type, with a message
 * that names the field.
 */
package com.lw.laowuclub.ui.activity.connection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConnectionAccurateActivity_ViewBinding implements Unbinder {
    private ConnectionAccurateActivity target;

    @UiThread
    public ConnectionAccurateActivity_ViewBinding(ConnectionAccurateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConnectionAccurateActivity_ViewBinding(ConnectionAccurateActivity target, View source) {
        this.target = target;

        target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
        target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectionAccurateActivity target = this.target;
        // target is nulled below, so a second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayoutLeftImg = null;
        target.titleLayoutTv = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
