/*
 * Builds a BabyInfo from the default shared preferences, which hold a birth date as
 * "day.month.year", a birth time as "hour:minute" and a name, and then records whether a private
 * app file already exists. When no date is stored the result is null, so callers must handle that
 * case. The strings are parsed without checks, so a malformed value throws NumberFormatException
 * or NoSuchElementException.
 */
package com.dorvarex.babyweeks.babyinfo;

import app.util.date.PhotoDate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;

public class BabyInfoLoader {

    private static final String TAG = BabyInfoLoader.class.getName();

    public static BabyInfo loadBabyInfo(Context context){
        String dateOfBirthStr = readDateOfBirth(context);
        String timeOfBirthStr = readTimeOfBirth(context);
        BabyInfo babyInfo = null;
        // No saved date means no baby has been set up yet, and babyInfo stays null.
        if (dateOfBirthStr == null){

        } else {
            // For example, "24.12.2013" gives day 24, month 12 and year 2013, and any tokens after
            // the third are ignored.
            StringTokenizer tok = new StringTokenizer(dateOfBirthStr, "." );
            int day = Integer.parseInt( tok.nextToken());
            int month = Integer.parseInt( tok.nextToken());
            int year = Integer.parseInt( tok.nextToken());

            // The time defaults to "12:00", so a saved date with no saved time yields noon.
            tok = new StringTokenizer( timeOfBirthStr, ":" );
            int hour = Integer.parseInt( tok.nextToken());
            int minute = Integer.parseInt( tok.nextToken());

            PhotoDate date = new PhotoDate(day, month, year, hour, minute);
            babyInfo = new BabyInfo(readBabyName(context), date);
            try {
                // The stream is opened only to test whether the file exists, and
                // FileNotFoundException means it is absent. If close throws an IOException, the
                // flag keeps its default of false.
                context.openFileInput("lorriza_apps_baby_pic").close();
                Log.i(TAG, "PREVIOUS FILE FOUND!");
                babyInfo.setPreviousFileFound(true);
            } catch (FileNotFoundException fileNotFoundException) {
                Log.i(TAG, "NO PREVIOUS FILE FOUND");
                babyInfo.setPreviousFileFound(false);
            } catch (IOException e) {
                Log.e(TAG, "Failed to close faileinputstrewam");
            }

        }
        return babyInfo;
    }

    private static String readDateOfBirth(Context context){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("DateOfBirth", null);
    }

    private static String readTimeOfBirth(Context context){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("TimeOfBirth", "12:00");
    }

    private static String readBabyName(Context context){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing name gives an empty string, not null.
        return pref.getString("BabyName", "");
    }
}
