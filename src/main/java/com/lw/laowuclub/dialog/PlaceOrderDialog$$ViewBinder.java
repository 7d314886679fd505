/*
 * Connects PlaceOrderDialog's fourteen view fields to views in the source, found by resource ID.
 * bind looks each view up with findRequiredView, which fails when the layout has no such ID, then
 * casts it to the field's declared type. A layout view of another class fails at bind time:
 * reduce_tv, plus_tv and close_img must be ImageViews, dbj_lin a LinearLayout, check_box a
 * CheckBox and edit_text an EditText. unbind sets the same fourteen fields back to null.
 */
package com.lw.laowuclub.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class PlaceOrderDialog$$ViewBinder<T extends PlaceOrderDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument names the field in the error raised when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.zr_tv, "field 'zrTv'");
    target.zrTv = finder.castView(view, R.id.zr_tv, "field 'zrTv'");
    view = finder.findRequiredView(source, R.id.gr_tv, "field 'grTv'");
    target.grTv = finder.castView(view, R.id.gr_tv, "field 'grTv'");
    view = finder.findRequiredView(source, R.id.ok_tv, "field 'okTv'");
    target.okTv = finder.castView(view, R.id.ok_tv, "field 'okTv'");
    view = finder.findRequiredView(source, R.id.lr_tv, "field 'lrTv'");
    target.lrTv = finder.castView(view, R.id.lr_tv, "field 'lrTv'");
    view = finder.findRequiredView(source, R.id.reduce_tv, "field 'reduceTv'");
    target.reduceTv = finder.castView(view, R.id.reduce_tv, "field 'reduceTv'");
    view = finder.findRequiredView(source, R.id.plus_tv, "field 'plusTv'");
    target.plusTv = finder.castView(view, R.id.plus_tv, "field 'plusTv'");
    view = finder.findRequiredView(source, R.id.close_img, "field 'closeImg'");
    target.closeImg = finder.castView(view, R.id.close_img, "field 'closeImg'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.dbj_lin, "field 'dbjLin'");
    target.dbjLin = finder.castView(view, R.id.dbj_lin, "field 'dbjLin'");
    view = finder.findRequiredView(source, R.id.zr_right_tv, "field 'zrRightTv'");
    target.zrRightTv = finder.castView(view, R.id.zr_right_tv, "field 'zrRightTv'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.check_box, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.guarantee_tv, "field 'guaranteeTv'");
    target.guaranteeTv = finder.castView(view, R.id.guarantee_tv, "field 'guaranteeTv'");
  }

  /**
   * After this the dialog's view fields are null, so the dialog's handlers and listeners must not
   * touch them.
   */
  @Override public void unbind(T target) {
    target.nameTv = null;
    target.typeTv = null;
    target.zrTv = null;
    target.grTv = null;
    target.okTv = null;
    target.lrTv = null;
    target.reduceTv = null;
    target.plusTv = null;
    target.closeImg = null;
    target.editText = null;
    target.dbjLin = null;
    target.zrRightTv = null;
    target.checkBox = null;
    target.guaranteeTv = null;
  }
}
