/*
 * Drives the suggestions screen from a shared search store. It watches the partial query, fetches
 * suggestions for it, writes the resulting actions back into the store, and renders whatever load
 * state the store then holds. Taps on suggestions are rewritten into app deep links and opened by
 * the view. init must follow attachView, because the click subscription reads the view, while both
 * store subscriptions are kept in disposables.
 */
package melvetix.android.search.suggestions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.asObservable
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.toMelvetixDeepLinkURL
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.search.AutoCompleteGroup
import melvetix.android.core.network.clients.SearchApiClient
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.search.GlobalSearchAnalyticsContext
import melvetix.android.search.R
import melvetix.android.search.store.SearchState
import melvetix.android.search.store.SearchStore
import melvetix.android.search.store.cmd.suggestions.GetSuggestionsCommand
import melvetix.android.search.suggestions.adapter.SuggestionSectionVM
import melvetix.android.search.suggestions.adapter.SuggestionVM
import melvetix.android.state.LoadState

class SearchSuggestionsPresenter(
  private val searchStore: SearchStore,
  private val searchApiClient: SearchApiClient,
  private val locationService: LocationService,
  private val resourceProvider: ResourceProvider,
  private val localeProvider: LocaleProvider,
  private val analyticsContext: GlobalSearchAnalyticsContext,
) : BasePresenter<SearchSuggestionsView>() {
  fun init() {
    observeView()
    observeStore()
  }

  /**
   * A suggest event is recorded on leaving only if a query was entered, so closing an empty search
   * logs nothing.
   */
  override fun detachView() {
    if (searchStore.state.currentQuery.isNotEmpty()) {
      analyticsContext.logGlobalSearchSuggest()
    }
    super.detachView()
  }

  private fun observeView() = observeSuggestionEvents()

  private fun observeStore() {
    observeSuggestions()
    observePartialQuery()
  }

  private fun observeSuggestionEvents() =
    safeObserveView { view ->
      val links =
        view.observeSuggestionClickEvents()
          .map { parseAsDeeplink(it.suggestion.link) }
          .doOnNext { analyticsContext.logGlobalSearchSuggest() }
      // doOnNext runs ahead of the subscriber for each element, so every tap is logged before
      // navigation starts.
      links.subscribeWithOnNext { view.goToContentLink(it) }
    }

  private fun observeSuggestions() {
    // The screen is redrawn only when the pair of load state and suggestions changes. It is
    // switched to the main thread because rendering touches views.
    disposables +=
      searchStore.observeState().asObservable()
        .distinctUntilChanged { state -> state.suggestionLoadState to state.suggestions }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWithOnNext {
          renderLoadState(it)
        }
  }

  private fun observePartialQuery() {
    // A fetch waits until a non-empty partial query has stayed unchanged for 300 ms. switchMap
    // drops an older fetch when a newer query arrives, so its late results are not written. The
    // empty error handler ends this stream quietly, and no later queries are fetched after that.
    disposables +=
      searchStore.observeState().asObservable()
        .distinctUntilChanged { it.partialQuery }
        .filter { it.partialQuery.isNotEmpty() }
        .debounce(300, TimeUnit.MILLISECONDS)
        .doOnNext { analyticsContext.logAutocompleteSearch(it.partialQuery) }
        .switchMap { GetSuggestionsCommand(it.partialQuery, searchApiClient, locationService).actions() }
        .subscribe({ searchStore.updateState(it) }, {})
  }

  /**
   * Init and InProgress both show the same searching row, and Error shows one error row. view is
   * null-safe, so nothing is drawn while no view is attached.
   */
  private fun renderLoadState(state: SearchState) =
    when (state.suggestionLoadState) {
      is LoadState.Init -> view?.renderList(listOf(LoadingVM(description = resourceProvider.getString(R.string.global_search_label_searching))))
      is LoadState.InProgress ->
        view?.renderList(listOf(LoadingVM(description = resourceProvider
          .getString(R.string.global_search_label_searching))))
      is LoadState.Success ->
        view?.renderList(renderSuggestionList(state.suggestions))
      is LoadState.Error ->
        view?.renderList(listOf(BotanicErrorVM(resourceProvider.getString(R.string.global_search_label_error_message))))
    }

  /**
   * Each group adds its header row followed by its item rows, so two groups of 3 and 2 items give
   * 7 rows in order.
   */
  private fun renderSuggestionList(suggestions: List<AutoCompleteGroup>): List<MappingModel<*>> {
    val list = arrayListOf<MappingModel<*>>()
    suggestions.forEach {
      list += SuggestionSectionVM(it, localeProvider)
      it.items.forEach {
        list += SuggestionVM(it, localeProvider, resourceProvider)
      }
    }

    return list
  }

  // Absolute URLs become app deep links; relative paths get the app scheme prefixed.
  private fun parseAsDeeplink(link: String): String =
    if (link.startsWith("http")) {
      link.toMelvetixDeepLinkURL().toString()
    } else if (link.startsWith("/")) {
      "melvetix:/" + link
    } else {
      link
    }
}
