/*
 * Holds a baby's name and birth time, which are set only through the package-private constructor,
 * plus a flag that the loader sets after checking whether a stored app file exists.
 */
package com.dorvarex.babyweeks.babyinfo;

import app.util.date.PhotoDate;

public class BabyInfo {

    private String babyName;
    private PhotoDate birthTime;

    /**
     * This is false until setPreviousFileFound is called, and BabyInfoLoader sets it after probing
     * for the app's private file.
     */
    private boolean previousFileFound;

    BabyInfo(String babyName, PhotoDate birthTime){
        this.babyName = babyName;
        this.birthTime = birthTime;
    }

    public boolean getPreviousFileFound() {
        return previousFileFound;
    }

    public void setPreviousFileFound(boolean previousFileFound) {
        this.previousFileFound = previousFileFound;
    }

    public String getBabyName() {
        return babyName;
    }

    /**
     * @return Time of birth
     */
    public PhotoDate getBirthTime() {
        return birthTime;
    }

}
