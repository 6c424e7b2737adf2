// Stand-in for the Firebase Realtime Database client and the game's server, which can't be had
// here: one in-memory tree per process, shared by every getInstance(). Writes replace whole
// subtrees; listeners hear of them on the main looper after the write or the attach returns.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private Object root;
    private final List<Listener> listeners = new ArrayList<>();
    private long pushed;

    /**
     * The real getInstance needs the default FirebaseApp to be initialized and throws otherwise;
     * this stub needs nothing.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    /** A listener and the path it listens at; value is null for a child listener. */
    private static class Listener {
        final List<String> path;
        final ValueEventListener value;
        final ChildEventListener child;

        Listener(List<String> path, ValueEventListener value, ChildEventListener child) {
            this.path = path;
            this.value = value;
            this.child = child;
        }
    }

    synchronized String nextPushKey() {
        // Push keys are a zero-padded count kept per process, not the real client's keys built
        // from a timestamp and random characters.
        return String.format("-%019d", ++pushed);
    }

    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    synchronized void set(List<String> path, Object value) {
        List<Object> before = new ArrayList<>();
        for (Listener l : listeners) before.add(get(l.path));
        root = put(root, path, 0, Tree.of(value));
        for (int i = 0; i < listeners.size(); i++) {
            Listener l = listeners.get(i);
            Object now = get(l.path);
            if (Objects.equals(before.get(i), now)) continue;
            if (l.value != null) {
                deliver(l.value, l.path, now);
            } else {
                added(l.child, before.get(i), now);
            }
        }
    }

    /** Copy-on-write, so a snapshot handed out earlier never changes. */
    private static Object put(Object node, List<String> path, int at, Object value) {
        if (at == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) copy.put((String) e.getKey(), e.getValue());
        }
        Object child = put(copy.get(path.get(at)), path, at + 1, value);
        if (child == null) copy.remove(path.get(at));
        else copy.put(path.get(at), child);
        return copy.isEmpty() ? null : copy;
    }

    synchronized void addValue(List<String> path, ValueEventListener listener, boolean keep) {
        if (keep) listeners.add(new Listener(path, listener, null));
        deliver(listener, path, get(path));
    }

    synchronized void addChild(List<String> path, ChildEventListener listener) {
        listeners.add(new Listener(path, null, listener));
        added(listener, null, get(path));
    }

    synchronized void remove(List<String> path, Object listener) {
        listeners.removeIf(l -> l.path.equals(path) && (l.value == listener || l.child == listener));
    }

    private static void deliver(ValueEventListener listener, List<String> path, Object value) {
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        DataSnapshot snapshot = new DataSnapshot(key, value);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    /** Tells the listener of each child of now that before lacked. */
    private static void added(ChildEventListener listener, Object before, Object now) {
        if (!(now instanceof Map)) return;
        for (Map.Entry<?, ?> e : ((Map<?, ?>) now).entrySet()) {
            if (before instanceof Map && ((Map<?, ?>) before).containsKey(e.getKey())) continue;
            DataSnapshot snapshot = new DataSnapshot((String) e.getKey(), e.getValue());
            // The real client passes the preceding sibling's key as previousChildName; this stub
            // always passes null.
            new Handler(Looper.getMainLooper()).post(() -> listener.onChildAdded(snapshot, null));
        }
    }
}
