/*
 * Shows the player's own points from local preferences beside a table of the entries under the
 * games/lboard node of a Firebase Realtime Database, highest score first. onCreate binds the
 * views, opens the preferences and the database reference, fills the points label and attaches a
 * value listener. Each update rebuilds the matching name and score arrays, sorts them together and
 * redraws the rows; onDestroy detaches that listener.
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
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class LeaderBoard extends AppCompatActivity {
    private SharedPreferences sharedPref;
    private int playersCount;
    private String playerName;
    private int points;
    private String[] players;
    private int[] scores;
    /**
     * Points at the games node, and the listener is attached to and removed from its lboard child.
     */
    private DatabaseReference myRef;
    private ValueEventListener listener;
    @BindView(R.id.tablelayoutlb)
    TableLayout tableLayout;
    @BindView(R.id.your_points)
    TextView your_points;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        try{
            // Binding must follow setContentView, since the views are found in the inflated
            // layout, and must precede setPoints, which writes to your_points.
            ButterKnife.bind(this);
            sharedPref=getSharedPreferences("com.pelvoto.policethief.sp", Context.MODE_PRIVATE);
            myRef = FirebaseDatabase.getInstance().getReference().child("games");
            setPlayerName();
            setPoints();
            showPoints();
        }
        catch(Exception e)
        {
            // Only failures during this setup reach the toast; database callbacks run later,
            // outside this try.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    private void setPlayerName()
    {
        playerName=sharedPref.getString("playerName","User");
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removal takes effect only with the same path and listener object that setUpTableData
        // used.
        myRef.child("lboard").removeEventListener(listener);
    }
    @OnClick(R.id.back)
    public void back()
    {
        super.onBackPressed();
    }
    private void setPoints()
    {
        //getting points of player
        int pp=sharedPref.getInt("playerPoints",0);
        // Shown straight from preferences, 0 when nothing was stored; the database plays no part
        // in it.
        your_points.setText(String.valueOf(pp));
    }
    private void showPoints()
    {
        tableLayout.removeAllViews();
        setUpTableData();
    }
    private void setUpTableData(){
        // The listener stays attached until the screen is destroyed, so this runs once with the
        // current data and again on every later change under lboard.
        listener=myRef.child("lboard").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Names and scores are kept at matching indexes, sized to the entries of this update.
                players=new String[(int)dataSnapshot.getChildrenCount()];
                scores=new int[players.length];
                int i=0;
                for(DataSnapshot data:dataSnapshot.getChildren())
                {
                    String player=data.getKey();
                    // The key is the player's name, and the value is read as text and parsed, so
                    // it must hold a whole number: "42" becomes 42.
                    int score= Integer.parseInt(data.getValue().toString());
                    players[i]=player;
                    scores[i]=score;
                    i++;
                }
                // Equals the number of children; the sort and the row loop are bounded by this
                // count.
                playersCount=i;
                sortTableData();
                // drop rows shown for an earlier update
                tableLayout.removeAllViews();
                for(int k=0;k<playersCount;k++)
                {
                    tableLayout.addView(getTableRow(k));
                }
            }

            // A cancelled read leaves the table as last drawn.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });




    }
    /**
     * Exchange sort into descending order, swapping names with scores so the pairs stay aligned;
     * after each pass, position i holds the largest score from i on. Scores 3,7,5 become 7,3,5 at
     * i=0, then 7,5,3 at i=1. Equal scores are never swapped.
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
    private View getTableRow(int i)
    {
        // The tablerowlb layout's first two children must be TextViews: name, then score.
        TableRow row=(TableRow) getLayoutInflater().inflate(R.layout.tablerowlb,null);
        ((TextView)row.getChildAt(0)).setText(players[i]);
        ((TextView)row.getChildAt(1)).setText(String.valueOf(scores[i]));
        return row;
    }
}
