/*
 * Exposes a profile settings screen's state as flows derived from one store, and turns user edits
 * into store updates and commands. Each field edit rewrites both the loaded settings and the
 * pending update object, and email, phone and date-of-birth edits also store a validation result
 * in the state. Loading, saving and account deletion run commands built by the command factory
 * inside the view model's coroutine scope. save re-validates the pending update first and sends
 * nothing if any present field is invalid.
 */
package melvetix.mobile.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import melvetix.mobile.models.user.ProfileUpdatable
import melvetix.mobile.models.user.UserProfileSettings
import melvetix.mobile.models.user.UserProfileSettingsUpdate
import melvetix.mobile.ui.validator.DateRangeValidator
import melvetix.mobile.ui.validator.EmailValidator
import melvetix.mobile.ui.validator.PhoneNumberValidator
import melvetix.mobile.ui.validator.ValidationResult

class ProfileSettingsScreenViewModel(
    private val store: ProfileSettingsScreenStore,
    private val cmdFactory: ProfileSettingsScreenCmdFactory
) : ViewModel() {
    // one time events
    val accountDeleted = ProfileSettingsScreenViewModelAccountDeleted(store.observeState()).distinctUntilChanged()
    // shared state
    val saveButtonText = ProfileSettingsScreenViewModelSaveButtonText(store.observeState()).distinctUntilChanged()
    val saveButtonEnabled = ProfileSettingsScreenViewModelSaveButtonEnabled(store.observeState()).distinctUntilChanged()
    /**
     * Load and save states share one stream, so the latest change from either wins. A save that
     * has not run yet (null) is no change.
     */
    val loadState = merge(
        store.observeState().map { it.loadState }.distinctUntilChanged(),
        store.observeState().mapNotNull { it.saveLoadState }.distinctUntilChanged()
    )
    private val saveMessage = ProfileSettingsScreenViewModelSaveMessage(store.observeState())
    /**
     * With one source this emits the same messages as saveMessage, except that a message equal to
     * the previous one is dropped.
     */
    val snackbarMessage = merge(
        saveMessage
    ).distinctUntilChanged()
    // settings fields
    val name = store
        .observeState()
        .map { it.settings?.name ?: "" }
        .distinctUntilChanged()
    val preferredName = store
        .observeState()
        .map { it.settings?.preferredName.orEmpty() }
        .distinctUntilChanged()
    val username = store
        .observeState()
        .map { it.settings?.username.orEmpty() }
        .distinctUntilChanged()
    val email = store
        .observeState()
        .map { it.settings?.email.orEmpty() }
        .distinctUntilChanged()
    val emailErrorMessage = EmailValidationMapFlow(store.observeState())
        .distinctUntilChanged()
    val phoneNumber = store
        .observeState()
        .map { it.settings?.phoneNumber.orEmpty() }
        .distinctUntilChanged()
    val phoneNumberErrorMessage = PhoneValidationMapFlow(store.observeState())
        .distinctUntilChanged()
    /**
     * Emits nothing until a date exists, and setting the date back to null emits nothing, so
     * collectors keep the last date.
     */
    val dateOfBirth = store
        .observeState()
        .map { it.settings?.dateOfBirth }
        .filterNotNull()
        .distinctUntilChanged()
    val dateOfBirthErrorMessage = DobErrorMessageFlow(store.observeState())
        .distinctUntilChanged()
    // validators
    private val phoneNumberValidator = PhoneNumberValidator()
    private val emailValidator = EmailValidator()
    /**
     * Valid birth dates run from 123 to 21 years before today in the device time zone. Both bounds
     * are fixed when the view model is created and do not move while it lives.
     */
    private val dobValidator = DateRangeValidator(
        Clock.System
            .now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date.minus(123, DateTimeUnit.YEAR),
        Clock.System
            .now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date.minus(21, DateTimeUnit.YEAR)
    )

    /**
     * Same load command as refresh.
     */
    fun initialize() {
        viewModelScope.launch {
            store.run(cmdFactory.loadProfileSettings())
        }
    }

    fun refresh() {
        viewModelScope.launch {
            store.run(cmdFactory.loadProfileSettings())
        }
    }

    fun updateName(value: String) = updateProfile { it.withName(value) }

    fun updatePreferredName(value: String) = updateProfile { it.withPreferredName(value) }

    /**
     * The value is stored even when invalid, and validation then records its result.
     */
    fun updateEmail(value: String) {
        updateProfile { it.withEmail(value) }
        validateEmail(value)
    }

    fun updatePhoneNumber(value: String) {
        updateProfile { it.withPhoneNumber(value) }
        validatePhoneNumber(value)
    }

    fun updateDateOfBirth(value: LocalDate?) {
        updateProfile { it.withDateOfBirth(value) }
        validateDateOfBirth(value)
    }

    /**
     * Applies one edit to both the loaded settings and the pending update. Null settings stay
     * null, and if the edit returns a type other than UserProfileSettings, settings become null.
     * The edit must return a UserProfileSettingsUpdate for the pending update, or the cast throws.
     */
    private fun updateProfile(update: (ProfileUpdatable) -> ProfileUpdatable) {
        store.updateState {
            it.copy(
                settings = it.settings?.let { settings -> update(settings) as? UserProfileSettings },
                updatedSettings = update(it.updatedSettings) as UserProfileSettingsUpdate
            )
        }
    }

    fun save() {
        // The pending update is read once here, so edits made after save is called are not part of
        // this save.
        with(store.state.updatedSettings) {
            // Validation also writes each checked field's result into the state, so error flows
            // update even when nothing is saved.
            if (validate(this) == ValidationResult.Invalid) return // todo: give error feedback
            viewModelScope.launch {
                store.run(cmdFactory.saveProfileSettings(this@with))
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            store.run(cmdFactory.deleteAccount())
        }
    }

    /**
     * Only fields set in the update are checked, but every set field runs, so all their results
     * are stored, not just the first failure. An update with no set fields is Valid.
     */
    private fun validate(profile: UserProfileSettingsUpdate): ValidationResult {
        return listOfNotNull(
            profile.dateOfBirth?.let { validateDateOfBirth(it) },
            profile.phoneNumber?.let { validatePhoneNumber(it) },
            profile.email?.let { validateEmail(it) }
        ).let {
            if (it.any { result -> result == ValidationResult.Invalid }) {
                ValidationResult.Invalid
            } else {
                ValidationResult.Valid
            }
        }
    }

    /**
     * A null date goes to the validator too, because updateDateOfBirth passes it unchanged.
     */
    private fun validateDateOfBirth(value: LocalDate?) = dobValidator.validate(value)
        .also { result ->
            store.updateState { it.copy(dobValidationResult = result) }
        }

    /**
     * An empty phone number counts as Valid without calling the validator, unlike email, whose
     * empty value is still validated.
     */
    private fun validatePhoneNumber(value: String) = if (value.isEmpty()) {
        ValidationResult.Valid
    } else {
        phoneNumberValidator.validate(value)
    }.also { result ->
        store.updateState { it.copy(phoneNumberValidationResult = result) }
    }

    private fun validateEmail(value: String) = emailValidator.validate(value).also { result ->
        store.updateState { it.copy(emailValidationResult = result) }
    }
}
