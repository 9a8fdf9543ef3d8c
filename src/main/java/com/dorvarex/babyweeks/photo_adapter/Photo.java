/*
 * Holds a photo's file name and date, ordered newest first: compareDate negates the LocalDateTime
 * comparison, so a later date sorts before an earlier one.
 */
package com.dorvarex.babyweeks.photo_adapter;

import org.joda.time.LocalDateTime;

public class Photo implements Comparable {
    public String fileName;
    public LocalDateTime date;

    @Override
    public int compareTo(Object another) {
        return compareDate((Photo)another);
    }

    public Photo(String fileName, LocalDateTime date) {
        this.fileName = fileName;
        this.date = date;
    }

    public int compareDate(Photo another) {
        return -date.compareTo(another.date);
    }
}
