// Stand-in for com.google.firebase:firebase-database's ValueEventListener. Called members only.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
