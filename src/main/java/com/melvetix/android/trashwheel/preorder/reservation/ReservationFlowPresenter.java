/*
 * Drives a multi-page reservation screen from two Rx stores: the shared bag store and this flow's
 * reservation store. init wires everything. It loads the bag if needed, subscribes to store states
 * to update the view, and turns page-selection events from the view into store commands. Page
 * changes travel from the view event, through SetCurrentPageIndexCommand and the store, back to
 * view.setCurrentPage. A page index above 2 starts CompleteReservationCommand, whose load state
 * then drives the loading, error and completion views. Because init's steps call view methods, the
 * view must be attached before init runs.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.R;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.preorder.network.error.ApiException;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.reservation.history.ReservationHistoryStore;
import com.melvetix.android.trashwheel.preorder.reservation.nearby.NearbyPickupPresenter;
import com.melvetix.android.trashwheel.preorder.reservation.summary.ReservationSummaryLogger;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.store.LoadMyBagCommand;
import com.melvetix.android.trashwheel.preorder.shared.store.MyBagStore;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;

public class ReservationFlowPresenter extends BasePresenter<ReservationFlowView> {
    private final ResourceProvider resourceProvider;
    private final MyBagStore myBagStore;
    private final NearbyPickupPresenter nearbyPresenter;
    private ReservationFlowStore reservationStore;
    private ReservationSummaryLogger reservationSummaryLogger;

    public ReservationFlowPresenter() {
        resourceProvider = ResourceProvider.getInstance();
        myBagStore = MelvetixApplication.getInstance().getMyBagStore();
        // Shares this presenter's view, so it can show nearby pickup places when the bag turns out
        // empty.
        nearbyPresenter = new NearbyPickupPresenter();
        reservationSummaryLogger = new ReservationSummaryLogger();
    }

    /**
     * The bag is reloaded only when the current bag state lacks either a dispensary or a bag, so
     * an already loaded bag is reused. Store observers are subscribed before view observers, so
     * the first dispatched page event reaches a store whose page and reservation subscribers
     * already exist.
     */
    public void init(ReservationFlowStore reservationStore) {
        this.reservationStore = reservationStore;

        if (!myBagStore.getState().hasDispensary() || !myBagStore.getState().hasBag()) {
            loadMyBag();
        }

        observeStore();
        observeView();
    }

    @Override
    public void attachView(ReservationFlowView view) {
        // The base attach runs first, and the nearby presenter then gets this same view, which
        // ReservationFlowView allows by extending NearbyPickupView; the string resource passed to
        // it is its empty-bag title.
        super.attachView(view);
        nearbyPresenter.attachView(this.view);
        nearbyPresenter.init(R.string.tw_my_bag_empty_title);
    }

    private void loadMyBag() {
        // Each action the command emits, with the view's retry transformer applied, is dispatched
        // into the shared bag store, where the empty-bag observer reacts to the result.
        new LoadMyBagCommand(view.getRetryTransformer())
                .actions()
                .subscribe(myBagStore::dispatch, UnknownErrorHandler::throwUnknown);
    }

    private void observeStore() {
        renderLoadStateOnStateChange();
        navigateToReservationCompleteOnReservationSuccess();
        switchPageOnCurrentPageChange();
        doReservationOnLastPageContinue();
        renderEmptyViewOnBagEmpty();
    }

    private void observeView() {
        updateStoreOnPageChangeEvent();
        updateTitleOnPageChangeEvent();
    }

    /**
     * Fires only for successful bag loads whose item list differs from the previous successful one
     * and is empty. Example: items [a], then [], then [] again shows the empty view and loads
     * nearby pickups once; an empty list seen while the bag is still loading is filtered out.
     */
    private void renderEmptyViewOnBagEmpty() {
        myBagStore.states()
                .filter(state -> state.getBagState() == LoadState.SUCCESS)
                .distinctUntilChanged(MyBagState::getItems)
                .filter(state -> state.getItems().isEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(state -> handleEmptyBagState(),
                           UnknownErrorHandler::throwUnknown);
    }

    /**
     * Pushes the store's page to the view only when the index changes, so other state updates such
     * as a new load state do not re-set the page.
     */
    private void switchPageOnCurrentPageChange() {
        reservationStore.states()
                .distinctUntilChanged(ReservationFlowState::getCurrentPage)
                .map(ReservationFlowState::getCurrentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(page -> view.setCurrentPage(page),
                           UnknownErrorHandler::throwUnknown);
    }

    /**
     * Because the page is compared with distinctUntilChanged, one command is built per page
     * change. Moving from page 2 to 3 starts one reservation, and later load-state updates while
     * the page stays 3 do not start another. Its actions go back into this same store, where the
     * load-state and success observers handle the resulting states.
     */
    private void doReservationOnLastPageContinue() {
        reservationStore.states()
                .distinctUntilChanged(ReservationFlowState::getCurrentPage)
                // a page index past the last page means the user continued from it
                .filter(state -> state.getCurrentPage() > 2)
                .map(state -> new CompleteReservationCommand(myBagStore,
                                                             ReservationHistoryStore.getInstance(),
                                                             view.getRetryTransformer()))
                .flatMap(Command::actions)
                .lift(addToSubscription())
                .subscribe(reservationStore::dispatch,
                           UnknownErrorHandler::throwUnknown);
    }

    /**
     * Whole states are compared, so a success is acted on once unless the state changes again. The
     * reservation is logged before the hop to the main thread; then the view opens the completion
     * screen and closes itself.
     */
    private void navigateToReservationCompleteOnReservationSuccess() {
        reservationStore.states()
                .distinctUntilChanged()
                .filter(ReservationFlowState::isSuccess)
                .map(ReservationFlowState::getReservation)
                .doOnNext(reservationSummaryLogger::logReservationSuccessful)
                .lift(addToSubscription())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reservation -> {
                               view.navigateToReservationComplete(reservation);
                               view.close();
                           },
                           UnknownErrorHandler::throwUnknown);
    }

    /**
     * Only load-state transitions reach the handler; for example, an IN_PROGRESS state followed by
     * another IN_PROGRESS state with a new page is dropped.
     */
    private void renderLoadStateOnStateChange() {
        reservationStore.states()
                .distinctUntilChanged(ReservationFlowState::getLoadState)
                .lift(addToSubscription())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleReservationLoadState,
                           UnknownErrorHandler::throwUnknown);
    }

    private void handleEmptyBagState() {
        view.showEmptyBagView();
        nearbyPresenter.loadNearby();
    }

    /**
     * Each distinct selection event becomes a SetCurrentPageIndexCommand whose actions set the
     * store's page, which switchPageOnCurrentPageChange then reflects back to the view.
     */
    private void updateStoreOnPageChangeEvent() {
        view.observePageSelectedEvent()
                .distinctUntilChanged()
                .map(event -> new SetCurrentPageIndexCommand(event.index))
                .flatMap(Command::actions)
                .lift(addToSubscription())
                .subscribe(reservationStore::dispatch,
                           UnknownErrorHandler::throwUnknown);
    }

    /**
     * Titles come from the selected event's page directly, without going through the store.
     */
    private void updateTitleOnPageChangeEvent() {
        view.observePageSelectedEvent()
                .distinctUntilChanged()
                .map(event -> event.page.getTitle())
                .lift(addToSubscription())
                .subscribe(view::setTitle,
                           UnknownErrorHandler::throwUnknown);
    }

    /**
     * Only IN_PROGRESS and ERROR are handled here; any other load state does nothing, and success
     * is handled by the navigation observer.
     */
    private void handleReservationLoadState(ReservationFlowState state) {
        switch (state.getLoadState()) {
            case IN_PROGRESS:
                view.showLoadingView();
                break;

            case ERROR:
                view.hideLoadingView();

                // The logged message starts as the throwable's message and is replaced by the
                // API's error messages for an ApiException; a null error skips every view call
                // below but is still logged, with a null message.
                String errorMessage = null;
                Throwable error = state.getError();
                if (error != null) {
                    errorMessage = error.getMessage();

                    // An HTTP failure closes the screen without showing an error, an ApiException
                    // supplies its own titles and messages, and any other error gets the generic
                    // unknown-error title.
                    if (error instanceof HttpException) {
                        view.close();
                    } else if (error instanceof ApiException) {
                        ApiException apiException = (ApiException) error;
                        view.showError(apiException.getTitles(), apiException.getMessages());
                        errorMessage = apiException.getApiErrorMessages();
                    } else {
                        view.showError(resourceProvider.getString(R.string.unknown_error),
                                       error.getMessage());
                    }
                }
                // Logged for every ERROR state, together with the current bag state, whichever
                // branch ran above.
                reservationSummaryLogger.logReservationFailed(myBagStore.getState(), errorMessage);

                break;
        }
    }
}
