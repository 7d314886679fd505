/*
 * Shows a slide-down filter panel with a salary type, a fanfei type and two numeric min/max
 * ranges, and returns the choice to a Handler. The constructor inflates and binds the layout, then
 * restores a prior ScreenData. Two groups of checkboxes behave like single-choice radio groups
 * through onClick and the selectedSalaryBox/selectedFanfeiBox fields. okClick checks the ranges,
 * builds a fresh ScreenData, and sends it as Message.obj. replaceClick resets everything and
 * submits.
 */
package com.lw.laowuclub.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.ScreenData;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.MainLinearLayout;

/**
 * It is its own click listener for the seven checkboxes and its own dismiss listener, so onDismiss
 * can hide the panel.
 */
public class SettlementPopupWindow implements View.OnClickListener,SlidePopupWindow.PopupDismissListener {
    private SlidePopupWindow popupWindow;
    @Bind(R.id.settlement_layout)
    MainLinearLayout animView;

    /**
     * screenData may be null, and then nothing is preselected. handler receives the result of
     * every successful submit.
     */
    public SettlementPopupWindow(Context context, ScreenData screenData, Handler handler) {
        this.handler = handler;
        this.context = context;
        this.screenData = screenData;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_settlement, null);
        // ButterKnife.bind must come before the lines below, because they read fields that are
        // still null until it runs.
        ButterKnife.bind(this, view);
        animView.setStartY(-1);
        animView.setToY(0f);
        animView.setDurationMillis(200);

        popupWindow = new SlidePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setDismissListener(this);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_anim_style);

        // The checkboxes are wired here instead of through @OnClick, so onClick(View) keeps each
        // group single-choice.
        salaryRadio1.setOnClickListener(this);
        salaryRadio2.setOnClickListener(this);
        salaryRadio3.setOnClickListener(this);
        fanfeiRadio1.setOnClickListener(this);
        fanfeiRadio2.setOnClickListener(this);
        fanfeiRadio3.setOnClickListener(this);
        fanfeiRadio4.setOnClickListener(this);

        if(screenData!=null){
            if(!TextUtils.isEmpty(screenData.getSalary_type())){
                // findViewWithTag compares with equals, so the stored type string must equal a
                // checkbox tag in that group. If nothing matches, the lookup gives null and
                // nothing is checked.
                selectedSalaryBox = (CheckBox) salaryLin.findViewWithTag (screenData.getSalary_type());
                if(selectedSalaryBox!=null){
                    selectedSalaryBox.setChecked(true);
                }
            }
            if(!TextUtils.isEmpty(screenData.getFanfei_type())){
                selectedFanfeiBox = (CheckBox) fanfeiLin.findViewWithTag (screenData.getFanfei_type());
                if(selectedFanfeiBox!=null){
                    selectedFanfeiBox.setChecked(true);
                }
            }
            // fillEdit restores each limit only when it is a positive number, so a stored "0"
            // leaves the box blank.
            fillEdit(salaryMinEdit,screenData.getXinzi_min());
            fillEdit(salaryMaxEdit,screenData.getXinzi_max());
            fillEdit(fanfeiMinEdit,screenData.getLirun_min());
            fillEdit(fanfeiMaxEdit,screenData.getLirun_max());
        }
    }
    /**
     * For example, "3000" is shown but "0" is not. Text that is not an integer makes parseInt
     * throw NumberFormatException here, inside the constructor.
     */
    private void fillEdit(EditText editText,String string){
        if(!TextUtils.isEmpty(string)&&Integer.parseInt(string)>0){
            editText.setText(string);
        }
    }
    /**
     * These fields hold the last box the user checked in each group. One may still point at a box
     * the user later unchecked, which is why okClick also tests isChecked.
     */
    private CheckBox selectedSalaryBox,selectedFanfeiBox;
    private ScreenData screenData;
    private Context context;
    private Handler handler;

    @Bind(R.id.fanfei_min_edit)
    EditText fanfeiMinEdit;
    @Bind(R.id.fanfei_max_edit)
    EditText fanfeiMaxEdit;
    @Bind(R.id.salary_radio1)
    CheckBox salaryRadio1;
    @Bind(R.id.salary_radio2)
    CheckBox salaryRadio2;
    @Bind(R.id.salary_radio3)
    CheckBox salaryRadio3;
    @Bind(R.id.salary_min_edit)
    EditText salaryMinEdit;
    @Bind(R.id.salary_max_edit)
    EditText salaryMaxEdit;
    @Bind(R.id.fanfei_radio1)
    CheckBox fanfeiRadio1;
    @Bind(R.id.fanfei_radio2)
    CheckBox fanfeiRadio2;
    @Bind(R.id.fanfei_radio3)
    CheckBox fanfeiRadio3;
    @Bind(R.id.fanfei_radio4)
    CheckBox fanfeiRadio4;
    @Bind(R.id.salary_type_radio)
    LinearLayout salaryLin;
    @Bind(R.id.fanfei_type_radio)
    LinearLayout fanfeiLin;

    /**
     * The panel is made visible on each show because onDismiss hides it.
     */
    public SlidePopupWindow show(View view) {
        popupWindow.showAsDropDown(view);
        animView.setVisibility(View.VISIBLE);
        return popupWindow;
    }

    @OnClick(R.id.replace_tv)
    public void replaceClick(){
        // Passing null excludes nothing, so the tracked box in each group is unchecked.
        uncheckSalaryOthers (null);
        uncheckFanfeiOthers (null);
        selectedSalaryBox = null;
        selectedFanfeiBox = null;
        salaryMinEdit.setText ("");
        salaryMaxEdit.setText ("");
        fanfeiMinEdit.setText ("");
        fanfeiMaxEdit.setText ("");
        // This submits an empty filter: both types are left unset and all four limits become "0".
        okClick ();
    }

    @OnClick(R.id.ok_tv)
    public void okClick() {
        // An empty box reads as 0. Text that is not an integer, or that overflows int, makes
        // parseInt throw NumberFormatException.
        int minSalary = TextUtils.isEmpty(salaryMinEdit.getText().toString()) ? 0 : Integer.parseInt(salaryMinEdit.getText().toString()),
                maxSalary = TextUtils.isEmpty(salaryMaxEdit.getText().toString()) ? 0 : Integer.parseInt(salaryMaxEdit.getText().toString()),
                minFanfei = TextUtils.isEmpty(fanfeiMinEdit.getText().toString()) ? 0 : Integer.parseInt(fanfeiMinEdit.getText().toString()),
                maxFanfei = TextUtils.isEmpty(fanfeiMaxEdit.getText().toString()) ? 0 : Integer.parseInt(fanfeiMaxEdit.getText().toString());
        // The range is only checked when a max is entered. For example, min 5000 with max 3000
        // shows a toast and keeps the popup open. Min 5000 with an empty max is accepted and
        // stored as max "0".
        if (!TextUtils.isEmpty(salaryMaxEdit.getText().toString()) && minSalary > maxSalary) {
            ToastUtil.makeToast(context,"薪资价格区间有误");
        } else if (!TextUtils.isEmpty(fanfeiMaxEdit.getText().toString()) && minFanfei > maxFanfei) {
            ToastUtil.makeToast(context,"返费价格区间有误");
        } else {
            popupWindow.dismiss();
            // A new ScreenData is built on each submit, so a type the user did not select keeps
            // ScreenData's default instead of the earlier value.
            screenData = new ScreenData();
            if(selectedSalaryBox!=null&&selectedSalaryBox.isChecked()){
                screenData.setSalary_type(selectedSalaryBox.getTag ().toString ());
            }
            if(selectedFanfeiBox!=null&&selectedFanfeiBox.isChecked()){
                screenData.setFanfei_type(selectedFanfeiBox.getTag ().toString ());
            }
            // The limits are stored as decimal strings, and an empty box becomes "0".
            screenData.setXinzi_min ("" + minSalary);
            screenData.setXinzi_max ("" + maxSalary);
            screenData.setLirun_min ("" + minFanfei);
            screenData.setLirun_max ("" + maxFanfei);
            // Only obj is set and what stays 0, so the receiving handler must read the result from
            // obj.
            Message message=new Message();
            message.obj=screenData;
            handler.sendMessage (message);
        }
    }


    @OnClick(R.id.dismiss_view)
    public void dismissClick() {
        popupWindow.dismiss();
    }

    /**
     * Only the tracked box needs unchecking, since at most one box per group is kept checked.
     * excludeView stops the box that was just clicked from being unchecked.
     */
    private void uncheckSalaryOthers(View excludeView){
        if(selectedSalaryBox!=null&&selectedSalaryBox!=excludeView){
            selectedSalaryBox.setChecked(false);
        }
    }
    private void uncheckFanfeiOthers(View excludeView){
        if(selectedFanfeiBox!=null&&selectedFanfeiBox!=excludeView){
            selectedFanfeiBox.setChecked(false);
        }
    }
    @Override
    public void onClick(View v) {
        // Only a click that leaves the box checked changes the selection. For example, with
        // salary_radio1 checked, a tap on salary_radio2 unchecks radio1 and makes radio2 the
        // selection. Unchecking a box leaves the field pointing at it, and okClick then ignores
        // it.
        if(((CheckBox) v).isChecked()){
            switch (v.getId()) {
                case R.id.salary_radio1:
                    uncheckSalaryOthers (v);
                    selectedSalaryBox = (CheckBox) v;
                    break;
                case R.id.salary_radio2:
                    uncheckSalaryOthers (v);
                    selectedSalaryBox = (CheckBox) v;
                    break;
                case R.id.salary_radio3:
                    uncheckSalaryOthers (v);
                    selectedSalaryBox = (CheckBox) v;
                    break;
                case R.id.fanfei_radio1:
                    uncheckFanfeiOthers (v);
                    selectedFanfeiBox = (CheckBox) v;
                    break;
                case R.id.fanfei_radio2:
                    uncheckFanfeiOthers (v);
                    selectedFanfeiBox = (CheckBox) v;
                    break;
                case R.id.fanfei_radio3:
                    uncheckFanfeiOthers (v);
                    selectedFanfeiBox = (CheckBox) v;
                    break;
                case R.id.fanfei_radio4:
                    uncheckFanfeiOthers (v);
                    selectedFanfeiBox = (CheckBox) v;
                    break;
            }
        }
    }

    /**
     * This runs however the popup closes: ok, the dismiss view, or a touch outside.
     */
    @Override
    public void onDismiss() {
        animView.setVisibility(View.GONE);
    }
}
