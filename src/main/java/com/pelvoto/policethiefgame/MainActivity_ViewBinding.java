/*
 * Connects MainActivity's fields and click handlers when ButterKnife binds it, and reverses both
 * in unbind(). The constructor looks up the two text fields first, then the picture, which is both
 * a field and a click target, then the five buttons. Each clickable view is kept in its own field
 * only so unbind() can detach its listener later. Every lookup is required, so a layout lacking
 * any of these ids fails at bind time.
 */
package com.pelvoto.policethiefgame;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MainActivity's name and code fields and its picture, and wires each button to its
 * handler. unbind() may run only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View propicView;

  private View playComputerView;

  private View createGameView;

  private View joinGameView;

  private View leaderBoardView;

  private View scoresView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.nameet = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameet'", EditText.class);
    target.codeet = Utils.findRequiredViewAsType(source, R.id.join_code, "field 'codeet'", EditText.class);
    // One lookup serves both uses; castView then checks that the view is a CircleImageView before
    // assigning the field.
    view = Utils.findRequiredView(source, R.id.propic, "field 'propic' and method 'changePropic'");
    target.propic = Utils.castView(view, R.id.propic, "field 'propic'", CircleImageView.class);
    propicView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap calls each handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePropic();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_computer, "method 'playComputer'");
    playComputerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playComputer();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_game, "method 'createGame'");
    createGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_game, "method 'joinGame'");
    joinGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.leaderboard, "method 'leaderBoard'");
    leaderBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leaderBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.scores, "method 'scores'");
    scoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scores();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind() stops at the check above.
    this.target = null;

    target.nameet = null;
    target.codeet = null;
    target.propic = null;

    // Each listener is removed so the buttons no longer call into the activity; the stored views
    // are then dropped.
    propicView.setOnClickListener(null);
    propicView = null;
    playComputerView.setOnClickListener(null);
    playComputerView = null;
    createGameView.setOnClickListener(null);
    createGameView = null;
    joinGameView.setOnClickListener(null);
    joinGameView = null;
    leaderBoardView.setOnClickListener(null);
    leaderBoardView = null;
    scoresView.setOnClickListener(null);
    scoresView = null;
  }
}
