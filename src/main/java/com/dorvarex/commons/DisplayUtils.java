/*
 * Converts dp to pixels as xdpi/160 times dp, rounded: xdpi 320 with 10dp gives 20.
 */
package com.dorvarex.commons;

import android.content.Context;

public class DisplayUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(context.getResources().getDisplayMetrics().xdpi / 160 * dp);
    }
}
