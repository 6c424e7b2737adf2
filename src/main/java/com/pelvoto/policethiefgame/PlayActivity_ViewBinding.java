/*
 * Wires PlayActivity's game screen: it finds each required view by id, stores it in the matching
 * field of the activity and connects click handlers to the activity's methods. The constructor
 * must run after the activity's layout is in place, since a missing id throws at once and the
 * message names the field or method. Views that take clicks are also kept in this object, so
 * unbind can detach their listeners after clearing each field the constructor filled; a second
 * unbind throws.
 */
package com.pelvoto.policethiefgame;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private PlayActivity target;

  /**
   * Each View field below holds a clicked view so that unbind can remove its listener: 23 in all,
   * seven controls and sixteen stickers. The listeners capture the constructor's target parameter,
   * not this field, so clearing target alone would leave them able to call into the activity.
   */
  private View distributeButtonView;

  private View soundButtonView;

  private View seeChatView;

  private View fabButtonView;

  private View closeStickersView;

  private View closeScoreView;

  private View seeScoreView;

  /**
   * One field per sticker view, numbered to match animationView1 to animationView16 and stickerm1
   * to stickerm16.
   */
  private View stickerView1;

  private View stickerView2;

  private View stickerView3;

  private View stickerView4;

  private View stickerView5;

  private View stickerView6;

  private View stickerView7;

  private View stickerView8;

  private View stickerView9;

  private View stickerView10;

  private View stickerView11;

  private View stickerView12;

  private View stickerView13;

  private View stickerView14;

  private View stickerView15;

  private View stickerView16;

  /**
   * Searches the window's decor view, which holds the whole activity content, so this works only
   * once the activity's layout has been set.
   */
  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and each lookup below fails at once if its id is
   * absent or its view has another type, so the layout must contain all of them.
   */
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the member in the error raised for a missing view; it does not
    // change what is found.
    target.status1 = Utils.findRequiredViewAsType(source, R.id.status1, "field 'status1'", TextView.class);
    target.status2 = Utils.findRequiredViewAsType(source, R.id.status2, "field 'status2'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.roundinfo = Utils.findRequiredViewAsType(source, R.id.roundinfo, "field 'roundinfo'", TextView.class);
    // The distribute button is both a field and a click target, so it is found once as a plain
    // View, then cast to Button for the field and kept as distributeButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.distributebutton, "field 'button' and method 'distributeChits'");
    target.button = Utils.castView(view, R.id.distributebutton, "field 'button'", Button.class);
    distributeButtonView = view;
    // Each handler runs through a debouncing listener, which may drop a click that arrives right
    // after another; the handler takes no argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distributeChits();
      }
    });
    // From here to adview the views are plain fields with no click handling; several field names
    // differ from their ids, such as dtimer for distributetimer and playrname for playername.
    target.dtimer = Utils.findRequiredViewAsType(source, R.id.distributetimer, "field 'dtimer'", TextView.class);
    target.ftimer = Utils.findRequiredViewAsType(source, R.id.findtimer, "field 'ftimer'", TextView.class);
    target.policetv = Utils.findRequiredViewAsType(source, R.id.police, "field 'policetv'", TextView.class);
    target.thieftv = Utils.findRequiredViewAsType(source, R.id.thief, "field 'thieftv'", TextView.class);
    target.hide = Utils.findRequiredViewAsType(source, R.id.hide, "field 'hide'", TextView.class);
    target.thieftv2 = Utils.findRequiredViewAsType(source, R.id.thieftv2, "field 'thieftv2'", TextView.class);
    target.guesstext = Utils.findRequiredViewAsType(source, R.id.guesstext, "field 'guesstext'", TextView.class);
    target.thiefwho = Utils.findRequiredViewAsType(source, R.id.thiefwho, "field 'thiefwho'", TextView.class);
    target.playrname = Utils.findRequiredViewAsType(source, R.id.playername, "field 'playrname'", TextView.class);
    target.expansion = Utils.findRequiredViewAsType(source, R.id.expansion, "field 'expansion'", ImageView.class);
    // The content view must be an ExpandableLinearLayout from the expandable layout library, or
    // this cast fails.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandableLinearLayout.class);
    // Two recycler views are bound: this one from my_recycler_view, and recyclerViewguess further
    // down from my_recycler_guess.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.policeimg = Utils.findRequiredViewAsType(source, R.id.policeimg, "field 'policeimg'", ImageView.class);
    target.thiefimg = Utils.findRequiredViewAsType(source, R.id.thiefimg, "field 'thiefimg'", ImageView.class);
    target.lvtext = Utils.findRequiredViewAsType(source, R.id.lvtext, "field 'lvtext'", LinearLayout.class);
    target.rvlayout = Utils.findRequiredViewAsType(source, R.id.rvlayout, "field 'rvlayout'", LinearLayout.class);
    target.hidelayout = Utils.findRequiredViewAsType(source, R.id.hidelayout, "field 'hidelayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    // The view with id coordinator must be a LinearLayout for this cast to succeed.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", LinearLayout.class);
    target.distributelv = Utils.findRequiredViewAsType(source, R.id.distributelv, "field 'distributelv'", LinearLayout.class);
    // The ad banner view is only stored here; nothing in this binding loads it.
    target.adview = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adview'", AdView.class);
    // The sound control is an ImageView that is both stored as soundImg and clicked to call
    // soundTrigger.
    view = Utils.findRequiredView(source, R.id.sound, "field 'soundImg' and method 'soundTrigger'");
    target.soundImg = Utils.castView(view, R.id.sound, "field 'soundImg'", ImageView.class);
    soundButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.soundTrigger();
      }
    });
    // see_chat is stored as chatbt, a Button, and a click on it calls gchat.
    view = Utils.findRequiredView(source, R.id.see_chat, "field 'chatbt' and method 'gchat'");
    target.chatbt = Utils.castView(view, R.id.see_chat, "field 'chatbt'", Button.class);
    seeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gchat();
      }
    });
    target.recyclerViewguess = Utils.findRequiredViewAsType(source, R.id.my_recycler_guess, "field 'recyclerViewguess'", RecyclerView.class);
    target.stickerlayout = Utils.findRequiredViewAsType(source, R.id.stickerlayout, "field 'stickerlayout'", LinearLayout.class);
    // guessimg must be a CircleImageView, a round image view from a separate library.
    target.guessImg = Utils.findRequiredViewAsType(source, R.id.guessimg, "field 'guessImg'", CircleImageView.class);
    target.distributepic = Utils.findRequiredViewAsType(source, R.id.distributepic, "field 'distributepic'", ImageView.class);
    // Two bottom sheets are bound as LinearLayouts, from bottom_sheet and bottom_sheet2.
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    target.layoutBottomSheet2 = Utils.findRequiredViewAsType(source, R.id.bottom_sheet2, "field 'layoutBottomSheet2'", LinearLayout.class);
    target.urchitlayout = Utils.findRequiredViewAsType(source, R.id.urchitlayout, "field 'urchitlayout'", LinearLayout.class);
    target.guesslayout = Utils.findRequiredViewAsType(source, R.id.guesslayout, "field 'guesslayout'", LinearLayout.class);
    target.turntext = Utils.findRequiredViewAsType(source, R.id.turntext, "field 'turntext'", TextView.class);
    target.chit = Utils.findRequiredViewAsType(source, R.id.chit, "field 'chit'", TextView.class);
    target.turntimer = Utils.findRequiredViewAsType(source, R.id.turntimer, "field 'turntimer'", TextView.class);
    // The stickers id holds a LottieAnimationView kept as lottieAnimationView; it is distinct from
    // the sixteen animationView ids bound for clicks below.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.stickers, "field 'lottieAnimationView'", LottieAnimationView.class);
    // fab is a FloatingActionButton field that also calls floatingbutton on click.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'floatingbutton'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatingbutton();
      }
    });
    // Reads the tablelayout id, the same id ScoreActivity binds in its own layout.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tablelayout, "field 'tableLayout'", TableLayout.class);
    // From here on each view is click-only: no activity field is set, and the view is kept only so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'closeStickers'");
    closeStickersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeStickers();
      }
    });
    // Each close button calls its own method: close runs closeStickers and close2 runs closeScore.
    view = Utils.findRequiredView(source, R.id.close2, "method 'closeScore'");
    closeScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_score, "method 'showScore'");
    seeScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showScore();
      }
    });
    // Sixteen sticker views follow one pattern, animationViewN calling stickermN with no argument,
    // so the method that runs is the only sign of which sticker was tapped.
    view = Utils.findRequiredView(source, R.id.animationView1, "method 'stickerm1'");
    stickerView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm1();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView2, "method 'stickerm2'");
    stickerView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm2();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView3, "method 'stickerm3'");
    stickerView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm3();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView4, "method 'stickerm4'");
    stickerView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm4();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView5, "method 'stickerm5'");
    stickerView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm5();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView6, "method 'stickerm6'");
    stickerView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm6();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView7, "method 'stickerm7'");
    stickerView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm7();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView8, "method 'stickerm8'");
    stickerView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm8();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView9, "method 'stickerm9'");
    stickerView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm9();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView10, "method 'stickerm10'");
    stickerView10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm10();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView11, "method 'stickerm11'");
    stickerView11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm11();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView12, "method 'stickerm12'");
    stickerView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm12();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView13, "method 'stickerm13'");
    stickerView13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm13();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView14, "method 'stickerm14'");
    stickerView14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm14();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView15, "method 'stickerm15'");
    stickerView15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm15();
      }
    });
    // Each sticker binding has a matching pair of lines in unbind, so adding or removing one means
    // editing both places.
    view = Utils.findRequiredView(source, R.id.animationView16, "method 'stickerm16'");
    stickerView16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm16();
      }
    });
  }

  /**
   * Releases the activity's views; a local copy of target is taken first so the fields can still
   * be cleared after this.target is nulled.
   */
  @Override
  public void unbind() {
    PlayActivity target = this.target;
    // A second call throws rather than doing nothing, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets all 43 fields the constructor filled back to null, in the same order, so the activity
    // no longer holds the views.
    target.status1 = null;
    target.status2 = null;
    target.result = null;
    target.roundinfo = null;
    target.button = null;
    target.dtimer = null;
    target.ftimer = null;
    target.policetv = null;
    target.thieftv = null;
    target.hide = null;
    target.thieftv2 = null;
    target.guesstext = null;
    target.thiefwho = null;
    target.playrname = null;
    target.expansion = null;
    target.content = null;
    target.recyclerView = null;
    target.policeimg = null;
    target.thiefimg = null;
    target.lvtext = null;
    target.rvlayout = null;
    target.hidelayout = null;
    target.progressBar = null;
    target.progressBar2 = null;
    target.coordinatorLayout = null;
    target.distributelv = null;
    target.adview = null;
    target.soundImg = null;
    target.chatbt = null;
    target.recyclerViewguess = null;
    target.stickerlayout = null;
    target.guessImg = null;
    target.distributepic = null;
    target.layoutBottomSheet = null;
    target.layoutBottomSheet2 = null;
    target.urchitlayout = null;
    target.guesslayout = null;
    target.turntext = null;
    target.chit = null;
    target.turntimer = null;
    target.lottieAnimationView = null;
    target.fab = null;
    target.tableLayout = null;

    // Detaching each listener matters because the listeners hold the activity through the captured
    // target; nulling the field alone would not remove them from the views.
    distributeButtonView.setOnClickListener(null);
    distributeButtonView = null;
    soundButtonView.setOnClickListener(null);
    soundButtonView = null;
    seeChatView.setOnClickListener(null);
    seeChatView = null;
    fabButtonView.setOnClickListener(null);
    fabButtonView = null;
    closeStickersView.setOnClickListener(null);
    closeStickersView = null;
    closeScoreView.setOnClickListener(null);
    closeScoreView = null;
    seeScoreView.setOnClickListener(null);
    seeScoreView = null;
    // Sticker listeners are cleared in the order they were set, 1 through 16.
    stickerView1.setOnClickListener(null);
    stickerView1 = null;
    stickerView2.setOnClickListener(null);
    stickerView2 = null;
    stickerView3.setOnClickListener(null);
    stickerView3 = null;
    stickerView4.setOnClickListener(null);
    stickerView4 = null;
    stickerView5.setOnClickListener(null);
    stickerView5 = null;
    stickerView6.setOnClickListener(null);
    stickerView6 = null;
    stickerView7.setOnClickListener(null);
    stickerView7 = null;
    stickerView8.setOnClickListener(null);
    stickerView8 = null;
    stickerView9.setOnClickListener(null);
    stickerView9 = null;
    stickerView10.setOnClickListener(null);
    stickerView10 = null;
    stickerView11.setOnClickListener(null);
    stickerView11 = null;
    stickerView12.setOnClickListener(null);
    stickerView12 = null;
    stickerView13.setOnClickListener(null);
    stickerView13 = null;
    stickerView14.setOnClickListener(null);
    stickerView14 = null;
    stickerView15.setOnClickListener(null);
    stickerView15 = null;
    stickerView16.setOnClickListener(null);
    stickerView16 = null;
  }
}
