/*
 * Connects VoiceCallActivity's annotated view fields and click handlers to its inflated layout.
 * bind is called with the activity, or a source view, after the content view is set. It looks up
 * each id, casts the view into the matching target field, and for the mute, handsfree, close and
 * start controls also attaches a click listener that forwards to the target's handler method.
 * unbind clears the same eleven fields, so the activity no longer holds the views.
 */
package com.lw.laowuclub.im.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class VoiceCallActivity$$ViewBinder<T extends com.lw.laowuclub.im.activity.VoiceCallActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent from the layout, and the quoted
    // description names the field in that error. A renamed or removed view is therefore reported
    // at bind time, not as a later null.
    view = finder.findRequiredView(source, R.id.swing_card, "field 'swingCard'");
    target.swingCard = finder.castView(view, R.id.swing_card, "field 'swingCard'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_call_state, "field 'tvCallState'");
    target.tvCallState = finder.castView(view, R.id.tv_call_state, "field 'tvCallState'");
    view = finder.findRequiredView(source, R.id.chronometer, "field 'chronometer'");
    target.chronometer = finder.castView(view, R.id.chronometer, "field 'chronometer'");
    view = finder.findRequiredView(source, R.id.iv_mute, "field 'ivMute' and method 'muteClick'");
    target.ivMute = finder.castView(view, R.id.iv_mute, "field 'ivMute'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls muteClick only once. The other three listeners below behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.muteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_handsfree, "field 'ivHandsfree' and method 'handsfreeClick'");
    target.ivHandsfree = finder.castView(view, R.id.iv_handsfree, "field 'ivHandsfree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.handsfreeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_network_status, "field 'netwrokStatusVeiw'");
    target.netwrokStatusVeiw = finder.castView(view, R.id.tv_network_status, "field 'netwrokStatusVeiw'");
    view = finder.findRequiredView(source, R.id.mute_lin, "field 'muteLin'");
    target.muteLin = finder.castView(view, R.id.mute_lin, "field 'muteLin'");
    view = finder.findRequiredView(source, R.id.close_call_img, "field 'closeCallImg' and method 'closeClick'");
    target.closeCallImg = finder.castView(view, R.id.close_call_img, "field 'closeCallImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.closeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.start_call_img, "field 'startCallImg' and method 'startClick'");
    target.startCallImg = finder.castView(view, R.id.start_call_img, "field 'startCallImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.startClick();
      }
    });
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
  }

  /**
   * Sets every field bound above back to null; the listeners already attached to those views are
   * left in place.
   */
  @Override public void unbind(T target) {
    target.swingCard = null;
    target.tvNick = null;
    target.tvCallState = null;
    target.chronometer = null;
    target.ivMute = null;
    target.ivHandsfree = null;
    target.netwrokStatusVeiw = null;
    target.muteLin = null;
    target.closeCallImg = null;
    target.startCallImg = null;
    target.rootLayout = null;
  }
}
