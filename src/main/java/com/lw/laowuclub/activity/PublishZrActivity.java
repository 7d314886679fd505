/*
 * Builds the form for publishing a hiring post and hands the checked result on to TagActivity.
 * onCreate binds the views, then initData fills the form from a Tab1NewData extra if that extra
 * has a head count. initViewPager wires the photo pager, and loadTags fetches the job-type list
 * that postTypeClick needs. Radio changes set salaryType and fanfeiType, which decide which rows
 * animate in or out and which numeric ranges okClick enforces. Photo paths live in the shared
 * MyData.pictureList, which the download callbacks, camera result and page counter use and
 * onDestroy empties.
 */
package com.lw.laowuclub.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.e;
import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.PublishPagerAdapter;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.PublishApiData;
import com.lw.laowuclub.data.PublishEvaluatorData;
import com.lw.laowuclub.data.Tab1NewData;
import com.lw.laowuclub.data.TagsData;
import com.lw.laowuclub.dialog.AgeDialog;
import com.lw.laowuclub.dialog.DateDialog;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.NationDialog;
import com.lw.laowuclub.dialog.PhotoPickDialog;
import com.lw.laowuclub.dialog.PostTypeDialog;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.OkHttpClientManager;
import com.lw.laowuclub.utils.PublishEvaluator;
import com.lw.laowuclub.utils.RxPermissionsUtils;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.FlowRadioGroup;
import com.lw.laowuclub.view.ValueAnimatorLinearLayout;
import com.squareup.okhttp.v;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * One checked-change listener serves both radio groups. onCheckedChanged tells them apart by the
 * checked button's id, not by the group argument.
 */
public class PublishZrActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.salary_main_layout)
    ValueAnimatorLinearLayout salaryMainLayout;
    @Bind(R.id.di_salary_main_layout)
    ValueAnimatorLinearLayout diSalaryMainLayout;
    @Bind(R.id.month_main_layout)
    ValueAnimatorLinearLayout monthMainLayout;
    @Bind(R.id.profit_main_layout)
    ValueAnimatorLinearLayout profitMainLayout;
    @Bind(R.id.time_main_layout)
    ValueAnimatorLinearLayout timeMainLayout;
    @Bind(R.id.salary_edit)
    EditText salaryEdit;
    @Bind(R.id.profit_edit)
    EditText profitEdit;
    @Bind(R.id.age_tv)
    TextView ageTv;
    @Bind(R.id.post_type_tv)
    TextView postTypeTv;
    @Bind(R.id.continued_time_tv)
    TextView continuedTimeTv;
    @Bind(R.id.city_tv)
    TextView cityTv;
    @Bind(R.id.end_date_tv)
    TextView endDateTv;
    @Bind(R.id.name_edit)
    EditText nameEdit;
    @Bind(R.id.number_edit)
    EditText numberEdit;
    @Bind(R.id.di_salary_edit)
    EditText diSalaryEdit;
    @Bind(R.id.month_edit)
    EditText monthEdit;
    @Bind(R.id.salary_tv)
    TextView salaryTv;
    @Bind(R.id.other_content_tv)
    TextView contentTv;
    @Bind(R.id.fanfei_shijian_layout)
    ValueAnimatorLinearLayout fanfeiShijianLayout;
    @Bind(R.id.fanfei_shijian_edit)
    EditText fanfeiShijianEdit;
    @Bind(R.id.top_relative)//照片宽高 0.68
            RelativeLayout topRelative;
    @Bind(R.id.salary_type_radio)
    RadioGroup salaryTypeRadio;
    @Bind(R.id.fanfei_type_radio)
    FlowRadioGroup fanfeiTypeRadio;
    @Bind(R.id.salary_radio1)
    RadioButton salaryRadio1;
    @Bind(R.id.salary_radio2)
    RadioButton salaryRadio2;
    @Bind(R.id.salary_radio3)
    RadioButton salaryRadio3;
    @Bind(R.id.fanfei_radio1)
    RadioButton fanfeiRadio1;
    @Bind(R.id.fanfei_radio2)
    RadioButton fanfeiRadio2;
    @Bind(R.id.fanfei_radio3)
    RadioButton fanfeiRadio3;
    @Bind(R.id.fanfei_radio4)
    RadioButton fanfeiRadio4;
    @Bind(R.id.salary_unit_tv)
    TextView salaryUnitTv;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.photo_lin)
    View photoLin;
    @Bind(R.id.photo_img)
    ImageView photoImg;
    @Bind(R.id.photo_tv)
    TextView photoTv;
    @Bind(R.id.checkbox)
    CheckBox checkBox;
    @Bind(R.id.des_tv)
    TextView desTv;
    @Bind(R.id.guarantee_tv)
    TextView guaranteeTv;

    /**
     * The request codes only need to differ from each other. Because they are compile-time
     * constants, onActivityResult can use them as switch case labels.
     */
    public static final int photoRequestCode = 1365;
    private final int cityRequestCode = 565;
    private final int cameraRequestCode = 8738;
    private final int galleryRequestCode = 13107;
    private final int otherContentRequestCode = 17476;
    private final int tagRequestCode = 26214;
    /**
     * Created only when there are pictures to download. It is dismissed after the last download or
     * on any download error.
     */
    private LoadingDialog loadingDialog;

    /**
     * Null until loadTags receives a 200 response. While it is null, postTypeClick opens nothing.
     */
    private ArrayList<TagsData> tagList;
    /**
     * Id of the chosen job type, set from the edit data or from the PostTypeDialog. okClick
     * rejects the form while it is empty.
     */
    private String tagId;

    /**
     * Labels of the chosen tag, filled by the PostTypeDialog callback together with tagId.
     */
    private List<String> needLabels;
    /**
     * Only passed to GsonUtil.fromJsonList when the tag list is parsed.
     */
    private e gson;

    /**
     * Non-null whenever the starting Intent carries a "data" extra, even one without a head count.
     * onDestroy decides on bitmap recycling from this field alone.
     */
    private Tab1NewData tab1Data;//申请修改数据

    private PublishPagerAdapter photoAdapter;

    private String salaryType;//薪资类型
    private String fanfeiType;//返费类型
    private boolean photoShown;//照片是否显示
    /**
     * Read from photoImg's top padding in initData. The two photo animations move the padding
     * between this value and half of it.
     */
    private int photoPadding;//最高显示动画值
    /**
     * Set from the edit data or from the city picker result. okClick refuses to continue while it
     * is empty.
     */
    private String districtId;

    private String tempString;

    /**
     * isFlags is assigned before super.onCreate runs, so anything in BaseActivity.onCreate that
     * reads it already sees false.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_zr);
        // Must follow setContentView, because the binder finds the views in the inflated layout.
        ButterKnife.bind(this);

        setLeftVisible(this);

        initData();
        initViewPager();
        // Starts the tag request early, so the job-type picker has data by the time the user taps
        // it.
        loadTags();
    }

    private void initData() {
        gson = new e();
        allTitleNameTv.setText("发布招人");
        // Makes the photo area 0.68 of MyData.width tall. For example, a width of 1080 gives
        // 734.4, which becomes 734 after the int cast.
        topRelative.getLayoutParams().height = (int) (MyData.width * 0.68f);

        // getSerializableExtra returns null when no "data" extra was passed. In that case the form
        // starts empty.
        tab1Data = (Tab1NewData) getIntent().getSerializableExtra("data");

        // The listeners are attached before the radios are checked in the posted runnable below,
        // so those programmatic checks also run onCheckedChanged.
        salaryTypeRadio.setOnCheckedChangeListener(this);
        fanfeiTypeRadio.setOnCheckedChangeListener(this);

        // Edit mode needs a non-empty head count from getMan. Data without one leaves every field
        // blank.
        if (tab1Data != null && !TextUtils.isEmpty(tab1Data.getMan())) {//申请修改
            nameEdit.setText(tab1Data.getTitle());
            postTypeTv.setText(tab1Data.getTag());
            tagId = tab1Data.getTag_id();
            ageTv.setText(tab1Data.getAge());
            numberEdit.setText(tab1Data.getMan());

            //下载照片
            RxPermissionsUtils.getRxPermissions(this)
                    .c(RxPermissionsUtils.EXTERNAL)
                    .g(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            // Downloads start only once the storage permission is granted.
                            // Otherwise a toast asks the user to enable it in app settings and
                            // retry.
                            if (granted) {
                                downloadPictures();
                            } else {
                                ToastUtil.makeToast(PublishZrActivity.this,
                                        "读写文件需要相关权限，请在应用管理中打开并重试");
                            }
                        }
                    });

            // Only the first entry of the district list is shown and used as districtId.
            cityTv.setText(tab1Data.getDistrict_data().get(0).getName());
            districtId = tab1Data.getDistrict_data().get(0).getId();
            // The expire time is shown as yyyy-MM-dd. okClick later sends this same text as
            // duration.
            endDateTv.setText(DateUtils.getDateToString(tab1Data.getExpire_time(), "yyyy-MM-dd"));

            // Stored in the fields so the posted runnable can find the matching radios by tag.
            salaryType = tab1Data.getSalary_type();
            fanfeiType = tab1Data.getFanfei_type();
            contentTv.setText(tab1Data.getContent());

            // post defers the radio checks and field filling until after onCreate returns. They
            // then run on the UI thread in queue order.
            timeMainLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Each radio carries its type string as its tag, so findViewWithTag maps a
                    // stored type back to its button. A type with no matching tag leaves that
                    // group unchecked.
                    RadioButton radioButton = (RadioButton) salaryTypeRadio.findViewWithTag(salaryType);
                    if (radioButton != null) {
                        radioButton.setChecked(true);
                    }

                    RadioButton rButton = (RadioButton) fanfeiTypeRadio.findViewWithTag(fanfeiType);
                    if (rButton != null) {
                        rButton.setChecked(true);
                    }

                    // These values are set after the radio checks on purpose. Checking a radio
                    // runs updateSalaryViews and updateFanfeiViews, which empty monthEdit,
                    // diSalaryEdit, fanfeiShijianEdit and continuedTimeTv, so earlier values would
                    // be wiped.
                    salaryEdit.setText(tab1Data.getXinzi());
                    profitEdit.setText(tab1Data.getLirun());
                    diSalaryEdit.setText(tab1Data.getDixin());
                    fanfeiShijianEdit.setText(tab1Data.getFanfeishijian());
                    continuedTimeTv.setText(tab1Data.getFanfeishichang());
                    monthEdit.setText(tab1Data.getBaodi());
                }
            });
        }

        // Captured before any animation changes photoImg's padding, so it records the starting
        // value.
        photoPadding = photoImg.getPaddingTop();

        // Underlines the two link-like texts. Each one opens a web page when tapped.
        desTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        guaranteeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Downloads each picture URL into BitmapUtils.rootPath and adds each saved path to
     * MyData.pictureList. Once the list reaches the URL count, the photo views refresh. With a
     * null or empty list, nothing happens and no dialog is shown.
     */
    private void downloadPictures() {
        if (tab1Data.getPictures() != null && tab1Data.getPictures().size() > 0) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();

            for (final String url : tab1Data.getPictures()) {
                OkHttpClientManager.getDownloadDelegate().downloadAsyn(url, BitmapUtils.rootPath, new OkHttpClientManager.ResultCallback() {
                    @Override
                    public void onResponse(Object response) {
                        String path = (String) response;
                        onPictureDownloaded(path);
                    }

                    @Override
                    public void onError(v request, Exception e) {
                        // An error dismisses the dialog but adds no path. The other downloads
                        // carry on with their own callbacks.
                        loadingDialog.dismiss();
                    }

                    public void onPictureDownloaded(String path) {
                        MyData.pictureList.add(path);
                        // Completion is judged by list size, whatever order the files finish in.
                        // For example, with 3 URLs the refresh happens when the third path lands.
                        // The count includes any paths already in the shared list.
                        if (MyData.pictureList.size() == tab1Data.getPictures().size()) {
                            loadingDialog.dismiss();
                            photoAdapter.notifyDataSetChanged();
                            refreshPhotoView();
                        }
                    }
                });
            }
        }
    }

    /**
     * The adapter is created once here and refreshed with notifyDataSetChanged wherever
     * MyData.pictureList changes.
     */
    private void initViewPager() {
        photoAdapter = new PublishPagerAdapter(this);
        viewPager.setAdapter(photoAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based. Selecting position 0 of 4 pictures shows 1/4.
                photoTv.setText((position + 1) + "/" + MyData.pictureList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // The checked button's tag string becomes the type value, and the matching update method
        // then shows rows and clears stale inputs. Ids outside these cases are ignored.
        switch (checkId) {
            case R.id.salary_radio1:
                salaryType = salaryRadio1.getTag().toString();
                updateSalaryViews();
                break;
            case R.id.salary_radio2:
                salaryType = salaryRadio2.getTag().toString();
                updateSalaryViews();
                break;
            case R.id.salary_radio3:
                salaryType = salaryRadio3.getTag().toString();
                updateSalaryViews();
                break;
            case R.id.fanfei_radio1:
                fanfeiType = fanfeiRadio1.getTag().toString();
                updateFanfeiViews();
                break;
            case R.id.fanfei_radio2:
                fanfeiType = fanfeiRadio2.getTag().toString();
                updateFanfeiViews();
                break;
            case R.id.fanfei_radio3:
                fanfeiType = fanfeiRadio3.getTag().toString();
                updateFanfeiViews();
                break;
            case R.id.fanfei_radio4:
                fanfeiType = fanfeiRadio4.getTag().toString();
                updateFanfeiViews();
                break;
        }
    }

    //加载岗位类型标签
    private void loadTags() {
        // Only code 200 fills tagList. Any other code leaves it null, so the job-type picker does
        // nothing.
        ApiClient.getInstance(this).getTags(new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                if (code == 200) {
                    tagList = GsonUtil.fromJsonList(gson, result, TagsData.class);
                }
            }
        });
    }

    @OnClick({R.id.ok_tv})
    public void okClick() {
        // Gathers every field's current text into a PublishApiData, then validates it before
        // anything is sent on.
        PublishApiData data = new PublishApiData();
        data.setCategory("need");
        data.setTitle(nameEdit.getText().toString());
        data.setMan(numberEdit.getText().toString());
        data.setAge(ageTv.getText().toString());
        data.setSalary_type(salaryType);
        data.setXinzi(salaryEdit.getText().toString());
        data.setLirun(profitEdit.getText().toString());
        data.setDixin(diSalaryEdit.getText().toString());
        data.setFanfeishichang(continuedTimeTv.getText().toString());
        data.setBaodi(monthEdit.getText().toString());
        data.setDistrict(districtId);
        data.setDuration(endDateTv.getText().toString());
        data.setContent(contentTv.getText().toString());
        data.setFanfei_type(fanfeiType);
        data.setFanfeishijian(fanfeiShijianEdit.getText().toString());
        // The checkbox becomes the string "1" or "0" in can_book.
        if (checkBox.isChecked()) {
            data.setCan_book("1");
        } else {
            data.setCan_book("0");
        }
        data.setTag(tagId);

        // Checks run in this order, and the first failure shows a toast and stops. Only the lower
        // title length is tested here, so a one-character title fails.
        if (TextUtils.isEmpty(data.getTitle()) || data.getTitle().length() < 2) {
            ToastUtil.makeToast(this, "请填写企业名称2-15个字");
        } else if (TextUtils.isEmpty(data.getTag())) {
            ToastUtil.makeToast(this, "请选择岗位类型");
        } else if (TextUtils.isEmpty(data.getMan()) || data.getMan().equals("0")) {
            ToastUtil.makeToast(this, "请填写本次招聘人数1-9999个人");
        } else if (TextUtils.isEmpty(data.getAge())) {
            ToastUtil.makeToast(this, "请选择年龄范围");
        } else if (TextUtils.isEmpty(data.getDistrict())) {
            ToastUtil.makeToast(this, "请选择工作地点");
        } else if (TextUtils.isEmpty(data.getDuration())) {
            ToastUtil.makeToast(this, "请选择截止日期");
        } else if (TextUtils.isEmpty(data.getSalary_type())) {
            ToastUtil.makeToast(this, "请选择薪资类型");
        } else if (TextUtils.isEmpty(data.getFanfei_type())) {
            ToastUtil.makeToast(this, "请选择返费类型");
        } else if (TextUtils.isEmpty(data.getXinzi())) {
            ToastUtil.makeToast(this, "请填写薪资");
        } else if (TextUtils.isEmpty(data.getLirun())) {
            ToastUtil.makeToast(this, "请填写供人方利润");
        } else {
            // Bounds are inclusive because of the strict < and > tests. For month pay, a base
            // salary of 100 passes and 99.9 fails. A type outside month, hour and day skips all
            // salary range checks.
            if (data.getSalary_type().equals("month")) {
                if (TextUtils.isEmpty(data.getDixin()) || Double.parseDouble(data.getDixin()) < 100
                        || Double.parseDouble(data.getDixin()) > 50000) {
                    ToastUtil.makeToast(this, "请填写底薪100-50000元");
                    return;
                }
                if (Double.parseDouble(data.getXinzi()) < 500 || Double.parseDouble(data.getXinzi()) > 100000) {
                    ToastUtil.makeToast(this, "综合薪资500-100000元");
                    return;
                }
            } else if (data.getSalary_type().equals("hour")) {
                // An empty baodi skips this check, so the monthly minimum is optional for hourly
                // pay. When it is given, it must be 100–360.
                if (!TextUtils.isEmpty(data.getBaodi()) && (Integer.parseInt(data.getBaodi()) < 100
                        || Integer.parseInt(data.getBaodi()) > 360)) {
                    ToastUtil.makeToast(this, "请填写月保底时长100-360小时");
                    return;
                }
                if (Double.parseDouble(data.getXinzi()) < 2 || Double.parseDouble(data.getXinzi()) > 99) {
                    ToastUtil.makeToast(this, "薪资范围2-99元");
                    return;
                }
            } else if (data.getSalary_type().equals("day")) {
                if (Double.parseDouble(data.getXinzi()) < 10 || Double.parseDouble(data.getXinzi()) > 3000) {
                    ToastUtil.makeToast(this, "薪资范围10-3000元");
                    return;
                }
            }

            // Profit limits depend on fanfeiType. A type outside month, one, hour and day passes
            // with no profit check at all.
            if (data.getFanfei_type().equals("month")) {
                if (TextUtils.isEmpty(data.getFanfeishichang())) {
                    ToastUtil.makeToast(this, "请选择持续返费时长");
                    return;
                }
                if (Double.parseDouble(data.getLirun()) < 10 || Double.parseDouble(data.getLirun()) > 9999) {
                    ToastUtil.makeToast(this, "供人方利润10-9999元");
                    return;
                }
            } else if (data.getFanfei_type().equals("one")) {
                if (TextUtils.isEmpty(data.getFanfeishijian())) {
                    ToastUtil.makeToast(this, "请填写返费时间");
                    return;
                }
                if (Double.parseDouble(data.getLirun()) < 10 || Double.parseDouble(data.getLirun()) > 50000) {
                    ToastUtil.makeToast(this, "供人方利润10-50000元");
                    return;
                }
                // The profit check comes first, so a form with both a bad profit and a bad day
                // count reports the profit.
                if (Integer.parseInt(data.getFanfeishijian()) < 1 || Integer.parseInt(data.getFanfeishijian()) > 730) {
                    ToastUtil.makeToast(this, "返费时间1-730天");
                    return;
                }
            } else if (data.getFanfei_type().equals("hour")) {
                if (Double.parseDouble(data.getLirun()) < 0.1 || Double.parseDouble(data.getLirun()) > 99) {
                    ToastUtil.makeToast(this, "供人方利润0.1-99元");
                    return;
                }
            } else if (data.getFanfei_type().equals("day")) {
                if (Double.parseDouble(data.getLirun()) < 1 || Double.parseDouble(data.getLirun()) > 1000) {
                    ToastUtil.makeToast(this, "供人方利润1-1000元");
                    return;
                }
            }

            // Only a fully valid form reaches TagActivity. When TagActivity returns RESULT_OK, the
            // tagRequestCode case closes this screen too. putExtra requires PublishApiData to be
            // Serializable or Parcelable.
            startActivityForResult(new Intent(this, TagActivity.class).putExtra("data", data), tagRequestCode);
        }
    }

    @OnClick(R.id.post_type_lin)
    public void postTypeClick() {
        // Does nothing until loadTags has filled tagList. The dialog reports the chosen TagsData
        // through the Handler's msg.obj.
        if (tagList != null) {
            new PostTypeDialog(this, tagList, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    TagsData tags = (TagsData) msg.obj;
                    tagId = tags.getId();
                    needLabels = tags.getNeed_label();
                    postTypeTv.setText(tags.getName());
                }
            }).show();
        }
    }

    @OnClick(R.id.age_lin)
    public void ageClick() {
        // The dialog passes the chosen age range back as a String in msg.obj.
        new AgeDialog(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ageTv.setText((String) msg.obj);
            }
        }).show();
    }

    @OnClick(R.id.time_main_layout)
    public void timeClick() {
        // The chosen text fills continuedTimeTv. okClick requires it when fanfeiType is month.
        new NationDialog(this, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                continuedTimeTv.setText((String) msg.obj);
            }
        }).show();
    }

    @OnClick(R.id.city_lin)
    public void cityClick() {
        // The picked city name and id come back as the "city" and "id" extras in onActivityResult.
        startActivityForResult(new Intent(this, CityZrActivity.class), cityRequestCode);
    }

    @OnClick(R.id.end_date_lin)
    public void endDateClick() {
        // The picked date text is what okClick sends as duration.
        new DateDialog(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                endDateTv.setText((String) msg.obj);
            }
        }).show();
    }

    @OnClick(R.id.other_content_lin)
    public void otherClick() {
        // The current text is passed in so the editor starts from it. The edited text returns as
        // the "content" extra.
        String str = contentTv.getText().toString();
        startActivityForResult(new Intent(this, OtherContentActivity.class).putExtra("str", str),
                otherContentRequestCode);
    }

    @OnClick(R.id.guarantee_tv)
    public void guaranteeClick() {
        // Opens a fixed web page in WebActivity, with the address passed under "url".
        startActivity(new Intent(this, WebActivity.class)
                .putExtra("url", "http://www.publisher.example/weibo/statics/bookintro"));
    }

    @OnClick(R.id.des_tv)
    public void desClick() {
        // Same as guaranteeClick but with a different fixed page.
        startActivity(new Intent(this, WebActivity.class)
                .putExtra("url", "http://www.publisher.example/weibo/statics/bookProtocol"));
    }

    @OnClick(R.id.photo_img)
    public void photoClick() {
        // Sets the shared limit in PictureActivity to 10 before either branch can open a picker.
        PictureActivity.maxCount = 10;

        // If photos already exist, the photo manager opens. Otherwise PhotoPickDialog offers
        // camera or gallery, each with its own request code.
        if (MyData.pictureList.size() > 0) {
            startActivityForResult(new Intent(this, PublishPhotoActivity.class),
                    photoRequestCode);
        } else {
            new PhotoPickDialog(this, cameraRequestCode, galleryRequestCode, true, -1).show();
        }
    }

    /**
     * Shows the rows each salary type needs and sets its unit and label. Hour shows salary and the
     * monthly minimum, day shows salary only, and month shows total and base salary.
     */
    private void updateSalaryViews() {
        if (!TextUtils.isEmpty(salaryType)) {
            if (salaryType.equals("hour")) {
                salaryMainLayout.showAnim();
                monthMainLayout.showAnim();
                diSalaryMainLayout.hiddenAnim();
                salaryUnitTv.setText("元/小时");
                salaryTv.setText("员工薪资");
                salaryEdit.setHint("请输入薪资");
            } else if (salaryType.equals("day")) {
                salaryMainLayout.showAnim();
                monthMainLayout.hiddenAnim();
                diSalaryMainLayout.hiddenAnim();
                salaryUnitTv.setText("元/天");
                salaryTv.setText("员工薪资");
                salaryEdit.setHint("请输入薪资");
            } else if (salaryType.equals("month")) {
                salaryMainLayout.showAnim();
                diSalaryMainLayout.showAnim();
                monthMainLayout.hiddenAnim();
                salaryUnitTv.setText("元/月");
                salaryTv.setText("综合薪资");
                salaryEdit.setHint("请输入综合薪资");
            }

            // Cleared on every salary type change, so values typed for one type are never
            // submitted under another.
            monthEdit.setText("");
            diSalaryEdit.setText("");
        }
    }

    /**
     * Any non-empty type shows the profit row. Month also shows the duration row, and one also
     * shows the time-in-days row.
     */
    private void updateFanfeiViews() {
        if (!TextUtils.isEmpty(fanfeiType)) {
            profitMainLayout.showAnim();
            if (fanfeiType.equals("hour")) {
                timeMainLayout.hiddenAnim();
                fanfeiShijianLayout.hiddenAnim();
            } else if (fanfeiType.equals("day")) {
                timeMainLayout.hiddenAnim();
                fanfeiShijianLayout.hiddenAnim();
            } else if (fanfeiType.equals("month")) {
                timeMainLayout.showAnim();
                fanfeiShijianLayout.hiddenAnim();
            } else if (fanfeiType.equals("one")) {
                timeMainLayout.hiddenAnim();
                fanfeiShijianLayout.showAnim();
            }

            // Cleared on every type change, so a duration or day count from the previous type is
            // not sent.
            fanfeiShijianEdit.setText("");
            continuedTimeTv.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case cityRequestCode:
                    cityTv.setText(data.getStringExtra("city"));
                    districtId = data.getStringExtra("id");
                    break;
                case cameraRequestCode:
                    // The camera result carries no path here. The captured file's path is read
                    // from BitmapUtils.getFile instead.
                    MyData.pictureList.add(BitmapUtils.getFile().getPath());
                    photoAdapter.notifyDataSetChanged();
                    refreshPhotoView();
                    break;
                case galleryRequestCode:
                    // Nothing is added here; MyData.pictureList is read as it stands after the
                    // gallery returns. The view then either shows the photos or goes back to the
                    // empty prompt.
                    photoAdapter.notifyDataSetChanged();
                    if (MyData.pictureList.size() > 0) {
                        refreshPhotoView();
                    } else {
                        resetPhotoView();
                    }
                    break;
                case otherContentRequestCode:
                    contentTv.setText(data.getStringExtra("content"));
                    break;
                case photoRequestCode:
                    photoAdapter.notifyDataSetChanged();
                    if (MyData.pictureList.size() > 0) {
                        refreshPhotoView();
                    } else {
                        resetPhotoView();
                    }
                    break;
                case tagRequestCode:
                    // Passes TagActivity's success back to this screen's caller and closes the
                    // form.
                    setResult(RESULT_OK);
                    finish();
                    break;

            }
        }
    }

    /**
     * Updates the counter on every call. The move animation runs only on the first switch from
     * hidden to shown, when photoShown flips to true.
     */
    private void refreshPhotoView() {
        photoTv.setText((viewPager.getCurrentItem() + 1) + "/" + MyData.pictureList.size());
        if (!photoShown) {
            photoShown = true;
            photoTv.setTextColor(getResources().getColor(R.color.colorText));
            photoImg.setBackgroundResource(R.drawable.oval_red);
            // Alpha 153 equals 0.6 × 255, the scale the animation starts from, so the first frame
            // does not jump.
            photoImg.getBackground().setAlpha(153);

            // Posted so that photoLin and topRelative have measured sizes when the target position
            // is computed.
            photoTv.post(new Runnable() {
                @Override
                public void run() {
                    PublishEvaluatorData fromData = new PublishEvaluatorData(photoLin.getX(),
                            photoLin.getY(), 0.6f, photoPadding);
                    // Target is the bottom-right corner of the photo area. For example, a width of
                    // 1080 and a photoLin width of 200 give x = 880.
                    PublishEvaluatorData toData = new PublishEvaluatorData(
                            (float) (MyData.width - photoLin.getMeasuredWidth()),
                            (float) (topRelative.getMeasuredHeight() - photoLin.getMeasuredHeight()),
                            1.0f, photoPadding / 2);
                    ValueAnimator animator = ValueAnimator.ofObject(new PublishEvaluator(),
                            fromData, toData);
                    animator.setDuration(450);
                    animator.setStartDelay(300);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            PublishEvaluatorData data = (PublishEvaluatorData) animation.getAnimatedValue();
                            photoLin.setX(data.getX());
                            photoLin.setY(data.getY());
                            photoImg.setPadding(data.getPadding(), data.getPadding(), data.getPadding(), data.getPadding());
                            // Scale drives the background alpha. At 0.6 it is 153, and at 1.0 it
                            // is 255.
                            photoImg.getBackground().setAlpha((int) (data.getScale() * 255));
                        }
                    });
                    animator.start();
                }
            });
        }
    }

    /**
     * Reverses refreshPhotoView: photoLin moves back to the centre, padding returns to full and
     * alpha drops from 255 to 153. It runs on every call without checking photoShown.
     */
    private void resetPhotoView() {
        photoShown = false;
        photoTv.setText("照个相呗\n(宿舍，食堂，工作环境)");
        photoTv.setTextColor(getResources().getColor(R.color.colorWhite));
        photoImg.setBackgroundResource(R.drawable.oval_red);

        photoTv.post(new Runnable() {
            @Override
            public void run() {
                PublishEvaluatorData fromData = new PublishEvaluatorData(photoLin.getX(),
                        photoLin.getY(), 1.0f, photoPadding / 2);
                // Centres photoLin in the photo area. For example, (1080 - 200) / 2 = 440 for x.
                PublishEvaluatorData toData = new PublishEvaluatorData(
                        (MyData.width - photoLin.getMeasuredWidth()) / 2,
                        (topRelative.getMeasuredHeight() - photoLin.getMeasuredHeight()) / 2,
                        0.6f, photoPadding);
                ValueAnimator animator = ValueAnimator.ofObject(new PublishEvaluator(),
                        fromData, toData);
                animator.setDuration(450);
                animator.setStartDelay(300);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        PublishEvaluatorData data = (PublishEvaluatorData) animation.getAnimatedValue();
                        photoLin.setX(data.getX());
                        photoLin.setY(data.getY());
                        photoImg.setPadding(data.getPadding(), data.getPadding(), data.getPadding(), data.getPadding());
                        photoImg.getBackground().setAlpha((int) (data.getScale() * 255));
                    }
                });
                animator.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bitmaps are recycled only when no "data" extra was passed. The shared list is emptied
        // and rootPath deleted in every case, including files downloaded for an edit.
        if (tab1Data == null) {
            photoAdapter.recycleBitmaps();
        }
        MyData.pictureList.clear();
        BitmapUtils.deleteFile(new File(BitmapUtils.rootPath));
    }
}
