/*
 * Connects a PublishActivity to its layout: each listed view is looked up by id in the source,
 * cast, and stored in the matching target field. Four clickable containers get click listeners
 * that call the target's handler methods, and unbind clears the stored view references again. bind
 * has to run before the target reads any of these fields, because they stay null until then.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

/**
 * Typed to PublishActivity or a subclass, so it can write that class's package-visible view fields
 * directly.
 */
public class PublishActivity$$ViewBinder<T extends com.lw.laowuclub.activity.PublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; findRequiredView throws if the id is absent from the
    // source, and the quoted string names the field or method in that error.
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.length_tv, "field 'lengthTv'");
    target.lengthTv = finder.castView(view, R.id.length_tv, "field 'lengthTv'");
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.city_tv, "field 'cityTv'");
    target.cityTv = finder.castView(view, R.id.city_tv, "field 'cityTv'");
    view = finder.findRequiredView(source, R.id.day_tv, "field 'dayTv'");
    target.dayTv = finder.castView(view, R.id.day_tv, "field 'dayTv'");
    view = finder.findRequiredView(source, R.id.content_number_tv, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.content_number_tv, "field 'numberTv'");
    view = finder.findRequiredView(source, R.id.city_str_tv, "field 'cityStrTv'");
    target.cityStrTv = finder.castView(view, R.id.city_str_tv, "field 'cityStrTv'");
    view = finder.findRequiredView(source, R.id.screen_tv, "field 'screenTv'");
    target.screenTv = finder.castView(view, R.id.screen_tv, "field 'screenTv'");
    view = finder.findRequiredView(source, R.id.tag_lin, "field 'tagLin'");
    target.tagLin = finder.castView(view, R.id.tag_lin, "field 'tagLin'");
    view = finder.findRequiredView(source, R.id.add_tag_lin, "field 'addTagLin'");
    target.addTagLin = finder.castView(view, R.id.add_tag_lin, "field 'addTagLin'");
    view = finder.findRequiredView(source, R.id.my_tab_view_group, "field 'autoNewLineLayout'");
    target.autoNewLineLayout = finder.castView(view, R.id.my_tab_view_group, "field 'autoNewLineLayout'");
    // The containers bound for clicks are not stored in fields; only their listeners hold a
    // reference to the target.
    view = finder.findRequiredView(source, R.id.city_lin, "method 'cityClick'");
    // DebouncingOnClickListener ignores a click that comes while an earlier click from such a
    // listener is still being handled, so a quick double tap does not call the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.cityClick();
        }
      });
    view = finder.findRequiredView(source, R.id.date_lin, "method 'dateClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.dateClick();
        }
      });
    view = finder.findRequiredView(source, R.id.screen_lin, "method 'screenClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.screenClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ok_tv, "method 'okClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.okClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the twelve view fields are cleared; the click listeners set in bind stay on their
    // views.
    target.allTitleNameTv = null;
    target.titleEdit = null;
    target.lengthTv = null;
    target.contentEdit = null;
    target.cityTv = null;
    target.dayTv = null;
    target.numberTv = null;
    target.cityStrTv = null;
    target.screenTv = null;
    target.tagLin = null;
    target.addTagLin = null;
    target.autoNewLineLayout = null;
  }
}
