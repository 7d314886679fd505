/*
 * Finds every view that TopicDetailsActivity uses in a source view and assigns it to the matching
 * field, failing on any missing view or wrong type, and routes clicks on publish_img to
 * publishClick through a debouncing listener. unbind reverses this: it nulls each field, detaches
 * the click listener and drops the target, so it can run only once.
 */
package com.lw.laowuclub.ui.activity.connection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;

public class TopicDetailsActivity_ViewBinding implements Unbinder {
  private TopicDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener from the publish view.
   */
  private View publishView;

  @UiThread
  public TopicDetailsActivity_ViewBinding(TopicDetailsActivity target) {
    // Searching the window decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailsActivity_ViewBinding(final TopicDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.toolBgImg = Utils.findRequiredViewAsType(source, R.id.tool_bg_img, "field 'toolBgImg'", ImageView.class);
    target.headNameTv = Utils.findRequiredViewAsType(source, R.id.head_name_tv, "field 'headNameTv'", TextView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    target.headDesTv = Utils.findRequiredViewAsType(source, R.id.head_des_tv, "field 'headDesTv'", TextView.class);
    target.headMessageTv = Utils.findRequiredViewAsType(source, R.id.head_message_tv, "field 'headMessageTv'", TextView.class);
    target.topicLayout = Utils.findRequiredView(source, R.id.topic_layout, "field 'topicLayout'");
    // The description names the method that needs this view and appears in the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.publish_img, "method 'publishClick'");
    publishView = view;
    // The debouncing listener drops a repeated click that arrives before the first one is handled,
    // so a quick double tap calls publishClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailsActivity target = this.target;
    // Calling unbind a second time throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding holds no reference to the activity
    // after unbinding.
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.collapsingToolbarLayout = null;
    target.bgImg = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.topImg = null;
    target.toolBgImg = null;
    target.headNameTv = null;
    target.titleLayoutTv = null;
    target.headDesTv = null;
    target.headMessageTv = null;
    target.topicLayout = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
