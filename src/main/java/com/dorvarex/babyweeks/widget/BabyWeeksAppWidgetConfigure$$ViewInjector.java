/*
 * Binds the configuration screen's list, floating action button and radio group into the
 * activity's fields. inject looks up each required id in the source and casts it, failing with the
 * quoted field name when a view is missing, and reset nulls all three fields.
 */
package com.dorvarex.babyweeks.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class BabyWeeksAppWidgetConfigure$$ViewInjector implements Injector<BabyWeeksAppWidgetConfigure> {
  @Override
  public void inject(Finder finder, final BabyWeeksAppWidgetConfigure target, Object source) {
    View view;
    view = finder.findRequiredView(source, lorriza.apps.babyweeks.R.id.listView, "field 'mList'");
    target.mList = finder.castView(view, lorriza.apps.babyweeks.R.id.listView, "field 'mList'");
    view = finder.findRequiredView(source, lorriza.apps.babyweeks.R.id.fab, "field 'mFab'");
    target.mFab = finder.castView(view, lorriza.apps.babyweeks.R.id.fab, "field 'mFab'");
    view = finder.findRequiredView(source, lorriza.apps.babyweeks.R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, lorriza.apps.babyweeks.R.id.radioGroup, "field 'mRadioGroup'");
  }

  @Override
  public void reset(BabyWeeksAppWidgetConfigure target) {
    target.mList = null;
    target.mFab = null;
    target.mRadioGroup = null;
  }
}
