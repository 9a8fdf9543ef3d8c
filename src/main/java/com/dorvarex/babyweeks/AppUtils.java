package com.dorvarex.babyweeks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.drive.metadata.CustomPropertyKey;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lorriza.apps.babyweeks.R;

public class AppUtils {
	private static final String TAG = AppUtils.class.getName();
	
    /**
     * The key names are stored in Drive metadata. Renaming one, even the misspelled
     * "kid_icond_id", makes existing folders unreadable.
     */
    static public final CustomPropertyKey KID_NAME_KEY = new CustomPropertyKey("kid_name",
            1);
    static public final CustomPropertyKey KID_ICON_ID_KEY = new CustomPropertyKey("kid_icond_id",
            1);
	public static final CustomPropertyKey KID_BIRTH_DATETIME_KEY = new CustomPropertyKey("kid_birth_datetime",
            1);
	public static final CustomPropertyKey KID_THUMBNAIL_TITLE_KEY = new CustomPropertyKey("kid_thumbnail_title", 1);
	public static final CustomPropertyKey KID_PHOTO_DATE_TAKEN_KEY = new CustomPropertyKey("kidphoto_date_taken", 1);

    
    /**
     * These are the reserved static test SKUs of Play in-app billing, and they are offered only in
     * debuggable builds.
     */
    static final String TEST_SKU_PUCHASED = "android.test.purchased";
    static final String TEST_SKU_UNAVAILABLE = "android.test.item_unavailable";
    static final String TEST_SKU_CANCELED = "android.test.canceled";
    static final String TEST_SKU_REFUNDED = "android.test.refunded"; 
    static final String SKU_DONATION_S = "donation_s";
    static final String SKU_DONATION_M = "donation_m";
    static final String SKU_DONATION_L = "donation_l";
    static final String SKU_DONATION_M_RECURRING = "donation_m_recurring";
    static final String SKU_DONATION_L_RECURRING = "donation_l_recurring";
    
    
    
    /**
     * 
     * @param ai The current application information, used to check for a debuggable build
     * @return A list containing the different donation skus
     */
    static public List getDonationSkus(ApplicationInfo ai) {
        List skus = null;
        
        // Debuggable builds get 9 SKUs and release builds get 5. The list order also sets the
        // slots in purchasableItems.
        if ((ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            skus = Collections.unmodifiableList(
                    Arrays.asList(new String[] {
                            AppUtils.SKU_DONATION_S,
                            AppUtils.SKU_DONATION_M,
                            AppUtils.SKU_DONATION_L,
                            AppUtils.SKU_DONATION_M_RECURRING,
                            AppUtils.SKU_DONATION_L_RECURRING,
                            AppUtils.TEST_SKU_PUCHASED,
                            AppUtils.TEST_SKU_CANCELED,
                            AppUtils.TEST_SKU_REFUNDED,
                            AppUtils.TEST_SKU_UNAVAILABLE
                    }) );
        } else {
            skus = Collections.unmodifiableList(
                    Arrays.asList(new String[] {
                            AppUtils.SKU_DONATION_S,
                            AppUtils.SKU_DONATION_M,
                            AppUtils.SKU_DONATION_L,
                            AppUtils.SKU_DONATION_M_RECURRING,
                            AppUtils.SKU_DONATION_L_RECURRING})
            );
            
        }
        return skus;
    }
    
	static public com.google.android.gms.common.api.GoogleApiClient.Builder createApiClientBuilder(Context context) {
        return new com.google.android.gms.common.api.GoogleApiClient.Builder(context)
            .addApi(com.google.android.gms.drive.Drive.API)
            .addScope(com.google.android.gms.drive.Drive.SCOPE_FILE);
	}

	public static String getKidDisplayName(Context context, String name) {
		// "NO_NAME_SET" is the placeholder name that FabClickListener gives every new kid.
		if(name.equals("NO_NAME_SET")) {
			return context.getString(R.string.title_name);
		} else {
			return name;
		}
	}
	
	/**
	 * This method checks if a Locale uses a 12 o'clock (am/pm)
	 * instead of a 24 hour clock
	 */
	public static boolean usesAmPm(Locale locale) {
		Log.d(TAG, "Locale: " +locale.getCountry() + " checking for am/pm");
		// Checks the FULL time pattern for the pattern letter 'a', the am/pm marker. A format that
		// is not a SimpleDateFormat counts as 24-hour.
		DateFormat timeformat = DateFormat.getTimeInstance(DateFormat.FULL, locale);
		
		if(timeformat instanceof SimpleDateFormat) {
			String formatString = ((SimpleDateFormat) timeformat).toPattern();
			return formatString.contains("a");
		} else {
			return false;
		}
	}
    
    
    
}
