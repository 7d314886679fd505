/*
 * Connects ConnectionPopupWindow's annotated fields and click methods to views in its layout. The
 * constructor looks up each required id, casts it and stores it on the target. It also gives the
 * two clickable views debounced listeners that call shareClick or addFriendClick. Those two views
 * are kept so unbind can remove their listeners. unbind clears the target's fields and may run
 * only once.
 */
package com.lw.laowuclub.ui.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class ConnectionPopupWindow_ViewBinding implements Unbinder {
    private ConnectionPopupWindow target;

    private View viewAddFriend;
    private View viewShare;

    @UiThread
    public ConnectionPopupWindow_ViewBinding(final ConnectionPopupWindow target, View source) {
        this.target = target;

        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        // The description string names the field and method, so a missing view fails with a
        // readable message.
        View view = Utils.findRequiredView(source, R.id.add_friend_tv, "field 'addFriendTv' and method 'addFriendClick'");
        target.addFriendTv = Utils.castView(view, R.id.add_friend_tv, "field 'addFriendTv'", TextView.class);
        viewAddFriend = view;
        // The debouncing listener ignores clicks that arrive right after one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addFriendClick();
            }
        });
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'shareClick'");
        target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectionPopupWindow target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lin = null;
        target.addFriendTv = null;
        target.line = null;
        target.shareTv = null;

        // Removing listeners stops the views from holding references back to the popup.
        viewAddFriend.setOnClickListener(null);
        viewAddFriend = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
