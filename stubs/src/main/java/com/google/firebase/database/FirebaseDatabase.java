// Stand-in for com.google.firebase:firebase-database (Firebase Realtime Database), which no registry
// serves at a usable version: no network and no values stored (nothing in the app writes any).
// Called members only.
package com.google.firebase.database;

public class FirebaseDatabase {

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance(String url) {
        return new FirebaseDatabase();
    }

    /** The root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
