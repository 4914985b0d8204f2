package com.obnedor.fillnows.database;

import android.content.Context;

import androidx.room.Room;

import com.obnedor.fillnows.database.roomdb.AppDatabase;

/**
 * Process-wide holder for the single Room AppDatabase instance.
 */
public class DatabaseClient {

    private Context context;

    private static DatabaseClient mInstance;
    //our app database object
    private AppDatabase appDataBase;

    private DatabaseClient(Context mCtx) {
        this.context = mCtx;

        //creating the app database with Room database builder
        appDataBase = Room.databaseBuilder(mCtx, AppDatabase.class, "state_list").build();
    }

    //static method to get instance.
    public static synchronized DatabaseClient getmInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new DatabaseClient(mCtx);
        }
        return mInstance;
    }

    //getting the app database
    public AppDatabase getAppDataBase() {
        return appDataBase;
    }

}
