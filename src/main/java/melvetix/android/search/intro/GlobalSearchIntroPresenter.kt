/*
 * Presenter for the search intro screen that builds two fixed lists from resource strings, hands
 * them to the view, and then turns item clicks into navigation. init must run after attachView,
 * because every call to the view goes through the nullable view and is skipped when no view is
 * attached. The five intro items become list view models for the adapter, while the three
 * suggestions feed the Compose section.
 */
package melvetix.android.search.intro

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import melvetix.android.core.ResourceProvider
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.arguments.FinderArguments
import melvetix.android.search.R
import melvetix.android.search.intro.v2.DefaultSearchSuggestion
import melvetix.mobile.models.dispensary.RetailType

class GlobalSearchIntroPresenter(
    private val resourceProvider: ResourceProvider,
) : BasePresenter<GlobalSearchIntroView>() {

    /**
     * Renders both lists synchronously and then subscribes to clicks; the caller adds the returned
     * CompositeDisposable to the fragment's disposables.
     */
    fun init(): Disposable {
        val disposables = CompositeDisposable()
        view?.renderList(renderEmptyStateList())

        val defaultSearchSuggestions = buildDefaultSearchSuggestions()
        view?.renderDefaultSearchSuggestions(defaultSearchSuggestions)

        observeSuggestionEvents()
        return disposables
    }

    private fun observeSuggestionEvents() {
        // Each click event that arrives from the view is moved to the main thread and navigates to
        // the request stored on the clicked item.
        safeObserveView {
            it.observeSuggestionClickEvents()
                .observeOnMainThread()
                .subscribeWithOnNext { event ->
                    this@GlobalSearchIntroPresenter.view?.navigateTo(event.item.navigationRequest)
                }
        }
    }

    /**
     * Labels are read from string resources on every call. The order of this list is the order
     * handed to renderList, and each item is wrapped in a GlobalSearchDefaultItemVM.
     */
    private fun renderEmptyStateList(): List<MappingModel<*>> {
        return listOf(
            GlobalSearchDefaultItem(
                resourceProvider.getString(R.string.global_search_intro_label_finder),
                navigationRequest = NavigationRequest.Finder(),
            ),
            GlobalSearchDefaultItem(
                resourceProvider.getString(R.string.global_search_intro_label_new_guide),
                navigationRequest = NavigationRequest.MelvetixWebpage("/info/cannabis-guide"),
            ),
            GlobalSearchDefaultItem(
                resourceProvider.getString(R.string.global_search_intro_label_pain_strains),
                navigationRequest = NavigationRequest.MelvetixWebpage("/strains/lists/curated/marijuana-strains-for-pain"),
            ),
            GlobalSearchDefaultItem(
                resourceProvider.getString(R.string.global_search_intro_label_beginners),
                navigationRequest = NavigationRequest.MelvetixWebpage("/news/health/beginners-guide-mindful-cannabis-consumption"),
            ),
            GlobalSearchDefaultItem(
                resourceProvider.getString(R.string.global_search_intro_label_news),
                navigationRequest = NavigationRequest.MelvetixWebpage("/news"),
            ),
        ).map {
            GlobalSearchDefaultItemVM(it)
        }
    }

    /**
     * The first entry uses literal title and description text, while the other two read theirs
     * from string resources. The doctors entry opens the finder filtered to the DOCTOR retail
     * type, and each entry carries its own analyticsTarget string.
     */
    private fun buildDefaultSearchSuggestions(): MutableList<DefaultSearchSuggestion> {
        return mutableListOf(
            DefaultSearchSuggestion(
                iconResId = R.drawable.ic_dispensary_40dp,
                title = "Shop for weed",
                description = "Products for pickup and delivery",
                navigationRequest = NavigationRequest.Shop(),
                analyticsTarget = "shop",
            ),
            DefaultSearchSuggestion(
                iconResId = R.drawable.ic_deals_40dp,
                title = resourceProvider.getString(R.string.default_search_suggestion_title_top_deals),
                description = resourceProvider.getString(R.string.default_search_suggestion_subtitle_top_deals),
                navigationRequest = NavigationRequest.Deals(),
                analyticsTarget = "deals",
            ),
            DefaultSearchSuggestion(
                iconResId = R.drawable.ic_doctor,
                title = resourceProvider.getString(R.string.default_search_suggestion_title_doctors),
                description = resourceProvider.getString(R.string.default_search_suggestion_subtitle_doctors),
                navigationRequest = NavigationRequest.Finder(FinderArguments(RetailType.DOCTOR)),
                analyticsTarget = "doctors",
            ),
        )
    }
}
