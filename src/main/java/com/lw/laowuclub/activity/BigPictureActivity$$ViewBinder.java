/*
 * Binds BigPictureActivity's ViewPager and page-index TextView by id and fails if either is absent
 * from the layout; unbind clears both fields so the activity no longer holds the views.
 */
package com.lw.laowuclub.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class BigPictureActivity$$ViewBinder<T extends BigPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.index_tv, "field 'indexTv'");
    target.indexTv = finder.castView(view, R.id.index_tv, "field 'indexTv'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indexTv = null;
  }
}
