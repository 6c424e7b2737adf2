/*
 * Runs a chit game of police and thief between the user and computer players on one device, moving
 * each turn along with three chained CountDownTimers. distribute picks whose turn it is and starts
 * the 30-second dealing timer. setupChits deals roles into the chits map, and listentoChits
 * reveals them and starts the 90-second guessing timer. listenToSelection scores the police guess,
 * updateScores adds the turn's points to totals kept in SharedPreferences, and the 7-second turn
 * timer advances track and calls distribute again. After every seat has dealt in each of the three
 * rounds, the screen moves to Winner, with names, pictures and totals stored under 1-based keys
 * such as player2score while per-turn points sit in the 0-based score array.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class ComputerPlay extends AppCompatActivity {

    @BindView(R.id.turntimer)
    TextView turntimer;
    @BindView(R.id.turntext)
    TextView turntext;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.adView)
    AdView adview;
    @BindView(R.id.tablelayout)
    TableLayout tableLayout;
    @BindView(R.id.sound)
    ImageView soundImg;
    @BindView(R.id.lvtext)
    LinearLayout lvtext;
    @BindView(R.id.guesslayout)
    LinearLayout guesslayout;
    @BindView(R.id.roundinfo)
    TextView roundinfo;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvlayout)
    LinearLayout rvlayout;
    @BindView(R.id.findtimer)
    TextView ftimer;
    @BindView(R.id.status2)
    TextView status2;
    @BindView(R.id.my_recycler_guess)
    RecyclerView recyclerViewguess;
    @BindView(R.id.guessimg)
    CircleImageView guessImg;
    @BindView(R.id.guesstext)
    TextView guesstext;
    @BindView(R.id.police)
    TextView policetv;
    @BindView(R.id.thiefimg)
    CircleImageView thiefimg;
    @BindView(R.id.thieftv2)
    TextView thieftv2;
    @BindView(R.id.content)
    ExpandableLinearLayout content;
    @BindView(R.id.thief)
    TextView thieftv;
    @BindView(R.id.hide)
    TextView hide;
    @BindView(R.id.urchitlayout)
    LinearLayout urchitlayout;
    @BindView(R.id.expansion)
    ImageView expansion;
    @BindView(R.id.hidelayout)
    LinearLayout hidelayout;
    @BindView(R.id.thiefwho)
    TextView thiefwho;
    @BindView(R.id.distributepic)
    ImageView distributepic;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.my_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.chit)
    TextView chit;
    @BindView(R.id.distributelv)
    LinearLayout distributelv;
    @BindView(R.id.distributetimer)
    TextView dtimer;
    @BindView(R.id.distributebutton)
    Button button;
    @BindView(R.id.status1)
    TextView status1;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    @BindView(R.id.bottom_sheet2)
    LinearLayout layoutBottomSheet2;
    @BindView(R.id.stickerlayout)
    LinearLayout stickerlayout;
    @BindView(R.id.stickers)
    LottieAnimationView lottieAnimationView;
    /**
     * Holds the game's shared state: names and picture ids under player<N> and player<N>picid,
     * running totals under player<N>score, and also the sound switch, the user's name and the
     * picture number.
     */
    private SharedPreferences sharedPreferences;
    private String thiefname;
    private String policename, sound;
    private String chitKey;
    /**
     * track is the 1-based number of the seat whose deal it is and runs 1..playersCount within a
     * round; roundCount counts rounds up to rounds.
     */
    private int track, roundCount, rounds;
    /**
     * Remembers the last leader number shown. It starts at -1 so the first call to
     * displayRoundinfo always announces a lead.
     */
    private int chng;
    /**
     * True while the hide/show panel shows its show label after a tap.
     */
    private boolean expan;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private BottomSheetBehavior sheetBehavior;
    private BottomSheetBehavior sheetBehavior2;
    /**
     * cmnasg collects used indexes to keep draws distinct: computer name indexes in addPlayers,
     * then occupation indexes in setupChits, and both clear it first. assigned holds the police
     * and thief seats of the current deal.
     */
    private List<Integer> cmnasg, assigned;
    private int playersCount, policenum;
    /**
     * playerstemp, imageidstemp and scores are scratch copies that sortTableData reorders for the
     * score table, so players and picid keep their seat order.
     */
    private String[] players, commonnames, playerstemp;
    /**
     * score holds this turn's points per seat index. listentoChits fills the occupations,
     * listenToSelection fills police and thief, and updateScores adds them to the saved totals.
     */
    private int[] picid, imageids, score, imageidstemp, scores;
    private String playerName;
    /**
     * pid and tid are the police and thief seat indexes parsed from the chit keys. cnum is the
     * user's occupation index and has meaning only when the user drew an occupation.
     */
    private int cnum, count, tid, pid;
    private CountDownTimer disTimer, turnTimer, findTimer, tv2Timer;
    /**
     * True while the dealing timer ticks and false once the guessing timer ticks, so onResume
     * knows which phase to restart.
     */
    private boolean disOrfind;
    private String currentPlayer;
    /**
     * Counts deals started, which feeds the progress bar in displayRoundinfo.
     */
    private int progressnum;
    private MediaPlayer mediaPlayer;
    private List<Result> myDataset2;
    private List<Guess> myDatasetguess;
    private List<String> playernames;
    private RecyclerView.Adapter adapterguess;
    private RecyclerView.LayoutManager ltmngrGuess;
    /**
     * Maps a key of seat index plus role to the player's name for the current deal.
     */
    private Map<String, String> chits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        try {
            ButterKnife.bind(this);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            track = 1;
            roundCount = 1;
            rounds = 3;
            count = 0;
            progressnum = 0;
            chng = -1;
            expan = false;
            disOrfind = true;
            assigned = new ArrayList<>();
            cmnasg = new ArrayList<>();
            playernames = new ArrayList<>();
            myDataset2 = new ArrayList<>();
            myDatasetguess = new ArrayList<>();
            chits = new HashMap<>();
            sharedPreferences = getSharedPreferences("com.pelvoto.policethief.sp", MODE_PRIVATE);
            // The order matters. setPlayersCount allocates the arrays that addPlayers writes, so
            // it must precede setupInit. makeTimer must precede distribute because distributing
            // starts disTimer. blinkText creates tv2Timer, which listentoChits starts later.
            setPlayerName();
            setPlayersCount();
            setupInit();
            makeTimer();
            blinkText();
            distribute();
            setupImageids();
            recyclerViewsetup();
            expansionpanel();
            sounds();
            ads();
            bottomsheet();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void bottomsheet() {
        // The first sheet holds the sticker picker and the second the score table; both start
        // hidden.
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        sheetBehavior2 = BottomSheetBehavior.from(layoutBottomSheet2);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The floating button shows only while the sticker sheet is fully hidden, so it is gone
        // while the sheet is open or sliding.
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        fab.setVisibility(View.VISIBLE);
                        break;
                    default:
                        fab.setVisibility(View.GONE);
                        break;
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

    private void setupInit() {
        // addPlayers fills players and picid first so the loop below can save them.
        addPlayers();
        SharedPreferences.Editor editor;
        editor = sharedPreferences.edit();
        // Each seat i is stored under number i+1 with its total reset to 0, so a new game starts
        // from zero even if older totals remain in the preferences.
        for (int i = 0; i < playersCount; ++i) {
            editor.putInt("player" + (i + 1) + "score", 0);
            editor.putString("player" + (i + 1), players[i]);
            editor.putInt("player" + (i + 1) + "picid", picid[i]);
        }
        editor.putInt("playersCount", playersCount);
        editor.apply();
    }

    private void addPlayers() {

        // Seat 0 is always the user, with the picture number saved under PropicNum.
        players[0] = playerName;
        int propicnum = sharedPreferences.getInt("PropicNum", 0);
        picid[0] = propicnum;
        Random random = new Random();

        cmnasg.clear();
        String[] name = {"Abhimanyuu", "Mythilii", "Bheeshmaa", "Nivethaa", "Dhruvaa", "Riyaa", "Sahadevaa", "Ravann", "SrutaKeerthyy", "Arshii", "Vrushalii", "Nahushaa"};
        // The other seats draw distinct names out of the 12 below, retrying until an unused index
        // turns up. playersCount minus one must not exceed 12, or no free index remains.
        for (int i = 1; i < playersCount; ++i) {
            int mynum;
            do
                mynum = random.nextInt(12);
            while (cmnasg.contains(mynum));
            cmnasg.add(mynum);
            players[i] = name[mynum];
            // Pictures are drawn on their own in 0..15 and may repeat between players.
            picid[i] = random.nextInt(16);
        }
    }

    private void sounds() {
        // Reads the preference into the sound field, defaulting to on, and shows the matching
        // icon.
        sound = sharedPreferences.getString("sound", "on");
        if (sound.equals("on")) {
            soundImg.setImageDrawable(getResources().getDrawable(R.drawable.soundon));
        } else {
            soundImg.setImageDrawable(getResources().getDrawable(R.drawable.soundoff));
        }
    }

    @OnClick(R.id.sound)
    public void soundTrigger() {
        try {
            SharedPreferences.Editor editor;
            editor = sharedPreferences.edit();
            // The toggle is based on the cached field; sounds then re-reads the saved value so the
            // field and icon follow the new setting.
            if (sound.equals("on")) {
                editor.putString("sound", "off");
            } else {
                editor.putString("sound", "on");
            }
            editor.apply();
            sounds();
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    private void ads() {
        // The completion callback is empty, and the banner request is made straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops the game timers so no tick touches views after the screen is gone.
            disTimer.cancel();
            findTimer.cancel();
            turnTimer.cancel();
            mprelease();
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    /**
     * CountDownTimer.start restarts from the full length, so a resumed phase gets its whole time
     * again. A shown result restarts nothing: the turn timer runs on through a pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (disOrfind) {
                disTimer.start();
            } else if (lvtext.getVisibility() == View.VISIBLE) {
                findTimer.start();
            }
            mprelease();
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            disTimer.cancel();
            findTimer.cancel();
            mprelease();
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    @OnClick(R.id.see_chat)
    public void gchat() {
        toast("Chat disabled for computer play");
    }

    @OnClick(R.id.close)
    public void closeStickers() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @OnClick(R.id.close2)
    public void closeScore() {
        sheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void displayRoundinfo(int current) {
        // current is a 1-based seat number as produced by updateScores.
        String name = sharedPreferences.getString("player" + current, "empty");
        String info = "On Lead: " + name + ", Round: " + roundCount + "/" + rounds;
        roundinfo.setText(info);
        // With 3 rounds and 4 players the divisor is 12, so 6 deals give 6*100/12 = 50. Integer
        // division truncates, so 5 deals give 41.
        int n = progressnum * 100 / (rounds * playersCount);
        progressBar.setProgress(n);
        // The lead toast appears only when the leader changes.
        if (current != chng) {
            toast("New Lead: " + name);
            chng = current;
        }
    }

    @OnClick(R.id.see_score)
    public void showScore() {
        // Rebuilds the table from the saved totals each time it opens.
        showPoints();
        sheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void showPoints() {
        // Old rows are removed first so repeated opens do not stack duplicate rows.
        tableLayout.removeAllViews();
        setUpTableData();
        for (int i = 0; i < playersCount; ++i) {
            tableLayout.addView(getTableRow(playerstemp[i], String.valueOf(scores[i]), imageidstemp[i]));
        }
    }

    /**
     * Copies the seats so sorting leaves players and picid, which are indexed by seat elsewhere,
     * untouched.
     */
    private void setUpTableData() {
        for (int i = 0; i < playersCount; ++i) {
            playerstemp[i] = players[i];
            imageidstemp[i] = picid[i];
            scores[i] = sharedPreferences.getInt("player" + (i + 1) + "score", 0);
        }
        sortTableData();
    }

    private void sortTableData() {
        // Exchange sort into descending score order, swapping name and picture along with each
        // score so rows stay matched. For example, totals 300, 1100, 800, 0 become 1100, 800, 300,
        // 0. Only a strictly higher later score triggers a swap.
        for (int i = 0; i < playersCount; ++i) {
            for (int j = i + 1; j < playersCount; ++j) {
                if (scores[j] > scores[i]) {
                    int tempscorei = scores[i];
                    scores[i] = scores[j];
                    scores[j] = tempscorei;
                    String tmpplayerstemp = playerstemp[i];
                    playerstemp[i] = playerstemp[j];
                    playerstemp[j] = tmpplayerstemp;
                    int tmpimageidtemp = imageidstemp[i];
                    imageidstemp[i] = imageidstemp[j];
                    imageidstemp[j] = tmpimageidtemp;
                }
            }
        }
    }

    private View getTableRow(String name, String score, int p) {
        // Relies on tablerowwhite having the picture at child 0, the name at 1 and the score at 2;
        // p indexes Propic.propics directly.
        TableRow tableRow = (TableRow) getLayoutInflater().inflate(R.layout.tablerowwhite, null);
        CircleImageView cv = (CircleImageView) tableRow.getChildAt(0);
        cv.setImageDrawable(getResources().getDrawable(Propic.propics[p]));
        ((TextView) tableRow.getChildAt(1)).setText(name);
        ((TextView) tableRow.getChildAt(2)).setText(score);
        return tableRow;
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving, and YES goes to the Winner screen.
        showDialog();
    }

    private void makeSound(int sound) {
        // The parameter shadows the field, so this.sound is the saved on/off setting while sound
        // is the raw resource to play. Any earlier player is released first so clips do not
        // overlap.
        mprelease();
        if (this.sound.equals("on")) {
            mediaPlayer = MediaPlayer.create(this, sound);
            mediaPlayer.start();
        }
    }

    private void mprelease() {
        // Called before each new clip and whenever the screen pauses, resumes or leaves.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    private void recyclerViewsetup() {
        // Both lists scroll sideways: the first shows turn results, the second the guess
        // candidates.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        ltmngrGuess = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewguess.setLayoutManager(ltmngrGuess);
    }

    private void setupImageids() {
        commonnames = new String[]{"Actor", "Athlete", "Businessman", "Engineer", "Doctor", "Soldier", "Teacher", "Farmer"};
        // Entries 0..7 line up with commonnames, so one occupation index j picks both its name and
        // its picture. Entries 8 and 9 are the police and thief pictures that listenToSelection
        // uses.
        imageids = new int[]{
                R.drawable.actor,
                R.drawable.athlete,
                R.drawable.businessman,
                R.drawable.engineer,
                R.drawable.doctor,
                R.drawable.soldier,
                R.drawable.teacher,
                R.drawable.farmer,
                R.drawable.police,
                R.drawable.thief,
        };
    }

    private void changetoexpdwn() {
        // Resets the arrow, the label and expan to the hide state without toggling content itself.
        expansion.setImageDrawable(getDrawable(R.drawable.expandown));
        hide.setText(R.string.hide);
        expan = false;
    }

    private void expansionpanel() {

        // Each tap toggles the panel and flips the arrow, label and expan between the two states.
        hidelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        long interval = 1000;

        // Dealing phase of 30 seconds; sec is the remaining time in whole seconds, truncated.
        disTimer = new CountDownTimer(30000, interval) {
            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;

                // The status text blinks only on the user's deal, changing colour on even and odd
                // seconds.
                if (playerName.equals(currentPlayer)) {
                    if (sec % 2 == 0)
                        status1.setTextColor(getResources().getColor(R.color.bg));
                    else
                        status1.setTextColor(getResources().getColor(R.color.green));
                }
                // A computer seat deals by itself when the count reaches 20, about ten seconds in.
                if (sec == 20 && !playerName.equals(currentPlayer)) {
                    setupChits();
                }
                // At 5 seconds left a tick sound plays and the countdown turns red; listentoChits
                // restores the colour.
                if (sec == 5) {
                    makeSound(R.raw.tick);
                    dtimer.setTextColor(getResources().getColor(R.color.red));
                }
                dtimer.setText(sec + "s");
                // Marks the dealing phase for onResume.
                disOrfind = true;
            }

            public void onFinish() {
                // If the user never pressed the deal button, the deal happens when time runs out.
                // On a computer's turn the deal already happened at 20.
                if (currentPlayer.equals(playerName))
                    setupChits();
            }
        };

        // A seven-second pause that shows the turn result before the next deal.
        turnTimer = new CountDownTimer(7000, interval) {
            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;

                if (sec % 2 == 0)
                    turntext.setTextColor(getResources().getColor(R.color.colorAccent));
                else
                    turntext.setTextColor(getResources().getColor(R.color.nblue));
                turntimer.setText(sec + "s");
            }

            public void onFinish() {
                // Advancing track here moves play to the next seat; distribute handles the end of
                // a round.
                track++;
                distribute();
            }
        };

        // Guessing phase of 90 seconds.
        findTimer = new CountDownTimer(90000, interval) {
            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;
                // The status line blinks only when the user is the police.
                if (playerName.equals(policename)) {
                    if (sec % 2 == 0)
                        status2.setTextColor(getResources().getColor(R.color.colorAccent));
                    else
                        status2.setTextColor(getResources().getColor(R.color.green));
                }

                // the computer police picks a random player other than itself
                if (sec == 80 && !playerName.equals(policename)) {
                    // Draws seats until one differs from policenum, so a computer police never
                    // names itself; the pick may be the user.
                    Random random = new Random();
                    int rand;
                    do {
                        rand = random.nextInt(playersCount);
                    } while (rand == policenum);
                    listenToSelection(players[rand]);
                }
                if (sec == 5) {
                    makeSound(R.raw.tick);
                    ftimer.setTextColor(getResources().getColor(R.color.red));
                }

                ftimer.setText(sec + "s");
                // Marks the guessing phase for onResume.
                disOrfind = false;
            }

            public void onFinish() {

                // If the user is police and lets time run out, the user's own name is submitted
                // and compared with thiefname like a tapped choice.
                if (policename.equals(playerName)) {
                    listenToSelection(playerName);
                }
            }
        };
    }

    private void blinkText() {

        // A five-second blink of the police and thief labels after roles are revealed. It ends on
        // the background colour.
        tv2Timer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;
                if (sec % 2 == 0) {
                    policetv.setTextColor(getResources().getColor(R.color.bg));
                    thieftv.setTextColor(getResources().getColor(R.color.bg));
                } else {
                    policetv.setTextColor(getResources().getColor(R.color.yelow));
                    thieftv.setTextColor(getResources().getColor(R.color.yelow));
                }
            }

            public void onFinish() {
                policetv.setTextColor(getResources().getColor(R.color.bg));
                thieftv.setTextColor(getResources().getColor(R.color.bg));
            }
        };
    }

    private void goActivity() {
        // Timers and sound stop before Winner starts, so the game timers no longer drive turns
        // once this screen finishes.
        try {
            disTimer.cancel();
            findTimer.cancel();
            turnTimer.cancel();
            mprelease();
        } catch (Exception e) {
            toast(e.getMessage());
        }
        startActivity(new Intent(this, Winner.class));
        finish();
    }

    private void distribute() {
        // track above playersCount means every seat has dealt this round. With 4 players, track
        // becomes 5 after seat 4's turn. In rounds 1 and 2 it resets to 1 and the round rises;
        // after round 3 the game ends.
        if (track > playersCount) {
            if (roundCount < rounds) {
                String s = "Round " + roundCount + " completed";
                toast(s);
                roundCount++;
                track = 1;
                distributing();
            } else {
                goActivity();
            }
        } else {
            distributing();
        }
    }

    private Drawable getPic(int p) {
        // p is a seat index; picid maps it to a picture in Propic.propics.
        return getResources().getDrawable(Propic.propics[picid[p]]);
    }

    private void distributing() {

        // track is 1-based while seats are 0-based.
        currentPlayer = players[track - 1];
        distributepic.setImageDrawable(getPic(track - 1));
        // Starting disTimer here begins the countdown whose ticks or finish call setupChits.
        disTimer.start();

        // Only the user gets the deal button. Computer turns keep it invisible and rely on the
        // timer.
        if (currentPlayer.equals(playerName)) {
            status1.setText(R.string.UrTurn);
            button.setVisibility(View.VISIBLE);
        } else {
            String s = currentPlayer + " turn";
            status1.setText(s);
            button.setVisibility(View.INVISIBLE);
        }
        // Counts every deal, including the first deal of each new round.
        ++progressnum;
        distributelv.setVisibility(View.VISIBLE);
    }

    private void listentoChits() {
        // Starts a fresh result list; listenToSelection appends the police and thief rows later.
        myDataset2.clear();

        distributelv.setVisibility(View.GONE);
        // keys are "<player index><role>", e.g. "2Police" or "0Common5"
        for (Map.Entry<String, String> entry : chits.entrySet()) {
            chitKey = entry.getKey();
            // The seat index is one character, so this parsing needs fewer than 10 players;
            // playersCount is 4.
            int n = Integer.parseInt(Objects.requireNonNull(chitKey).substring(0, 1));
            String role = chitKey.substring(1);
            if (role.equals("Police")) {
                policename = entry.getValue();
                pid = n;
            } else if (role.equals("Thief")) {
                thiefname = entry.getValue();
                tid = n;
            } else if (role.substring(0, 6).equals("Common")) {
                int comin = Integer.parseInt(role.substring(6));
                // Occupation j is worth (j+1)*100. For example, Common2 (Businessman) gives 300,
                // and Farmer at j=7 gives 800.
                score[n] = (comin + 1) * 100;
                // i previews the player's total after this turn for the result row; updateScores
                // is what changes the saved total.
                int i = score[n] + sharedPreferences.getInt("player" + (n + 1) + "score", 0);

                if (entry.getValue().equals(playerName)) {
                    cnum = comin;
                }
                myDataset2.add(new Result(entry.getValue(), "+" + score[n] + " " + commonnames[comin], imageids[comin], i));
            }
        }
        chit.setVisibility(View.VISIBLE);
        mprelease();
        // There are three views of the same deal. As police, the user sees no chit of their own
        // and must guess. As thief or occupation, the user sees their own chit and who guesses.
        if (policename.equals(playerName)) {
            status2.setText("You're the police, guess the thief");

            policetv.setText("Police: You");
            thieftv.setText("Who is thief?");
            thieftv2.setText("Points: 0/1000");
            thiefimg.setImageDrawable(getResources().getDrawable(R.drawable.thief));
            chit.setVisibility(View.INVISIBLE);

        } else if (thiefname.equals(playerName)) {

            String s = policename + " will guess the thief";
            status2.setText(s);
            s = "Police: " + policename;
            policetv.setText(s);
            thieftv.setText("You're the thief");
            s = "Points: ";
            s += "0/1000";
            thieftv2.setText(s);
            thiefimg.setImageDrawable(getResources().getDrawable(R.drawable.thief));
        } else {

            String s = policename + " will guess the thief";
            status2.setText(s);
            s = "Police: " + policename;
            policetv.setText(s);
            // cnum was set in the loop above, since in this branch the user drew an occupation.
            int sc = (cnum + 1) * 100;
            s = "You're the " + commonnames[cnum];
            thieftv.setText(s);
            s = "Points: +";
            s += sc;
            thieftv2.setText(s);
            thiefimg.setImageDrawable(getResources().getDrawable(imageids[cnum]));
        }
        lvtext.setVisibility(View.VISIBLE);
        urchitlayout.setVisibility(View.VISIBLE);
        dtimer.setTextColor(getResources().getColor(R.color.bg));
        status1.setTextColor(getResources().getColor(R.color.bg));
        // Builds the guess list, which needs policename already set.
        presentlistview();
        rvlayout.setVisibility(View.GONE);
        changetoexpdwn();
        // Stops the dealing countdown in case the deal came from the button or the computer before
        // time ran out, then starts guessing.
        disTimer.cancel();
        findTimer.start();
        tv2Timer.start();
    }

    private void presentlistview() {
        // Only delegates to changeLV.
        changeLV();

    }

    private void changeLV() {
        myDatasetguess.clear();
        // Every seat except the police becomes a candidate, so with 4 players the list has 3
        // entries, the thief among them.
        for (int i = 0; i < playersCount; ++i) {
            String name = players[i];
            // Without a police the loop stops, leaving the cleared list and the previous adapter
            // in place.
            if (policename == null)
                return;
            if (!policename.equals(name))
                myDatasetguess.add(new Guess(name, Propic.propics[picid[i]]));
        }
        adapterguess = new GuessAdapter(myDatasetguess);
        recyclerViewguess.setAdapter(adapterguess);
    }

    /**
     * Lists guess candidates, and a tap hands the chosen name to the outer listenToSelection.
     */
    public class GuessAdapter extends RecyclerView.Adapter<GuessAdapter.MyViewHolder> {
        private List<Guess> mDataset;
        /**
         * Filled from the first view holder's view, which exists before onBindViewHolder is first
         * called.
         */
        private Context context;

        public GuessAdapter(List<Guess> e) {
            mDataset = e;

        }

        // Create new views (invoked by the layout manager)
        @Override
        public GuessAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_guess, parent, false);

            return new GuessAdapter.MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            holder.name.setText(mDataset.get(position).getName());
            // getImgid is a drawable id from Propic.propics, taken in changeLV.
            holder.img.setImageDrawable(context.getResources().getDrawable(mDataset.get(position).getImgid()));
        }


        @Override
        public int getItemCount() {
            return mDataset.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView name;
            public ImageView img;
            public LinearLayout guessitem;

            public MyViewHolder(View v) {
                super(v);
                context = v.getContext();
                name = v.findViewById(R.id.playername);
                img = v.findViewById(R.id.img);
                guessitem = v.findViewById(R.id.guessitem);
                guessitem.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Taps are ignored when the user is not the police; for a computer police,
                // findTimer makes the pick.
                if (playerName.equals(policename)) {
                    // getAdapterPosition gives the row's current index in mDataset.
                    int position = getAdapterPosition();
                    String clickedplayer = mDataset.get(position).getName();
                    listenToSelection(clickedplayer);
                }
            }
        }

    }

    /**
     * Scores the guess. A right guess gives police 1000 and thief 0; a wrong guess gives police 0
     * and thief 1000. Each row shows saved total plus this turn. For example, a wrong guess with
     * the police holding 1500 shows +0 Police and 1500, and a thief holding 400 shows +1000 Thief
     * and 1400.
     */
    private void listenToSelection(String clickedplayer) {
        makeSound(R.raw.round);
        if (thiefname.equals(clickedplayer)) {
            score[pid] = 1000;
            int i = score[pid] + sharedPreferences.getInt("player" + (pid + 1) + "score", 0);
            myDataset2.add(new Result(policename, "+1000 Police", imageids[8], i));
            score[tid] = 0;
            i = score[tid] + sharedPreferences.getInt("player" + (tid + 1) + "score", 0);
            myDataset2.add(new Result(thiefname, "+0 Thief", imageids[9], i));
            guesstext.setText(getString(R.string.rguess));
            guessImg.setImageDrawable(getResources().getDrawable(R.drawable.right));
            guesslayout.setBackground(getResources().getDrawable(R.drawable.gvgreen));
        } else {
            score[pid] = 0;
            int i = score[pid] + sharedPreferences.getInt("player" + (pid + 1) + "score", 0);
            myDataset2.add(new Result(policename, "+0 Police", imageids[8], i));
            score[tid] = 1000;
            i = score[tid] + sharedPreferences.getInt("player" + (tid + 1) + "score", 0);
            myDataset2.add(new Result(thiefname, "+1000 Thief", imageids[9], i));
            guesstext.setText(getString(R.string.wguess));
            guessImg.setImageDrawable(getResources().getDrawable(R.drawable.wrong));
            guesslayout.setBackground(getResources().getDrawable(R.drawable.gvred));
        }
        String s = policename + " selected " + clickedplayer;
        result.setText(s);
        s = "Thief: " + thiefname;
        thiefwho.setText(s);
        // Stops guessing so neither the computer pick at 80 nor the timeout can call this again
        // for the same turn.
        findTimer.cancel();
        ftimer.setTextColor(getResources().getColor(R.color.blue));
        lvtext.setVisibility(View.GONE);
        urchitlayout.setVisibility(View.GONE);
        rvlayout.setVisibility(View.VISIBLE);
        // Shows the occupation rows from listentoChits followed by the police and thief rows.
        mAdapter = new MyAdapter(myDataset2);
        recyclerView.setAdapter(mAdapter);
        // Totals are saved before the turn timer starts, so the next deal and the score table read
        // the updated values.
        updateScores();
        turnTimer.start();
    }

    private void updateScores() {
        SharedPreferences.Editor editor;
        editor = sharedPreferences.edit();
        // Finds the leader over the new totals. The strict greater-than keeps the lowest seat on
        // ties, so totals 500, 1200, 1200, 0 make seat 1 the leader, shown as player 2.
        int topscore = Integer.MIN_VALUE;
        int pl = 0;
        for (int i = 0; i < playersCount; ++i) {
            int j = sharedPreferences.getInt("player" + (i + 1) + "score", 0);
            // Every seat is police, thief or an occupation, so each score entry was rewritten this
            // turn before being added.
            j += score[i];
            editor.putInt("player" + (i + 1) + "score", j);
            if (j > topscore) {
                pl = i;
                topscore = j;
            }
        }
        editor.apply();
        // Converts to a 1-based seat number for displayRoundinfo.
        pl++;
        displayRoundinfo(pl);

    }

    @OnClick(R.id.distributebutton)
    public void distributeChits() {
        // The user's deal button runs the same dealing the timers use.
        setupChits();
    }

    private void setupChits() {
        // All three collections are reset so a new deal ignores the previous one.
        assigned.clear();
        cmnasg.clear();
        chits.clear();
        Random r = new Random();
        // Police is drawn from all seats; the thief is then drawn by retrying until it differs
        // from the police.
        int i = r.nextInt(playersCount);
        assigned.add(i);
        policenum = i;
        chits.put(i + "Police", sharedPreferences.getString("player" + (i + 1), "empty"));
        do
            i = r.nextInt(playersCount);
        while (assigned.contains(i));
        assigned.add(i);
        chits.put(i + "Thief", sharedPreferences.getString("player" + (i + 1), "empty"));

        // Each remaining seat gets a distinct occupation from 0..7, so dealing needs at most 10
        // players. With 4 players, two occupations are dealt.
        for (i = 0; i < playersCount; ++i) {
            if (!assigned.contains(i)) {
                int j;
                do {
                    j = r.nextInt(8);
                } while (cmnasg.contains(j));
                cmnasg.add(j);
                // Names come from the preferences written by setupInit, so setupInit must run
                // before any deal.
                chits.put(i + "Common" + j, sharedPreferences.getString("player" + (i + 1), "empty"));
            }
        }
        // Reveals the deal at once and starts guessing.
        listentoChits();
    }

    private void setPlayerName() {
        // Defaults to User when no name was saved.
        playerName = sharedPreferences.getString("playerName", "User");
    }

    private void setPlayersCount() {
        // Fixed at four seats. Every per-seat array is sized from it here, so this must run before
        // addPlayers.
        playersCount = 4;
        score = new int[playersCount];
        players = new String[playersCount];
        picid = new int[playersCount];
        playerstemp = new String[playersCount];
        imageidstemp = new int[playersCount];
        scores = new int[playersCount];
    }

    private void toast(String mess) {
        Toast.makeText(this, mess, Toast.LENGTH_LONG).show();
    }

    private void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage("Are you sure, you want to quiet game")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Quitting goes straight to the Winner screen with the totals saved so
                        // far.
                        goActivity();
                    }
                })
                .setNegativeButton("NO", null)
                .show();
    }

    /**
     * The second argument is the Lottie repeat count, so a sticker plays that many times plus one;
     * some stickers also play a sound.
     */
    @OnClick(R.id.animationView1)
    public void stickerm1() {
        showSticker(Propic.stickerids[0], 2);
    }

    @OnClick(R.id.animationView2)
    public void stickerm2() {
        showSticker(Propic.stickerids[1], 1);
        makeSound(R.raw.biglaugh);
    }

    @OnClick(R.id.animationView3)
    public void stickerm3() {
        showSticker(Propic.stickerids[2], 1);
        makeSound(R.raw.evillaugh);
    }

    @OnClick(R.id.animationView4)
    public void stickerm4() {
        showSticker(Propic.stickerids[3], 1);
    }

    @OnClick(R.id.animationView5)
    public void stickerm5() {
        showSticker(Propic.stickerids[4], 4);
        makeSound(R.raw.punch);
    }

    @OnClick(R.id.animationView6)
    public void stickerm6() {
        showSticker(Propic.stickerids[5], 2);
    }

    @OnClick(R.id.animationView7)
    public void stickerm7() {
        showSticker(Propic.stickerids[6], 1);
    }

    @OnClick(R.id.animationView8)
    public void stickerm8() {
        showSticker(Propic.stickerids[7], 1);
    }

    @OnClick(R.id.animationView9)
    public void stickerm9() {
        showSticker(Propic.stickerids[8], 0);
    }

    @OnClick(R.id.animationView10)
    public void stickerm10() {
        showSticker(Propic.stickerids[9], 0);
    }

    @OnClick(R.id.animationView11)
    public void stickerm11() {
        showSticker(Propic.stickerids[10], 0);
    }

    @OnClick(R.id.animationView12)
    public void stickerm12() {
        showSticker(Propic.stickerids[11], 0);
    }

    @OnClick(R.id.animationView13)
    public void stickerm13() {
        showSticker(Propic.stickerids[12], 0);
    }

    @OnClick(R.id.animationView14)
    public void stickerm14() {
        showSticker(Propic.stickerids[13], 1);
    }

    @OnClick(R.id.animationView15)
    public void stickerm15() {
        showSticker(Propic.stickerids[14], 1);
    }

    @OnClick(R.id.animationView16)
    public void stickerm16() {
        showSticker(Propic.stickerids[15], 0);
    }

    private void showSticker(int raw, int no) {
        // Closes the picker so the sticker is not hidden behind it.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        lottieAnimationView.setAnimation(raw);
        lottieAnimationView.setRepeatCount(no);
        // Old listeners are removed first because each call adds one, and they would otherwise
        // keep firing.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                stickerlayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                stickerlayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                stickerlayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Also made visible before playing, so the sticker shows even before onAnimationStart
        // runs.
        stickerlayout.setVisibility(View.VISIBLE);
        lottieAnimationView.playAnimation();
    }

}
