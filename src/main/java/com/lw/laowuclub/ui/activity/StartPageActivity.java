/*
 * Splash screen that shows a fixed start image and, once RxTimer fires, sends the user to
 * MainActivity when a stored token and the again-login flag both exist, or to LoginActivity
 * otherwise. In parallel, loadData fetches the server time and stores the offset between server
 * and local clock in SpUtils under "time_difference".
 */
package com.lw.laowuclub.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MainApi;
import com.lw.laowuclub.ui.activity.register.LoginActivity;
import com.lw.laowuclub.ui.im.ImManager;
import com.lw.laowuclub.utils.RxTimer;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.TimeUtil;

import io.reactivex.functions.Consumer;

public class StartPageActivity extends BaseActivity {

    @BindView(R.id.bg_img)
    ImageView bgImg;
    private MainApi mainApi;

    @Override
    protected void initVariables() {
        mainApi = new MainApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_start_page;
    }

    @Override
    protected void initViews() {
        ImageLoader.with(this).load(R.mipmap.icon_app_start)
                .asBitmap().into(bgImg);
        RxTimer.startTimer(1L, new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Both keys must be present; a token without the again-login flag still leads to
                // the login screen.
                if(SpUtils.contains("token") && SpUtils.contains(AppConstants.KEY_AGAIN_LOGIN)) {
                    // Restores the saved token into the shared constant before MainActivity
                    // starts, then logs into the IM service with the stored credentials.
                    AppConstants.token = (String) SpUtils.get("token", "");
                    String name = (String) SpUtils.get("umeng_id", "");
                    String pwd = (String) SpUtils.get("umeng_pw", "");
                    ImManager.getInstance().login2(name, pwd);
                    startActivityClass(MainActivity.class);
                } else {
                    startActivityClass(LoginActivity.class);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        getServerTimeApi();
    }

    private void getServerTimeApi() {
        mainApi.getServerTimeApi(new RxView() {
            @Override
            public void onResponse(boolean success, Object result, String message) {
                handleServerTime(success, (String) result, message);
            }

            private void handleServerTime(boolean success, String result, String message) {
                if(success) {
                    // result must be a numeric string; on success a non-numeric value makes
                    // parseLong throw.
                    long timeStamp = Long.parseLong(result);
                    // Offset is server minus local: server 1000 and local 990 store "10", and a
                    // local clock ahead of the server gives a negative value.
                    long differ = timeStamp - TimeUtil.getCurrentTime();
                    SpUtils.put("time_difference", differ + "");
                }
            }
        });
    }

}
