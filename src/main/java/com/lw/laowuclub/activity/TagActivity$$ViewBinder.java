/*
 * Connects TagActivity's title text views and tag container to the views in its layout, and routes
 * clicks on the right title text to rightClick; unbind clears the three fields again. Each lookup
 * uses findRequiredView, so a missing id fails during bind rather than later.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class TagActivity$$ViewBinder<T extends TagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.all_title_right_tv, "field 'allTitleRightTv' and method 'rightClick'");
    target.allTitleRightTv = finder.castView(view, R.id.all_title_right_tv, "field 'allTitleRightTv'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on the right
    // title text calls rightClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.add_lin, "field 'addLin'");
    target.addLin = finder.castView(view, R.id.add_lin, "field 'addLin'");
  }

  @Override
  public void unbind(T target) {
    target.allTitleNameTv = null;
    target.allTitleRightTv = null;
    target.addLin = null;
  }
}
