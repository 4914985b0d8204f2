// Stand-in for com.google.firebase:firebase-database's DatabaseReference: a path in its
// FirebaseDatabase, which holds no values. Called members only.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Like the real one: the current value is delivered once on the main thread, then again on
     * every change (the stand-in holds no value and nothing changes it: one empty snapshot).
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        DataSnapshot snapshot = new DataSnapshot(path, null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.onDataChange(snapshot);
        });
        return listener;
    }

    /** Like the real one: a removed listener is called no more. */
    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
