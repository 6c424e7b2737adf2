/*
 * Connects LeaderBoard's two view fields and its back button to the screen's views, and undoes
 * that on unbind. The constructor fails if an id is missing; unbind clears the fields and the
 * click listener.
 */
package com.pelvoto.policethiefgame;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeaderBoard_ViewBinding implements Unbinder {
  private LeaderBoard target;

  private View backView;

  /**
   * Searches the whole window, so it works only once the layout has been set.
   */
  public LeaderBoard_ViewBinding(LeaderBoard target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaderBoard_ViewBinding(final LeaderBoard target, View source) {
    this.target = target;

    View view;
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tablelayoutlb, "field 'tableLayout'", TableLayout.class);
    target.your_points = Utils.findRequiredViewAsType(source, R.id.your_points, "field 'your_points'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderBoard target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.your_points = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
