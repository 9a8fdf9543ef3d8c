/*
 * Configuration screen for a home-screen widget. onInitialize reads the widget id from the
 * launching intent, finishes when the id is invalid, and sets a cancelled result until saving
 * succeeds. Once the API client connects, KidsLoadTask fills the list, a tap records the chosen
 * child and reveals the save button, and SaveClickListener stores the choice and display type.
 * Preferences live in the "widget_prefs" file under keys made by appending the widget id to a base
 * key, which BabyWeeksAppWidgetProvider reads back through loadPref.
 */
package com.dorvarex.babyweeks.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.dorvarex.babyweeks.AppUtils;
import com.dorvarex.commons.connect.ServiceBoundActivity;

import lorriza.apps.babyweeks.R;

public class BabyWeeksAppWidgetConfigure extends ServiceBoundActivity {

    static final String TAG = BabyWeeksAppWidgetConfigure.class.getName();
    @InjectView(R.id.listView)
    ListView mList;
    @InjectView(R.id.fab)
    FloatingActionButton mFab;
    @InjectView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    /**
     * Defaults to 0, the value of AppWidgetManager.INVALID_APPWIDGET_ID, so an intent without
     * extras also leads to finish().
     */
    int widgetId;
    /**
     * Stays null until KidClickListener sets it from the tapped KidInfo.
     */
    String selectedKidId = null;
    
    static void savePref(Context ctx, int id, String key, String value) {
        SharedPreferences prefs = ctx.getSharedPreferences("widget_prefs", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // For example, key "uuid" with id 42 is stored under "uuid42".
        prefsEditor.putString(key + id, value);
        prefsEditor.apply();
    }

    static String loadPref(Context ctx, int id, String key) {
        SharedPreferences prefs = ctx.getSharedPreferences("widget_prefs", MODE_PRIVATE);
        // Returns null when nothing has been saved for this widget and key.
        return prefs.getString(key + id, null);
    }


    @Override
    public GoogleApiClient.Builder getApiBuilder() {
        return AppUtils.createApiClientBuilder(this);
    }

    @Override
    public void onInitialize() {

        setContentView(R.layout.widget_configurator);

        // Injection must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.inject(this);

        Log.d(TAG, "in onCreate");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            widgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // finish() does not return early, so the rest of onInitialize still runs for an
            // invalid id.
            finish();
        }

        mFab.setOnClickListener(new SaveClickListener(this));

        // This stays the result unless SaveClickListener replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);

    }

    /**
     * Loading waits for this callback because KidsLoadTask takes the connected client from
     * getApiClient.
     */
    @Override
    public void onConnected() {
        // connected! Go ahead with the load task
        new KidsLoadTask(this).execute();

    }

    private final static Interpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * Animates only on a real change between VISIBLE and INVISIBLE, and a GONE button is left
     * alone. When hiding, the button is set invisible before the out-animation starts.
     */
    final void setFabVisible(boolean isUserShown) {
        if (isUserShown) {
            if (mFab.getVisibility() == View.INVISIBLE) {
                final Animation anim = AnimationUtils
                        .loadAnimation(mFab.getContext(),
                                R.anim.design_fab_in);
                anim.setDuration(200L);
                anim.setInterpolator(interpolator);
                mFab.startAnimation(anim);
                mFab.setVisibility(View.VISIBLE);
            }
        } else {
            if (mFab.getVisibility() == View.VISIBLE) {
                final Animation anim = AnimationUtils
                        .loadAnimation(mFab.getContext(),
                                R.anim.design_fab_out);
                anim.setDuration(200L);
                anim.setInterpolator(interpolator);
                mFab.setVisibility(View.INVISIBLE);
                mFab.startAnimation(anim);
            }
        }
    }

    /**
     * Maps Days, Weeks and Full to 1, 2 and 3. With no button checked, the id is -1 and the method
     * throws, which then fails the save click.
     */
    final int getSelectedType() {
        int selectedId = mRadioGroup.getCheckedRadioButtonId();
        int type;
        if (R.id.radioButtonDays == selectedId) {
            type = 1;
        } else if (R.id.radioButtonWeeks == selectedId) {
            type = 2;
        } else if (R.id.radioButtonFull == selectedId) {
            type = 3;
        } else {
            throw new RuntimeException("Could not retrieve selected widget type?");
        }
        return type;
    }
}
