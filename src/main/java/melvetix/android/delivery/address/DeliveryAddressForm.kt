/*
 * Builds the delivery address entry screen in Compose on top of Rx streams exposed by
 * DeliveryAddressFormViewModel, each collected with subscribeAsState and a starting value. While
 * showError is true a network error screen replaces the form; otherwise a street field is shown
 * above either autocomplete suggestions or the apartment field plus confirm button. Selecting a
 * suggestion and saving the address return disposables that are kept in one remembered
 * CompositeDisposable and cleared when the effect keyed on the model is disposed. User taps and
 * validation errors are reported through the analytics context.
 */
package melvetix.android.delivery.address

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.BotanicTextField
import melvetix.android.ui.common.compose.NetworkErrorScreen
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationViewModel
import melvetix.android.ui.common.compose.delivery.error
import melvetix.android.ui.delivery.R

@Composable
fun DeliveryAddressForm(
  model: DeliveryAddressFormViewModel,
  context: DeliveryAddressFormAnalyticsContext
) {
  // Each initial value is shown only until the matching observable first emits, so the form starts
  // empty with no suggestions and no error.
  val streetAddress by model
    .streetAddress
    .subscribeAsState(initial = "")
  val apartmentNumber by model
    .apartmentNumber
    .subscribeAsState(initial = "")
  val suggestions by model
    .autoCompleteSuggestion
    .subscribeAsState(initial = emptyList())
  val validationModel by model
    .validationModel
    .subscribeAsState(initial = DeliveryAddressValidationViewModel())
  val showError by model
    .showError
    .subscribeAsState(initial = false)
  val focusManager = LocalFocusManager.current
  // Remembered so the same container collects subscriptions across recompositions instead of a
  // fresh one losing earlier disposables.
  val rxDisposables = remember {
    CompositeDisposable()
  }
  val streetFocusRequester = remember {
    FocusRequester()
  }
  // When the model changes or the form leaves composition, clear() disposes pending subscriptions
  // while leaving the container usable for later additions.
  DisposableEffect(key1 = model) {
    onDispose {
      rxDisposables.clear()
    }
  }
  Box(
    modifier = Modifier
      .background(Color.White)
      .padding(16.dp)
      .fillMaxHeight(),
    contentAlignment = Alignment.TopStart
  ) {
    // The error screen takes the place of the whole form, and its retry action only resets the
    // autocomplete suggestion state.
    if (showError) {
      NetworkErrorScreen(
        modifier = Modifier
          .padding(12.dp)
          .fillMaxSize(),
        onRetry = model::resetAutoCompleteSuggestionState
      )
    } else {
      Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        val fieldMod = Modifier
          .fillMaxWidth()
          .align(Alignment.CenterHorizontally)
        // Keyed on the validation state, so an error impression is logged once per change to a
        // state with a non-null error, not on every recomposition; nothing needs undoing, hence
        // the empty onDispose.
        DisposableEffect(validationModel.validationState) {
          validationModel.validationState.error?.let(context::logValidationErrorImpression)
          onDispose { }
        }
        // The key is a remembered, unchanging requester, so focus is requested each time this
        // branch enters composition, including after the error screen is left.
        LaunchedEffect(streetFocusRequester) {
          streetFocusRequester.requestFocus()
        }
        // Pressing Done on the keyboard selects the first suggestion and then clears focus, which
        // hides the keyboard.
        BotanicTextField(
          modifier = fieldMod
            .focusRequester(streetFocusRequester),
          label = stringResource(id = R.string.street_address),
          value = streetAddress,
          onValueChange = model::setStreetAddress,
          error = validationModel.errorMessage,
          keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Done
          ),
          keyboardActions = KeyboardActions(
            onDone = {
              rxDisposables += model.selectFirstSuggestion()
              focusManager.clearFocus()
            }
          ),
          onPressed = context::logStreetAddressTap
        )
        // Both checks must pass: with suggestions present but a street value of only spaces, the
        // apartment field and button are shown instead.
        if (suggestions.isNotEmpty() && streetAddress.isNotBlank()) {
          AutoCompleteSuggestions(suggestions) { suggestion ->
            rxDisposables += model.selectSuggestion(suggestion)
            focusManager.clearFocus()
          }
        } else {
          BotanicTextField(
            modifier = fieldMod,
            label = stringResource(R.string.apartment_number),
            value = apartmentNumber,
            onValueChange = model::setApartmentNumber,
            onPressed = context::logApartmentNumberTap
          )
          Spacer(Modifier.weight(1f))
          // These streams are subscribed only while this branch is composed; until they emit, the
          // button shows empty text and is enabled.
          val btnText by model
            .confirmButtonText
            .subscribeAsState(initial = "")
          val isBtnEnabled by model
            .isConfirmButtonEnabled
            .subscribeAsState(initial = true)
          // A tap starts the save, keeping its disposable for cleanup, and logs the confirm tap.
          BotanicButton(
            modifier = Modifier.fillMaxWidth(),
            heightStyle = BotanicButtonHeightStyle.Tall,
            text = btnText,
            enabled = isBtnEnabled,
            onClick = {
              rxDisposables += model.saveDeliveryAddress()
              context.logConfirmAddressTap()
            }
          )
        }
      }
    }
  }
}

/**
 * Lays out each suggestion as a full-width clickable text row at least 48dp tall, passing the
 * tapped location to onSelect.
 */
@Composable
private fun AutoCompleteSuggestions(
  list: List<AutoCompleteLocation>,
  onSelect: (AutoCompleteLocation) -> Unit
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    list.forEachIndexed { index, suggest ->
      BotanicText(
        modifier = Modifier
          .defaultMinSize(minHeight = 48.dp)
          .fillMaxWidth()
          .clickable { onSelect(suggest) }
          .wrapContentHeight()
          .padding(vertical = 8.dp),
        text = suggest.text
      )
      // Dividers go only between rows: three suggestions give two dividers, and an empty list
      // draws nothing.
      if (index < list.lastIndex) {
        Divider()
      }
    }
  }
}
