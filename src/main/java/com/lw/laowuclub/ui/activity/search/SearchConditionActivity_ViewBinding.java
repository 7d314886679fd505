/*
 * Binds SearchConditionActivity's six view fields by id under a root view and gives the
 * clear-history icon a click listener that calls onViewClicked. The icon's view is kept in
 * clearHistoryView so that unbind can remove that listener after nulling the fields. The
 * one-argument constructor uses the window's decor view, so it must run after the content view is
 * set, and a missing or mistyped id throws.
 */
package com.lw.laowuclub.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.lw.laowuclub.R;

public class SearchConditionActivity_ViewBinding implements Unbinder {
  private SearchConditionActivity target;

  private View clearHistoryView;

  @UiThread
  public SearchConditionActivity_ViewBinding(SearchConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchConditionActivity_ViewBinding(final SearchConditionActivity target, View source) {
    this.target = target;

    View view;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.hotFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.hot_flex_box_layout, "field 'hotFlexBoxLayout'", FlexboxLayout.class);
    // Looked up as a plain View first so the same reference serves both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.clear_history_img, "field 'clearHistoryImg' and method 'onViewClicked'");
    target.clearHistoryImg = Utils.castView(view, R.id.clear_history_img, "field 'clearHistoryImg'", ImageView.class);
    clearHistoryView = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.historyFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.history_flex_box_layout, "field 'historyFlexBoxLayout'", FlexboxLayout.class);
    target.titleLayoutTvRight = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchConditionActivity target = this.target;
    // A second unbind throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.titleLayout = null;
    target.hotFlexBoxLayout = null;
    target.clearHistoryImg = null;
    target.historyFlexBoxLayout = null;
    target.titleLayoutTvRight = null;

    // Removing the listener drops its reference to the activity along with the stored view.
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
