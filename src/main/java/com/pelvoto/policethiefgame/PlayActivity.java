/*
 * Runs the play screen of a multiplayer police-and-thief chit game, keeping shared round state in
 * a Firebase Realtime Database node "games/<code>" and each player's name, picture and running
 * score in numbered SharedPreferences slots. Each turn, distribute picks the lead from slot track;
 * that player's device deals random chits through setupChits, and every device rebuilds the turn
 * from the "chits" node in listentoChits. The police's pick is written to "selection", where
 * listenToSelection scores police and thief, updateScores saves totals and turnTimer's finish
 * advances track and calls distribute again until the last round ends and Winner opens. Players
 * who let disTimer or findTimer run out are dropped by removePlayer after a 5 second grace timer,
 * while chat and stickers arrive through their own listeners. The name, player count and code must
 * be read before any listener or array is used.
 */
package com.pelvoto.policethiefgame;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvoto.policethiefgame.Models.Guess;
import com.pelvoto.policethiefgame.Models.Message;
import com.pelvoto.policethiefgame.Models.MyAdapter;
import com.pelvoto.policethiefgame.Models.Propic;
import com.pelvoto.policethiefgame.Models.Result;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class PlayActivity extends AppCompatActivity {
    /**
     * playerName is this device's player; currentPlayer is the lead of the current turn;
     * policename and thiefname come from the latest chits snapshot and are compared by name
     * everywhere; sound holds the stored "on" or "off" preference.
     */
    private String playerName, code, currentPlayer, chitKey, policename, thiefname, sound;
    /**
     * track is the 1-based slot of the current lead and passes playersCount when a round ends;
     * progressnum counts turns started; count is the unread chat total; chng is the last leader
     * slot announced and starts at -1 so the first leader is always toasted; pid and tid hold the
     * 0-based chit slots of police and thief.
     */
    private int playersCount, track, roundCount, rounds, did, pid, tid, count, cid, progressnum, cnum, chng;
    /**
     * Points earned in the current turn, indexed by 0-based slot and sized once in
     * setPlayersCount; chit indices are checked against its length before use.
     */
    private int[] score;
    private int[] imageids;
    /**
     * Scratch arrays for the score table, refilled by setUpTableData on every showPoints call and
     * then sorted together.
     */
    private int[] imageidstemp;
    private String[] commonnames;
    private int[] scores;
    private String[] playerstemp;
    private SharedPreferences sharedPreferences;
    private CountDownTimer disTimer, findTimer, turnTimer, cmpTimer, cmpTimer2, tv2Timer;
    private DatabaseReference myRef;
    /**
     * assigned holds the slots already given police or thief in one deal, and cmnasg the common
     * role numbers already used, so no two commons share a role.
     */
    private List<Integer> assigned, cmnasg;
    private List<String> playernames;
    private MediaPlayer mediaPlayer;
    private RecyclerView.Adapter mAdapter, adapterguess;
    private RecyclerView.LayoutManager mLayoutManager, ltmngrGuess;
    /**
     * Result rows of one turn: listentoChits fills the common roles, and listenToSelection appends
     * the police and thief rows before the list is shown.
     */
    private List<Result> myDataset2;
    private List<Guess> myDatasetguess;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Chit key "<slot><role>" to player name, written as one value so every device reads the whole
     * deal at once.
     */
    private Map<String, String> chits;
    /**
     * Kept so onDestroy can detach the same listener objects from their nodes.
     */
    private ValueEventListener chitsListener, selectionListener, stickerListener;
    private ChildEventListener chatListener;
    ListView playerslist;
    /**
     * Tracks which icon and label the panel toggle shows; changetoexpdwn always resets it to
     * false.
     */
    private boolean expan;
    @BindView(R.id.thief)
    TextView thieftv;
    @BindView(R.id.thieftv2)
    TextView thieftv2;
    @BindView(R.id.roundinfo)
    TextView roundinfo;
    @BindView(R.id.turntext)
    TextView turntext;
    @BindView(R.id.turntimer)
    TextView turntimer;
    @BindView(R.id.distributepic)
    ImageView distributepic;
    @BindView(R.id.guessimg)
    CircleImageView guessImg;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.distributelv)
    LinearLayout distributelv;
    @BindView(R.id.thiefwho)
    TextView thiefwho;
    @BindView(R.id.lvtext)
    LinearLayout lvtext;
    @BindView(R.id.police)
    TextView policetv;
    @BindView(R.id.guesstext)
    TextView guesstext;
    @BindView(R.id.guesslayout)
    LinearLayout guesslayout;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.policeimg)
    ImageView policeimg;
    @BindView(R.id.playername)
    TextView playrname;
    @BindView(R.id.thiefimg)
    ImageView thiefimg;
    @BindView(R.id.chit)
    TextView chit;
    @BindView(R.id.hide)
    TextView hide;
    @BindView(R.id.hidelayout)
    LinearLayout hidelayout;
    @BindView(R.id.expansion)
    ImageView expansion;
    @BindView(R.id.my_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.my_recycler_guess)
    RecyclerView recyclerViewguess;
    @BindView(R.id.distributebutton)
    Button button;
    @BindView(R.id.status2)
    TextView status2;
    @BindView(R.id.status1)
    TextView status1;
    @BindView(R.id.distributetimer)
    TextView dtimer;
    @BindView(R.id.findtimer)
    TextView ftimer;
    @BindView(R.id.stickerlayout)
    LinearLayout stickerlayout;
    @BindView(R.id.content)
    ExpandableLinearLayout content;
    @BindView(R.id.rvlayout)
    LinearLayout rvlayout;
    @BindView(R.id.adView)
    AdView adview;
    @BindView(R.id.coordinator)
    LinearLayout coordinatorLayout;
    @BindView(R.id.see_chat)
    Button chatbt;
    @BindView(R.id.stickers)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.sound)
    ImageView soundImg;
    @BindView(R.id.urchitlayout)
    LinearLayout urchitlayout;
    @BindView(R.id.tablelayout)
    TableLayout tableLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    @BindView(R.id.bottom_sheet2)
    LinearLayout layoutBottomSheet2;
    /**
     * sheetBehavior drives the sheet opened by the fab, and sheetBehavior2 drives the score sheet.
     */
    private BottomSheetBehavior sheetBehavior;
    private BottomSheetBehavior sheetBehavior2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // All setup runs in one try, so an exception shows its message as a toast and skips every
        // later setup step.
        try {
            ButterKnife.bind(this);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


            // A game starts at slot 1 of round 1; rounds starts at 2 and is replaced when the
            // single read in setRounds returns.
            track = 1;
            roundCount = 1;
            rounds = 2;
            count = 0;
            progressnum = 0;
            chng = -1;
            expan = false;
            assigned = new ArrayList<>();
            cmnasg = new ArrayList<>();
            playernames = new ArrayList<>();
            myDataset2 = new ArrayList<>();
            myDatasetguess = new ArrayList<>();
            chits = new HashMap<>();

            // This store holds the "player<n>", "player<n>picid" and "player<n>score" slots
            // (1-based), plus "playersCount", "code", "playerName" and "sound".
            sharedPreferences = this.getSharedPreferences("com.pelvoto.policethief.sp", Context.MODE_PRIVATE);
            myRef = FirebaseDatabase.getInstance().getReference().child("games");

            // Order matters: name, count and code must be set before the listeners subscribe under
            // code and before the per-slot arrays are indexed, and makeTimer must run before
            // distribute because distributing starts disTimer. Firebase delivers callbacks later
            // on the main thread, so imageids, tv2Timer and the sheets exist before any listener
            // callback uses them.
            setPlayerName();
            setPlayersCount();
            setCode();
            setRounds();
            makeTimer();
            blinkText();
            distribute();
            listentoChits();
            listenToSelection();
            showSticker();
            setupImageids();
            recyclerViewsetup();
            expansionpanel();
            listentochat();
            sounds();
            ads();
            bottomsheet();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both sheets start hidden; only the first sheet's state decides whether the fab is visible.
     */
    private void bottomsheet() {
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        sheetBehavior2 = BottomSheetBehavior.from(layoutBottomSheet2);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);

        // the fab is only shown while the sticker sheet is hidden
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    fab.setVisibility(View.VISIBLE);

                } else {
                    fab.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @OnClick(R.id.fab)
    public void floatingbutton() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void sounds() {
        // Defaults to "on" when nothing is stored; makeSound reads the field set here.
        sound = sharedPreferences.getString("sound", "on");
        if (sound.equals("on"))
            soundImg.setImageDrawable(getResources().getDrawable(R.drawable.soundon));
        else soundImg.setImageDrawable(getResources().getDrawable(R.drawable.soundoff));
    }

    @OnClick(R.id.sound)
    public void soundTrigger() {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The stored value is flipped from the field, then sounds reloads the field from the
            // store so both agree.
            if (sound.equals("on")) editor.putString("sound", "off");
            else editor.putString("sound", "on");
            editor.apply();
            sounds();
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    private void ads() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner requests an ad right away, without waiting for the initialization callback.
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // Everything below runs in one try, so the first exception skips the remaining cancels and
        // listener removals.
        super.onDestroy();
        // if app is closed while timers are running ;
        try {
            disTimer.cancel();
            findTimer.cancel();
            turnTimer.cancel();
            cmpTimer.cancel();
            cmpTimer2.cancel();
            mprelease();
            myRef.child(code).child("chat").removeEventListener(chatListener);
            myRef.child(code).child("chits").removeEventListener(chitsListener);
            myRef.child(code).child("selection").removeEventListener(selectionListener);
            myRef.child(code).child("sticker").removeEventListener(stickerListener);
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    @OnClick(R.id.see_chat)
    public void gchat() {
        goChat();
    }

    private void goChat() {
        // The unread count restarts at zero whenever the chat screen is opened from the button or
        // a snackbar.
        count = 0;
        // reset the unread message count
        chatbt.setText("CHAT");
        startActivity(new Intent(this, ChatActivity.class));
    }

    /**
     * current is a 1-based slot. The bar shows turns started over all turns: with 4 players and 2
     * rounds there are 8 turns, so after 3 turns 3 * 100 / 8 gives 37 by integer division.
     */
    private void displayRoundinfo(int current) {
        String name = sharedPreferences.getString("player" + current, "empty");
        String info = "On Lead: " + name + ", Round: " + roundCount + "/" + rounds;
        roundinfo.setText(info);

        int finalprg = progressnum * 100 / (rounds * playersCount);
        progressBar.setProgress(finalprg);

        // The new-lead toast appears only when the leading slot differs from the one last
        // announced.
        if (current != chng) {
            toast("New Lead: " + name);
            chng = current;
        }
    }

    @OnClick(R.id.close)
    public void closeStickers() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @OnClick(R.id.close2)
    public void closeScore() {
        sheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @OnClick(R.id.see_score)
    public void showScore() {
        // The table is rebuilt from the stored totals on each opening, so it reflects the last
        // updateScores.
        showPoints();
        sheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void showPoints() {
        // Old rows are dropped first so repeated openings do not stack duplicate rows.
        tableLayout.removeAllViews();
        setUpTableData();
        for (int x = 0; x < playersCount; x++) {
            tableLayout.addView(getTableRow(playerstemp[x], String.valueOf(scores[x]), imageidstemp[x]));
        }
    }

    private void setUpTableData() {
        // Stored slots are 1-based, and the scratch arrays are 0-based.
        for (int x = 0; x < playersCount; x++) {
            playerstemp[x] = this.sharedPreferences.getString("player" + (x + 1), "empty");
            imageidstemp[x] = this.sharedPreferences.getInt("player" + (x + 1) + "picid", 0);
            scores[x] = this.sharedPreferences.getInt("player" + (x + 1) + "score", 0);
        }
        sortTableData();
    }

    /**
     * Exchange sort into descending score order, moving name and picture with each score. For
     * example, [300, 1000, 500] becomes [1000, 300, 500] on the first pass and [1000, 500, 300] on
     * the second.
     */
    private void sortTableData() {
        for (int x = 0; x < playersCount; x++) {
            for (int y = x + 1; y < playersCount; y++) {
                if (scores[y] > scores[x]) {
                    int temp1 = scores[x];
                    scores[x] = scores[y];
                    scores[y] = temp1;
                String temp2 = playerstemp[x];
                playerstemp[x] = playerstemp[y];
                playerstemp[y] = temp2;
                int temp3 = imageidstemp[x];
                imageidstemp[x] = imageidstemp[y];
                imageidstemp[y] = temp3;
                }
            }
        }
    }


    private View getTableRow(String name, String score, int imgid) {
        // get tablerow.xml as TableRow
        TableRow tableRow = (TableRow) getLayoutInflater().inflate(R.layout.tablerowwhite, null);

        // Child positions 0, 1 and 2 must match the image, name and score views of the row layout;
        // imgid indexes Propic.propics.
        CircleImageView circleImageView = (CircleImageView) tableRow.getChildAt(0);
        circleImageView.setImageDrawable(getResources().getDrawable(Propic.propics[imgid]));

        TextView tv1 = (TextView) tableRow.getChildAt(1);
        tv1.setText(name);

        TextView tv2 = (TextView) tableRow.getChildAt(2);
        tv2.setText(score);

        return tableRow;
    }

    private void listentochat() {
        // A child listener also reports every message already stored when it attaches, so earlier
        // messages from others are shown and counted when play starts.
        chatListener = myRef.child(code).child("chat").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
                Message msg = dataSnapshot.getValue(Message.class);
                String name = msg.getName();
                String message = msg.getMsg();
                // Messages sent under this player's own name raise no snackbar, sound or count.
                if (!playerName.equals(name)) {
                    Snackbar snackbar = Snackbar
                            .make(coordinatorLayout, name + ": " + message, Snackbar.LENGTH_LONG);
                    snackbar.setAction("SEE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goChat();
                        }
                    });
                    snackbar.show();
                    makeSound(R.raw.glass);
                    count++;
                    chatbt.setText("CHAT(" + count + ")");
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    private void makeSound(int tick) {
        // Any sound still held is released first, so only one clip plays at a time; nothing is
        // created when sound is off.
        mprelease();
        if (sound.equals("on")) {
            mediaPlayer = MediaPlayer.create(PlayActivity.this, tick);
            mediaPlayer.start();
        }
    }

    private void mprelease() {
        // Apart from freeing the player, this puts both timer labels back to their normal colours
        // after the red 5 second warning.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            dtimer.setTextColor(getResources().getColor(R.color.bg));
            ftimer.setTextColor(getResources().getColor(R.color.blue));
        }
    }

    private void recyclerViewsetup() {
        // Both lists scroll horizontally: the top list shows the turn's results, and the bottom
        // list shows the players the police can pick.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        ltmngrGuess = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewguess.setLayoutManager(ltmngrGuess);
    }

    private void setupImageids() {
        // A chit's common number indexes this array, and the same number sets its points as (n +
        // 1) * 100, so "Common3" is Engineer for 400.
        commonnames = new String[]{
                "Actor", "Athlete", "Businessman", "Engineer", "Doctor", "Soldier", "Teacher", "Farmer"
        };

        // images of the common roles in the order of commonnames, then police and thief
        imageids = new int[]{
                R.drawable.actor, R.drawable.athlete, R.drawable.businessman, R.drawable.engineer,
                R.drawable.doctor, R.drawable.soldier, R.drawable.teacher, R.drawable.farmer,
                R.drawable.police, R.drawable.thief
        };
    }

    private void changetoexpdwn() {
        expansion.setImageDrawable(getDrawable(R.drawable.expandown));
        hide.setText(R.string.hide);
        expan = false;
    }

    private void expansionpanel() {
        hidelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content is toggled first, and expan then records which icon and label now
                // apply.
                content.toggle();
                if (expan) {
                    changetoexpdwn();
                } else {
                    expansion.setImageDrawable(getDrawable(R.drawable.expanup));
                    hide.setText(R.string.show);
                    expan = true;
                }
            }
        });
    }


    private void makeTimer() {
        // The lead has 30 seconds to deal, and the lead's own status blinks on even and odd
        // seconds.
        disTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;
                if (playerName.equals(currentPlayer)) {
                    if (sec % 2 == 0)
                        status1.setTextColor(getResources().getColor(R.color.bg));
                    else status1.setTextColor(getResources().getColor(R.color.green));
                }
                // At 5 seconds left a tick plays and the label turns red; mprelease restores the
                // colour later.
                if (sec == 5) {
                    makeSound(R.raw.tick);
                    dtimer.setTextColor(getResources().getColor(R.color.red));
                }

                dtimer.setText(sec + "s");

            }

            public void onFinish() {

                // On the lead's device an expired timer deals automatically. Other devices wait
                // through cmpTimer, which listentoChits cancels as soon as chits arrive.
                if (currentPlayer.equals(playerName))
                    setupChits();
                else {
                    cmpTimer.start();
                    prgsV();
                }

            }
        };

        // Runs for 7 seconds after a result is shown, then hands the turn to the next slot.
        turnTimer = new CountDownTimer(7000, 1000) {

            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;
                if (sec % 2 == 0)
                    turntext.setTextColor(getResources().getColor(R.color.colorAccent));
                else turntext.setTextColor(getResources().getColor(R.color.nblue));

                turntimer.setText(sec + "s");
            }

            public void onFinish() {
                track++;
                distribute();
            }
        };


        // The police's 90 second guess window, started by listentoChits and cancelled by
        // listenToSelection when a pick arrives.
        findTimer = new CountDownTimer(90000, 1000) {

            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;
                if (playerName.equals(policename)) {
                    if (sec % 2 == 0)
                        status2.setTextColor(getResources().getColor(R.color.colorAccent));
                    else status2.setTextColor(getResources().getColor(R.color.green));
                }

                if (sec == 5) {
                    makeSound(R.raw.tick);
                    ftimer.setTextColor(getResources().getColor(R.color.red));
                }
                ftimer.setText(sec + "s");
            }

            public void onFinish() {

                // The police writes its own name when time runs out. Police and thief are
                // different slots, so this scores as a wrong guess (police 0, thief 1000) unless
                // two players share a name. Writing "" first makes the value change even if the
                // last pick was this same name.
                if (policename.equals(playerName)) {
                    myRef.child(code).child("selection").setValue("");
                    myRef.child(code).child("selection").setValue(policename);
                } else {
                    cmpTimer2.start();
                    prgsV();
                }

            }
        };

        // 5 sec grace period before a player who did not act is removed
        cmpTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                removePlayer(currentPlayer);
            }
        };

        // Cancelled by any change to "selection"; if none comes within 5 seconds, the police is
        // dropped.
        cmpTimer2 = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                removePlayer(policename);
            }
        };
    }

    private void prgsV() {
        progressBar2.setVisibility(View.VISIBLE);
    }

    private void prgsIV() {
        progressBar2.setVisibility(View.GONE);
    }

    /**
     * The parameter is used only in the toast; the slot removed is did, the dealer's slot set in
     * distributing or the police's slot set in listentoChits. With 4 players and did 2, slot 3
     * moves to 2 and slot 4 moves to 3, then the count becomes 3. Each device shifts its own
     * stored copy.
     */
    private void removePlayer(String currentPlayer) {
//        puts the next player data into the previous players data from there,
//        decrements the playerCount save it and carry on;
        toast(currentPlayer + " disconnected from the game");
        if (playersCount > 3) {
//            3 is the minimum number of players now
            SharedPreferences.Editor editor = sharedPreferences.edit();
            for (int x = did; x < playersCount; x++) {
                int tscore = this.sharedPreferences.getInt("player" + (x + 1) + "score", 0);
                editor.putInt("player" + x + "score", tscore);
                int tpicid = this.sharedPreferences.getInt("player" + (x + 1) + "picid", 0);
                editor.putInt("player" + x + "picid", tpicid);
                String tname = this.sharedPreferences.getString("player" + (x + 1), "Player" + x);
                editor.putString("player" + x, tname);
            }
            playersCount = playersCount - 1;
            editor.putInt("playersCount", playersCount);
            editor.apply();
            lvtext.setVisibility(View.GONE);
            // track is unchanged, so it now points at the player who moved into the removed slot;
            // if it passes the new count, distribute closes the round.
            distribute();
        } else goActivity();

        prgsIV();

    }

    private void blinkText() {
        // Blinks the police and thief labels for 5 seconds after a deal, ending on the background
        // colour; listentoChits starts it.
        tv2Timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
                if ((l / 1000) % 2 == 0) {
                    policetv.setTextColor(getResources().getColor(R.color.bg));
                    thieftv.setTextColor(getResources().getColor(R.color.bg));
                } else {
                    policetv.setTextColor(getResources().getColor(R.color.yelow));
                    thieftv.setTextColor(getResources().getColor(R.color.yelow));
                }
            }

            @Override
            public void onFinish() {
                policetv.setTextColor(getResources().getColor(R.color.bg));
                thieftv.setTextColor(getResources().getColor(R.color.bg));
            }
        };

    }


    private void goActivity() {
        try {
            // The timers are stopped before leaving, so none fires into a finished screen.
            disTimer.cancel();
            findTimer.cancel();
            turnTimer.cancel();
            mprelease();
        } catch (Exception e) {
            toast(e.getMessage());
        }
        startActivity(new Intent(PlayActivity.this, Winner.class));
        finish();

    }

    private void setRounds() {
        // Read once; the stored value is parsed from its string form and replaces the starting
        // value of 2.
        myRef.child(code).child("rounds").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                rounds = Integer.valueOf(dataSnapshot.getValue().toString());
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void distribute() {

        // With 3 players and 2 rounds, track runs 1 to 3; at 4 round 1 ends, track resets to 1 and
        // roundCount becomes 2; the next time track reaches 4 the game ends.
        if (track > playersCount) {
            if (roundCount < rounds) {
                toast("Round " + roundCount + " completed");
                track = 1;
                roundCount++;
                distributing();
            } else {
                goActivity();
            }


        } else distributing();
    }

    private Drawable getPic(int i) {
        return getResources().getDrawable(Propic.propics[i]);
    }

    private void distributing() {

        // Reads the lead's name and picture from the 1-based slot track.
        currentPlayer = sharedPreferences.getString("player" + track, "empty");
        int i = sharedPreferences.getInt("player" + track + "picid", 0);
        distributepic.setImageDrawable(getPic(i));

        disTimer.start();
        // Marks the lead's slot for removePlayer in case the deal never comes.
        did = track;
        if (currentPlayer.equals(playerName)
        ) {
            status1.setText(R.string.UrTurn);
            button.setVisibility(View.VISIBLE);
        } else {
            status1.setText(currentPlayer + " turn");
            button.setVisibility(View.INVISIBLE);
        }
        // Counted for every turn started, including a turn restarted after a removal, and used by
        // displayRoundinfo.
        progressnum++;
        distributelv.setVisibility(View.VISIBLE);
    }

    private void listentoChits() {
        // Receives the whole "chits" node on attach and on every change, including the clearing
        // write in setupChits. Any change cancels cmpTimer and hides the spinner, but the turn
        // screen updates only when at least one chit parses.
        chitsListener = myRef.child(code).child("chits").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                boolean check = false;
                Iterable<DataSnapshot> dss = dataSnapshot.getChildren();
                myDataset2.clear();
                cmpTimer.cancel();
                prgsIV();
                for (DataSnapshot ds : dss) {

                    // keys are "<index><role>", e.g. "0Police", "2Common5"
                    chitKey = ds.getKey();
                    if (chitKey == null || chitKey.isEmpty()) continue;
                    // Only the first character is read as the slot, so slots 0 to 9 are
                    // recognized; an index outside score is skipped.
                    int index = parseIndex(chitKey.substring(0, 1), score.length);
                    if (index < 0) continue;
                    String role = chitKey.substring(1);

                    if (role.equals("Police")) {
                        policename = ds.getValue().toString();
                        pid = index;
                        // The police's 1-based slot, so a findTimer timeout followed by cmpTimer2
                        // removes the police.
                        did = index + 1;
                    } else if (role.equals("Thief")) {
                        thiefname = ds.getValue().toString();
                        tid = index;
                    } else if (role.startsWith("Common")) {
                        int cmnnum = parseIndex(role.substring(6), commonnames.length);
                        if (cmnnum < 0) continue;
                        // For example, "2Common5" gives slot 2 Soldier for 600. The total shown is
                        // the stored total plus this turn and is saved only by updateScores.
                        score[index] = (cmnnum + 1) * 100;
                        int total = sharedPreferences.getInt("player" + (index + 1) + "score", 0) + score[index];
                        // This device's own common chit sets the role shown in the label below.
                        if (ds.getValue().toString().equals(playerName)) {
                            cid = index;
                            cnum = cmnnum;
                        }
                        myDataset2.add(new Result(ds.getValue().toString(), "+" + score[index] + " " + commonnames[cmnnum], imageids[cmnnum], total));
                    }
                    check = true;
                }

                if (check) {
                    chit.setVisibility(View.VISIBLE);
                    mprelease();
                    int rvscore;
                    // The police sees no chit of its own, the thief sees the 0/1000 stake, and a
                    // common player sees its role and fixed points.
                    if (policename.equals(playerName)) {
                        status2.setText("You're the police, guess the thief");
                        policetv.setText("Police: You");
                        thieftv.setText("Who is thief?");
                        thieftv2.setText("Points: 0/1000");
                        thiefimg.setImageDrawable(getResources().getDrawable(R.drawable.thief));
                        chit.setVisibility(View.INVISIBLE);
                    } else if (thiefname.equals(playerName)) {
                        status2.setText(policename + " will guess the thief");
                        policetv.setText("Police: " + policename);
                        thieftv.setText("You're the thief");
                        thieftv2.setText("Points: 0/1000");
                        thiefimg.setImageDrawable(getResources().getDrawable(R.drawable.thief));
                    } else {
                        status2.setText(policename + " will guess the thief");
                        policetv.setText("Police: " + policename);
                        rvscore = (cnum + 1) * 100;
                        thieftv.setText("You're the " + commonnames[cnum]);
                        thieftv2.setText("Points: +" + rvscore);
                        thiefimg.setImageDrawable(getResources().getDrawable(imageids[cnum]));
                    }

                    distributelv.setVisibility(View.GONE);
                    lvtext.setVisibility(View.VISIBLE);
                    urchitlayout.setVisibility(View.VISIBLE);
                    dtimer.setTextColor(getResources().getColor(R.color.bg));
                    status1.setTextColor(getResources().getColor(R.color.bg));
                    changeLV();
                    rvlayout.setVisibility(View.GONE);
                    changetoexpdwn();
                    // The deal is done, so the dealing timer stops and the 90 second guess starts.
                    disTimer.cancel();
                    findTimer.start();
                    tv2Timer.start();


                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                toast(databaseError.getMessage());
            }
        });

    }


    private void changeLV() {
        myDatasetguess.clear();
        // The police's name is matched, so every slot with that name is left out of the pick list;
        // the method returns without a new adapter while no police is known.
        for (int i = 1; i <= playersCount; i++) {
            String name = sharedPreferences.getString("player" + i, "empty");
            int picid = sharedPreferences.getInt("player" + i + "picid", 0);
            if (policename == null) return;
            if (!policename.equals(name)) myDatasetguess.add(new Guess(name, Propic.propics[picid]));
        }
        adapterguess = new GuessAdapter(myDatasetguess);
        recyclerViewguess.setAdapter(adapterguess);

    }

    private void listenToSelection() {
        // Clearing first keeps a pick left from an earlier game from being scored when the
        // listener attaches; an empty value is ignored.
        myRef.child(code).child("selection").setValue("");
        selectionListener = myRef.child(code).child("selection").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() == null) return;
                // Any write, including the clearing "", cancels the police timeout on this device.
                cmpTimer2.cancel();
                prgsIV();
                String select = Objects.requireNonNull(dataSnapshot.getValue()).toString();
                if (!select.equals("")) {
                    makeSound(R.raw.round);
                    // A right pick gives police 1000 and thief 0, and a wrong pick reverses them.
                    // Shown totals add this turn to the stored value: a police at 1200 who is
                    // right shows 2200.
                    if (thiefname.equals(select)) {
                        score[pid] = 1000;
                        int policeTotal = sharedPreferences.getInt("player" + (pid + 1) + "score", 0) + score[pid];
                        myDataset2.add(new Result(policename, "+1000 Police", imageids[8], policeTotal));
                        score[tid] = 0;
                        int thiefTotal = sharedPreferences.getInt("player" + (tid + 1) + "score", 0) + score[tid];
                        myDataset2.add(new Result(thiefname, "+0 Thief", imageids[9], thiefTotal));
                        guesstext.setText(R.string.rguess);
                        guessImg.setImageDrawable(getResources().getDrawable(R.drawable.right));
                        guesslayout.setBackground(getResources().getDrawable(R.drawable.gvgreen));
                    } else {
                        score[pid] = 0;
                        int policeTotal = sharedPreferences.getInt("player" + (pid + 1) + "score", 0) + score[pid];
                        myDataset2.add(new Result(policename, "+0 Police", imageids[8], policeTotal));
                        score[tid] = 1000;
                        int thiefTotal = sharedPreferences.getInt("player" + (tid + 1) + "score", 0) + score[tid];
                        myDataset2.add(new Result(thiefname, "+1000 Thief", imageids[9], thiefTotal));
                        guesstext.setText(R.string.wguess);
                        guessImg.setImageDrawable(getResources().getDrawable(R.drawable.wrong));
                        guesslayout.setBackground(getResources().getDrawable(R.drawable.gvred));
                    }
                    result.setText(policename + " selected " + select);
                    thiefwho.setText("Thief: " + thiefname);
                    findTimer.cancel();
                    ftimer.setTextColor(getResources().getColor(R.color.blue));
                    lvtext.setVisibility(View.GONE);
                    urchitlayout.setVisibility(View.GONE);
                    rvlayout.setVisibility(View.VISIBLE);


                    mAdapter = new MyAdapter(myDataset2);
                    recyclerView.setAdapter(mAdapter);

                    // Totals are saved before turnTimer starts the 7 second pause that leads to
                    // the next deal.
                    updateScores();
                    turnTimer.start();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                toast(databaseError.getMessage());
            }
        });

    }

    private void updateScores() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Ties keep the earlier slot because only a strictly larger total replaces the leader:
        // totals [1200, 1500, 1500] give index 1, which is slot 2.
        int max = Integer.MIN_VALUE;
        int leader = 0;
        for (int x = 0; x < playersCount; x++) {

            // Adds this turn's points to each stored total; each slot's score entry was set by the
            // chits and selection listeners of this turn.
            int total = this.sharedPreferences.getInt("player" + (x + 1) + "score", 0) + score[x];
            editor.putInt("player" + (x + 1) + "score", total);

            if (max < total) {
                max = total;
                leader = x;
            }
        }
        editor.apply();
        // leader is 0-based; player keys and displayRoundinfo use 1-based slots.
        displayRoundinfo(leader + 1);
    }


    @OnClick(R.id.distributebutton)
    public void distributeChits() {
        setupChits();
    }

    private void setupChits() {
        assigned.clear();
        cmnasg.clear();
        chits.clear();
        int index;
        Random random = new Random();
        // Police goes to a random 0-based slot, and the thief is drawn again until it differs,
        // which needs at least two players.
        index = random.nextInt(playersCount);
        assigned.add(index);
        chits.put(index + "Police", this.sharedPreferences.getString("player" + (index + 1), "empty"));
        while (true) {
            index = random.nextInt(playersCount);
            if (!assigned.contains(index)) break;
        }
        assigned.add(index);
        chits.put(index + "Thief", this.sharedPreferences.getString("player" + (index + 1), "empty"));
        // Every other slot gets a distinct common role from 0 to 7, so the loop ends only while
        // there are at most 8 such slots. With 4 players, police 2 and thief 0, the keys could be
        // "2Police", "0Thief", "1Common5" and "3Common1".
        for (int x = 0; x < playersCount; x++) {
            if (!assigned.contains(x)) {
                int common;
                while (true) {
                    common = random.nextInt(8);
                    if (!cmnasg.contains(common)) break;
                }
                cmnasg.add(common);
                chits.put(x + "Common" + common, this.sharedPreferences.getString("player" + (x + 1), "empty"));
            }
        }
        // Writing all chits at once means every client's listentoChits rebuilds the same round
        // from one snapshot. Clearing them first makes a deal equal to the last one still change
        // the value.
        myRef.child(code).child("chits").setValue(null);
        myRef.child(code).child("chits").setValue(chits);
    }

    private void setPlayerName() {
        this.playerName = this.sharedPreferences.getString("playerName", "User");
    }

    private void setPlayersCount() {
        this.playersCount = this.sharedPreferences.getInt("playersCount", 0);
        // All per-slot arrays are sized here once; later loops are bounded by playersCount, which
        // removePlayer can only lower.
        score = new int[playersCount];
        playerstemp = new String[playersCount];
        imageidstemp = new int[playersCount];
        scores = new int[playersCount];
    }

    private void setCode() {
        this.code = this.sharedPreferences.getString("code", "0");
    }

    private void toast(String p) {
        Toast.makeText(PlayActivity.this, p, Toast.LENGTH_LONG).show();
    }

    private void showDialog() {
        // YES stops the deal and guess timers and the sound, then takes the default back action,
        // which closes the screen; NO just dismisses the dialog.
        new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage("Are you sure, you want to quiet game")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            disTimer.cancel();
                            findTimer.cancel();
                            mprelease();
                        } catch (Exception e) {
                            toast(e.getMessage());
                        }
                        PlayActivity.super.onBackPressed();
                    }
                }).setNegativeButton("NO", null).show();
    }

    @OnClick(R.id.animationView1)
    public void stickerm1() {
        sendSticker(0);
    }

    @OnClick(R.id.animationView2)
    public void stickerm2() {
        sendSticker(1);
    }

    @OnClick(R.id.animationView3)
    public void stickerm3() {
        sendSticker(2);
    }

    @OnClick(R.id.animationView4)
    public void stickerm4() {
        sendSticker(3);
    }

    @OnClick(R.id.animationView5)
    public void stickerm5() {
        sendSticker(4);
    }

    @OnClick(R.id.animationView6)
    public void stickerm6() {
        sendSticker(5);
    }

    @OnClick(R.id.animationView7)
    public void stickerm7() {
        sendSticker(6);
    }

    @OnClick(R.id.animationView8)
    public void stickerm8() {
        sendSticker(7);
    }

    @OnClick(R.id.animationView9)
    public void stickerm9() {
        sendSticker(8);
    }

    @OnClick(R.id.animationView10)
    public void stickerm10() {
        sendSticker(9);
    }

    @OnClick(R.id.animationView11)
    public void stickerm11() {
        sendSticker(10);
    }

    @OnClick(R.id.animationView12)
    public void stickerm12() {
        sendSticker(11);
    }

    @OnClick(R.id.animationView13)
    public void stickerm13() {
        sendSticker(12);
    }

    @OnClick(R.id.animationView14)
    public void stickerm14() {
        sendSticker(13);
    }

    @OnClick(R.id.animationView15)
    public void stickerm15() {
        sendSticker(14);
    }

    @OnClick(R.id.animationView16)
    public void stickerm16() {
        sendSticker(15);
    }


    private void sendSticker(int position) {
        // Written as "<name>:<index>", which showSticker splits at the last colon.
        myRef.child(code).child("sticker").setValue(playerName + ":" + position);
    }

    private void showSticker() {
        // A value listener also fires on attach, so a sticker already stored plays when the screen
        // opens.
        stickerListener = myRef.child(code).child("sticker").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() == null) return;
                String text = Objects.requireNonNull(dataSnapshot.getValue()).toString();

                if (!text.equals("")) {
                    // value is "<player name>:<sticker index>"
                    int colon = text.lastIndexOf(':');
                    if (colon < 0) return;
                    String name = text.substring(0, colon);

                    // The index must fit both the animation and repeat tables; a bad or missing
                    // number shows nothing.
                    int choice = parseIndex(text.substring(colon + 1),
                            Math.min(Propic.stickerids.length, Propic.repeats.length));
                    if (choice < 0) return;

                    playrname.setText(name);
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    lottieAnimationView.setAnimation(Propic.stickerids[choice]);
                    lottieAnimationView.setRepeatCount(Propic.repeats[choice]);
                    // Old listeners are dropped so each playback has one set of show and hide
                    // handlers.
                    lottieAnimationView.removeAllAnimatorListeners();
                    lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            stickerlayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            stickerlayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            stickerlayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    });
                    stickerlayout.setVisibility(View.VISIBLE);
                    lottieAnimationView.playAnimation();
                    // Only stickers 1, 2 and 4 play a sound, and only if sound is on.
                    if (choice == 1) makeSound(R.raw.biglaugh);
                    else if (choice == 2) makeSound(R.raw.evillaugh);
                    else if (choice == 4) makeSound(R.raw.punch);


                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                toast(databaseError.getMessage());
            }
        });

    }

    /**
     * Lists the players the police may pick, with pictures taken from Propic.propics ids carried
     * in each Guess.
     */
    public class GuessAdapter extends RecyclerView.Adapter<GuessAdapter.MyViewHolder> {
        private List<Guess> mDataset;
        private Context context;

        public GuessAdapter(List<Guess> mDataset) {
            this.mDataset = mDataset;
        }

        // Create new views (invoked by the layout manager)

        @Override
        public GuessAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_guess, parent, false);

            return new MyViewHolder(v);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(GuessAdapter.MyViewHolder holder, int position) {
            // context was set when the first view holder was created, which always happens before
            // any bind.
            holder.name.setText(mDataset.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(mDataset.get(position).getImgid()));
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return mDataset.size();
        }

        // Tapping a player lets the police select that player as the thief
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView name;
            public ImageView img;
            public LinearLayout guessitem;


            public MyViewHolder(View v) {
                super(v);
                // The adapter keeps the context of the first inflated row for loading drawables.
                context = v.getContext();
                name = v.findViewById(R.id.playername);
                img = v.findViewById(R.id.img);
                guessitem = v.findViewById(R.id.guessitem);
                guessitem.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Only the police's device writes a pick, and taps on other devices do nothing.
                // Writing "" first makes a repeat of the same name still count as a change.
                if (playerName.equals(policename)) {
                    String select = mDataset.get(getAdapterPosition()).getName();
                    myRef.child(code).child("selection").setValue("");
                    myRef.child(code).child("selection").setValue(select);
                }
            }
        }
    }

    private void presentlistview() {
    }

    /**
     * Returns the parsed value only if it lies in [0, size), and -1 otherwise: with size 8, "7"
     * gives 7, while "8" and "x" give -1.
     */
    private int parseIndex(String value, int size) {
        try {
            int index = Integer.parseInt(value);
            return index >= 0 && index < size ? index : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }


}
