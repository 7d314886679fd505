/*
 * Connects a TribeDataAdapter.ViewHolder to its row views: the constructor looks up the avatar
 * image and the name text by id and assigns them to the holder, and unbind clears those fields and
 * the stored holder.
 */
package com.lw.laowuclub.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.SquareImageView;

public class TribeDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TribeDataAdapter.ViewHolder target;

  @UiThread
  public TribeDataAdapter$ViewHolder_ViewBinding(TribeDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemAvatarImg = Utils.findRequiredViewAsType(source, R.id.item_avatar_img, "field 'itemAvatarImg'", SquareImageView.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeDataAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAvatarImg = null;
    target.itemNameTv = null;
  }
}
