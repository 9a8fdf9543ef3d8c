package com.dorvarex.babyweeks;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.dorvarex.commons.connect.ServiceBoundActivity;

import lorriza.apps.babyweeks.R;

/**
 * The page of one kid: hosts BabyDetailActivityFragment, which reads the kid folder's DriveId from
 * the "driveId" extra and loads it once the client is connected. The ad's place stays unless the
 * "show_ad" extra is false.
 */
public class BabyDetailActivity extends ServiceBoundActivity {

    static final String TAG = BabyDetailActivity.class.getName();

    @Override
    public GoogleApiClient.Builder getApiBuilder() {
        // This is the same builder call as MainActivity, so both screens connect with the same
        // client setup.
        return AppUtils.createApiClientBuilder(this);
    }

    @Override
    public void onInitialize() {
        setContentView(R.layout.activity_baby_detail);
        // The extra defaults to true, so a missing "show_ad" keeps the ad. Only an explicit false
        // removes it.
        if (!getIntent().getBooleanExtra("show_ad", true)) {
            MainActivity.removeAds(findViewById(R.id.container));
        }
    }

    @Override
    public void onConnected() {
        Log.d(TAG, "Google API client connected");
    }
}
