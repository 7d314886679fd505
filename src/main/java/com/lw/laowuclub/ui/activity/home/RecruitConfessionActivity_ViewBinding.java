/*
 * Connects the activity's view fields to views in its layout and sends four clicks to its handler
 * methods. The one-argument constructor uses the window's decor view as the search root. Each
 * required lookup throws if the id is missing or the view has the wrong type. unbind nulls every
 * field and removes the click listeners; calling it a second time throws.
 */
package com.lw.laowuclub.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecruitConfessionActivity_ViewBinding implements Unbinder {
    private RecruitConfessionActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View titleLayoutRightImgView;
    private View cityRelativeView;
    private View tagRelativeView;
    private View screenRelativeView;

    @UiThread
    public RecruitConfessionActivity_ViewBinding(RecruitConfessionActivity target) {
        // Searches the whole window, so setContentView must have run before this is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitConfessionActivity_ViewBinding(final RecruitConfessionActivity target, View source) {
        this.target = target;

        target.titleBgImg = Utils.findRequiredViewAsType(source, R.id.title_bg_img, "field 'titleBgImg'", ImageView.class);
        target.toolBgImg = Utils.findRequiredViewAsType(source, R.id.tool_bg_img, "field 'toolBgImg'", ImageView.class);
        target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
        target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
        // A single lookup both fills titleLayoutRightImg and receives the click listener for
        // rightClick.
        View view = Utils.findRequiredView(source, R.id.title_layout_right_img, "field 'titleLayoutRightImg' and method 'rightClick'");
        target.titleLayoutRightImg = Utils.castView(view, R.id.title_layout_right_img, "field 'titleLayoutRightImg'", ImageView.class);
        titleLayoutRightImgView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first is
        // dispatched, which keeps a double tap from opening two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rightClick();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.headNameTv = Utils.findRequiredViewAsType(source, R.id.head_name_tv, "field 'headNameTv'", TextView.class);
        target.headDesTv = Utils.findRequiredViewAsType(source, R.id.head_des_tv, "field 'headDesTv'", TextView.class);
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
        target.screenTv = Utils.findRequiredViewAsType(source, R.id.screen_tv, "field 'screenTv'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        // These three containers have click handlers but no matching field in the activity, so
        // only the local references keep them.
        view = Utils.findRequiredView(source, R.id.city_relative, "method 'cityClick'");
        cityRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cityClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tag_relative, "method 'tagClick'");
        tagRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tagClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.screen_relative, "method 'screenClick'");
        screenRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.screenClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitConfessionActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target first, so a second unbind call fails at the check above.
        this.target = null;

        target.titleBgImg = null;
        target.toolBgImg = null;
        target.titleLayoutLeftImg = null;
        target.titleLayoutTv = null;
        target.titleLayoutRightImg = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.headNameTv = null;
        target.headDesTv = null;
        target.cityTv = null;
        target.tagTv = null;
        target.screenTv = null;
        target.editText = null;

        // Removes each listener, so a click after unbind cannot call into the activity.
        titleLayoutRightImgView.setOnClickListener(null);
        titleLayoutRightImgView = null;
        cityRelativeView.setOnClickListener(null);
        cityRelativeView = null;
        tagRelativeView.setOnClickListener(null);
        tagRelativeView = null;
        screenRelativeView.setOnClickListener(null);
        screenRelativeView = null;
    }
}
