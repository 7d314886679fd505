/*
 * Second page of a publish form. It lets the user pick a salary type from three tabs, shows the
 * input rows for that type, and on publish copies the rows, the phone and free text into the
 * shared PublishApiBody and posts it. The body arrives through setApiData and must be set before
 * initViews runs, because the first xzCurrentItem(0) call writes the salary type into it. Each tab
 * switch rebuilds xzList. The publish click reads the rows back by index, according to the salary
 * type stored in the body. A successful post broadcasts a PublishConfessionEvent and closes the
 * host activity.
 */
package com.lw.laowuclub.ui.activity.publish.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.event.PublishConfessionEvent;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.PublishApi;
import com.lw.laowuclub.net.body.PublishApiBody;
import com.lw.laowuclub.ui.activity.publish.PublishConfessionActivity;
import com.lw.laowuclub.ui.activity.publish.adapter.PublishNextAdapter;
import com.lw.laowuclub.ui.activity.publish.form.PublishForm;
import com.lw.laowuclub.ui.fragment.BasePagerFragment;
import com.lw.laowuclub.ui.view.ScrollVerRecyclerView;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;
import com.lw.laowuclub.utils.PhoneUtils;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PublishConfessionNextFragment extends BasePagerFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.xz_tab_layout)
    TabLayout xzTabLayout;
    @BindView(R.id.xz_recycler_view)
    ScrollVerRecyclerView xzRecyclerView;
    @BindView(R.id.phone_edit_text)
    EditText phoneEditText;
    @BindView(R.id.other_content_tv)
    EditText otherContentTv;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;

    /**
     * Renders xzList; the same list instance is cleared and refilled on each tab switch, so the
     * adapter never needs replacing.
     */
    private PublishNextAdapter xzAdapter;
    private ArrayList<PublishForm> xzList;
    private PublishApi publishApi;
    /**
     * Tab titles (monthly, daily, hourly pay) and the salary_type values sent with them; both
     * arrays are indexed by tab position and must hold three entries to match the loop in
     * initTabItemView.
     */
    private String[] xzTitleStrs = new String[]{"月薪", "日薪", "时薪"};
    private String[] tagStrs = new String[]{"month", "day", "hour"};
    private PublishApiBody apiBody;
    /**
     * Natural height of bottomLin, recorded on the first layout where it is non-zero; 0 means not
     * yet measured.
     */
    private int bottomHeight;

    @Override
    protected void initVariables() {
        xzList = new ArrayList<>();
        publishApi = new PublishApi(mActivity);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_publish_confession_next;
    }

    @Override
    protected void initViews() {
        initTabItemView();

        // Pre-fills the phone field with the value stored under "phone", or an empty string when
        // none is saved.
        phoneEditText.setText((String) SpUtils.get("phone", ""));

        xzAdapter = new PublishNextAdapter(xzList);
        xzRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        xzRecyclerView.setAdapter(xzAdapter);

        // Builds the monthly rows and sets salary_type to "month", so the list and the body agree
        // before any tab is touched.
        xzCurrentItem(0);

        //底部按钮距离底部距离
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Records the height once; a zero reading leaves bottomHeight at 0 so a later
                // layout pass tries again.
                if (bottomHeight == 0) bottomHeight = bottomLin.getMeasuredHeight();

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomLin.getLayoutParams();
                // Collapses the bottom bar to height 0 while the soft keyboard is shown and
                // restores the recorded height otherwise.
                int temp = StatusBarUtils.isSoftInputShown(mActivity) ? 0 : bottomHeight;
                // setLayoutParams requests another layout, which fires this listener again;
                // applying params only when the height differs stops each pass from scheduling
                // another.
                if (temp != params.height) {
                    params.height = temp;
                    bottomLin.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * 添加薪资类型的tabItem
     */
    private void initTabItemView() {
        for (int i = 0; i < 3; i++) {
            xzTabLayout.addTab(xzTabLayout.newTab().setText(xzTitleStrs[i]).setTag(tagStrs[i]));
        }
        // The listener is attached after the tabs are added; the first rows come from the explicit
        // xzCurrentItem(0) call in initViews.
        xzTabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Replaces xzList with the rows for the tab at position, discarding anything typed into the
     * previous tab's rows. Row order matters because publishing reads rows by index; for example,
     * for "hour", index 1 is the monthly minimum hours row that becomes baodi.
     */
    private void xzCurrentItem(int position) {
        apiBody.setSalary_type(tagStrs[position]);

        xzList.clear();
        if (position == 0) {
            xzList.add(newData("底薪要求", true, 5, "元/月"));
            xzList.add(newData("综合薪资", true, 6, "元/月"));
            xzList.add(newData("利润要求", true, 6, "元/月"));
        } else if (position == 1) {
            xzList.add(newData("薪资要求", true, 4, "元/天"));
            xzList.add(newData("利润要求", true, 4, "元/天"));
        } else if (position == 2) {
            xzList.add(newData("薪资要求", true, 3, "元/小时"));
            xzList.add(newData("月保底时长", false, 3, "小时"));
            xzList.add(newData("利润要求", true, 3, "元/小时"));
        }
        xzAdapter.notifyDataSetChanged();
    }

    /**
     * The featured flag carries typeInput, note carries the unit label, and city holds the
     * placeholder text; every row is marked visible and urgent.
     */
    private PublishForm newData(String title, boolean typeInput, int quantity, String urgent) {
        PublishForm data = new PublishForm();
        data.setTitle(title);
        data.setCity("请输入");
        data.setVisible(true);
        data.setFeatured(typeInput);
        data.setUrgent(true);
        data.setQuantity(quantity);
        data.setNote(urgent);
        return data;
    }

    @OnClick({R.id.previous_tv, R.id.publish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Goes back to page 0 of the host, which must be a PublishConfessionActivity for the
            // cast to succeed.
            case R.id.previous_tv:
                ((PublishConfessionActivity) mActivity).setCurrentItem(0);
                break;
            case R.id.publish_tv:
                // Clears the fields that only some salary types fill, so switching from hourly to
                // daily does not leave an old baodi or dixin in the body.
                apiBody.setDixin(null);
                apiBody.setBaodi(null);
                // Every row must have content; one empty row stops publishing with a toast.
                for (PublishForm name : xzList) {
                    if (TextUtils.isEmpty(name.getContent())) {
                        ToastUtils.show("请将信息填写完整");
                        return;
                    }
                }
                // Maps rows to body fields by position: month uses three rows (dixin, xinzi,
                // lirun), day uses two (xinzi, lirun), and hour uses three (xinzi, baodi, lirun).
                switch (apiBody.getSalary_type()) {
                    case "month":
                        apiBody.setDixin(xzList.get(0).getContent());
                        apiBody.setXinzi(xzList.get(1).getContent());
                        apiBody.setLirun(xzList.get(2).getContent());
                        break;
                    case "day":
                        apiBody.setXinzi(xzList.get(0).getContent());
                        apiBody.setLirun(xzList.get(1).getContent());
                        break;
                    case "hour":
                        apiBody.setXinzi(xzList.get(0).getContent());
                        apiBody.setBaodi(xzList.get(1).getContent());
                        apiBody.setLirun(xzList.get(2).getContent());
                        break;
                }
                apiBody.setPhone(phoneEditText.getText().toString());
                // The phone is checked after the salary fields are copied, so a rejected number
                // leaves those fields already written into the body.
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
     * Shows the loading indicator, posts the body and dismisses the indicator on any response.
     * Only success shows a toast, notifies subscribers through EventBus and finishes the activity;
     * on failure the form stays open for another try.
     */
    private void postGongqiuApi() {
        publishApi.showLoading();
        publishApi.postGongqiuApi(apiBody, new RxView() {
            @Override
            public void onResponse(boolean success, Object data, String msg) {
                publishApi.dismissLoading();
                if (success) {
                    ToastUtils.show("发布供人成功");
                    EventBus.getDefault().post(new PublishConfessionEvent());
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * Must be called before the views are initialised; only the reference is stored, so later
     * changes here alter the caller's object.
     */
    public void setApiData(PublishApiBody data) {
        this.apiBody = data;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        xzCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
