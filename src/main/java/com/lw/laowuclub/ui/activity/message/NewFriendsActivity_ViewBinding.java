/*
 * Connects a NewFriendsActivity to its layout. It finds the title back image, the title text and
 * the recycler view in a given root view and assigns them to the activity's fields. The
 * one-argument constructor uses the window's decor view as that root. A required view that is
 * missing raises an error naming the field. unbind reverses this by nulling the fields and the
 * stored activity.
 */
package com.lw.laowuclub.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class NewFriendsActivity_ViewBinding implements Unbinder {

    private NewFriendsActivity activity;

    @UiThread
    public NewFriendsActivity_ViewBinding(NewFriendsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NewFriendsActivity_ViewBinding(NewFriendsActivity activity, View view) {
        this.activity = activity;
        activity.titleLayoutLeftImg = Utils.findRequiredViewAsType(view, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
        activity.titleLayoutTv = Utils.findRequiredViewAsType(view, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewFriendsActivity activity = this.activity;
        // The first unbind nulls the stored activity, so any later call throws instead of clearing
        // again.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // These fields hold no view after this point, so the activity must not use them once
        // unbound.
        activity.titleLayoutLeftImg = null;
        activity.titleLayoutTv = null;
        activity.recyclerView = null;
    }
}
