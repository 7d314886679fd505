/*
 * Collects a recruitment posting form, validates it and submits it through PublishApi. On load it
 * fetches the job-category list; the picker dialogs send their choices back through mHandler keyed
 * by the code each dialog was built with, while the city and extra-content screens return through
 * onActivityResult. Checking a salary or rebate radio button stores that button's tag string, then
 * shows or hides the dependent input rows and clears their values. okClick copies every field into
 * a PublishApiBody, runs required-field checks and then type-specific numeric ranges, and stops at
 * the first failure with a toast; a successful submit finishes with RESULT_OK.
 */
package com.lw.laowuclub.ui.activity.publish;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.PublishApi;
import com.lw.laowuclub.net.body.PublishApiBody;
import com.lw.laowuclub.net.entity.IdNameEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.city.CitySingleGridActivity;
import com.lw.laowuclub.ui.activity.home.OtherClaimActivity;
import com.lw.laowuclub.ui.activity.my.SupplyNeedHistoryActivity;
import com.lw.laowuclub.ui.dialog.AgeWheelDialog;
import com.lw.laowuclub.ui.dialog.MultiWheelDialog;
import com.lw.laowuclub.ui.dialog.WheelDialog;
import com.lw.laowuclub.ui.view.FlowRadioGroup;
import com.lw.laowuclub.ui.view.ValueAnimatorLinearLayout;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.ToastUtils;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * 发布招聘
 */

public class PublishZrActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    @BindView(R.id.post_type_tv)
    TextView postTypeTv;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.salary_unit_tv)
    TextView salaryUnitTv;
    @BindView(R.id.salary_tv)
    TextView salaryTv;
    @BindView(R.id.salary_type_radio)
    RadioGroup salaryTypeRadio;
    @BindView(R.id.fanfei_type_radio)
    FlowRadioGroup fanfeiTypeRadio;
    @BindView(R.id.salary_radio1)
    RadioButton salaryRadio1;
    @BindView(R.id.salary_radio2)
    RadioButton salaryRadio2;
    @BindView(R.id.salary_radio3)
    RadioButton salaryRadio3;
    @BindView(R.id.fanfei_radio1)
    RadioButton fanfeiRadio1;
    @BindView(R.id.fanfei_radio2)
    RadioButton fanfeiRadio2;
    @BindView(R.id.fanfei_radio3)
    RadioButton fanfeiRadio3;
    @BindView(R.id.fanfei_radio4)
    RadioButton fanfeiRadio4;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.continued_time_tv)
    TextView continuedTimeTv;
    @BindView(R.id.end_date_tv)
    TextView endDateTv;
    @BindView(R.id.other_content_tv)
    TextView otherContentTv;

    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.number_edit)
    EditText numberEdit;
    @BindView(R.id.salary_edit)
    EditText salaryEdit;
    @BindView(R.id.profit_edit)
    EditText profitEdit;
    @BindView(R.id.di_salary_edit)
    EditText diSalaryEdit;
    @BindView(R.id.month_edit)
    EditText monthEdit;
    @BindView(R.id.fanfei_shijian_edit)
    EditText fanfeiShijianEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;

    @BindView(R.id.salary_main_layout)
    ValueAnimatorLinearLayout salaryMainLayout;
    @BindView(R.id.di_salary_main_layout)
    ValueAnimatorLinearLayout diSalaryMainLayout;
    @BindView(R.id.month_main_layout)
    ValueAnimatorLinearLayout monthMainLayout;
    @BindView(R.id.fanfei_shijian_layout)
    ValueAnimatorLinearLayout fanfeiShijianLayout;
    @BindView(R.id.time_main_layout)
    ValueAnimatorLinearLayout timeMainLayout;
    @BindView(R.id.profit_main_layout)
    ValueAnimatorLinearLayout profitMainLayout;

    @BindView(R.id.ok_tv)
    TextView okTv;

    @BindView(R.id.age_lin)
    LinearLayout ageLin;
    @BindView(R.id.end_date_lin)
    LinearLayout endDateLin;
    @BindView(R.id.city_lin)
    LinearLayout cityLin;
    @BindView(R.id.other_content_lin)
    LinearLayout otherContentLin;
    @BindView(R.id.post_type_lin)
    LinearLayout postTypeLin;


    /**
     * Request code for CitySingleGridActivity; onActivityResult reads the "city" and "id" extras
     * under it.
     */
    private final int CITY_REQUEST_CODE=0x1242;
    /**
     * Request code for OtherClaimActivity; the returned "content" extra replaces the
     * extra-requirements text.
     */
    private final int OTHER_REQUEST=0x1243;
    //选择年龄 code
    public static final int ageCode=0x4213;
    //选择截止日期
    public static final int endDateCode=0x4214;
    //选择持续返费时长
    public static final int timeMainCode=1079;      // WheelDialog lists the durations for 1079

    /**
     * Code given to the job-category WheelDialog; mHandler expects an IdNameEntity under it and
     * keeps its id in tagId.
     */
    public static final int  postTypeCode=0x4312;


    /**
     * Tag of the checked rebate radio button ("hour", "day", "month" or "one" are the values
     * compared later); it stays null until a button is checked, and okClick rejects that.
     */
    private String fanfeiTypeStr;
    /**
     * Tag of the checked salary radio button ("hour", "day" or "month" are compared); it is null
     * until one is checked.
     */
    private String salaryTypeStr;

    /**
     * Created in initVariables; it drives the loading indicator as well as both network requests.
     */
    private PublishApi publishApi;

    /**
     * Read from SpUtils with an empty-string default and passed on to the history screen.
     */
    private String userid;
    //岗位类目
    private ArrayList<IdNameEntity> postIdNameList;
    //岗位类目 id
    private String tagId;
    //工作地点区域id
    private String districtId;

    /**
     * Opens the posting history screen for the current user id.
     */
    @OnClick(R.id.repeat_iv)
    public void repeatClick(){
        startActivity(new Intent(this,SupplyNeedHistoryActivity.class).putExtra("userid",userid));
    }

    @OnClick(R.id.post_type_lin)
    public void postTypeClick(){

        // Nothing happens until tagsHttp has succeeded, because postIdNameList stays null
        // otherwise; the current text is passed so the wheel can start at the existing choice.
        if (postIdNameList!=null)
            new WheelDialog(this,postTypeCode,postTypeTv.getText().toString(),mHandler).setTypeJobData(postIdNameList).show();
    }
    @OnClick(R.id.age_lin)
    public void ageClick(){
        // The chosen range comes back as msg.obj under ageCode and is shown as plain text, which
        // is also what gets submitted.
        new AgeWheelDialog(this,ageCode,ageTv.getText().toString(),mHandler).show();
    }

    @OnClick(R.id.end_date_lin)
    public void endDateClick(){
       // The result arrives under endDateCode and its text becomes the submitted duration.
       new MultiWheelDialog(this,endDateCode,endDateTv.getText().toString(),mHandler).show();
    }
    @OnClick(R.id.time_main_lin)
    public void timeMainClick(){
        // The chosen duration arrives as an IdNameEntity under timeMainCode.
        new WheelDialog(this,timeMainCode,continuedTimeTv.getText().toString(),mHandler).show();
    }
    @OnClick(R.id.city_lin)
    public void cityClick(){
        // The result is handled in onActivityResult under CITY_REQUEST_CODE.
        startActivityForResult(new Intent(this,CitySingleGridActivity.class),CITY_REQUEST_CODE);
    }

    @OnClick(R.id.other_content_lin)
    public void otherContentClick() {
        // The current text is sent as "str" so the editor can open with the existing content.
        String s = otherContentTv.getText().toString();
        startActivityForResult(new Intent(this,OtherClaimActivity.class).putExtra("str",s),OTHER_REQUEST);

    }
    @OnClick(R.id.ok_tv)
    public void okClick(){
        // The whole body is filled before any check, so the checks read the body's getters rather
        // than the views.
        PublishApiBody body=new PublishApiBody();
        body.setCategory("need");
        body.setTitle(nameEdit.getText().toString());
        body.setMan(numberEdit.getText().toString());
        body.setAge(ageTv.getText().toString());
        body.setSalary_type(salaryTypeStr);
        body.setXinzi(salaryEdit.getText().toString());
        body.setLirun(profitEdit.getText().toString());
        body.setDixin(diSalaryEdit.getText().toString());
        body.setFanfeishichang(continuedTimeTv.getText().toString());
        body.setBaodi(monthEdit.getText().toString());
        body.setDistrict(districtId);
        body.setDuration(endDateTv.getText().toString());
        body.setContent(otherContentTv.getText().toString());
        body.setFanfei_type(fanfeiTypeStr);
        body.setFanfeishijian(fanfeiShijianEdit.getText().toString());
        body.setPhone(phoneEdit.getText().toString());
        body.setTag(tagId);

        // A title must have at least two characters; for example "A" is rejected here.
        if (TextUtils.isEmpty(body.getTitle())||body.getTitle().length()<2){
            ToastUtils.show("请填写企业名称2-15个字");
            return;
        }
        if (TextUtils.isEmpty(body.getTag())){
            ToastUtils.show("请选择岗位类型");
            return;
        }
        // An empty count or the exact text "0" is rejected.
        if (TextUtils.isEmpty(body.getMan())||body.getMan().equals("0")){
            ToastUtils.show("请填写本次招聘人数1-9999个人");
            return;
        }
        if (TextUtils.isEmpty(body.getAge())){
            ToastUtils.show("请选择年龄范围");
            return;
        }
        if (TextUtils.isEmpty(body.getDistrict())){
            ToastUtils.show("请选择工作地点");
            return;
        }
        if (TextUtils.isEmpty(body.getDuration())){
            ToastUtils.show("请选择截止日期");
            return;
        }

        // These required-field checks run before the range checks, so the parse calls below never
        // see an empty salary or profit.
        if (TextUtils.isEmpty(body.getSalary_type())){
            ToastUtils.show("请选择薪资类型");
            return;
        }
        if (TextUtils.isEmpty(body.getFanfei_type())){
            ToastUtils.show("请选择返费类型");
            return;
        }
        if (TextUtils.isEmpty(body.getXinzi())){
            ToastUtils.show("请填写薪资");
            return;
        }
        if (TextUtils.isEmpty(body.getLirun())){
            ToastUtils.show("请填写供人方利润");
            return;
        }
        if (TextUtils.isEmpty(body.getPhone())){
            ToastUtils.show("请填写正确联系电话");
            return;
        }

        // Monthly salary needs a base pay of 100 to 50000 and a total of 500 to 100000; the bounds
        // themselves pass because only strict comparisons reject, so 100 passes and 99.5 fails.
        if (body.getSalary_type().equals("month")) {//月薪
            if (TextUtils.isEmpty(body.getDixin())||Double.parseDouble(body.getDixin())<100||Double.parseDouble(body.getDixin())>50000){
                ToastUtils.show("请填写底薪100-50000元");
                return;
            }
            if (Double.parseDouble(body.getXinzi())<500||Double.parseDouble(body.getXinzi())>100000){
                ToastUtils.show("综合薪资500-100000元");
                return;
            }
        } else if (body.getSalary_type().equals("hour")) {//时薪
            // The monthly guaranteed hours are optional for hourly pay and are range-checked only
            // when filled in; for example 80 fails and 200 passes.
            if (!TextUtils.isEmpty(body.getBaodi())&&(Integer.parseInt(body.getBaodi())<100||Integer.parseInt(body.getBaodi())>360)){
                ToastUtils.show("请填写月保底时长100-360小时");
                return;
            }
            // An hourly wage must lie between 2 and 99, inclusive.
            if (Double.parseDouble(body.getXinzi())<2||Double.parseDouble(body.getXinzi())>99){
                ToastUtils.show("薪资范围2-99元");
                return;
            }

        } else if (body.getSalary_type().equals("day")) {//日薪
            // A daily wage must lie between 10 and 3000, inclusive.
            if (Double.parseDouble(body.getXinzi())<10||Double.parseDouble(body.getXinzi())>3000){
                ToastUtils.show("薪资范围10-3000元");
                return;
            }
        }

        // A monthly rebate needs a duration from the wheel dialog and a profit of 10 to 9999.
        if (body.getFanfei_type().equals("month")) {//月返费
            if (TextUtils.isEmpty(body.getFanfeishichang())){
                ToastUtils.show("请选择持续返费时长");
                return;
            }
            if (Double.parseDouble(body.getLirun())<10||Double.parseDouble(body.getLirun())>9999){
                ToastUtils.show("供人方利润10-9999元");
                return;
            }
        } else if (body.getFanfei_type().equals("one")) {//一次性返费
            // A one-time rebate checks, in order, that the day count is present, that the profit
            // is 10 to 50000, and that the day count is 1 to 730.
            if (TextUtils.isEmpty(body.getFanfeishijian())){
                ToastUtils.show("请填写返费时间");
                return;
            }
            if (Double.parseDouble(body.getLirun())<10||Double.parseDouble(body.getLirun())>50000){
                ToastUtils.show("供人方利润10-50000元");
                return;
            }
            if (Integer.parseInt(body.getFanfeishijian())<1||Integer.parseInt(body.getFanfeishijian())>730){
                ToastUtils.show("返费时间1-730天");
                return;
            }

        } else if (body.getFanfei_type().equals("hour")) {//时返费
            // An hourly rebate allows fractional profit down to 0.1.
            if (Double.parseDouble(body.getLirun())<0.1||Double.parseDouble(body.getLirun())>99){
                ToastUtils.show("供人方利润0.1-99元");
                return;
            }
        } else if (body.getFanfei_type().equals("day")) {//日返费
            if (Double.parseDouble(body.getLirun())<1||Double.parseDouble(body.getLirun())>1000){
                ToastUtils.show("供人方利润1-1000元");
                return;
            }
        }
        // This point is reached only after every check above has passed.
        postGongqiuApi(body);
    }

    @Override
    protected void initVariables() {
        publishApi=new PublishApi(this);
        // The user id comes from shared preferences, with an empty-string default.
        userid= (String) SpUtils.get("user_id", "");
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_publish_zr;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("发布招聘");
        StatusBarUtils.fitTitleLayout(titleLayout,this);
        // Both groups share this activity as their listener; onCheckedChanged tells them apart by
        // the checked button's id.
        salaryTypeRadio.setOnCheckedChangeListener(this);
        fanfeiTypeRadio.setOnCheckedChangeListener(this);
        // The phone field is prefilled from the stored "phone" value and can still be edited.
        phoneEdit.setText((String)SpUtils.get("phone",""));
    }

    @Override
    protected void loadData() {
        tagsHttp();
    }

    private void tagsHttp() {
        // The indicator is dismissed in the callback whether the request succeeds or fails.
        publishApi.showLoading();
        publishApi.getPublishTagsApi(new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object data, String msg) {
                onTagsLoaded(isSuccess,(ArrayList<IdNameEntity>)data,msg);
            }
            public void onTagsLoaded(boolean isSuccess, ArrayList<IdNameEntity> list, String msg) {
                if (isSuccess){
                    // After a failed load the list stays null, so the job-type picker does
                    // nothing.
                    postIdNameList=list;
                }
                publishApi.dismissLoading();
            }
        });
    }
    public void postGongqiuApi(PublishApiBody body){
        publishApi.showLoading();
        publishApi.postGongqiuApi(body, new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object data, String msg) {
                // Loading is dismissed before the result is checked; after a failure the form
                // stays open with its input intact.
                publishApi.dismissLoading();
                if (isSuccess){
                    ToastUtils.show("发布招聘成功");
                    // RESULT_OK tells the calling screen that a posting was created.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case stores the clicked button's tag, so those tags must match the strings compared
        // in okClick and in the visibility methods.
        switch (checkedId) {
            case R.id.salary_radio1:
                salaryTypeStr = salaryRadio1.getTag().toString();
                salaryVisibility();
                break;
            case R.id.salary_radio2:
                salaryTypeStr = salaryRadio2.getTag().toString();
                salaryVisibility();
                break;
            case R.id.salary_radio3:
                salaryTypeStr = salaryRadio3.getTag().toString();
                salaryVisibility();
                break;
            case R.id.fanfei_radio1:
                fanfeiTypeStr = fanfeiRadio1.getTag().toString();
                fanfeiVisibility();
                break;
            case R.id.fanfei_radio2:
                fanfeiTypeStr = fanfeiRadio2.getTag().toString();
                fanfeiVisibility();
                break;
            case R.id.fanfei_radio3:
                fanfeiTypeStr = fanfeiRadio3.getTag().toString();
                fanfeiVisibility();
                break;
            case R.id.fanfei_radio4:
                fanfeiTypeStr = fanfeiRadio4.getTag().toString();
                fanfeiVisibility();
                break;
        }
    }

    private void salaryVisibility() {
        if (!TextUtils.isEmpty(salaryTypeStr)) {
            // Hourly pay shows the guaranteed-hours row and hides the base pay row.
            if (salaryTypeStr.equals("hour")) {//时薪
                salaryMainLayout.showAnim();
                monthMainLayout.showAnim();
                diSalaryMainLayout.hiddenAnim();
                salaryUnitTv.setText("元/小时");
                salaryTv.setText("员工薪资");
                salaryEdit.setHint("请输入薪资");
            } else if (salaryTypeStr.equals("day")) {//日薪
                salaryMainLayout.showAnim();
                monthMainLayout.hiddenAnim();
                diSalaryMainLayout.hiddenAnim();
                salaryUnitTv.setText("元/天");
                salaryTv.setText("员工薪资");
                salaryEdit.setHint("请输入薪资");
            } else if (salaryTypeStr.equals("month")) {//月薪
                salaryMainLayout.showAnim();
                diSalaryMainLayout.showAnim();
                monthMainLayout.hiddenAnim();
                salaryUnitTv.setText("元/月");
                salaryTv.setText("综合薪资");
                salaryEdit.setHint("请输入综合薪资");
            }
            // Both dependent fields are cleared on every switch, so a value typed under the old
            // type is not submitted; switching from month to day, for example, empties the base
            // pay field.
            monthEdit.setText("");
            diSalaryEdit.setText("");
        }
    }

    private void fanfeiVisibility() {
        if (!TextUtils.isEmpty(fanfeiTypeStr)) {
            // The profit row is needed by every rebate type, so it is shown before branching.
            profitMainLayout.showAnim();
            if (fanfeiTypeStr.equals("hour")) {//时返费
                timeMainLayout.hiddenAnim();
                fanfeiShijianLayout.hiddenAnim();
            } else if (fanfeiTypeStr.equals("day")) {//日返费
                timeMainLayout.hiddenAnim();
                fanfeiShijianLayout.hiddenAnim();
            } else if (fanfeiTypeStr.equals("month")) {//月返费
                // Only the monthly rebate uses the duration picker.
                timeMainLayout.showAnim();
                fanfeiShijianLayout.hiddenAnim();
            } else if (fanfeiTypeStr.equals("one")) {//一次性返费
                timeMainLayout.hiddenAnim();
                // Only the one-time rebate uses the day-count field.
                fanfeiShijianLayout.showAnim();
            }
            // Clearing both fields keeps a stale duration or day count from passing checks under a
            // different rebate type.
            fanfeiShijianEdit.setText("");
            continuedTimeTv.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the earlier city and content stay in place.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case CITY_REQUEST_CODE:
                    cityTv.setText(data.getStringExtra("city"));
                    // The district id is what okClick requires and submits; cityTv only displays
                    // the name.
                    districtId=data.getStringExtra("id");
                    break;
                case OTHER_REQUEST:
                    otherContentTv.setText(data.getStringExtra("content"));
                    break;
            }
        }
    }

    /**
     * A Handler built without a Looper binds to the creating thread's looper, here the one running
     * the activity, so the views can be updated from handleMessage; it dispatches on msg.arg1
     * against the dialog codes.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1){
                case ageCode:
                    String dateStr = msg.obj.toString();
                    ageTv.setText(dateStr);
                    break;
                case endDateCode:
                    String str = msg.obj.toString();
                    endDateTv.setText(str);
                    break;
                case timeMainCode:
                    IdNameEntity regionEntity = (IdNameEntity)  msg.obj;
                    // Only the duration's name is kept; its text is what gets submitted as the
                    // rebate duration.
                    continuedTimeTv.setText(regionEntity.getName());
                    break;
                case postTypeCode:
                    IdNameEntity postType = (IdNameEntity)  msg.obj;
                    postTypeTv.setText(postType.getName());
                    // This is the only place tagId is set, and okClick rejects a posting without
                    // it.
                    tagId=postType.getId();
                    break;
            }
        }
    };
}
