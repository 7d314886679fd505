/*
 * Connects HomeFragment's pager and switch image to its fields and sends switch taps to
 * switchClick. unbind clears both fields, detaches the listener and throws if it is called twice.
 */
package com.lw.laowuclub.ui.activity.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept separately so unbind can still reach the view and remove its listener after
   * target.switchImg is nulled.
   */
  private View switchImgView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.switch_img, "field 'switchImg' and method 'switchClick'");
    target.switchImg = Utils.castView(view, R.id.switch_img, "field 'switchImg'", ImageView.class);
    switchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The debouncing listener ignores a quick second tap, so one burst of taps flips the page
        // once.
        target.switchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled below, so this fails on any call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.switchImg = null;

    switchImgView.setOnClickListener(null);
    switchImgView = null;
  }
}
