/*
 * Binds the fields of a SettlementPopupWindow to the views in its inflated layout by resource id,
 * and routes three clickable views to its replaceClick, okClick and dismissClick methods.
 * ButterKnife.bind in the popup's constructor runs bind, so every field is set before the
 * constructor goes on to use them. unbind later drops those field references.
 */
package com.lw.laowuclub.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.MainLinearLayout;

public class SettlementPopupWindow$$ViewBinder<T extends SettlementPopupWindow> implements ButterKnife.ViewBinder<T>{

    /**
     * findRequiredView fails if the id is missing from source, and castView fails if the view has
     * another type. The quoted field or method text is only used to name the culprit in that
     * failure.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.fanfeiMinEdit= (EditText) finder.castView(((View) finder.findRequiredView(source, R.id.fanfei_min_edit, "field 'fanfeiMinEdit'")), R.id.fanfei_min_edit, "field 'fanfeiMinEdit'");
        target.fanfeiMaxEdit= (EditText) finder.castView(((View) finder.findRequiredView(source, R.id.fanfei_max_edit, "field 'fanfeiMaxEdit'")), R.id.fanfei_max_edit, "field 'fanfeiMaxEdit'");
        // animView is tied to settlement_layout, the panel that the popup shows on show and hides
        // on dismiss, not to an id that matches its name.
        target.animView= (MainLinearLayout) finder.castView(((View) finder.findRequiredView(source, R.id.settlement_layout, "field 'animView'")), R.id.settlement_layout, "field 'animView'");
        target.salaryRadio1= (CheckBox) finder.castView(((View) finder.findRequiredView(source, R.id.salary_radio1, "field 'salaryRadio1'")), R.id.salary_radio1, "field 'salaryRadio1'");
        target.salaryRadio2= (CheckBox) finder.castView(((View) finder.findRequiredView(source, R.id.salary_radio2, "field 'salaryRadio2'")), R.id.salary_radio2, "field 'salaryRadio2'");
        target.salaryRadio3= (CheckBox) finder.castView(((View) finder.findRequiredView(source, R.id.salary_radio3, "field 'salaryRadio3'")), R.id.salary_radio3, "field 'salaryRadio3'");
        target.salaryMinEdit= (EditText) finder.castView(((View) finder.findRequiredView(source, R.id.salary_min_edit, "field 'salaryMinEdit'")), R.id.salary_min_edit, "field 'salaryMinEdit'");
        target.salaryMaxEdit= (EditText) finder.castView(((View) finder.findRequiredView(source, R.id.salary_max_edit, "field 'salaryMaxEdit'")), R.id.salary_max_edit, "field 'salaryMaxEdit'");
        target.fanfeiRadio1= (CheckBox) finder.castView(((View) finder.findRequiredView(source, R.id.fanfei_radio1, "field 'fanfeiRadio1'")), R.id.fanfei_radio1, "field 'fanfeiRadio1'");
        target.fanfeiRadio2= (CheckBox) finder.castView(((View) finder.findRequiredView(source, R.id.fanfei_radio2, "field 'fanfeiRadio2'")), R.id.fanfei_radio2, "field 'fanfeiRadio2'");
        target.fanfeiRadio3= (CheckBox) finder.castView(((View) finder.findRequiredView(source, R.id.fanfei_radio3, "field 'fanfeiRadio3'")), R.id.fanfei_radio3, "field 'fanfeiRadio3'");
        target.fanfeiRadio4= (CheckBox) finder.castView(((View) finder.findRequiredView(source, R.id.fanfei_radio4, "field 'fanfeiRadio4'")), R.id.fanfei_radio4, "field 'fanfeiRadio4'");
        // The two type containers are searched by tag in the popup constructor to restore a saved
        // choice, so each checkbox tag must be a child of the right container.
        target.salaryLin= (LinearLayout) finder.castView(((View) finder.findRequiredView(source, R.id.salary_type_radio, "field 'salaryLin'")), R.id.salary_type_radio, "field 'salaryLin'");
        target.fanfeiLin= (LinearLayout) finder.castView(((View) finder.findRequiredView(source, R.id.fanfei_type_radio, "field 'fanfeiLin'")), R.id.fanfei_type_radio, "field 'fanfeiLin'");
        ((View)finder.findRequiredView(source, R.id.replace_tv, "method 'replaceClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops clicks that arrive too soon after one it has just
            // handled, so a double tap on the reset view submits only once.
            @Override
            public void doClick(View view) {
                // replaceClick clears every input and then calls okClick itself, so this one tap
                // also sends the result.
                target.replaceClick();
            }
        });
        ((View)finder.findRequiredView(source, R.id.ok_tv, "method 'okClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // okClick may keep the popup open and show a toast when a range is invalid.
                target.okClick();
            }
        });
        ((View)finder.findRequiredView(source, R.id.dismiss_view, "method 'dismissClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // dismiss_view only closes the popup, and no result reaches the handler.
                target.dismissClick();
            }
        });
    }

    /**
     * Only the bound fields are cleared here. The click listeners stay on their views, and any
     * later use of a field through the target throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.fanfeiMinEdit = null;
        target.fanfeiMaxEdit = null;
        target.animView = null;
        target.salaryRadio1 = null;
        target.salaryRadio2 = null;
        target.salaryRadio3 = null;
        target.salaryMinEdit = null;
        target.salaryMaxEdit = null;
        target.fanfeiRadio1 = null;
        target.fanfeiRadio2 = null;
        target.fanfeiRadio3 = null;
        target.fanfeiRadio4 = null;
        target.salaryLin = null;
        target.fanfeiLin = null;
    }
}
