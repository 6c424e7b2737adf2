/*
 * Runs the lobby that gathers players under games/<code> before a game starts. On the host path,
 * onCreate makes a new six-digit code and writes the default rounds. On the join path, it checks
 * once that the given code has players and hides the start button. Both paths then call
 * enterLobby, which adds this player and keeps three subscriptions. The player list rebuilds
 * players and picids for the adapter, rounds mirrors the shared count, and started moves the
 * screen on. Only the host's playgame() sets started, but every device, the host included, reacts
 * to it through its own listener.
 */
package com.pelvoto.policethiefgame;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvoto.policethiefgame.Models.Propic;
import com.pelvoto.policethiefgame.Models.ViewHolderPlayer;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The lobby. Without a "code" extra this device hosts a new game; with one it joins that game.
 * Every device lists the players live and, once the host plays, stores the slots in key order and
 * opens PlayActivity.
 */
public class StartGame extends AppCompatActivity {
    @BindView(R.id.list_players)
    RecyclerView recyclerView;
    @BindView(R.id.code)
    TextView codetv;
    @BindView(R.id.play_game)
    Button playgamebtn;
    @BindView(R.id.roundsvalue)
    TextView roundstv;
    private SharedPreferences sharedPreferences;
    private DatabaseReference gameRef;
    private String code;
    /**
     * Mirror of games/<code>/rounds, set only by its listener; the buttons write the database from
     * this value rather than changing it here.
     */
    private int rounds;
    /**
     * players and picids are parallel lists in the order the database returns children:
     * picids.get(i) is the picture index of players.get(i).
     */
    private final List<String> players = new ArrayList<>();
    private final List<Integer> picids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_game);
        ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("com.pelvoto.policethief.sp", MODE_PRIVATE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PlayersAdapter());
        code = getIntent().getStringExtra("code");
        if (code == null) {
            // nextInt(900000) gives 0 to 899999, so the code runs from 100000 to 999999 and always
            // has six digits.
            code = String.valueOf(100000 + new Random().nextInt(900000));
            gameRef = FirebaseDatabase.getInstance().getReference().child("games").child(code);
            // PlayActivity reads the rounds once when it starts, so they are stored from the
            // beginning, at PlayActivity's own default.
            gameRef.child("rounds").setValue(2);
            enterLobby();
        } else {
            // Joiners cannot start the game; only the device that made the code shows this button.
            playgamebtn.setVisibility(View.GONE);
            gameRef = FirebaseDatabase.getInstance().getReference().child("games").child(code);
            gameRef.child("players").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // An absent players node reads as null and is taken as no such game; the
                    // activity ends without writing anything.
                    if (dataSnapshot.getValue() == null) {
                        toast("No game with the code " + code);
                        finish();
                    } else {
                        enterLobby();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    toast(databaseError.getMessage());
                }
            });
        }
    }

    private void enterLobby() {
        codetv.setText(code);
        String playerName = sharedPreferences.getString("playerName", "User");
        // Each player is keyed by name with their picture index as the value, so two players with
        // the same name share one entry.
        gameRef.child("players").child(playerName).setValue(sharedPreferences.getInt("PropicNum", 0));
        gameRef.child("players").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Every change rebuilds both lists from the full snapshot, so players who leave or
                // join and their order are always current.
                players.clear();
                picids.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    players.add(ds.getKey());
                    // The value goes through toString() because it arrives as a Long: 3 becomes
                    // "3" and then 3.
                    picids.add(Integer.parseInt(ds.getValue().toString()));
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                toast(databaseError.getMessage());
            }
        });
        gameRef.child("rounds").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                rounds = Integer.parseInt(dataSnapshot.getValue().toString());
                roundstv.setText(String.valueOf(rounds));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                toast(databaseError.getMessage());
            }
        });
        gameRef.child("started").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Boolean.TRUE.equals treats an absent or non-true value as not started.
                // isFinishing() stops a later event on this listener from opening PlayActivity
                // again after startPlay() has called finish().
                if (Boolean.TRUE.equals(dataSnapshot.getValue()) && !isFinishing()) {
                    startPlay();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                toast(databaseError.getMessage());
            }
        });
    }

    /**
     * Stores the slots player1..playerN from the players in key order, the same on every device.
     */
    private void startPlay() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("code", code);
        editor.putInt("playersCount", players.size());
        for (int i = 0; i < players.size(); ++i) {
            editor.putString("player" + (i + 1), players.get(i));
            editor.putInt("player" + (i + 1) + "picid", picids.get(i));
            // Scores restart at 0. With players [Asha, Ben, Cy] this stores playersCount 3 and
            // player1 Asha, player2 Ben, player3 Cy, each with its picture index.
            editor.putInt("player" + (i + 1) + "score", 0);
        }
        // apply() updates the in-memory preferences at once, so PlayActivity sees these slots when
        // it starts.
        editor.apply();
        startActivity(new Intent(this, PlayActivity.class));
        finish();
    }

    @OnClick(R.id.play_game)
    public void playgame() {
        // Both bounds are inclusive: 2 players are refused, while 3 and 10 are accepted.
        if (players.size() < 3 || players.size() > 10) {
            toast("A game needs 3 to 10 players");
        } else {
            // The host does not call startPlay() itself; its own started listener does, as on
            // every other device.
            gameRef.child("started").setValue(true);
        }
    }

    @OnClick(R.id.decrementbtn)
    public void dcrmnt() {
        // Rounds never go below 1 from here; the label changes only when the rounds listener sees
        // the new value.
        if (rounds > 1) {
            gameRef.child("rounds").setValue(rounds - 1);
        }
    }

    @OnClick(R.id.incrementbtn)
    public void icrmnt() {
        gameRef.child("rounds").setValue(rounds + 1);
    }

    @OnClick(R.id.copy_code)
    public void copyCode() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", code));
        toast("Code copied");
    }

    @OnClick(R.id.share_code)
    public void shareCode() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Join my game with the code " + code);
        startActivity(Intent.createChooser(intent, "Share the code"));
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    private void toast(String mess) {
        Toast.makeText(this, mess, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads players and picids directly, so notifyDataSetChanged after a rebuild is all it needs.
     */
    private class PlayersAdapter extends RecyclerView.Adapter<ViewHolderPlayer> {
        @NonNull
        @Override
        public ViewHolderPlayer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_player, parent, false);
            return new ViewHolderPlayer(v, StartGame.this);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolderPlayer holder, int position) {
            holder.setPlayerName(players.get(position));
            // The stored value is an index into Propic.propics, the same one MainActivity saves
            // under "PropicNum".
            holder.setPropic(Propic.propics[picids.get(position)]);
        }

        @Override
        public int getItemCount() {
            return players.size();
        }
    }
}
