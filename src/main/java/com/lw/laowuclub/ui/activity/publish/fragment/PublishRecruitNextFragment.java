/*
 * Second page of a recruitment post: it collects pay figures, per-person profit, a phone number
 * and free text, checks them and sends them in the shared PublishApiBody. Two tab strips pick the
 * salary type and the return-fee type. Each selection rebuilds its PublishForm list in place,
 * writes the type tag into apiBody and refreshes its adapter. Tapping the duration row opens a
 * WheelDialog, whose choice comes back through mHandler. setApiData must run before initViews,
 * because building the first tabs writes into apiBody.
 */
package com.lw.laowuclub.ui.activity.publish.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.event.PublishRecruitEvent;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.PublishApi;
import com.lw.laowuclub.net.body.PublishApiBody;
import com.lw.laowuclub.net.entity.IdNameEntity;
import com.lw.laowuclub.ui.activity.publish.PublishRecruitActivity;
import com.lw.laowuclub.ui.activity.publish.adapter.PublishNextAdapter;
import com.lw.laowuclub.ui.activity.publish.form.PublishForm;
import com.lw.laowuclub.ui.dialog.WheelDialog;
import com.lw.laowuclub.ui.fragment.BasePagerFragment;
import com.lw.laowuclub.ui.view.ScrollVerRecyclerView;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;
import com.lw.laowuclub.utils.PhoneUtils;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.ToastUtils;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PublishRecruitNextFragment extends BasePagerFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.xz_tab_layout)
    TabLayout xzTabLayout;
    @BindView(R.id.xz_recycler_view)
    ScrollVerRecyclerView xzRecyclerView;
    @BindView(R.id.fan_tab_layout)
    TabLayout fanTabLayout;
    @BindView(R.id.fan_recycler_view)
    ScrollVerRecyclerView fanRecyclerView;
    @BindView(R.id.phone_edit_text)
    EditText phoneEditText;
    @BindView(R.id.other_content_tv)
    EditText otherContentTv;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;

    private PublishNextAdapter xzAdapter;
    private PublishNextAdapter fanAdapter;

    /**
     * Salary tab captions. A tab's position indexes both this array and tagStrs, so their order
     * must match.
     */
    private String[] xzTitleStrs = {"月薪", "日薪", "时薪"};
    /**
     * Return-fee captions. None contains 薪, which is how onTabSelected tells the two strips apart;
     * fanCurrentItem takes each caption's second-to-last character as the unit.
     */
    private String[] fanTitleStrs = {"月返", "日返", "时返", "一次返"};
    /**
     * Type tags sent to the server. Salary tabs use the first three and return tabs use all four,
     * and onViewClicked switches on these exact strings.
     */
    private String[] tagStrs = {"month", "day", "hour", "one"};
    private PublishApi publishApi;
    /**
     * Shared request body supplied through setApiData; this page fills in only its own fields.
     */
    private PublishApiBody apiBody;
    /**
     * The adapters hold these same instances, so the lists are cleared and refilled rather than
     * replaced.
     */
    private ArrayList<PublishForm> xzList;
    private ArrayList<PublishForm> fanList;
    /**
     * Request code handed to WheelDialog; mHandler acts only on messages whose arg1 equals it.
     */
    public static final int timeTypeCode = 1079;
    /**
     * Full bottom-bar height, kept from the first non-zero measurement and used to restore the bar
     * when the keyboard hides.
     */
    private int bottomHeight;


    @Override
    protected void initVariables() {
        // Created here so that initViews can give these same instances to the adapters.
        xzList = new ArrayList<>();
        fanList = new ArrayList<>();
        publishApi = new PublishApi(mActivity);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_publish_recruit_next;
    }

    @Override
    protected void initViews() {
        initTabItemView();
        // Prefills the phone from stored preferences, or with an empty string when none is stored.
        phoneEditText.setText((String) SpUtils.get("phone", ""));

        xzAdapter = new PublishNextAdapter(xzList);
        xzRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        xzRecyclerView.setAdapter(xzAdapter);

        fanAdapter = new PublishNextAdapter(fanList);
        fanRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        fanRecyclerView.setAdapter(fanAdapter);
        // The tab listeners were attached after the tabs were added, so the default first tabs are
        // built explicitly here; this also writes month into both type fields of apiBody.
        xzCurrentItem(0);
        fanCurrentItem(0);

        //实现键盘挤压页面功能
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            /**
             * Called when the layout bounds of a view changes due to layout processing.
             *
             * @param v        The view whose state has changed.
             * @param left     The new value of the view's left property.
             * @param top      The new value of the view's top property.
             * @param right    The new value of the view's right property.
             * @param bottom   The new value of the view's bottom property.
             * @param oldLeft  The previous value of the view's left property.
             * @param oldTop   The previous value of the view's top property.
             * @param oldRight The previous value of the view's right property.
             * @param oldBottom The previous value of the view's bottom property.
             */
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The zero check retries until the bar has been measured. Later passes keep the
                // first value even while the bar is collapsed to 0.
                if (bottomHeight == 0) {
                    bottomHeight = bottomLin.getMeasuredHeight();
                }

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLin.getLayoutParams();
                int currentHeight = StatusBarUtils.isSoftInputShown(mActivity) ? 0 : bottomHeight;
                // Setting layout params triggers another layout and another callback, so updating
                // only on change stops that loop.
                if (currentHeight != layoutParams.height) {
                    layoutParams.height = currentHeight;
                    bottomLin.setLayoutParams(layoutParams);
                }

            }
        });

        fanRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            // 点击持续返费时长一项时弹出时长选择框
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the duration row reacts. It exists only on the month return tab, and its
                // current content is passed to the dialog.
                PublishForm publishForm = fanAdapter.getItem(position);
                if (publishForm.getTitle().contains("持续返费时长")){
                    new WheelDialog(mActivity,timeTypeCode,publishForm.getContent(),mHandler).show();
                }
            }
        });
    }

    // 接收时长选择框选中的结果
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.arg1){
                case timeTypeCode:
                    IdNameEntity time = (IdNameEntity) message.obj;
                    // Position 1 is the duration row built by fanCurrentItem for the month tab.
                    // The chosen name becomes both the remark and the content that is validated.
                    PublishForm publishForm = fanAdapter.getItem(1);
                    publishForm.setRemark(time.getName());
                    publishForm.setContent(time.getName());
                    fanAdapter.notifyItemChanged(1);
                    break;
            }
        }
    };

    private void initTabItemView() {
        // The salary strip gets tabs 0 to 2 and the return strip gets 0 to 3, each tagged from
        // tagStrs at the same index.
        for (int i = 0; i < 4; i++) {
            if (i < 3) {
                xzTabLayout.addTab(xzTabLayout.newTab().setText(xzTitleStrs[i]).setTag(tagStrs[i]));
            }
            fanTabLayout.addTab(fanTabLayout.newTab().setText(fanTitleStrs[i]).setTag(tagStrs[i]));
        }
        xzTabLayout.addOnTabSelectedListener(this);
        fanTabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Month builds two rows (base pay and overall pay), day builds one, and hour builds two,
     * including an optional minimum-hours row that the validation skips when it is empty.
     */
    private void xzCurrentItem(int index) {
        apiBody.setSalary_type(tagStrs[index]);
        xzList.clear();
        if (index == 0) {
            xzList.add(newData("员工底薪", true, 5, "元/月"));
            xzList.add(newData("综合薪资", true, 6, "元/月"));
        } else if (index == 1) {
            xzList.add(newData("员工薪资", true, 4, "元/天"));
        } else if (index == 2) {
            xzList.add(newData("员工薪资", true, 3, "元/小时"));
            xzList.add(newData("月保底时长(选填)", false, 3, "小时"));

        }
        xzAdapter.notifyDataSetChanged();
    }

    private void fanCurrentItem(int index) {
        apiBody.setFanfei_type(tagStrs[index]);
        fanList.clear();
        String note = fanTitleStrs[index];
        // Takes the character before 返 as the unit: 月返 gives 月, 时返 gives 时, 一次返 gives 次, and 日返
        // gives 日, which becomes 天, giving for example 元/人/天.
        String hint = note.substring(note.length() - 2, note.length() - 1);
        if (hint.equals("日")) {
            hint = "天";
        }
        // The profit row is always first, so onViewClicked reads it at index 0.
        fanList.add(newData("供人利润", true, 5, "元/人/" + hint));
        if (index == 0) {
            // Built without newData, so it has only a title and a placeholder; its content is set
            // only by mHandler.
            PublishForm publishForm = new PublishForm();
            publishForm.setTitle("持续返费时长");
            publishForm.setCity("请选择返费时长");
            fanList.add(publishForm);
        } else if (index == 3){
            fanList.add(newData("返费时间", false, 3, "天之后"));
        }
        fanAdapter.notifyDataSetChanged();
    }

    /**
     * isUnit is stored as featured, removeIndex as quantity and note as the unit text; visible and
     * urgent are always true.
     */
    private PublishForm newData(String title, boolean isUnit, int removeIndex, String note) {
        PublishForm publish = new PublishForm();
        publish.setTitle(title);
        publish.setCity("请输入");
        publish.setVisible(true);
        publish.setFeatured(isUnit);
        publish.setUrgent(true);
        publish.setQuantity(removeIndex);
        publish.setNote(note);
        return publish;
    }


    @OnClick({R.id.previous_tv, R.id.publish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.previous_tv:
                ((PublishRecruitActivity) mActivity).setCurrentItem(0);
                break;
            case R.id.publish_tv:
                // Clears the optional fields first so that values from an earlier attempt or
                // another tab are not sent again.
                apiBody.setDixin(null);
                apiBody.setBaodi(null);
                apiBody.setFanfeishichang(null);
                apiBody.setFanfeishijian(null);
                for (PublishForm xzInfo : xzList) {
                    // Every row must be filled except the monthly minimum-hours row.
                    if (TextUtils.isEmpty(xzInfo.getContent()) && !xzInfo.getTitle().contains("月保底")) {
                        ToastUtils.show("请将信息填写完整");
                        return;
                    }
                }
                for (PublishForm fanInfo : fanList) {
                    if (TextUtils.isEmpty(fanInfo.getContent())) {
                        ToastUtils.show("请将信息填写完整");
                        return;
                    }
                }
                // Row 0 holds the main salary for every type. Numbers become strings by
                // concatenation, so 3000 is sent as 3000.0.
                double xinzi = Double.parseDouble(xzList.get(0).getContent());
                switch (apiBody.getSalary_type()) {
                    case "month":
                        if (xinzi < 100 || xinzi > 50000) {
                            ToastUtils.show("员工底薪范围100-50000元");
                            return;
                        }
                        // In the month case row 1 is the overall pay; it goes into xinzi, while
                        // row 0 goes into dixin.
                        double baodi = Double.parseDouble(xzList.get(1).getContent());
                        if (baodi < 500 || baodi > 100000) {
                            ToastUtils.show("综合薪资范围500-100000元");
                            return;
                        }
                        apiBody.setDixin(xinzi + "");
                        apiBody.setXinzi(baodi+"");
                        break;
                    case "day":
                        if (xinzi < 10 || xinzi > 3000) {
                            ToastUtils.show("员工薪资范围10-3000元");
                            return;
                        }
                        apiBody.setXinzi(xinzi + "");
                        break;
                    case "hour":
                        if (xinzi < 2 || xinzi > 99) {
                            ToastUtils.show("员工薪资范围2-99元");
                            return;
                        }
                        apiBody.setXinzi(xinzi + "");

                        // Optional. When given, it must parse as a whole number of hours from 100
                        // to 360, for example 200, and it is sent as typed.
                        String baodi2 = xzList.get(1).getContent();
                        if (!TextUtils.isEmpty(baodi2)){
                            int baodiTime = Integer.parseInt(baodi2);
                            if (baodiTime < 100 || baodiTime > 360) {
                                ToastUtils.show("月保底时长100-360小时");
                                return;
                            }
                            apiBody.setBaodi(baodi2);
                        }
                        break;
                }

                // Row 0 is the per-person profit for every return type; its allowed range depends
                // on the type below.
                double lirun = Double.parseDouble(fanList.get(0).getContent());
                apiBody.setLirun(lirun + "");
                switch (apiBody.getFanfei_type()) {
                    case "month":
                        apiBody.setFanfeishichang(fanList.get(1).getContent());
                        if (lirun < 10 || lirun > 9999) {
                            ToastUtils.show("供人利润10-9999元");
                            return;
                        }
                        break;
                    case "day":
                        if (lirun < 1 || lirun > 1000) {
                            ToastUtils.show("供人利润1-1000元");
                            return;
                        }
                        break;
                    case "hour":
                        if (lirun < 0.1 || lirun > 99) {
                            ToastUtils.show("供人利润0.1-99元");
                            return;
                        }
                        break;
                    case "one":
                        // Row 1 holds a day count, so 7 is sent as 7天之后.
                        apiBody.setFanfeishijian(fanList.get(1).getContent() + "天之后");
                        if (lirun < 10 || lirun > 50000) {
                            ToastUtils.show("供人利润10-50000元");
                            return;
                        }
                        break;
                }

                // Stored first and then checked with PhoneUtils; the request is sent only if the
                // check passes.
                apiBody.setPhone(phoneEditText.getText().toString());
                if (!PhoneUtils.isPhoneNumber(apiBody.getPhone())) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                apiBody.setContent(otherContentTv.getText().toString());
                postGongqiuApi();
                break;
        }
    }

    /**
     * On success this posts PublishRecruitEvent and finishes the host activity. On failure only
     * the loading view is dismissed, and the form stays open.
     */
    private void postGongqiuApi() {
        // The loading view is dismissed inside the callback, whatever the result.
        publishApi.showLoading();
        publishApi.postGongqiuApi(apiBody, new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object object, String resultInfo) {
                publishApi.dismissLoading();
                if (isSuccess) {
                    ToastUtils.show("发布招聘成功");
                    EventBus.getDefault().post(new PublishRecruitEvent());
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * Must be called before initViews.
     */
    public void setApiData(PublishApiBody apiBody) {
        this.apiBody = apiBody;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only salary captions contain 薪, so the caption decides which list to rebuild, and the
        // tab position is the array index.
        if (tab.getText().toString().contains("薪")) {
            xzCurrentItem(tab.getPosition());
        } else {
            fanCurrentItem(tab.getPosition());
        }
    }

    /**
     * Unselect and reselect do nothing; the lists are rebuilt only in onTabSelected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
