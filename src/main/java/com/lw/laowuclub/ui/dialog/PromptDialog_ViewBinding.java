/*
 * Connects PromptDialog's four text-view fields to the views in its window by id, and clears them
 * again on unbind. The one-argument constructor searches the dialog's decor view, and a lookup
 * throws if a view is missing or has another type.
 */
package com.lw.laowuclub.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class PromptDialog_ViewBinding implements Unbinder {
  private PromptDialog target;

  @UiThread
  public PromptDialog_ViewBinding(PromptDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptDialog_ViewBinding(PromptDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'noTv'", TextView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromptDialog target = this.target;
    // Unbinding twice is an error: the first call nulls target, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.titleTv = null;
    target.contentTv = null;
    target.noTv = null;
    target.okTv = null;
  }
}
