/*
 * Keeps a local SQLite list of states in one table whose schema comes from StateDB, through
 * Android's SQLiteOpenHelper. The helper opens the file on demand. onCreate builds the table on
 * first use, and onUpgrade drops and rebuilds it, which discards every stored row. Each of the
 * three data methods opens the database, does its work and closes it before returning, so callers
 * never hold a connection.
 */
package com.obnedor.fillnows.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obnedor.fillnows.model.StateResponse.State;

import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "state_db";

    public DataBaseHelper(Context context) {
        // Version 1. Raising this number makes SQLiteOpenHelper call onUpgrade on existing
        // installs, which wipes the table.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StateDB.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + StateDB.TABLE_STATE);
        onCreate(db);
    }


    //insert
    public long insertState(State state) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(StateDB.COLUMN_STATE_CODE, state.getStateCode());
        values.put(StateDB.COLUMN_STATE_NAME, state.getStateName());
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, and that value
        // is passed straight back to the caller.
        long id = db.insert(StateDB.TABLE_STATE, null, values);
        db.close();
        return id;
    }

    //select
    public ArrayList<State> getAllState() {
        ArrayList<State> stateList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Rows come back sorted by state name from A to Z. Only code and name are copied into each
        // State, and the id column is left behind.
        String selectQuery = "SELECT * FROM " + StateDB.TABLE_STATE + " ORDER BY " + StateDB.COLUMN_STATE_NAME + " ASC";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                State state = new State();
                state.setStateCode(cursor.getString(cursor.getColumnIndex(StateDB.COLUMN_STATE_CODE)));
                state.setStateName(cursor.getString(cursor.getColumnIndex(StateDB.COLUMN_STATE_NAME)));

                stateList.add(state);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return stateList;
    }


    public int getCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM table_state", null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

}
