/*
 * Drives the dispensary review edit screen by turning view events into store commands and store
 * state into view calls. init puts the slug into the shared store, then opens subscriptions on
 * store state and on the view. Form edits become update commands, and a save click runs
 * validation. A completed valid validation starts the save, and save state changes render loading,
 * error and, on success, the confirmation. Every command's actions go to the same store through
 * SapphireStoreDispatcher, and each save reads the review and slug from the store's current state
 * rather than from the emitted value.
 */
package melvetix.android.dispensary.review

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import melvetix.android.core.ResourceProvider
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.common.ViewError
import melvetix.android.dispensary.R
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewFormChangedEvent
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewFormChangedEvent.AtmosphereRatingChanged
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewFormChangedEvent.FirstTimeCheckBoxChanged
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewFormChangedEvent.QualityRatingChanged
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewFormChangedEvent.RecommendToFriendCheckBoxChanged
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewFormChangedEvent.ReviewTextChanged
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewFormChangedEvent.ServiceRatingChanged
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewFormChangedEvent.ShopAgainCheckBoxChanged
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewState
import melvetix.android.dispensary.review.store.ComposeDispensaryReviewViewState
import melvetix.android.dispensary.review.store.DispensaryReviewCommandFactory
import melvetix.android.dispensary.review.store.DispensaryReviewStore
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.state.SapphireStoreDispatcher

class DispensaryEditReviewPresenter(
    private val store: DispensaryReviewStore,
    private val commandFactory: DispensaryReviewCommandFactory,
    private val resourceProvider: ResourceProvider
) : BasePresenter<DispensaryEditReviewView>() {

    /**
     * The slug is dispatched before any subscription opens, and every later save reads it back
     * from store.state instead of from this parameter.
     */
    fun init(slug: String) {
        store.dispatch { it.copy(slug = slug) }
        observeStore()
        observeView()
    }

    /**
     * These subscriptions are added straight to disposables and react only to store state, not to
     * view input.
     */
    private fun observeStore() {
        renderValidationResultsOnChange()
        renderViewStateOnLoadStateChanged()
        exitOnSave()
        saveReviewOnValidationSucceed()
    }

    /**
     * View-side streams go through safeObserveView, which hands each setup method the view to
     * subscribe to.
     */
    private fun observeView() {
        updateDispensaryReviewOnChanged()
        validateReviewOnSaveClick()
        saveReviewOnRetry()
    }

    private fun renderViewStateOnLoadStateChanged() {
        // Keyed only on saveLoadState, so a change to error alone, with the same load state, does
        // not re-render the view.
        disposables += store.observeState()
            .distinctUntilChanged { it.saveLoadState }
            .map { createViewState(it) }
            .observeOnMainThread()
            .subscribeWithOnNext {
                view?.renderViewState(it)
            }
    }

    private fun createViewState(state: ComposeDispensaryReviewState): ComposeDispensaryReviewViewState {
        // showError follows error alone, whatever the save load state is.
        val isError = state.error != null
        // A null error reaches the else branch and still yields the unknown-error text, so the
        // view must use showError to decide whether to display it.
        val errorMessage = state
            .error
            .createErrorMessage()

        return ComposeDispensaryReviewViewState(
            errorMessage = errorMessage,
            isLoading = state.saveLoadState.inProgress,
            showError = isError
        )
    }

    private fun ViewError?.createErrorMessage(): String {
        // Network errors map to the server message and Http errors to the saving message; Unknown,
        // null and any other ViewError all get the generic unknown text.
        return when (this) {
            is ViewError.Network -> resourceProvider.getString(
                R.string.dispensary_edit_review_error_server
            )

            is ViewError.Http -> resourceProvider.getString(
                R.string.dispensary_edit_review_error_saving
            )
            is ViewError.Unknown -> resourceProvider.getString(R.string.error_unknown)
            else -> resourceProvider.getString(R.string.error_unknown)
        }
    }

    /**
     * Each retry reads the review and slug at that moment, and flatMap lets overlapping retries
     * each run a separate save.
     */
    private fun saveReviewOnRetry() {
        // Retry saves the current review directly, since retry does not run validation and so
        // would not fire the validation-driven save again.
        safeObserveView { view ->
            view.observeRetry()
                .flatMap { commandFactory.saveReview(store.state.dispensaryReview, store.state.slug).actions() }
                .subscribeOn(Schedulers.computation())
                .subscribeWith(SapphireStoreDispatcher(store))
        }
    }

    private fun renderValidationResultsOnChange() {
        // Fires on each change into a successful validation whether or not the result is valid, so
        // the view gets both error lists and clean results.
        disposables += store.observeState()
            .distinctUntilChanged { it.validationLoadState }
            .filter { it.validationLoadState.isSuccess }
            .observeOnMainThread()
            .subscribeWithOnNext {
                view?.showValidationErrors(it.validationResult)
            }
    }

    private fun exitOnSave() {
        // Keyed on saveLoadState changes, so the confirmation appears once per move into Success
        // rather than on every state emission.
        disposables += store.observeState()
            .distinctUntilChanged { it.saveLoadState }
            .filter { it.saveLoadState == LoadState.Success }
            .observeOnMainThread()
            .subscribeWithOnNext {
                view?.showConfirmation()
            }
    }

    /**
     * Shares its trigger with renderValidationResultsOnChange: after a save click, a valid result
     * makes both emit, so the view shows the clean result while this stream starts the save.
     */
    private fun saveReviewOnValidationSucceed() {
        // Saves whenever a validation run completes with a valid result. The review and slug are
        // read from the store when the save starts, not from the emitted state.
        disposables += store.observeState()
            .distinctUntilChanged { it.validationLoadState }
            .filter { it.validationLoadState.isSuccess && it.validationResult.isValid() }
            .flatMap { commandFactory.saveReview(store.state.dispensaryReview, store.state.slug).actions() }
            .subscribeOn(Schedulers.computation())
            .subscribeWith(SapphireStoreDispatcher(store))
    }

    /**
     * View events are subscribed on the main thread, while command creation and dispatch move to
     * the computation scheduler.
     */
    private fun updateDispensaryReviewOnChanged() {
        safeObserveView { view ->
            view.observeFormChangedEvent()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .flatMap { createUpdateReviewCommand(it).actions() }
                .subscribeWith(SapphireStoreDispatcher(store))
        }
    }

    /**
     * A save click only validates the review currently in the store; the save itself follows from
     * saveReviewOnValidationSucceed once the valid result lands.
     */
    private fun validateReviewOnSaveClick() {
        safeObserveView { view ->
            view.observeSaveClickEvent()
                .observeOn(Schedulers.computation())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap { commandFactory.validateReview(store.state.dispensaryReview).actions() }
                .subscribeWith(SapphireStoreDispatcher(store))
        }
    }

    /**
     * Each event fills exactly one named argument of updateReview; for example, a
     * QualityRatingChanged passes only quality and leaves the other parameters to that method's
     * defaults.
     */
    private fun createUpdateReviewCommand(it: ComposeDispensaryReviewFormChangedEvent): SapphireCommand<ComposeDispensaryReviewState> =
        when (it) {
            is AtmosphereRatingChanged -> commandFactory.updateReview(
                atmosphere = it.newAtmosphereRating
            )
            is QualityRatingChanged -> commandFactory.updateReview(
                quality = it.newQualityRating
            )
            is ServiceRatingChanged -> commandFactory.updateReview(
                service = it.newServiceRating
            )
            is ReviewTextChanged -> commandFactory.updateReview(
                comments = it.reviewText
            )
            is FirstTimeCheckBoxChanged -> commandFactory.updateReview(
                isFirstVisit = it.newFirstTime
            )
            is RecommendToFriendCheckBoxChanged -> commandFactory.updateReview(
                isWouldRecommend = it.newRecommendToFriend
            )
            is ShopAgainCheckBoxChanged -> commandFactory.updateReview(
                isShopAgain = it.newShopAgain
            )
        }
}
