/*
 * Connects PublishActivity's layout views to its fields and routes clicks on the back icon, the
 * right title text and the group text to its onViewClicked. The three clickable views are also
 * kept in fields of this binder, so unbind can detach their listeners after clearing the
 * activity's fields. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.lw.laowuclub.ui.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View titleLeftImgView;
  private View titleRightTvView;
  private View groupTvView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // When no root view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type makes binding fail here, with the field
    // and method named in the message.
    view = Utils.findRequiredView(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg' and method 'onViewClicked'");
    target.titleLayoutLeftImg = Utils.castView(view, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, which keeps
    // a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight' and method 'onViewClicked'");
    target.titleLayoutTvRight = Utils.castView(view, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
    titleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.group_tv, "field 'groupTv' and method 'onViewClicked'");
    target.groupTv = Utils.castView(view, R.id.group_tv, "field 'groupTv'", TextView.class);
    groupTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.titleLayoutTvRight = null;
    target.contentEdit = null;
    target.gridView = null;
    target.groupTv = null;
    target.titleLayout = null;

    // Listeners are removed after the activity's fields are nulled; the binder's own view
    // references make that possible.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    groupTvView.setOnClickListener(null);
    groupTvView = null;
  }
}
