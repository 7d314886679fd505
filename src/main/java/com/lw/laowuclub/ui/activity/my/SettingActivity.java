/*
 * Settings screen: it toggles push-message receipt on the server, shows the app version, shows and
 * clears local storage size, opens feedback, and logs out. receive_msg, read from the launching
 * Intent, holds the switch state as "1" for on and anything else for off. Both the icon and the
 * value sent to the server follow it. Logging out unbinds the push alias, removes the stored
 * session keys, logs out of IM, starts the login screen and finishes all activities tracked by
 * ActivityStack.
 */
package com.lw.laowuclub.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.register.LoginActivity;
import com.lw.laowuclub.ui.dialog.PromptDialog;
import com.lw.laowuclub.ui.im.ImManager;
import com.lw.laowuclub.ui.method.PushAliasHelper;
import com.lw.laowuclub.utils.ActivityStack;
import com.lw.laowuclub.utils.FileUtils;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.StatusBarUtils;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {


    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.message_img)
    ImageView messageImg;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.kb_tv)
    TextView kbTv;

    private MyApi myApi;
    /**
     * Read from the launching Intent and dereferenced without a null check, so the extra must be
     * present.
     */
    private String receive_msg;//是否接收推送
    private String[] versionInfo;//版本信息
    private PromptDialog promptDialog;

    @Override
    protected void initVariables() {
        receive_msg = getIntent().getStringExtra("receive_msg");
        myApi = new MyApi(this);

        // Element 1 is the text shown in versionTv.
        versionInfo = StatusBarUtils.getVersionInfo(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("设置");

        versionTv.setText(versionInfo[1]);

        // Only the off state changes the icon here; when the value is "1" the layout's own image
        // stays.
        if (!receive_msg.equals("1"))
            messageImg.setImageResource(R.mipmap.icon_accept_no);
        setFileSize();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 消息提示
     */
    @OnClick(R.id.message_img)
    public void messageClick() {
        postSwitchApi();
    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.feedback_tv)
    public void feedbackClick() {
        startActivityClass(FeedbackActivity.class);
    }

    /**
     * 清除本地缓存
     */
    @OnClick(R.id.kb_lin)
    public void kbClick() {
        new PromptDialog(this).setTitle("提示").setContent("确认清除本地缓存？").setNo("取消").setOk("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wipes the same two directories that setFileSize sums, then recomputes the label
                // so it shows what remains.
                FileUtils.getInstance().deleteRecursively(getCacheDir());
                FileUtils.getInstance().deleteRecursively(getFilesDir());
                setFileSize();
            }
        }).show();

    }

    /**
     * 设置文件大小
     */
    private void setFileSize() {
        // Total bytes of the cache and files directories, formatted into a readable size for the
        // label.
        long size = FileUtils.getInstance().getFileSize(getCacheDir()) + FileUtils.getInstance().getFileSize(getFilesDir());
        kbTv.setText(FileUtils.getInstance().formatFileSize(size));
    }


    /**
     * 退出当前登录
     */
    @OnClick(R.id.login_out_tv)
    public void loginOutClick() {
        // The confirm dialog is built on the first click and reused on later clicks.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this).setTitle("提示").setContent("确定退出当前登录？").setNo("取消").setOk("确认退出", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //退出登录前，解除绑定别名
                    PushAliasHelper.removeAlias((String) SpUtils.get("user_id", ""));
                    SpUtils.remove("umeng_id");
                    SpUtils.remove("umeng_pw");
                    SpUtils.remove("token");
                    SpUtils.remove("user_id");
                    SpUtils.remove(AppConstants.KEY_AGAIN_LOGIN);
                    ImManager.getInstance().logout2();
                    startActivityClass(LoginActivity.class);
                    ActivityStack.getInstance().finishAll();
                }
            });
        }
        promptDialog.show();
    }


    /**
     * 消息接收开关API
     */
    private void postSwitchApi() {
        // Sends the opposite of the current state, e.g. "1" sends "0". The icon and receive_msg
        // change only on success, so a failed call leaves both as they were.
        myApi.postSwitchApi(receive_msg.equals("1") ? "0" : "1", new RxView() {
            @Override
            public void onResponse(boolean success, Object data, String error_msg) {
                if (success) {
                    if (receive_msg.equals("1")) {
                        messageImg.setImageResource(R.mipmap.icon_accept_no);
                        receive_msg = "0";
                    } else {
                        messageImg.setImageResource(R.mipmap.icon_accept_ok);
                        receive_msg = "1";
                    }

                }
            }
        });
    }
}
