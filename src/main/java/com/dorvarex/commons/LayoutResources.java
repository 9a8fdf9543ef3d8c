package com.dorvarex.commons;

/**
 * Layout ids of the shared dialogs and their list items, taken from the app's generated R so
 * they always match the layouts that are built.
 */
public final class LayoutResources {
    /**
     * Renaming a layout in the app breaks compilation here rather than at run time.
     */
    public static final int donation_item_card = lorriza.apps.babyweeks.R.layout.donation_item_card;
    public static final int fragment_about = lorriza.apps.babyweeks.R.layout.fragment_about;
    public static final int fragment_feature_dialog = lorriza.apps.babyweeks.R.layout.fragment_feature_dialog;
}
