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

/**
 * Binds PlayActivity's view fields and click handlers. Every lookup is required, so a layout
 * lacking any of these ids makes binding throw.
 */
public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  private View view7f0800b8;

  private View view7f0801b2;

  private View view7f08019f;

  private View view7f0800d0;

  private View view7f080094;

  private View view7f080095;

  private View view7f0801a0;

  private View view7f080050;

  private View view7f080058;

  private View view7f080059;

  private View view7f08005a;

  private View view7f08005b;

  private View view7f08005c;

  private View view7f08005d;

  private View view7f08005e;

  private View view7f08005f;

  private View view7f080051;

  private View view7f080052;

  private View view7f080053;

  private View view7f080054;

  private View view7f080055;

  private View view7f080056;

  private View view7f080057;

  /**
   * Uses the activity's decor view as the root searched for every id.
   */
  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings run top to bottom. The first missing or mistyped view stops the constructor, so the
   * fields after it stay unassigned.
   */
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only to name the field in the exception raised when the view is
    // absent or of another class.
    target.status1 = Utils.findRequiredViewAsType(source, R.id.status1, "field 'status1'", TextView.class);
    target.status2 = Utils.findRequiredViewAsType(source, R.id.status2, "field 'status2'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.roundinfo = Utils.findRequiredViewAsType(source, R.id.roundinfo, "field 'roundinfo'", TextView.class);
    // This id feeds both a field and a click handler, so the view is found once and then cast.
    view = Utils.findRequiredView(source, R.id.distributebutton, "field 'button' and method 'distributeChits'");
    // castView checks the found view against Button and throws if it is another type.
    target.button = Utils.castView(view, R.id.distributebutton, "field 'button'", Button.class);
    // Held only so unbind can detach the click listener.
    view7f0800b8 = view;
    // Drops further taps until the main thread has run once after this one, so a quick double tap
    // calls distributeChits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distributeChits();
      }
    });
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
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandableLinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.policeimg = Utils.findRequiredViewAsType(source, R.id.policeimg, "field 'policeimg'", ImageView.class);
    target.thiefimg = Utils.findRequiredViewAsType(source, R.id.thiefimg, "field 'thiefimg'", ImageView.class);
    target.lvtext = Utils.findRequiredViewAsType(source, R.id.lvtext, "field 'lvtext'", LinearLayout.class);
    target.rvlayout = Utils.findRequiredViewAsType(source, R.id.rvlayout, "field 'rvlayout'", LinearLayout.class);
    target.hidelayout = Utils.findRequiredViewAsType(source, R.id.hidelayout, "field 'hidelayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    // Bound as a LinearLayout despite the field name, so the view under this id must be a
    // LinearLayout.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", LinearLayout.class);
    target.distributelv = Utils.findRequiredViewAsType(source, R.id.distributelv, "field 'distributelv'", LinearLayout.class);
    target.adview = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adview'", AdView.class);
    // Both the sound icon field and its click handler come from this single lookup.
    view = Utils.findRequiredView(source, R.id.sound, "field 'soundImg' and method 'soundTrigger'");
    target.soundImg = Utils.castView(view, R.id.sound, "field 'soundImg'", ImageView.class);
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.soundTrigger();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_chat, "field 'chatbt' and method 'gchat'");
    target.chatbt = Utils.castView(view, R.id.see_chat, "field 'chatbt'", Button.class);
    view7f08019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gchat();
      }
    });
    // A second recycler view, separate from recyclerView bound above under a different id.
    target.recyclerViewguess = Utils.findRequiredViewAsType(source, R.id.my_recycler_guess, "field 'recyclerViewguess'", RecyclerView.class);
    target.stickerlayout = Utils.findRequiredViewAsType(source, R.id.stickerlayout, "field 'stickerlayout'", LinearLayout.class);
    target.guessImg = Utils.findRequiredViewAsType(source, R.id.guessimg, "field 'guessImg'", CircleImageView.class);
    target.distributepic = Utils.findRequiredViewAsType(source, R.id.distributepic, "field 'distributepic'", ImageView.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    target.layoutBottomSheet2 = Utils.findRequiredViewAsType(source, R.id.bottom_sheet2, "field 'layoutBottomSheet2'", LinearLayout.class);
    target.urchitlayout = Utils.findRequiredViewAsType(source, R.id.urchitlayout, "field 'urchitlayout'", LinearLayout.class);
    target.guesslayout = Utils.findRequiredViewAsType(source, R.id.guesslayout, "field 'guesslayout'", LinearLayout.class);
    target.turntext = Utils.findRequiredViewAsType(source, R.id.turntext, "field 'turntext'", TextView.class);
    target.chit = Utils.findRequiredViewAsType(source, R.id.chit, "field 'chit'", TextView.class);
    target.turntimer = Utils.findRequiredViewAsType(source, R.id.turntimer, "field 'turntimer'", TextView.class);
    // The sticker animation has one field here. The individual sticker tiles further down are
    // bound only for their clicks.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.stickers, "field 'lottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'floatingbutton'");
    // Must be a FloatingActionButton in the layout, or the cast throws.
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view7f0800d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatingbutton();
      }
    });
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tablelayout, "field 'tableLayout'", TableLayout.class);
    // Click-only binding: the activity gets no field, only the holder kept here so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.close, "method 'closeStickers'");
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeStickers();
      }
    });
    view = Utils.findRequiredView(source, R.id.close2, "method 'closeScore'");
    view7f080095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_score, "method 'showScore'");
    view7f0801a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showScore();
      }
    });
    // Sixteen sticker tiles follow. animationView1 through animationView16 call stickerm1 through
    // stickerm16 in matching order. The holder names do not follow that numbering, so pair each
    // holder with the lookup just above its assignment.
    view = Utils.findRequiredView(source, R.id.animationView1, "method 'stickerm1'");
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm1();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView2, "method 'stickerm2'");
    view7f080058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm2();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView3, "method 'stickerm3'");
    view7f080059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm3();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView4, "method 'stickerm4'");
    view7f08005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm4();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView5, "method 'stickerm5'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm5();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView6, "method 'stickerm6'");
    view7f08005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm6();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView7, "method 'stickerm7'");
    view7f08005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm7();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView8, "method 'stickerm8'");
    view7f08005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm8();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView9, "method 'stickerm9'");
    view7f08005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm9();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView10, "method 'stickerm10'");
    view7f080051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm10();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView11, "method 'stickerm11'");
    view7f080052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm11();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView12, "method 'stickerm12'");
    view7f080053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm12();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView13, "method 'stickerm13'");
    view7f080054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm13();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView14, "method 'stickerm14'");
    view7f080055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm14();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView15, "method 'stickerm15'");
    view7f080056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm15();
      }
    });
    view = Utils.findRequiredView(source, R.id.animationView16, "method 'stickerm16'");
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickerm16();
      }
    });
  }

  /**
   * Clears every bound field and click listener so the views no longer reference the activity and
   * the activity no longer holds the views.
   */
  @Override
  public void unbind() {
    PlayActivity target = this.target;
    // Calling unbind twice throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code reading these fields sees null.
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

    // Every holder set in the constructor is detached here. A new click binding needs matching
    // lines in both the constructor and this method.
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
    view7f08019f.setOnClickListener(null);
    view7f08019f = null;
    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
    view7f080095.setOnClickListener(null);
    view7f080095 = null;
    view7f0801a0.setOnClickListener(null);
    view7f0801a0 = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
    view7f080058.setOnClickListener(null);
    view7f080058 = null;
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
    view7f08005a.setOnClickListener(null);
    view7f08005a = null;
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
    view7f08005d.setOnClickListener(null);
    view7f08005d = null;
    view7f08005e.setOnClickListener(null);
    view7f08005e = null;
    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
    view7f080051.setOnClickListener(null);
    view7f080051 = null;
    view7f080052.setOnClickListener(null);
    view7f080052 = null;
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f080055.setOnClickListener(null);
    view7f080055 = null;
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
  }
}
