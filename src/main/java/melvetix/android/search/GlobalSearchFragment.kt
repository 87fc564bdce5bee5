/*
 * Runs the search screen: a text field whose edits and search-key submissions go to
 * GlobalSearchViewModel, and a content area whose child fragment (intro, suggestions or results)
 * changes as the store's state changes. Each of three state streams chooses one child fragment,
 * and the search action also logs a completion event once results load. The view model and
 * SearchStore are singletons in this fragment's Toothpick scope, which onDestroyView closes. All
 * subscriptions go into the inherited disposables.
 */
package melvetix.android.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.ext.newModule
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.analytics.toLogEvent
import melvetix.android.core.ui.ext.clearFocusAndHideKeyboard
import melvetix.android.search.databinding.SearchFragmentBinding
import melvetix.android.search.intro.GlobalSearchIntroFragment
import melvetix.android.search.results.SearchResultsFragment
import melvetix.android.search.store.SearchStore
import melvetix.android.search.suggestions.SearchSuggestionsFragment
import melvetix.mobile.ui.analytics.AnalyticsEvents
import toothpick.Scope
import toothpick.Toothpick

class GlobalSearchFragment : TheseusBaseFragment(), TextWatcher {

  /**
   * Set in onCreateView and cleared in onDestroyView; every use goes through a safe call or an
   * early return, so a call after the view is gone does not touch it.
   */
  private var viewBinding: SearchFragmentBinding? = null

  @Inject lateinit var globalSearchViewModel: GlobalSearchViewModel
  @Inject lateinit var globalSearchAnalyticsContext: GlobalSearchAnalyticsContext

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    viewBinding = SearchFragmentBinding.inflate(
      inflater,
      container,
      false
    )
    return viewBinding?.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(
      view,
      savedInstanceState
    )
    viewBinding?.toolbar?.title = "Browse"
    setupView()
    observeView()
    // init() connects the view model's subjects to the store; without it typing and submits never
    // change the state the streams below watch.
    observeViewModel()
    globalSearchAnalyticsContext.logOpenSuggestions()
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    // Both bindings are singletons within this scope, so everything injected from it shares one
    // SearchStore and one view model.
    scope.installModules(
      newModule {
        bind(SearchStore::class.java).singletonInScope()
        bind(GlobalSearchViewModel::class.java)
          .singletonInScope()
      },
      newModule {
        bind(AnalyticsContext::class.java).to(GlobalSearchAnalyticsContext::class.java)
      }
    )
  }

  override fun onDestroyView() {
    // Removed before the binding is dropped so later edits to the old field no longer reach the
    // view model.
    viewBinding?.searchInput?.removeTextChangedListener(this)
    viewBinding = null
    Toothpick.closeScope(this)
    super.onDestroyView()
  }

  private fun observeViewModel() {
    disposables += globalSearchViewModel.init()
    disposables += globalSearchViewModel.observeEmptyStateOnPartialQueryChange()
      .observeOnMainThread()
      .subscribe { renderEmptyState() }
    disposables += globalSearchViewModel.observePartialQueryChange()
      .observeOnMainThread()
      .subscribe { renderSuggestionsFragment() }
    disposables += globalSearchViewModel.observeQueryChange()
      .observeOnMainThread()
      .subscribe { state -> renderSearchResults(state.submittedQuery) }
  }

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int
  ) {
    val query = s?.toString().orEmpty()
    // Blank text such as "  " hides the close button but is still forwarded, so the view model
    // sees every edit.
    viewBinding?.closeButton?.isVisible = query.isNotBlank()
    globalSearchViewModel.onTextChange(query)
  }

  override fun afterTextChanged(s: Editable?) {}

  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int
  ) {}

  private fun setupView() {
    val viewBinding = viewBinding ?: return
    viewBinding.searchInput.addTextChangedListener(this)
    viewBinding.searchInput.setOnEditorActionListener { _, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        // && binds tighter than ||: a null event passes, and a hardware Enter passes only on key
        // up, so one key press submits once rather than on both down and up.
        val isKeyEvent = event == null || event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER
        if (isKeyEvent) {
          globalSearchViewModel.onSearchEventChange(viewBinding.searchInput.text.toString())
          viewBinding.searchInput.clearFocusAndHideKeyboard()
          // take(1) logs only the first Success the store reports after this submit and then ends;
          // each submit adds its own one-shot subscription.
          disposables +=
            globalSearchViewModel.observeSearchCompleted()
              .observeOnMainThread()
              .take(1)
              .subscribeWithOnNext { state ->
                globalSearchAnalyticsContext
                  .logEvent(
                    AnalyticsEvents.Search.searchCompleted(
                      state.submittedQuery,
                      state.result.totalCount,
                      state.result.dispensariesWithMenuItems.isNotEmpty(),
                      state.result.dispensaries.isNotEmpty(),
                      state.result.strains.isNotEmpty(),
                      state.result.news.isNotEmpty(),
                      state.result.brands.isNotEmpty()
                    ).toLogEvent()
                  )
              }
        }
        // The search action is consumed even for the ignored key-down event, so the default editor
        // handling does not run for it.
        true
      } else {
        false
      }
    }
  }

  private fun observeView() {
    val viewBinding = viewBinding ?: return
    // Clearing goes through onTextChanged, which hides this button and sends an empty query to the
    // view model.
    viewBinding.closeButton.setOnClickListener { viewBinding.searchInput.setText(null) }
  }

  private fun renderSuggestionsFragment() {
    // An existing child with this tag is reused; replace removes whichever child currently fills
    // content_view, and commitAllowingStateLoss lets the swap run after state is saved, though it
    // may then be lost on restore.
    val fragment = childFragmentManager.findFragmentByTag(SEARCH_SUGGESTIONS_FRAGMENT_KEY) ?: SearchSuggestionsFragment()
    childFragmentManager
      .beginTransaction()
      .replace(R.id.content_view, fragment, SEARCH_SUGGESTIONS_FRAGMENT_KEY)
      .commitAllowingStateLoss()
  }

  private fun renderEmptyState() {
    val fragment = childFragmentManager.findFragmentByTag(INTRO_FRAGMENT_KEY) ?: GlobalSearchIntroFragment()
    childFragmentManager
      .beginTransaction()
      .replace(R.id.content_view, fragment, INTRO_FRAGMENT_KEY)
      .commitAllowingStateLoss()
  }

  private fun renderSearchResults(fullQuery: String) {
    // This fires onTextChanged with the submitted query, which the view model drops, so results
    // are not replaced by suggestions: after submitting "kush", setText("kush") leaves
    // partialQuery unchanged.
    viewBinding?.searchInput?.setText(fullQuery)
    viewBinding?.searchInput?.clearFocusAndHideKeyboard()
    val fragment = childFragmentManager.findFragmentByTag(SEARCH_RESULTS_FRAGMENT_KEY) ?: SearchResultsFragment()
    childFragmentManager
      .beginTransaction()
      .replace(R.id.content_view, fragment, SEARCH_RESULTS_FRAGMENT_KEY)
      .commitAllowingStateLoss()
  }

  companion object {

    private const val SEARCH_SUGGESTIONS_FRAGMENT_KEY = "suggestions"
    private const val SEARCH_RESULTS_FRAGMENT_KEY = "results"
    private const val INTRO_FRAGMENT_KEY = "intro"
  }
}
