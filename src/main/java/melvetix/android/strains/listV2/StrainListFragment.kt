/*
 * Hosts a Compose strain playlist screen inside a fragment and wires its callbacks to a filter
 * sheet, a sort dialog and back navigation. When the view is created, it reads the playlist slug
 * and type from the arguments. It also reads filters and a sort from any deep-link URI in those
 * arguments and passes everything to the view model's init, then logs the open. Choices made in
 * the filter and sort dialogs flow back into the same view model. onInstallModules adds analytics
 * bindings and an in-app review module to the scope.
 */
package melvetix.android.strains.listV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController

import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

import melvetix.android.core.ext.newModule
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.analytics.AnalyticsModule
import melvetix.android.core.url.QueryParamParser
import melvetix.android.filter.FilterScreenAnalyticsContext
import melvetix.android.filter.FilterScreenFragment
import melvetix.android.nav.DeepLinkDispatchUtils
import melvetix.android.sort.SortDialogFragment
import melvetix.android.strains.hub.StrainHubAnalyticsContext
import melvetix.android.strains.hub.StrainPlaylistViewModel
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.inappreview.InAppReviewModule
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.strain.StrainPlaylistType
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents

import toothpick.Scope

class StrainListFragment : TheseusBaseFragment() {
    @Inject lateinit var viewModel: StrainPlaylistViewModel
    @Inject lateinit var analyticsContext: AnalyticsContext

    /**
     * Filters come only from a deep link with a readable URI. Every other case yields an empty
     * list, so init gets no preset filters.
     */
    private fun getFiltersFromArguments(arguments: Bundle): List<FilterOption> {
        if (DeepLinkDispatchUtils.containsDeepLink(arguments)) {
            val uri = DeepLinkDispatchUtils.getDeepLinkUri(arguments)
            if (uri != null) return QueryParamParser.getFilters(uri)
        }
        return emptyList()
    }

    /**
     * Does the same deep-link lookup as getFiltersFromArguments, but falls back to null when no
     * sort can be built.
     */
    private fun getSortFromArguments(arguments: Bundle): Sort? {
        if (DeepLinkDispatchUtils.containsDeepLink(arguments)) {
            val uri = DeepLinkDispatchUtils.getDeepLinkUri(arguments)
            if (uri != null) {
                // Deep link sort value is two colon-separated parts
                return try {
                    // The raw value "price:asc" gives key "price" and value "asc", and any parts
                    // after the second are ignored. A value with no colon makes split[1] throw
                    // IndexOutOfBoundsException, which is caught below and turned into null.
                    QueryParamParser.getScalarSort(uri) { raw ->
                        val split = raw.split(":")
                        Sort(key = split[0], value = split[1])
                    }
                } catch (e: IndexOutOfBoundsException) {
                    null
                }
            }
        }
        return null
    }

    /**
     * Passes the selected filters as a set, so duplicates collapse. Whatever the sheet returns
     * goes straight to viewModel.selectFilters.
     */
    private fun showFilterUI(
        availableFilters: List<FilterGroup>,
        selectedFilters: List<FilterOption>,
        selectedGroup: FilterGroup?
    ) {
        FilterScreenFragment.newInstance(
            availableFilters,
            selectedFilters.toSet(),
            selectedGroup
        ) { filters ->
            viewModel.selectFilters(filters)
        }.show(childFragmentManager, null)
    }

    private fun showSortUI() {
        SortDialogFragment().apply {
            // The qualified this names the fragment's view model explicitly, because inside apply
            // the receiver is the dialog.
            setAvailableSorts(this@StrainListFragment.viewModel.currentAvailableSorts)
            setSelectedSortOption(this@StrainListFragment.viewModel.currentSelectedSort)
            setOnSortSelected { newSort ->
                analyticsContext.logEvent(AnalyticsEvents.applySort(newSort))
                // indexOfFirst returns -1 when no available sort matches newSort, and that -1 is
                // passed to selectSort unchanged.
                val selectedIndex =
                    this@StrainListFragment.viewModel.currentAvailableSorts.indexOfFirst {
                        it.isSameSortAs(
                            newSort
                        )
                    }
                this@StrainListFragment.viewModel.selectSort(newSort, selectedIndex)
            }
        }.show(childFragmentManager, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The UI is built entirely in Compose, so inflater and container go unused.
        return ComposeView(requireContext()).apply {
            setBotanicContent {
                StrainListScreen(
                    model = viewModel,
                    context = analyticsContext,
                    onFilterChange = { selectedGroup, availableFilters, selectedFilters ->
                        showFilterUI(availableFilters, selectedFilters, selectedGroup)
                    },
                    onSortClick = {
                        analyticsContext.logEvent(AnalyticsEvents.tapSort)
                        showSortUI()
                    },
                    onBack = {
                        findNavController().navigateUp()
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerForBottomAlerts()

        val args = arguments
        // Missing arguments or keys become empty strings, which parseStrainPlaylistType routes to
        // the Category branch.
        val playlistSlug = args?.getString("extra_playlist_slug").orEmpty()
        val playlistType = args?.getString("extra_playlist_type").orEmpty()

        val strainPlaylistType = parseStrainPlaylistType(playlistSlug, playlistType)

        val filtersFromArgs = args?.let { getFiltersFromArguments(it) }.orEmpty()
        val sortFromArgs = args?.let { getSortFromArguments(it) }
        // The disposable returned by init is kept in disposables rather than dropped.
        disposables += viewModel.init(strainPlaylistType, filtersFromArgs, sortFromArgs)

        viewModel.logOpen()
    }

    private fun parseStrainPlaylistType(playlistSlug: String, playlistType: String): StrainPlaylistType {
        // "static" and "curated", compared case-insensitively, both map to Curated with the slug
        // as given, even when it is blank.
        return when {
            playlistType.equals("static", ignoreCase = true) -> StrainPlaylistType.Curated(playlistSlug)
            playlistType.equals("curated", ignoreCase = true) -> StrainPlaylistType.Curated(playlistSlug)
            else -> {
                // A blank slug, or exactly "strains" (case-sensitive), becomes null and then the
                // empty string, so both yield Category(""). A slug such as "indica" gives
                // Category("indica").
                val slug = if (playlistSlug.isNotBlank() && playlistSlug!="strains") playlistSlug else null
                StrainPlaylistType.Category(slug ?: "")
            }
        }
    }

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        scope.installModules(
            AnalyticsModule("strain_list", scope),
            newModule {
                // This binds the v2 AnalyticsContext, a different type from the imported
                // AnalyticsContext field, to StrainHubAnalyticsContext.
                bind(melvetix.android.core.reporting.analytics.v2.AnalyticsContext::class.java)
                    .to(StrainHubAnalyticsContext::class.java)
            },
            newModule {
                // Each request builds a FilterScreenAnalyticsContext named "strain_list_filters",
                // looking up LoggingFramework from the scope at that moment.
                bind(FilterScreenAnalyticsContext::class.java).toProviderInstance {
                    FilterScreenAnalyticsContext("strain_list_filters", scope.getInstance(LoggingFramework::class.java))
                }
            },
            InAppReviewModule(scope)
        )
    }

    companion object {
        /**
         * Null arguments are allowed. onViewCreated then treats the playlist fields as empty and
         * applies no deep-link filters or sort.
         */
        fun newInstance(arguments: Bundle?): StrainListFragment {
            val instance = StrainListFragment()
            instance.arguments = arguments
            return instance
        }
    }
}
