/*
 * Binds ShareActivity's web view, title icon and title text to views found under a given root, and
 * sends taps on the preserve and share areas to preserveClick and shareClick through debouncing
 * listeners. The one-argument constructor uses the activity window's decor view as that root.
 * unbind may run only once: it clears the activity's view fields and both listeners, then drops
 * its own references, so a second call throws IllegalStateException.
 */
package com.lw.laowuclub.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity activity;
    /**
     * Kept only so that unbind can detach the click listener later; shareView serves the same
     * purpose.
     */
    private View preserveView;
    private View shareView;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity activity) {
        // Passes the decor view so that every lookup searches the whole window hierarchy.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity activity, View view) {
        this.activity = activity;
        activity.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", WebView.class);
        activity.titleLayoutLeftImg = Utils.findRequiredViewAsType(view, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
        activity.titleLayoutTv = Utils.findRequiredViewAsType(view, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
        // findRequiredView fails when the id is absent, so the layout must contain both clickable
        // areas.
        View view1 = Utils.findRequiredView(view, R.id.preserve_relative, "method 'preserveClick'");
        preserveView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.preserveClick();
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.share_relative, "method 'shareClick'");
        shareView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.shareClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this first is what marks the binding as spent for the check above.
        this.activity = null;
        activity.webView = null;
        activity.titleLayoutLeftImg = null;
        activity.titleLayoutTv = null;

        preserveView.setOnClickListener(null);
        preserveView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
