/*
 * A form screen for publishing a personal supply post, which okClick validates and posts. The user
 * types head counts, salary figures and a phone number, and picks other values through wheel
 * dialogs and two child screens. The dialogs answer through mHandler, keyed on msg.arg1 with the
 * public codes. The city and other-requirement screens answer through onActivityResult. Choosing a
 * salary type shows or hides the salary sections and clears the hours and base-salary inputs. A
 * successful post sets RESULT_OK and finishes the screen.
 */
package com.lw.laowuclub.ui.activity.publish;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.PublishApi;
import com.lw.laowuclub.net.body.PublishApiBody;
import com.lw.laowuclub.net.entity.IdNameEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.city.CityMultiActivity;
import com.lw.laowuclub.ui.activity.home.OtherClaimActivity;
import com.lw.laowuclub.ui.activity.my.SupplyNeedHistoryActivity;
import com.lw.laowuclub.ui.dialog.AgeWheelDialog;
import com.lw.laowuclub.ui.dialog.MultiWheelDialog;
import com.lw.laowuclub.ui.dialog.WheelDialog;
import com.lw.laowuclub.ui.view.ValueAnimatorLinearLayout;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

import java.util.ArrayList;

//发布个人供需
public class PublishGrActivity extends BaseActivity {

    //选择期望岗位类型
    @BindView(R.id.post_type_tv)
    TextView postTypeTv;
    //选择年龄范围
    @BindView(R.id.age_tv)
    TextView ageTv;
    //选择民族
    @BindView(R.id.nation_tv)
    TextView nationTv;
    //可安排选择区域
    @BindView(R.id.city_tv)
    TextView cityTv;
    //选择截止时间
    @BindView(R.id.end_date_tv)
    TextView endDateTv;
    //其他要求内容
    @BindView(R.id.other_content_tv)
    TextView otherContentTv;

    //求职男人数
    @BindView(R.id.man_number_edit)
    EditText manNumberEdit;
    //求职女人数
    @BindView(R.id.woman_number_edit)
    EditText womanNumberEdit;
    //薪资
    @BindView(R.id.salary_edit)
    EditText salaryEdit;
    /**
     * Required on every submit, whatever the salary type.
     */
    @BindView(R.id.profit_edit)
    EditText profitEdit;
    /**
     * Required only when the salary type tag is month, and emptied by setEditNull on each salary
     * type change.
     */
    @BindView(R.id.di_salary_edit)
    EditText diSalaryEdit;
    //保底时长
    @BindView(R.id.month_edit)
    EditText monthEdit;
    /**
     * Prefilled in initViews from the saved phone, and required on submit.
     */
    @BindView(R.id.phone_edit)
    EditText phoneEdit;

    //薪资类型
    @BindView(R.id.salary_type_tv)
    TextView salaryTypeTv;
    /**
     * These four sections are shown or hidden by typeVisibility according to the chosen salary
     * type name.
     */
    @BindView(R.id.salary_main_layout)
    ValueAnimatorLinearLayout salaryMainLayout;
    @BindView(R.id.profit_main_layout)
    ValueAnimatorLinearLayout profitMainLayout;
    @BindView(R.id.month_main_layout)
    ValueAnimatorLinearLayout monthMainLayout;
    @BindView(R.id.di_salary_main_layout)
    ValueAnimatorLinearLayout diSalaryMainLayout;
    @BindView(R.id.salary_tv)
    TextView salaryTv;
    @BindView(R.id.city_lin)
    LinearLayout cityLin;
    @BindView(R.id.end_date_lin)
    LinearLayout endDateLin;
    @BindView(R.id.nation_lin)
    LinearLayout nationLin;
    @BindView(R.id.age_lin)
    LinearLayout ageLin;
    @BindView(R.id.post_type_lin)
    LinearLayout postTypeLin;
    @BindView(R.id.salary_type_lin)
    LinearLayout salaryTypeLin;

    //接收选择框返回的数据
    private Handler mHandler;
    /**
     * mHandler matches msg.arg1 against these codes to tell which picker answered, so the values
     * must stay distinct.
     */
    public final static int postTypeCode = 17731;
    public final static int ageCode = 18807;
    public final static int nationCode = 2389;      // WheelDialog lists the nations for 2389
    public final static int salaryTypeCode = 283462;
    public final static int endDateCode = 13330;

    /**
     * Matched in onActivityResult to pick up the chosen cities.
     */
    private final int CITY_REQUEST_CODE = 17186;

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;

    private PublishApi publishApi;
    private String userid;

    /**
     * Null until tagsHttp succeeds, and postTypeClick does nothing while it is null.
     */
    private ArrayList<IdNameEntity> postIdNameList;
    /**
     * The last salary type name handled, so that picking the same type again does not rerun
     * typeVisibility.
     */
    private String mSalaryTypeStr;

    /**
     * Set only by the post-type pick and sent as the tag. Validation stops while it is null.
     */
    private String tagId;              //当前期望岗位类型id

    /**
     * Matched in onActivityResult to read the edited requirement text.
     */
    private final int OTHER_REQUEST = 4643;
    /**
     * The ids from the city screen's "ids" extra. They are sent as the district and are required.
     */
    private String districtId;

    @OnClick(R.id.repeat_click)
    public void repeatClick() {
        // Opens the history screen for the saved user id with index 1.
        startActivity(new Intent(this, SupplyNeedHistoryActivity.class)
                .putExtra("userid", userid).putExtra("index", 1));
    }

    @OnClick(R.id.post_type_lin)
    public void postTypeClick() {
        // The type list comes from the server, so a tap before tagsHttp has filled it is ignored.
        if (postIdNameList != null) {
            new WheelDialog(this, postTypeCode, postTypeTv.getText().toString(),
                    mHandler).setTypeJobData(postIdNameList).show();
        }
    }

    @OnClick(R.id.age_lin)
    public void ageClick() {
        new AgeWheelDialog(this, ageCode, ageTv.getText().toString(), mHandler).show();
    }

    @OnClick(R.id.nation_lin)
    public void nationClick() {
        new WheelDialog(this, nationCode, nationTv.getText().toString(), mHandler).show();
    }

    @OnClick(R.id.salary_type_lin)
    public void salaryTypeClick() {
        new WheelDialog(this, salaryTypeCode, salaryTypeTv.getText().toString(), mHandler).show();
    }

    @OnClick(R.id.city_lin)
    public void cityClick() {
        // The result arrives in onActivityResult under CITY_REQUEST_CODE.
        startActivityForResult(new Intent(this, CityMultiActivity.class), CITY_REQUEST_CODE);
    }

    @OnClick(R.id.end_date_lin)
    public void endDateClick() {
        new MultiWheelDialog(this, endDateCode, endDateTv.getText().toString(), mHandler).show();
    }

    @OnClick(R.id.other_content_click)
    public void otherContentClick() {
        String content = otherContentTv.getText().toString();
        // The current text goes out as the "str" extra, and the edited text comes back as
        // "content".
        Intent intent = new Intent(this, OtherClaimActivity.class).putExtra("str", content);
        startActivityForResult(intent, OTHER_REQUEST);
    }

    @OnClick(R.id.ok_tv)
    public void okClick() {
        // The body is filled from the whole form first, then checked field by field in a fixed
        // order. Only the first empty field is reported by toast, and nothing is posted until
        // every check passes.
        PublishApiBody body = new PublishApiBody();
        body.setCategory(AppConstants.TYPE_SUPPLY);
        body.setNation(nationTv.getText().toString());
        body.setMan(manNumberEdit.getText().toString());
        body.setWoman(womanNumberEdit.getText().toString());
        body.setAge(ageTv.getText().toString());
        // The salary type sent is the tag holding the picked entity's id, not the displayed name.
        body.setSalary_type(salaryTypeTv.getTag().toString());
        body.setXinzi(salaryEdit.getText().toString());
        body.setLirun(profitEdit.getText().toString());
        body.setDixin(diSalaryEdit.getText().toString());
        body.setBaodi(monthEdit.getText().toString());
        body.setDistrict(districtId);
        body.setDuration(endDateTv.getText().toString());
        body.setContent(otherContentTv.getText().toString());
        body.setPhone(phoneEdit.getText().toString());
        body.setTag(tagId);

        if (TextUtils.isEmpty(body.getNation())) {
            ToastUtils.show("请选择民族");
        } else if (TextUtils.isEmpty(body.getTag())) {
            ToastUtils.show("请选择期望岗位类型");
        } else if (TextUtils.isEmpty(body.getMan()) && TextUtils.isEmpty(body.getWoman())) {
            ToastUtils.show("请输入本次招聘人数");
        } else if (TextUtils.isEmpty(body.getAge())) {
            ToastUtils.show("请选择年龄范围");
        } else if (TextUtils.isEmpty(body.getSalary_type())) {
            ToastUtils.show("请选择薪资类型");
        } else if (TextUtils.isEmpty(body.getDistrict())) {
            ToastUtils.show("请选择可安排区域");
        } else if (TextUtils.isEmpty(body.getDuration())) {
            ToastUtils.show("请选择截止日期");
        } else if (TextUtils.isEmpty(body.getPhone())) {
            ToastUtils.show("请填写正确联系电话");
        } else if (TextUtils.isEmpty(body.getXinzi())) {
            ToastUtils.show("请输入薪资要求");
        } else if (TextUtils.isEmpty(body.getLirun())) {
            ToastUtils.show("请输入利润要求");
        } else if (body.getSalary_type().equals("month")) {
            if (TextUtils.isEmpty(body.getDixin())) {
                ToastUtils.show("请输入底薪要求");
            } else {
                postGongqiuApi(body);
            }
        } else if (body.getSalary_type().equals("hour") && TextUtils.isEmpty(body.getBaodi())) {
            ToastUtils.show("请输入月保底时长");
        } else {
            postGongqiuApi(body);
        }
    }

    @Override
    protected void initVariables() {
        publishApi = new PublishApi(this);
        // Read with "" as the default argument, and passed on to the history screen.
        userid = (String) SpUtils.get("user_id", "");
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_publish_gr;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("发布供人");

        // Starts from the saved phone, which the user may overwrite.
        phoneEdit.setText((String) SpUtils.get("phone", ""));
    }

    @Override
    protected void loadData() {
        // Only the post-type tags are fetched when the screen loads.
        tagsHttp();
    }

    private void tagsHttp() {
        // The loading indicator is dismissed in the callback whether or not the request succeeded.
        publishApi.showLoading();
        publishApi.getPublishTagsApi(new RxView() {
            @Override
            public void onResponse(boolean data, Object o, String e) {
                // The response object is cast to the tag list before it is handled.
                handleTags(data, (ArrayList<IdNameEntity>) o, e);
            }

            public void handleTags(boolean data, ArrayList<IdNameEntity> o, String e) {
                if (data) {
                    // On failure the list stays null and the post-type picker stays inert.
                    postIdNameList = o;
                }
                publishApi.dismissLoading();
            }
        });
    }

    //发布个人供求
    public void postGongqiuApi(PublishApiBody body) {
        publishApi.showLoading();
        publishApi.postGongqiuApi(body, new RxView() {
            @Override
            public void onResponse(boolean data, Object o, String e) {
                // Dismissed before the result check, so a failed post leaves the user on the form
                // with their input intact.
                publishApi.dismissLoading();
                if (data) {
                    ToastUtils.show("发布供人成功");
                    // Tells the launching screen that a post was made.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    {
        // Built in an instance initializer, so it exists before any lifecycle method or dialog can
        // use it. The no-argument Handler binds to the looper of the thread that constructs the
        // activity.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String str;
                IdNameEntity entity;
                // Unknown codes fall through and change nothing.
                switch (msg.arg1) {
                    case postTypeCode:
                        // Post-type, nation and salary-type answers arrive as IdNameEntity. Age
                        // and end-date answers are shown through toString.
                        entity = (IdNameEntity) msg.obj;
                        postTypeTv.setText(entity.getName());
                        tagId = entity.getId();
                        break;
                    case ageCode:
                        str = msg.obj.toString();
                        ageTv.setText(str);
                        break;
                    case nationCode:
                        entity = (IdNameEntity) msg.obj;
                        nationTv.setText(entity.getName());
                        break;
                    case salaryTypeCode:
                        entity = (IdNameEntity) msg.obj;
                        salaryTypeTv.setText(entity.getName());

                        //设置控件的隐藏显示
                        salaryTypeTv.setTag(entity.getId());
                        // Reselecting the same name skips typeVisibility and keeps the typed hours
                        // and base salary. For example, picking 日薪 twice runs it once.
                        if (TextUtils.isEmpty(mSalaryTypeStr) || !mSalaryTypeStr.equals((entity.getName()))) {
                            typeVisibility(entity.getName());
                        }
                        mSalaryTypeStr = entity.getName();
                        break;
                    case endDateCode:
                        str = msg.obj.toString();
                        endDateTv.setText(str);
                        break;
                }
            }
        };
    }

    /**
     * Shows the sections and sets the hints for 时薪, 日薪 or 月薪. Hourly shows the hours section and
     * hides base salary. Daily hides both. Monthly shows base salary, hides hours and relabels the
     * salary. Any other non-empty name changes no section but still clears the inputs.
     */
    private void typeVisibility(String strType) {
        if (!TextUtils.isEmpty(strType)) {
            if (strType.equals("时薪")) {
                salaryMainLayout.showAnim();
                monthMainLayout.showAnim();
                profitMainLayout.showAnim();
                diSalaryMainLayout.hiddenAnim();
                salaryEdit.setHint("元/小时");
                profitEdit.setHint("元/人/小时");
                salaryTv.setText("薪资");
            } else if (strType.equals("日薪")) {
                salaryMainLayout.showAnim();
                profitMainLayout.showAnim();
                monthMainLayout.hiddenAnim();
                diSalaryMainLayout.hiddenAnim();
                salaryEdit.setHint("元/天");
                profitEdit.setHint("元/人/天");
                salaryTv.setText("薪资");
            } else if (strType.equals("月薪")) {
                salaryMainLayout.showAnim();
                profitMainLayout.showAnim();
                diSalaryMainLayout.showAnim();
                monthMainLayout.hiddenAnim();
                salaryEdit.setHint("元/月");
                profitEdit.setHint("元/人/月");
                salaryTv.setText("综合薪资");
            }
            // Clearing here stops a value typed under the previous type from being sent under the
            // new one.
            setEditNull();
        }
    }

    private void setEditNull() {
        monthEdit.setText("");
        diSalaryEdit.setText("");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so the earlier city and content stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CITY_REQUEST_CODE: //返回城市
                    // The displayed names and the ids come in separate extras, and only the ids
                    // are sent.
                    cityTv.setText(data.getStringExtra("citys"));
                    districtId = data.getStringExtra("ids");
                    break;
                case OTHER_REQUEST:
                    otherContentTv.setText(data.getStringExtra("content"));
                    break;
            }
        }
    }

}
