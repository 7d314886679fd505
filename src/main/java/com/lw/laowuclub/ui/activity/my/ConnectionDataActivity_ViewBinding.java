/*
 * Binds the views of a ConnectionDataActivity to its fields and sends clicks on ten views to the
 * activity's one onViewClicked handler, then undoes all of it in unbind. The constructor finds
 * each view by id inside a source view, the window's decor view by default, and casts it to the
 * field's type. For each clickable view it keeps the raw View in a private field and attaches a
 * DebouncingOnClickListener. unbind nulls every activity field, detaches each listener and drops
 * the stored views; calling it a second time throws IllegalStateException.
 */
package com.lw.laowuclub.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.MyViewPager;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;

public class ConnectionDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays set until unbind, and null means the bindings are already
   * cleared.
   */
  private ConnectionDataActivity target;

  /**
   * Raw references to the clickable views, kept only so unbind can remove their listeners. The
   * last three containers have no matching activity field and are held only here.
   */
  private View headMoreView;
  private View bgImgView;
  private View headImgView;
  private View gzView;
  private View chatView;
  private View bjView;
  private View companyCsView;
  private View fwNumberLinView;
  private View tGzNumberLinView;
  private View gzTNumberLinView;

  @UiThread
  public ConnectionDataActivity_ViewBinding(ConnectionDataActivity target) {
    // Searches the whole window content, so the activity's layout must already be attached to the
    // window, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionDataActivity_ViewBinding(final ConnectionDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an ImageView; the quoted text names the field
    // in that error message.
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    // Clickable views are fetched as plain View first, so one reference can be both cast into the
    // field and stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.head_more_img, "field 'headMoreImg' and method 'onViewClicked'");
    target.headMoreImg = Utils.castView(view, R.id.head_more_img, "field 'headMoreImg'", ImageView.class);
    headMoreView = view;
    // The debouncing listener collapses rapid repeat taps into one call, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view reaches this same handler, which has to tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_img, "field 'bgImg' and method 'onViewClicked'");
    target.bgImg = Utils.castView(view, R.id.bg_img, "field 'bgImg'", ImageView.class);
    bgImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", ImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups for views that are only displayed: no listener is attached, and unbind only
    // nulls their fields.
    target.toolBgImg = Utils.findRequiredViewAsType(source, R.id.tool_bg_img, "field 'toolBgImg'", ImageView.class);
    target.headNameTv = Utils.findRequiredViewAsType(source, R.id.head_name_tv, "field 'headNameTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.gz_tv, "field 'gzTv' and method 'onViewClicked'");
    target.gzTv = Utils.castView(view, R.id.gz_tv, "field 'gzTv'", TextView.class);
    gzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_img, "field 'chatImg' and method 'onViewClicked'");
    target.chatImg = Utils.castView(view, R.id.chat_img, "field 'chatImg'", ImageView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bj_tv, "field 'bjTv' and method 'onViewClicked'");
    target.bjTv = Utils.castView(view, R.id.bj_tv, "field 'bjTv'", TextView.class);
    bjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.badgesLin = Utils.findRequiredViewAsType(source, R.id.badges_lin, "field 'badgesLin'", LinearLayout.class);
    target.headCompanyTv = Utils.findRequiredViewAsType(source, R.id.head_company_tv, "field 'headCompanyTv'", TextView.class);
    target.gzDesTv = Utils.findRequiredViewAsType(source, R.id.gz_des_tv, "field 'gzDesTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.fwNumberTv = Utils.findRequiredViewAsType(source, R.id.fw_number_tv, "field 'fwNumberTv'", TextView.class);
    target.tGzNumberTv = Utils.findRequiredViewAsType(source, R.id.t_gz_number_tv, "field 'tGzNumberTv'", TextView.class);
    target.gzTNumberTv = Utils.findRequiredViewAsType(source, R.id.gz_t_number_tv, "field 'gzTNumberTv'", TextView.class);
    target.tGzTz = Utils.findRequiredViewAsType(source, R.id.t_gz_tz, "field 'tGzTz'", TextView.class);
    target.gzTTv = Utils.findRequiredViewAsType(source, R.id.gz_t_tv, "field 'gzTTv'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.companyPeopleTv = Utils.findRequiredViewAsType(source, R.id.company_people_tv, "field 'companyPeopleTv'", TextView.class);
    target.companyDesTv = Utils.findRequiredViewAsType(source, R.id.company_des_tv, "field 'companyDesTv'", TextView.class);
    // Here the whole constraint layout is the click target, not a single child view, and it is
    // cast to ConstraintLayout for its field.
    view = Utils.findRequiredView(source, R.id.company_cs_layout, "field 'companyCsLayout' and method 'onViewClicked'");
    target.companyCsLayout = Utils.castView(view, R.id.company_cs_layout, "field 'companyCsLayout'", ConstraintLayout.class);
    companyCsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    // These three containers get a click handler only; the activity receives no field for them, so
    // the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.fw_number_lin, "method 'onViewClicked'");
    fwNumberLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_gz_number_lin, "method 'onViewClicked'");
    tGzNumberLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gz_t_number_lin, "method 'onViewClicked'");
    gzTNumberLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionDataActivity target = this.target;
    // A second call fails loudly, because the fields and listeners it would clear are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before any clearing, so a repeated call always hits the check above.
    this.target = null;

    // Dropping these references lets the view tree be collected once the activity is gone; any
    // later use of these fields gets a NullPointerException.
    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.headMoreImg = null;
    target.bgImg = null;
    target.headImg = null;
    target.toolBgImg = null;
    target.headNameTv = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.gzTv = null;
    target.chatImg = null;
    target.bjTv = null;
    target.badgesLin = null;
    target.headCompanyTv = null;
    target.gzDesTv = null;
    target.desTv = null;
    target.fwNumberTv = null;
    target.tGzNumberTv = null;
    target.gzTNumberTv = null;
    target.tGzTz = null;
    target.gzTTv = null;
    target.logoImg = null;
    target.companyNameTv = null;
    target.companyPeopleTv = null;
    target.companyDesTv = null;
    target.companyCsLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener captures target and would otherwise keep the activity reachable from the view.
    headMoreView.setOnClickListener(null);
    headMoreView = null;
    bgImgView.setOnClickListener(null);
    bgImgView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    gzView.setOnClickListener(null);
    gzView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    bjView.setOnClickListener(null);
    bjView = null;
    companyCsView.setOnClickListener(null);
    companyCsView = null;
    fwNumberLinView.setOnClickListener(null);
    fwNumberLinView = null;
    tGzNumberLinView.setOnClickListener(null);
    tGzNumberLinView = null;
    gzTNumberLinView.setOnClickListener(null);
    gzTNumberLinView = null;
  }
}
