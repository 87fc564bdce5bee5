/*
 * Drives the reservation contact form by wiring the bag store and the reservation flow store to
 * the view through RxJava 1 pipelines. Data flows out of the stores: bag changes render the user
 * info, the dispensary card and the medical card notice, and flow validation changes enable or
 * disable the reserve button. Data flows back in from the view: each field edit triggers view
 * validation, its Success or Failed event becomes a flow validation state, and a continue tap
 * copies the form into the bag before the flow is told to continue. Analytics calls are gated by
 * the boolean flags below.
 */
package com.melvetix.android.trashwheel.preorder.reservation.info;

import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.common.ValidationEvent;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.MiniDispensaryInfoVM;
import com.melvetix.android.trashwheel.preorder.reservation.ContinueReservationFlowCommand;
import com.melvetix.android.trashwheel.preorder.reservation.MedicalCardNoticeVM;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowState;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowStore;
import com.melvetix.android.trashwheel.preorder.reservation.ValidationState;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.store.MyBagStore;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReservationInfoPresenter extends BasePresenter<ReservationInfoView> {

    private final MyBagStore myBagStore;
    private final ReservationInfoLogger logger;
    /**
     * Set by logOpen and cleared by logClose, so the field and toggle analytics only fire while
     * the page counts as open, and the open event can be logged again after a close.
     */
    private boolean loggedOpen;
    /**
     * These three flags are set once and never cleared here, so each field-entry event is logged
     * at most once per presenter, even across open and close cycles.
     */
    private boolean firstNameEnterLogged;
    private boolean lastNameEnterLogged;
    private boolean phoneEnterLogged;
    /**
     * Not final because init assigns it, and every pipeline reads it, so no other method may run
     * before init.
     */
    private ReservationFlowStore reservationStore;

    public ReservationInfoPresenter() {
        super();
        myBagStore = MelvetixApplication.getInstance().getMyBagStore();
        logger = new ReservationInfoLogger();
    }

    /**
     * validate() is called last so that the validation-event subscriptions made by observeView
     * already exist to catch its first result, which lets prefilled values set the button state
     * right away.
     */
    public void init(ReservationFlowStore reservationStore) {
        this.reservationStore = reservationStore;

        observeStore();
        observeView();
        view.validate();
    }

    private void observeStore() {
        renderUserInfoOnStateChange();
        toggleReserveButtonOnValidationStateChange();
        renderDispensaryInfoOnDispensaryChange();
        renderMedicalCardNoticeOnDispensaryChange();
    }

    private void observeView() {
        validateFormOnInputChange();
        updateValidationStateOnValidationEvent();
        continueReservationOnContinueButtonClick();
    }

    /**
     * distinctUntilChanged runs before the filter, so a user-info change that arrives while the
     * flow load is IN_PROGRESS is dropped and not re-emitted later unless the user info changes
     * again.
     */
    private void renderUserInfoOnStateChange() {
        myBagStore.states()
                .distinctUntilChanged(MyBagState::getUserInfo)
                .filter(s -> reservationStore.getState().getLoadState() != LoadState.IN_PROGRESS)
                .map(s -> new ReservationInfoVM(s.getUserInfo()))
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(view::renderUserInfo, UnknownErrorHandler::throwUnknown);
    }

    /**
     * Maps each distinct validation state to isFormValid, so the button is only touched when
     * validation actually changes, not on every flow-state emission.
     */
    private void toggleReserveButtonOnValidationStateChange() {
        reservationStore.states()
                .distinctUntilChanged(ReservationFlowState::getValidationState)
                .map(ReservationFlowState::isFormValid)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(view::setReserveButtonEnabled, UnknownErrorHandler::throwUnknown);
    }

    /**
     * The one-time logging in doOnNext runs before validate(). The edits are only triggers; their
     * values are not read here, and the validation result comes back through
     * observeValidationEvent.
     */
    private void validateFormOnInputChange() {
        Observable.merge(
                view.observeFirstNameChangeEvent().doOnNext(it -> logFirstNameEnter()),
                view.observeLastNameChangeEvent().doOnNext(it -> logLastNameEnter()),
                view.observePhoneNumberChangeEvent().doOnNext(it -> logPhoneEnter()))
                .lift(addToSubscription())
                .subscribe(it -> view.validate(), UnknownErrorHandler::throwUnknown);
    }

    /**
     * The same view stream is subscribed twice and split by event type, so each Success dispatches
     * VALID and each Failed dispatches INVALID to the flow store.
     */
    private void updateValidationStateOnValidationEvent() {
        view.observeValidationEvent()
                .ofType(ValidationEvent.Success.class)
                .map(it -> new SetReservationInfoValidationState(ValidationState.VALID))
                .subscribe(reservationStore::dispatch, UnknownErrorHandler::throwUnknown);

        view.observeValidationEvent()
                .ofType(ValidationEvent.Failed.class)
                .map(it -> new SetReservationInfoValidationState(ValidationState.INVALID))
                .subscribe(reservationStore::dispatch, UnknownErrorHandler::throwUnknown);
    }

    /**
     * Taps are ignored while the form is invalid. The user info is dispatched to the bag before
     * the log reads the bag state and before the flow continues.
     */
    private void continueReservationOnContinueButtonClick() {
        view.observeContinueButtonClick()
                .filter(it -> reservationStore.getState().isFormValid())
                .doOnNext(it -> applyUserInfoToMyBag())
                .doOnNext(it -> logger.logContinueTap(myBagStore.getState()))
                .map(it -> new ContinueReservationFlowCommand())
                .lift(addToSubscription())
                .subscribe(reservationStore::dispatch, UnknownErrorHandler::throwUnknown);
    }

    /**
     * Reads the view's current field values at tap time rather than the values carried by the
     * change events.
     */
    private void applyUserInfoToMyBag() {
        ReservationUserInfo userInfo = ReservationUserInfo.builder()
                .setFirstName(view.getFirstName())
                .setLastName(view.getLastName())
                .setPhoneNumber(view.getPhoneNumber())
                .setRememberMe(view.getRememberMe())
                .build();

        new SetReservationUserInfoCommand(userInfo)
                .actions()
                .subscribe(myBagStore::dispatch, UnknownErrorHandler::throwUnknown);
    }

    private void renderDispensaryInfoOnDispensaryChange() {
        myBagStore.states()
                .distinctUntilChanged(MyBagState::getDispensary)
                .map(it -> new MiniDispensaryInfoVM(it.getDispensary()))
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(view::renderDispensaryInfo, UnknownErrorHandler::throwUnknown);
    }

    /**
     * Dispensaries that don't require the notice emit nothing, so renderMedicalCardNotice is only
     * called for ones that do.
     */
    private void renderMedicalCardNoticeOnDispensaryChange() {
        myBagStore.states()
                .distinctUntilChanged(MyBagState::getDispensary)
                .filter(it -> it.getDispensary().requiresMedicalIDNotice())
                .map(it -> new MedicalCardNoticeVM(it.getDispensary().getState()))
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(view::renderMedicalCardNotice, UnknownErrorHandler::throwUnknown);
    }

    /**
     * The flag blocks duplicate subscriptions. The pipeline waits off the main thread for the
     * first bag state that has a bag, logs one page view, and then completes through take(1).
     * Errors are ignored.
     */
    public void logOpen() {
        if (!loggedOpen) {
            loggedOpen = true;

            myBagStore.states()
                    .subscribeOn(Schedulers.computation())
                    .filter(MyBagState::hasBag)
                    .take(1)
                    .lift(addToSubscription())
                    .subscribe(logger::logPageView, UnknownErrorHandler::doNothing);
        }
    }

    /**
     * Logs unconditionally, then clears the flag so field and toggle analytics stop until the next
     * logOpen.
     */
    public void logClose() {
        logger.logClose(myBagStore.getState());
        loggedOpen = false;
    }

    private void logFirstNameEnter() {
        if (loggedOpen && !firstNameEnterLogged) {
            firstNameEnterLogged = true;
            logger.logFirstNameAdded(myBagStore.getState());
        }
    }

    private void logLastNameEnter() {
        if (loggedOpen && !lastNameEnterLogged) {
            lastNameEnterLogged = true;
            logger.logLastNameAdded(myBagStore.getState());
        }
    }

    private void logPhoneEnter() {
        if (loggedOpen && !phoneEnterLogged) {
            phoneEnterLogged = true;
            logger.logPhoneAdded(myBagStore.getState());
        }
    }

    /**
     * Unlike the field events, this is not deduplicated: every toggle is logged while the page is
     * open.
     */
    public void logRememberMeCheckToggle(boolean checked) {
        if (loggedOpen) {
            logger.logSaveForNextTimeToggle(myBagStore.getState(), checked);
        }
    }
}
