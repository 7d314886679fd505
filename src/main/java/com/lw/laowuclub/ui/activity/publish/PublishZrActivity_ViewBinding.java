/*
 * Binds the views of PublishZrActivity's layout to the activity's fields and sends clicks on eight
 * of those views to the activity's handler methods. The constructor finds each view by id under a
 * root view, casts it to the field's type and assigns it. Each view that gets a click listener is
 * also kept in a private field here, so that unbind can remove the listener later. Build it once,
 * after the activity's layout is in place. Call unbind once; it clears every field again, and a
 * second call throws.
 */
package com.lw.laowuclub.ui.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.FlowRadioGroup;
import com.lw.laowuclub.ui.view.ValueAnimatorLinearLayout;

public class PublishZrActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private PublishZrActivity target;

  /**
   * This field and the seven View fields after it each hold one view that got a click listener, so
   * unbind can detach it without a second lookup.
   */
  private View postTypeView;

  private View ageView;

  private View cityView;

  private View endDateView;

  private View timeMainView;

  private View otherContentView;

  private View okView;

  private View repeatView;

  @UiThread
  public PublishZrActivity_ViewBinding(PublishZrActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // If it is not, the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishZrActivity_ViewBinding(final PublishZrActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a typed field and a click listener.
    View view;
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    target.titleLayoutTvRight = Utils.findRequiredViewAsType(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.postTypeTv = Utils.findRequiredViewAsType(source, R.id.post_type_tv, "field 'postTypeTv'", TextView.class);
    // For a view that is both a field and a click target, the untyped view is found first, then
    // cast for the field. The untyped reference keeps the listener.
    view = Utils.findRequiredView(source, R.id.post_type_lin, "field 'postTypeLin' and method 'postTypeClick'");
    target.postTypeLin = Utils.castView(view, R.id.post_type_lin, "field 'postTypeLin'", LinearLayout.class);
    postTypeView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that comes before the earlier tap has
    // been handled, so postTypeClick is not called twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.postTypeClick();
      }
    });
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'numberEdit'", EditText.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.age_lin, "field 'ageLin' and method 'ageClick'");
    target.ageLin = Utils.castView(view, R.id.age_lin, "field 'ageLin'", LinearLayout.class);
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ageClick();
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_lin, "field 'cityLin' and method 'cityClick'");
    target.cityLin = Utils.castView(view, R.id.city_lin, "field 'cityLin'", LinearLayout.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cityClick();
      }
    });
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'endDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_date_lin, "field 'endDateLin' and method 'endDateClick'");
    target.endDateLin = Utils.castView(view, R.id.end_date_lin, "field 'endDateLin'", LinearLayout.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.endDateClick();
      }
    });
    // The three salary buttons and their group are bound as separate fields. The activity reads
    // the selection through these fields; no change listener is attached here.
    target.salaryRadio1 = Utils.findRequiredViewAsType(source, R.id.salary_radio1, "field 'salaryRadio1'", RadioButton.class);
    target.salaryRadio2 = Utils.findRequiredViewAsType(source, R.id.salary_radio2, "field 'salaryRadio2'", RadioButton.class);
    target.salaryRadio3 = Utils.findRequiredViewAsType(source, R.id.salary_radio3, "field 'salaryRadio3'", RadioButton.class);
    target.salaryTypeRadio = Utils.findRequiredViewAsType(source, R.id.salary_type_radio, "field 'salaryTypeRadio'", RadioGroup.class);
    target.diSalaryEdit = Utils.findRequiredViewAsType(source, R.id.di_salary_edit, "field 'diSalaryEdit'", EditText.class);
    // Each salary section and its input are bound through a ValueAnimatorLinearLayout container,
    // so the activity can show or hide a whole section through one field.
    target.diSalaryMainLayout = Utils.findRequiredViewAsType(source, R.id.di_salary_main_layout, "field 'diSalaryMainLayout'", ValueAnimatorLinearLayout.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salaryTv'", TextView.class);
    target.salaryEdit = Utils.findRequiredViewAsType(source, R.id.salary_edit, "field 'salaryEdit'", EditText.class);
    target.salaryUnitTv = Utils.findRequiredViewAsType(source, R.id.salary_unit_tv, "field 'salaryUnitTv'", TextView.class);
    target.salaryMainLayout = Utils.findRequiredViewAsType(source, R.id.salary_main_layout, "field 'salaryMainLayout'", ValueAnimatorLinearLayout.class);
    target.monthEdit = Utils.findRequiredViewAsType(source, R.id.month_edit, "field 'monthEdit'", EditText.class);
    target.monthMainLayout = Utils.findRequiredViewAsType(source, R.id.month_main_layout, "field 'monthMainLayout'", ValueAnimatorLinearLayout.class);
    target.fanfeiRadio1 = Utils.findRequiredViewAsType(source, R.id.fanfei_radio1, "field 'fanfeiRadio1'", RadioButton.class);
    target.fanfeiRadio2 = Utils.findRequiredViewAsType(source, R.id.fanfei_radio2, "field 'fanfeiRadio2'", RadioButton.class);
    target.fanfeiRadio3 = Utils.findRequiredViewAsType(source, R.id.fanfei_radio3, "field 'fanfeiRadio3'", RadioButton.class);
    target.fanfeiRadio4 = Utils.findRequiredViewAsType(source, R.id.fanfei_radio4, "field 'fanfeiRadio4'", RadioButton.class);
    // The fee options sit in a FlowRadioGroup, not a plain RadioGroup like the salary group above.
    // A field typed as RadioGroup would fail the type check here.
    target.fanfeiTypeRadio = Utils.findRequiredViewAsType(source, R.id.fanfei_type_radio, "field 'fanfeiTypeRadio'", FlowRadioGroup.class);
    target.profitEdit = Utils.findRequiredViewAsType(source, R.id.profit_edit, "field 'profitEdit'", EditText.class);
    target.profitMainLayout = Utils.findRequiredViewAsType(source, R.id.profit_main_layout, "field 'profitMainLayout'", ValueAnimatorLinearLayout.class);
    target.continuedTimeTv = Utils.findRequiredViewAsType(source, R.id.continued_time_tv, "field 'continuedTimeTv'", TextView.class);
    // This animated container is also clickable and sends its taps to timeMainClick. Its child
    // views are bound separately.
    view = Utils.findRequiredView(source, R.id.time_main_layout, "field 'timeMainLayout' and method 'timeMainClick'");
    target.timeMainLayout = Utils.castView(view, R.id.time_main_layout, "field 'timeMainLayout'", ValueAnimatorLinearLayout.class);
    timeMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.timeMainClick();
      }
    });
    target.fanfeiShijianEdit = Utils.findRequiredViewAsType(source, R.id.fanfei_shijian_edit, "field 'fanfeiShijianEdit'", EditText.class);
    target.fanfeiShijianLayout = Utils.findRequiredViewAsType(source, R.id.fanfei_shijian_layout, "field 'fanfeiShijianLayout'", ValueAnimatorLinearLayout.class);
    target.otherContentTv = Utils.findRequiredViewAsType(source, R.id.other_content_tv, "field 'otherContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_content_lin, "field 'otherContentLin' and method 'otherContentClick'");
    target.otherContentLin = Utils.castView(view, R.id.other_content_lin, "field 'otherContentLin'", LinearLayout.class);
    otherContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.otherContentClick();
      }
    });
    // The ok view both fills okTv and triggers okClick, which is where the activity acts on the
    // entered values.
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'okClick'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.okClick();
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    // repeat_tv is bound only for its click. The activity gets no field for it, so the
    // field-clearing list in unbind has no entry for it, but repeatView still has to be detached.
    view = Utils.findRequiredView(source, R.id.repeat_tv, "method 'repeatClick'");
    repeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.repeatClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work. A second
    // call then sees null and throws IllegalStateException.
    PublishZrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity no longer holds the views after
    // unbinding.
    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.titleLayoutTvRight = null;
    target.titleLayout = null;
    target.nameEdit = null;
    target.postTypeTv = null;
    target.postTypeLin = null;
    target.numberEdit = null;
    target.ageTv = null;
    target.ageLin = null;
    target.cityTv = null;
    target.cityLin = null;
    target.endDateTv = null;
    target.endDateLin = null;
    target.salaryRadio1 = null;
    target.salaryRadio2 = null;
    target.salaryRadio3 = null;
    target.salaryTypeRadio = null;
    target.diSalaryEdit = null;
    target.diSalaryMainLayout = null;
    target.salaryTv = null;
    target.salaryEdit = null;
    target.salaryUnitTv = null;
    target.salaryMainLayout = null;
    target.monthEdit = null;
    target.monthMainLayout = null;
    target.fanfeiRadio1 = null;
    target.fanfeiRadio2 = null;
    target.fanfeiRadio3 = null;
    target.fanfeiRadio4 = null;
    target.fanfeiTypeRadio = null;
    target.profitEdit = null;
    target.profitMainLayout = null;
    target.continuedTimeTv = null;
    target.timeMainLayout = null;
    target.fanfeiShijianEdit = null;
    target.fanfeiShijianLayout = null;
    target.otherContentTv = null;
    target.otherContentLin = null;
    target.okTv = null;
    target.phoneEdit = null;

    // Each anonymous listener holds the activity. Removing the listeners, then dropping the view
    // references, stops the views from keeping the activity reachable.
    postTypeView.setOnClickListener(null);
    postTypeView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    timeMainView.setOnClickListener(null);
    timeMainView = null;
    otherContentView.setOnClickListener(null);
    otherContentView = null;
    okView.setOnClickListener(null);
    okView = null;
    repeatView.setOnClickListener(null);
    repeatView = null;
  }
}
