/*
 * Looks up the top_img and title_tv views inside one inflated hot-circle item and assigns them to
 * a HotViewHolder's fields, throwing if either view is missing or has the wrong type. unbind()
 * nulls both fields again.
 */
package com.lw.laowuclub.ui.activity.connection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class ConnectionFragment$HotViewHolder_ViewBinding implements Unbinder {
  private ConnectionFragment.HotViewHolder target;

  @UiThread
  public ConnectionFragment$HotViewHolder_ViewBinding(ConnectionFragment.HotViewHolder target,
      View source) {
    this.target = target;

    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionFragment.HotViewHolder target = this.target;
    // unbind() is single-use; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImg = null;
    target.titleTv = null;
  }
}
