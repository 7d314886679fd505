/*
 * Binds SoSoActivity's five view fields to views in its layout and connects four clickable views
 * to its click methods. `bind` finds each id with `findRequiredView`, which throws if the view is
 * absent and names the quoted field or method in the message. `castView` then assigns the view to
 * the typed field. Click handlers are `DebouncingOnClickListener` subclasses, so rapid repeated
 * taps collapse into one call. `unbind` clears only the five fields.
 */
package com.lw.laowuclub.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

/**
 * The type bound lets this one binder serve SoSoActivity and any subclass of it.
 */
public class SoSoActivity$$ViewBinder<T extends com.lw.laowuclub.activity.SoSoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single `view` variable is reused for every lookup, since each view is needed only until it
    // is cast or given a listener.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.hot_lin, "field 'hotLin'");
    target.hotLin = finder.castView(view, R.id.hot_lin, "field 'hotLin'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The four click bindings only attach listeners and assign no fields, which is why `unbind`
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.all_title_left_img, "method 'leftClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.match_tv, "method 'matchClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.matchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.all_title_right_tv, "method 'rightClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_img, "method 'deleteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteClick();
      }
    });
  }

  /**
   * Listeners set in `bind` stay on their views; only the activity's references to the bound views
   * are released here.
   */
  @Override
  public void unbind(T target) {
    target.listView = null;
    target.editText = null;
    target.swipeRefresh = null;
    target.hotLin = null;
    target.recyclerView = null;
  }
}
