/*
 * Routes clicks on the share, album and no views of a PhotoDialog to shareClick(), albumClick()
 * and noClick(). No views are stored on the dialog, so unbind() only detaches the three listeners
 * and drops its references. It throws if called twice.
 */
package com.lw.laowuclub.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class PhotoDialog_ViewBinding implements Unbinder {
  private PhotoDialog target;

  private View shareView;
  private View albumView;
  private View noView;

  @UiThread
  public PhotoDialog_ViewBinding(PhotoDialog target) {
    // The decor view is the root searched for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDialog_ViewBinding(final PhotoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'shareClick'");
    shareView = view;
    // Debouncing keeps a quick double tap from starting a second share or permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.album_tv, "method 'albumClick'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.albumClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_tv, "method 'noClick'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shareView.setOnClickListener(null);
    shareView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
