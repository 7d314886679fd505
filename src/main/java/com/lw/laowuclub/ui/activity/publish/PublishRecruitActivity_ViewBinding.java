/*
 * Binds PublishRecruitActivity's title bar and ViewPager from a root view into the activity's
 * fields, and sends taps on the back arrow to onViewClicked. unbind clears those fields and that
 * single listener.
 */
package com.lw.laowuclub.ui.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class PublishRecruitActivity_ViewBinding implements Unbinder {
  private PublishRecruitActivity target;

  private View viewTitleLayoutLeftImg;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public PublishRecruitActivity_ViewBinding(PublishRecruitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishRecruitActivity_ViewBinding(final PublishRecruitActivity target, View source) {
    this.target = target;

    View view;
    // The arrow gets both a field and a debounced click listener, so rapid taps call onViewClicked
    // once. The untyped view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg' and method 'onViewClicked'");
    target.titleLayoutLeftImg = Utils.castView(view, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    viewTitleLayoutLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of repeating
    // the work on references that are already null.
    PublishRecruitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayout = null;
    target.titleLayoutTv = null;
    target.viewPager = null;

    viewTitleLayoutLeftImg.setOnClickListener(null);
    viewTitleLayoutLeftImg = null;
  }
}
