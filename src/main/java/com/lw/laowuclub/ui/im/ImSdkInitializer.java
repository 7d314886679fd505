/*
 * Sets up the chat SDK at application start, in the main process only. It binds the custom
 * chatting UI and operation classes to the SDK's pointcuts, then initialises ImManager and enables
 * SDK log output.
 */
package com.lw.laowuclub.ui.im;

import android.app.Application;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.wxlib.util.SysUtil;

public class ImSdkInitializer {

    /** IM SDK初始化，只在主进程中执行 */
    public static void initialize(Application application) {
        if (SysUtil.isMainProcess()) {
            // 绑定聊天页面的自定义UI和操作
            AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingUICustomSample.class);
            AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, ChattingOperationCustomSample.class);
            ImManager.getInstance().init(application);
            YWAPI.enableSDKLogOutput(true);
        }
    }
}
