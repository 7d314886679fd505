/*
 * Wires TransferAccountsActivity's layout to its fields and click methods through ButterKnife's
 * ViewBinder contract. bind looks up nine views in the source, casts each to its field type and
 * stores it on the target. It also attaches debounced click listeners to four of them, which call
 * titleClick, rightClick, pullClick and chooseClick. unbind clears the same nine fields, so it
 * only makes sense after bind, once the views are no longer used.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.CircularImage;

public class TransferAccountsActivity$$ViewBinder<T extends TransferAccountsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each listener has to be attached right after its
    // own view is found and before the variable moves on.
    View view;
    // findRequiredView fails with this description if the id is absent from source, so every view
    // listed here must exist in the activity layout.
    view = (View) finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
    target.allTitleNameTv = (TextView) finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap gives a
    // single call to the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.all_title_right_tv, "field 'allTitleRightTv' and method 'rightClick'");
    target.allTitleRightTv = (TextView) finder.castView(view, R.id.all_title_right_tv, "field 'allTitleRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.header_img, "field 'headerImg'");
    target.headerImg = (CircularImage) finder.castView(view, R.id.header_img, "field 'headerImg'");
    view = (View) finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = (TextView) finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = (View) finder.findRequiredView(source, R.id.money_edit, "field 'moneyEdit'");
    target.moneyEdit = (EditText) finder.castView(view, R.id.money_edit, "field 'moneyEdit'");
    view = (View) finder.findRequiredView(source, R.id.des_edit, "field 'desEdit'");
    target.desEdit = (EditText) finder.castView(view, R.id.des_edit, "field 'desEdit'");
    // pull_tv is both stored as a field and wired to pullClick, so this binding is the one that
    // starts a transfer request.
    view = (View) finder.findRequiredView(source, R.id.pull_tv, "field 'pullTv' and method 'pullClick'");
    target.pullTv = (TextView) finder.castView(view, R.id.pull_tv, "field 'pullTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pullClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.choose_tv, "field 'chooseTv' and method 'chooseClick'");
    target.chooseTv = (TextView) finder.castView(view, R.id.choose_tv, "field 'chooseTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.choose_des_tv, "field 'chooseDesTv'");
    target.chooseDesTv = (TextView) finder.castView(view, R.id.choose_des_tv, "field 'chooseDesTv'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the click listeners attached in bind stay on their
    // views.
    target.allTitleNameTv = null;
    target.allTitleRightTv = null;
    target.headerImg = null;
    target.nameTv = null;
    target.moneyEdit = null;
    target.desEdit = null;
    target.pullTv = null;
    target.chooseTv = null;
    target.chooseDesTv = null;
  }
}
