/*
 * Connects HairRedActivity's annotated view fields and click handlers to its inflated layout. bind
 * looks up each id in source and casts the view into the matching field on target. For the title,
 * pull and choose views it also attaches a click listener that calls the target's handler. unbind
 * clears every field that bind set, so target no longer holds the views.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class HairRedActivity$$ViewBinder<T extends HairRedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so a
    // layout lacking any of these views stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // titleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleClick();
      }
    });
    target.nameTv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
    target.moneyEdit = finder.castView(finder.findRequiredView(source, R.id.money_edit, "field 'moneyEdit'"), R.id.money_edit, "field 'moneyEdit'");
    target.desTv = finder.castView(finder.findRequiredView(source, R.id.des_tv, "field 'desTv'"), R.id.des_tv, "field 'desTv'");
    target.moneyTv = finder.castView(finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'"), R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.pull_tv, "field 'pullTv' and method 'pullClick'");
    target.pullTv = finder.castView(view, R.id.pull_tv, "field 'pullTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pullClick();
      }
    });
    view = finder.findRequiredView(source, R.id.choose_tv, "field 'chooseTv' and method 'chooseClick'");
    target.chooseTv = finder.castView(view, R.id.choose_tv, "field 'chooseTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseClick();
      }
    });
    target.typeTv = finder.castView(finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'"), R.id.type_tv, "field 'typeTv'");
  }

  /**
   * Must mirror bind: any field added there needs clearing here.
   */
  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.nameTv = null;
    target.moneyEdit = null;
    target.desTv = null;
    target.moneyTv = null;
    target.pullTv = null;
    target.chooseTv = null;
    target.typeTv = null;
  }
}
