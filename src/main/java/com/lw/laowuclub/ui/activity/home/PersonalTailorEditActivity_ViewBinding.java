/*
 * Looks up the views of a PersonalTailorEditActivity under a root view and stores them in the
 * activity's fields. It also sends clicks on four views to one onViewClicked method on the
 * activity. The constructor does all of the lookup and listener wiring at once. unbind reverses
 * that work: it nulls every field it filled and removes every listener it set. unbind may run only
 * once per binding, because the target reference is cleared on the first call.
 */
package com.lw.laowuclub.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

/**
 * Holds the activity and the four clickable views, so that unbind can later undo exactly what the
 * constructor set up.
 */
public class PersonalTailorEditActivity_ViewBinding implements Unbinder {
  private PersonalTailorEditActivity target;

  /**
   * The clickable views are kept only in this class, with no matching activity field, so that
   * unbind can reach them and clear their listeners.
   */
  private View addressRl;

  private View tagRl;

  private View resetTv;

  private View okTv;

  @UiThread
  public PersonalTailorEditActivity_ViewBinding(PersonalTailorEditActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window, not only inside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalTailorEditActivity_ViewBinding(final PersonalTailorEditActivity target,
      View source) {
    // target is stored first; unbind relies on it being non-null to tell whether this binding is
    // still live.
    this.target = target;

    View view;
    // Each required lookup fails at once with ButterKnife's exception if the id is missing from
    // the layout or the view is not of the given class, so a layout change surfaces here and not
    // later as a null field.
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.minXzEdit = Utils.findRequiredViewAsType(source, R.id.min_xz_edit, "field 'minXzEdit'", EditText.class);
    target.maxXzEdit = Utils.findRequiredViewAsType(source, R.id.max_xz_edit, "field 'maxXzEdit'", EditText.class);
    target.monthXzTv = Utils.findRequiredViewAsType(source, R.id.month_xz_tv, "field 'monthXzTv'", TextView.class);
    target.dayXzTv = Utils.findRequiredViewAsType(source, R.id.day_xz_tv, "field 'dayXzTv'", TextView.class);
    target.hourXzTv = Utils.findRequiredViewAsType(source, R.id.hour_xz_tv, "field 'hourXzTv'", TextView.class);
    target.minFanEdit = Utils.findRequiredViewAsType(source, R.id.min_fan_edit, "field 'minFanEdit'", EditText.class);
    target.maxFanEdit = Utils.findRequiredViewAsType(source, R.id.max_fan_edit, "field 'maxFanEdit'", EditText.class);
    target.oneFanTv = Utils.findRequiredViewAsType(source, R.id.one_fan_tv, "field 'oneFanTv'", TextView.class);
    target.monthFanTv = Utils.findRequiredViewAsType(source, R.id.month_fan_tv, "field 'monthFanTv'", TextView.class);
    target.dayFanTv = Utils.findRequiredViewAsType(source, R.id.day_fan_tv, "field 'dayFanTv'", TextView.class);
    target.hourFanTv = Utils.findRequiredViewAsType(source, R.id.hour_fan_tv, "field 'hourFanTv'", TextView.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.xzCsLayout = Utils.findRequiredViewAsType(source, R.id.xz_cs_layout, "field 'xzCsLayout'", ConstraintLayout.class);
    target.fanLinLayout = Utils.findRequiredViewAsType(source, R.id.fan_lin_layout, "field 'fanLinLayout'", LinearLayout.class);
    // All four clickable views call the same onViewClicked and pass the clicked view, so the
    // activity must tell them apart by that view's id. The debouncing listener drops repeated
    // rapid clicks.
    view = Utils.findRequiredView(source, R.id.address_rl, "method 'onViewClicked'");
    addressRl = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_rl, "method 'onViewClicked'");
    tagRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onViewClicked'");
    resetTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
    okTv = view;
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
    PersonalTailorEditActivity target = this.target;
    // A second call fails here rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before nulling the views means a failure partway through still leaves
    // this binding marked as cleared.
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.titleLayout = null;
    target.addressTv = null;
    target.tagTv = null;
    target.minXzEdit = null;
    target.maxXzEdit = null;
    target.monthXzTv = null;
    target.dayXzTv = null;
    target.hourXzTv = null;
    target.minFanEdit = null;
    target.maxFanEdit = null;
    target.oneFanTv = null;
    target.monthFanTv = null;
    target.dayFanTv = null;
    target.hourFanTv = null;
    target.bottomLin = null;
    target.rootView = null;
    target.xzCsLayout = null;
    target.fanLinLayout = null;

    // Detaching each listener drops the views' hold on the activity that the anonymous listeners
    // captured.
    addressRl.setOnClickListener(null);
    addressRl = null;
    tagRl.setOnClickListener(null);
    tagRl = null;
    resetTv.setOnClickListener(null);
    resetTv = null;
    okTv.setOnClickListener(null);
    okTv = null;
  }
}
