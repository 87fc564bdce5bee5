package melvetix.android.strains.explore.viewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.nav.Navigator
import melvetix.android.state.run
import melvetix.android.strains.explore.grox.StrainExploreCommandFactory
import melvetix.android.strains.explore.grox.StrainExploreState
import melvetix.android.strains.explore.grox.StrainExploreStateActions
import melvetix.android.strains.explore.grox.StrainExploreStore
import melvetix.android.ui.marqueeAd.MarqueeAdCarouselViewModel
import melvetix.android.ui.marqueeAd.MarqueeAdViewModel
import melvetix.mobile.models.strain.isMelvetixClassic
import melvetix.mobile.models.strain.isStrainsByTerpene

class StrainExploreViewModel(
    private val store: StrainExploreStore,
    private val commandFactory: StrainExploreCommandFactory,
    private val localeProvider: LocaleProvider,
    private val locationService: LocationService,
    private val navigator: Navigator
) {

    /** Streams a list of MelvetixClassic Strain Playlists view entities. Driven by
     *  [StrainExploreState.genres]. List will be empty if no MelvetixClassic playlists. */
    val melvetixClassics: Flow<List<MelvetixClassicStrainPlaylistViewModel>> = store
        .observeState().asFlow()
        .distinctUntilChangedBy { it.loadState }
        .filter { it.loadState.isSuccess }
        .map { state ->
            val melvetixClassicGenre = state.genres
                .firstOrNull { it.isMelvetixClassic }

            // With no MelvetixClassic genre, or no playlists in it, this emits an empty list.
            melvetixClassicGenre?.playlists
                ?.map { MelvetixClassicStrainPlaylistViewModel(it) }
                ?: emptyList()
        }


    /** Streams a list of non-MelvetixClassic Genre view entities. Driven by [StrainExploreState.genres].
     * List will be empty if no genres are present. */
    val genresViewModel: Flow<List<StrainGenreViewModel>> = store
        .observeState().asFlow()
        .distinctUntilChangedBy { it.loadState }
        .filter { it.loadState.isSuccess }
        .map { state ->
            state.genres.asSequence()
                .filter { !it.isMelvetixClassic && !it.isStrainsByTerpene }
                .sortedBy { it.position }
                .map { StrainGenreViewModel(it) }
                .toList()
        }


    /** Streams a boolean to indicate if CA disclaimer should be shown. Driven by
     * [StrainExploreState.loadState]. */
    val showCAStrainDisclaimer: Flow<Boolean> = store
        .observeState().asFlow()
        .distinctUntilChangedBy { it.loadState }
        .filter { it.loadState.isSuccess }
        .map { localeProvider.getLocale().locale == Locale.CANADA }


    /** Streams a boolean to indicate if in "loading" state. */
    val isLoading: Flow<Boolean> = store
        .observeState().asFlow()
        .map { it.loadState.inProgress || it.loadState.isInit }
        .distinctUntilChanged()


    /** Streams a boolean to indicate if in an "error" state. Driven by
     * [StrainExploreState.loadState] */
    val showError: Flow<Boolean> = store
        .observeState().asFlow()
        .distinctUntilChangedBy { it.loadState }
        .map { it.loadState.isError }


    /** Streams a [MarqueeAdCarouselViewModel] built from [StrainExploreState.marqueeAds]. */
    val marqueeAdCarouselViewModel: Flow<MarqueeAdCarouselViewModel> = store
        .observeState().asFlow()
        .distinctUntilChanged()
        .map { state ->
            val marqueeAds = state.marqueeAds.map { MarqueeAdViewModel(it) }
            // Any state change, not just a change to marqueeAds, builds a new carousel.
            MarqueeAdCarouselViewModel(marqueeAds, navigator)
        }


    /**
     * Disposing the returned Disposable stops both location tracking and automatic reloads. The
     * caller owns it.
     */
    fun initialize(): Disposable {
        return CompositeDisposable().apply {
            this += handleLocationUpdates()
            // When a load already completed, the first location seen is the current one, so it is
            // skipped to avoid reloading data already in the store. A later location change still
            // triggers a load.
            this += handleLoadOnLocationChanged(skipInitial = store.state.loadState.isCompleted)
        }
    }


    /** Reloads the strains. */
    fun reload(): Disposable {
        // Runs outside the switchMap chain, so a later location change does not cancel this load.
        return store.run(commandFactory.load(store.state.location))
    }


    private fun handleLoadOnLocationChanged(skipInitial: Boolean): Disposable {
        // Only a change of location starts a load. switchMap drops the actions of a load still
        // running when a newer location arrives, so a stale result never overwrites the newer one.
        return store
            .observeState()
            .distinctUntilChanged { state: StrainExploreState -> state.location }
            .run{ if (skipInitial) skip(1)  else this }
            .switchMap { commandFactory.load(it.location).actions() }
            .subscribe { store.dispatch(it) }
    }


    private fun handleLocationUpdates(): Disposable {
        return locationService
            .observeLocation()
            .map {
                // An invalid fix clears the location to null rather than being ignored. That
                // counts as a location change and reloads with a null location.
                if (it.isValid) StrainExploreStateActions.setLocation(it.latLng)
                else StrainExploreStateActions.setLocation(null)
            }
            .subscribe { store.dispatch(it) }
    }
}
