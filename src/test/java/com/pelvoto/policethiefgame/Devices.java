package com.pelvoto.policethiefgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** What the tests do as the device and its user: sounds on disk, taps, time passing. */
public abstract class Devices {

    /** A device has the sound files; under Robolectric the test registers them. */
    @Before
    public void installSounds() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (int raw : new int[]{R.raw.biglaugh, R.raw.evillaugh, R.raw.glass, R.raw.punch, R.raw.round, R.raw.tick}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + raw),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** ButterKnife ignores taps until the main looper has run after the last one, in any test. */
    @After
    public void settle() {
        pass(0);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.pelvoto.policethief.sp", Context.MODE_PRIVATE);
    }

    /** Starts the launcher, types the name and taps the button; returns the screen it opens. */
    static <T extends Activity> T fromStart(String name, int button, Class<T> screen) {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) start.findViewById(R.id.name)).setText(name);
        start.findViewById(button).performClick();
        return follow(start, screen);
    }

    /** Starts the activity that the given one opened last, which must be of the given class. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A path under games/, as another player's app reads and writes it. */
    static DatabaseReference games(String path) {
        return FirebaseDatabase.getInstance().getReference().child("games").child(path);
    }

    /** The value stored at a path under games/, read as the app reads it. */
    static Object read(String path) {
        Object[] value = new Object[1];
        games(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        pass(0);
        return value[0];
    }

    /** A turn's result rows, read through the result list's own adapter: name to "+points role". */
    static Map<String, String> results(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.put(((TextView) holder.itemView.findViewById(R.id.result)).getText().toString(),
                    ((TextView) holder.itemView.findViewById(R.id.point)).getText().toString());
        }
        return rows;
    }

    static void pass(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
