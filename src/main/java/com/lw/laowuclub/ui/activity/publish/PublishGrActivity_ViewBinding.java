/*
 * Connects the publish form screen's views to fields of PublishGrActivity, routes taps on nine
 * views to its click methods, and undoes all of it on unbind. The constructor looks up each view
 * under a root view and writes it straight into the activity's fields. For each clickable view it
 * also keeps its own reference, so unbind can detach that listener later. Construction must happen
 * after the activity's layout is set, and unbind may run only once.
 */
package com.lw.laowuclub.ui.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.ValueAnimatorLinearLayout;

public class PublishGrActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PublishGrActivity target;

  /**
   * Each view* field holds a view that was given a click listener, so unbind can clear it. Three
   * of them (repeat, other content, OK) have no matching field in the activity.
   */
  private View viewAgeLin;

  private View viewNationLin;

  private View viewPostTypeLin;

  private View viewSalaryTypeLin;

  private View viewCityLin;

  private View viewEndDateLin;

  private View viewRepeatTv;

  private View viewOtherContentLin;

  private View viewOkTv;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's inflated layout.
   */
  @UiThread
  public PublishGrActivity_ViewBinding(PublishGrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishGrActivity_ViewBinding(final PublishGrActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is looked up once,
    // cast for the field, then kept here and given a listener.
    View view;
    // Each lookup throws an exception carrying the quoted description if the id is missing or the
    // view has another type. A layout change that drops or retypes one of these views therefore
    // fails at binding time, not later when the field is used.
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.manNumberEdit = Utils.findRequiredViewAsType(source, R.id.man_number_edit, "field 'manNumberEdit'", EditText.class);
    target.womanNumberEdit = Utils.findRequiredViewAsType(source, R.id.woman_number_edit, "field 'womanNumberEdit'", EditText.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    // findRequiredView followed by castView separates lookup from the type check. The untyped view
    // can then be stored for listener removal while the field gets the typed LinearLayout.
    view = Utils.findRequiredView(source, R.id.age_lin, "field 'ageLin' and method 'ageClick'");
    target.ageLin = Utils.castView(view, R.id.age_lin, "field 'ageLin'", LinearLayout.class);
    viewAgeLin = view;
    // DebouncingOnClickListener drops a tap that arrives before its debounce resets, so a fast
    // double tap calls ageClick once. The anonymous listener captures target, which is why unbind
    // must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ageClick();
      }
    });
    target.nationTv = Utils.findRequiredViewAsType(source, R.id.nation_tv, "field 'nationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nation_lin, "field 'nationLin' and method 'nationClick'");
    target.nationLin = Utils.castView(view, R.id.nation_lin, "field 'nationLin'", LinearLayout.class);
    viewNationLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nationClick();
      }
    });
    target.postTypeTv = Utils.findRequiredViewAsType(source, R.id.post_type_tv, "field 'postTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_type_lin, "field 'postTypeLin' and method 'postTypeClick'");
    target.postTypeLin = Utils.castView(view, R.id.post_type_lin, "field 'postTypeLin'", LinearLayout.class);
    viewPostTypeLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.postTypeClick();
      }
    });
    target.salaryTypeTv = Utils.findRequiredViewAsType(source, R.id.salary_type_tv, "field 'salaryTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.salary_type_lin, "field 'salaryTypeLin' and method 'salaryTypeClick'");
    target.salaryTypeLin = Utils.castView(view, R.id.salary_type_lin, "field 'salaryTypeLin'", LinearLayout.class);
    viewSalaryTypeLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.salaryTypeClick();
      }
    });
    target.diSalaryEdit = Utils.findRequiredViewAsType(source, R.id.di_salary_edit, "field 'diSalaryEdit'", EditText.class);
    // The four ValueAnimatorLinearLayout containers are bound only as fields; no listener is
    // attached to any of them here.
    target.diSalaryMainLayout = Utils.findRequiredViewAsType(source, R.id.di_salary_main_layout, "field 'diSalaryMainLayout'", ValueAnimatorLinearLayout.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salaryTv'", TextView.class);
    target.salaryEdit = Utils.findRequiredViewAsType(source, R.id.salary_edit, "field 'salaryEdit'", EditText.class);
    target.salaryMainLayout = Utils.findRequiredViewAsType(source, R.id.salary_main_layout, "field 'salaryMainLayout'", ValueAnimatorLinearLayout.class);
    target.monthEdit = Utils.findRequiredViewAsType(source, R.id.month_edit, "field 'monthEdit'", EditText.class);
    target.monthMainLayout = Utils.findRequiredViewAsType(source, R.id.month_main_layout, "field 'monthMainLayout'", ValueAnimatorLinearLayout.class);
    target.profitEdit = Utils.findRequiredViewAsType(source, R.id.profit_edit, "field 'profitEdit'", EditText.class);
    target.profitMainLayout = Utils.findRequiredViewAsType(source, R.id.profit_main_layout, "field 'profitMainLayout'", ValueAnimatorLinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_lin, "field 'cityLin' and method 'cityClick'");
    target.cityLin = Utils.castView(view, R.id.city_lin, "field 'cityLin'", LinearLayout.class);
    viewCityLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cityClick();
      }
    });
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'endDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_date_lin, "field 'endDateLin' and method 'endDateClick'");
    target.endDateLin = Utils.castView(view, R.id.end_date_lin, "field 'endDateLin'", LinearLayout.class);
    viewEndDateLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endDateClick();
      }
    });
    target.otherContentTv = Utils.findRequiredViewAsType(source, R.id.other_content_tv, "field 'otherContentTv'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    // repeat_tv, other_content_lin and ok_tv are bound only for clicks. Only this class keeps a
    // reference to them, for unbind, and the activity gets none.
    view = Utils.findRequiredView(source, R.id.repeat_tv, "method 'repeatClick'");
    viewRepeatTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.repeatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_content_lin, "method 'otherContentClick'");
    viewOtherContentLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.otherContentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'okClick'");
    viewOkTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before anything else. A repeated unbind then throws
    // IllegalStateException instead of hitting the view references below, which are already null.
    PublishGrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets these views be released even if the activity object outlives its
    // layout. Activity code that touches these fields after unbind will see null.
    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.titleLayout = null;
    target.manNumberEdit = null;
    target.womanNumberEdit = null;
    target.ageTv = null;
    target.ageLin = null;
    target.nationTv = null;
    target.nationLin = null;
    target.postTypeTv = null;
    target.postTypeLin = null;
    target.salaryTypeTv = null;
    target.salaryTypeLin = null;
    target.diSalaryEdit = null;
    target.diSalaryMainLayout = null;
    target.salaryTv = null;
    target.salaryEdit = null;
    target.salaryMainLayout = null;
    target.monthEdit = null;
    target.monthMainLayout = null;
    target.profitEdit = null;
    target.profitMainLayout = null;
    target.cityTv = null;
    target.cityLin = null;
    target.endDateTv = null;
    target.endDateLin = null;
    target.otherContentTv = null;
    target.phoneEdit = null;

    // Removing listeners breaks the link from each view back to the activity through the anonymous
    // listeners. Every view* field is non-null here, because the constructor either sets all nine
    // or throws.
    viewAgeLin.setOnClickListener(null);
    viewAgeLin = null;
    viewNationLin.setOnClickListener(null);
    viewNationLin = null;
    viewPostTypeLin.setOnClickListener(null);
    viewPostTypeLin = null;
    viewSalaryTypeLin.setOnClickListener(null);
    viewSalaryTypeLin = null;
    viewCityLin.setOnClickListener(null);
    viewCityLin = null;
    viewEndDateLin.setOnClickListener(null);
    viewEndDateLin = null;
    viewRepeatTv.setOnClickListener(null);
    viewRepeatTv = null;
    viewOtherContentLin.setOnClickListener(null);
    viewOtherContentLin = null;
    viewOkTv.setOnClickListener(null);
    viewOkTv = null;
  }
}
