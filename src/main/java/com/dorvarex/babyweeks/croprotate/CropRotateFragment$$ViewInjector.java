/*
 * Binds the crop screen's views to CropRotateFragment's package-private fields. inject looks up
 * each layout id in the source view, casts the view to the field's type and stores it, and reset
 * nulls the same eight fields. Each lookup is required, so a layout that lacks one of these ids
 * fails inside inject instead of leaving a field null.
 */
package com.dorvarex.babyweeks.croprotate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import lorriza.apps.babyweeks.R;

public class CropRotateFragment$$ViewInjector<T extends com.dorvarex.babyweeks.croprotate.CropRotateFragment> implements ButterKnife.Injector<T> {
  /**
   * The string argument names the field in the error raised when its view is missing.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CropImageView, "field 'cropImageView'");
    // castView converts the view to the declared field type, which is CropImageView here and
    // RelativeLayout for the rotate, crop and undo buttons.
    target.cropImageView = finder.castView(view, R.id.CropImageView, "field 'cropImageView'");
    view = finder.findRequiredView(source, R.id.rotateLeftButton, "field 'rotateLeft'");
    target.rotateLeft = finder.castView(view, R.id.rotateLeftButton, "field 'rotateLeft'");
    view = finder.findRequiredView(source, R.id.rotateRightButton, "field 'rotateRight'");
    target.rotateRight = finder.castView(view, R.id.rotateRightButton, "field 'rotateRight'");
    view = finder.findRequiredView(source, R.id.cropButton, "field 'cropButton'");
    target.cropButton = finder.castView(view, R.id.cropButton, "field 'cropButton'");
    view = finder.findRequiredView(source, R.id.undoButton, "field 'undoButton'");
    target.undoButton = finder.castView(view, R.id.undoButton, "field 'undoButton'");
    view = finder.findRequiredView(source, R.id.okButton, "field 'okButton'");
    target.okButton = finder.castView(view, R.id.okButton, "field 'okButton'");
    view = finder.findRequiredView(source, R.id.cancelButton, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.cancelButton, "field 'cancelButton'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Nulling the fields drops the references to the old view hierarchy, so inject must run again
   * before any of these fields is used.
   */
  @Override public void reset(T target) {
    target.cropImageView = null;
    target.rotateLeft = null;
    target.rotateRight = null;
    target.cropButton = null;
    target.undoButton = null;
    target.okButton = null;
    target.cancelButton = null;
    target.progressBar = null;
  }
}
