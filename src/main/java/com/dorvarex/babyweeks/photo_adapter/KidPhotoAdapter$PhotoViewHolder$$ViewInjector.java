/*
 * Binds the six views of a photo card into a PhotoViewHolder. inject looks up each id in the
 * source view and casts it into the matching holder field, and reset clears the same six fields so
 * the holder drops its view references. ButterKnife finds this class by the holder's name when
 * PhotoViewHolder's constructor calls ButterKnife.inject.
 */
package com.dorvarex.babyweeks.photo_adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class KidPhotoAdapter$PhotoViewHolder$$ViewInjector implements Injector<KidPhotoAdapter.PhotoViewHolder> {
  @Override
  public void inject(Finder finder, final KidPhotoAdapter.PhotoViewHolder target, Object source) {
    View view;
    // findRequiredView fails at once when the id is absent, and the quoted field name goes into
    // that error message.
    view = finder.findRequiredView(source, lorriza.apps.babyweeks.R.id.photo, "field 'iv'");
    // castView converts the view to the field's declared type, so a layout widget of the wrong
    // class fails here rather than at first use.
    target.iv = finder.castView(view, lorriza.apps.babyweeks.R.id.photo, "field 'iv'");
    view = finder.findRequiredView(source, lorriza.apps.babyweeks.R.id.age, "field 'tv'");
    target.tv = finder.castView(view, lorriza.apps.babyweeks.R.id.age, "field 'tv'");
    view = finder.findRequiredView(source, lorriza.apps.babyweeks.R.id.delete, "field 'deleteButton'");
    target.deleteButton = finder.castView(view, lorriza.apps.babyweeks.R.id.delete, "field 'deleteButton'");
    view = finder.findRequiredView(source, lorriza.apps.babyweeks.R.id.edit, "field 'editButton'");
    target.editButton = finder.castView(view, lorriza.apps.babyweeks.R.id.edit, "field 'editButton'");
    view = finder.findRequiredView(source, lorriza.apps.babyweeks.R.id.change_date, "field 'changeDateButton'");
    target.changeDateButton = finder.castView(view, lorriza.apps.babyweeks.R.id.change_date, "field 'changeDateButton'");
    view = finder.findRequiredView(source, lorriza.apps.babyweeks.R.id.change_time, "field 'changeTimeButton'");
    target.changeTimeButton = finder.castView(view, lorriza.apps.babyweeks.R.id.change_time, "field 'changeTimeButton'");
  }

  @Override
  public void reset(KidPhotoAdapter.PhotoViewHolder target) {
    target.iv = null;
    target.tv = null;
    target.deleteButton = null;
    target.editButton = null;
    target.changeDateButton = null;
    target.changeTimeButton = null;
  }
}
