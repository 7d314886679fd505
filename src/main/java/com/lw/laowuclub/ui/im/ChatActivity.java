/*
 * Shows a single chat screen by embedding the IM kit's chatting fragment. The "targetId" intent
 * extra picks a one-to-one chat with that user; otherwise a fixed customer-service contact is
 * opened. The fragment is kept in mCurrentFrontFragment so that activity results and back presses
 * can be handed to it.
 */
package com.lw.laowuclub.ui.im;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.kit.chat.ChattingFragment;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.utils.ActivityUtils;

public class ChatActivity extends BaseActivity {

    /**
     * Set once in createFragment. The null checks below cover the time before that has run.
     */
    private Fragment mCurrentFrontFragment;

    @Override
    protected void initVariables() {
        ActivityUtils.setup(this, true);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViews() {
        createFragment();
    }

    @Override
    protected void loadData() {

    }

    private void createFragment() {
        Intent intent = getIntent();
        String userId = intent.getStringExtra("targetId");
        // A missing extra yields null, which TextUtils.isEmpty treats like "", so both cases open
        // the service contact.
        if (!TextUtils.isEmpty(userId)) {
            mCurrentFrontFragment = ImManager.getInstance().getIMKit().getChattingFragment(userId);
        } else {
            final EServiceContact serviceContact = new EServiceContact("劳务圈客服", 0);
            mCurrentFrontFragment = ImManager.getInstance().getIMKit().getChattingFragment(serviceContact);
        }
        // replace rather than add, so frame_layout ends up holding only this fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_layout, mCurrentFrontFragment)
                .commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the fragment after the activity's own handling.
        if (mCurrentFrontFragment != null)
            mCurrentFrontFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The chat fragment gets the press first. The activity closes normally only when the
        // fragment reports it unhandled, or is absent, hidden or of another type.
        if (mCurrentFrontFragment != null && mCurrentFrontFragment.isVisible()
                && mCurrentFrontFragment instanceof ChattingFragment) {
            boolean handled = ((ChattingFragment) mCurrentFrontFragment).onBackPressed();
            if (!handled) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
