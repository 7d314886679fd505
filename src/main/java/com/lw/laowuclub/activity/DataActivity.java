/*
 * Shows another user's profile page for the user id passed as the "to_uid" intent extra. onCreate
 * binds the views, shows a loading dialog, then sends two requests back to back. The first request
 * fills in the name, counters, star rating with tags, order counts and certification badges, and
 * builds the contact popup. The second request reveals the approved business-license and
 * qualification images. The results are kept in fields (profile, businessPicture,
 * certificatePicture, contactDialog) that the click handlers read later, so several handlers check
 * for null before acting. Following is toggled through the popup's Handler: it calls the follow
 * API and, on success, flips the local is_follow flag.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyProfileData;
import com.lw.laowuclub.data.Tab4Data;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.UserInfoPopupWindow;
import com.lw.laowuclub.im.DBManager;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.AutoNewLineLayout;
import com.lw.laowuclub.view.CircularImage;
import com.lw.laowuclub.view.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息界面
 */
public class DataActivity extends BaseActivity {

    @Bind(R.id.all_title_right_img)
    ImageView rightImg;
    @Bind(R.id.item_img)
    CircularImage itemImg;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.number_tv)
    TextView numberTv;
    @Bind(R.id.sfz_tv)
    TextView sfzTv;
    @Bind(R.id.yy_tv)
    TextView yyTv;
    @Bind(R.id.zg_tv)
    TextView zgTv;
    @Bind(R.id.rating_bar)
    MyRatingBar ratingBar;
    @Bind(R.id.score_tv)
    TextView scoreTv;
    @Bind(R.id.my_tab_view_group)
    AutoNewLineLayout myTabViewGroup;
    @Bind(R.id.start_lin)
    LinearLayout startLin;
    @Bind(R.id.supply_num_tv)
    TextView supplyNumTv;
    @Bind(R.id.need_num_tv)
    TextView needNumTv;
    @Bind(R.id.order_num_tv)
    TextView orderNumTv;
    @Bind(R.id.number_lin)
    LinearLayout numberLin;
    @Bind(R.id.yy_img)
    ImageView yyImg;
    @Bind(R.id.yy_lin)
    LinearLayout yyLin;
    @Bind(R.id.zg_img)
    ImageView zgImg;
    @Bind(R.id.zg_lin)
    LinearLayout zgLin;
    @Bind(R.id.gr_rz_tv)
    TextView grRzTv;
    @Bind(R.id.qy_rz_tv)
    TextView qyRzTv;
    @Bind(R.id.business_tv)
    TextView businessTv;
    @Bind(R.id.fangke_tv)
    TextView fangkeTv;
    @Bind(R.id.fans_tv)
    TextView fansTv;
    @Bind(R.id.following_tv)
    TextView followingTv;
    @Bind(R.id.rz_tv)
    TextView rzTv;

    /**
     * Stays null until loadCertificatePictures finds an approved "company" entry, so yyClick does
     * nothing before then.
     */
    private String businessPicture;//营业照
    /**
     * Set only from an approved "certificate" entry; zgClick checks it for emptiness before
     * opening the viewer.
     */
    private String certificatePicture;//资格证
    /**
     * Shown in initView and in toggleFollow, and dismissed only by the profile and follow
     * callbacks; the picture request never touches it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Null until the profile request returns 200. After that, the follow callback changes its
     * is_follow flag in place.
     */
    private MyProfileData profile;
    /**
     * getStringExtra returns null when the "to_uid" extra is absent, and that null is passed on to
     * both requests.
     */
    private String toUid;
    /**
     * Created only in the profile success path, so rightClick's profile null check also guards
     * this field.
     */
    private UserInfoPopupWindow contactDialog;

    /**
     * setContentView must come before ButterKnife.bind because binding looks up views in the
     * layout. initView must come before the loads because it sets toUid and loadingDialog, which
     * they use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);
        ButterKnife.bind(this);
        initView();
        loadProfile();
        loadCertificatePictures();
    }

    private void initView() {
        toUid = getIntent().getStringExtra("to_uid");
        setLeftVisible(this);
        loadingDialog = new LoadingDialog(this);
        // This dialog is closed by the first line of the profile callback, whether the request
        // succeeded or failed.
        loadingDialog.show();
    }

    //加载个人信息
    private void loadProfile() {
        ApiClient.getInstance(this).getUserProfile(toUid, new ResultCallback() {
            @Override
            public void getResult(String result, int flag) {
                // Dismissing before the flag check means an error response also clears the loading
                // state.
                loadingDialog.dismiss();
                if (flag == 200) {
                    profile = GsonUtil.fromJSONData(new Gson(), result, MyProfileData.class);
                    // Saves the nickname and avatar under the profile's umeng id through DBManager
                    // before any view is filled.
                    DBManager.getInstance().replaceContactData(profile.getUmeng_id(), profile.getNickname(), profile.getAvatar());
                    Glide.with(DataActivity.this).load(profile.getAvatar()).dontAnimate().into(itemImg);
                    nameTv.setText(profile.getNickname());
                    numberTv.setText(profile.getGongqiu_num());
                    fangkeTv.setText(profile.getView());
                    fansTv.setText(profile.getFans());
                    followingTv.setText(profile.getFollowing());
                    // Stars arrive as a string. A value such as "4.5" shows the rating row and the
                    // tags, while "0" leaves the row hidden.
                    if (Float.parseFloat(profile.getStars()) > 0) {
                        startLin.setVisibility(View.VISIBLE);
                        ratingBar.setRating(Float.parseFloat(profile.getStars()));
                        scoreTv.setText(profile.getStars());
                        // Each tag becomes a small red outlined label whose text is the content
                        // followed directly by the count, e.g. content "A" with num 3 shows "A3".
                        for (int m = 0; m < profile.getTags().size(); m++) {
                            MyProfileData.MyProfileTagsData data = profile.getTags().get(m);
                            TextView textView = new TextView(DataActivity.this);
                            textView.setText(data.getContent() + data.getNum());
                            // Padding is in pixels, while setTextSize(10) is in scaled pixels.
                            textView.setPadding(15, 5, 15, 5);
                            textView.setBackgroundResource(R.drawable.red_line_corners_bg);
                            textView.setTextSize(10);
                            textView.setTextColor(getResources().getColor(R.color.colorRed));
                            myTabViewGroup.addView(textView);
                        }
                    }
                    // The order-count row appears only when order_num is above zero. The "" prefix
                    // makes each count a string, so setText shows the number instead of treating
                    // it as a resource id.
                    if (profile.getOrder_num() > 0) {
                        numberLin.setVisibility(View.VISIBLE);
                        supplyNumTv.setText("" + profile.getSupply_num());
                        needNumTv.setText("" + profile.getNeed_num());
                        orderNumTv.setText("" + profile.getOrder_num());
                    }
                    // A person value of "1" hides rzTv, shows both badge views and highlights only
                    // the personal badge, also marking the ID-card line as verified.
                    if (profile.getCertificate().getPerson().equals("1")) {
                        rzTv.setVisibility(View.GONE);
                        grRzTv.setVisibility(View.VISIBLE);
                        qyRzTv.setVisibility(View.VISIBLE);
                        grRzTv.setBackgroundResource(R.drawable.red_line_corners_bg);
                        grRzTv.setTextColor(getResources().getColor(R.color.colorRed));
                        DensityUtil.setTextDrawable(DataActivity.this, grRzTv, R.drawable.icon_gr_rz, "个人认证", 0);
                        DensityUtil.setTextDrawable(DataActivity.this, sfzTv, R.drawable.icon_shenfenzheng_yirenzheng, "身份证已认证", 1);
                    }
                    // Either flag highlights the company badge, and company wins the label:
                    // company "0" with zhongjie "1" shows the agency label, while company "1"
                    // shows the dispatch label whatever zhongjie holds.
                    if (profile.getCertificate().getCompany().equals("1") || profile.getCertificate().getZhongjie().equals("1")) {
                        rzTv.setVisibility(View.GONE);
                        grRzTv.setVisibility(View.VISIBLE);
                        qyRzTv.setVisibility(View.VISIBLE);
                        qyRzTv.setBackgroundResource(R.drawable.red_line_corners_bg);
                        qyRzTv.setTextColor(getResources().getColor(R.color.colorRed));
                        if (profile.getCertificate().getCompany().equals("1")) {
                            DensityUtil.setTextDrawable(DataActivity.this, qyRzTv, R.drawable.icon_qy_rz, "派遣资质认证", 0);
                        } else {
                            DensityUtil.setTextDrawable(DataActivity.this, qyRzTv, R.drawable.icon_qy_rz, "中介资质认证", 0);
                        }
                    }
                    // A company value of "0" keeps the business entry hidden; any other value
                    // shows it and is later sent as the "id" extra by businessClick.
                    if (!profile.getCompany().equals("0")) {
                        businessTv.setVisibility(View.VISIBLE);
                    }
                    // The popup is built with the profile's umeng id and is reused for every tap
                    // on the right title image.
                    contactDialog = new UserInfoPopupWindow(DataActivity.this, profile.getUmeng_id());
                } else {
                    // On a non-200 flag the raw result goes to the shared error handler and every
                    // profile field stays unset.
                    ApiErrorHandler.handle(DataActivity.this, result);
                }
            }
        });
    }

    //加载图片
    public void loadCertificatePictures() {
        // Runs independently of the profile request and shows no loading dialog.
        ApiClient2.getInstance(this).getCertificatePictures(toUid, new ResultCallback() {
            @Override
            public void getResult(String result, int flag) {
                if (flag == 200) {
                    //营业照和资格证
                    List<Tab4Data> listData = GsonUtil.fromJsonList(new Gson(), result, Tab4Data.class);
                    for (Tab4Data data : listData) {
                        // Only entries with status "1" count. continue skips the certificate check
                        // for a matched company entry, and if the same type appears twice the
                        // later entry replaces the picture.
                        if (data.getType().equals("company") && data.getStatus().equals("1")) {
                            yyTv.setVisibility(View.GONE);
                            yyLin.setVisibility(View.VISIBLE);
                            businessPicture = data.getPicture();
                            Glide.with(DataActivity.this).load(data.getPicture()).into(yyImg);
                            continue;
                        }
                        if (data.getType().equals("certificate") && data.getStatus().equals("1")) {
                            zgTv.setVisibility(View.GONE);
                            zgLin.setVisibility(View.VISIBLE);
                            certificatePicture = data.getPicture();
                            Glide.with(DataActivity.this).load(data.getPicture()).into(zgImg);
                        }
                    }
                }
            }
        });
    }

    //关注或取消关注
    private void toggleFollow() {
        loadingDialog.show();
        // The request sends the uid from the loaded profile, not toUid, and carries no target
        // state.
        ApiClient2.getInstance(this).toggleFollow(profile.getUid(), new ResultCallback() {
            @Override
            public void getResult(String result, int flag) {
                loadingDialog.dismiss();
                if (flag == 200) {
                    // The server call only toggles, so the toast and the new local flag are chosen
                    // from the flag's value before the call, e.g. 1 becomes 0 with the unfollow
                    // message.
                    if (profile.getIs_follow() == 1) {
                        ToastUtil.makeToast(DataActivity.this, "取消关注成功");
                        profile.setIs_follow(0);
                    } else {
                        ToastUtil.makeToast(DataActivity.this, "关注成功");
                        profile.setIs_follow(1);
                    }
                } else {
                    ApiErrorHandler.handle(DataActivity.this, result);
                }
            }
        });
    }

    /**
     * Any message sent to this Handler starts toggleFollow. The current is_follow value is handed
     * to the popup together with the Handler, and the popup is shown anchored at rightImg.
     */
    @OnClick(R.id.all_title_right_img)
    public void rightClick() {
        if (profile != null) {
            contactDialog.setFollowHandler(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    toggleFollow();
                }
            }, profile.getIs_follow()).show(rightImg);
        }
    }

    /**
     * Sends the profile's company value as the "id" extra to BusinessActivity.
     */
    @OnClick(R.id.business_tv)
    public void businessClick() {
        startActivity(new Intent(this, BusinessActivity.class).putExtra("id", profile.getCompany()));
    }

    /**
     * The visitors, fans and following rows all open VisitorActivity with the same "userid" extra,
     * distinguished only by "type" 0, 1 and 2.
     */
    @OnClick(R.id.fangke_lin)
    public void fangkeClick() {
        if (profile != null) {
            startActivity(new Intent(this, VisitorActivity.class).putExtra("type", 0).putExtra("userid", profile.getUid()));
        }
    }

    @OnClick(R.id.fans_lin)
    public void fansClick() {
        if (profile != null) {
            startActivity(new Intent(this, VisitorActivity.class).putExtra("type", 1).putExtra("userid", profile.getUid()));
        }
    }

    @OnClick(R.id.following_lin)
    public void followingClick() {
        if (profile != null) {
            startActivity(new Intent(this, VisitorActivity.class).putExtra("type", 2).putExtra("userid", profile.getUid()));
        }
    }

    /**
     * Opens RecordActivity for the profile's uid under the "uid" extra.
     */
    @OnClick(R.id.record_lin)
    public void moreClick() {
        if (profile != null) {
            startActivity(new Intent(this, RecordActivity.class).putExtra("uid", profile.getUid()));
        }
    }

    @OnClick(R.id.all_title_left_img)
    public void leftClick() {
        this.finish();
    }

    /**
     * BigPictureActivity takes a list under the "picture" extra, so the single license URL is
     * wrapped in a one-element list.
     */
    @OnClick(R.id.yy_img)
    public void yyClick() {
        if (!TextUtils.isEmpty(businessPicture)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(businessPicture);
            startActivity(new Intent(this, BigPictureActivity.class).putStringArrayListExtra("picture", list));
        }
    }

    /**
     * Works like yyClick, but with the qualification picture set by the "certificate" entry.
     */
    @OnClick(R.id.zg_img)
    public void zgClick() {
        if (!TextUtils.isEmpty(certificatePicture)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(certificatePicture);
            startActivity(new Intent(this, BigPictureActivity.class).putStringArrayListExtra("picture", list));
        }
    }
}
