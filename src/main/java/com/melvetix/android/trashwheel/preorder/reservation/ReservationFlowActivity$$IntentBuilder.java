package com.melvetix.android.trashwheel.preorder.reservation;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds an explicit intent for ReservationFlowActivity. No options are set, so the extras bundle
 * stays empty.
 */
public class ReservationFlowActivity$$IntentBuilder {
  private final Intent intent;
  private Bundler bundler = Bundler.create();

  public ReservationFlowActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowActivity.class);
  }

  /**
   * Combines all of the options that have been set and returns a new {@link android.content.Intent}
   * that is ready to be sent.
   */
  public android.content.Intent build() {
    // Returns the same Intent instance on every call, and adds the extras again each time.
    intent.putExtras(bundler.get());
    return intent;
  }
}
