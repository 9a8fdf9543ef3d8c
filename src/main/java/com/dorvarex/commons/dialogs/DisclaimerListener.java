/*
 * Click handler for the disclaimer button. It hides the about text box and the licenses view and
 * shows the disclaimer. The constructor takes the shown view last, which matches AboutDialog's
 * call.
 */
package com.dorvarex.commons.dialogs;

import android.view.View;

class DisclaimerListener implements View.OnClickListener {
    final AboutDialog dialog;
    final View disclaimerTextView;
    final View textBox;
    final View licensesTextView;

    DisclaimerListener(AboutDialog dialog, View textBox, View licensesTextView, View disclaimerTextView) {
        this.dialog = dialog;
        this.disclaimerTextView = disclaimerTextView;
        this.textBox = textBox;
        this.licensesTextView = licensesTextView;
    }

    @Override
    public void onClick(View v) {
        textBox.setVisibility(View.GONE);
        licensesTextView.setVisibility(View.GONE);
        disclaimerTextView.setVisibility(View.VISIBLE);
    }
}
