/*
 * Backs a doctor appointment booking form, with a DispensaryAppointmentStore holding the form's
 * state. Every public observable reads one part of that state and delivers it on the main thread.
 * Setters dispatch actions to the same store, and each name, email or phone edit is checked at
 * once against its validator. Call initialize() first so the patient fields are filled from the
 * signed-in user. createDoctorAppointment() validates the whole form and submits it only if
 * validation succeeds.
 */
package melvetix.android.dispensary.appointment

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.ResourceProvider
import melvetix.android.core.model.dispensary.AppointmentTime
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModelFactory
import melvetix.android.core.validation.EmailValidator
import melvetix.android.core.validation.NonEmptyValidator
import melvetix.android.core.validation.PhoneNumberValidator
import melvetix.android.core.validation.ValidationException
import melvetix.android.core.validation.Validator
import melvetix.android.dispensary.R
import melvetix.android.dispensary.appointment.DoctorAppointmentValidationFormField.EMAIL
import melvetix.android.dispensary.appointment.DoctorAppointmentValidationFormField.FIRST_NAME
import melvetix.android.dispensary.appointment.DoctorAppointmentValidationFormField.LAST_NAME
import melvetix.android.dispensary.appointment.DoctorAppointmentValidationFormField.PHONE
import melvetix.android.dispensary.appointment.store.SubmitDoctorAppointmentFormCommand
import melvetix.android.dispensary.appointment.store.ValidateFormCommand
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.android.state.LoadState
import melvetix.android.state.dispatchTo
import melvetix.android.state.run
import melvetix.android.user.UserViewModel

class AppointmentViewModel(
    private val store: DispensaryAppointmentStore,
    resourceProvider: ResourceProvider,
    private val userViewModel: UserViewModel,
    private val dispensaryStore: DispensaryStore,
    private val dispensaryApiClient: DispensaryApiClient,
    private val dispensaryDisplayModelFactory: DispensaryDisplayModelFactory
) {
    /**
     * The three dialog flags below all come from the same submissionState, each reduced to a
     * single boolean in init.
     */
    val isAppointmentScheduled: Observable<Boolean>
    val showLoadingView: Observable<Boolean>
    val showErrorDialog: Observable<Boolean>
    val showSuccessDialog: Observable<Boolean>
    /**
     * Read from the dispensary store's current state on each access, so it is not observed and
     * will not update a view on its own.
     */
    val storeName: String
        get() = dispensaryStore.state.dispensary.name

    val appointmentOptions: Observable<List<AppointmentTime>>

    val patientFirstName: Observable<String>
    val patientFirstNameError: Observable<String>

    val patientLastName: Observable<String>
    val patientLastNameError: Observable<String>

    val patientEmail: Observable<String>
    val patientEmailError: Observable<String>

    val patientPhoneNumber: Observable<String>
    val patientPhoneError: Observable<String>

    /**
     * Messages are resolved once, at construction. The same map serves per-field checks in
     * validateField and whole-form checks in ValidateFormCommand.
     */
    private val validators: Map<DoctorAppointmentValidationFormField, Validator<String>> = mapOf(
        FIRST_NAME to NonEmptyValidator(resourceProvider.getString(R.string.validation_error_first_name)),
        LAST_NAME to NonEmptyValidator(resourceProvider.getString(R.string.validation_error_last_name)),
        EMAIL to EmailValidator(resourceProvider.getString(R.string.validation_error_email_address)),
        PHONE to PhoneNumberValidator(resourceProvider.getString(R.string.validation_error_phone_number))
    )

    init {
        // The change check runs on submissionState, not on the mapped boolean. For example, a
        // change from Init to an error state emits false twice here if neither one is in progress.
        showLoadingView = store.observeState().distinctUntilChanged { it.submissionState }.map { it.submissionState.inProgress }.observeOnMainThread()
        showErrorDialog = store.observeState().distinctUntilChanged { it.submissionState }.map { it.submissionState.isError }.observeOnMainThread()
        showSuccessDialog = store.observeState().distinctUntilChanged { it.submissionState }.map { it.submissionState.isSuccess }.observeOnMainThread()
        isAppointmentScheduled = store.observeState().distinctUntilChanged { it.isAppointmentScheduled }.map { it.isAppointmentScheduled }.observeOnMainThread()

        appointmentOptions = store.observeState().distinctUntilChanged { it.appointmentOptions }.map { it.appointmentOptions }.observeOnMainThread()

        patientFirstName = store.observeState().distinctUntilChanged { it.patientFirstName }.map { it.patientFirstName }.observeOnMainThread()
        // The mapping runs before the change check, so repeated identical messages are dropped. An
        // absent key maps to the empty string, which the setters also use to mean no error.
        patientFirstNameError = store.observeState().map { it.validationErrors.getOrDefault(FIRST_NAME, "") }.distinctUntilChanged().observeOnMainThread()

        patientLastName = store.observeState().distinctUntilChanged { it.patientLastName }.map { it.patientLastName }.observeOnMainThread()
        patientLastNameError = store.observeState().map { it.validationErrors.getOrDefault(LAST_NAME, "") }.distinctUntilChanged().observeOnMainThread()

        patientEmail = store.observeState().distinctUntilChanged { it.patientEmail }.map { it.patientEmail }.observeOnMainThread()
        patientEmailError = store.observeState().map { it.validationErrors.getOrDefault(EMAIL, "") }.distinctUntilChanged().observeOnMainThread()

        patientPhoneNumber = store.observeState().distinctUntilChanged { it.patientPhoneNumber }.map { it.patientPhoneNumber }.observeOnMainThread()
        patientPhoneError = store.observeState().map { it.validationErrors.getOrDefault(PHONE, "") }.distinctUntilChanged().observeOnMainThread()
    }

    /**
     * The caller owns the returned subscription. Each user emission overwrites the patient fields
     * in the store, including any edits typed in between.
     */
    fun initialize(): Disposable {
        return userViewModel.observeUser().subscribe { user -> store.dispatch(DispensaryAppointmentState.setPatientFromUser(user)) }
    }

    fun setAppointmentTime(appointmentTime: AppointmentTime) {
        store.dispatch(DispensaryAppointmentStateActions.setSelectedAppointmentTime(appointmentTime))
    }

    /**
     * The value is stored before it is validated, so an invalid entry is kept and shown alongside
     * its error. Validation checks the argument passed in, not the store's copy.
     */
    fun setPatientFirstName(firstName: String) {
        store.dispatch(DispensaryAppointmentStateActions.setPatientFirstName(firstName))
        validateField(FIRST_NAME, firstName)
    }

    fun setPatientLastName(lastName: String) {
        store.dispatch(DispensaryAppointmentStateActions.setPatientLastName(lastName))
        validateField(LAST_NAME, lastName)
    }

    fun setPatientEmail(email: String) {
        store.dispatch(DispensaryAppointmentStateActions.setPatientEmail(email))
        validateField(EMAIL, email)
    }

    fun setPatientPhoneNumber(phoneNumber: String) {
        store.dispatch(DispensaryAppointmentStateActions.setPatientPhoneNumber(phoneNumber))
        validateField(PHONE, phoneNumber)
    }

    fun setAppointmentScheduled() {
        store.dispatch(DispensaryAppointmentStateActions.setIsAppointmentScheduled(true))
    }

    /**
     * Returning submissionState to Init is a change, so each dialog flag stream emits its boolean
     * again.
     */
    fun dismissDialog() {
        store.dispatch(DispensaryAppointmentStateActions.setSubmissionState(LoadState.Init))
    }

    /**
     * Disposing the returned value cancels both the validation run and any submission still in
     * flight.
     */
    fun createDoctorAppointment(): Disposable {
        // The field values are read from the store once, at this moment. Edits made during
        // validation are not included.
        val validateForm = ValidateFormCommand(
            validators,
            store.state.patientFirstName,
            store.state.patientLastName,
            store.state.patientEmail,
            store.state.patientPhoneNumber
        )
        // Steps in the chain: the first emission starts the validation, and skip(1) drops that
        // replayed current state. takeWhile ends the chain on a validation error without
        // submitting. takeUntil completes after the first success but still passes it on, and
        // filter lets only that success through. switchMap turns it into the submit command's
        // actions, which are dispatched back to the store.
        return CompositeDisposable().apply {
            // Guards doOnNext so the validation command starts only once, on the first emission,
            // even though later state changes pass through the same step.
            var listening = false
            // Submits the appointment once the form validates; gives up if validation fails.
            this += store.observeState()
                .distinctUntilChanged { it.formValidationState }
                // The store replays its state on its own thread; the validation runs once that replay
                // has arrived, so the result it produces is not missed.
                .doOnNext { if (!listening) { listening = true; this += store.run(validateForm) } }
                .skip(1)
                .takeWhile { !it.formValidationState.isError }
                .takeUntil { it.formValidationState.isSuccess }
                .filter { it.formValidationState.isSuccess }
                .switchMap { state -> SubmitDoctorAppointmentFormCommand(dispensaryApiClient, dispensaryStore.state.dispensary, state.appointmentRequest).actions() }
                .dispatchTo(store)
        }
    }

    /**
     * Builds a new instance on every call from whatever dispensary the store holds at that moment.
     */
    internal fun getScheduledViewModel() = AppointmentScheduledViewModel(dispensaryDisplayModelFactory.create(dispensaryStore.state.dispensary))

    /**
     * A field with no validator is treated as valid and its error is cleared. On success, the
     * empty string clears any earlier message. Only ValidationException is caught, so any other
     * exception from a validator reaches the setter's caller.
     */
    private fun validateField(field: DoctorAppointmentValidationFormField, input: String) {
        try {
            validators[field]?.validate(input)
            store.dispatch(DispensaryAppointmentState.setFieldValidationError(field, ""))
        } catch (e: ValidationException) {
            store.dispatch(DispensaryAppointmentState.setFieldValidationError(field, e.message))
        }
    }
}
