/*
 * Shows the final scores of the last game from local preferences as a table, highest score first.
 * onCreate reads the stored player count and sizes the name and score arrays to it; showPoints
 * fills them from preferences, sorts them together and adds one row per player.
 */
package com.pelvoto.policethiefgame;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ScoreActivity extends AppCompatActivity {
    private SharedPreferences sharedPref;
    @BindView(R.id.tablelayout)
    TableLayout tableLayout;
    private int playersCount;
    private String[] players;
    private int[] scores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        try{
            ButterKnife.bind(this);
            sharedPref=getSharedPreferences("com.pelvoto.policethief.sp", Context.MODE_PRIVATE);
            // The last game's count of players; every loop below is bounded by it.
            playersCount=sharedPref.getInt("playersCount",0);
            players=new String[playersCount];
            scores=new int[playersCount];
            showPoints();
        }
        catch(Exception e)
        {
            // A failure in setup, such as a missing view, is shown as a toast and leaves the table
            // unfilled.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    private void showPoints()
    {
        tableLayout.removeAllViews();
        setUpTableData();
        // Runs after setUpTableData has filled and sorted the arrays; with a count of 0 the table
        // stays empty.
        for(int i=0;i<playersCount;i++)
        {
            tableLayout.addView(getTableRow(players[i],String.valueOf(scores[i])));
        }
    }
    private void setUpTableData(){
        for(int i=0;i<this.playersCount;i++)
        {

            // Keys count from 1: player 1 is stored as "player1" and its score as "player1score";
            // a missing name falls back to "Player1" and a missing score to 0.
            this.players[i]=this.sharedPref.getString("player"+(i+1),"Player"+(i+1));
            this.scores[i]=this.sharedPref.getInt("player"+(i+1)+"score",0);
        }
        sortTableData();
    }

    /**
     * The same descending exchange sort as the leaderboard's: scores 2,9,4 become 9,4,2, with each
     * name moved alongside its score.
     */
    private void sortTableData()
    {
        int iVal=0;
        int jVal=0;
        int tempScore=0;
        String tempPlayer="";
        for(int i=0;i<playersCount;i++)
        {
            iVal=i;
            for(int j=i+1;j<playersCount;j++)
            {
                if(scores[j]>scores[i])
                {
                    iVal=j;
                    jVal=i;
                    tempScore=scores[jVal];
                    scores[jVal]=scores[iVal];
                    scores[iVal]=tempScore;
                    tempPlayer=players[iVal];
                    players[iVal]=players[jVal];
                    players[jVal]=tempPlayer;
                }
            }
        }
    }
    /**
     * Uses the game's row layout, not the leaderboard's: child 0 is the picture, child 1 the name
     * and child 2 the score.
     */
    private View getTableRow(String player,String score)
    {
        TableRow row=(TableRow) getLayoutInflater().inflate(R.layout.tablerowwhite,null);
        ((TextView)row.getChildAt(1)).setText(player);
        ((TextView)row.getChildAt(2)).setText(score);
        return row;
    }
}
