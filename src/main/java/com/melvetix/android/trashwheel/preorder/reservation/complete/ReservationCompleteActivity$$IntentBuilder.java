/*
 * Builds the Intent that opens ReservationCompleteActivity. The reservation id goes into a
 * Bundler, and its extras are copied into the Intent when build() runs.
 */
package com.melvetix.android.trashwheel.preorder.reservation.complete;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ReservationCompleteActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public ReservationCompleteActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ReservationCompleteActivity.class);
  }

  /**
   * The only way to get AllSet, and so to call build(), is to set the reservation id first.
   */
  public ReservationCompleteActivity$$IntentBuilder.AllSet reservationId(long reservationId) {
    bundler.put("reservationId", reservationId);
    return new ReservationCompleteActivity$$IntentBuilder.AllSet();
  }

  public class AllSet {
    public Intent build() {
      // Extras are copied at build time, so everything placed in the bundler before this call is
      // included.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
