/*
 * Binds AuthenticationQyShzActivity's views through ButterKnife. bind looks up five views by id,
 * casts each to its field's type and stores it in the activity. unbind nulls the same five fields.
 * No click listeners are attached, so this screen has no bound handlers.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class AuthenticationQyShzActivity$$ViewBinder<T extends com.lw.laowuclub.activity.AuthenticationQyShzActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.anim_img, "field 'animImg'");
    target.animImg = finder.castView(view, R.id.anim_img, "field 'animImg'");
    view = finder.findRequiredView(source, R.id.company_tv, "field 'companyTv'");
    target.companyTv = finder.castView(view, R.id.company_tv, "field 'companyTv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    // typeBottomTv is bound so that updateViews can replace its text when type is non-zero.
    view = finder.findRequiredView(source, R.id.type_bottom_tv, "field 'typeBottomTv'");
    target.typeBottomTv = finder.castView(view, R.id.type_bottom_tv, "field 'typeBottomTv'");
  }

  @Override
  public void unbind(T target) {
    target.allTitleNameTv = null;
    target.animImg = null;
    target.companyTv = null;
    target.typeTv = null;
    target.typeBottomTv = null;
  }
}
