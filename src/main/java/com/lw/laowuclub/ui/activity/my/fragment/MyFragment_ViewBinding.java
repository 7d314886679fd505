/*
 * Binds MyFragment's profile header, counters and red-dot view from the root view. It attaches
 * debounced click listeners that all call target.onViewClicked, so that one method must tell the
 * views apart by id. Twelve clickable views are kept in private fields, and one of them,
 * top_data_rela, is also a field on the fragment. unbind nulls the fragment's nine view fields and
 * removes and forgets every listener; it works once and throws on a second call.
 */
package com.lw.laowuclub.ui.activity.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lw.laowuclub.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are gone.
   */
  private MyFragment target;

  /**
   * Saved click targets, kept only so unbind can remove their listeners.
   */
  private View viewTopDataRela;
  private View viewGzNumberLin;
  private View viewFansNumberLin;
  private View viewQrCodeTv;
  private View viewHistoryTv;
  private View viewMyWalletTv;
  private View viewSettingImg;
  private View viewNoticeLin;
  private View viewAuthenticationTv;
  private View viewScNumberLin;
  private View viewBusinessCardTv;
  private View viewPushNumberLin;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    // The source view must contain every id looked up below, or the constructor throws before
    // binding finishes.
    this.target = target;

    View view;
    // The header layout is both a field and a click target, so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.top_data_rela, "field 'topDataRela' and method 'onViewClicked'");
    target.topDataRela = Utils.castView(view, R.id.top_data_rela, "field 'topDataRela'", RelativeLayout.class);
    viewTopDataRela = view;
    // The debounced listener drops a tap that arrives while a previous click is still pending, so
    // fast repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast with no listener; a missing id or a wrong view
    // type throws.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.headNameTv = Utils.findRequiredViewAsType(source, R.id.head_name_tv, "field 'headNameTv'", TextView.class);
    target.headDesTv = Utils.findRequiredViewAsType(source, R.id.head_des_tv, "field 'headDesTv'", TextView.class);
    target.gzNumberTv = Utils.findRequiredViewAsType(source, R.id.gz_number_tv, "field 'gzNumberTv'", TextView.class);
    target.fansNumberTv = Utils.findRequiredViewAsType(source, R.id.fans_number_tv, "field 'fansNumberTv'", TextView.class);
    target.pushNumberTv = Utils.findRequiredViewAsType(source, R.id.push_number_tv, "field 'pushNumberTv'", TextView.class);
    target.scNumberTv = Utils.findRequiredViewAsType(source, R.id.sc_number_tv, "field 'scNumberTv'", TextView.class);
    // Typed as a plain View, so any view class at that id satisfies the cast.
    target.myRedView = Utils.findRequiredViewAsType(source, R.id.my_red_view, "field 'myRedView'", View.class);
    // Counter rows are click targets only; their number TextViews were bound above.
    view = Utils.findRequiredView(source, R.id.gz_number_lin, "method 'onViewClicked'");
    viewGzNumberLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_number_lin, "method 'onViewClicked'");
    viewFansNumberLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_tv, "method 'onViewClicked'");
    viewQrCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_tv, "method 'onViewClicked'");
    viewHistoryTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_tv, "method 'onViewClicked'");
    viewMyWalletTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The setting, notice, authentication and business-card entries have no fields on the fragment
    // and are kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.setting_img, "method 'onViewClicked'");
    viewSettingImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_lin, "method 'onViewClicked'");
    viewNoticeLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_tv, "method 'onViewClicked'");
    viewAuthenticationTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_number_lin, "method 'onViewClicked'");
    viewScNumberLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_card_tv, "method 'onViewClicked'");
    viewBusinessCardTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click target; this click and every click above lands in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.push_number_lin, "method 'onViewClicked'");
    viewPushNumberLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it no longer holds the destroyed view tree.
    target.topDataRela = null;
    target.headImg = null;
    target.headNameTv = null;
    target.headDesTv = null;
    target.gzNumberTv = null;
    target.fansNumberTv = null;
    target.pushNumberTv = null;
    target.scNumberTv = null;
    target.myRedView = null;

    // Removing each listener drops the anonymous listener's reference from the view back to the
    // fragment, and then the saved view is forgotten.
    viewTopDataRela.setOnClickListener(null);
    viewTopDataRela = null;
    viewGzNumberLin.setOnClickListener(null);
    viewGzNumberLin = null;
    viewFansNumberLin.setOnClickListener(null);
    viewFansNumberLin = null;
    viewQrCodeTv.setOnClickListener(null);
    viewQrCodeTv = null;
    viewHistoryTv.setOnClickListener(null);
    viewHistoryTv = null;
    viewMyWalletTv.setOnClickListener(null);
    viewMyWalletTv = null;
    viewSettingImg.setOnClickListener(null);
    viewSettingImg = null;
    viewNoticeLin.setOnClickListener(null);
    viewNoticeLin = null;
    viewAuthenticationTv.setOnClickListener(null);
    viewAuthenticationTv = null;
    viewScNumberLin.setOnClickListener(null);
    viewScNumberLin = null;
    viewBusinessCardTv.setOnClickListener(null);
    viewBusinessCardTv = null;
    viewPushNumberLin.setOnClickListener(null);
    viewPushNumberLin = null;
  }
}
