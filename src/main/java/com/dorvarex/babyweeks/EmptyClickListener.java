/*
 * Dialog click handler whose onClick does nothing, so the button only dismisses the dialog.
 */
package com.dorvarex.babyweeks;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    
    final MainActivity activity; 
    EmptyClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        
    }
    
}
