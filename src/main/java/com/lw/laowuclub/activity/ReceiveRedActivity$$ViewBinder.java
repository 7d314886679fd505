/*
 * Wires the red-packet detail screen's views into a ReceiveRedActivity instance. bind looks up
 * every required view in source by its resource id, casts it into the matching target field, and
 * hooks the title and withdrawals views to the activity's click methods. unbind clears the same
 * fifteen fields so the activity stops holding the views, but the click listeners set in bind stay
 * on the views.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.CircularImage;

public class ReceiveRedActivity$$ViewBinder<T extends com.lw.laowuclub.activity.ReceiveRedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; for ButterKnife.bind(this) it is the activity
   * itself. findRequiredView fails with an error naming the description string when an id is
   * absent, so a layout missing any of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title view is both a field and a click target, so it is looked up once and the same view
    // is reused for the cast and the listener.
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has
    // finished dispatching, so a quick double tap calls titleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.titleClick();
      }
    });
    // Display-only views are looked up and cast in one expression; the explicit <View> lets
    // castView return the field's own type, such as CircularImage or LinearLayout.
    target.headerImg = finder.castView(finder.<View>findRequiredView(source, R.id.header_img, "field 'headerImg'"), R.id.header_img, "field 'headerImg'");
    target.nameTv = finder.castView(finder.<View>findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
    target.desTv = finder.castView(finder.<View>findRequiredView(source, R.id.des_tv, "field 'desTv'"), R.id.des_tv, "field 'desTv'");
    target.moneyTv = finder.castView(finder.<View>findRequiredView(source, R.id.money_tv, "field 'moneyTv'"), R.id.money_tv, "field 'moneyTv'");
    target.timeTv = finder.castView(finder.<View>findRequiredView(source, R.id.time_tv, "field 'timeTv'"), R.id.time_tv, "field 'timeTv'");
    target.othersLin = finder.castView(finder.<View>findRequiredView(source, R.id.others_lin, "field 'othersLin'"), R.id.others_lin, "field 'othersLin'");
    target.myHeaderImg = finder.castView(finder.<View>findRequiredView(source, R.id.my_header_img, "field 'myHeaderImg'"), R.id.my_header_img, "field 'myHeaderImg'");
    target.myNameTv = finder.castView(finder.<View>findRequiredView(source, R.id.my_name_tv, "field 'myNameTv'"), R.id.my_name_tv, "field 'myNameTv'");
    target.myLin = finder.castView(finder.<View>findRequiredView(source, R.id.my_lin, "field 'myLin'"), R.id.my_lin, "field 'myLin'");
    target.noReceiveDesTv = finder.castView(finder.<View>findRequiredView(source, R.id.no_receive_des_tv, "field 'noReceiveDesTv'"), R.id.no_receive_des_tv, "field 'noReceiveDesTv'");
    target.noReceiveTimeTv = finder.castView(finder.<View>findRequiredView(source, R.id.no_receive_time_tv, "field 'noReceiveTimeTv'"), R.id.no_receive_time_tv, "field 'noReceiveTimeTv'");
    target.noReceiveLin = finder.castView(finder.<View>findRequiredView(source, R.id.no_receive_lin, "field 'noReceiveLin'"), R.id.no_receive_lin, "field 'noReceiveLin'");
    target.myTimeTv = finder.castView(finder.<View>findRequiredView(source, R.id.my_time_tv, "field 'myTimeTv'"), R.id.my_time_tv, "field 'myTimeTv'");
    target.myMoneyTv = finder.castView(finder.<View>findRequiredView(source, R.id.my_money_tv, "field 'myMoneyTv'"), R.id.my_money_tv, "field 'myMoneyTv'");
    // withdrawals_tv has no field in the activity; it is looked up only to attach the
    // withdrawalsClick listener, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.withdrawals_tv, "method 'withdrawalsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.withdrawalsClick();
      }
    });
  }

  /**
   * Nulls the fields in the same order bind set them; any activity code that touches them after
   * this would fail on null, so it must run only once the views are no longer used.
   */
  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.headerImg = null;
    target.nameTv = null;
    target.desTv = null;
    target.moneyTv = null;
    target.timeTv = null;
    target.othersLin = null;
    target.myHeaderImg = null;
    target.myNameTv = null;
    target.myLin = null;
    target.noReceiveDesTv = null;
    target.noReceiveTimeTv = null;
    target.noReceiveLin = null;
    target.myTimeTv = null;
    target.myMoneyTv = null;
  }
}
