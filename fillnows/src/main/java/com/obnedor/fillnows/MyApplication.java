/*
 * Application subclass that keeps process-wide values (a checked position, a notification count
 * and one NotificationCountListener) in plain fields with getters and setters. On start it
 * attaches a value listener to the notifications node of a Firebase Realtime Database. getInstance
 * hands out a lazily created shared instance, so other code can reach these fields without a
 * Context.
 */
package com.obnedor.fillnows;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.obnedor.fillnows.FirebaseMessaging.NotificationCountListener;

public class MyApplication extends Application {
    public static final String CHANNEL_1_ID = "channel1";
    private static MyApplication application;
    private DatabaseReference realTimeDbRef;
    /**
     * Defaults to 0 and is returned unchanged until setCheckedPosition is called; no range check
     * is made.
     */
    private int position = 0;
    /**
     * Starts at 0 and changes only through setCount and increaseCount; neither clamps it, so a
     * negative value passed to setCount is kept.
     */
    private int count = 0;
    private NotificationCountListener listener;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call; the context argument is not read.
     */
    public static MyApplication getInstance(Context context) {
        if (application == null) {
            application = new MyApplication();
        }
        return application;
    }

    public int getCheckedPosition() {
        return position;
    }

    public void setCheckedPosition(int position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Adds one to count; this class never invokes the stored listener, so callers that want it
     * notified have to do so themselves.
     */
    public void increaseCount() {
        count++;
    }

    /**
     * Holds a single listener: setting a new one replaces the previous one, and null clears it.
     */
    public void setNotificationCountListener(NotificationCountListener listener) {
        this.listener = listener;
    }

    public NotificationCountListener getNotificationCountListener() {
        return listener;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Connects to the named Realtime Database instance and points at its notifications node.
        realTimeDbRef = FirebaseDatabase.getInstance("https://your-project-id-default-rtdb.firebaseio.com").getReference("notifications");
        ValueEventListener valueEventListener;
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };
        // Firebase calls onDataChange once with the current data and again on each change while
        // the listener is attached; nothing in this class removes it.
        realTimeDbRef.addValueEventListener(valueEventListener);
    }

}
