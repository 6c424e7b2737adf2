/*
 * Binds a ScoreActivity's tablelayout view into its tableLayout field, either from the window's
 * decor view or from a given root, and clears it again on unbind. findRequiredViewAsType fails at
 * bind time if the id is absent or the view is not a TableLayout.
 */
package com.pelvoto.policethiefgame;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // Binding against the decor view means the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
    this.target = target;

    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tablelayout, "field 'tableLayout'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
  }
}
