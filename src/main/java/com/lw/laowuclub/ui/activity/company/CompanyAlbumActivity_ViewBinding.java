/*
 * Binds CompanyAlbumActivity's views to its annotated fields and routes taps on the right-hand
 * title text to onViewClicked. The constructor looks up each required view and fails if one is
 * missing; unbind clears the fields and the listener. A binding can be unbound only once.
 */
package com.lw.laowuclub.ui.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.MyGridView;

public class CompanyAlbumActivity_ViewBinding implements Unbinder {
  private CompanyAlbumActivity target;

  /**
   * Kept so that unbind can remove the click listener from this exact view.
   */
  private View viewTitleLayoutTvRight;

  @UiThread
  public CompanyAlbumActivity_ViewBinding(CompanyAlbumActivity target) {
    // Uses the window's decor view as the root, so views are found across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAlbumActivity_ViewBinding(final CompanyAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight' and method 'onViewClicked'");
    target.titleLayoutTvRight = Utils.castView(view, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
    viewTitleLayoutTvRight = view;
    // The debouncing listener drops taps that arrive too soon after a handled one, so a rapid
    // double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAlbumActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTvRight = null;
    target.gridView = null;

    // Removing the listener drops the reference that its callback holds to the activity.
    viewTitleLayoutTvRight.setOnClickListener(null);
    viewTitleLayoutTvRight = null;
  }
}
