/*
 * Defines the state table's name, columns and CREATE statement that DataBaseHelper uses, and also
 * serves as a plain holder for a state code and name.
 */
package com.obnedor.fillnows.database;

public class StateDB {
    /**
     * Table and column names used both by CREATE_TABLE and by DataBaseHelper's queries. SQLite
     * fills state_id through AUTOINCREMENT, so inserts leave it out.
     */
    public static final String TABLE_STATE = "table_state";

    public static final String COLUMN_STATE_ID = "state_id";
    public static final String COLUMN_STATE_NAME = "state_name";
    public static final String COLUMN_STATE_CODE = "state_code";

    private String stateName, stateCode;

    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_STATE + "("
                    + COLUMN_STATE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_STATE_CODE + " TEXT, "
                    + COLUMN_STATE_NAME + " TEXT"
                    + ")";

    public StateDB() {
    }

    /**
     * Takes the code first and the name second, the reverse of the order in which the fields are
     * declared.
     */
    public StateDB(String stateCode,String stateName) {
        this.stateName = stateName;
        this.stateCode = stateCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
