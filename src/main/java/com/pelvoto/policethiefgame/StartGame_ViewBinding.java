/*
 * Wires a StartGame screen to its layout. The constructor finds the player list, code text, rounds
 * text and play button and stores them in the screen's fields. It also attaches debounced click
 * listeners that call playgame, dcrmnt, icrmnt, copyCode, shareCode and back. Each clicked view is
 * kept in a field here so that unbind can remove its listener, null the screen's fields and drop
 * the views. Binding must come after the layout is set, and unbind may run only once.
 */
package com.pelvoto.policethiefgame;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartGame_ViewBinding implements Unbinder {
  private StartGame target;

  /**
   * This field and the other saved views are read only by unbind, which uses them to detach the
   * listeners.
   */
  private View playGameView;

  private View decrementView;

  private View incrementView;

  private View copyCodeView;

  private View shareCodeView;

  private View backView;

  @UiThread
  public StartGame_ViewBinding(StartGame target) {
    // The single-argument form binds against the activity's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartGame_ViewBinding(final StartGame target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails immediately if the id is absent or the view has the wrong type,
    // and the quoted field or method description appears in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_players, "field 'recyclerView'", RecyclerView.class);
    target.codetv = Utils.findRequiredViewAsType(source, R.id.code, "field 'codetv'", TextView.class);
    // The play button is both a field and a click target, so it is found once as a plain View and
    // then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.play_game, "field 'playgamebtn' and method 'playgame'");
    target.playgamebtn = Utils.castView(view, R.id.play_game, "field 'playgamebtn'", Button.class);
    playGameView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap does not call
    // playgame twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playgame();
      }
    });
    target.roundstv = Utils.findRequiredViewAsType(source, R.id.roundsvalue, "field 'roundstv'", TextView.class);
    // The decrement and increment buttons have no field on the screen; they are tied to it only by
    // their listeners and the views saved here.
    view = Utils.findRequiredView(source, R.id.decrementbtn, "method 'dcrmnt'");
    decrementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dcrmnt();
      }
    });
    view = Utils.findRequiredView(source, R.id.incrementbtn, "method 'icrmnt'");
    incrementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icrmnt();
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_code, "method 'copyCode'");
    copyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_code, "method 'shareCode'");
    shareCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCode();
      }
    });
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
  @CallSuper
  public void unbind() {
    StartGame target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.codetv = null;
    target.playgamebtn = null;
    target.roundstv = null;

    // Removing each listener releases the anonymous listener's hold on the screen, and each saved
    // view is then dropped.
    playGameView.setOnClickListener(null);
    playGameView = null;
    decrementView.setOnClickListener(null);
    decrementView = null;
    incrementView.setOnClickListener(null);
    incrementView = null;
    copyCodeView.setOnClickListener(null);
    copyCodeView = null;
    shareCodeView.setOnClickListener(null);
    shareCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
