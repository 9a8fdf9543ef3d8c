/*
 * Opens the stored url with an ACTION_VIEW intent, started from the bound view's context rather
 * than from the clicked view passed to onClick.
 */
package com.dorvarex.commons.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenUrlListener implements View.OnClickListener {
    final View view;
    final String url;

    OpenUrlListener(View view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        view.getContext().startActivity(
                new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
    }
}
