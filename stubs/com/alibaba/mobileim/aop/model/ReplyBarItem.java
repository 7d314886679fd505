// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.aop.model.ReplyBarItem (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.aop.model;

import android.view.View;

public class ReplyBarItem {
    private int itemId;
    private boolean needHide;
    private View.OnClickListener onClickListener;

    public int getItemId() {
        return itemId;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    public void setOnClicklistener(View.OnClickListener listener) {
        onClickListener = listener;
    }
}
