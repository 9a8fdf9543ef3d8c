/*
 * Closes the name-editing dialog without writing anything, discarding whatever was typed into its
 * field.
 */
package com.dorvarex.babyweeks;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final EditNameDialogFragment dialogFragment;

    CancelClickListener(EditNameDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        // cancel operation
        dialogFragment.dismiss();
    }
}
