/*
 * Connects TransferDetailsActivity's layout to its fields through ButterKnife's ViewBinder
 * contract. bind finds eleven views in the source, casts each to the field's declared type and
 * assigns it. Only the title and right-title views get debounced click listeners, which call
 * titleClick and rightClick. unbind sets the same eleven fields back to null.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.CircularImage;

public class TransferDetailsActivity$$ViewBinder<T extends TransferDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each listener must be attached right after its
    // view is found.
    View view;
    // A required lookup: if the id is missing from source it fails with this description, so every
    // bound id must be in the details layout.
    view = (View) finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
    target.allTitleNameTv = (TextView) finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    // Debounced, so a quick double tap on the title calls titleClick only once.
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
    view = (View) finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = (TextView) finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = (View) finder.findRequiredView(source, R.id.transfer_details_tv, "field 'transferDetailsTv'");
    target.transferDetailsTv = (TextView) finder.castView(view, R.id.transfer_details_tv, "field 'transferDetailsTv'");
    view = (View) finder.findRequiredView(source, R.id.des_tv, "field 'desTv'");
    target.desTv = (TextView) finder.castView(view, R.id.des_tv, "field 'desTv'");
    view = (View) finder.findRequiredView(source, R.id.account_tv, "field 'accountTv'");
    target.accountTv = (TextView) finder.castView(view, R.id.account_tv, "field 'accountTv'");
    view = (View) finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = (View) finder.findRequiredView(source, R.id.mode_tv, "field 'modeTv'");
    target.modeTv = (TextView) finder.castView(view, R.id.mode_tv, "field 'modeTv'");
    // modeRelative is the only layout container bound here; the activity toggles its visibility
    // instead of setting text.
    view = (View) finder.findRequiredView(source, R.id.mode_relative, "field 'modeRelative'");
    target.modeRelative = (RelativeLayout) finder.castView(view, R.id.mode_relative, "field 'modeRelative'");
  }

  @Override
  public void unbind(T target) {
    // Clears references only; the two click listeners set in bind stay on their views.
    target.allTitleNameTv = null;
    target.allTitleRightTv = null;
    target.headerImg = null;
    target.nameTv = null;
    target.moneyTv = null;
    target.transferDetailsTv = null;
    target.desTv = null;
    target.accountTv = null;
    target.timeTv = null;
    target.modeTv = null;
    target.modeRelative = null;
  }
}
