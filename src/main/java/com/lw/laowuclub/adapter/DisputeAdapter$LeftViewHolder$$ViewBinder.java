/*
 * Binds the eight view fields of a left dispute row holder to the views of its inflated row, and
 * clears them again on unbind. bind looks up each id in source and stores the view in the matching
 * field of target. unbind sets the same eight fields to null, so both lists must change together
 * when a field is added or removed.
 */
package com.lw.laowuclub.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class DisputeAdapter$LeftViewHolder$$ViewBinder<T extends DisputeAdapter.LeftViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks the id, so item_left_dispute must
    // contain all eight of these views.
    view = finder.findRequiredView(source, R.id.item_system, "field 'itemSystem'");
    target.itemSystem = finder.castView(view, R.id.item_system, "field 'itemSystem'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
    target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.itemContent = finder.castView(view, R.id.item_content, "field 'itemContent'");
    view = finder.findRequiredView(source, R.id.item_number, "field 'itemNumber'");
    target.itemNumber = finder.castView(view, R.id.item_number, "field 'itemNumber'");
    view = finder.findRequiredView(source, R.id.item_linear, "field 'itemLinear'");
    target.itemLinear = finder.castView(view, R.id.item_linear, "field 'itemLinear'");
    // itemLine is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    target.itemLine = view;
    view = finder.findRequiredView(source, R.id.add_img_linear, "field 'addImgLinear'");
    target.addImgLinear = finder.castView(view, R.id.add_img_linear, "field 'addImgLinear'");
  }

  @Override
  public void unbind(T target) {
    target.itemSystem = null;
    target.itemTime = null;
    target.itemTitle = null;
    target.itemContent = null;
    target.itemNumber = null;
    target.itemLinear = null;
    target.itemLine = null;
    target.addImgLinear = null;
  }
}
