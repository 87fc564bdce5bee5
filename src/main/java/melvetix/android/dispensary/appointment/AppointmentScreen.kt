/*
 * Builds the dispensary doctor-appointment flow in Compose, showing either a request form or the
 * scheduled screen depending on a flag the view model emits. The form turns each of the view
 * model's Rx streams into Compose state for field values, errors, time options, loading and dialog
 * flags, and sends each edit back through the matching setter. Requests go out through
 * createDoctorAppointment, and the subscriptions it returns are held in one CompositeDisposable
 * that is cleared when the form leaves composition. The time picker keeps its own open and
 * selected state, draws through DropdownInput and reports each pick to the caller, while field
 * error impressions and request taps are logged through the analytics context.
 */
package melvetix.android.dispensary.appointment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.model.dispensary.AppointmentTime
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.dispensary.R
import melvetix.android.nav.NavigationRequest
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicAlertDialog
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicTextField
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
internal fun AppointmentScreen(
    appointmentViewModel: AppointmentViewModel,
    onNavigateTo: (NavigationRequest) -> Unit,
    analyticsContext: DoctorAppointmentFormAnalyticsContext
) {
    val viewModel = appointmentViewModel
    // The flag starts as false until the stream emits, so the form is always drawn first and only
    // gives way once true arrives.
    val isScheduled by viewModel.isAppointmentScheduled.subscribeAsState(false)
    when {
        isScheduled -> AppointmentScheduledScreen(
            model = viewModel.getScheduledViewModel(),
            context = analyticsContext,
            onNavigate = onNavigateTo
        )
        else -> AppointmentForm(
            viewModel = viewModel,
            context = analyticsContext
        )
    }
}

/**
 * The shown selection lives only in this composable and starts at the ASAP label, not at any time
 * the view model already holds. Because that state is remembered with no keys, it is not reset
 * when the list changes.
 */
@Composable
internal fun FormDropdown(
    list: List<AppointmentTime>,
    label: String,
    onSelectionChanged: (AppointmentTime) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    // Holds the item's display string rather than the item itself, which is all DropdownInput
    // needs.
    val currentSelection = remember { mutableStateOf(AppointmentTime.ASAP.value) }
    // Keyed on the callback, so the click handler is rebuilt only when the caller passes a
    // different callback.
    val onItemClick = remember(onSelectionChanged) {
        { item: AppointmentTime ->
            currentSelection.value = item.value
            // The display is updated and the menu collapsed before the caller is notified, so the
            // menu is already closing when the caller's callback runs.
            expanded.value = false
            onSelectionChanged(item)
        }
    }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Tapping the field toggles the menu, so a second tap closes it without changing the
        // selection.
        DropdownInput(label, currentSelection.value) {
            expanded.value = !expanded.value
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.background(color = Botanic.Color.melvetixWhite)
        ) {
            list.forEachIndexed { index, item->
                val onClick = remember(onItemClick, item.ordinal) {
                    { onItemClick(item) }
                }
                DropdownMenuItem(
                    onClick= onClick
                ) {
                    BotanicText(
                        modifier = Modifier.fillMaxWidth(),
                        text = item.value,
                        color = Botanic.Color.charcoal,
                        fontSize = Botanic.FontSize.Small,
                        fontWeight = FontWeight.W400,
                    )
                }
                // Draws a separator after the second entry only. With four options it falls
                // between the second and third, and with fewer than two options no separator is
                // drawn.
                if (index == 1) {
                    Divider()
                }
            }
        }
    }
}

@Composable
private fun AppointmentForm(
    viewModel: AppointmentViewModel,
    context: DoctorAppointmentFormAnalyticsContext
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Shared by every field and the button so they all span the full width, overriding the
        // column's Start alignment for these children.
        val columnModifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)

        // Each stream shows its initial value until it emits. An empty error string means the
        // field has no error, so nothing is logged for it.
        val firstName = viewModel.patientFirstName.subscribeAsState("")
        val firstNameError = viewModel.patientFirstNameError.subscribeAsState("")
        val lastName = viewModel.patientLastName.subscribeAsState("")
        val lastNameError = viewModel.patientLastNameError.subscribeAsState("")
        val email = viewModel.patientEmail.subscribeAsState("")
        val emailError = viewModel.patientEmailError.subscribeAsState("")
        val phoneNumber = viewModel.patientPhoneNumber.subscribeAsState("")
        val phoneError = viewModel.patientPhoneError.subscribeAsState("")
        val appointmentOptions = viewModel.appointmentOptions.subscribeAsState(listOf())
        val showLoading = viewModel.showLoadingView.subscribeAsState(false)
        val showError = viewModel.showErrorDialog.subscribeAsState(false)
        val showSuccess = viewModel.showSuccessDialog.subscribeAsState(false)
        // Remembered so the same container survives recomposition and collects the subscription
        // from every request, including retries.
        val disposable = remember { CompositeDisposable() }

        // Clearing rather than disposing leaves the container usable. This runs when the form
        // leaves composition, for example when the scheduled screen replaces it, or when a
        // different view model is passed in.
        DisposableEffect(viewModel) {
            onDispose {
                disposable.clear()
            }
        }

        when {
            // The error dialog is checked first, so if both flags are true only the error is
            // shown. Try again resends with whatever field values the view model holds at that
            // moment.
            showError.value -> BotanicAlertDialog(
                title = stringResource(id = R.string.generic_error_title_1),
                message = stringResource(id = R.string.generic_error_message_1),
                confirmText = stringResource(id = R.string.try_again),
                dismissText = stringResource(id = R.string.cancel),
                onConfirm = { disposable += viewModel.createDoctorAppointment() },
                onDismiss = { viewModel.dismissDialog() }
            )
            // The store name is formatted into the success message. On confirm the dialog is
            // dismissed first, then the appointment is marked as scheduled.
            showSuccess.value -> BotanicAlertDialog(
                title = stringResource(id = R.string.generic_success_title_1),
                message = stringResource(R.string.dialog_success_content, viewModel.storeName),
                confirmText = stringResource(id = R.string.ok),
                onConfirm = {
                    viewModel.dismissDialog()
                    viewModel.setAppointmentScheduled()
                }
            )
        }
        // The impression is keyed on the error text, so a new message can count as a new
        // impression. A change back to blank can fire the block, but the check below keeps it from
        // logging.
        BotanicTextField(
            modifier = columnModifier.onLayoutImpression(
                key = firstNameError.value
            ) {
                if(firstNameError.value.isNotBlank()) {
                    context.logFieldErrorImpression()
                }
            },
            label = stringResource(id = R.string.dispensary_appointment_firstname),
            value = firstName.value,
            onValueChange = viewModel::setPatientFirstName,
            error = firstNameError.value,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
        BotanicTextField(
            modifier = columnModifier.onLayoutImpression(
                key = lastNameError.value
            ) {
                if(lastNameError.value.isNotBlank()) {
                    context.logFieldErrorImpression()
                }
            },
            label = stringResource(id = R.string.dispensary_appointment_lastname),
            value = lastName.value,
            onValueChange = viewModel::setPatientLastName,
            error = lastNameError.value,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
        BotanicTextField(
            modifier = columnModifier.onLayoutImpression(
                key = emailError.value
            ) {
                if(emailError.value.isNotBlank()) {
                    context.logFieldErrorImpression()
                }
            },
            label = stringResource(id = R.string.dispensary_appointment_email_address),
            value = email.value,
            onValueChange = viewModel::setPatientEmail,
            error = emailError.value,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
        // Unlike the three fields above, this one asks for a number keyboard and sets no Next
        // action.
        BotanicTextField(
            modifier = columnModifier.onLayoutImpression(
                key = phoneError.value
            ) {
                if(phoneError.value.isNotBlank()) {
                    context.logFieldErrorImpression()
                }
            },
            label = stringResource(id = R.string.dispensary_appointment_phone_number),
            value = phoneNumber.value,
            onValueChange = viewModel::setPatientPhoneNumber,
            error = phoneError.value,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        // The view model hears about a time only when the user picks one. Until then, what the
        // dropdown shows is tracked separately from what the view model stores.
        FormDropdown(appointmentOptions.value,
            label = stringResource(id = R.string.dispensary_appointment_choose)
        ) {
            viewModel.setAppointmentTime(it)
        }
        // Combined with the column's 16dp spacing, this leaves a gap of roughly 32dp above the
        // button.
        Spacer(Modifier.height(16.dp))
        // Disabling the button while loading blocks repeat taps from starting overlapping
        // requests, and the label switches to the in-progress text.
        BotanicButton(
            modifier = columnModifier.height(48.dp),
            text = if (showLoading.value) stringResource(R.string.dispensary_requesting_appointment)
                   else stringResource(R.string.dispensary_request_appointment),
            enabled = !showLoading.value
        ) {
            // The request's subscription is kept so it can be cleared with the form, and the tap
            // is logged after the request has been started.
            disposable += viewModel.createDoctorAppointment()
            context.logRequestAppointmentTap()
        }
    }
}

/**
 * Draws a small bold label above a 56dp bordered box that shows the current value and an arrow.
 * Any tap on the box runs onClick, which here toggles the menu.
 */
@Composable
internal fun DropdownInput(label: String, value: String, onClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BotanicText(
            modifier = Modifier.fillMaxWidth(),
            text = label,
            color = Botanic.Color.charcoal,
            fontSize = Botanic.FontSize.XSmall,
            fontWeight = FontWeight.W600
        )
        Spacer(Modifier.height(2.dp))
        Row(
            Modifier
                .background(
                    color = Botanic.Color.melvetixWhite,
                    shape = RoundedCornerShape(4.dp)
                )
                .height(56.dp)
                .border(
                    width = 1.dp,
                    color = Botanic.Color.lightGrey,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(8.dp)
                .fillMaxWidth()
                .clickable(
                    onClick = { onClick() }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This adds to the row's 8dp padding, so the text begins about 16dp inside the border.
            Spacer(Modifier.width(8.dp))
            // The weight makes the text take all the spare width, which pushes the arrow to the
            // far end.
            BotanicText(
                modifier = Modifier.weight(1f),
                text = value,
                color = Botanic.Color.charcoal,
                fontWeight = FontWeight.W600,
            )
            // The arrow is decorative, so it has no content description.
            Image(
                painter = painterResource(R.drawable.ic_arrow_drop_down_black_24dp),
                modifier = Modifier.size(24.dp),
                contentDescription = null
            )
        }
    }
}
