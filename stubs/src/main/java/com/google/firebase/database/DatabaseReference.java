// Stand-in for com.google.firebase:firebase-database's DatabaseReference: a path in its
// FirebaseDatabase, which holds no values. Called members only.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Like the real one: the current value is delivered once on the main thread, then again on
     * every change (the stand-in holds no value and nothing changes it: one empty snapshot).
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(path, null);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
        return listener;
    }
}
