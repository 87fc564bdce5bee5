/*
 * Drives the reservation detail screen from the shared ReservationHistoryStore. init records the
 * id, starts a LoadReservationCommand whose actions are dispatched into the store, and subscribes
 * twice to store states. One subscription renders the list when a loaded reservation changes; the
 * other maps load-state changes to the spinner, closing the screen or showing error dialogs. A
 * third subscription turns dispensary taps from the view into logging and navigation. Those three
 * subscriptions are registered through addToSubscription.
 */
package com.melvetix.android.trashwheel.preorder.reservation.detail;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.dispensary.DispensaryView;
import com.melvetix.android.trashwheel.preorder.network.error.ApiException;
import com.melvetix.android.trashwheel.preorder.reservation.LoadReservationCommand;
import com.melvetix.android.trashwheel.preorder.reservation.MedicalCardNoticeVM;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationStatusVM;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagSubtotalVM;
import com.melvetix.android.trashwheel.preorder.reservation.history.ReservationHistoryState;
import com.melvetix.android.trashwheel.preorder.reservation.history.ReservationHistoryStore;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;
import com.melvetix.android.trashwheel.ui.recyclerview.ListHeaderVM;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;
import com.melvetix.android.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;

public class ReservationDetailPresenter extends BasePresenter<ReservationDetailView> {

    /**
     * The store is shared, so the current reservation in it may belong to another screen;
     * onCreateViewModel checks its id.
     */
    protected ReservationHistoryStore store = ReservationHistoryStore.getInstance();
    /**
     * Assigned at the end of init and used for every tap.
     */
    protected ReservationDetailLogger logger;

    /**
     * Copied from the intent in init. Used to ignore a store reservation with a different id.
     */
    private long reservationId;
    private ResourceProvider resourceProvider = ResourceProvider.getInstance();

    /**
     * Call only after attachView, since this method uses view directly and through loadReservation
     * and observeView.
     */
    public void init(ReservationDetailInstanceState instanceState) {
        reservationId = instanceState.reservationId;
        loadReservation(reservationId);
        observeStore();
        observeView();

        // The title embeds the reservation id through the melvetix_pickup format string.
        view.setTitle(resourceProvider.getString(R.string.melvetix_pickup, reservationId));

        // Uses getPageName, so a subclass overriding it changes every event name this logger
        // emits.
        logger = new ReservationDetailLogger(getPageName());
    }

    private void loadReservation(long reservationId) {
        // The command receives the store's current state and the id. Each action it emits goes to
        // store.dispatch, and failures go to UnknownErrorHandler.
        new LoadReservationCommand(store.getState(), reservationId, view.getRetryTransformer())
                .actions()
                .subscribe(store::dispatch, UnknownErrorHandler::throwUnknown);
    }

    private void observeStore() {
        renderReservationOnLoadSuccess();
        renderStatesOnStateChange();
    }

    private void observeView() {
        view.observeDispensaryActionEvent()
                .lift(addToSubscription())
                .subscribe(this::handleDispensaryActionEvent, UnknownErrorHandler::throwUnknown);
    }

    private void handleDispensaryActionEvent(DispensaryView.DispensaryAction action) {
        // The dispensary is read from the store's current reservation at tap time, not looked up
        // by reservationId.
        Dispensary dispensary = store.getState().getCurrentReservation().getDispensary();

        // Only these three actions are handled; any other action is ignored.
        switch (action) {
            case DIRECTIONS:
                logger.logDirectionsTap(store.getState().getCurrentReservation());
                // The address is formatted into one string for the directions intent.
                view.navigateToDirections(FormatUtils.formatAddress(dispensary));
                break;
            case CALL:
                logger.logCallTap(store.getState().getCurrentReservation());
                view.navigateToDialer(dispensary.getPhone());
                break;
            case REVIEW:
                logger.logReviewDispensaryTap(store.getState().getCurrentReservation());
                view.navigateToDispensaryReview(dispensary.getSlug());
                break;
        }
    }

    private void renderReservationOnLoadSuccess() {
        // distinctUntilChanged comes before the filter, so each new current reservation is judged
        // by the load state of the state that first carried it.
        store.states()
                .distinctUntilChanged(ReservationHistoryState::getCurrentReservation)
                .filter(state -> state.getCurrentReservationLoadState() == LoadState.SUCCESS)
                .map(this::onCreateViewModel)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(view::render, UnknownErrorHandler::throwUnknown);
    }

    private void renderStatesOnStateChange() {
        // Only changes of load state pass through. Two consecutive IN_PROGRESS states, for
        // example, call handleStates once.
        store.states()
                .distinctUntilChanged(ReservationHistoryState::getCurrentReservationLoadState)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(this::handleStates, UnknownErrorHandler::throwUnknown);
    }

    /**
     * Protected so a subclass can change the list. It runs off the main thread.
     */
    protected List<MappingAdapter.MappingModel> onCreateViewModel(final ReservationHistoryState state) {
        Reservation reservation = state.getCurrentReservation();

        // Returns an empty list when there is no reservation or the store holds another one, such
        // as id 42 while this screen shows 7. render then clears the list.
        if (reservation == Reservation.NONE || reservation.getId() != reservationId) {
            return Collections.emptyList();
        }

        List<MappingAdapter.MappingModel> items = new ArrayList<>();

        // The medical notice, when required, is always the first row.
        if (reservation.getDispensary().requiresMedicalIDNotice()) {
            items.add(new MedicalCardNoticeVM(reservation.getDispensary().getState()));
        }

        // Row order: status header, status, summary header, subtotal, then one row per variant. A
        // reservation with two variants and no notice gives seven rows.
        items.add(new ListHeaderVM(resourceProvider.getString(R.string.tw_pickup_status_title)));
        items.add(new ReservationStatusVM(reservation));
        items.add(new ListHeaderVM(resourceProvider.getString(R.string.tw_pickup_summary_title)));
        ImmutableList<ProductVariant> productVariants = reservation.getItems();
        items.add(new MyBagSubtotalVM(productVariants));
        for (ProductVariant productVariant : productVariants) {
            items.add(new ReservationDetailItemVM(productVariant));
        }

        return items;
    }

    /**
     * Only IN_PROGRESS, SUCCESS and ERROR are handled.
     */
    private void handleStates(ReservationHistoryState state) {
        switch (state.getCurrentReservationLoadState()) {
            case IN_PROGRESS:
                view.setRefreshing(true);
                break;
            case SUCCESS:
                view.setRefreshing(false);
                break;
            case ERROR:
                // On ERROR the spinner stops first. With a null error nothing more happens.
                view.setRefreshing(false);
                Throwable throwable = state.getCurrentReservationError();
                if (throwable != null) {
                    // An HTTP failure closes the screen without a dialog.
                    if (throwable instanceof HttpException) {
                        view.close();
                    } else if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        // The API error's titles and messages are shown; the dialog's OK also
                        // finishes the activity.
                        view.showError(apiException.getTitles(), apiException.getMessages());
                    } else {
                        // Any other error shows the generic unknown_error title with the
                        // exception's message.
                        view.showError(resourceProvider.getString(R.string.unknown_error), throwable.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * Prefix for all analytics event names. Protected for subclasses.
     */
    protected String getPageName() {
        return "pickup";
    }
}
