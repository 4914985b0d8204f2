// Stand-in for com.google.firebase:firebase-database's DatabaseError (the in-memory stand-in never
// fails, so none is made). Called members only.
package com.google.firebase.database;

public class DatabaseError {
}
