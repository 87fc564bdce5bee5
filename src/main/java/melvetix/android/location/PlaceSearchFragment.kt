/*
 * Runs a place-search screen where text typed in a toolbar search view goes into a processor.
 * After a 300 ms pause that text reaches the view model as an autocomplete query, and the models
 * it returns are rendered into the list adapter. Taps on adapter rows (autocomplete result, recent
 * location, delete, current location) and the toolbar back arrow are forwarded to the view model
 * or finish the activity. Load-state streams show or hide a loading dialog, render error rows or
 * close the screen. Every subscription is added to the inherited disposables, and onViewCreated
 * wires the views before it subscribes to the view model and then to view events.
 */
package melvetix.android.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import melvetix.android.core.error.UnknownErrorHandler
import melvetix.android.core.ext.newModule
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.model.location.Location
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.LoadingDialogFragment
import melvetix.android.core.ui.SimpleAlertDialogFragment
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.safeShow
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.state.LoadState
import melvetix.android.ui.common.BotanicToolBar
import melvetix.android.ui.location.R
import toothpick.Scope

/**
 * The injected members below are filled from the Toothpick scope, which onInstallModules extends
 * with a module of its own.
 */
class PlaceSearchFragment : TheseusBaseFragment() {
    private val placeList: RecyclerView by bind(R.id.place_search_list)
    private val toolbar: BotanicToolBar by bind(R.id.toolbar)
    /**
     * Seeded with an empty query, so the debounced subscription in observeView gets a value as
     * soon as it subscribes, without waiting for the user to type.
     */
    private val searchQueryProcessor: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")
    /**
     * A PublishSubject keeps no past values, so a back tap is seen only by subscribers present at
     * the moment of the tap.
     */
    private val backButtonSubject = PublishSubject.create<Unit>()

    @Inject
    lateinit var adapter: PlaceSearchAdapter

    @Inject
    internal lateinit var viewModel: PlaceSearchViewModel

    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsContext: PlaceSearchAnalyticsContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_theseus_place_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        analyticsContext.logOpen()
        observeViewModel()
        observeView()
    }

    /**
     * Inside this fragment's scope, anything that asks for the general AnalyticsContext gets
     * PlaceSearchAnalyticsContext.
     */
    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        scope.installModules(
            newModule {
                bind(AnalyticsContext::class.java).to(PlaceSearchAnalyticsContext::class.java)
            }
        )
    }

    private fun render(items: List<MappingModel<*>>) = adapter.replaceItems(items)

    private fun observeSearchQueryChanged(): Flowable<String> = searchQueryProcessor

    private fun observeAutoCompleteItemClickEvent(): Observable<AutoCompleteLocation> = adapter.observeAutoCompleteItemClickEvent()

    private fun observeCurrentLocationItemClickEvent(): Observable<Unit> = adapter.observeCurrentLocationItemClickEvent()

    /**
     * The tag lookup stops repeated InProgress emissions from stacking several loading dialogs on
     * top of each other.
     */
    private fun showLoadingView() {
        if (childFragmentManager.findFragmentByTag(LOADING_TAG) == null) {
            LoadingDialogFragment()
                .safeShow(this@PlaceSearchFragment, LOADING_TAG)
        }
    }

    /**
     * The safe cast makes this a no-op when no loading dialog is showing.
     */
    private fun hideLoadingView() {
        (childFragmentManager.findFragmentByTag(LOADING_TAG) as? LoadingDialogFragment)?.dismiss()
    }

    /**
     * The positive button sends the user to the app settings screen through the navigator.
     */
    private fun showPermissionDeniedMessage() {
        SimpleAlertDialogFragment().apply {
            title = this@PlaceSearchFragment.resources.getString(R.string.current_location_permission_denied_title)
            message = this@PlaceSearchFragment.resources.getString(R.string.current_location_permission_denied_message)
            positiveButton = this@PlaceSearchFragment.resources.getString(R.string.current_location_permission_denied_positive_button)
            positiveButtonCallback = { navigator.navigateTo(NavigationRequest.AppSettings) }
            show(this@PlaceSearchFragment.childFragmentManager, null)
        }
    }

    private fun observeBackTap(): Observable<Unit> = backButtonSubject

    /**
     * Shown when the device-location request fails, and its positive button opens the device
     * settings screen.
     */
    private fun showLocationError() {
        SimpleAlertDialogFragment().apply {
            title = this@PlaceSearchFragment.resources.getString(R.string.current_location_error_title)
            message = this@PlaceSearchFragment.resources.getString(R.string.current_location_error_message)
            positiveButton = this@PlaceSearchFragment.resources.getString(R.string.current_location_error_positive_button)
            positiveButtonCallback = { navigator.navigateTo(NavigationRequest.DeviceSettings) }
            show(this@PlaceSearchFragment.childFragmentManager, null)
        }
    }

    private fun setUpView() {
        with(toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener { backButtonSubject.onNext(Unit) }
            addView(createSearchView())
        }

        with(placeList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PlaceSearchFragment.adapter
        }
    }

    /**
     * The ContextThemeWrapper styles the SearchView with the Botanic theme. A maxWidth of
     * Integer.MAX_VALUE lets it fill the toolbar, and isIconified = false shows it expanded rather
     * than as an icon.
     */
    private fun createSearchView() = with(SearchView(ContextThemeWrapper(requireContext(), R.style.Theme_Botanic))) {
        maxWidth = Integer.MAX_VALUE
        isIconified = false
        queryHint = getString(R.string.hint_place_search)
        // Submit and text-change both feed the same processor, so submitting the text just typed
        // emits it twice; the debounce downstream merges such bursts.
        setOnQueryTextListener(
            QueryTextListener(
                onTextSubmit = { searchQueryProcessor.onNext(it) },
                onTextChange = { searchQueryProcessor.onNext(it) }
            )
        )
        // Consume the close event so the search view stays expanded
        setOnCloseListener { true }
        this
    }

    /**
     * The first two calls start view-model work, and only the returned disposables tie that work
     * to this fragment.
     */
    private fun observeViewModel() = with(viewModel) {
        disposables += savePreferredLocationOnLocationLookupSuccess()
        disposables += loadRecentLocations()

        disposables += observeAutoCompleteResults()
            .observeOnMainThread()
            .subscribeBy(
                onError = UnknownErrorHandler::throwUnknown,
                onNext = { render(it) }
            )

        // Any state other than InProgress hides the dialog, so both success and failure dismiss
        // it.
        disposables += observeLoadStateOnLocationLookup()
            .observeOnMainThread()
            .subscribeBy(
                onError = UnknownErrorHandler::throwUnknown,
                onNext = { loadState ->
                    if (loadState == LoadState.InProgress) showLoadingView()
                    else hideLoadingView()
                }
            )

        // Only error states change the list, by replacing its rows with error models; other states
        // leave the current rows as they are.
        disposables += observeLoadState()
            .observeOnMainThread()
            .subscribeBy(
                onError = UnknownErrorHandler::throwUnknown,
                onNext = {
                    if (it.loadState.isError) render(createErrorVMs())
                }
            )

        // Any emission at all closes the activity, whatever its value.
        disposables += observeShowViewState()
            .observeOnMainThread()
            .subscribeBy(
                onError = UnknownErrorHandler::throwUnknown,
                onNext = { requireActivity().finish() }
            )
    }

    private fun observeView() = with(viewModel) {
        // Debounce keeps only the last value after 300 ms of quiet. Typing "p", "pa", "par"
        // quickly therefore sends just "par", and by default it is delivered on RxJava's
        // computation scheduler rather than the main thread.
        disposables += observeSearchQueryChanged()
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribe { onAutoCompleteQueryChange(it) }

        disposables += observeAutoCompleteItemClickEvent()
            .observeOnMainThread()
            .subscribe { selectAutoCompleteLocation(it) }

        // Unlike the other streams here, recent-location clicks are not moved to the main thread
        // before reaching the view model.
        disposables += adapter.observeRecentLocationClickEvent().subscribe { selectRecentLocation(it) }

        // The disposable from each delete is added to the same composite, so a pending delete is
        // disposed along with the fragment's other subscriptions.
        disposables += adapter.observeDeleteRecentLocationClickEvent().subscribe { disposables += deleteRecentLocation(it) }

        // resetPreferredLocation runs on the click's thread before the switch to the main thread.
        // The lambda passed to requestDeviceLocation shows the permission dialog. If the lookup
        // resolves to Location.NONE the screen stays open, and if the lookup fails the error
        // dialog is shown. An error in the click stream itself finishes the activity.
        disposables += observeCurrentLocationItemClickEvent()
            .doOnNext { resetPreferredLocation() }
            .observeOnMainThread()
            .subscribeBy(
                onError = { requireActivity().finish() },
                onNext = {
                    disposables += requestDeviceLocation { showPermissionDeniedMessage() }
                        .observeOnMainThread()
                        .subscribeBy(
                            onError = { showLocationError() },
                            onSuccess = { location ->
                                if (location != Location.NONE) requireActivity().finish()
                            }
                        )
                }
            )

        // The back tap is logged to analytics before the activity is finished.
        disposables += observeBackTap()
            .doOnNext { analyticsContext.logBackTap() }
            .observeOnMainThread()
            .subscribeWithOnNext {
                requireActivity().finish()
            }
    }

    companion object {
        /**
         * Tag under which the loading dialog is added to and looked up in childFragmentManager.
         */
        private const val LOADING_TAG = "loading"
    }
}
