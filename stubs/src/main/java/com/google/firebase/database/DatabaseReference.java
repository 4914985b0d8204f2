// Stand-in for com.google.firebase:firebase-database's DatabaseReference: a path in the in-memory
// tree of its FirebaseDatabase. Called members only.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Like the real one: the current value is delivered once on the main thread, then again on
     * every change (nothing writes to the stand-in's tree, so there are none).
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        }
        final DataSnapshot snapshot;
        synchronized (database) {
            snapshot = new DataSnapshot(path, database.values.get(path));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
        return listener;
    }
}
