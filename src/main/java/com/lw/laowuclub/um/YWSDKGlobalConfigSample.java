package com.lw.laowuclub.um;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;

public class YWSDKGlobalConfigSample extends YWSDKGlobalConfig {


    public static volatile YWSDKGlobalConfigSample mInstance = null;

    public static YWSDKGlobalConfigSample getInstance(){
        if(mInstance == null){
            synchronized(YWSDKGlobalConfigSample.class){
                if(mInstance == null){
                    mInstance = new YWSDKGlobalConfigSample(null);
                }
            }
        }
        return mInstance;
    }


    private YWSDKGlobalConfigSample(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * 关闭群@相关特性
     */
    @Override
    public boolean enableTheTribeAtRelatedCharacteristic() {
        return false;
    }

    /**
     * @return false:不会自动登录,true:自动登录
     */
    @Override
    public boolean enableAutoLogin(){
        return true;
    }

    /**
     * 不开启黑名单
     */
    @Override
    public boolean enableBlackList(){
        return false;
    }

    /**
     * 压缩联系人头像
     */
    @Override
    public boolean enableCompressContactHead(){
        return true;
    }

    /**
     * 允许输入状态监控
     */
    @Override
    public boolean enableInputStatus(){
        return true;
    }

    /**
     * 开启之后会对已读状态进行监控。
     */
    @Override
    public boolean enableMsgReadStatus(){
        return true;
    }

    /**
     * 允许会话草稿打开
     */
    @Override
    public boolean enableConversationDraft(){
        return true;
    }

    /**
     * 86400s（一天）
     */
    @Override
    public long getReadyProfileReUpdateTimeGap(){
        return 60 * 60 * 24;
    }


}
