/*
 * Turns bag-store state into the summary rows and turns continue taps into a flow command. init
 * wires two streams. In the first, bag states pass through distinctUntilChanged and createVMs and
 * reach view.render on the main thread. In the second, continue clicks are logged, mapped to a
 * ContinueReservationFlowCommand and dispatched to the flow store. attachView must come before
 * init, since both streams use view. All subscriptions are registered through addToSubscription.
 * The loggedOpen flag limits page-view logging to once per open/close cycle.
 */
package com.melvetix.android.trashwheel.preorder.reservation.summary;

import android.support.annotation.NonNull;

import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.MiniDispensaryInfoVM;
import com.melvetix.android.trashwheel.preorder.reservation.ContinueReservationFlowCommand;
import com.melvetix.android.trashwheel.preorder.reservation.MedicalCardNoticeVM;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowStore;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagSubtotalVM;
import com.melvetix.android.trashwheel.preorder.reservation.detail.ReservationDetailItemVM;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;
import com.melvetix.android.trashwheel.preorder.shared.store.MyBagStore;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReservationSummaryPresenter extends BasePresenter<ReservationSummaryView> {

    private ReservationFlowStore store;
    private MyBagStore bagStore;
    private ReservationSummaryLogger logger;
    /**
     * Set by the first logOpen and reset only by logClose, so calling logOpen twice in a row logs
     * one page view.
     */
    private boolean loggedOpen;

    public ReservationSummaryPresenter(){
        logger = new ReservationSummaryLogger();
    }

    public void init(@NonNull final ReservationFlowStore store, @NonNull final MyBagStore bagStore) {
        this.store = store;
        this.bagStore = bagStore;

        observeStore();
        observeView();
    }

    private void observeStore() {
        bagStore.states()
            .distinctUntilChanged()
            .map(this::createVMs)
            .observeOn(AndroidSchedulers.mainThread())
            .lift(addToSubscription())
            .subscribe(view::render);
    }

    private void observeView() {
        view.observeContinueButtonClick()
            .doOnNext(val -> logger.logReserveForPickupTap(bagStore.getState()))
            .map(val -> new ContinueReservationFlowCommand())
            .lift(addToSubscription())
            .subscribe(store::dispatch, UnknownErrorHandler::throwUnknown);
    }

    @NonNull
    private List<MappingAdapter.MappingModel> createVMs(@NonNull final MyBagState state) {
        final List<MappingAdapter.MappingModel> vms = new ArrayList<>();

        // Row order is: dispensary info, an optional medical-card notice, subtotal, user info, one
        // row per bag item, then the footer. For example, two items and no notice give six rows.
        vms.add(new MiniDispensaryInfoVM(state.getDispensary()));
        if (state.getDispensary().requiresMedicalIDNotice()) {
            vms.add(new MedicalCardNoticeVM(state.getDispensary().getState()));
        }
        vms.add(new MyBagSubtotalVM(state.getItems()));
        vms.add(new ReadOnlyReservationInfoVM(state.getUserInfo()));
        for (ProductVariant item : state.getItems()) {
            vms.add(new ReservationDetailItemVM(item));
        }
        vms.add(new ReservationSummaryFooterVM());

        return vms;
    }

    public void logOpen() {
        if (!loggedOpen) {
            loggedOpen = true;

            // filter and take(1) wait until the store holds a bag, log a single page view with
            // that state, and then complete.
            bagStore.states()
                .subscribeOn(Schedulers.computation())
                .filter(MyBagState::hasBag)
                .take(1) // don't keep subscription on the store around
                .lift(addToSubscription())
                .subscribe(logger::logPageView, UnknownErrorHandler::doNothing);
        }
    }

    public void logClose() {
        // Logs the close with the current bag state, whether or not an open was ever logged.
        logger.logClose(bagStore.getState());

        // Cleared so that the next logOpen logs a fresh page view.
        loggedOpen = false;
    }
}
