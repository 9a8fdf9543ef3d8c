/*
 * Floating action button handler that creates a kid folder with the placeholder name NO_NAME_SET
 * and the current local date-time as the birth time. getKidDisplayName later shows that
 * placeholder as the localized default title.
 */
package com.dorvarex.babyweeks;

import android.util.Log;
import android.view.View;

import org.joda.time.LocalDateTime;

class FabClickListener implements View.OnClickListener {
   final MainActivityFragment fragment;

    FabClickListener(MainActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Log.d(MainActivityFragment.TAG, "In FAB onClick");
        fragment.createKidFolder("NO_NAME_SET", new LocalDateTime());

    }
}
