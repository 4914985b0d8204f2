/*
 * Carries stock and tag details as six string lists: tag number, tag id, stock count, description,
 * type and tag status. No list is created here, so every field stays null until its setter
 * supplies one. Getters return and setters store the references themselves.
 */
package com.selrelix.fastlane.bowser.model;

import java.io.Serializable;
import java.util.ArrayList;

public class modelStock implements Serializable {

    /**
     * All six fields start null; callers must set a list before adding to it.
     */
    public ArrayList<String> alTagNo;
    public ArrayList<String> alTagId;
    public ArrayList<String> alStockCount;
    public ArrayList<String> alStockDesc;
    public ArrayList<String> alStockTYpe;
    public ArrayList<String> alTagStatus;

    /**
     * Returns the stored list or null, never a copy, so callers share it with this object.
     */
    public ArrayList<String> getAlStockCount() {
        return alStockCount;
    }

    public ArrayList<String> getAlStockDesc() {
        return alStockDesc;
    }

    public ArrayList<String> getAlStockTYpe() {
        return alStockTYpe;
    }

    public ArrayList<String> getAlTagId() {
        return alTagId;
    }

    public ArrayList<String> getAlTagNo() {
        return alTagNo;
    }

    public ArrayList<String> getAlTagStatus() {
        return alTagStatus;
    }

    public void setAlStockCount(ArrayList<String> alStockCount) {
        this.alStockCount = alStockCount;
    }

    public void setAlStockDesc(ArrayList<String> alStockDesc) {
        this.alStockDesc = alStockDesc;
    }

    public void setAlStockTYpe(ArrayList<String> alStockTYpe) {
        this.alStockTYpe = alStockTYpe;
    }

    public void setAlTagId(ArrayList<String> alTagId) {
        this.alTagId = alTagId;
    }

    public void setAlTagNo(ArrayList<String> alTagNo) {
        this.alTagNo = alTagNo;
    }

    public void setAlTagStatus(ArrayList<String> alTagStatus) {
        this.alTagStatus = alTagStatus;
    }
}
