/*
 * Routes clicks on the camera, album and no views of a PictureModeDialog to cameraClick(),
 * albumClick() and noClick(). Nothing is stored on the dialog, so unbind() only detaches the
 * listeners and drops its references. It throws if called a second time.
 */
package com.lw.laowuclub.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class PictureModeDialog_ViewBinding implements Unbinder {
  private PictureModeDialog target;

  private View cameraView;
  private View albumView;
  private View noView;

  @UiThread
  public PictureModeDialog_ViewBinding(PictureModeDialog target) {
    // Searches from the dialog window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureModeDialog_ViewBinding(final PictureModeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.camera_tv, "method 'cameraClick'");
    cameraView = view;
    // Debouncing stops a double tap from launching the camera twice and creating two files in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraClick();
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

    cameraView.setOnClickListener(null);
    cameraView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
