/*
 * Binds a Winner screen's table and winner-name text into its fields and makes the cgame view call
 * continueGame on click through a debounced listener. unbind reverses this: it clears the two
 * fields, removes the listener and drops the saved view, and it throws if it has already run.
 */
package com.pelvoto.policethiefgame;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Winner_ViewBinding implements Unbinder {
  private Winner target;

  private View continueGameView;

  @UiThread
  public Winner_ViewBinding(Winner target) {
    // The decor-view form requires the content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Winner_ViewBinding(final Winner target, View source) {
    this.target = target;

    View view;
    // Either lookup fails at once if its id is absent or the view is not of the expected type.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tablelayout, "field 'tableLayout'", TableLayout.class);
    target.wname = Utils.findRequiredViewAsType(source, R.id.wname, "field 'wname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cgame, "method 'continueGame'");
    continueGameView = view;
    // The listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueGame();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Winner target = this.target;
    // Clearing target on the first call is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.wname = null;

    continueGameView.setOnClickListener(null);
    continueGameView = null;
  }
}
