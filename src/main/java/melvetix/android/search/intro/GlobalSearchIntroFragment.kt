/*
 * Fragment that hosts the search intro screen: it inflates a layout, attaches the presenter and
 * adds a Compose view that shows the default suggestions. The presenter pushes the item list into
 * the adapter and the suggestions into a Compose state. It also reads click events back from the
 * adapter and turns them into navigation. Taps on suggestions in the Compose view navigate
 * directly through the navigator, without going through the presenter.
 */
package melvetix.android.search.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView

import io.reactivex.Observable

import melvetix.android.core.ResourceProvider
import melvetix.android.core.config.remoteconfig.FeatureFlagClient
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.search.GlobalSearchAnalyticsContext
import melvetix.android.search.databinding.SearchSuggestionIntroFragmentBinding
import melvetix.android.search.intro.v2.DefaultSearchSuggestion
import melvetix.android.search.intro.v2.SearchSuggestionIntroView
import melvetix.android.search.results.detail.adapter.GlobalSearchEvents
import melvetix.android.ui.botanic.compose.setBotanicContent

class GlobalSearchIntroFragment : TheseusBaseFragment(), GlobalSearchIntroView {
    /**
     * Compose state that is read inside renderBrowseView, so assigning a new list recomposes the
     * suggestions without adding the view again.
     */
    private val defaultSearchSuggestions = mutableStateOf<List<DefaultSearchSuggestion>>(emptyList())

    /**
     * These lateinit fields must be set before onViewCreated, or reading them throws. Presenter
     * init reaches searchIntroAdapter, and the Compose content reads analyticsContext and
     * navigator.
     */
    lateinit var analyticsContext: GlobalSearchAnalyticsContext
    lateinit var navigator: Navigator
    lateinit var searchIntroAdapter: SearchIntroAdapter
    lateinit var resourceProvider: ResourceProvider

    private var viewBinding: SearchSuggestionIntroFragmentBinding? = null

    @JvmField var globalSearchIntroPresenter: GlobalSearchIntroPresenter? = null
    lateinit var featureFlagClient: FeatureFlagClient

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = SearchSuggestionIntroFragmentBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before init because init reaches this fragment only through the
        // presenter's view. The disposable that init returns is tracked in this fragment's
        // disposables.
        globalSearchIntroPresenter?.attachView(this)
        globalSearchIntroPresenter?.init()?.let { disposables.add(it) }

        // Setup the search intro/browse view
        renderBrowseView()
    }

    /**
     * Detaching here pairs with the attachView call in onViewCreated.
     */
    override fun onDestroy() {
        globalSearchIntroPresenter?.detachView()
        super.onDestroy()
    }

    override fun renderList(viewModels: List<MappingModel<*>>) {
        searchIntroAdapter.replaceItems(viewModels)
    }

    override fun observeSuggestionClickEvents(): Observable<GlobalSearchEvents.DefaultItemClickEvent> {
        return searchIntroAdapter.observeSuggestionClickEvents()
    }

    override fun navigateTo(navigationRequest: NavigationRequest) {
        navigator.navigateTo(navigationRequest)
    }

    override fun renderDefaultSearchSuggestions(suggestions: List<DefaultSearchSuggestion>) {
        defaultSearchSuggestions.value = suggestions
    }

    private fun renderBrowseView() {
        // Returns early if the binding is missing, for example when onCreateView has not run. The
        // root must be a ViewGroup so that it can take the added ComposeView.
        val root = viewBinding?.root ?: return
        root.addView(
            ComposeView(root.context).apply {
                setBotanicContent {
                    SearchSuggestionIntroView(
                        defaultSearchSuggestions.value,
                        analyticsContext
                    ) {
                        navigator.navigateTo(it.navigationRequest)
                    }
                }
            },
        )
    }
}
