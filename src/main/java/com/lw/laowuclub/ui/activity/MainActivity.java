package com.lw.laowuclub.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MainApi;
import com.lw.laowuclub.net.entity.VersionEntity;
import com.lw.laowuclub.ui.activity.connection.fragment.ConnectionFragment;
import com.lw.laowuclub.ui.activity.home.fragment.HomeFragment;
import com.lw.laowuclub.ui.activity.message.MessageFragment;
import com.lw.laowuclub.ui.activity.my.fragment.MyFragment;
import com.lw.laowuclub.ui.dialog.PublishDialog;
import com.lw.laowuclub.ui.dialog.UpdateApkDialog;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 主页：首页 · 人脉 · 发布 · 消息 · 我的，底部切换时显示/隐藏各页
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.home_tab_tv)
    TextView homeTabTv;
    @BindView(R.id.connection_tab_tv)
    TextView connectionTabTv;
    @BindView(R.id.message_tab_tv)
    TextView messageTabTv;
    @BindView(R.id.my_tab_tv)
    TextView myTabTv;

    private MainApi mainApi;
    private MyFragment myFragment;
    private Fragment[] fragments;
    private TextView[] tabs;
    private int current = -1;

    @Override
    protected void initVariables() {
        mainApi = new MainApi(this);
        myFragment = new MyFragment();
        fragments = new Fragment[]{new HomeFragment(), new ConnectionFragment(), new MessageFragment(), myFragment};
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        tabs = new TextView[]{homeTabTv, connectionTabTv, messageTabTv, myTabTv};
        showTab(0);
    }

    @Override
    protected void loadData() {
        getVersionApi();
        getRedDotApi();
    }

    @OnClick({R.id.home_tab_tv, R.id.connection_tab_tv, R.id.message_tab_tv, R.id.my_tab_tv, R.id.publish_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.publish_tv) {
            new PublishDialog(this).show();
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) showTab(i);
        }
    }

    // 首次显示时才添加页面，之后只切换显示/隐藏
    private void showTab(int index) {
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.main_frame, fragments[index]);
        }
        transaction.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    /**
     * 首页图标随当前页切换：招人 / 供人
     */
    public void setHomeDrawable(boolean isRecruit) {
        homeTabTv.setCompoundDrawablesWithIntrinsicBounds(0, isRecruit ? R.mipmap.home_btn_zhao : R.mipmap.home_btn_gong, 0, 0);
    }

    // 版本更新
    private void getVersionApi() {
        mainApi.getVersionApi(new RxView<VersionEntity>() {
            @Override
            public void onResponse(boolean success, VersionEntity entity, String message) {
                if (success && entity != null
                        && entity.getVersion_code() > Integer.parseInt(StatusBarUtils.getVersionInfo(MainActivity.this)[0])) {
                    new UpdateApkDialog(MainActivity.this, entity).show();
                }
            }
        });
    }

    // 未读通知：我的页红点
    private void getRedDotApi() {
        mainApi.getRedDotApi(new RxView<Map<String, Integer>>() {
            @Override
            public void onResponse(boolean success, Map<String, Integer> data, String message) {
                Integer count = data == null ? null : data.get("message");
                if (success && count != null && count > 0) {
                    SpUtils.put("is_visible_message_red", Boolean.TRUE);
                    if (myFragment.isAdded()) {
                        myFragment.notifyRedPointView(true);
                    }
                }
            }
        });
    }
}
