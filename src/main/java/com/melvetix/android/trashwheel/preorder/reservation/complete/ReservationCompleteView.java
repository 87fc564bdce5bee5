/*
 * Contract the confirmation presenter needs beyond the detail view: a stream of continue taps and
 * a way to open a dispensary's menu by slug.
 */
package com.melvetix.android.trashwheel.preorder.reservation.complete;

import com.melvetix.android.trashwheel.preorder.reservation.detail.ReservationDetailView;

import rx.Observable;

public interface ReservationCompleteView extends ReservationDetailView {

  /**
   * Emits once per tap. The value carries nothing.
   */
  Observable<Void> observeContinueButtonClick();

  void gotoDispensaryMenu(String dispensarySlug);
}
