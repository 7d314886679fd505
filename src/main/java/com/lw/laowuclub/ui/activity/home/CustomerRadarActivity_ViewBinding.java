/*
 * Binds the four views that CustomerRadarActivity marks with @BindView by looking up each id under
 * a root view and assigning the result to the activity's fields; unbind clears them again. The
 * one-argument constructor uses the activity window's decor view as that root.
 */
package com.lw.laowuclub.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.MyGridView;
import com.lw.laowuclub.ui.view.ScrollVerRecyclerView;

/**
 * com.lw.laowuclub.ui.activity.home;
 *
 * @Description: 客户雷达
 */

public class CustomerRadarActivity_ViewBinding implements Unbinder {
    private CustomerRadarActivity target;

    @UiThread
    public CustomerRadarActivity_ViewBinding(CustomerRadarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerRadarActivity_ViewBinding(CustomerRadarActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not
        // of the given type, so the layout must contain all four ids.
        target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
        target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ScrollVerRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerRadarActivity target = this.target;
        // Unbinding works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayoutLeftImg = null;
        target.titleLayoutTv = null;
        target.gridView = null;
        target.recyclerView = null;
    }
}
