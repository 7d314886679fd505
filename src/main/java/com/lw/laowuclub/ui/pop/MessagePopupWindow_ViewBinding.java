/*
 * Connects MessagePopupWindow's annotated fields and click methods to views in its layout. The
 * background view and the container are stored on the target. The background, add-friend and scan
 * views get debounced listeners that call dismissClick, addFriendClick and sweepClick. The three
 * clickable views are kept so unbind can remove their listeners, and a second unbind throws.
 */
package com.lw.laowuclub.ui.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class MessagePopupWindow_ViewBinding implements Unbinder {
    private MessagePopupWindow target;

    private View viewDismiss;
    private View viewAddFriend;
    private View viewSweep;

    @UiThread
    public MessagePopupWindow_ViewBinding(final MessagePopupWindow target, View source) {
        this.target = target;

        // A missing required view throws with this description, naming both the field and the
        // method.
        View view = Utils.findRequiredView(source, R.id.dismiss_view, "field 'dismissView' and method 'dismissClick'");
        target.dismissView = view;
        viewDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismissClick();
            }
        });
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        // add_friend_tv and sweep_tv only get listeners; no field on the target holds them.
        view = Utils.findRequiredView(source, R.id.add_friend_tv, "method 'addFriendClick'");
        viewAddFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addFriendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.sweep_tv, "method 'sweepClick'");
        viewSweep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sweepClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessagePopupWindow target = this.target;
        // target is nulled here, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismissView = null;
        target.lin = null;

        // Listeners are removed so the views no longer reference the popup.
        viewDismiss.setOnClickListener(null);
        viewDismiss = null;
        viewAddFriend.setOnClickListener(null);
        viewAddFriend = null;
        viewSweep.setOnClickListener(null);
        viewSweep = null;
    }
}
