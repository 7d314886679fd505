/*
 * Wires MessageFragment's tab labels and both RecyclerViews from the given root view. It sends
 * clicks on the tabs, the add image, the new-friends entry and the contacts entry to
 * target.onViewClicked through debouncing listeners. Clickable views are kept privately so unbind
 * can strip their listeners, and the target's fields are nulled so the fragment stops holding the
 * old view tree. unbind can be called once; a second call throws.
 */
package com.lw.laowuclub.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lw.laowuclub.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private MessageFragment target;

  private View viewConversationTabTv;
  private View viewFriendsTabTv;
  private View viewAddImg;
  private View viewNewFriendsTv;
  private View viewMailListTv;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Fails fast with this description string if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.conversation_tab_tv, "field 'conversationTabTv' and method 'onViewClicked'");
    target.conversationTabTv = Utils.castView(view, R.id.conversation_tab_tv, "field 'conversationTabTv'", TextView.class);
    viewConversationTabTv = view;
    // The debounced listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friends_tab_tv, "field 'friendsTabTv' and method 'onViewClicked'");
    target.friendsTabTv = Utils.castView(view, R.id.friends_tab_tv, "field 'friendsTabTv'", TextView.class);
    viewFriendsTabTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lists need fields but no clicks, so each is looked up and cast in one step without
    // saving a view.
    target.conversationRecyclerView = Utils.findRequiredViewAsType(source, R.id.conversation_recycler_view, "field 'conversationRecyclerView'", RecyclerView.class);
    target.friendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.friends_recycler_view, "field 'friendsRecyclerView'", RecyclerView.class);
    // add_img has no field on the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.add_img, "method 'onViewClicked'");
    viewAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The new-friends and contacts entries are also click targets only, kept in private fields for
    // unbind.
    view = Utils.findRequiredView(source, R.id.new_friends_tv, "method 'onViewClicked'");
    viewNewFriendsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mail_list_tv, "method 'onViewClicked'");
    viewMailListTv = view;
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
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call stops at the guard above.
    this.target = null;

    // Nulls the fragment's view fields so it no longer references views of the destroyed layout;
    // the fragment must not use them after this.
    target.conversationTabTv = null;
    target.friendsTabTv = null;
    target.conversationRecyclerView = null;
    target.friendsRecyclerView = null;

    // Each listener holds the fragment, so removing it breaks the link from the view back to the
    // fragment before the saved view is forgotten.
    viewConversationTabTv.setOnClickListener(null);
    viewConversationTabTv = null;
    viewFriendsTabTv.setOnClickListener(null);
    viewFriendsTabTv = null;
    viewAddImg.setOnClickListener(null);
    viewAddImg = null;
    viewNewFriendsTv.setOnClickListener(null);
    viewNewFriendsTv = null;
    viewMailListTv.setOnClickListener(null);
    viewMailListTv = null;
  }
}
