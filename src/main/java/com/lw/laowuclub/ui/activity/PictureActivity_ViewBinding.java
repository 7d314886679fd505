/*
 * Connects PictureActivity's annotated fields to the views in its layout and routes clicks on the
 * done button, the folder label and the preview label to rightClick, dirClick and previewClick.
 * The constructor looks up each view by id, stores it on the activity, and keeps the three
 * clickable views so that unbind can later detach their listeners and drop every reference to the
 * activity.
 */
package com.lw.laowuclub.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class PictureActivity_ViewBinding implements Unbinder {
  private PictureActivity target;

  private View rightClickView;
  private View dirClickView;
  private View previewClickView;

  @UiThread
  public PictureActivity_ViewBinding(PictureActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureActivity_ViewBinding(final PictureActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    // A "required" lookup fails with an exception naming this field and method when the id is
    // absent from the layout, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight' and method 'rightClick'");
    target.titleLayoutTvRight = Utils.castView(view, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
    // Kept only so unbind can remove the listener later.
    rightClickView = view;
    // Debounced, so a fast double tap calls rightClick once rather than finishing the activity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dir_tv, "field 'dirTv' and method 'dirClick'");
    target.dirTv = Utils.castView(view, R.id.dir_tv, "field 'dirTv'", TextView.class);
    dirClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dirClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_tv, "field 'previewTv' and method 'previewClick'");
    target.previewTv = Utils.castView(view, R.id.preview_tv, "field 'previewTv'", TextView.class);
    previewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewClick();
      }
    });
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureActivity target = this.target;
    // unbind may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners releases the activity and its views, so this binding keeps
    // nothing alive after unbind.
    target.titleLayoutTv = null;
    target.titleLayoutTvRight = null;
    target.recyclerView = null;
    target.dirTv = null;
    target.previewTv = null;
    target.titleLayoutLeftImg = null;

    rightClickView.setOnClickListener(null);
    rightClickView = null;
    dirClickView.setOnClickListener(null);
    dirClickView = null;
    previewClickView.setOnClickListener(null);
    previewClickView = null;
  }
}
