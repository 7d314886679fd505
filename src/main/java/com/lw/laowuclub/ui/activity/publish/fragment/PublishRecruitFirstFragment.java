/*
 * First page of the recruit publish flow, with six form rows for company, job position, headcount,
 * age range, work location and deadline. Rows are filled by typing or by pickers. Wheel dialogs
 * report back through mHandler, keyed by msg.arg1, and the city picker reports through
 * onActivityResult; both paths go through setAdapterContent, which keeps display text in remark
 * and the value to send in content. The job position picker needs the tag list fetched in
 * loadData. The next button validates the rows, copies them into a PublishApiBody and hands it to
 * PublishRecruitActivity before switching to page 1.
 */
package com.lw.laowuclub.ui.activity.publish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.PublishApi;
import com.lw.laowuclub.net.body.PublishApiBody;
import com.lw.laowuclub.net.entity.IdNameEntity;
import com.lw.laowuclub.ui.activity.city.CitySingleGridActivity;
import com.lw.laowuclub.ui.activity.my.SupplyNeedHistoryActivity;
import com.lw.laowuclub.ui.activity.publish.PublishRecruitActivity;
import com.lw.laowuclub.ui.activity.publish.adapter.PublishRecruitAdapter;
import com.lw.laowuclub.ui.activity.publish.form.PublishForm;
import com.lw.laowuclub.ui.dialog.AgeWheelDialog;
import com.lw.laowuclub.ui.dialog.MultiWheelDialog;
import com.lw.laowuclub.ui.dialog.WheelDialog;
import com.lw.laowuclub.ui.fragment.BasePagerFragment;
import com.lw.laowuclub.ui.view.ScrollVerRecyclerView;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;

public class PublishRecruitFirstFragment extends BasePagerFragment {
    /**
     * Codes that tell results apart: the three dialog codes arrive as msg.arg1 in mHandler, and
     * CITY_REQUEST_CODE comes back in onActivityResult.
     */
    public static final int tagTypeCode = 2353;
    public static final int ageTypeCode = 2354;
    public static final int endDateTypeCode = 2355;
    public static final int CITY_REQUEST_CODE = 2356;

    @BindView(R.id.recycler_view)
    ScrollVerRecyclerView recyclerView;

    private PublishRecruitAdapter adapter;
    private PublishApiBody apiBody;                                 //服务器接口数据
    private ArrayList<PublishForm> list;
    /**
     * Row titles and placeholder texts, indexed by row position. Both arrays need six entries for
     * the loop in initVariables, and the click, handler and next-step code all rely on these
     * positions.
     */
    private String[] leftStrs = {"企业单位", "工作岗位", "招聘人数", "招工年龄", "工作地点", "截止日期"};
    private String[] hintStrs = {"请输入员工入职企业名称", "请选择岗位类型", "请填写人数", "请选择年龄段", "请选择工作的地点", "请选择本次招聘截止日期"};

    private String userid;                                          //用户id
    private PublishApi publishApi;
    /**
     * Job position options from the server; stays null until tagsHttp succeeds.
     */
    private ArrayList<IdNameEntity> tagList;


    @Override
    protected void initVariables() {
        userid = (String) SpUtils.get("user_id", "");
        publishApi = new PublishApi(mActivity);
        apiBody = new PublishApiBody();

        list = new ArrayList<>();
        // Only rows 0 and 2 get visible and quantity settings (15 and 4), and row 2 is also marked
        // urgent; the other rows keep the form defaults.
        for (int i = 0; i < 6; i++) {
            PublishForm item = new PublishForm();
            item.setTitle(leftStrs[i]);
            item.setCity(hintStrs[i]);
            if (i == 0) {
                item.setVisible(true);
                item.setQuantity(15);
            } else if (i == 2) {
                item.setVisible(true);
                item.setUrgent(true);
                item.setQuantity(4);
            }
            list.add(item);
        }
        // Created here, before initViews, so initViews can attach it to the recycler view.
        adapter = new PublishRecruitAdapter(list);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_publish_recruit_first;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fetches the row from the fragment's adapter field, not from the callback
                // parameter.
                PublishForm item = PublishRecruitFirstFragment.this.adapter.getItem(position);
                // Rows 0 and 2 have no case here, so tapping them opens nothing.
                switch (position) {
                    case 1:
                        // The tap is ignored until the tag list has loaded.
                        if (tagList != null) {
                            // The row's remark, its current display text, is passed as the current
                            // choice; the pick comes back to mHandler under tagTypeCode.
                            new WheelDialog(mActivity, tagTypeCode, item.getRemark(), mHandler)
                                    .setTypeJobData(tagList)
                                    .show();
                        }
                        break;
                    case 3:
                        new AgeWheelDialog(mActivity, ageTypeCode, item.getRemark(), mHandler).show();
                        break;
                    case 4:
                        // The chosen city returns in onActivityResult under CITY_REQUEST_CODE.
                        startActivityClass(CitySingleGridActivity.class, CITY_REQUEST_CODE);
                        break;
                    case 5:
                        new MultiWheelDialog(mActivity, endDateTypeCode, item.getRemark(), mHandler).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        tagsHttp();
    }

    @OnClick({R.id.repeat_tv, R.id.next_tv})
    public void onViewClicked(View view) {
        Iterator<PublishForm> iterator = null;
        switch (view.getId()) {
            case R.id.repeat_tv:                                //从历史中创建
                // Records analytics event "publish004" before opening the history screen with the
                // stored user id.
                MobclickAgent.onEvent(mActivity, "publish004");
                startActivity(new Intent(mActivity, SupplyNeedHistoryActivity.class)
                        .putExtra("userid", userid)
                );
                break;
            case R.id.next_tv:                                  //下一步
                // All six rows must have content before any other check runs.
                iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.isEmpty(iterator.next().getContent())) {
                        ToastUtils.show("请将信息填写完整");
                        return;
                    }
                }
                // Enforces only the lower bound of the 2–15 characters the toast names; for
                // example, "A" is rejected and "AB" passes.
                if (list.get(0).getContent().length() < 2) {
                    ToastUtils.show("企业单位2-15个字");
                    return;
                }
                // Copies row contents into the body by position: title from row 0, tag from row 1,
                // man from row 2, age from row 3, district from row 4 and duration from row 5. For
                // rows 1 and 4 the content is the id chosen in the picker, not the shown name. The
                // host must be a PublishRecruitActivity, which receives the body and moves to page
                // 1.
                apiBody.setCategory(AppConstants.TYPE_NEED);
                apiBody.setTitle(list.get(0).getContent());
                apiBody.setTag(list.get(1).getContent());
                apiBody.setMan(list.get(2).getContent());
                apiBody.setAge(list.get(3).getContent());
                apiBody.setDistrict(list.get(4).getContent());
                apiBody.setDuration(list.get(5).getContent());
                ((PublishRecruitActivity) mActivity).setApiData(apiBody);
                ((PublishRecruitActivity) mActivity).setCurrentItem(1);
                break;
        }
    }

    private void tagsHttp() {
        // The loading indicator is dismissed whether or not the call succeeds; on failure tagList
        // keeps its previous value.
        publishApi.showLoading();
        publishApi.getPublishTagsApi(new RxView<ArrayList<IdNameEntity>>() {
            @Override
            public void onResponse(boolean success, ArrayList<IdNameEntity> t, String msg) {
                onTagsResult(success, t, msg);
            }

            public void onTagsResult(boolean success, ArrayList<IdNameEntity> data, String msg) {
                if (success) {
                    tagList = data;
                }
                publishApi.dismissLoading();
            }
        });
    }

    /**
     * Returns true as soon as any row has content and false when every row is empty.
     */
    public boolean isHasBodyData() {
        for (PublishForm name : list) {
            if (!TextUtils.isEmpty(name.getContent())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bound to the Looper of the thread that constructs the fragment. Dispatch uses msg.arg1, and
     * the type of msg.obj depends on that code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case tagTypeCode:
                    // For tags, obj is an IdNameEntity; its name is shown and its id is sent.
                    IdNameEntity tagsItem = (IdNameEntity) msg.obj;
                    setAdapterContent(1, tagsItem.getName(), tagsItem.getId());
                    break;
                case ageTypeCode:
                    // Age and end date use the same string for display and value.
                    String age = msg.obj.toString();
                    setAdapterContent(3, age, age);
                    break;
                case endDateTypeCode:
                    String endDate = msg.obj.toString();
                    setAdapterContent(5, endDate, endDate);
                    break;
            }
        }
    };

    /**
     * Stores str as the row's display text and strId as the value sent to the server, then redraws
     * only that row.
     */
    private void setAdapterContent(int pos, String str, String strId) {
        PublishForm form = list.get(pos);
        form.setRemark(str);
        form.setContent(strId);
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the row unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CITY_REQUEST_CODE:
                    // Row 4 shows the "city" extra and keeps the "id" extra as its value.
                    setAdapterContent(4, data.getStringExtra("city"), data.getStringExtra("id"));
                    break;
            }
        }
    }
}
