/*
 * Connects TagPopupWindow to its inflated layout by assigning the recycler, container and refresh
 * views to its fields, and sends clicks on the dismiss view to dismissClick. unbind nulls these
 * fields, removes the listener and throws if it is called a second time.
 */
package com.lw.laowuclub.ui.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TagPopupWindow_ViewBinding implements Unbinder {
  private TagPopupWindow target;

  /**
   * Kept only so unbind can remove the dismiss listener.
   */
  private View view2131296587;

  @UiThread
  public TagPopupWindow_ViewBinding(final TagPopupWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.dismiss_view, "method 'dismissClick'");
    view2131296587 = view;
    // DebouncingOnClickListener collapses repeated taps that come in quick succession.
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
    TagPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so a repeat call fails the null check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.lin = null;
    target.refreshLayout = null;

    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
