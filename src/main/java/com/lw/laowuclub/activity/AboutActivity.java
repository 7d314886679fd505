/*
 * Shows the installed version name and asks the server for the latest release when the screen is
 * created. The request callback stores the server's VersionData in latestVersion and, when that
 * release is newer, changes versionTv's prompt. Tapping the version row then asks for storage
 * permission and shows VersionDialog. Because latestVersion arrives asynchronously, taps before a
 * successful response do nothing. The service row opens the dialer with a fixed number.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.VersionData;
import com.lw.laowuclub.dialog.VersionDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.RxPermissionsUtils;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;

import rx.functions.Action1;

public class AboutActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.version_tv)
    TextView versionTv;
    @Bind(R.id.version_name_tv)
    TextView versionNameTv;

    /**
     * Kept as a string and parsed at each comparison, so a non-numeric value would make
     * Integer.parseInt throw there.
     */
    private String versionCode;
    private String versionName;
    /**
     * Stays null until requestVersion gets a 200 response, which keeps versionClick a no-op before
     * then.
     */
    private VersionData latestVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        initView();
        // initView must run first, because the version callback compares against versionName and
        // versionCode, which initView fills.
        requestVersion();
    }

    private void initView() {
        allTitleNameTv.setText("关于我们");
        setLeftVisible(this);

        // Index 0 holds the version code and index 1 the version name.
        String[] strings = WindowManagerUtil.getVersionInfo(this);
        versionCode = strings[0];
        versionName = strings[1];

        versionNameTv.setText(versionName);
    }

    @OnClick(R.id.version_lin)
    public void versionClick() {
        if (latestVersion != null) {
            // There is no update when the names match or the installed code is at least the
            // server's. For example, an installed "5" against a server code of 6 with different
            // names passes neither test, so the permission request runs.
            if (versionName.equals(latestVersion.getVersion_name()) ||
                    Integer.parseInt(versionCode) >= latestVersion.getVersion_code()) {

            } else {
                //有新版本时，获取存储权限后弹出更新对话框
                RxPermissionsUtils.getRxPermissions(this).request(RxPermissionsUtils.EXTERNAL)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                onPermissionResult(granted);
                            }

                            public void onPermissionResult(Boolean granted) {
                                if (granted) {
                                    new VersionDialog(AboutActivity.this, latestVersion).show();
                                } else {
                                    ToastUtil.makeToast(AboutActivity.this, "读写文件需要相关权限，请在应用管理中打开并重试");
                                }
                            }
                        });
            }
        }
    }

    @OnClick(R.id.service_lin)
    public void serviceClick() {
        //打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call, so no
        // call permission is needed.
        intent.setData(Uri.parse("tel:4000000000"));
        startActivity(intent);
    }

    private void requestVersion() {
        ApiClient.getInstance(this).getVersion(new ResultCallback() {
            @Override
            public void getResult(String result, int errorCode) {
                // Any other code is ignored, so latestVersion stays null and versionTv keeps its
                // text.
                if (errorCode == 200) {
                    Gson gson = new Gson();
                    latestVersion = GsonUtil.fromJSONData(gson, result, VersionData.class);

                    if (versionName.equals(latestVersion.getVersion_name()) ||
                            Integer.parseInt(versionCode) >= latestVersion.getVersion_code()) {

                    } else {
                        //有新版本之后的处理
                        versionTv.setText("点击更新至最新版本");
                    }
                }
            }
        });
    }

}
