/*
 * Connects VideoCallActivity's layout views to its fields and click methods. bind looks up each
 * view by resource id through the finder, casts it to the field's declared type and stores it on
 * the target. Five of those views also get a debouncing click listener that calls the matching
 * target method, and the rotate-camera view gets only a listener. unbind clears every field that
 * bind set, so the fields are usable only between the two calls.
 */
package com.lw.laowuclub.im.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.media.EMLocalSurfaceView;
import com.hyphenate.media.EMOppositeSurfaceView;
import com.lw.laowuclub.R;
import com.lw.laowuclub.view.CircularImage;

/**
 * Automatically generated file. DO NOT MODIFY
 * 自动生成的文件，不能改变
 */
public class VideoCallActivity$$ViewBinder<T extends com.lw.laowuclub.im.activity.VideoCallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when source has no view with the id, and the description string names
   * the field or method in that error. A layout missing any one of these ids therefore fails the
   * whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each findRequiredView result replaces the previous
    // one before it is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.opposite_surface, "field 'oppositeSurface'");
    target.oppositeSurface = (EMOppositeSurfaceView) finder.castView(view, R.id.opposite_surface, "field 'oppositeSurface'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (CircularImage) finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = (TextView) finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.chronometer, "field 'chronometer'");
    target.chronometer = (Chronometer) finder.castView(view, R.id.chronometer, "field 'chronometer'");
    view = finder.findRequiredView(source, R.id.tv_call_state, "field 'tvCallState'");
    target.tvCallState = (TextView) finder.castView(view, R.id.tv_call_state, "field 'tvCallState'");
    view = finder.findRequiredView(source, R.id.local_surface, "field 'localSurface'");
    target.localSurface = (EMLocalSurfaceView) finder.castView(view, R.id.local_surface, "field 'localSurface'");
    // The cast is done before the listener is attached, so a view of the wrong type fails here and
    // never gets a listener; the same view object ends up both stored in ivMute and wired to
    // muteClick.
    view = finder.findRequiredView(source, R.id.iv_mute, "field 'ivMute' and method 'muteClick'");
    target.ivMute = (TextView) finder.castView(view, R.id.iv_mute, "field 'ivMute'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap calls muteClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.muteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_handsfree, "field 'ivHandsfree' and method 'handsfreeClick'");
    target.ivHandsfree = (TextView) finder.castView(view, R.id.iv_handsfree, "field 'ivHandsfree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handsfreeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.mute_lin, "field 'muteLin'");
    target.muteLin = (LinearLayout) finder.castView(view, R.id.mute_lin, "field 'muteLin'");
    view = finder.findRequiredView(source, R.id.close_call_img, "field 'closeCallImg' and method 'closeClick'");
    target.closeCallImg = (ImageView) finder.castView(view, R.id.close_call_img, "field 'closeCallImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.start_call_img, "field 'startCallImg' and method 'startClick'");
    target.startCallImg = (ImageView) finder.castView(view, R.id.start_call_img, "field 'startCallImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_relative, "field 'bottomRelative'");
    target.bottomRelative = (RelativeLayout) finder.castView(view, R.id.bottom_relative, "field 'bottomRelative'");
    view = finder.findRequiredView(source, R.id.tv_network_status, "field 'netwrokStatusVeiw'");
    target.netwrokStatusVeiw = (TextView) finder.castView(view, R.id.tv_network_status, "field 'netwrokStatusVeiw'");
    view = finder.findRequiredView(source, R.id.top_relative, "field 'topRelative'");
    target.topRelative = (RelativeLayout) finder.castView(view, R.id.top_relative, "field 'topRelative'");
    // The root container is both stored and made clickable, so taps on the background go to
    // rootClick.
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootContainer' and method 'rootClick'");
    target.rootContainer = (RelativeLayout) finder.castView(view, R.id.root_layout, "field 'rootContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rootClick();
      }
    });
    view = finder.findRequiredView(source, R.id.video_v, "field 'videoV'");
    // videoV is declared as a plain View, so it is stored without a cast.
    target.videoV = view;
    // This id is bound only to a method and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rotate_camera_img, "method 'rotateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rotateClick();
      }
    });
  }

  /**
   * Nulls the same 16 fields that bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.oppositeSurface = null;
    target.img = null;
    target.tvNick = null;
    target.chronometer = null;
    target.tvCallState = null;
    target.localSurface = null;
    target.ivMute = null;
    target.ivHandsfree = null;
    target.muteLin = null;
    target.closeCallImg = null;
    target.startCallImg = null;
    target.bottomRelative = null;
    target.netwrokStatusVeiw = null;
    target.topRelative = null;
    target.rootContainer = null;
    target.videoV = null;
  }
}
