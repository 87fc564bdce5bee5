/*
 * Exposes the strain detail screen's display values and user actions on top of a
 * StrainDetailStore. Most properties are StateFlows built the same way: the store's Rx state
 * stream becomes a Flow, and selectDistinctIn maps each state to one value within the given
 * coroutine scope. initialize(slug) stores the slug and then calls reload, which runs
 * LoadStrainCmd and, once the load succeeds and a location arrives, GetAvailableNearbyCmd.
 * initialize(strain) instead puts an already fetched strain into the store as a successful load.
 * The action methods build NavigationRequests, and some of them are gated behind authHelper.
 */
package melvetix.android.strains.detail

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.AuthHelper
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.run
import melvetix.android.strains.R
import melvetix.android.strains.detail.state.GetAvailableNearbyCmd
import melvetix.android.strains.detail.state.LoadStrainCmd
import melvetix.android.strains.detail.ui.StrainSensationsViewModel
import melvetix.android.strains.detail.ui.StrainSpotlightViewModel
import melvetix.android.strains.detail.ui.TerpeneSectionViewModel
import melvetix.android.strains.detail.ui.toStrainSensationVM
import melvetix.android.ui.strain.CannabinoidViewModel
import melvetix.android.ui.strain.ComposeStrainCardViewModel
import melvetix.android.ui.strain.TerpeneViewModel
import melvetix.android.ui.strain.effects.StrainEffectViewModel
import melvetix.android.ui.strain.review.StrainReviewViewModelFactory
import melvetix.android.ui.strain.sendStrainSavedAlert
import melvetix.android.user.UserViewModel
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.hasLineage
import melvetix.mobile.models.strain.isEffectsEmpty
import melvetix.mobile.models.strain.thc
import melvetix.mobile.models.strain.getTopCannabinoids
import melvetix.mobile.models.strain.getTopFlavor
import melvetix.mobile.models.strain.getTopTerpene
import melvetix.mobile.models.strain.topTerpenes
import melvetix.mobile.models.strain.value

class StrainDetailViewModel(
    private val store: StrainDetailStore,
    private val strainApiClient: StrainApiClient,
    private val dispensaryApiClient: DispensaryApiClient,
    private val resourceProvider: ResourceProvider,
    private val userViewModel: UserViewModel,
    private val authHelper: AuthHelper,
    private val locationService: LocationService,
    private val strainReviewViewModelFactory: StrainReviewViewModelFactory,
    private val navigator: Navigator,
    private val localeProvider: LocaleProvider,
    private val strainCardViewModelFactory: ComposeStrainCardViewModel.Factory,
    coroutineScope: ViewModelCoroutineScope
) {

    /**
     * Reads the store's current snapshot on each access, so action methods see whichever strain is
     * loaded when they are called.
     */
    val strain: Strain
        get() = store.state.strain

    val name: StateFlow<String> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state -> state.strain.name }

    val aka: StateFlow<String> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state -> state.strain.aka }

    val rating: StateFlow<Double> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state -> state.strain.rating }

    val reviewCount: StateFlow<Int> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state -> state.strain.reviewCount }

    val highlightedStrainImages: StateFlow<List<StrainImageViewModel>> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state -> createStrainImages(state) }

    /**
     * Unlike highlightedStrainImages, this stays an Rx stream delivered on the main thread.
     * createStrainImages always adds the nug image first, so each state passes the filter and
     * yields that nug image view model.
     */
    val firstHighlightedImage: Observable<StrainImageViewModel> = store.observeState()
        .map { state -> createStrainImages(state) }
        .filter { strainImageViewModels -> strainImageViewModels.any() }
        .map { vms -> vms.first() }
        .distinctUntilChanged()
        .observeOnMainThread()

    val phenotype: StateFlow<String> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state -> state.strain.type?.displayName.orEmpty() }

    /**
     * Follower count adjusted locally for the user's favorite toggles. For each distinct strain
     * other than Strain.NONE, the first favorite flag is taken as the baseline that totalFollowers
     * already reflects. Example: totalFollowers 10, initially favorite; unfavoriting gives 9,
     * favoriting again gives 10. If the strain starts unfavorited, favoriting gives 11. Before any
     * strain emits, the value is the totalFollowers of the strain held at construction.
     */
    val favoriteCount: StateFlow<Long> = store.observeState()
        .map { state -> state.strain }
        .filter { strain -> strain != Strain.NONE }
        .distinctUntilChanged()
        .switchMap { strain ->
            val isFavorite = userViewModel.observeIsFavoriteStrain(strain.id)

            isFavorite
                .firstOrError()
                .flatMapObservable { initialIsFavorite ->
                    isFavorite
                        .map { currentIsFavorite ->
                            when (currentIsFavorite) {
                                // This branch must come before true, because when picks the first
                                // match; a flag equal to the baseline leaves the count unchanged
                                // even when it is true.
                                initialIsFavorite -> strain.totalFollowers
                                true -> strain.totalFollowers + 1
                                else -> strain.totalFollowers - 1
                            }.toLong()
                        }
                }
        }
        .asFlow()
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = store.state.strain.totalFollowers.toLong()
        )

    /**
     * Stays false until the store holds a strain other than Strain.NONE and the user stream emits.
     * switchMap drops the previous subscription on every state emission, so only the current
     * strain id is watched.
     */
    val isFavorite: StateFlow<Boolean> = store.observeState()
        .filter { state -> state.strain != Strain.NONE }
        .switchMap { state -> userViewModel.observeIsFavoriteStrain(state.strain.id) }
        .distinctUntilChanged()
        .asFlow()
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    /**
     * Init also counts as loading, so the spinner shows before any load has started.
     */
    val showLoading: StateFlow<Boolean> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state ->
            state.loadState == LoadState.InProgress || state.loadState == LoadState.Init
        }

    val showError: StateFlow<Boolean> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state -> state.loadState.isError }

    /**
     * Only the first two entries, in the order getTopCannabinoids returns them, become view
     * models.
     */
    val topCannabinoids: StateFlow<List<CannabinoidViewModel>> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state ->
            state.strain.getTopCannabinoids().take(2).map(::CannabinoidViewModel)
        }

    val topTerpene: StateFlow<TerpeneViewModel?> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state ->
            state.strain.getTopTerpene()?.let { TerpeneViewModel(it) }
        }

    /**
     * Null when the strain has no terpenes, so the section can be hidden. Otherwise the section
     * lists topTerpenes rather than the full terpene list.
     */
    val terpeneSectionViewModel: StateFlow<TerpeneSectionViewModel?> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state ->
            if (state.strain.terpenes.isEmpty()) {
                null
            } else {
                TerpeneSectionViewModel(
                    strainName = state.strain.name,
                    terpenes = state.strain.topTerpenes().map(::TerpeneViewModel)
                )
            }
        }

    /**
     * Null when the strain has no effects; otherwise the strain is converted by
     * toStrainSensationVM.
     */
    val strainSensationsViewModel: StateFlow<StrainSensationsViewModel?> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state ->
            if (state.strain.isEffectsEmpty) null else state.strain.toStrainSensationVM()
        }

    /**
     * No review section exists for Strain.NONE; otherwise one is built around the current strain
     * and the shared factory.
     */
    val reviewsSectionViewModel: StateFlow<StrainReviewsSectionViewModel?> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state ->
            if (state.strain == Strain.NONE) {
                null
            } else {
                StrainReviewsSectionViewModel(
                    strain = state.strain,
                    strainReviewViewModelFactory = strainReviewViewModelFactory,
                    resourceProvider = resourceProvider
                )
            }
        }

    /**
     * Present only when the strain has a spotlight video, using that video's image.
     */
    val strainSpotlightViewModel: StateFlow<StrainSpotlightViewModel?> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state ->
            state.strain.spotlightVideo?.let { StrainSpotlightViewModel(it.image) }
        }

    /**
     * Scales the score down by 100, for example 75 becomes 0.75; null when the strain has no
     * score.
     */
    val energizingScore: StateFlow<Double?> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state -> state.strain.energizeScore?.let { it / 100.0 } }

    val thcScore: StateFlow<Double?> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state ->
            /**
             * Max possible THC var value
             */
            val MAX_THC_PERCENT = 30.0

            // Equivalent to thc divided by MAX_THC_PERCENT: 15 gives (1500 / 30) / 100 = 0.5, and
            // 30 gives 1.0. A value above 30, such as 36, gives 1.2.
            state.strain.thc?.value?.let { thcPercent -> (thcPercent * 100 / MAX_THC_PERCENT) / 100 }
        }

    val topFlavorViewModel: StateFlow<StrainFlavorViewModel?> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state ->
            state.strain.getTopFlavor()?.let { StrainFlavorViewModel(it.name) }
        }

    /**
     * A new card view model is built by the factory for each similar strain, in list order.
     */
    val similarStrainViewModels: StateFlow<List<ComposeStrainCardViewModel>> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state ->
            state.strain.similarStrains
                .map(strainCardViewModelFactory::newInstance)
        }

    /**
     * An empty topEffectName means no effect view model.
     */
    val topEffectViewModel: StateFlow<StrainEffectViewModel?> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state ->
            if (state.strain.topEffectName.isEmpty()) null else StrainEffectViewModel(state.strain.topEffectName)
        }

    val showDescription: StateFlow<Boolean> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state -> state.strain.descriptionPlain.isNotBlank() }

    val description: StateFlow<String> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state -> state.strain.descriptionPlain }

    /**
     * The section shows only for a positive nearby count, so zero or a negative count hides it.
     */
    val showAvailableNearby: StateFlow<Boolean> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state -> state.availableNearbyCount > 0 }

    /**
     * The label depends on exact variant matches rather than on the nearby count. With 4 nearby
     * and 0 exact matches, it reads as similar nearby; with 2 exact matches, it reads as available
     * nearby.
     */
    val availableNearbyButtonLabel: StateFlow<String> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { state ->
            if (state.variantExactMatchCount > 0) resourceProvider.getString(R.string.button_available_nearby)
            else resourceProvider.getString(R.string.button_similar_nearby)
        }

    val hasLineage: StateFlow<Boolean> = store.observeState()
        .asFlow()
        .selectDistinctIn(coroutineScope, store.state) { it.strain.hasLineage }

    /**
     * A null slug or an already completed load returns an empty Disposable, so calling again after
     * a load does not fetch again.
     */
    fun initialize(slug: String?): Disposable =
        if (slug == null || store.state.loadState.isCompleted) Disposables.empty()
        else {
            // Dispatched immediately so the state already holds the slug when reload reads
            // store.state.strainSlug to build LoadStrainCmd.
            store.dispatchImmediately(StrainDetailStateActions.setStrainSlug(slug))
            reload()
        }

    fun initialize(strain: Strain) {
        // Passing the strain already held, matched by slug, leaves the state untouched.
        if (store.state.strain.slug == strain.slug) return

        // The strain and the Success load state are dispatched together as one composite action,
        // and no network load is started.
        store.dispatch(
            CompositeAction(
                StrainDetailStateActions.setStrain(strain),
                StrainDetailStateActions.setLoadState(LoadState.Success)
            )
        )
    }

    /**
     * The favorite flag is read before the authenticated action runs, and the alert reports its
     * opposite as the new saved state. The toggle uses the strain id current when the action
     * executes.
     */
    fun toggleFavorite(): Disposable {
        val isFavorite = userViewModel.isFavoriteStrain(store.state.strain.id)
        return authHelper.performAuthenticatedAction {
            userViewModel.toggleFavoriteStrain(store.state.strain.id)
            sendStrainSavedAlert(saved = !isFavorite, resourceProvider)
        }
    }

    /**
     * Builds one to four images: the nug image first, then up to three highlighted photos, each
     * also given stockNugImageUrl. For example, five highlighted photos give four entries in
     * total.
     */
    private fun createStrainImages(state: StrainDetailState): List<StrainImageViewModel> {
        val strainImages = ArrayList<StrainImageViewModel>()

        strainImages.add(
            StrainImageViewModel(
                state.strain.name,
                state.strain.nugImageUrl,
                state.strain.stockNugImageUrl,
                resourceProvider
            )
        )
        state.strain.highlightedPhotos
            .take(3)
            .forEach { photo ->
                strainImages.add(
                    StrainImageViewModel(
                        state.strain.name,
                        photo.imageUrl,
                        state.strain.stockNugImageUrl,
                        resourceProvider
                    )
                )
            }

        return strainImages
    }

    /**
     * Opens an email with the strain name in the subject and the locale's URL for the strain page
     * in the body.
     */
    fun submitStrainInfo() {
        val strainUrl = localeProvider.urlForPath("/strains/${strain.slug}")
        navigator.navigateTo(
            NavigationRequest.Email(
                recipientEmail = "strains@company.example",
                subject = resourceProvider.getString(R.string.strain_submit_strain_info_subject, strain.name),
                body = resourceProvider.getString(R.string.strain_submit_strain_info_body, strainUrl)
            )
        )
    }

    /**
     * Composing a review requires sign-in through authHelper; the caller owns the returned
     * Disposable.
     */
    fun openReviewScreen(scopeId: String): Disposable = authHelper.performAuthenticatedAction {
        navigator.navigateTo(NavigationRequest.ComposeStrainReview(scopeId, strain.slug))
    }

    /**
     * Opening the review list needs no sign-in and navigates directly.
     */
    fun openReviewList(scopeId: String) {
        navigator.navigateTo(NavigationRequest.StrainReviewList(strain.slug, scopeId))
    }

    /**
     * Uses the slug from the store's current state, the same value as strain.slug.
     */
    fun openStrainAvailableNearby() {
        navigator.navigateTo(NavigationRequest.StrainAvailableNearby(store.state.strain.slug))
    }

    fun openVideoSpotlight() {
        navigator.navigateTo(NavigationRequest.StrainVideos(strain.slug))
    }

    fun openStrainDetail(strain: Strain) {
        navigator.navigateTo(NavigationRequest.Strain(strain.slug))
    }

    /**
     * The share text embeds the locale URL built for the strain path.
     */
    fun share() {
        val shareMessage = resourceProvider.getString(
            R.string.strain_detail_text_share,
            localeProvider.urlForPath("strains/${strain.slug}")
        )
        navigator.navigateTo(NavigationRequest.Share(shareMessage))
    }

    /**
     * Both subscriptions go into one CompositeDisposable, so disposing the result cancels the
     * nearby lookup and the strain load together.
     */
    fun reload(): Disposable =
        CompositeDisposable()
            .apply {
                // Subscribed before the load starts so it can observe the Success state the load
                // produces.
                plusAssign(loadNearbyStoresForStrain())
                // Uses the slug currently in state, which initialize(slug) sets beforehand.
                plusAssign(store.run(LoadStrainCmd(strainApiClient, store.state.strainSlug)))
            }

    /**
     * zip pairs the first successful state with the first location, and take(1) on each makes the
     * lookup run at most once per reload. If the load never succeeds or no location arrives,
     * nothing is dispatched. Each action produced by GetAvailableNearbyCmd is dispatched to the
     * store in turn.
     */
    private fun loadNearbyStoresForStrain(): Disposable =
        Observables
            .zip(
                store.observeState()
                    .filter { it.loadState == LoadState.Success }
                    .take(1),

                locationService.observeLocation().take(1)
            )
            .flatMap { (state, location) ->
                GetAvailableNearbyCmd(
                    strain = state.strain,
                    location = location.latLng,
                    dispensaryApiClient = dispensaryApiClient
                ).actions()
            }
            .subscribe { action -> store.dispatch(action) }
}
