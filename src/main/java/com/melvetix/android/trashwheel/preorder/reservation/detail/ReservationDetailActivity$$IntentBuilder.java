package com.melvetix.android.trashwheel.preorder.reservation.detail;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * An auto-generated project intent helper.
 *
 */
public class ReservationDetailActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public ReservationDetailActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ReservationDetailActivity.class);
  }

  /**
   * reservationId is the only required extra. Setting it returns AllSet, the only type that offers
   * build().
   */
  public ReservationDetailActivity$$IntentBuilder.AllSet reservationId(long reservationId) {
    bundler.put("reservationId", reservationId);
    return new AllSet();
  }

  /**
   * An auto-generated intent helper for project activity or fragment.
   * Provides built methods.
   */
  public class AllSet {
    public Intent build() {
      // The same Intent instance is returned on every build call, with the bundle copied into it
      // again.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
