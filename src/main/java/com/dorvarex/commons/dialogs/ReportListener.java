package com.dorvarex.commons.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvarex.commons.StringResources;

/**
 * Lets the user pick a mail application to report an issue, with the app name as subject.
 */
class ReportListener implements View.OnClickListener {
    final AboutDialog dialog;

    ReportListener(AboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty mailto: URI with ACTION_SENDTO offers only apps that handle mail. The recipient
        // is left blank and the app name is the subject.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, dialog.appName);
        // The chooser makes the user pick the mail app each time.
        dialog.startActivity(Intent.createChooser(intent,
                dialog.getString(StringResources.title_select_mail_application)));
    }
}
