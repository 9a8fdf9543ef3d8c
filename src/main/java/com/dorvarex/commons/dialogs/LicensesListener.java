/*
 * Click handler for the licenses button. It hides the disclaimer and the about text box and shows
 * the licenses view, whose text AboutDialog sets to the licenses followed by the contributions.
 */
package com.dorvarex.commons.dialogs;

import android.view.View;

class LicensesListener implements View.OnClickListener {
    final AboutDialog dialog;
    final View disclaimerTextView;
    final View textBox;
    final View licencesTextView;

    LicensesListener(AboutDialog dialog, View disclaimerTextView, View textBox, View licencesTextView) {
        this.dialog = dialog;
        this.disclaimerTextView = disclaimerTextView;
        this.textBox = textBox;
        this.licencesTextView = licencesTextView;
    }

    @Override
    public void onClick(View v) {
        disclaimerTextView.setVisibility(View.GONE);
        textBox.setVisibility(View.GONE);
        licencesTextView.setVisibility(View.VISIBLE);
    }
}
