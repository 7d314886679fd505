/*
 * Binds AuthenticationGrShz2Activity's views through ButterKnife. bind looks up four views by id
 * in the given source, casts each to its field's type and stores it in the activity. unbind clears
 * those same four fields. ButterKnife.bind(this) in the activity is what calls bind, so it has to
 * run after setContentView.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class AuthenticationGrShz2Activity$$ViewBinder<T extends com.lw.laowuclub.activity.AuthenticationGrShz2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id, so renaming an id breaks binding as soon as the screen opens.
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.anim_img, "field 'animImg'");
    target.animImg = finder.castView(view, R.id.anim_img, "field 'animImg'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.id_tv, "field 'idTv'");
    target.idTv = finder.castView(view, R.id.id_tv, "field 'idTv'");
  }

  @Override
  public void unbind(T target) {
    target.allTitleNameTv = null;
    target.animImg = null;
    target.nameTv = null;
    target.idTv = null;
  }
}
