/*
 * Click handler for the about button. It hides the disclaimer and licenses views and shows the
 * about text box, the third of the panes in AboutDialog that replace one another.
 */
package com.dorvarex.commons.dialogs;

import android.view.View;

class AboutListener implements View.OnClickListener {
    final AboutDialog dialog;
    final View disclaimerTextView;
    final View licensesTextView;
    final View textBox;

    AboutListener(AboutDialog dialog, View disclaimerTextView, View licensesTextView, View textBox) {
        this.dialog = dialog;
        this.disclaimerTextView = disclaimerTextView;
        this.licensesTextView = licensesTextView;
        this.textBox = textBox;
    }

    @Override
    public void onClick(View v) {
        disclaimerTextView.setVisibility(View.GONE);
        licensesTextView.setVisibility(View.GONE);
        textBox.setVisibility(View.VISIBLE);
    }
}
