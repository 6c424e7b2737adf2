/*
 * Connects ChatActivity's views when ButterKnife binds it, and undoes that in unbind(). The
 * one-argument constructor searches the activity's whole decor view. sendView is kept only so
 * unbind() can remove the click listener again.
 */
package com.pelvoto.policethiefgame;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ChatActivity's message list and text field, and the send button, whose tap calls send().
 */
public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View sendView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the member in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.chatlist, "field 'listView'", ListView.class);
    target.msget = Utils.findRequiredViewAsType(source, R.id.message, "field 'msget'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "method 'send'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // target is cleared first, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.msget = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
