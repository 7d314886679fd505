/*
 * Connects RecruitConfessionDetailActivity's annotated fields and click handler to the views of
 * its layout. The constructor looks up each view by id under a source view, stores it in the
 * activity's fields, and attaches debouncing listeners to the seven clickable ids, each forwarding
 * to onViewClicked. It keeps its own references to those seven views so that unbind can detach
 * their listeners after clearing the activity's fields. The binding is meant to be built once and
 * unbound once, because a second unbind throws.
 */
package com.lw.laowuclub.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.ScrollVerRecyclerView;

/**
 * The View fields hold the clickable views, including ones the activity has no field for, so
 * unbind can still reach them to remove listeners.
 */
public class RecruitConfessionDetailActivity_ViewBinding implements Unbinder {
  private RecruitConfessionDetailActivity target;

  private View barCollectionImgView;

  private View companyCsLayoutView;

  private View chatTvView;

  private View seeAllTvView;

  private View barShareImgView;

  private View userCsLayoutView;

  private View callPhoneTvView;

  @UiThread
  public RecruitConfessionDetailActivity_ViewBinding(RecruitConfessionDetailActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitConfessionDetailActivity_ViewBinding(final RecruitConfessionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error that quotes the description string if the id is missing
    // under source or the view is not the expected type.
    target.barBackImg = Utils.findRequiredViewAsType(source, R.id.bar_back_img, "field 'barBackImg'", ImageView.class);
    target.barTitleTv = Utils.findRequiredViewAsType(source, R.id.bar_title_tv, "field 'barTitleTv'", TextView.class);
    // Views that are both fields and click targets are found once as plain Views, cast for the
    // field, and kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.bar_collection_img, "field 'barCollectionImg' and method 'onViewClicked'");
    target.barCollectionImg = Utils.castView(view, R.id.bar_collection_img, "field 'barCollectionImg'", ImageView.class);
    barCollectionImgView = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.lrMoneyTv = Utils.findRequiredViewAsType(source, R.id.lr_money_tv, "field 'lrMoneyTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.companyPeopleTv = Utils.findRequiredViewAsType(source, R.id.company_people_tv, "field 'companyPeopleTv'", TextView.class);
    target.companyDesTv = Utils.findRequiredViewAsType(source, R.id.company_des_tv, "field 'companyDesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_cs_layout, "field 'companyCsLayout' and method 'onViewClicked'");
    target.companyCsLayout = Utils.castView(view, R.id.company_cs_layout, "field 'companyCsLayout'", ConstraintLayout.class);
    companyCsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recycler_view, "field 'detailRecyclerView'", ScrollVerRecyclerView.class);
    target.otherTitleTv = Utils.findRequiredViewAsType(source, R.id.other_title_tv, "field 'otherTitleTv'", TextView.class);
    target.otherContentTv = Utils.findRequiredViewAsType(source, R.id.other_content_tv, "field 'otherContentTv'", TextView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.badgesLin = Utils.findRequiredViewAsType(source, R.id.badges_lin, "field 'badgesLin'", LinearLayout.class);
    target.userCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.user_company_name_tv, "field 'userCompanyNameTv'", TextView.class);
    target.userActiveTv = Utils.findRequiredViewAsType(source, R.id.user_active_tv, "field 'userActiveTv'", TextView.class);
    target.hePsTitleTv = Utils.findRequiredViewAsType(source, R.id.he_ps_title_tv, "field 'hePsTitleTv'", TextView.class);
    // bottomLine is typed as a plain View, so no cast step is needed.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    view = Utils.findRequiredView(source, R.id.see_all_tv, "field 'seeAllTv' and method 'onViewClicked'");
    target.seeAllTv = Utils.castView(view, R.id.see_all_tv, "field 'seeAllTv'", TextView.class);
    seeAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dataRecyclerView = Utils.findRequiredViewAsType(source, R.id.data_recycler_view, "field 'dataRecyclerView'", ScrollVerRecyclerView.class);
    // The share, user, call and chat ids have no activity field; they are bound only to route
    // clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bar_share_img, "method 'onViewClicked'");
    barShareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_cs_layout, "method 'onViewClicked'");
    userCsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_tv, "method 'onViewClicked'");
    callPhoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_tv, "method 'onViewClicked'");
    chatTvView = view;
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
    RecruitConfessionDetailActivity target = this.target;
    // A binding whose target is already cleared cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call hits
    // the check above.
    this.target = null;

    target.barBackImg = null;
    target.barTitleTv = null;
    target.barCollectionImg = null;
    target.titleTv = null;
    target.lrMoneyTv = null;
    target.tagTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.logoImg = null;
    target.companyNameTv = null;
    target.companyPeopleTv = null;
    target.companyDesTv = null;
    target.companyCsLayout = null;
    target.detailRecyclerView = null;
    target.otherTitleTv = null;
    target.otherContentTv = null;
    target.avatarImg = null;
    target.noticeTv = null;
    target.userNameTv = null;
    target.badgesLin = null;
    target.userCompanyNameTv = null;
    target.userActiveTv = null;
    target.hePsTitleTv = null;
    target.bottomLine = null;
    target.seeAllTv = null;
    target.dataRecyclerView = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbinding.
    barCollectionImgView.setOnClickListener(null);
    barCollectionImgView = null;
    companyCsLayoutView.setOnClickListener(null);
    companyCsLayoutView = null;
    seeAllTvView.setOnClickListener(null);
    seeAllTvView = null;
    barShareImgView.setOnClickListener(null);
    barShareImgView = null;
    userCsLayoutView.setOnClickListener(null);
    userCsLayoutView = null;
    callPhoneTvView.setOnClickListener(null);
    callPhoneTvView = null;
    chatTvView.setOnClickListener(null);
    chatTvView = null;
  }
}
