/*
 * Binds RecruitSpecialListActivity's ten view fields by id and nulls them all on unbind: the
 * header image and texts, the toolbar copy of the image, the title bar, toolbar, app bar and list.
 * Every id is required, so the layout must contain each one with the matching view type.
 */
package com.lw.laowuclub.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class RecruitSpecialListActivity_ViewBinding implements Unbinder {
    private RecruitSpecialListActivity target;

    @UiThread
    public RecruitSpecialListActivity_ViewBinding(RecruitSpecialListActivity target) {
        // Looks the views up under the activity window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitSpecialListActivity_ViewBinding(RecruitSpecialListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different class. The quoted
        // field name is included in that error message.
        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.toolBgImg = Utils.findRequiredViewAsType(source, R.id.tool_bg_img, "field 'toolBgImg'", ImageView.class);
        target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
        target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitSpecialListActivity target = this.target;
        // Nulling target first makes any later unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgImg = null;
        target.titleTv = null;
        target.desTv = null;
        target.timeTv = null;
        target.toolBgImg = null;
        target.titleLayoutLeftImg = null;
        target.titleLayoutTv = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.recyclerView = null;
    }
}
