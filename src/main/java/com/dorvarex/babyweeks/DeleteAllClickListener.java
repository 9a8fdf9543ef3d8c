/*
 * Dialog button handler that trashes the kid folders by delegating to the main fragment's
 * trashAllKids.
 */
package com.dorvarex.babyweeks;

import android.content.DialogInterface;

import lorriza.apps.babyweeks.R;

class DeleteAllClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    DeleteAllClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fragment is looked up by its layout id at click time, so the activity must host a
        // MainActivityFragment in R.id.fragment or the cast fails.
        MainActivityFragment frag = (MainActivityFragment) 
                (activity.getSupportFragmentManager().findFragmentById(R.id.fragment));
        frag.trashAllKids();
    }

}
