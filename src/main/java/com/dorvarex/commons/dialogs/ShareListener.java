package com.dorvarex.commons.dialogs;

import android.content.Intent;
import android.view.View;

import com.dorvarex.commons.StringResources;

/**
 * Shares a text message naming the app and its store page, built from the PACKAGE_NAME argument
 * as AboutDialog builds the rate url.
 */
class ShareListener implements View.OnClickListener {
    final AboutDialog dialog;

    ShareListener(AboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is the app name, a colon and the store page for the PACKAGE_NAME argument, for
        // example "Baby Weeks: " followed by the page ending in id=lorriza.apps.babyweeks.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, dialog.appName)
                .putExtra(Intent.EXTRA_TEXT, dialog.appName + ": https://play.google.com/store/apps/details?id="
                        + dialog.getArguments().getString("PACKAGE_NAME"));
        // A titled chooser lets the user pick the sharing app each time.
        dialog.startActivity(Intent.createChooser(intent,
                dialog.getString(StringResources.title_share_text_message)));
    }
}
