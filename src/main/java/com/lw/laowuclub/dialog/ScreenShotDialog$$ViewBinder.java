/*
 * Binds ScreenShotDialog's img field and wires two click handlers: taps on yj_tv call yjClick and
 * taps on share_tv call shareClick. Each goes through ButterKnife's DebouncingOnClickListener,
 * which drops repeated clicks arriving in quick succession.
 */
package com.lw.laowuclub.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class ScreenShotDialog$$ViewBinder<T extends ScreenShotDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.yj_tv, "method 'yjClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.yjClick();
      }
    });
    view = finder.findRequiredView(source, R.id.share_tv, "method 'shareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.shareClick();
      }
    });
  }

  /**
   * Only img is cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.img = null;
  }
}
