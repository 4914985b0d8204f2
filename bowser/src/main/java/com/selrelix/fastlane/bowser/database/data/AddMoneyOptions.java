package com.selrelix.fastlane.bowser.database.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The latest add-money options (payment gateways and their options) as the server sent them:
 * version and the whole JSON text.
 */
@Entity
public class AddMoneyOptions {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String version;
    private String data;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
