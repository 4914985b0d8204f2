package com.obnedor.fillnows.database.roomdb;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A state kept in the local Room store (table State): its code as id and its name in column "state".
 */
@Entity(tableName = "State")
public class State {

    @PrimaryKey
    @NonNull
    private String id = "";

    @ColumnInfo(name = "state")
    private String state_name;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }
}
