package com.lw.laowuclub.um;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.login.YWPwdType;
import com.lw.laowuclub.activity.MainTabActivity;
import com.lw.laowuclub.data.MyData;

public class LoginSampleHelper {
    private static final String TB_KEY = "YOUR_APP_KEY";
    private static LoginSampleHelper sInstance = new LoginSampleHelper();
    private YWIMKit mIMKit;

    public static LoginSampleHelper getInstance() {
        return sInstance;
    }

    public YWIMKit getIMKit() {
        isIMKit();
        return mIMKit;
    }

    public void initIMKit() {
        mIMKit = (YWIMKit) YWAPI.getIMKitInstance(MyData.um_id, TB_KEY);
    }

    private void isIMKit() {
        if (mIMKit == null) {
            initIMKit();
        }
    }

    public void login_Sample() {
        isIMKit();
        UserProfileSampleHelper.initProfileCallback();
        YWLoginParam loginParam = YWLoginParam.createLoginParam(MyData.um_id, MyData.um_pw);
        if (TextUtils.isEmpty(TB_KEY) || TB_KEY.equals("cntaobao") || (TB_KEY.equals("cnhhupan"))) {
            loginParam.setServerType(0);
            loginParam.setPwdType(YWPwdType.pwd);
        }
        IYWLoginService mLoginService = mIMKit.getLoginService();
        mLoginService.login(loginParam, callback);
    }

    private IWxCallback callback = new IWxCallback() {
        @Override
        public void onSuccess(Object... arg0) {
            Log.e("===========", "友盟登录成功");
            mIMKit.getConversationService().removeTotalUnreadChangeListener(iywConversationUnreadChangeListener);
            mIMKit.getConversationService().addTotalUnreadChangeListener(iywConversationUnreadChangeListener);
        }

        @Override
        public void onProgress(int arg0) {

        }

        @Override
        public void onError(int errCode, String description) {

        }
    };
    private IYWConversationUnreadChangeListener iywConversationUnreadChangeListener = new IYWConversationUnreadChangeListener() {
        @Override
        public void onUnreadChange() {
            int count = mIMKit.getConversationService().getAllUnreadCount();
            if(count>0&&MainTabActivity.numberTv!=null){
                MainTabActivity.numberTv.setVisibility(View.VISIBLE);
                if(count>99){
                    MainTabActivity.numberTv.setText("99");
                }else{
                    MainTabActivity.numberTv.setText(""+count);
                }
            }else if(MainTabActivity.numberTv!=null){
                MainTabActivity.numberTv.setVisibility(View.GONE);
            }
        }
    };
}
