/*
 * Lets the user fill in and submit a labor-supply listing, or edit one passed in as a serialized
 * Tab1NewData extra under "data". onCreate binds the views, prefills the form from that extra and
 * requests the post-type tags. Pickers write their choices into text views and into tagId,
 * needLabels, salaryType and districtIds: dialogs report through Handler messages, and the city
 * activity reports through onActivityResult. The salary type decides which salary rows are shown
 * and which inputs rightClick requires before it opens PublishConfirmDialog with the collected
 * PublishApiData.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.PublishApiData;
import com.lw.laowuclub.data.Tab1NewData;
import com.lw.laowuclub.data.TagsData;
import com.lw.laowuclub.dialog.AgeDialog;
import com.lw.laowuclub.dialog.DateDialog;
import com.lw.laowuclub.dialog.NationDialog;
import com.lw.laowuclub.dialog.PostTypeDialog;
import com.lw.laowuclub.dialog.PublishConfirmDialog;
import com.lw.laowuclub.dialog.SalaryTypeDialog;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;
import com.lw.laowuclub.view.ValueAnimatorLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PublishGrActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;
    @Bind(R.id.salary_type_tv)
    TextView salaryTypeTv;
    @Bind(R.id.salary_main_layout)
    ValueAnimatorLinearLayout salaryMainLayout;
    @Bind(R.id.di_salary_main_layout)
    ValueAnimatorLinearLayout diSalaryMainLayout;
    @Bind(R.id.month_main_layout)
    ValueAnimatorLinearLayout monthMainLayout;
    @Bind(R.id.profit_main_layout)
    ValueAnimatorLinearLayout profitMainLayout;
    @Bind(R.id.salary_tv)
    TextView salaryTv;
    @Bind(R.id.content_edit)
    TextView contentEdit;
    @Bind(R.id.city_tv)
    TextView cityTv;
    @Bind(R.id.nation_tv)
    TextView nationTv;
    @Bind(R.id.salary_edit)
    EditText salaryEdit;
    @Bind(R.id.profit_edit)
    EditText profitEdit;
    @Bind(R.id.age_tv)
    TextView ageTv;
    @Bind(R.id.man_number_edit)
    EditText manEdit;
    @Bind(R.id.woman_number_edit)
    EditText womanEdit;
    @Bind(R.id.post_type_tv)
    TextView postTypeTv;
    @Bind(R.id.end_date_tv)
    TextView endDateTv;
    @Bind(R.id.month_edit)
    EditText monthEdit;
    @Bind(R.id.di_salary_edit)
    EditText diSalaryEdit;
    /**
     * Display label of the current salary type (时薪, 日薪 or 月薪), set from the extra or the picker;
     * stays null if the extra's type is not hour, day or month.
     */
    private String salaryType;
    private Tab1NewData supplyData;
    /**
     * Null until loadTags gets a 200 response; postTypeClick does nothing while it is null.
     */
    private ArrayList<TagsData> tagList;
    private Gson gson;
    private String tagId;
    /**
     * Set only by the post-type picker, so when an existing listing is edited without re-picking
     * the post type it is still null when handed to PublishConfirmDialog.
     */
    private List<String> needLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_gr);
        WindowManagerUtil.setViewPaddingTop(R.id.all_title_linear, this);
        // Must run after setContentView, which inflates the views being looked up, and before
        // fillFromIntent writes into the bound fields.
        ButterKnife.bind(this);

        setLeftVisible(this);
        fillFromIntent();
        loadTags();
    }

    private void fillFromIntent() {
        // Created here, before loadTags starts, because the tag callback parses with it.
        gson = new Gson();
        allTitleNameTv.setText("发布供人");
        allTitleRightTv.setText("确认");
        //修改供人
        supplyData = (Tab1NewData) getIntent().getSerializableExtra("data");
        if (supplyData != null) {
            nationTv.setText(supplyData.getNation());
            manEdit.setText(supplyData.getMan());
            womanEdit.setText(supplyData.getWoman());
            ageTv.setText(supplyData.getAge());
            postTypeTv.setText(supplyData.getTag());
            tagId = supplyData.getTag_id();
            endDateTv.setText(DateUtils.getDateToString(supplyData.getExpire_time(), "yyyy-MM-dd"));
            //薪资类型
            if (supplyData.getSalary_type().equals("hour")) {
                // Maps the listing's hour/day/month codes to the picker labels, so
                // updateSalaryFields and the equality checks in rightClick see the same strings as
                // after a manual pick.
                salaryType = "时薪";
            } else if (supplyData.getSalary_type().equals("day")) {
                salaryType = "日薪";
            } else if (supplyData.getSalary_type().equals("month")) {
                salaryType = "月薪";
            }
            //区域
            if (supplyData.getDistrict_data() != null) {
                // Joins names and ids with commas, then trims the trailing comma; e.g. districts 3
                // "A" and 7 "B" give citys "A,B" and districtIds "3,7". districtIds starts from ""
                // because field initializers run before onCreate.
                String citys = "";
                for (Tab1NewData.DistrictData districtData : supplyData.getDistrict_data()) {
                    citys += districtData.getName() + ",";
                    districtIds += districtData.getId() + ",";
                }
                // With an empty district list both strings stay empty and the substring is
                // skipped, since it would otherwise be asked for length -1.
                if (!TextUtils.isEmpty(citys)) {
                    citys = citys.substring(0, citys.length() - 1);
                }
                if (!TextUtils.isEmpty(districtIds)) {
                    districtIds = districtIds.substring(0, districtIds.length() - 1);
                }
                cityTv.setText(citys);
            }
            salaryTypeTv.setText(salaryType);
            contentEdit.setText(supplyData.getContent());
            // Deferred to a later message on the UI thread. updateSalaryFields runs first because
            // it clears monthEdit and diSalaryEdit; setting the stored values after it keeps the
            // base salary and monthly minimum from being wiped.
            profitMainLayout.post(new Runnable() {
                @Override
                public void run() {
                    updateSalaryFields(salaryType);
                    salaryEdit.setText(supplyData.getXinzi());
                    profitEdit.setText(supplyData.getLirun());
                    diSalaryEdit.setText(supplyData.getDixin());
                    monthEdit.setText(supplyData.getBaodi());
                }
            });

        }

    }

    private void loadTags() {
        ApiClient.getInstance(this).getTags(new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // Any other code leaves tagList null, and loadTags runs only from onCreate, so the
                // post-type picker stays unavailable for the rest of this screen.
                if (code == 200) {
                    tagList = GsonUtil.fromJsonList(gson, result, TagsData.class);
                }
            }
        });
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        //publish
        PublishApiData data = new PublishApiData();
        data.setCategory("supply");
        data.setNation(nationTv.getText().toString());
        data.setMan(manEdit.getText().toString());
        data.setWoman(womanEdit.getText().toString());
        data.setAge(ageTv.getText().toString());
        // The salary type is sent as its displayed label, e.g. 月薪, not as the hour/day/month code
        // read from an edited listing.
        data.setSalary_type(salaryTypeTv.getText().toString());
        data.setXinzi(salaryEdit.getText().toString());
        data.setLirun(profitEdit.getText().toString());
        data.setDixin(diSalaryEdit.getText().toString());
        data.setBaodi(monthEdit.getText().toString());

        // Taken from districtIds, filled by the edited listing or the city picker, not from the
        // cityTv text.
        data.setDistrict(districtIds);
        data.setDuration(endDateTv.getText().toString());
        data.setContent(contentEdit.getText().toString());
        data.setTag(tagId);
        // Checks run in a fixed order and only the first missing item is toasted; the dialog opens
        // only once all pass. The headcount check passes when either the men's or the women's
        // count is filled.
        if (TextUtils.isEmpty(data.getNation())) {
            ToastUtil.makeToast(this, "请选择民族");
        }
        //期望岗位
        else if (TextUtils.isEmpty(data.getTag())) {
            ToastUtil.makeToast(this, "请选择期望岗位类型");
        }
        else if (TextUtils.isEmpty(data.getMan()) && TextUtils.isEmpty(data.getWoman())) {
            ToastUtil.makeToast(this, "请输入本次招聘人数");
        }
        //年龄范围
        else if (TextUtils.isEmpty(data.getAge())) {
            ToastUtil.makeToast(this, "请选择年龄范围");
        }
        //薪资类型
        else if (TextUtils.isEmpty(data.getSalary_type())) {
            ToastUtil.makeToast(this, "请选择薪资类型");
        }
        //可安排区域
        else if (TextUtils.isEmpty(data.getDistrict())) {
            ToastUtil.makeToast(this, "请选择可安排区域");
        }
        //截止日期
        else if (TextUtils.isEmpty(data.getDuration())) {
            ToastUtil.makeToast(this, "请选择截止日期");
        }
        //薪资要求
        else if (TextUtils.isEmpty(data.getXinzi())) {
            ToastUtil.makeToast(this, "请输入薪资要求");
        }
        //利润要求
        else if (TextUtils.isEmpty(data.getLirun())) {
            ToastUtil.makeToast(this, "请输入利润要求");
        }
        //底薪
        else if (data.getSalary_type().equals("月薪")) {
            // The 月薪 branch also requires a base salary, the 时薪 branch below requires the monthly
            // minimum instead, and 日薪 falls through to the final else with no extra input.
            if (TextUtils.isEmpty(data.getDixin())) {
                ToastUtil.makeToast(this, "请输入底薪要求");
            } else {
                new PublishConfirmDialog(this, needLabels, data).show();
            }
        }
        //月保底
        else if (data.getSalary_type().equals("时薪")) {
            if (TextUtils.isEmpty(data.getBaodi())) {
                ToastUtil.makeToast(this, "请输入月保底时长");
            } else {
                new PublishConfirmDialog(this, needLabels, data).show();
            }
        } else {
            new PublishConfirmDialog(this, needLabels, data).show();
        }
    }

    @OnClick(R.id.post_type_lin)
    public void postTypeClick() {
        if (tagList != null) {
            new PostTypeDialog(this, tagList, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // The dialog delivers the chosen TagsData in msg.obj; its id and label list
                    // feed rightClick, and its name is shown.
                    final TagsData item = (TagsData) msg.obj;
                    tagId = item.getId();
                    needLabels = item.getNeed_label();
                    postTypeTv.setText(item.getName());

                }
            }).show();
        }
    }

    @OnClick(R.id.age_lin)
    public void ageClick() {
        new AgeDialog(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ageTv.setText((String) msg.obj);
            }
        }).show();
    }

    @OnClick(R.id.nation_lin)
    public void nationClick() {
        new NationDialog(this, 1, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                nationTv.setText((String) msg.obj);
            }
        }).show();
    }

    @OnClick(R.id.salary_type_lin)
    public void salaryTypeClick() {
        new SalaryTypeDialog(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String type = (String) msg.obj;
                salaryTypeTv.setText(type);
                // The rows are rebuilt only when the type changes, because updateSalaryFields
                // clears monthEdit and diSalaryEdit; picking the same type again keeps what was
                // typed.
                if (TextUtils.isEmpty(salaryType) || !salaryType.equals(type)) {
                    updateSalaryFields(type);
                }
                salaryType = type;
            }
        }).show();
    }

    @OnClick(R.id.city_lin)
    public void cityClick() {
        // The chosen cities come back through onActivityResult, matched by cityRequestCode.
        startActivityForResult(new Intent(this, CityGrActivity.class), cityRequestCode);
    }

    @OnClick(R.id.end_date_lin)
    public void endDateClick() {
        new DateDialog(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                endDateTv.setText((String) msg.obj);
            }
        }).show();
    }

    private String districtIds = "";

    /**
     * 时薪 shows the salary, monthly-minimum and profit rows; 日薪 hides the monthly-minimum and
     * base-salary rows; 月薪 shows base salary in place of the monthly minimum and relabels the
     * salary as 综合薪资. Empty input does nothing, and any other non-empty value changes no rows but
     * still clears the inputs.
     */
    private void updateSalaryFields(String newSalaryType) {
        if (!TextUtils.isEmpty(newSalaryType)) {
            if (newSalaryType.equals("时薪")) {
                salaryMainLayout.showAnim();
                monthMainLayout.showAnim();
                profitMainLayout.showAnim();
                diSalaryMainLayout.hiddenAnim();
                salaryEdit.setHint("元/小时");
                profitEdit.setHint("元/人/小时");
                salaryTv.setText("薪资");
            } else if (newSalaryType.equals("日薪")) {
                salaryMainLayout.showAnim();
                profitMainLayout.showAnim();
                monthMainLayout.hiddenAnim();
                diSalaryMainLayout.hiddenAnim();
                salaryEdit.setHint("元/天");
                profitEdit.setHint("元/人/天");
                salaryTv.setText("薪资");
            } else if (newSalaryType.equals("月薪")) {
                salaryMainLayout.showAnim();
                profitMainLayout.showAnim();
                diSalaryMainLayout.showAnim();
                monthMainLayout.hiddenAnim();
                salaryEdit.setHint("元/月");
                profitEdit.setHint("元/人/月");
                salaryTv.setText("综合薪资");
            }
            clearSalaryInputs();
        }
    }

    /**
     * Only the two type-specific inputs are cleared; the salary and profit inputs keep their text
     * across type changes.
     */
    private void clearSalaryInputs() {
        // 清空输入框内容
        monthEdit.setText("");
        diSalaryEdit.setText("");
    }

    private final int cityRequestCode = 565;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result keeps the previous city text and districtIds; otherwise
        // "ids" is stored as-is and sent by rightClick as the district.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == this.cityRequestCode) {
                cityTv.setText(data.getStringExtra("citys"));
                districtIds = data.getStringExtra("ids");
            }
        }
    }
}
