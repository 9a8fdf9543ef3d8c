/*
 * Login screen whose Play-services setup uses the app's shared API client builder. When an account
 * is chosen, it opens the main activity and finishes, so Back does not return here. The account
 * name itself is not used.
 */
package lorriza.apps.babyweeks;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.dorvarex.babyweeks.AppUtils;
import com.dorvarex.babyweeks.MainActivity;
import com.dorvarex.commons.connect.PlayServicesActivity;

public class BabyWeeksLogin extends PlayServicesActivity {

    private static final String TAG = BabyWeeksLogin.class.getName();

    @Override
    protected GoogleApiClient.Builder getApiBuilder() {
        return AppUtils.createApiClientBuilder(this);
    }

    @Override
    protected void onAccountChosen(String accountName) {
        Log.d(TAG, "in start application");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
