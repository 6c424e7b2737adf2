/*
 * Ends a game by ranking the numbered slots in shared preferences and crediting the local player.
 * onCreate builds the slot numbers 1..playersCount, orders them by stored score and adds one table
 * row per slot. It headlines the first slot's name, then saves the new playerPoints and writes the
 * same number to games/lboard/<name>. continueGame() returns to the start screen.
 */
package com.pelvoto.policethiefgame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvoto.policethiefgame.Models.Propic;
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The final standings from the stored slots, highest first. The local player's final total is
 * added to their points, which are written to the shared leaderboard.
 */
public class Winner extends AppCompatActivity {
    @BindView(R.id.tablelayout)
    TableLayout tableLayout;
    @BindView(R.id.wname)
    TextView wname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner);
        ButterKnife.bind(this);
        SharedPreferences sharedPreferences = getSharedPreferences("com.pelvoto.policethief.sp", MODE_PRIVATE);
        String playerName = sharedPreferences.getString("playerName", "User");
        int playersCount = sharedPreferences.getInt("playersCount", 0);
        // 1-based slots, sorted by stored total; the sort is stable, so a tie keeps seat order.
        List<Integer> slots = new ArrayList<>();
        for (int n = 1; n <= playersCount; ++n) {
            slots.add(n);
        }
        // Subtracting a's score from b's sorts in descending order: slot 1 at 600 and slot 2 at
        // 1000 give 1000 - 600 > 0, so slot 2 comes first.
        slots.sort((a, b) -> sharedPreferences.getInt("player" + b + "score", 0) - sharedPreferences.getInt("player" + a + "score", 0));
        // playerPoints carries over from earlier games; this game's total is added below.
        int points = sharedPreferences.getInt("playerPoints", 0);
        for (int n : slots) {
            String name = sharedPreferences.getString("player" + n, "empty");
            int score = sharedPreferences.getInt("player" + n + "score", 0);
            TableRow tableRow = (TableRow) getLayoutInflater().inflate(R.layout.tablerowwhite, null);
            // The row layout holds picture, name and score as children 0, 1 and 2.
            CircleImageView cv = (CircleImageView) tableRow.getChildAt(0);
            cv.setImageDrawable(getResources().getDrawable(Propic.propics[sharedPreferences.getInt("player" + n + "picid", 0)]));
            ((TextView) tableRow.getChildAt(1)).setText(name);
            ((TextView) tableRow.getChildAt(2)).setText(String.valueOf(score));
            tableLayout.addView(tableRow);
            // Matched by name, so every slot carrying the local name adds its score.
            if (name.equals(playerName)) {
                points += score;
            }
        }
        // With no slots the table stays empty and no winner is named, but the points are still
        // saved and written.
        if (!slots.isEmpty()) {
            wname.setText(sharedPreferences.getString("player" + slots.get(0), "empty") + " wins");
        }
        sharedPreferences.edit().putInt("playerPoints", points).apply();
        // Written under games/lboard, beside the game codes, as the player's whole accumulated
        // points, not only this game's.
        FirebaseDatabase.getInstance().getReference().child("games").child("lboard").child(playerName).setValue(points);
    }

    @OnClick(R.id.cgame)
    public void continueGame() {
        // CLEAR_TOP closes the screens above an existing MainActivity instead of stacking a new
        // one on top of the game.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
