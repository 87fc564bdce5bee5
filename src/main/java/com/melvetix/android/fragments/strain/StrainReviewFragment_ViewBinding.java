/*
 * Connects StrainReviewFragment to its inflated layout: the constructor looks up each required
 * view by id, stores it in the fragment's field, and attaches debounced click listeners that call
 * the fragment's six selector handlers. unbind reverses this by clearing those fields and removing
 * the listeners, so the fragment no longer holds views from a destroyed layout. A lookup fails
 * with an exception naming the field or method when its id is missing from the layout.
 */
package com.melvetix.android.fragments.strain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class StrainReviewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which uses null here to detect a second call.
   */
  private StrainReviewFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove exactly the listener the
   * constructor attached.
   */
  private View view2131297169;

  private View view2131297179;

  private View view2131297167;

  private View view2131297171;

  private View view2131297174;

  private View view2131297176;

  @UiThread
  public StrainReviewFragment_ViewBinding(final StrainReviewFragment target, View source) {
    this.target = target;

    View view;
    // The typed lookup throws if the id is absent or the view is not the expected class, instead
    // of leaving the field null.
    target.mFormSpinner = Utils.findRequiredViewAsType(source, R.id.strain_review_extended_form_spinner, "field 'mFormSpinner'", Spinner.class);
    target.mMethodSpinner = Utils.findRequiredViewAsType(source, R.id.strain_review_extended_method_spinner, "field 'mMethodSpinner'", Spinner.class);
    target.mEffectsCountTextView = Utils.findRequiredViewAsType(source, R.id.strain_review_extended_effects_count, "field 'mEffectsCountTextView'", TextView.class);
    target.mSymptomsCountTextView = Utils.findRequiredViewAsType(source, R.id.strain_review_extended_symptoms_count, "field 'mSymptomsCountTextView'", TextView.class);
    target.mConditionsCountTextView = Utils.findRequiredViewAsType(source, R.id.strain_review_extended_conditions_count, "field 'mConditionsCountTextView'", TextView.class);
    target.mFlavorsCountTextView = Utils.findRequiredViewAsType(source, R.id.strain_review_extended_flavors_count, "field 'mFlavorsCountTextView'", TextView.class);
    target.mImagesCountTextView = Utils.findRequiredViewAsType(source, R.id.strain_review_extended_images_count, "field 'mImagesCountTextView'", TextView.class);
    target.mLocationNameTextView = Utils.findRequiredViewAsType(source, R.id.strain_review_extended_location_name, "field 'mLocationNameTextView'", TextView.class);
    target.mLoadingProgressBar = Utils.findRequiredView(source, R.id.progress_loading, "field 'mLoadingProgressBar'");
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    view = Utils.findRequiredView(source, R.id.strain_review_extended_effects, "method 'onSelectEffects'");
    view2131297169 = view;
    // The debouncing listener drops a repeated click that comes before the first one has been
    // handled, so a double tap does not open a selector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectEffects();
      }
    });
    view = Utils.findRequiredView(source, R.id.strain_review_extended_symptoms, "method 'onSelectSymptoms'");
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSymptoms();
      }
    });
    view = Utils.findRequiredView(source, R.id.strain_review_extended_conditions, "method 'onSelectConditions'");
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectConditions();
      }
    });
    view = Utils.findRequiredView(source, R.id.strain_review_extended_flavors, "method 'onSelectFlavors'");
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectFlavors();
      }
    });
    view = Utils.findRequiredView(source, R.id.strain_review_extended_images, "method 'onSelectImages'");
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectImages();
      }
    });
    view = Utils.findRequiredView(source, R.id.strain_review_extended_location, "method 'onSelectLocation'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrainReviewFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFormSpinner = null;
    target.mMethodSpinner = null;
    target.mEffectsCountTextView = null;
    target.mSymptomsCountTextView = null;
    target.mConditionsCountTextView = null;
    target.mFlavorsCountTextView = null;
    target.mImagesCountTextView = null;
    target.mLocationNameTextView = null;
    target.mLoadingProgressBar = null;
    target.mContentView = null;

    // Removing each listener stops its view from keeping the fragment reachable through the
    // listener.
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
  }
}
