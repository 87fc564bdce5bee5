/*
 * Reservation-confirmation screen built on the reservation detail screen. It adds a header row
 * factory and styles and shows the shared bottom button as a "continue" action. It plugs in
 * ReservationCompletePresenter. The presenter observes clicks on that button through
 * observeContinueButtonClick. It then calls gotoDispensaryMenu with the dispensary's slug, which
 * opens the menu and closes this screen.
 */
package com.melvetix.android.trashwheel.preorder.reservation.complete;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.reservation.detail.ReservationDetailActivity;
import com.melvetix.android.trashwheel.preorder.reservation.detail.ReservationDetailPresenter;

import melvetix.android.Henson;

import rx.Observable;

public class ReservationCompleteActivity extends ReservationDetailActivity
    implements ReservationCompleteView {

  /**
   * super runs first so the base adapter and bottom button exist before the header factory is
   * registered and the button is restyled. Without the factory, the adapter could not render the
   * header model the presenter adds.
   */
  @Override protected void configureView() {
    super.configureView();
    setTitle(getString(R.string.reservation_complete));
    getViewAdapter().registerFactory(ReservationCompleteHeaderVH.FACTORY);
    getReservationDetailBottomButton().setVisibility(View.VISIBLE);
    getReservationDetailBottomButton().setText(R.string.tw_reservation_complete_continue_button);
    getReservationDetailBottomButton().setTextColor(Color.BLACK);
    ViewCompat.setBackgroundTintList(getReservationDetailBottomButton(),
        getResources().getColorStateList(R.color.tw_reservation_complete_button_bg));
    ViewCompat.setElevation(getReservationDetailBottomButton(),
        getResources().getDimension(R.dimen.margin_xsmall));
  }

  /**
   * Swaps in the presenter that adds the header and handles the continue button.
   */
  @Override public ReservationDetailPresenter onCreatePresenter() {
    return new ReservationCompletePresenter();
  }

  @Override public Observable<Void> observeContinueButtonClick() {
    return RxView.clicks(getReservationDetailBottomButton());
  }

  /**
   * FLAG_ACTIVITY_CLEAR_TOP makes Android reuse a menu activity already in the task and clear the
   * screens above it. close() then ends this screen as well.
   */
  @Override public void gotoDispensaryMenu(String dispensarySlug) {
    Intent intent = Henson.with(this)
        .gotoDispensaryMenuActivity()
        .slug(dispensarySlug)
        .build();
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    close();
  }
}
