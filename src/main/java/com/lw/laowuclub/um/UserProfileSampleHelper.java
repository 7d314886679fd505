package com.lw.laowuclub.um;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.lw.laowuclub.activity.DataActivity;
import com.umeng.analytics.MobclickAgent;

public class UserProfileSampleHelper {
    public static void initProfileCallback() {
        IYWContactService contactManager = LoginSampleHelper.getInstance().getIMKit().getContactService();
        contactManager.setContactHeadClickListener(new IYWContactHeadClickListener() {
            @Override
            public void onUserHeadClick(Fragment fragment, YWConversation pYWConversation, String id, String s2, boolean pIsTribe) {
                MobclickAgent.onEvent(fragment.getActivity(), "xx_02");
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), DataActivity.class);
                intent.putExtra("to_uid", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.getActivity().startActivity(intent);
            }

            @Override
            public void onTribeHeadClick(Fragment fragment, YWConversation pYWConversation, long tribe) {

            }

            @Override
            public void onCustomHeadClick(Fragment fragment, YWConversation pYWConversation) {

            }

        });
    }
}
