package com.obnedor.fillnows.model.StateResponse;

import com.obnedor.fillnows.database.StateDB;

/**
 * A state as the lists and the local store hold it: the code/name holder of StateDB.
 */
public class State extends StateDB {

    public State() {
    }

    public State(String stateCode, String stateName) {
        super(stateCode, stateName);
    }
}
