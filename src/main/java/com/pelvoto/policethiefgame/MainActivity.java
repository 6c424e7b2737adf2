/*
 * Start screen that keeps the player's name and picture choice in shared preferences for the other
 * screens. onCreate restores both, and tapping the picture cycles its index through
 * Propic.propics. Every navigation button builds its Intent and hands it to open(). open() checks
 * the name, stores it under "playerName" and only then starts the screen, so later screens read
 * the name from preferences instead of receiving it.
 */
package com.pelvoto.policethiefgame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvoto.policethiefgame.Models.Propic;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The start screen: the player's name and picture, and the way into every other screen. No screen
 * opens without a name.
 */
public class MainActivity extends AppCompatActivity {
    @BindView(R.id.name)
    EditText nameet;
    @BindView(R.id.propic)
    CircleImageView propic;
    @BindView(R.id.join_code)
    EditText codeet;
    private SharedPreferences sharedPreferences;
    /**
     * Index into Propic.propics, also stored under "PropicNum"; it is 0 on first launch.
     */
    private int propicnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("com.pelvoto.policethief.sp", MODE_PRIVATE);
        nameet.setText(sharedPreferences.getString("playerName", ""));
        propicnum = sharedPreferences.getInt("PropicNum", 0);
        propic.setImageDrawable(getResources().getDrawable(Propic.propics[propicnum]));
    }

    /**
     * Each tap moves to the next picture of Propic.propics and stores its index.
     */
    @OnClick(R.id.propic)
    public void changePropic() {
        // Wraps round: with n pictures, index n-1 goes back to 0.
        propicnum = (propicnum + 1) % Propic.propics.length;
        sharedPreferences.edit().putInt("PropicNum", propicnum).apply();
        propic.setImageDrawable(getResources().getDrawable(Propic.propics[propicnum]));
    }

    @OnClick(R.id.play_computer)
    public void playComputer() {
        open(new Intent(this, ComputerPlay.class));
    }

    @OnClick(R.id.create_game)
    public void createGame() {
        open(new Intent(this, StartGame.class));
    }

    /**
     * StartGame joins the game under the typed code; without a code extra it creates one.
     */
    @OnClick(R.id.join_game)
    public void joinGame() {
        String code = codeet.getText().toString().trim();
        // Checked before open(), so an empty code is reported even when the name is also empty.
        if (code.isEmpty()) {
            toast("Enter the game's code");
        } else {
            open(new Intent(this, StartGame.class).putExtra("code", code));
        }
    }

    @OnClick(R.id.leaderboard)
    public void leaderBoard() {
        open(new Intent(this, LeaderBoard.class));
    }

    @OnClick(R.id.scores)
    public void scores() {
        open(new Intent(this, ScoreActivity.class));
    }

    private void open(Intent intent) {
        // Trimmed, so a name of only spaces is refused and "  Asha " is stored as "Asha".
        String name = nameet.getText().toString().trim();
        if (name.isEmpty()) {
            toast("Enter your name");
            return;
        }
        // apply() updates the in-memory preferences at once, so the started screen's onCreate
        // already sees this name.
        sharedPreferences.edit().putString("playerName", name).apply();
        startActivity(intent);
    }

    private void toast(String mess) {
        Toast.makeText(this, mess, Toast.LENGTH_SHORT).show();
    }
}
