// Stand-in for com.google.firebase:firebase-database's DataSnapshot: the value at a path when it was
// read. The app reads nothing from it, so it has no getters.
package com.google.firebase.database;

public class DataSnapshot {

    private final String path;
    private final Object value;

    DataSnapshot(String path, Object value) {
        this.path = path;
        this.value = value;
    }
}
