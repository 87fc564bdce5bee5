/*
 * Renders the profile settings screen and gates it on the view model's load state. While loading
 * it shows a spinner, on failure an error view with retry, and once loaded the editable form. Each
 * form field reads a flow from ProfileSettingsScreenViewModel through collectAsState and writes
 * back through one of the model's update methods, so the model holds all form values and
 * validation messages. Save and delete are forwarded to the model, and the caller's
 * onAccountDeleted runs once the model's accountDeleted flow turns true. Snackbar text also comes
 * from the model, and disclaimer links are routed through the NavigationController as web routes.
 */
package melvetix.mobile.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import melvetix.mobile.ui.LoadingIndicator
import melvetix.mobile.ui.botanic.BotanicColors
import melvetix.mobile.ui.botanic.BotanicSpanStyles
import melvetix.mobile.ui.botanic.BotanicTextField
import melvetix.mobile.ui.botanic.BotanicTheme
import melvetix.mobile.ui.botanic.button.BotanicButton
import melvetix.mobile.ui.botanic.button.BotanicButtonHeightStyle
import melvetix.mobile.ui.botanic.button.BotanicLinkButton
import melvetix.mobile.ui.components.DateTextField
import melvetix.mobile.ui.error.ErrorView
import melvetix.mobile.ui.generated.resources.Res
import melvetix.mobile.ui.generated.resources.button_delete_account
import melvetix.mobile.ui.generated.resources.delete_account_message
import melvetix.mobile.ui.generated.resources.delete_account_negative_button
import melvetix.mobile.ui.generated.resources.delete_account_positive_button
import melvetix.mobile.ui.generated.resources.delete_account_title
import melvetix.mobile.ui.generated.resources.disclaimer_delete_account
import melvetix.mobile.ui.generated.resources.dob_description
import melvetix.mobile.ui.generated.resources.dob_label
import melvetix.mobile.ui.generated.resources.email_label
import melvetix.mobile.ui.generated.resources.name_description
import melvetix.mobile.ui.generated.resources.name_label
import melvetix.mobile.ui.generated.resources.phoneNumber_description
import melvetix.mobile.ui.generated.resources.phoneNumber_label
import melvetix.mobile.ui.generated.resources.preferred_name_description
import melvetix.mobile.ui.generated.resources.preferred_name_label
import melvetix.mobile.ui.generated.resources.username_description
import melvetix.mobile.ui.generated.resources.username_label
import melvetix.mobile.ui.navigation.NavigationController
import melvetix.mobile.ui.navigation.NavigationRoute
import melvetix.mobile.ui.platform.PlatformAlertDialogButton
import melvetix.mobile.ui.platform.PlatformAlertDialog
import melvetix.mobile.ui.state.LoadState
import org.jetbrains.compose.resources.stringResource

/**
 * Wraps the whole screen in BotanicTheme, which descendants read through BotanicTheme.colorScheme,
 * such as the error colour on the delete link.
 */
@Composable
internal fun ProfileSettingsScreen(
    model: ProfileSettingsScreenViewModel,
    controller: NavigationController,
    onAccountDeleted: () -> Unit,
) {
    BotanicTheme {
        // Remembered so the same host survives recomposition; a fresh host on every recomposition
        // would drop a snackbar that is being shown.
        val snackbarHostState = remember { SnackbarHostState() }
        // Starts as an empty string, which the blank check below skips, so nothing appears before
        // the model emits a message.
        val snackbarMessage by model.snackbarMessage.collectAsState("")
        // Keyed on the message text, so the effect relaunches only when the text changes: the same
        // message emitted twice in a row shows once, and a new message cancels the previous
        // effect's pending showSnackbar.
        LaunchedEffect(snackbarMessage) {
            if (snackbarMessage.isNotBlank()) {
                snackbarHostState.showSnackbar(snackbarMessage)
            }
        }
        // imePadding shrinks the scaffold above the on-screen keyboard so the lower fields and the
        // buttons can still be scrolled into view.
        Scaffold(
            modifier = Modifier.imePadding(),
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) { padding ->
            val loadState: LoadState? by model.loadState.collectAsState(null)
            when (val state = loadState) {
                // null is the initial value before the load-state flow emits, so it is handled the
                // same as a load in progress.
                null,
                LoadState.InProgress -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LoadingIndicator()
                    }
                }

                // The form is composed only on success, so its field flows are first collected
                // after the model reports a successful load.
                LoadState.Success -> {
                    ProfileSettingsScreenContent(
                        model = model,
                        onAccountDeleted = onAccountDeleted,
                        controller = controller,
                    )
                }

                is LoadState.Error -> {
                    // Retry is bound to model.refresh; the screen leaves this error view only when
                    // loadState emits a different state.
                    ErrorView(state.exception, onRetry = model::refresh)
                }
            }
        }
    }
}

/**
 * Holds no form state of its own: every value is read from a model flow and every edit goes back
 * through a model method. Each field therefore displays whatever the model emits after an update,
 * including any change the model makes to the input.
 */
@Composable
private fun ProfileSettingsScreenContent(
    model: ProfileSettingsScreenViewModel,
    onAccountDeleted: () -> Unit,
    controller: NavigationController,
) {
    // verticalScroll lets the column grow past the screen height, which matters once the keyboard
    // takes up space.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val accountDeleted by model.accountDeleted.collectAsState(false)
        // Keyed on the flag, so onAccountDeleted runs once when it becomes true; further
        // recompositions while it stays true do not call it again, and false does nothing.
        LaunchedEffect(accountDeleted) {
            if (accountDeleted) {
                onAccountDeleted()
            }
        }
        // Controlled field: the text shown is the model's name flow, so input appears only after
        // updateName is reflected back through that flow.
        val name by model.name.collectAsState("")
        BotanicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = name,
            label = stringResource(Res.string.name_label),
            singleLine = true,
            onValueChange = model::updateName,
            supportingText = stringResource(Res.string.name_description),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            ),
        )
        val preferredName by model.preferredName.collectAsState("")
        BotanicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = preferredName,
            label = stringResource(Res.string.preferred_name_label),
            singleLine = true,
            onValueChange = model::updatePreferredName,
            supportingText = stringResource(Res.string.preferred_name_description),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            ),
        )
        // Username is display-only: the field is disabled and its change handler ignores any
        // input.
        val username by model.username.collectAsState("")
        BotanicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = username,
            label = stringResource(Res.string.username_label),
            singleLine = true,
            onValueChange = { _ -> /* cannot be updated */ },
            enabled = false,
            supportingText = stringResource(Res.string.username_description),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            ),
        )
        // The error text starts empty and changes only when the model emits a validation message
        // for the email.
        val email by model.email.collectAsState("")
        val emailErrorMessage by model.emailErrorMessage.collectAsState("")
        BotanicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = email,
            label = stringResource(Res.string.email_label),
            singleLine = true,
            onValueChange = model::updateEmail,
            errorText = emailErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
        )
        // Phone shows both a fixed supporting text and the model's validation message, which
        // starts empty.
        val phoneNumber by model.phoneNumber.collectAsState("")
        val phoneNumberErrorMessage by model.phoneNumberErrorMessage.collectAsState("")
        BotanicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = phoneNumber,
            label = stringResource(Res.string.phoneNumber_label),
            singleLine = true,
            onValueChange = model::updatePhoneNumber,
            supportingText = stringResource(Res.string.phoneNumber_description),
            errorText = phoneNumberErrorMessage,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
        )
        // A null date means no date of birth is set yet; picks from DateTextField go straight to
        // updateDateOfBirth.
        val date by model.dateOfBirth.collectAsState(null)
        val dateOfBirthErrorMessage by model.dateOfBirthErrorMessage.collectAsState("")
        DateTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(Res.string.dob_label),
            supportingText = stringResource(Res.string.dob_description),
            date = date,
            onDateChange = model::updateDateOfBirth,
            errorText = dateOfBirthErrorMessage
        )
        // Both the label and the enabled flag come from the model; until they first emit, the
        // button is blank and enabled.
        val saveButtonText by model.saveButtonText.collectAsState("")
        val saveButtonEnabled by model.saveButtonEnabled.collectAsState(true)
        BotanicButton(
            onClick = model::save,
            modifier = Modifier.fillMaxWidth(),
            heightStyle = BotanicButtonHeightStyle.Tall,
            enabled = saveButtonEnabled,
            content = { Text(saveButtonText) },
        )
        HorizontalDivider()
        // Disclaimer links are opened through app navigation as a WebUrl route rather than being
        // launched directly.
        DeleteAccountSection(
            onDeleteAccount = model::deleteAccount,
            onLinkClick = { url -> controller.navigateTo(NavigationRoute.WebUrl(url)) },
        )
    }
}

/**
 * Deletion takes two steps: the link only opens a confirmation dialog, and onDeleteAccount is
 * reached only from the dialog's positive button.
 */
@Composable
private fun DeleteAccountSection(
    onDeleteAccount: () -> Unit,
    onLinkClick: (url: String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Dialog visibility is local UI state held in composition, not in the model.
        var showDialog by remember { mutableStateOf(false) }
        BotanicLinkButton(
            text = stringResource(Res.string.button_delete_account),
            onClick = { showDialog = true },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = BotanicTheme.colorScheme.error,
        )
        // Dismissing the dialog or tapping the negative button hides it without calling
        // onDeleteAccount.
        if (showDialog) {
            PlatformAlertDialog(
                title = stringResource(Res.string.delete_account_title),
                message = stringResource(Res.string.delete_account_message),
                onDismiss = { showDialog = false },
                positiveButton = PlatformAlertDialogButton(
                    title = stringResource(Res.string.delete_account_positive_button),
                    onClick = onDeleteAccount,
                ),
                negativeButton = PlatformAlertDialogButton(
                    title = stringResource(Res.string.delete_account_negative_button),
                    onClick = { showDialog = false },
                ),
            )
        }
        DeleteAccountDisclaimer(onLinkClick)
    }
}

/**
 * Builds the disclaimer text with a styled, clickable span that starts at a fixed link phrase.
 */
@Composable
private fun DeleteAccountDisclaimer(onLinkClick: (url: String) -> Unit) {
    val linkedText = buildAnnotatedString {
        val fullText = stringResource(Res.string.disclaimer_delete_account)
        val linkText = "Terms & Conditions"
        // indexOf returns -1 when the localized disclaimer does not contain this exact phrase, so
        // every translation of the resource has to include it verbatim.
        val linkStartIndex = fullText.indexOf(linkText)
        append(fullText)
        // The styled range ends at fullText.lastIndex rather than at the end of the phrase, so any
        // text after the phrase falls inside the same span.
        addStyle(BotanicSpanStyles.link(), linkStartIndex, fullText.lastIndex)
        // Remembered per onLinkClick so the same listener instance is reused while the callback is
        // unchanged. It acts only on Url annotations and passes their url to onLinkClick.
        val listener = remember(onLinkClick) {
            LinkInteractionListener {
                (it as? LinkAnnotation.Url)?.let { link -> onLinkClick(link.url) }
            }
        }
        // Because a listener is supplied, a tap goes to onLinkClick, and so to navigation, instead
        // of the default URI handler.
        addLink(
            url = LinkAnnotation.Url(
                url = "https://www.greenleafguide.example/info/terms-of-use#h-2-eligibility-and-accounts",
                linkInteractionListener = listener,
            ),
            start = linkStartIndex,
            end = fullText.lastIndex,
        )
    }
    // Drawn as small grey italic text beneath the delete link.
    Text(
        text = linkedText,
        style = TextStyle.Default.copy(
            color = BotanicColors.grey,
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic,
        ),
    )
}
