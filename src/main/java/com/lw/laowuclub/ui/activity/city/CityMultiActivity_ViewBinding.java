/*
 * Binds CityMultiActivity's view fields to views found by id under a source view, and sends clicks
 * on the title's right-hand text to the activity's rightClick. The constructor must run after the
 * activity's layout exists, because every lookup is required and Utils.findRequiredViewAsType
 * throws when an id is missing or the view has another type. unbind sets each bound field to null
 * and detaches the click listener, and it may run only once.
 */
package com.lw.laowuclub.ui.activity.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.AutoNewLineLayout;

public class CityMultiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private CityMultiActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was attached to.
   */
  private View rightTvView;

  @UiThread
  public CityMultiActivity_ViewBinding(CityMultiActivity target) {
    // Searches from the window's decor view, so this works only after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityMultiActivity_ViewBinding(final CityMultiActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.chooseLin = Utils.findRequiredViewAsType(source, R.id.choose_lin, "field 'chooseLin'", AutoNewLineLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ExpandableListView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_list_view, "field 'searchListView'", ListView.class);
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    rightTvView = Utils.findRequiredView(source, R.id.title_layout_right_tv, "method 'rightClick'");
    // DebouncingOnClickListener drops a click that comes right after one it has already handled,
    // so a quick double tap calls rightClick only once.
    rightTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityMultiActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.editText = null;
    target.chooseLin = null;
    target.listView = null;
    target.numberTv = null;
    target.searchListView = null;
    target.titleLayoutLeftImg = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // callback into the released activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
