/*
 * Binds the five view fields of a right dispute row holder, which is used for the current user's
 * own entries, to its inflated row, and sets them to null on unbind. The ids in bind and the
 * fields cleared in unbind must match the fields declared in RightViewHolder.
 */
package com.lw.laowuclub.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class DisputeAdapter$RightViewHolder$$ViewBinder<T extends DisputeAdapter.RightViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Unlike the left binder, there is no itemSystem, itemNumber or itemLine here, so
    // item_right_dispute needs only these five ids.
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
    target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.itemContent = finder.castView(view, R.id.item_content, "field 'itemContent'");
    view = finder.findRequiredView(source, R.id.item_linear, "field 'itemLinear'");
    target.itemLinear = finder.castView(view, R.id.item_linear, "field 'itemLinear'");
    view = finder.findRequiredView(source, R.id.add_img_linear, "field 'addImgLinear'");
    target.addImgLinear = finder.castView(view, R.id.add_img_linear, "field 'addImgLinear'");
  }

  @Override
  public void unbind(T target) {
    target.itemTime = null;
    target.itemTitle = null;
    target.itemContent = null;
    target.itemLinear = null;
    target.addImgLinear = null;
  }
}
