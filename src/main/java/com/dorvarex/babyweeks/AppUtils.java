/*
 * Static helpers shared by the kid list, billing and photo code: the Drive custom property keys
 * under which each kid folder keeps its name, icon, birth time and thumbnail, the donation SKU
 * list, date-time formatting and parsing, and the cached-thumbnail loader. formatLocalDateTime and
 * parseLocalDateTime form a pair that writes and reads the year_month_day_hour_minute strings
 * stored in Drive properties. loadKidThumbnail shows a file from the img folder under the app's
 * files directory when it is there, and otherwise starts a Drive title query whose result goes to
 * ThumbnailQueryCallback. getImageFile points at the same folder, and downloadThumbnail opens a
 * Drive file for DriveDownloadCallback.
 */
package com.dorvarex.babyweeks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import lorriza.apps.babyweeks.R;

public class AppUtils {
	static final String TAG = AppUtils.class.getName();
	
    /**
     * The name, icon id and birth date-time keys are written on each new kid folder by
     * MainActivityFragment.createKidFolder. KidMetadataCallback and LoadKidsCallback read these
     * keys and the thumbnail title key back from folder metadata.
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
     * The android.test.* IDs are the Play billing reserved test products. getDonationSkus adds
     * them only for debuggable builds.
     */
    static final String TEST_SKU_PUCHASED = "android.test.purchased";
    static final String TEST_SKU_UNAVAILABLE = "android.test.item_unavailable";
    static final String TEST_SKU_CANCELED = "android.test.canceled";
    static final String TEST_SKU_REFUNDED = "android.test.refunded"; 
    /**
     * Real donation products: three one-off sizes and two recurring ones.
     */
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
        
        // Debug builds have FLAG_DEBUGGABLE set, so they get nine SKUs (the five donations, then
        // four test SKUs), while release builds get the five donations. InventoryListener fills
        // purchasableItems in this same order. Each call builds a new unmodifiable list.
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
    
	/**
	 * The builder is returned unbuilt, so the caller must still build and connect the client
	 * before any Drive call made with it can succeed.
	 */
	static public GoogleApiClient.Builder createApiClientBuilder(Context context) {
        return new GoogleApiClient.Builder(context)
            .addApi(Drive.API)
            .addScope(Drive.SCOPE_FILE);
	}

	/**
	 * NO_NAME_SET is the placeholder name that FabClickListener passes to createKidFolder, and it
	 * is shown as the localized default title instead. A null name throws NullPointerException
	 * because equals is called on it.
	 */
	public static String getKidDisplayName(Context context, String name) {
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
		DateFormat timeformat = DateFormat.getTimeInstance(DateFormat.FULL, locale);
		
		// Only SimpleDateFormat exposes a pattern, so any other DateFormat is treated as a 24-hour
		// clock. The check looks for the am/pm marker letter 'a' anywhere in the FULL time
		// pattern. For example, "h:mm:ss a zzzz" gives true and "HH:mm:ss zzzz" gives false.
		if(timeformat instanceof SimpleDateFormat) {
			String formatString = ((SimpleDateFormat) timeformat).toPattern();
			return formatString.contains("a");
		} else {
			return false;
		}
	}

    /**
     * Fields are joined with underscores and are not zero-padded, so 2015-03-07 09:05 becomes
     * 2015_3_7_9_5. Seconds and milliseconds are dropped, so a round trip through
     * parseLocalDateTime keeps only minute precision.
     */
    public static String formatLocalDateTime(LocalDateTime dateTime) {
        return dateTime.getYear() + "_" + dateTime.getMonthOfYear() + "_" + dateTime.getDayOfMonth() + "_" + dateTime.getHourOfDay() + "_" + dateTime.getMinuteOfHour();
    }

    /**
     * Reads the form written by formatLocalDateTime and requires exactly five underscore-separated
     * tokens. A non-numeric token throws NumberFormatException. An out-of-range value, such as
     * month 13, makes the Joda LocalDateTime constructor throw.
     */
    public static LocalDateTime parseLocalDateTime(String ldtString) {
        if ( null == ldtString ) {
            throw new NullPointerException("LDT is null");
        }
        final StringTokenizer stringTokenizer = new StringTokenizer(ldtString, "_");
        if ( 5 != stringTokenizer.countTokens()) {
            throw new IllegalArgumentException("Wrong number of tokens in localdatetime string: " + ldtString);
        }

        int year = Integer.parseInt(stringTokenizer.nextToken());
        int month = Integer.parseInt(stringTokenizer.nextToken());
        int day = Integer.parseInt(stringTokenizer.nextToken());
        int hour = Integer.parseInt(stringTokenizer.nextToken());
        int minute = Integer.parseInt(stringTokenizer.nextToken());

        return new LocalDateTime(year, month, day, hour, minute);
    }

    /**
     * The date uses Joda's medium date style in the default locale. For the time, locales whose
     * FULL pattern has an am/pm marker get the locale's short time style, and all others get a
     * fixed HH:mm. For example, a US English locale gives something like "Mar 7, 2015, 9:05 PM",
     * while a 24-hour locale gives its medium date followed by ", 21:05".
     */
    public static String formatDateTimeText(LocalDateTime dateTime) {
        // date
        final String datePart = DateTimeFormat.mediumDate().withLocale(Locale.getDefault()).print(dateTime);
        // time
        final String timePart = (AppUtils.usesAmPm(Locale.getDefault()))? DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(dateTime) : DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault()).print(dateTime);
        return datePart + ", " + timePart;
    }


    /**
     * The cache path is built the same way as in getImageFile. On a cache miss nothing is
     * displayed here: Drive is queried for an exact title match, and ThumbnailQueryCallback
     * receives the view and options to finish the work. On a hit the file goes to the image loader
     * as a content URI from FileProvider. That call throws IllegalArgumentException if the
     * authority's configured paths do not cover the img folder.
     */
    public static void loadKidThumbnail(Context context, GoogleApiClient googleApiClient, String fileName, ImageView view, DisplayImageOptions options) {
        File file = new File(context.getFilesDir().getPath() + "/img/" + fileName);
        Log.d(TAG, "Checking if file: " + file + " exists");
        if (!file.exists()) {
            Log.d(TAG, "       cache file does not exists, downloading it from the drive");
            Query query = new Query.Builder().addFilter(Filters.eq(SearchableField.TITLE, fileName)).build();
            Drive.DriveApi.query(googleApiClient, query).setResultCallback(new ThumbnailQueryCallback(context, fileName, googleApiClient, view, options));
        } else {
            // The size is computed only for the log line.
            double sizeMb = file.length() / 1024.0 / 1024.0;
            Log.d(TAG, "       cache file exists - using it, size (MB): " + sizeMb);
            Uri contentUri = FileProvider.getUriForFile(context, "lorriza.apps.babyweeks.fileprovider", file);
            // A null options argument makes the image loader use its default display options.
            if (null == options) {
                ImageLoader.getInstance().displayImage(contentUri.toString(), view);
            } else {
                ImageLoader.getInstance().displayImage(contentUri.toString(), view, options);
            }
        }
    }

    /**
     * Opens the Drive file read-only with no progress listener. DriveDownloadCallback then
     * receives the opened contents together with the cache file name, view and options.
     */
    static void downloadThumbnail(Context context, String fileName, GoogleApiClient googleApiClient, DriveId driveId, ImageView view, DisplayImageOptions options) {
        Log.d(TAG, "       file does not exists");
        DriveFile driveFile = Drive.DriveApi.getFile(googleApiClient, driveId);
        driveFile.open(googleApiClient, DriveFile.MODE_READ_ONLY, null).setResultCallback(new DriveDownloadCallback(context, fileName, googleApiClient, view, options));
    }

    @NonNull
    public static Drawable getBabyIcon(Context context, int iconIndex) {
        Drawable drawable;

        // Maps the icon indexes 1 to 4, which createKidFolder picks at random, to drawables. A
        // stored icon id outside that range throws IllegalArgumentException instead of returning
        // null, which keeps the @NonNull contract.
        switch (iconIndex) {
            case 1:
                drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.baby1, null);
                break;
            case 2:
                drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.baby2, null);
                break;
            case 3:
                drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.baby3, null);
                break;
            case 4:
                drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.baby4, null);
                break;
            default:
                throw new IllegalArgumentException("Cannot find icon: " + iconIndex);
        }
        return drawable;
    }

    /**
     * Keeps the last path segment up to any query string. For example, folder/sub/photo.jpg?x=1
     * gives photo.jpg. A string with no slash does not match and is returned unchanged.
     */
    public static String getFileNameFromUrl(String driveUrl) {
        return driveUrl.replaceFirst(".*/([^/?]+).*", "$1");
    }

    /**
     * This is the same img-folder path that loadKidThumbnail checks. MainActivityFragment creates
     * the folder when it builds its view.
     */
    @NonNull
    public static File getImageFile(Context context, String fileName) {
        // file in the local image cache
        return new File(context.getFilesDir().getPath() + "/img/" + fileName);
    }

    /**
     * Parses the colon-separated form written as, for example, 2015:03:07 21:05:00. The US locale
     * keeps the parsing independent of the device locale. Null input or a parse failure returns
     * null, and a failure is logged.
     */
    public static LocalDateTime parseLegacyDateTime(String str) {
        LocalDateTime ldt = null;
        DateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
        if ( null != str) {
            try {
                ldt = new LocalDateTime( formatter.parse(str) );
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return ldt;
    }

    /**
     * Builds a Joda period formatter for ages such as "1 year, 2 months, 3 weeks & 4 days" in
     * English. Each unit's singular and plural suffixes come from plural resources looked up with
     * quantities 1 and 2. The separator is ", " between fields and " & " before the last printed
     * one. With the builder's default zero handling, zero-valued fields are left out unless every
     * field is zero.
     */
    public static PeriodFormatter buildAgeFormatter(Context context, boolean showMinutes, boolean showTime) {
        PeriodFormatterBuilder builder = new PeriodFormatterBuilder();
        builder.appendYears()
                .appendSuffix(" " + context.getResources().getQuantityString(R.plurals.year, 1), " " + context.getResources().getQuantityString(R.plurals.year, 2))
                .appendSeparator(", ", " & ").appendMonths()
                .appendSuffix(" " + context.getResources().getQuantityString(R.plurals.month, 1), " " + context.getResources().getQuantityString(R.plurals.month, 2))
                .appendSeparator(", ", " & ");
        builder
                .appendWeeks().appendSuffix(" " + context.getResources().getQuantityString(R.plurals.week, 1), " " + context.getResources().getQuantityString(R.plurals.week, 2))
                .appendSeparator(", ", " & ");
        builder
                .appendDays().appendSuffix(" " + context.getResources().getQuantityString(R.plurals.day, 1), " " + context.getResources().getQuantityString(R.plurals.day, 2));

        // Hours are appended only when showTime is set, and minutes only when both flags are set,
        // so showMinutes alone has no effect.
        if ( showTime ) {
            builder
                    .appendSeparator(", ", " & ");
            builder.appendHours().appendSuffix(" " + context.getResources().getQuantityString(R.plurals.hour, 1), " " + context.getResources().getQuantityString(R.plurals.hour, 2));
            if ( showMinutes ) {
                builder
                        .appendSeparator(", ", " & ");
                builder.appendMinutes().appendSuffix(" " + context.getResources().getQuantityString(R.plurals.minute, 1), " " + context.getResources().getQuantityString(R.plurals.minute, 2));
            }
        }

        return builder.toFormatter();

    }
}
