/*
 * About dialog fragment built from four mandatory arguments: app name, package name, about text
 * and licenses text. onCreateView inflates the layout, shows the about text box and hides the
 * disclaimer and licenses views. It then wires three listeners, each of which makes one of those
 * views visible and the other two gone. When the fragment is shown as a dialog, the title adds the
 * installed package's versionName. Report and share buttons get their own listeners, and the rate
 * button opens the store page for the package.
 */
package com.dorvarex.commons.dialogs;

import android.app.DialogFragment;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvarex.commons.LayoutResources;
import com.dorvarex.commons.StringResources;
import com.dorvarex.commons.ViewResources;

public class AboutDialog extends DialogFragment {
    private static final String TAG = AboutDialog.class.getName();
    /**
     * Set from the arguments in onCreateView; stays empty until then.
     */
    String appName = "";

    public AboutDialog() {
        // Empty constructor required for DialogFragment
    }

    /**
     * Let a view open an url when clicked.
     *
     * @param view The view to bind the url.
     * @param url  The url to open.
     */
    public static void bindUrlButton(View view, final String url) {
        // The listener keeps the view and uses its context to start an ACTION_VIEW intent for the
        // url.
        view.setOnClickListener(new OpenUrlListener(view, url));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A missing key fails with IllegalArgumentException before anything is inflated.
        if (!getArguments().containsKey("APP_NAME")
                || !getArguments().containsKey("PACKAGE_NAME")
                || !getArguments().containsKey("ABOUT_STRING")
                || !getArguments().containsKey("LICENSES_STRING")
                ) {
            throw new IllegalArgumentException("Missing arguments for generic about dialog");
        }
        View view = inflater.inflate(LayoutResources.fragment_about, container, false);
        appName = getArguments().getString("APP_NAME");
        String packageName = getArguments().getString("PACKAGE_NAME");
        String aboutString = getArguments().getString("ABOUT_STRING");
        String licensesString = getArguments().getString("LICENSES_STRING");

        View disclaimerTextView = view.findViewById(ViewResources.disclaimerTextView);
        View licensesTextView = view.findViewById(ViewResources.licensesTextView);
        View textBox = view.findViewById(ViewResources.aboutTextBox);
        textBox.setVisibility(View.VISIBLE);
        disclaimerTextView.setVisibility(View.GONE);
        licensesTextView.setVisibility(View.GONE);

        // Stays empty if the package is not found, leaving only the app name and a separator in
        // the title.
        String version = "";
        // getDialog is null when the fragment is embedded rather than shown as a dialog, so the
        // title step is skipped then.
        if (getDialog() != null) {
            try {
                PackageInfo info = getActivity().getPackageManager().getPackageInfo(packageName, 0);
                version += " " + info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "Could not acquire version" + e.getMessage());
            }
            getDialog().setTitle(appName + " " + version);
        }

        view.findViewById(ViewResources.reportButton).setOnClickListener(new ReportListener(this));
        view.findViewById(ViewResources.shareButton).setOnClickListener(new ShareListener(this));
        // Each listener receives the same three views in its own constructor order, and the last
        // argument is always the one it shows.
        view.findViewById(ViewResources.disclaimerButton).setOnClickListener(
                new DisclaimerListener(this, textBox, licensesTextView, disclaimerTextView));
        view.findViewById(ViewResources.licensesButton).setOnClickListener(
                new LicensesListener(this, disclaimerTextView, textBox, licensesTextView));
        view.findViewById(ViewResources.aboutButton).setOnClickListener(
                new AboutListener(this, disclaimerTextView, licensesTextView, textBox));
        bindUrlButton(view.findViewById(ViewResources.rateButton),
                "https://play.google.com/store/apps/details?id=" + packageName);

        ((TextView) view.findViewById(ViewResources.mainTextView)).setText(aboutString);
        ((TextView) licensesTextView).setText(licensesString + "\n" + getString(StringResources.text_contributions));

        return view;
    }

}
