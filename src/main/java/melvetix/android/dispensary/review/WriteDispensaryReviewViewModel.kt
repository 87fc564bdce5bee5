/*
 * Backs a dispensary review form by exposing slices of one store's state as StateFlows and turning
 * UI events into store updates. Each field flow comes from store.observeState() through
 * selectDistinctIn, seeded with the current store.state, so collectors get a value at once and
 * then only on change. The slug sent with a review is read from store state, which initialize
 * sets. submit checks for an in-flight submission and missing ratings, then launches a
 * SubmitDispensaryReviewCommand whose result surfaces through submittedReviewId and submitError.
 */
package melvetix.android.dispensary.review

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import melvetix.android.core.auth.ui.v2.WebAuthenticator
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.dispensary.R
import melvetix.android.state.LoadState
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.dispensary.CreateDispensaryReviewParams

class WriteDispensaryReviewViewModel(
    private val store: WriteDispensaryReviewStore,
    private val coroutineScope: ViewModelCoroutineScope,
    private val apiClient: MelvetixApiClient,
    private val authService: MelvetixAuthService,
    private val webAuthenticator: WebAuthenticator,
) {
    /**
     * Sharing starts eagerly in coroutineScope and is seeded with authService.loggedIn, so a value
     * exists before the observable first emits.
     */
    val isLoggedIn: StateFlow<Boolean> = authService.observeLoggedIn().asFlow().stateIn(
        coroutineScope,
        SharingStarted.Eagerly,
        authService.loggedIn,
    )

    fun initialize(slug: String) {
        store.updateState(WriteDispensaryReviewStateActions.setSlug(slug))
    }

    fun signUp() { webAuthenticator.signUp() }
    fun signIn() { webAuthenticator.login() }

    // ── Ratings ──────────────────────────────────────────────────────────────

    val qualityRating: StateFlow<Int> =
        store.observeState().selectDistinctIn(coroutineScope, store.state) { it.qualityRating }
    /**
     * validationErrors treats a rating of 0 as unselected, so setting 0 clears the choice and
     * makes submit stop.
     */
    fun setQualityRating(rating: Int) =
        store.updateState(WriteDispensaryReviewStateActions.setQualityRating(rating))

    val serviceRating: StateFlow<Int> =
        store.observeState().selectDistinctIn(coroutineScope, store.state) { it.serviceRating }
    fun setServiceRating(rating: Int) =
        store.updateState(WriteDispensaryReviewStateActions.setServiceRating(rating))

    val atmosphereRating: StateFlow<Int> =
        store.observeState().selectDistinctIn(coroutineScope, store.state) { it.atmosphereRating }
    fun setAtmosphereRating(rating: Int) =
        store.updateState(WriteDispensaryReviewStateActions.setAtmosphereRating(rating))

    // ── Text ─────────────────────────────────────────────────────────────────

    fun setText(text: String) = store.updateState(WriteDispensaryReviewStateActions.setText(text))

    // ── Checkboxes ───────────────────────────────────────────────────────────

    val isFirstVisit: StateFlow<Boolean> =
        store.observeState().selectDistinctIn(coroutineScope, store.state) { it.isFirstVisit }
    /**
     * The flip reads the state passed into the update lambda rather than an earlier snapshot.
     */
    fun toggleFirstVisit() = store.updateState { it.copy(isFirstVisit = !it.isFirstVisit) }

    val wouldRecommend: StateFlow<Boolean> =
        store.observeState().selectDistinctIn(coroutineScope, store.state) { it.wouldRecommend }
    fun toggleWouldRecommend() = store.updateState { it.copy(wouldRecommend = !it.wouldRecommend) }

    val wouldShopAgain: StateFlow<Boolean> =
        store.observeState().selectDistinctIn(coroutineScope, store.state) { it.wouldShopAgain }
    fun toggleWouldShopAgain() = store.updateState { it.copy(wouldShopAgain = !it.wouldShopAgain) }

    // ── Validation ───────────────────────────────────────────────────────────

    val validationErrors: StateFlow<List<WriteDispensaryReviewValidationError>> =
        store.observeState().selectDistinctIn(coroutineScope, store.state) { it.validationErrors() }

    // Every rating left at 0 is reported as unselected.
    private fun WriteDispensaryReviewState.validationErrors(): List<WriteDispensaryReviewValidationError> =
        buildList {
            // Errors are added in a fixed order: quality, service, atmosphere. For example,
            // quality 4, service 0 and atmosphere 0 gives two errors, SERVICE_RATING then
            // ATMOSPHERE_RATING, both with the same select-rating message.
            if (qualityRating == 0) add(
                WriteDispensaryReviewValidationError(
                    WriteDispensaryReviewValidationField.QUALITY_RATING,
                    R.string.dispensary_edit_review_select_rating,
                )
            )
            if (serviceRating == 0) add(
                WriteDispensaryReviewValidationError(
                    WriteDispensaryReviewValidationField.SERVICE_RATING,
                    R.string.dispensary_edit_review_select_rating,
                )
            )
            if (atmosphereRating == 0) add(
                WriteDispensaryReviewValidationError(
                    WriteDispensaryReviewValidationField.ATMOSPHERE_RATING,
                    R.string.dispensary_edit_review_select_rating,
                )
            )
        }

    /**
     * Within this class, only submit sets this to true, when validation fails.
     */
    val showsValidationErrors: StateFlow<Boolean> =
        store.observeState().selectDistinctIn(coroutineScope, store.state) { it.showsValidationErrors }

    // ── Submission ───────────────────────────────────────────────────────────

    fun submit() {
        // The params are built from this single snapshot, so edits made after submit is called are
        // not sent.
        val state = store.state
        // Returns early while the store reports a submission in progress, so repeated taps do not
        // start a second request.
        if (state.submitLoadState == LoadState.InProgress) return

        // Uses the same check as the validationErrors flow. On failure it only turns on error
        // display and sends nothing.
        if (state.validationErrors().isNotEmpty()) {
            store.updateState(WriteDispensaryReviewStateActions.setShowsValidationErrors(true))
            return
        }

        coroutineScope.launch {
            // Ratings are converted from Int to Double for the request, so 4 becomes 4.0.
            val params = CreateDispensaryReviewParams(
                atmosphereRating = state.atmosphereRating.toDouble(),
                isFirstVisit = state.isFirstVisit,
                qualityRating = state.qualityRating.toDouble(),
                serviceRating = state.serviceRating.toDouble(),
                text = state.text,
                wouldRecommend = state.wouldRecommend,
                wouldShopAgain = state.wouldShopAgain,
            )
            // The command is given the slug from the same snapshot, along with the client that
            // sends the request.
            store.run(
                SubmitDispensaryReviewCommand(
                    slug = state.slug,
                    review = params,
                    apiClient = apiClient,
                )
            )
        }
    }

    /**
     * Stays null until the store holds a submitted review id.
     */
    val submittedReviewId: StateFlow<Long?> =
        store.observeState().selectDistinctIn(coroutineScope, store.state) { it.submittedReviewId }

    /**
     * Maps an Error load state to its exception. Every other load state, including InProgress,
     * maps to null.
     */
    val submitError: StateFlow<Throwable?> =
        store.observeState().selectDistinctIn(coroutineScope, store.state) {
            (it.submitLoadState as? LoadState.Error)?.exception
        }
}
