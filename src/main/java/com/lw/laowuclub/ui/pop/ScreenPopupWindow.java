/*
 * A filter popup that slides down from a trigger view. The user picks at most one salary type and
 * one fanfei type from check boxes that act as radio groups, and types min and max bounds for
 * salary and fanfei. fillFilter loads an existing ScreenEntity into the controls, showAt opens the
 * window, and okClick checks both ranges, builds a fresh ScreenEntity and closes. Every close goes
 * through dismissBefore, which posts a Message to the supplied Handler carrying messageWhat, the
 * current filter, and arg1 = 1 only when the close came from confirming.
 */
package com.lw.laowuclub.ui.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.ScreenEntity;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 筛选窗
 */
public class ScreenPopupWindow extends SlidePopupWindow implements View.OnClickListener{
    @BindView(R.id.salary_radio1)CheckBox salaryRadio1;
    @BindView(R.id.salary_radio2)CheckBox salaryRadio2;
    @BindView(R.id.salary_radio3)CheckBox salaryRadio3;
    @BindView(R.id.fanfei_radio1)CheckBox fanfeiRadio1;
    @BindView(R.id.fanfei_radio2) CheckBox fanfeiRadio2;
    @BindView(R.id.fanfei_radio3) CheckBox fanfeiRadio3;
    @BindView(R.id.fanfei_radio4) CheckBox fanfeiRadio4;

    @BindView(R.id.salary_min_edit)EditText salaryMinEdit;
    @BindView(R.id.salary_max_edit)EditText salaryMaxEdit;
    @BindView(R.id.fanfei_min_edit)EditText fanfeiMinEdit;
    @BindView(R.id.fanfei_max_edit) EditText fanfeiMaxEdit;
    @BindView(R.id.salary_type_radio)LinearLayout salaryLin;
    @BindView(R.id.fanfei_type_radio) LinearLayout fanfeiLin;
    @BindView(R.id.lin)LinearLayout  lin;

    @BindView(R.id.refresh_layout)SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)ScrollView scrollView;

    /**
     * The check box currently tracked as the chosen salary type, or null. It may point at a box
     * the user has since unchecked, which okClick filters out with isChecked.
     */
    private CheckBox selectedSalaryRadio;
    private CheckBox selectedFanfeiRadio;

    private int messageWhat;
    private Handler handler;
    /**
     * Set by okClick and cleared by showAt; it decides arg1 of the message sent on close.
     */
    private boolean confirmed;
    private int popupHeight;
    /**
     * The last confirmed or filled filter; it is sent as the message object even when the user
     * closes without confirming.
     */
    private ScreenEntity filter;

    public ScreenPopupWindow(Context context, int messageWhat,Handler handler) {
        super(context,R.layout.pop_screen);
        // Binding must happen before initView, which reads the bound views.
        ButterKnife.bind(this, contentView);
        this.messageWhat = messageWhat;
        this.handler = handler;
        initView();
    }

    private void initView() {
        //初始化弹窗的高度
        popupHeight = (int) (StatusBarUtils.getScreenHeight() * 0.45f);
        // The slide distance equals the popup height: a 2000 px screen gives 900 px, so the
        // content starts 900 px above its resting place while the mask goes from transparent to
        // opaque.
        setupSlide(refreshLayout, lin,popupHeight);

        // Clicks on all seven check boxes go to onClick, which keeps at most one box checked per
        // group.
        salaryRadio1.setOnClickListener(this);
        salaryRadio2.setOnClickListener(this);
        salaryRadio3.setOnClickListener(this);
        fanfeiRadio1.setOnClickListener(this);
        fanfeiRadio2.setOnClickListener(this);
        fanfeiRadio3.setOnClickListener(this);
        fanfeiRadio4.setOnClickListener(this);
    }
    /**确认按钮的回调*/
    @OnClick(R.id.ok_tv)
    public void okClick() {
        // A range is rejected only when both bounds are filled and min exceeds max. For example,
        // 5000 and 3000 shows a toast and keeps the window open. If one bound is empty the check
        // is skipped and that bound is passed on as an empty string.
        String salaryMin = salaryMinEdit.getText().toString();
        String salaryMax = salaryMaxEdit.getText().toString();
        //判断输入工资限额是否有误
        if (!TextUtils.isEmpty(salaryMin) && !TextUtils.isEmpty(salaryMax) && Integer.parseInt(salaryMin)>Integer.parseInt(salaryMax)) {
            ToastUtils.show("薪资价格区间有误");
        } else {
            String fanfeiMin = fanfeiMinEdit.getText().toString();
            String fanfeiMax = fanfeiMaxEdit.getText().toString();
            //判断输入返费限额是否有误
            if (!TextUtils.isEmpty(fanfeiMin) && !TextUtils.isEmpty(fanfeiMax) && Integer.parseInt(fanfeiMin) > Integer.parseInt(fanfeiMax)) {
               ToastUtils.show("返费价格区间有误");
            } else {
                // A new entity is built on each confirmation, so a type left unchecked stays unset
                // instead of carrying over from the previous filter.
                filter = new ScreenEntity();    //初始化筛选条件

                if (selectedSalaryRadio != null && selectedSalaryRadio.isChecked()) {
                    // The check box tag holds the type value, the same value fillFilter later
                    // looks up with findViewWithTag.
                    filter.setSalary_type(selectedSalaryRadio.getTag().toString()); //筛选条件中加入薪资信息
                }
                if (selectedFanfeiRadio != null && selectedFanfeiRadio.isChecked()) {
                    filter.setFanfei_type(selectedFanfeiRadio.getTag().toString()); //筛选条件中加入返费信息
                }
                filter.setXinzi_min(salaryMin); //筛选条件中加入最低薪资信息
                filter.setXinzi_max(salaryMax); //筛选条件中加入最高薪资信息
                filter.setLirun_min(fanfeiMin); //筛选条件中加入最低返费
                filter.setLirun_max(fanfeiMax); //筛选条件中加入最高返费
                // confirmed must be set before dismissBefore, which reads it to mark the message
                // as a confirmation.
                confirmed = true;
                dismissBefore();        //筛选完成后自动回调
            }
        }
    }

    @OnClick(R.id.replace_tv)
    public void replaceClick() {
        // Clearing first lets okClick pass both range checks and confirm an entity with no types
        // and empty bounds.
        resetFields();      //重置按钮的被点击事件
        okClick();
    }
    /**关闭按钮的回调*/
    @OnClick(R.id.dismiss_view)
    public void dismissClick() {
        // Closing this way sends the previous filter with arg1 left at 0.
        dismissBefore();
    }

    /**为弹窗的控件填充值*/
    public ScreenPopupWindow fillFilter(ScreenEntity use) {
        // Stored before the reset so that closing without confirming sends back this same entity;
        // null leaves every control cleared.
        filter = use;
        resetFields();

        if (use != null) {
            if (!TextUtils.isEmpty(use.getSalary_type())) {
                // Finds the box in the salary group whose tag equals the stored type; an unknown
                // type leaves nothing checked.
                selectedSalaryRadio = (CheckBox) salaryLin.findViewWithTag(use.getSalary_type());
                if (selectedSalaryRadio != null) {
                    selectedSalaryRadio.setChecked(true);
                }
            }
            if (!TextUtils.isEmpty(use.getFanfei_type())) {
                selectedFanfeiRadio = (CheckBox) fanfeiLin.findViewWithTag(use.getFanfei_type());
                if (selectedFanfeiRadio != null) {
                    selectedFanfeiRadio.setChecked(true);
                }
            }
            // Bounds are shown only when positive, so a stored "0" leaves the field empty.
            fillEdit(salaryMinEdit, use.getXinzi_min());
            fillEdit(salaryMaxEdit, use.getXinzi_max());
            fillEdit(fanfeiMinEdit, use.getLirun_min());
            fillEdit(fanfeiMaxEdit, use.getLirun_max());
        }
        return this;
    }
    /**清空所有筛选控件*/
    private void resetFields() {
        // Passing null unchecks whichever box is tracked as selected in each group; the trackers
        // are cleared afterwards.
        uncheckSalaryExcept(null);
        uncheckFanfeiExcept(null);
        selectedSalaryRadio = null;
        selectedFanfeiRadio = null;
        salaryMinEdit.setText("");
        salaryMaxEdit.setText("");
        fanfeiMinEdit.setText("");
        fanfeiMaxEdit.setText("");
    }
    /**填充对应的EditText数据*/
    private void fillEdit(EditText e, String content) {
        if (!TextUtils.isEmpty(content) && Integer.parseInt(content)>0) {
            e.setText(content);
        }
    }
    /**取消之前选中的薪资单选按钮*/
    private void uncheckSalaryExcept(View except) {
        // Skips the box just clicked so it keeps its new checked state.
        if (selectedSalaryRadio != null && selectedSalaryRadio != except) {
            selectedSalaryRadio.setChecked(false);
        }
    }
    /**取消之前选中的返费单选按钮*/
    private void uncheckFanfeiExcept(View except) {
        if (selectedFanfeiRadio != null && selectedFanfeiRadio != except) {
            selectedFanfeiRadio.setChecked(false);
        }
    }

    @Override
    public void onClick(View v ) {

        // Only a box turning checked changes the selection. Unchecking the current box leaves it
        // tracked, and okClick then ignores it because it is no longer checked. Salary and fanfei
        // cases each touch only their own group.
        if(((CheckBox)v).isChecked()){
            switch (v.getId()){

                case R.id.salary_radio1:
                    uncheckSalaryExcept(v);
                    selectedSalaryRadio = (CheckBox) v;
                    break;
                case R.id.salary_radio2:
                    uncheckSalaryExcept(v);
                    selectedSalaryRadio = (CheckBox) v;
                    break;
                case R.id.salary_radio3:
                    uncheckSalaryExcept(v);
                    selectedSalaryRadio = (CheckBox) v;
                    break;
                case R.id.fanfei_radio1:
                    uncheckFanfeiExcept(v);
                    selectedFanfeiRadio = (CheckBox) v;
                    break;
                case R.id.fanfei_radio2:
                    uncheckFanfeiExcept(v);
                    selectedFanfeiRadio = (CheckBox) v;
                    break;
                case R.id.fanfei_radio3:
                    uncheckFanfeiExcept(v);
                    selectedFanfeiRadio = (CheckBox) v;
                    break;
                case R.id.fanfei_radio4:
                    uncheckFanfeiExcept(v);
                    selectedFanfeiRadio = (CheckBox) v;
                    break;
            }
        }
    }

    public void showAt(View trigger, int offset) {
        // confirmed is cleared after opening, so a close from this showing counts as confirmed
        // only if okClick runs.
        showWithOffset(trigger, 0, offset);
        confirmed = false;
    }

    @Override
    public void dismissBefore() {
        // The message goes out on each call, whether or not the parent starts the slide-out.
        super.dismissBefore();
        // Receivers tell a confirmation (arg1 1) from a plain close (arg1 0) and read the filter
        // from obj, which is null if nothing was filled or confirmed.
        Message m = new Message();
        m.what = messageWhat;
        m.obj = filter;
        if (confirmed) {
            m.arg1 = 1;
        }
        handler.sendMessage(m);
    }
}
