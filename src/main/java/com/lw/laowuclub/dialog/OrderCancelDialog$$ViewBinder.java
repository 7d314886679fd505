/*
 * Connects OrderCancelDialog's four view fields to views in the source, found by resource ID. bind
 * looks each one up as required and casts it to the field's type, and unbind sets the same four
 * fields back to null.
 */
package com.lw.laowuclub.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class OrderCancelDialog$$ViewBinder<T extends OrderCancelDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error ButterKnife raises when the layout has no view with
    // this ID or its class does not match.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.no_tv, "field 'noTv'");
    target.noTv = finder.castView(view, R.id.no_tv, "field 'noTv'");
    view = finder.findRequiredView(source, R.id.ok_tv, "field 'okTv'");
    target.okTv = finder.castView(view, R.id.ok_tv, "field 'okTv'");
  }

  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.editText = null;
    target.noTv = null;
    target.okTv = null;
  }
}
