/*
 * Edits the user's subscription criteria: regions, tags, salary range and type, and commission
 * range and type. loadData fetches the saved parameters into body, and refreshData copies body
 * into the views. Salary and commission types are each a single selectable TextView, tracked in
 * xzLastTv and fanLastTv. Regions and tags are picked in other activities, and their results are
 * merged into body in onActivityResult. Saving copies the views into body, posts it, broadcasts
 * PersonalTailorEvent and closes. body stays null until the first successful fetch, and button
 * clicks are ignored until then.
 */
package com.lw.laowuclub.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.event.PersonalTailorEvent;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.net.entity.PersonalTailorEntity;
import com.lw.laowuclub.net.entity.PersonalTailorParamsEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.city.CityMultiActivity;
import com.lw.laowuclub.ui.method.TextSpanUtils;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PersonalTailorEditActivity extends BaseActivity {
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.min_xz_edit)
    EditText minXzEdit;
    @BindView(R.id.max_xz_edit)
    EditText maxXzEdit;
    @BindView(R.id.day_xz_tv)
    TextView dayXzTv;
    @BindView(R.id.month_xz_tv)
    TextView monthXzTv;
    @BindView(R.id.hour_xz_tv)
    TextView hourXzTv;
    @BindView(R.id.min_fan_edit)
    EditText minFanEdit;
    @BindView(R.id.max_fan_edit)
    EditText maxFanEdit;
    @BindView(R.id.day_fan_tv)
    TextView dayFanTv;
    @BindView(R.id.one_fan_tv)
    TextView oneFanTv;
    @BindView(R.id.month_fan_tv)
    TextView monthFanTv;
    @BindView(R.id.hour_fan_tv)
    TextView hourFanTv;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.xz_cs_layout)
    ConstraintLayout xzCsLayout;
    @BindView(R.id.fan_lin_layout)
    LinearLayout fanLinLayout;

    /**
     * The request codes tell onActivityResult which picker returned.
     */
    private static final int CHOOSE_CITY_REQUEST = 0x381;
    private static final int CHOOSE_TAG_REQUEST = 0x821;

    /**
     * Working copy of the parameters; typed values reach it only on save or when a picker returns.
     */
    private PersonalTailorParamsEntity body;
    private HomeApi homeApi;
    /**
     * Height of bottomLin, measured once on the first layout and kept even after the bar collapses
     * to 0.
     */
    private int bottomHeight;
    private TextView xzLastTv, fanLastTv;//上一次选中的 薪资和返费

    @Override
    protected void initVariables() {
        homeApi = new HomeApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_personal_tailor_edit;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("定制意向");

        // Sets bottomLin to 0 when isKeyboardHidden reports true and to its first measured height
        // otherwise. The comparison skips setLayoutParams when nothing changed, so the layout it
        // triggers does not loop.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottomHeight == 0) {
                    bottomHeight = bottomLin.getMeasuredHeight();
                }
                LinearLayout.LayoutParams bottomLinParams = (LinearLayout.LayoutParams) bottomLin.getLayoutParams();
                int keyboardHeight = StatusBarUtils.isKeyboardHidden(PersonalTailorEditActivity.this) ? 0 : bottomHeight;
                if (keyboardHeight != bottomLinParams.height) {
                    bottomLinParams.height = keyboardHeight;
                    bottomLin.setLayoutParams(bottomLinParams);
                }
            }
        });

        // Every direct child of each group becomes a toggle: type 1 is salary, type 2 is
        // commission.
        setOnChildClick(1, xzCsLayout);
        setOnChildClick(2, fanLinLayout);
    }

    @Override
    protected void loadData() {
        getPersonalTailorApi();
    }

    /**
     * Each child is cast to TextView on click, so both groups may contain only TextViews.
     */
    private void setOnChildClick(final int type, ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            viewGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTypeItem(type, (TextView) v);
                }
            });
        }
    }

    private void getPersonalTailorApi() {
        homeApi.showLoading();
        homeApi.getPersonalTailorApi(new RxView<PersonalTailorEntity>() {
            @Override
            public void onResponse(boolean success, PersonalTailorEntity entity, String errorText) {
                if (success) {
                    // A user with no saved subscription has null params; an empty entity lets
                    // refreshData and the click handlers proceed.
                    body = entity.getParams();
                    if (body == null) {
                        body = new PersonalTailorParamsEntity();
                    }

                    refreshData();
                }

                // Dismissed on both outcomes; after a failure body stays null and the buttons do
                // nothing.
                homeApi.dismissLoading();
            }
        });
    }

    private void refreshData() {
        String addressCountText;
        if (!TextUtils.isEmpty(body.getDistrict())) {
            // Counts comma-separated entries, so "3,7,9" shows "已选 3 个". Spanning from 2 to
            // length-1 colors " 3 " in blue.
            addressCountText = "已选 " + body.getDistrict().split(",").length + " 个";
        } else {
            addressCountText = "已选 0 个";
        }
        addressTv.setText(TextSpanUtils.colorSpan(addressCountText, 2,
                addressCountText.length() - 1, R.color.colorBlue));

        String tagCountText;
        if (!TextUtils.isEmpty(body.getTag())) {
            tagCountText = "已选 " + body.getTag().split(",").length + " 个";
        } else {
            tagCountText = "已选 0 个";
        }
        tagTv.setText(TextSpanUtils.colorSpan(tagCountText, 2,
                tagCountText.length() - 1, R.color.colorBlue));

        minXzEdit.setText(body.getXinzi_min());
        maxXzEdit.setText(body.getXinzi_max());
        minFanEdit.setText(body.getLirun_min());
        maxFanEdit.setText(body.getLirun_max());

        if (!TextUtils.isEmpty(body.getSalary_type())) {
            // Finds the child whose tag equals the stored type. The call is skipped when that
            // child is already selected, because selectTypeItem on the current view would deselect
            // it.
            TextView xzTv = (TextView) xzCsLayout.findViewWithTag(body.getSalary_type());
            if (xzTv != xzLastTv) {
                selectTypeItem(1, xzTv);
            }
        } else if (xzLastTv != null) {
            // An empty stored type clears any selection left from before.
            xzLastTv.setSelected(false);
            xzLastTv = null;
        }

        if (!TextUtils.isEmpty(body.getFanfei_type())) {
            TextView fanTv = (TextView) fanLinLayout.findViewWithTag(body.getFanfei_type());
            if (fanTv != fanLastTv) {
                selectTypeItem(2, fanTv);
            }
        } else if (fanLastTv != null) {
            fanLastTv.setSelected(false);
            fanLastTv = null;
        }
    }

    /**
     * Acts as a radio group that can be switched off. Tapping a new item moves the selection to
     * it; tapping the selected one clears it and leaves the tracker null.
     */
    private void selectTypeItem(int type, TextView textView) {
        if (type == 1) {
            if (xzLastTv != null) {
                xzLastTv.setSelected(false);
                if (xzLastTv == textView) {
                    //如果是取消选中
                    xzLastTv = null;
                    return;
                }
            }
            xzLastTv = textView;
        } else {
            if (fanLastTv != null) {
                fanLastTv.setSelected(false);
                if (fanLastTv == textView) {
                    //如果是取消选中
                    fanLastTv = null;
                    return;
                }
            }
            fanLastTv = textView;
        }
        textView.setSelected(true);
    }

    @OnClick({R.id.reset_tv, R.id.ok_tv, R.id.address_rl, R.id.tag_rl})
    public void onViewClicked(View view) {
        // Ignores taps until the first fetch has provided body.
        if (body == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.reset_tv://重置
                // Resets only the screen; nothing is sent until 保存 is tapped.
                body = new PersonalTailorParamsEntity();
                refreshData();
                break;
            case R.id.ok_tv://保存
                // Each selected view's tag is saved as the type string, or null when nothing in
                // that group is selected.
                body.setXinzi_min(minXzEdit.getText().toString());
                body.setXinzi_max(maxXzEdit.getText().toString());
                body.setLirun_min(minFanEdit.getText().toString());
                body.setLirun_max(maxFanEdit.getText().toString());
                if (xzLastTv != null) {
                    body.setSalary_type((String) xzLastTv.getTag());
                } else {
                    body.setSalary_type(null);
                }
                if (fanLastTv != null) {
                    body.setFanfei_type((String) fanLastTv.getTag());
                } else {
                    body.setFanfei_type(null);
                }
                postPersonalTailorApi();
                break;
            case R.id.address_rl://选择城市
                startActivityClass(CityMultiActivity.class, CHOOSE_CITY_REQUEST);
                break;
            case R.id.tag_rl://选择意向标签
                Bundle bundle = new Bundle();
                // The current tag string is passed to the picker under "tags".
                bundle.putString("tags", body.getTag());
                startActivityClass(bundle, PersonalTailorTagActivity.class, CHOOSE_TAG_REQUEST);
                break;
        }
    }

    private void postPersonalTailorApi() {
        homeApi.showLoading();
        homeApi.postPersonalTailorApi(body, new RxView<Object>() {
            @Override
            public void onResponse(boolean success, Object entity, String errorText) {
                // Dismissed before the check, so on failure the screen stays open with its edits.
                homeApi.dismissLoading();
                if (success) {
                    // Makes PersonalTailorActivity reload its header and list.
                    EventBus.getDefault().post(new PersonalTailorEvent());
                    ToastUtils.show("订阅成功");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, change nothing.
        if (resultCode == RESULT_OK) {
            // Typed values and selections are saved into body first, because refreshData below
            // rewrites every field from body and would otherwise lose unsaved edits.
            body.setXinzi_min(minXzEdit.getText().toString());
            body.setXinzi_max(maxXzEdit.getText().toString());
            body.setLirun_min(minFanEdit.getText().toString());
            body.setLirun_max(maxFanEdit.getText().toString());
            body.setSalary_type(xzLastTv != null ? (String) xzLastTv.getTag() : null);
            body.setFanfei_type(fanLastTv != null ? (String) fanLastTv.getTag() : null);
            String district;
            switch (requestCode) {
                case CHOOSE_CITY_REQUEST:
                    // Stored as the district string, whose comma-separated entries refreshData
                    // counts.
                    district = data.getStringExtra("ids");
                    body.setDistrict(district);
                    refreshData();
                    break;
                case CHOOSE_TAG_REQUEST:
                    String tag = data.getStringExtra("tags");
                    body.setTag(tag);
                    refreshData();
                    break;
            }
        }
    }
}
