/*
 * Presenter for the confirmation screen, extending the detail presenter. attachView insists on a
 * ReservationCompleteView. init runs the base setup and then subscribes to the continue button.
 * onCreateViewModel puts a header model in front of the base content when there is content. A
 * continue tap logs an event and sends the view to the current reservation's dispensary menu; both
 * read the store at tap time.
 */
package com.melvetix.android.trashwheel.preorder.reservation.complete;

import com.melvetix.android.trashwheel.preorder.reservation.detail.ReservationDetailInstanceState;
import com.melvetix.android.trashwheel.preorder.reservation.detail.ReservationDetailPresenter;
import com.melvetix.android.trashwheel.preorder.reservation.detail.ReservationDetailView;
import com.melvetix.android.trashwheel.preorder.reservation.history.ReservationHistoryState;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ReservationCompletePresenter extends ReservationDetailPresenter {

  private ReservationCompleteView view;

  /**
   * The base attach runs before the type check. A view of the wrong type throws
   * IllegalArgumentException, with the base already holding it.
   */
  @Override public void attachView(ReservationDetailView view) {
    super.attachView(view);
    if (!(view instanceof ReservationCompleteView)) {
      throw new IllegalArgumentException(
          view.getClass() + " is not a type of " + ReservationCompleteView.class + "!");
    }
    this.view = (ReservationCompleteView) view;
  }

  /**
   * The button subscription comes after the base init, so the view and the store's state are
   * already set up when a tap arrives.
   */
  @Override public void init(ReservationDetailInstanceState instanceState) {
    super.init(instanceState);
    observeView();
  }

  private void observeView() {
    closeOnContinueButtonClick();
  }

  @Override protected String getPageName() {
    return "reservationcomplete";
  }

  /**
   * Inserts the header at index 0 of the list the base returns, so that list must be mutable.
   */
  @Override protected List<MappingAdapter.MappingModel> onCreateViewModel(ReservationHistoryState state) {
    List<MappingAdapter.MappingModel> contentModels = super.onCreateViewModel(state);

    // No header is added while there is no content.
    if (contentModels.isEmpty()) {
      return contentModels;
    }

    Reservation reservation = state.getCurrentReservation();
    contentModels.add(0, new ReservationCompleteHeaderVM(reservation));

    return contentModels;
  }

  /**
   * The store is read at tap time, not at subscription, so the log and the navigation use the
   * current reservation. addToSubscription binds the stream to the presenter's subscriptions.
   */
  private void closeOnContinueButtonClick() {
    view.observeContinueButtonClick()
        .subscribeOn(AndroidSchedulers.mainThread())
        .doOnNext(v -> logger.logBackToMenuTap(store.getState().getCurrentReservation()))
        .lift(this.<Void>addToSubscription())
        .subscribe(v -> view.gotoDispensaryMenu(store.getState().getCurrentReservation().getDispensary().getSlug()));
  }
}
