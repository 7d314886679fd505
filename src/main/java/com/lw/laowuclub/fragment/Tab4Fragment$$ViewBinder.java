/*
 * Wires the views of Tab4Fragment's layout into its fields and click handlers, and releases them
 * again. bind looks up each view id in the source through the Finder, casts it to the field's
 * declared type and stores it on the target, then attaches debounced click listeners that forward
 * to the fragment's handler methods. unbind clears those fields afterwards. The two calls pair up
 * per view hierarchy: bind runs after the layout is inflated and unbind when that view is
 * destroyed, and the fragment's asynchronous callback tests a bound field for null to tell whether
 * it is in the torn-down state.
 */
package com.lw.laowuclub.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

/**
 * The binder is generic over the fragment type, so a subclass of Tab4Fragment can reuse it. Every
 * field and method is reached directly on the target from another class, so none of them can be
 * private.
 */
public class Tab4Fragment$$ViewBinder<T extends com.lw.laowuclub.fragment.Tab4Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: findRequiredView fails with the quoted description, such as
   * "field 'nameTv'", when the id is absent from the source. A layout missing any of these ids
   * therefore stops binding at that id, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the view and then casts it to the field's declared type. A view of
    // a different class fails here in castView rather than later, where the field is used.
    view = finder.findRequiredView(source, R.id.my_tab_view_group, "field 'myTabViewGroup'");
    target.myTabViewGroup = finder.castView(view, R.id.my_tab_view_group, "field 'myTabViewGroup'");
    view = finder.findRequiredView(source, R.id.all_title_linear, "field 'allTitleLinear'");
    target.allTitleLinear = finder.castView(view, R.id.all_title_linear, "field 'allTitleLinear'");
    view = finder.findRequiredView(source, R.id.header_img, "field 'headerImg'");
    target.headerImg = finder.castView(view, R.id.header_img, "field 'headerImg'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.supply_num_tv, "field 'supplyNumTv'");
    target.supplyNumTv = finder.castView(view, R.id.supply_num_tv, "field 'supplyNumTv'");
    view = finder.findRequiredView(source, R.id.need_num_tv, "field 'needNumTv'");
    target.needNumTv = finder.castView(view, R.id.need_num_tv, "field 'needNumTv'");
    view = finder.findRequiredView(source, R.id.order_num_tv, "field 'orderNumTv'");
    target.orderNumTv = finder.castView(view, R.id.order_num_tv, "field 'orderNumTv'");
    view = finder.findRequiredView(source, R.id.bond_number_tv, "field 'bondNumberTv'");
    target.bondNumberTv = finder.castView(view, R.id.bond_number_tv, "field 'bondNumberTv'");
    view = finder.findRequiredView(source, R.id.start_lin, "field 'startLin'");
    target.startLin = finder.castView(view, R.id.start_lin, "field 'startLin'");
    view = finder.findRequiredView(source, R.id.number_lin, "field 'numberLin'");
    target.numberLin = finder.castView(view, R.id.number_lin, "field 'numberLin'");
    view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'");
    target.scoreTv = finder.castView(view, R.id.score_tv, "field 'scoreTv'");
    view = finder.findRequiredView(source, R.id.fangke_tv, "field 'fangkeTv'");
    target.fangkeTv = finder.castView(view, R.id.fangke_tv, "field 'fangkeTv'");
    view = finder.findRequiredView(source, R.id.fans_tv, "field 'fansTv'");
    target.fansTv = finder.castView(view, R.id.fans_tv, "field 'fansTv'");
    view = finder.findRequiredView(source, R.id.following_tv, "field 'followingTv'");
    target.followingTv = finder.castView(view, R.id.following_tv, "field 'followingTv'");
    view = finder.findRequiredView(source, R.id.gr_rz_tv, "field 'grRzTv'");
    target.grRzTv = finder.castView(view, R.id.gr_rz_tv, "field 'grRzTv'");
    view = finder.findRequiredView(source, R.id.qy_rz_tv, "field 'qyRzTv'");
    target.qyRzTv = finder.castView(view, R.id.qy_rz_tv, "field 'qyRzTv'");
    // business_tv is both a field and a click target, so its description names both, and the
    // listener goes onto the same view just stored in businessTv.
    view = finder.findRequiredView(source, R.id.business_tv, "field 'businessTv' and method 'businessClick'");
    target.businessTv = finder.castView(view, R.id.business_tv, "field 'businessTv'");
    // DebouncingOnClickListener turns itself off on a click and posts a re-enable to the view. A
    // second click on any debounced view before that posted task runs is dropped, so a fast double
    // tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.businessClick();
        }
      });
    view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
    target.lin = finder.castView(view, R.id.lin, "field 'lin'");
    view = finder.findRequiredView(source, R.id.top_img, "field 'topImg'");
    target.topImg = finder.castView(view, R.id.top_img, "field 'topImg'");
    view = finder.findRequiredView(source, R.id.rz_tv, "field 'rzTv'");
    target.rzTv = finder.castView(view, R.id.rz_tv, "field 'rzTv'");
    // redView1 and redView2 are declared as plain View, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.red_view1, "field 'redView1'");
    target.redView1 = view;
    view = finder.findRequiredView(source, R.id.red_view2, "field 'redView2'");
    target.redView2 = view;
    // From here on the ids are click targets only. Each view is looked up just to attach a
    // listener and is not kept on the target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.set_up_img, "method 'setUpClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.setUpClick();
        }
      });
    view = finder.findRequiredView(source, R.id.fangke_lin, "method 'fangkeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.fangkeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.fans_lin, "method 'fansClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.fansClick();
        }
      });
    view = finder.findRequiredView(source, R.id.following_lin, "method 'followingClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.followingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.collection_tv, "method 'collectionClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.collectionClick();
        }
      });
    // A tap on top_lin, not on header_img itself, is what calls headerImgClick.
    view = finder.findRequiredView(source, R.id.top_lin, "method 'headerImgClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.headerImgClick();
        }
      });
    view = finder.findRequiredView(source, R.id.record_tv, "method 'recordClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.recordClick();
        }
      });
    view = finder.findRequiredView(source, R.id.authentication_lin, "method 'authenticationClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.authenticationClick();
        }
      });
    view = finder.findRequiredView(source, R.id.wallet_tv, "method 'walletClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.walletClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bond_lin, "method 'bondClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.bondClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tj_tv, "method 'tiClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.tiClick();
        }
      });
  }

  /**
   * Nulls each field that bind assigned and leaves the click listeners on the views. Once this has
   * run, the fragment's profile callback sees nameTv as null and returns before touching any view.
   */
  @Override public void unbind(T target) {
    target.myTabViewGroup = null;
    target.allTitleLinear = null;
    target.headerImg = null;
    target.nameTv = null;
    target.ratingBar = null;
    target.supplyNumTv = null;
    target.needNumTv = null;
    target.orderNumTv = null;
    target.bondNumberTv = null;
    target.startLin = null;
    target.numberLin = null;
    target.scoreTv = null;
    target.fangkeTv = null;
    target.fansTv = null;
    target.followingTv = null;
    target.grRzTv = null;
    target.qyRzTv = null;
    target.businessTv = null;
    target.lin = null;
    target.topImg = null;
    target.rzTv = null;
    target.redView1 = null;
    target.redView2 = null;
  }
}
