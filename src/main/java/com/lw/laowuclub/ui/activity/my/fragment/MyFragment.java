/*
 * Renders the signed-in user's profile page: avatar, name with a verified mark, company and role,
 * and following, fans, posts and favourites counts, plus a message red dot. Profile data is
 * fetched on every resume and every time the fragment is re-shown, but resume skips the fetch
 * while hidden. The fetched entity is kept and read by the click handler, which ignores every tap
 * until one fetch has succeeded. The red dot state is kept in SharedPreferences-backed SpUtils so
 * it survives restarts and is cleared when the message screen is opened.
 */
package com.lw.laowuclub.ui.activity.my.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.MyEntity;
import com.lw.laowuclub.ui.activity.authentication.AuthenticationActivity;
import com.lw.laowuclub.ui.activity.home.ShareActivity;
import com.lw.laowuclub.ui.activity.my.BusinessCardActivity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.activity.my.FansListActivity;
import com.lw.laowuclub.ui.activity.my.MyCollectionActivity;
import com.lw.laowuclub.ui.activity.my.MyWalletActivity;
import com.lw.laowuclub.ui.activity.my.NoticeActivity;
import com.lw.laowuclub.ui.activity.my.SettingActivity;
import com.lw.laowuclub.ui.activity.my.SupplyNeedHistoryActivity;
import com.lw.laowuclub.ui.dialog.LoadingDialog;
import com.lw.laowuclub.ui.fragment.BaseFragment;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.utils.CircleCropTransform;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的
 */

public class MyFragment extends BaseFragment {

    @BindView(R.id.top_data_rela)
    RelativeLayout topDataRela;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.head_name_tv)
    TextView headNameTv;
    @BindView(R.id.head_des_tv)
    TextView headDesTv;
    @BindView(R.id.gz_number_tv)
    TextView gzNumberTv;
    @BindView(R.id.fans_number_tv)
    TextView fansNumberTv;
    @BindView(R.id.push_number_tv)
    TextView pushNumberTv;
    @BindView(R.id.sc_number_tv)
    TextView scNumberTv;

    @BindView(R.id.my_red_view)
    View myRedView;

    /**
     * Tracks the last onHiddenChanged value so onResume does not fetch while this fragment is
     * hidden behind another tab.
     */
    private boolean isHidden;
    private MyApi myApi;
    /**
     * Null until the first successful fetch; also passed to the authentication screen and read for
     * uid and receive_msg.
     */
    private MyEntity entity;
    /**
     * Read from stored preferences; used for the following/fans screens, while QR and history use
     * the uid from the fetched entity.
     */
    private String userid;
    private LoadingDialog loadingDialog;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initViews() {
        MobclickAgent.onEvent(mActivity, "my01");
        StatusBarUtils.fitTitleLayout(topDataRela, getActivity());
        myApi = new MyApi(mActivity);
        loadingDialog = new LoadingDialog(getContext());
        // Shown once here and dismissed after the first fetch response, whether it succeeded or
        // failed.
        loadingDialog.show();
        userid = (String) SpUtils.get("user_id", "");

        // 判断有没有消息红点
        boolean isShow = (Boolean) SpUtils.get("is_visible_message_red", Boolean.valueOf(false));
        if (isShow) {
            notifyRedPointView(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;

        // Refetch and log the page view each time the fragment becomes visible again, since
        // onResume does not fire on tab switches.
        if (!isHidden) {
            getMyApi();
            MobclickAgent.onEvent(mActivity, "my01");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden) getMyApi();
    }

    private void getMyApi() {
        myApi.getMyApi(new RxView() {
            @Override
            public void onResponse(boolean result, Object data, String msg) {
                handleResponse(result, (MyEntity) data, msg);
            }

            public void handleResponse(boolean result, MyEntity entity, String msg) {
                if (result) {
                    // Stored only on success, so a failed fetch keeps the previous entity and its
                    // click targets.
                    MyFragment.this.entity = entity;

                    // 头像
                    ImageLoader.with(MyFragment.this.getContext())
                            .load(entity.getAvatar256())
                            .placeholder(R.mipmap.icon_default_user)
                            .transform(new CircleCropTransform())
                            .into(headImg);

                    // 名称
                    headNameTv.setText(entity.getRealname());
                    // Only the string "1" marks the user as verified and adds the badge icon two
                    // pixels from the name.
                    if (entity.getIs_proved().equals("1")) { // 是否认证
                        ViewHelper.setCompoundDrawable(headNameTv, R.mipmap.personal_v, 2);
                    }
                    // 详细信息
                    headDesTv.setText(entity.getCompany_name() + entity.getRole());

                    // 关注
                    gzNumberTv.setText(entity.getFollowing());

                    // 粉丝
                    fansNumberTv.setText(entity.getFans());

                    // 发布
                    pushNumberTv.setText(entity.getWeibo_count());

                    // 收藏
                    scNumberTv.setText(entity.getCollection_count());
                }

                // Runs on both outcomes; later fetches call it again on a dialog that is already
                // dismissed.
                loadingDialog.dismissDelayed();
            }
        });
    }

    /**
     * 更新红点显示
     */
    public void notifyRedPointView(boolean isVisible) {
        // May be called from outside this fragment to reflect new messages; it changes only the
        // view, not the stored flag.
        if (isVisible) {
            myRedView.setVisibility(View.VISIBLE);
        } else {
            myRedView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.top_data_rela, R.id.gz_number_lin, R.id.fans_number_lin, R.id.qr_code_tv,
            R.id.history_tv, R.id.my_wallet_tv, R.id.setting_img, R.id.notice_lin, R.id.authentication_tv,
            R.id.sc_number_lin, R.id.business_card_tv, R.id.push_number_lin})
    public void onViewClicked(View view) {
        // Every navigation below needs fetched profile data, so taps before the first successful
        // fetch do nothing.
        if (entity == null) return;

        switch (view.getId()) {
            case R.id.push_number_lin:
                // 发布
                startActivity(new Intent(getContext(), ConnectionDataActivity.class));
                break;

            case R.id.business_card_tv:
                startActivity(new Intent(getContext(), BusinessCardActivity.class));
                break;

            case R.id.sc_number_lin:
                // 收藏
                startActivity(new Intent(getContext(), MyCollectionActivity.class));
                break;

            case R.id.authentication_tv:
                // 认证
                startActivity(new Intent(getContext(), AuthenticationActivity.class)
                        .putExtra("data", entity));
                break;

            case R.id.notice_lin:
                // 消息
                startActivity(new Intent(getContext(), NoticeActivity.class));
                // The stored flag is cleared before hiding the dot so the next initViews does not
                // show it again.
                SpUtils.put("is_visible_message_red", Boolean.valueOf(false));
                notifyRedPointView(false);
                break;

            case R.id.gz_number_lin:
                // 关注
                startActivity(new Intent(getContext(), FansListActivity.class)
                        .putExtra("type", "following").putExtra("userid", userid));
                break;

            case R.id.fans_number_lin:
                // 粉丝
                startActivity(new Intent(getContext(), FansListActivity.class)
                        .putExtra("type", "fans").putExtra("userid", userid));
                break;

            case R.id.top_data_rela:
                // 数据
                startActivity(new Intent(getContext(), ConnectionDataActivity.class));
                break;

            case R.id.qr_code_tv:
                // 二维码
                startActivity(new Intent(getContext(), ShareActivity.class)
                        .putExtra("type", "user")
                        .putExtra("uid", entity.getUid()));
                break;

            case R.id.history_tv:
                // 历史
                startActivity(new Intent(getContext(), SupplyNeedHistoryActivity.class)
                        .putExtra("userid", entity.getUid()));
                break;

            case R.id.my_wallet_tv:
                // 我的钱包
                startActivity(new Intent(getContext(), MyWalletActivity.class));
                break;

            case R.id.setting_img:
                // 设置
                startActivity(new Intent(getContext(), SettingActivity.class)
                        .putExtra("receive_msg", entity.getReceive_msg()));
                break;
        }
    }
}
