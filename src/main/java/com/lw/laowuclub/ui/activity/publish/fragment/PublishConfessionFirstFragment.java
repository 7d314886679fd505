/*
 * Runs the first step of a supply publish form: two count fields for men and women plus six fixed
 * rows for age, nation, post, current location, arrangement area and end date. Tapping a row opens
 * a picker dialog that reports back through mHandler, or a city screen that reports back through
 * onActivityResult. Both paths end in setAdapterContent, which stores a display value and a submit
 * value on the row and refreshes it. The next button checks that a count and all six rows are
 * filled, copies everything into a PublishApiBody, hands it to the host PublishConfessionActivity
 * and moves it to page 1.
 */
package com.lw.laowuclub.ui.activity.publish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.lw.laowuclub.ui.activity.city.CityMultiActivity;
import com.lw.laowuclub.ui.activity.city.CitySingleGridActivity;
import com.lw.laowuclub.ui.activity.my.SupplyNeedHistoryActivity;
import com.lw.laowuclub.ui.activity.publish.PublishConfessionActivity;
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

/**
 * 工种信息
 */

public class PublishConfessionFirstFragment extends BasePagerFragment {

    private PublishApi publishApi;
    private PublishApiBody apiBody;

    @BindView(R.id.man_edit_text)
    EditText manEditText;
    @BindView(R.id.woman_edit_text)
    EditText womanEditText;
    @BindView(R.id.recycler_view)
    ScrollVerRecyclerView recyclerView;
    /**
     * Falls back to an empty string when no user id is stored; it is only passed on to the history
     * screen.
     */
    private String userid ;

    //左侧显示类别
    private String[] leftStrs = {"年　　龄","民　　族","岗　　位","人员所在","安排区域","截止日期"};
    //Hint内容
    private String[] hintStrs = {"请选择","请选择","请选择","请选择目前人员所在地区","请选择人员可安排区域","请选择本次供人截止日期"};
    //适配器列表数据
    private ArrayList<PublishForm> list;
    //类别列表适配器
    private PublishRecruitAdapter adapter;


    //加载工种列表
    private ArrayList<IdNameEntity> tagList;

    //选择弹窗的回调类型
    public static final int tagTypeCode = 2353;
    /**
     * Each dialog puts its code into msg.arg1, and mHandler switches on it, so the four codes must
     * stay distinct.
     */
    public static final int ageTypeCode = 2354;
    public static final int endDateTypeCode = 2355;
    public static final int nationTypeCode = 2389;


    @Override
    protected void initVariables() {
        publishApi = new PublishApi(mActivity);
        apiBody = new PublishApiBody() ;

        list = new ArrayList<>();
        // Exactly six rows, one per leftStrs and hintStrs entry; positions 0 to 5 are hard-wired
        // into the click switch, mHandler, onActivityResult and the next-step copy, so adding or
        // reordering a row means changing all of them.
        for (int i=0; i<6; i++){
            PublishForm form = new PublishForm();
            form.setTitle(leftStrs[i]);
            // The hint text is stored in the city field, which the adapter shows as the row's
            // hint.
            form.setCity(hintStrs[i]);
            list.add(form);
        }
        adapter = new PublishRecruitAdapter(list);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_publish_confession_first;
    }

    @Override
    protected void initViews() {

        userid = (String) SpUtils.get("user_id", "");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        /********************类别点击监听************************/
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The adapter parameter hides the field of the same name, so the qualified this is
                // needed to reach this fragment's adapter.
                PublishForm item = PublishConfessionFirstFragment.this.adapter.getItem(i);
                switch (i){
                    case 0: //年龄
                        // The dialog is given the row's current remark and mHandler; its pick
                        // comes back to mHandler under ageTypeCode.
                        new AgeWheelDialog(mActivity,PublishConfessionFirstFragment.ageTypeCode,item.getRemark(),mHandler).show();
                        break;
                    case 1: //民族
                        // Rows 1 and 2 do nothing until tagsHttp has stored a tag list; only row 2
                        // passes that list to its dialog.
                        if (tagList!=null){
                            new WheelDialog(mActivity,PublishConfessionFirstFragment.nationTypeCode,item.getRemark(),mHandler).show();
                        }
                        break;
                    case 2: //所担岗位
                        if (tagList!=null){
                            new WheelDialog(mActivity,PublishConfessionFirstFragment.tagTypeCode,item.getRemark(),mHandler).setTypeJobData(tagList).show();
                        }
                        break;
                    case 3: //人员所在地区
                        // City screens answer through onActivityResult under these request codes
                        // instead of through mHandler.
                        startActivityClass(CitySingleGridActivity.class,CITY_REQUEST_CODE);
                        break;
                    case 4: //安排区域
                        startActivityClass(CityMultiActivity.class,PLAN_CITY_REQUEST_CODE);
                        break;
                    case 5: //截止日期
                        new MultiWheelDialog(mActivity,PublishConfessionFirstFragment.endDateTypeCode,item.getRemark(),mHandler).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        tagsHttp();
    }

    /******************************获取工种************************************/
    private void tagsHttp() {
        // The loading indicator is dismissed whether or not the request succeeds; on failure
        // tagList stays null, which leaves rows 1 and 2 inert.
        publishApi.showLoading();
        publishApi.getPublishTagsApi(new RxView<ArrayList<IdNameEntity>>() {
            @Override
            public void onResponse(boolean success, ArrayList<IdNameEntity> entity, String error_msg) {
                if (success){
                    tagList = entity;
                }
                publishApi.dismissLoading();
            }
        });
    }

    /********************添加按钮点击监听************************/
    @OnClick({R.id.repeat_tv, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.repeat_tv: //重复填报
                // Logs an analytics event, then opens the history screen for the stored user id.
                MobclickAgent.onEvent(mActivity,"publish004");
                startActivity(new Intent(mActivity, SupplyNeedHistoryActivity.class).putExtra("userid",userid));
                break;
            case R.id.next_tv: //下一步
                // Both counts are written into apiBody before any check, so they stay there even
                // when a check below fails.
                apiBody.setMan(manEditText.getText().toString());
                apiBody.setWoman(womanEditText.getText().toString());

                // One count is enough: man "3" with woman empty passes, and only both empty shows
                // the toast.
                if (TextUtils.isEmpty(apiBody.getMan()) && TextUtils.isEmpty(apiBody.getWoman())){
                    ToastUtils.show("请输入男女人数");
                }else {
                    //判断输入的类别信息
                    for (PublishForm data : list){
                        // Every row needs a content value, set by setAdapterContent or by typing
                        // into an editable row; the first empty one stops the step before anything
                        // is sent to the activity.
                        if (TextUtils.isEmpty(data.getContent())){
                            ToastUtils.show("请将信息填写完整");
                            return;
                        }
                    }
                    apiBody.setCategory(AppConstants.TYPE_SUPPLY);
                    // Content, not remark, goes into the body: for the post row that is the tag
                    // id, and for the city rows the ids returned by the city screens.
                    apiBody.setAge(list.get(0).getContent());
                    apiBody.setNation(list.get(1).getContent());
                    apiBody.setTag(list.get(2).getContent());
                    apiBody.setMan_location(list.get(3).getContent());
                    apiBody.setDistrict(list.get(4).getContent());
                    apiBody.setDuration(list.get(5).getContent());
                    ((PublishConfessionActivity)mActivity).setApiData(apiBody);
                    ((PublishConfessionActivity)mActivity).setCurrentItem(1);  //跳转至Second
                }
                break;
        }
    }

    /**
     * Returns true as soon as either count or any row's content is non-empty, and false only when
     * all eight are empty.
     */
    public boolean isHasBodyData(){
        String man = manEditText.getText().toString();
        String woman = womanEditText.getText().toString();
        if (!TextUtils.isEmpty(man) || !TextUtils.isEmpty(woman)){
                return true;
        }else {
            //判断输入的类别信息
            for (PublishForm data : list){
                if (!TextUtils.isEmpty(data.getContent())){
                    return true;
                }
            }
        }
        return false;
    }

    /******************************数据处理类************************************/
    //处理选择弹窗返回的数据
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // obj holds the picked value: an IdNameEntity from the post and nation pickers, and a
            // value read with toString from the age and date pickers.
            switch (msg.arg1){
                case tagTypeCode: //所担岗位
                    IdNameEntity entity = (IdNameEntity) msg.obj;
                    // The post row shows the name but submits the id, while the nation row below
                    // uses the name for both.
                    setAdapterContent(2,entity.getName(),entity.getId());
                    break;
                case ageTypeCode: //年龄
                    String age = msg.obj.toString();
                    setAdapterContent(0,age,age);
                    break;
                case endDateTypeCode: //截止日期
                    String time = msg.obj.toString();
                    setAdapterContent(5,time,time);
                    break;
                case nationTypeCode: //民族
                    IdNameEntity entityName = (IdNameEntity) msg.obj;
                    setAdapterContent(1,entityName.getName(),entityName.getName());
                    break;
            }
        }
    };

    /********************添加适配器数据************************/
    private void setAdapterContent(int type,String remark,String content){
        // type is the row position 0 to 5, and notifyItemChanged rebinds only that row so it shows
        // the new remark.
        PublishForm form = PublishConfessionFirstFragment.this.list.get(type);
        form.setRemark(remark); //显示到界面的值
        form.setContent(content); //提交给服务器的值
        adapter.notifyItemChanged(type); //刷新界面
    }

    /******************************Activity回调获取城市地址************************************/
    public static final int CITY_REQUEST_CODE = 2356; //单选
    public static final int PLAN_CITY_REQUEST_CODE = 38194; //安排区域

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the row unchanged, because data is read only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case CITY_REQUEST_CODE: //单选地址选择器
                    // The single picker returns a display name under "city" and an id under "id";
                    // the multi picker uses "citys" and "ids".
                    setAdapterContent(3,data.getStringExtra("city"),data.getStringExtra("id"));
                    break;
                case PLAN_CITY_REQUEST_CODE: //多选地址选择器
                    setAdapterContent(4,data.getStringExtra("citys"),data.getStringExtra("ids"));
                    break;
            }
        }
    }
}
