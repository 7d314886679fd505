/*
 * Connects DataActivity's view fields and click handlers to the views of its layout, then lets
 * them be released again. bind looks up each view by resource id through the Finder, casts it to
 * the field's declared type and stores it on the target. For ids that also carry a handler, the
 * same view gets a DebouncingOnClickListener that forwards to a method on the target. unbind
 * clears the fields again but leaves the listeners on the views. Every lookup is required, so bind
 * can only run after the target's layout contains all of these ids.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

/**
 * The type bound T extends DataActivity, so the target's package-private fields and public click
 * methods can be reached directly.
 */
public class DataActivity$$ViewBinder<T extends DataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the object the Finder searches for views. Each description string only names the
   * field or method in the error that is raised when an id is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids that back both a field and a handler are looked up once into the reused view variable,
    // which is then cast for the field and given the listener.
    view = finder.findRequiredView(source, R.id.all_title_right_img, "field 'rightImg' and method 'rightClick'");
    target.rightImg = finder.castView(view, R.id.all_title_right_img, "field 'rightImg'");
    // The debouncing listener drops a further click that arrives before its posted reset has run,
    // so a rapid double tap calls rightClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.rightClick();
      }
    });
    // Field-only ids are looked up and cast in one expression; castView fails if the view is not
    // the field's declared type.
    target.itemImg = finder.castView(finder.findRequiredView(source, R.id.item_img, "field 'itemImg'"), R.id.item_img, "field 'itemImg'");
    target.nameTv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
    target.numberTv = finder.castView(finder.findRequiredView(source, R.id.number_tv, "field 'numberTv'"), R.id.number_tv, "field 'numberTv'");
    target.sfzTv = finder.castView(finder.findRequiredView(source, R.id.sfz_tv, "field 'sfzTv'"), R.id.sfz_tv, "field 'sfzTv'");
    target.yyTv = finder.castView(finder.findRequiredView(source, R.id.yy_tv, "field 'yyTv'"), R.id.yy_tv, "field 'yyTv'");
    target.zgTv = finder.castView(finder.findRequiredView(source, R.id.zg_tv, "field 'zgTv'"), R.id.zg_tv, "field 'zgTv'");
    target.ratingBar = finder.castView(finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'"), R.id.rating_bar, "field 'ratingBar'");
    target.scoreTv = finder.castView(finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'"), R.id.score_tv, "field 'scoreTv'");
    target.myTabViewGroup = finder.castView(finder.findRequiredView(source, R.id.my_tab_view_group, "field 'myTabViewGroup'"), R.id.my_tab_view_group, "field 'myTabViewGroup'");
    target.startLin = finder.castView(finder.findRequiredView(source, R.id.start_lin, "field 'startLin'"), R.id.start_lin, "field 'startLin'");
    target.supplyNumTv = finder.castView(finder.findRequiredView(source, R.id.supply_num_tv, "field 'supplyNumTv'"), R.id.supply_num_tv, "field 'supplyNumTv'");
    target.needNumTv = finder.castView(finder.findRequiredView(source, R.id.need_num_tv, "field 'needNumTv'"), R.id.need_num_tv, "field 'needNumTv'");
    target.orderNumTv = finder.castView(finder.findRequiredView(source, R.id.order_num_tv, "field 'orderNumTv'"), R.id.order_num_tv, "field 'orderNumTv'");
    target.numberLin = finder.castView(finder.findRequiredView(source, R.id.number_lin, "field 'numberLin'"), R.id.number_lin, "field 'numberLin'");
    // The business-license image is both a field and the tap target that opens the picture viewer.
    view = finder.findRequiredView(source, R.id.yy_img, "field 'yyImg' and method 'yyClick'");
    target.yyImg = finder.castView(view, R.id.yy_img, "field 'yyImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.yyClick();
      }
    });
    target.yyLin = finder.castView(finder.findRequiredView(source, R.id.yy_lin, "field 'yyLin'"), R.id.yy_lin, "field 'yyLin'");
    // The qualification image follows the same field-plus-handler pattern as the license image
    // above.
    view = finder.findRequiredView(source, R.id.zg_img, "field 'zgImg' and method 'zgClick'");
    target.zgImg = finder.castView(view, R.id.zg_img, "field 'zgImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.zgClick();
      }
    });
    target.zgLin = finder.castView(finder.findRequiredView(source, R.id.zg_lin, "field 'zgLin'"), R.id.zg_lin, "field 'zgLin'");
    target.grRzTv = finder.castView(finder.findRequiredView(source, R.id.gr_rz_tv, "field 'grRzTv'"), R.id.gr_rz_tv, "field 'grRzTv'");
    target.qyRzTv = finder.castView(finder.findRequiredView(source, R.id.qy_rz_tv, "field 'qyRzTv'"), R.id.qy_rz_tv, "field 'qyRzTv'");
    view = finder.findRequiredView(source, R.id.business_tv, "field 'businessTv' and method 'businessClick'");
    target.businessTv = finder.castView(view, R.id.business_tv, "field 'businessTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.businessClick();
      }
    });
    target.fangkeTv = finder.castView(finder.findRequiredView(source, R.id.fangke_tv, "field 'fangkeTv'"), R.id.fangke_tv, "field 'fangkeTv'");
    target.fansTv = finder.castView(finder.findRequiredView(source, R.id.fans_tv, "field 'fansTv'"), R.id.fans_tv, "field 'fansTv'");
    target.followingTv = finder.castView(finder.findRequiredView(source, R.id.following_tv, "field 'followingTv'"), R.id.following_tv, "field 'followingTv'");
    target.rzTv = finder.castView(finder.findRequiredView(source, R.id.rz_tv, "field 'rzTv'"), R.id.rz_tv, "field 'rzTv'");
    // The four *_lin ids from here on are handler-only, so they are looked up for the listener and
    // never stored on the target.
    view = finder.findRequiredView(source, R.id.fangke_lin, "method 'fangkeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.fangkeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fans_lin, "method 'fansClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.fansClick();
      }
    });
    view = finder.findRequiredView(source, R.id.following_lin, "method 'followingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.followingClick();
      }
    });
    // The record_lin row is wired to moreClick; the method name and the id differ.
    view = finder.findRequiredView(source, R.id.record_lin, "method 'moreClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.moreClick();
      }
    });
    // The left title image only closes the screen through leftClick.
    view = finder.findRequiredView(source, R.id.all_title_left_img, "method 'leftClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.leftClick();
      }
    });
  }

  /**
   * Nulls the 26 fields assigned in bind. The anonymous listeners still capture target, so the
   * views keep a reference to it until they are released.
   */
  @Override public void unbind(T target) {
    target.rightImg = null;
    target.itemImg = null;
    target.nameTv = null;
    target.numberTv = null;
    target.sfzTv = null;
    target.yyTv = null;
    target.zgTv = null;
    target.ratingBar = null;
    target.scoreTv = null;
    target.myTabViewGroup = null;
    target.startLin = null;
    target.supplyNumTv = null;
    target.needNumTv = null;
    target.orderNumTv = null;
    target.numberLin = null;
    target.yyImg = null;
    target.yyLin = null;
    target.zgImg = null;
    target.zgLin = null;
    target.grRzTv = null;
    target.qyRzTv = null;
    target.businessTv = null;
    target.fangkeTv = null;
    target.fansTv = null;
    target.followingTv = null;
    target.rzTv = null;
  }
}
