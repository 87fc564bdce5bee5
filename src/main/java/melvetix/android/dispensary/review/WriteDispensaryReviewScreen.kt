/*
 * Builds the review form from the view model's state flows, and each control calls a view model
 * method. Only the review text is also held on screen, in saveable state keyed by the dispensary.
 * Validation errors appear under their rating cards once the view model says to show them.
 * Submitting may scroll the first error into view. A non-null submitted id triggers
 * closeAfterSubmit.
 */
package melvetix.android.dispensary.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.BotanicTextField
import melvetix.android.ui.botanic.compose.StarRatingCard
import melvetix.mobile.ui.analytics.AnalyticsContext

/**
 * The write-review form: three star ratings, the review text and three checks. A signed-out user
 * is offered sign-in and sign-up instead; a stored review closes the screen.
 */
@Composable
fun WriteDispensaryReviewScreen(
    viewModel: WriteDispensaryReviewViewModel,
    analyticsContext: AnalyticsContext,
    dispensarySlug: String,
    dispensaryName: String,
    dispensaryPhotoUrl: String,
    dispensaryLocation: String,
    navigateUp: () -> Unit,
    closeAfterSubmit: () -> Unit,
) {
    // Each collectAsState recomposes the screen when its flow emits.
    val isLoggedIn by viewModel.isLoggedIn.collectAsState()
    val submittedReviewId by viewModel.submittedReviewId.collectAsState()
    val submitError by viewModel.submitError.collectAsState()
    val errors by viewModel.validationErrors.collectAsState()
    val showsErrors by viewModel.showsValidationErrors.collectAsState()
    val quality by viewModel.qualityRating.collectAsState()
    val service by viewModel.serviceRating.collectAsState()
    val atmosphere by viewModel.atmosphereRating.collectAsState()
    val firstVisit by viewModel.isFirstVisit.collectAsState()
    val recommend by viewModel.wouldRecommend.collectAsState()
    val shopAgain by viewModel.wouldShopAgain.collectAsState()
    // Because of rememberSaveable, the text survives recreation, and because it is keyed by the
    // slug it starts empty again for another dispensary.
    var text by rememberSaveable(dispensarySlug) { mutableStateOf("") }
    // Each validation field gets one requester, created once for this composition, so the cards
    // and the submit handler refer to the same objects.
    val requesters = remember { WriteDispensaryReviewValidationField.values().associateWith { BringIntoViewRequester() } }
    // This scope is cancelled when the screen leaves composition, along with any scroll it
    // launched.
    val scope = rememberCoroutineScope()

    // The effect runs again whenever the id changes, and closes the screen only once the id is
    // non-null.
    LaunchedEffect(submittedReviewId) { if (submittedReviewId != null) closeAfterSubmit() }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        BotanicText(text = stringResource(R.string.write_review), fontWeight = FontWeight.W600, fontSize = Botanic.FontSize.Large)
        BotanicText(text = dispensaryName, fontWeight = FontWeight.W600)
        // A blank location adds no empty line.
        if (dispensaryLocation.isNotBlank()) BotanicText(text = dispensaryLocation)
        // When signed out, return@Column ends the column here, so no ratings, text field, checks
        // or submit button are composed.
        if (!isLoggedIn) {
            BotanicText(text = stringResource(R.string.write_dispensary_review_sign_in_prompt))
            BotanicButton(text = stringResource(R.string.write_dispensary_review_sign_in), onClick = viewModel::signIn)
            BotanicButton(text = stringResource(R.string.write_dispensary_review_sign_up), onClick = viewModel::signUp)
            return@Column
        }
        // Each entry holds the field used for errors and scrolling, the title resource, and the
        // current rating paired with its setter.
        val ratings = listOf(
            Triple(WriteDispensaryReviewValidationField.QUALITY_RATING, R.string.write_dispensary_review_quality, quality to viewModel::setQualityRating),
            Triple(WriteDispensaryReviewValidationField.SERVICE_RATING, R.string.write_dispensary_review_service, service to viewModel::setServiceRating),
            Triple(WriteDispensaryReviewValidationField.ATMOSPHERE_RATING, R.string.write_dispensary_review_atmosphere, atmosphere to viewModel::setAtmosphereRating),
        )
        for ((field, title, rating) in ratings) {
            // A card takes the first error for its field, and shows it only while showsErrors is
            // true.
            val error = errors.firstOrNull { it.field == field }?.takeIf { showsErrors }
            StarRatingCard(
                title = stringResource(title),
                rating = rating.first,
                onRatingChange = rating.second,
                modifier = Modifier.bringIntoViewRequester(requesters.getValue(field)),
                errorMessage = error?.let { stringResource(it.message) },
            )
        }
        // The text is written to local state for display and to the view model, which validates
        // and submits it.
        BotanicTextField(
            label = stringResource(R.string.write_dispensary_review_text),
            value = text,
            onValueChange = { text = it; viewModel.setText(it) },
        )
        val checks = listOf(
            Triple(R.string.write_dispensary_review_first_visit, firstVisit, viewModel::toggleFirstVisit),
            Triple(R.string.write_dispensary_review_recommend, recommend, viewModel::toggleWouldRecommend),
            Triple(R.string.write_dispensary_review_shop_again, shopAgain, viewModel::toggleWouldShopAgain),
        )
        // Each check shows its current value, and a change calls the toggle without passing the
        // new value on.
        for ((label, checked, toggle) in checks) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = checked, onCheckedChange = { toggle() })
                BotanicText(text = stringResource(label))
            }
        }
        // Any submit error shows the same generic save-failed message.
        if (submitError != null) {
            BotanicText(text = stringResource(R.string.dispensary_edit_review_error_saving), color = Botanic.Color.error)
        }
        // The errors list read here is the one collected at the last composition. The scroll is
        // launched because bringing a view into view suspends.
        BotanicButton(
            modifier = Modifier.fillMaxWidth(),
            content = WriteDispensaryReviewScreenComposables.submitButtonContent,
            onClick = {
                viewModel.submit()
                // The first missing rating is scrolled into view once the errors show.
                errors.firstOrNull()?.let { scope.launch { bringErrorIntoView(requesters, it) } }
            },
        )
    }
}
