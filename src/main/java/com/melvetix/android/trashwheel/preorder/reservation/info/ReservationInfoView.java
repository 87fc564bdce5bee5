/*
 * Defines the form contract the presenter drives: render and set methods receive output, observe
 * methods supply input streams, and the getters give the current field values read when continue
 * is tapped. Validation is started through validate() and reported back through
 * observeValidationEvent.
 */
package com.melvetix.android.trashwheel.preorder.reservation.info;

import com.melvetix.android.trashwheel.common.ValidationEvent;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.MiniDispensaryInfoVM;
import com.melvetix.android.trashwheel.preorder.reservation.MedicalCardNoticeVM;

import rx.Observable;

public interface ReservationInfoView {

    void renderUserInfo(ReservationInfoVM vm);

    void setReserveButtonEnabled(boolean enabled);

    void renderDispensaryInfo(MiniDispensaryInfoVM vm);

    void renderMedicalCardNotice(MedicalCardNoticeVM vm);

    /**
     * Returns nothing. The presenter only learns the result as a ValidationEvent Success or Failed
     * on observeValidationEvent.
     */
    void validate();

    Observable<FirstNameChangeEvent> observeFirstNameChangeEvent();

    Observable<LastNameChangeEvent> observeLastNameChangeEvent();

    Observable<PhoneNumberChangeEvent> observePhoneNumberChangeEvent();

    Observable<ValidationEvent> observeValidationEvent();

    /**
     * Void carries no value; only the fact that an emission happened matters to the presenter.
     */
    Observable<Void> observeContinueButtonClick();

    String getFirstName();

    String getLastName();

    String getPhoneNumber();

    boolean getRememberMe();

    /**
     * These events carry the new field value, but the presenter uses them only as triggers and
     * reads the values through the getters instead.
     */
    class FirstNameChangeEvent {
        public final String newFirstName;
        public FirstNameChangeEvent(String newFirstName) {
            this.newFirstName = newFirstName;
        }
    }

    class LastNameChangeEvent {
        public final String newLastName;
        public LastNameChangeEvent(String newLastName) {
            this.newLastName = newLastName;
        }
    }

    class PhoneNumberChangeEvent {
        public final String newPhoneNumber;
        public PhoneNumberChangeEvent(String newPhoneNumber) {
            this.newPhoneNumber = newPhoneNumber;
        }
    }
}
