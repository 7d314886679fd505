/*
 * Connects PublishGrActivity to its inflated layout through ButterKnife. bind looks up each view
 * by resource id in the given source, casts it to the type of the matching activity field and
 * stores it there. It also attaches click listeners that forward to the activity's handler
 * methods, and unbind clears the same view fields afterward. The activity must declare every field
 * and handler named here with at least package access, because they are assigned and called
 * directly.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

/**
 * The type parameter lets the binder serve subclasses of the activity too, since bind and unbind
 * only touch members declared on PublishGrActivity.
 */
public class PublishGrActivity$$ViewBinder<T extends com.lw.laowuclub.activity.PublishGrActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener has to be attached right after
    // its own lookup and before the next findRequiredView overwrites the variable.
    View view;
    // findRequiredView fails if the id is not found in source, and the quoted description names
    // the field or method in that error. A missing layout view therefore shows up at bind time
    // rather than as a null field later.
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    // This view is both stored as a field and given a listener, which is why its description names
    // the field and the method rightClick.
    view = finder.findRequiredView(source, R.id.all_title_right_tv, "field 'allTitleRightTv' and method 'rightClick'");
    target.allTitleRightTv = finder.castView(view, R.id.all_title_right_tv, "field 'allTitleRightTv'");
    // ButterKnife's DebouncingOnClickListener drops a click that follows another debounced click
    // too closely, so a quick double tap does not run rightClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured as final, so the listener keeps a reference to the activity for as
        // long as the view holds the listener.
        target.rightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.salary_type_tv, "field 'salaryTypeTv'");
    target.salaryTypeTv = finder.castView(view, R.id.salary_type_tv, "field 'salaryTypeTv'");
    view = finder.findRequiredView(source, R.id.salary_main_layout, "field 'salaryMainLayout'");
    target.salaryMainLayout = finder.castView(view, R.id.salary_main_layout, "field 'salaryMainLayout'");
    view = finder.findRequiredView(source, R.id.di_salary_main_layout, "field 'diSalaryMainLayout'");
    target.diSalaryMainLayout = finder.castView(view, R.id.di_salary_main_layout, "field 'diSalaryMainLayout'");
    view = finder.findRequiredView(source, R.id.month_main_layout, "field 'monthMainLayout'");
    target.monthMainLayout = finder.castView(view, R.id.month_main_layout, "field 'monthMainLayout'");
    view = finder.findRequiredView(source, R.id.profit_main_layout, "field 'profitMainLayout'");
    target.profitMainLayout = finder.castView(view, R.id.profit_main_layout, "field 'profitMainLayout'");
    view = finder.findRequiredView(source, R.id.salary_edit, "field 'salaryEdit'");
    target.salaryEdit = finder.castView(view, R.id.salary_edit, "field 'salaryEdit'");
    view = finder.findRequiredView(source, R.id.profit_edit, "field 'profitEdit'");
    target.profitEdit = finder.castView(view, R.id.profit_edit, "field 'profitEdit'");
    view = finder.findRequiredView(source, R.id.age_tv, "field 'ageTv'");
    target.ageTv = finder.castView(view, R.id.age_tv, "field 'ageTv'");
    view = finder.findRequiredView(source, R.id.post_type_tv, "field 'postTypeTv'");
    target.postTypeTv = finder.castView(view, R.id.post_type_tv, "field 'postTypeTv'");
    view = finder.findRequiredView(source, R.id.city_tv, "field 'cityTv'");
    target.cityTv = finder.castView(view, R.id.city_tv, "field 'cityTv'");
    view = finder.findRequiredView(source, R.id.end_date_tv, "field 'endDateTv'");
    target.endDateTv = finder.castView(view, R.id.end_date_tv, "field 'endDateTv'");
    view = finder.findRequiredView(source, R.id.di_salary_edit, "field 'diSalaryEdit'");
    target.diSalaryEdit = finder.castView(view, R.id.di_salary_edit, "field 'diSalaryEdit'");
    view = finder.findRequiredView(source, R.id.month_edit, "field 'monthEdit'");
    target.monthEdit = finder.castView(view, R.id.month_edit, "field 'monthEdit'");
    view = finder.findRequiredView(source, R.id.salary_tv, "field 'salaryTv'");
    target.salaryTv = finder.castView(view, R.id.salary_tv, "field 'salaryTv'");
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.man_number_edit, "field 'manEdit'");
    target.manEdit = finder.castView(view, R.id.man_number_edit, "field 'manEdit'");
    view = finder.findRequiredView(source, R.id.woman_number_edit, "field 'womanEdit'");
    target.womanEdit = finder.castView(view, R.id.woman_number_edit, "field 'womanEdit'");
    view = finder.findRequiredView(source, R.id.nation_tv, "field 'nationTv'");
    target.nationTv = finder.castView(view, R.id.nation_tv, "field 'nationTv'");
    // The clickable rows from here on have no matching field; each only gets a listener that
    // forwards to one handler method of the activity.
    view = finder.findRequiredView(source, R.id.post_type_lin, "method 'postTypeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postTypeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.age_lin, "method 'ageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nation_lin, "method 'nationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.salary_type_lin, "method 'salaryTypeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salaryTypeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.city_lin, "method 'cityClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.end_date_lin, "method 'endDateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endDateClick();
      }
    });
  }

  /**
   * Nulls each view field assigned in bind; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.allTitleNameTv = null;
    target.allTitleRightTv = null;
    target.salaryTypeTv = null;
    target.salaryMainLayout = null;
    target.diSalaryMainLayout = null;
    target.monthMainLayout = null;
    target.profitMainLayout = null;
    target.salaryEdit = null;
    target.profitEdit = null;
    target.ageTv = null;
    target.postTypeTv = null;
    target.cityTv = null;
    target.endDateTv = null;
    target.diSalaryEdit = null;
    target.monthEdit = null;
    target.salaryTv = null;
    target.contentEdit = null;
    target.manEdit = null;
    target.womanEdit = null;
    target.nationTv = null;
  }
}
