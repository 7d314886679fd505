/*
 * Connects PublishZrActivity to its layout. bind looks up each view by resource id in the given
 * source, casts it to the type of the matching field and stores it on the target. It also attaches
 * debounced click listeners that forward taps to the target's handler methods. unbind clears the
 * same view fields. Every lookup goes through findRequiredView, so bind expects each listed id to
 * exist in the source. bind has to run before the activity reads any bound field, and those fields
 * read as null again after unbind.
 */
package com.lw.laowuclub.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.FlowRadioGroup;
import com.lw.laowuclub.view.ValueAnimatorLinearLayout;

/**
 * Generic over T, so the same binder also serves any subclass of PublishZrActivity. It writes
 * straight into the activity's package-visible fields, which is why it sits in the same package.
 */
public class PublishZrActivity$$ViewBinder<T extends PublishZrActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It holds the raw View until castView narrows it
        // for the field. Any listener for that id is attached before the next lookup reassigns it.
        View view;
        // The quoted third argument only names the field or method for the error message when the
        // id is missing. It does not pick which field gets assigned.
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view = finder.findRequiredView(source, R.id.salary_main_layout, "field 'salaryMainLayout'");
        target.salaryMainLayout = finder.castView(view, R.id.salary_main_layout, "field 'salaryMainLayout'");
        view = finder.findRequiredView(source, R.id.di_salary_main_layout, "field 'diSalaryMainLayout'");
        target.diSalaryMainLayout = finder.castView(view, R.id.di_salary_main_layout, "field 'diSalaryMainLayout'");
        view = finder.findRequiredView(source, R.id.month_main_layout, "field 'monthMainLayout'");
        target.monthMainLayout = finder.castView(view, R.id.month_main_layout, "field 'monthMainLayout'");
        view = finder.findRequiredView(source, R.id.profit_main_layout, "field 'profitMainLayout'");
        target.profitMainLayout = finder.castView(view, R.id.profit_main_layout, "field 'profitMainLayout'");
        // This id serves both a field and a click handler. One lookup feeds both the cast field
        // and the listener attached right after.
        view = finder.findRequiredView(source, R.id.time_main_layout, "field 'timeMainLayout' and method 'timeClick'");
        target.timeMainLayout = finder.castView(view, R.id.time_main_layout, "field 'timeMainLayout'");
        // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so
        // a rapid double tap on this row calls timeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can capture it. unbind only nulls
                // fields, so this listener still points at the same activity afterwards.
                target.timeClick();
            }
        });
        view = finder.findRequiredView(source, R.id.salary_edit, "field 'salaryEdit'");
        target.salaryEdit = finder.castView(view, R.id.salary_edit, "field 'salaryEdit'");
        view = finder.findRequiredView(source, R.id.profit_edit, "field 'profitEdit'");
        target.profitEdit = finder.castView(view, R.id.profit_edit, "field 'profitEdit'");
        view = finder.findRequiredView(source, R.id.age_tv, "field 'ageTv'");
        target.ageTv = finder.castView(view, R.id.age_tv, "field 'ageTv'");
        view = finder.findRequiredView(source, R.id.post_type_tv, "field 'postTypeTv'");
        target.postTypeTv = finder.castView(view, R.id.post_type_tv, "field 'postTypeTv'");
        view = finder.findRequiredView(source, R.id.continued_time_tv, "field 'continuedTimeTv'");
        target.continuedTimeTv = finder.castView(view, R.id.continued_time_tv, "field 'continuedTimeTv'");
        view = finder.findRequiredView(source, R.id.city_tv, "field 'cityTv'");
        target.cityTv = finder.castView(view, R.id.city_tv, "field 'cityTv'");
        view = finder.findRequiredView(source, R.id.end_date_tv, "field 'endDateTv'");
        target.endDateTv = finder.castView(view, R.id.end_date_tv, "field 'endDateTv'");
        view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
        target.nameEdit = finder.castView(view, R.id.name_edit, "field 'nameEdit'");
        view = finder.findRequiredView(source, R.id.number_edit, "field 'numberEdit'");
        target.numberEdit = finder.castView(view, R.id.number_edit, "field 'numberEdit'");
        view = finder.findRequiredView(source, R.id.di_salary_edit, "field 'diSalaryEdit'");
        target.diSalaryEdit = finder.castView(view, R.id.di_salary_edit, "field 'diSalaryEdit'");
        view = finder.findRequiredView(source, R.id.month_edit, "field 'monthEdit'");
        target.monthEdit = finder.castView(view, R.id.month_edit, "field 'monthEdit'");
        view = finder.findRequiredView(source, R.id.salary_tv, "field 'salaryTv'");
        target.salaryTv = finder.castView(view, R.id.salary_tv, "field 'salaryTv'");
        // The id other_content_tv lands in the field contentTv. The id and field names differ
        // here, so search by id rather than by field name when renaming either.
        view = finder.findRequiredView(source, R.id.other_content_tv, "field 'contentTv'");
        target.contentTv = finder.castView(view, R.id.other_content_tv, "field 'contentTv'");
        view = finder.findRequiredView(source, R.id.fanfei_shijian_layout, "field 'fanfeiShijianLayout'");
        target.fanfeiShijianLayout = finder.castView(view, R.id.fanfei_shijian_layout, "field 'fanfeiShijianLayout'");
        view = finder.findRequiredView(source, R.id.fanfei_shijian_edit, "field 'fanfeiShijianEdit'");
        target.fanfeiShijianEdit = finder.castView(view, R.id.fanfei_shijian_edit, "field 'fanfeiShijianEdit'");
        view = finder.findRequiredView(source, R.id.top_relative, "field 'topRelative'");
        target.topRelative = finder.castView(view, R.id.top_relative, "field 'topRelative'");
        // castView takes its return type from the field being assigned. salaryTypeRadio therefore
        // comes back as a RadioGroup.
        view = finder.findRequiredView(source, R.id.salary_type_radio, "field 'salaryTypeRadio'");
        target.salaryTypeRadio = finder.castView(view, R.id.salary_type_radio, "field 'salaryTypeRadio'");
        // Here the field type is FlowRadioGroup, so the view in the layout must be of that class
        // for the cast to succeed.
        view = finder.findRequiredView(source, R.id.fanfei_type_radio, "field 'fanfeiTypeRadio'");
        target.fanfeiTypeRadio = finder.castView(view, R.id.fanfei_type_radio, "field 'fanfeiTypeRadio'");
        view = finder.findRequiredView(source, R.id.salary_radio1, "field 'salaryRadio1'");
        target.salaryRadio1 = finder.castView(view, R.id.salary_radio1, "field 'salaryRadio1'");
        view = finder.findRequiredView(source, R.id.salary_radio2, "field 'salaryRadio2'");
        target.salaryRadio2 = finder.castView(view, R.id.salary_radio2, "field 'salaryRadio2'");
        view = finder.findRequiredView(source, R.id.salary_radio3, "field 'salaryRadio3'");
        target.salaryRadio3 = finder.castView(view, R.id.salary_radio3, "field 'salaryRadio3'");
        view = finder.findRequiredView(source, R.id.fanfei_radio1, "field 'fanfeiRadio1'");
        target.fanfeiRadio1 = finder.castView(view, R.id.fanfei_radio1, "field 'fanfeiRadio1'");
        view = finder.findRequiredView(source, R.id.fanfei_radio2, "field 'fanfeiRadio2'");
        target.fanfeiRadio2 = finder.castView(view, R.id.fanfei_radio2, "field 'fanfeiRadio2'");
        view = finder.findRequiredView(source, R.id.fanfei_radio3, "field 'fanfeiRadio3'");
        target.fanfeiRadio3 = finder.castView(view, R.id.fanfei_radio3, "field 'fanfeiRadio3'");
        view = finder.findRequiredView(source, R.id.fanfei_radio4, "field 'fanfeiRadio4'");
        target.fanfeiRadio4 = finder.castView(view, R.id.fanfei_radio4, "field 'fanfeiRadio4'");
        view = finder.findRequiredView(source, R.id.salary_unit_tv, "field 'salaryUnitTv'");
        target.salaryUnitTv = finder.castView(view, R.id.salary_unit_tv, "field 'salaryUnitTv'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        // photoLin is declared as a plain View, so no cast is needed and the found view is
        // assigned as is.
        view = finder.findRequiredView(source, R.id.photo_lin, "field 'photoLin'");
        target.photoLin = view;
        // Field plus click handler again. photoImg is both animated by the activity and tapped to
        // add or manage photos.
        view = finder.findRequiredView(source, R.id.photo_img, "field 'photoImg' and method 'photoClick'");
        target.photoImg = finder.castView(view, R.id.photo_img, "field 'photoImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.photoClick();
            }
        });
        view = finder.findRequiredView(source, R.id.photo_tv, "field 'photoTv'");
        target.photoTv = finder.castView(view, R.id.photo_tv, "field 'photoTv'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
        // desTv and guaranteeTv are each bound as a field, because the activity underlines their
        // text, and also as a click target.
        view = finder.findRequiredView(source, R.id.des_tv, "field 'desTv' and method 'desClick'");
        target.desTv = finder.castView(view, R.id.des_tv, "field 'desTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.desClick();
            }
        });
        // Same pattern as desTv: the field is kept for styling, and the tap goes to
        // guaranteeClick.
        view = finder.findRequiredView(source, R.id.guarantee_tv, "field 'guaranteeTv' and method 'guaranteeClick'");
        target.guaranteeTv = finder.castView(view, R.id.guarantee_tv, "field 'guaranteeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.guaranteeClick();
            }
        });
        // From here on, the ids are bound only for clicks. No field keeps these views, so unbind
        // has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.ok_tv, "method 'okClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // okClick validates the whole form and only opens the next step when every check
                // passes.
                target.okClick();
            }
        });
        // The whole post-type row is the tap target, not just its text view postTypeTv.
        view = finder.findRequiredView(source, R.id.post_type_lin, "method 'postTypeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.postTypeClick();
            }
        });
        // As with the post-type row, the containing row receives the tap and ageTv only shows the
        // result.
        view = finder.findRequiredView(source, R.id.age_lin, "method 'ageClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ageClick();
            }
        });
        // The city row opens a separate picker screen. Its answer comes back through
        // onActivityResult, not through a dialog callback.
        view = finder.findRequiredView(source, R.id.city_lin, "method 'cityClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cityClick();
            }
        });
        // The end-date row opens a date dialog whose text ends up in endDateTv.
        view = finder.findRequiredView(source, R.id.end_date_lin, "method 'endDateClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.endDateClick();
            }
        });
        // The other-content row hands the current text to an editor screen and reads the edited
        // text back later.
        view = finder.findRequiredView(source, R.id.other_content_lin, "method 'otherClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.otherClick();
            }
        });
    }

    /**
     * Nulls the same 39 view fields that bind assigned, in the same order. Click listeners set in
     * bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        // A field added to bind must also be added here, or the activity keeps a reference to that
        // view after unbind.
        target.allTitleNameTv = null;
        target.salaryMainLayout = null;
        target.diSalaryMainLayout = null;
        target.monthMainLayout = null;
        target.profitMainLayout = null;
        target.timeMainLayout = null;
        target.salaryEdit = null;
        target.profitEdit = null;
        target.ageTv = null;
        target.postTypeTv = null;
        target.continuedTimeTv = null;
        target.cityTv = null;
        target.endDateTv = null;
        target.nameEdit = null;
        target.numberEdit = null;
        target.diSalaryEdit = null;
        target.monthEdit = null;
        target.salaryTv = null;
        target.contentTv = null;
        target.fanfeiShijianLayout = null;
        target.fanfeiShijianEdit = null;
        target.topRelative = null;
        target.salaryTypeRadio = null;
        target.fanfeiTypeRadio = null;
        target.salaryRadio1 = null;
        target.salaryRadio2 = null;
        target.salaryRadio3 = null;
        target.fanfeiRadio1 = null;
        target.fanfeiRadio2 = null;
        target.fanfeiRadio3 = null;
        target.fanfeiRadio4 = null;
        target.salaryUnitTv = null;
        target.viewPager = null;
        target.photoLin = null;
        target.photoImg = null;
        target.photoTv = null;
        target.checkBox = null;
        target.desTv = null;
        target.guaranteeTv = null;
    }
}
