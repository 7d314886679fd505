/*
 * Binds CameraActivity's annotated view fields to views found in the given source and hooks up its
 * click handlers. bind looks up each required view by id, casts it into the matching target field
 * and, for the shutter, retake and confirm views, adds a listener that forwards the click to the
 * target's method. unbind sets all six fields back to null. bind must run before any of these
 * fields or click methods are used.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class CameraActivity$$ViewBinder<T extends com.lw.laowuclub.activity.CameraActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the layout has no view with this id, so a
    // layout/field mismatch fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.surface_view, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.surface_view, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.camera_img, "field 'cameraImg' and method 'cameraClick'");
    target.cameraImg = finder.castView(view, R.id.camera_img, "field 'cameraImg'");
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap does not call cameraClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cameraClick();
      }
    });
    view = finder.findRequiredView(source, R.id.no_tv, "field 'noTv' and method 'noClick'");
    target.noTv = finder.castView(view, R.id.no_tv, "field 'noTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.noClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'okClick'");
    target.okTv = finder.castView(view, R.id.ok_tv, "field 'okTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.okClick();
      }
    });
    view = finder.findRequiredView(source, R.id.center_view, "field 'centerView'");
    target.centerView = finder.castView(view, R.id.center_view, "field 'centerView'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.surfaceView = null;
    target.cameraImg = null;
    target.noTv = null;
    target.okTv = null;
    target.centerView = null;
  }
}
