/*
 * Connects ModifyDataActivity to its layout. bind finds each required view by id and casts it into
 * the matching field of the target. It also hooks debounced click listeners that call sfzClick,
 * yyClick, zgClick, modifyClick, nickClick and bottomClick. unbind clears the ten stored view
 * fields; the three click-only containers never had fields.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class ModifyDataActivity$$ViewBinder<T extends com.lw.laowuclub.activity.ModifyDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // sfz_tv is both stored and made clickable from a single lookup. The description names both
    // uses so the library's error message covers either.
    view = finder.findRequiredView(source, R.id.sfz_tv, "field 'sfzTv' and method 'sfzClick'");
    target.sfzTv = finder.castView(view, R.id.sfz_tv, "field 'sfzTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.sfzClick();
      }
    });
    view = finder.findRequiredView(source, R.id.yy_tv, "field 'yyTv'");
    target.yyTv = finder.castView(view, R.id.yy_tv, "field 'yyTv'");
    // The image views, not the text labels, carry the clicks that call yyClick and zgClick.
    view = finder.findRequiredView(source, R.id.yy_img, "field 'yyImg' and method 'yyClick'");
    target.yyImg = finder.castView(view, R.id.yy_img, "field 'yyImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.yyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.yy_lin, "field 'yyLin'");
    target.yyLin = finder.castView(view, R.id.yy_lin, "field 'yyLin'");
    view = finder.findRequiredView(source, R.id.zg_tv, "field 'zgTv'");
    target.zgTv = finder.castView(view, R.id.zg_tv, "field 'zgTv'");
    view = finder.findRequiredView(source, R.id.zg_img, "field 'zgImg' and method 'zgClick'");
    target.zgImg = finder.castView(view, R.id.zg_img, "field 'zgImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.zgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zg_lin, "field 'zgLin'");
    target.zgLin = finder.castView(view, R.id.zg_lin, "field 'zgLin'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    // These three containers are only click targets, so each is looked up and given a listener but
    // never assigned to a field.
    view = finder.findRequiredView(source, R.id.modify_lin, "method 'modifyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.modifyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nick_lin, "method 'nickClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.nickClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_lin, "method 'bottomClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.bottomClick();
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the bound views; the click listeners
   * remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.img = null;
    target.sfzTv = null;
    target.yyTv = null;
    target.yyImg = null;
    target.yyLin = null;
    target.zgTv = null;
    target.zgImg = null;
    target.zgLin = null;
    target.nameTv = null;
  }
}
