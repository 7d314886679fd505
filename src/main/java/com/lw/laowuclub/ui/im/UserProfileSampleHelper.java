/*
 * Registers contact callbacks on the IM kit held by ImManager. Tapping a user's avatar in a chat
 * opens ConnectionDataActivity for that user id. Tribe and custom avatar taps do nothing, and the
 * cross-contact profile callbacks return null or do nothing. setupContactCallbacks must run after
 * ImManager has a kit, because with a null kit it registers nothing. UserInfo is an IYWContact
 * value holder built from a nick, avatar path, user id and app key.
 */
package com.lw.laowuclub.ui.im;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;

import java.util.HashMap;
import java.util.Map;

public class UserProfileSampleHelper {
    private static final String TAG = UserProfileSampleHelper.class.getSimpleName();
    /**
     * Private and never changed here, so the early return in setupContactCallbacks is not taken.
     */
    private static boolean headClickEnabled = true;

    private static Map<String, IYWContact> contactCache = new HashMap<>();

    private static boolean matchUser(String userId, String appkey) {
        boolean match = false;

        return match;
    }


    public static void setupContactCallbacks() {
        if (!headClickEnabled) {
            return;
        }
        YWIMKit kit = ImManager.getInstance().getIMKit();
        // A null kit skips all registration without any error. Only a call made once the kit
        // exists installs the two callbacks.
        if (kit != null) {
            IYWContactService contactService = kit.getContactService();
            contactService.setContactHeadClickListener(new IYWContactHeadClickListener() {
                @Override
                public void onUserHeadClick(Fragment fragment, YWConversation conversation, String userId, String appKey, boolean isLeftHead) {
                    // The tapped user id is passed as the "userid" extra. The slide animations
                    // then apply to this transition through the fragment's host activity.
                    fragment.startActivity(new Intent(fragment.getContext(),ConnectionDataActivity.class).putExtra("userid",userId));
                    fragment.getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }

                @Override
                public void onTribeHeadClick(Fragment fragment, YWConversation conversation, long l) {

                }

                @Override
                public void onCustomHeadClick(Fragment fragment, YWConversation conversation) {

                }
            });

            // Each method of this callback returns null or does nothing, so the kit gets no app
            // profile screen and no contact data from here.
            contactService.setCrossContactProfileCallback(new IYWCrossContactProfileCallback() {
                @Override
                public Intent onShowProfileActivity(String userId, String appKey) {
                    return null;
                }

                @Override
                public void updateContactInfo(Contact contact) {
                }

                @Override
                public IYWContact onFetchContactInfo(String userId, String appKey) {
                    return null;
                }
            });
        }

    }


    private static class UserInfo implements IYWContact {
        private String mUserNick;
        private String mAvatarPath;
        private String mUserId;
        private String mAppKey;
        /**
         * Never set by the constructor, so it stays 0 unless assigned elsewhere.
         */
        private int mLocalResId;

        public UserInfo(final String userNick, final String avatarPath, final String userId, final String appKey) {
            mUserNick = userNick;
            mAvatarPath = avatarPath;
            mUserId = userId;
            mAppKey = appKey;
        }


        @Override
        public String getUserId() {
            return mUserId;
        }

        @Override
        public String getAppKey() {
            return mAppKey;
        }

        @Override
        public String getShowName() {
            return mUserNick;
        }

        @Override
        public String getAvatarPath() {
            // A nonzero local resource id takes priority and is returned as its decimal string;
            // for example, 5 gives "5". With the id left at 0, the stored avatar path is returned.
            return mLocalResId != 0 ? "" + mLocalResId : mAvatarPath;
        }

        @Override
        public String toString() {
            return "UserInfo{" +
                    "mUserNick='" + mUserNick + '\'' +
                    ", mAvatarPath='" + mAvatarPath + '\'' +
                    ", mUserId='" + mUserId + '\'' +
                    ", mAppKey='" + mAppKey + '\'' +
                    ", mLocalResId=" + mLocalResId +
                    '}';
        }
    }

}
