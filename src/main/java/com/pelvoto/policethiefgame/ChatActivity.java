/*
 * Shows one game's chat and lets the local player add to it. onCreate reads the player name and
 * game code from shared preferences, points chatRef at games/<code>/chat and subscribes to it.
 * Each message the database delivers is appended to messages, and the list scrolls to it. send()
 * only writes to the database; the sender's own message reaches the list through the same
 * subscription, like everyone else's. chatRef is set in onCreate, so send() relies on that having
 * run.
 */
package com.pelvoto.policethiefgame;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvoto.policethiefgame.Models.Message;
import com.pelvoto.policethiefgame.Models.MsgAdapter;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's chat: every message under games/<code>/chat in the order sent, the local player's
 * own on the right.
 */
public class ChatActivity extends AppCompatActivity {
    @BindView(R.id.chatlist)
    ListView listView;
    @BindView(R.id.message)
    EditText msget;
    /**
     * Filled only by onChildAdded; it is the same list handed to MsgAdapter, so
     * notifyDataSetChanged is enough to show new entries.
     */
    private final List<Message> messages = new ArrayList<>();
    private MsgAdapter msgAdapter;
    private DatabaseReference chatRef;
    private String playerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // With no stored code the chat node is games/0/chat; with no stored name, messages are
        // sent as "User".
        SharedPreferences sharedPreferences = getSharedPreferences("com.pelvoto.policethief.sp", MODE_PRIVATE);
        playerName = sharedPreferences.getString("playerName", "User");
        chatRef = FirebaseDatabase.getInstance().getReference().child("games")
                .child(sharedPreferences.getString("code", "0")).child("chat");
        msgAdapter = new MsgAdapter(this, messages, playerName);
        listView.setAdapter(msgAdapter);
        // Firebase first calls onChildAdded for every message already stored, in key order, then
        // once per new one, so history and live messages take the same path.
        chatRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
                messages.add(dataSnapshot.getValue(Message.class));
                msgAdapter.notifyDataSetChanged();
                // Keeps the newest message in view: after the third message this selects position
                // 2.
                listView.setSelection(messages.size() - 1);
            }

            // Edits, removals and moves are ignored, so the list only grows while the screen is
            // open.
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
                Toast.makeText(ChatActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An empty message is not sent.
     */
    @OnClick(R.id.send)
    public void send() {
        String msg = msget.getText().toString().trim();
        if (msg.isEmpty()) {
            return;
        }
        // push() adds a child under a generated, time-ordered key, which keeps the chat in send
        // order; the message reaches the list only through onChildAdded.
        chatRef.push().setValue(new Message(playerName, msg));
        // The field is cleared as soon as the write is issued, whatever its outcome.
        msget.setText("");
    }
}
