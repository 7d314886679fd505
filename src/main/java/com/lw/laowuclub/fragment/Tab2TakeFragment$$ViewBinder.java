/*
 * Connects Tab2TakeFragment to its inflated layout: bind looks up three required views by id,
 * casts them into the fragment's fields and wires add_img to addClick, while unbind clears those
 * fields again.
 */
package com.lw.laowuclub.fragment;

import android.view.View;

import com.lw.laowuclub.R;

public class Tab2TakeFragment$$ViewBinder<T extends com.lw.laowuclub.fragment.Tab2TakeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_lin, "field 'addLin'");
    target.addLin = finder.castView(view, R.id.add_lin, "field 'addLin'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    // add_img gets no field; only its click is wired, through a debouncing listener that calls
    // addClick.
    view = finder.findRequiredView(source, R.id.add_img, "method 'addClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addClick();
        }
      });
  }

  /**
   * Nulling swipeRefresh here is what lets the fragment's network callbacks detect that the view
   * is gone.
   */
  @Override public void unbind(T target) {
    target.addLin = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
