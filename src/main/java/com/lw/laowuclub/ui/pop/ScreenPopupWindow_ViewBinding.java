/*
 * Connects ScreenPopupWindow to its inflated layout. The constructor looks up each bound view by
 * id and assigns it to the matching field, then wires the replace, ok and dismiss views to
 * replaceClick, okClick and dismissClick. unbind reverses this by nulling the fields and removing
 * those three listeners, and it may run only once per binding.
 */
package com.lw.laowuclub.ui.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScreenPopupWindow_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private ScreenPopupWindow target;

  /**
   * Each click view is kept in its own field so unbind can remove its listener.
   */
  private View view2131297125;

  private View view2131297021;

  private View view2131296587;

  @UiThread
  public ScreenPopupWindow_ViewBinding(final ScreenPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has another type, so a layout mismatch shows up as soon as the popup is
    // built.
    target.fanfeiMinEdit = Utils.findRequiredViewAsType(source, R.id.fanfei_min_edit, "field 'fanfeiMinEdit'", EditText.class);
    target.fanfeiMaxEdit = Utils.findRequiredViewAsType(source, R.id.fanfei_max_edit, "field 'fanfeiMaxEdit'", EditText.class);
    target.salaryRadio1 = Utils.findRequiredViewAsType(source, R.id.salary_radio1, "field 'salaryRadio1'", CheckBox.class);
    target.salaryRadio2 = Utils.findRequiredViewAsType(source, R.id.salary_radio2, "field 'salaryRadio2'", CheckBox.class);
    target.salaryRadio3 = Utils.findRequiredViewAsType(source, R.id.salary_radio3, "field 'salaryRadio3'", CheckBox.class);
    target.salaryMinEdit = Utils.findRequiredViewAsType(source, R.id.salary_min_edit, "field 'salaryMinEdit'", EditText.class);
    target.salaryMaxEdit = Utils.findRequiredViewAsType(source, R.id.salary_max_edit, "field 'salaryMaxEdit'", EditText.class);
    target.fanfeiRadio1 = Utils.findRequiredViewAsType(source, R.id.fanfei_radio1, "field 'fanfeiRadio1'", CheckBox.class);
    target.fanfeiRadio2 = Utils.findRequiredViewAsType(source, R.id.fanfei_radio2, "field 'fanfeiRadio2'", CheckBox.class);
    target.fanfeiRadio3 = Utils.findRequiredViewAsType(source, R.id.fanfei_radio3, "field 'fanfeiRadio3'", CheckBox.class);
    target.fanfeiRadio4 = Utils.findRequiredViewAsType(source, R.id.fanfei_radio4, "field 'fanfeiRadio4'", CheckBox.class);
    target.salaryLin = Utils.findRequiredViewAsType(source, R.id.salary_type_radio, "field 'salaryLin'", LinearLayout.class);
    target.fanfeiLin = Utils.findRequiredViewAsType(source, R.id.fanfei_type_radio, "field 'fanfeiLin'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // Click targets are only checked for presence, since any view type accepts setOnClickListener.
    view = Utils.findRequiredView(source, R.id.replace_tv, "method 'replaceClick'");
    view2131297125 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap on replace does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'okClick'");
    view2131297021 = view;
    // Each accepted tap runs okClick, which validates the ranges and may close the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss_view, "method 'dismissClick'");
    view2131296587 = view;
    // dismissClick closes the popup without confirming.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled before clearing, so any later
    // unbind call hits the IllegalStateException.
    ScreenPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the window's references to its layout views; the popup must not
    // be used after this.
    target.fanfeiMinEdit = null;
    target.fanfeiMaxEdit = null;
    target.salaryRadio1 = null;
    target.salaryRadio2 = null;
    target.salaryRadio3 = null;
    target.salaryMinEdit = null;
    target.salaryMaxEdit = null;
    target.fanfeiRadio1 = null;
    target.fanfeiRadio2 = null;
    target.fanfeiRadio3 = null;
    target.fanfeiRadio4 = null;
    target.salaryLin = null;
    target.fanfeiLin = null;
    target.lin = null;
    target.refreshLayout = null;
    target.scrollView = null;

    // Listeners are removed so the views no longer call back into the window.
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
