/*
 * Connects the subscription list's header holder to the views in its inflated header. The
 * constructor looks up each required view by id, stores it in the holder's fields, and sends
 * debounced clicks on the edit text to editClick. unbind clears the fields and that listener; it
 * can succeed only once per binding.
 */
package com.lw.laowuclub.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.lw.laowuclub.R;

public class PersonalTailorActivity$ViewHolder_ViewBinding implements Unbinder {
  private PersonalTailorActivity.ViewHolder target;

  private View editView;

  @UiThread
  public PersonalTailorActivity$ViewHolder_ViewBinding(final PersonalTailorActivity.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.flexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_layout, "field 'flexBoxLayout'", FlexboxLayout.class);
    // One view serves both a field and a click, so it is also kept in editView, which lets unbind
    // remove the listener later.
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'editClick'");
    target.editTv = Utils.castView(view, R.id.edit_tv, "field 'editTv'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editClick();
      }
    });
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.resultCountTv = Utils.findRequiredViewAsType(source, R.id.result_count_tv, "field 'resultCountTv'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalTailorActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexBoxLayout = null;
    target.editTv = null;
    target.lineView = null;
    target.resultCountTv = null;
    target.emptyView = null;

    editView.setOnClickListener(null);
    editView = null;
  }
}
