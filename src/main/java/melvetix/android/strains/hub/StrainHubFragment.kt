/*
 * Shows one strain playlist: a collapsing header with a title and an HTML description, a sort
 * spinner, a filter button, a paged strain list, an ad and a share button. onViewCreated sets up
 * the views, picks a curated or category playlist type from the fragment arguments, subscribes to
 * the view model's streams and then to the view's events, and only then calls viewModel.init and
 * logOpen. View model streams are moved to the main thread and rendered into the views. User
 * events (sort pick, scrolling near the end, strain tap, share, retry, filter) go back to the view
 * model or the navigator. Every Rx subscription is added to the base class's disposables.
 */
package melvetix.android.strains.hub

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.itemSelections
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import melvetix.android.ads.core.ui.AdUnit
import melvetix.android.ads.core.ui.AdWrapperView
import melvetix.android.core.ResourceProvider
import melvetix.android.core.fragment.optionalArgument
import melvetix.android.core.html.HTMLRenderer
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.LoadingLayout
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.botanic.CollapsingHeaderView
import melvetix.android.core.ui.botanic.ErrorView
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.visible
import melvetix.android.core.ui.rv.EndlessRecyclerViewScrollListener
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.filter.FilterScreenFragment
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.strains.R
import melvetix.android.strains.databinding.StrainHubFragmentBinding
import melvetix.android.strains.hub.adapter.StrainHubAdapter
import melvetix.android.strains.hub.adapter.StrainHubStrainItemVH
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.android.ui.common.BotanicShareButtonView
import melvetix.android.ui.inappreview.InAppReviewManager
import melvetix.android.ui.inappreview.InAppReviewOnScrollListener
import melvetix.android.ui.inappreview.InAppReviewTracker
import melvetix.mobile.models.Sort
import melvetix.mobile.models.strain.StrainPlaylistType

class StrainHubFragment : TheseusBaseFragment() {

    /**
     * These public lateinit fields are read from onViewCreated onward, so each must be assigned
     * before the view is created, or the first read throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StrainPlaylistViewModel

    lateinit var adapter: StrainHubAdapter

    lateinit var navigator: Navigator

    lateinit var inAppReviewTracker: InAppReviewTracker

    lateinit var inAppReviewManager: InAppReviewManager

    lateinit var analyticsContext: AnalyticsContext

    lateinit var resourceProvider: ResourceProvider

    /**
     * Created in configureSpinner. renderSortOptions, setSelectedSort and the spinner subscription
     * all use it, so configureSpinner must run before observeViewModel and observeView.
     */
    private lateinit var spinnerAdapter: StrainHubSortAdapter
    /**
     * A single instance lives as long as the fragment. configureList attaches it to the list, and
     * resetListScroll clears its state after a sort change so paging starts again from the top.
     */
    private val endlessScrollListener = EndlessRecyclerViewScrollListener(loadMoreThreshold = 10)

    /**
     * Each argument may be absent. onViewCreated turns them into the StrainPlaylistType that is
     * passed to viewModel.init.
     */
    private val playlistSlug: String? by optionalArgument("extra_playlist_slug")
    private val playlistType: String? by optionalArgument("extra_playlist_type")
    private val playlistSpecification: String? by optionalArgument("extra_playlist_specification")

    private val collapsingHeaderView: CollapsingHeaderView by bind(R.id.collapsing_header_view)
    private val headerTitle: TextView by bind(R.id.strain_hub_title_text)

    private val headerDescription: TextView by bind(R.id.strain_hub_description_text)
    private val readMoreButton: TextView by bind(R.id.read_more_button)

    private val sortSpinner: Spinner by bind(R.id.strain_hub_sort_spinner)

    private val filterButton: Button by bind(R.id.strain_hub_filter_button)

    private val strainList: RecyclerView by bind(R.id.list)
    private val loadingLayout: LoadingLayout by bind(R.id.loading_layout)
    private val errorView: ErrorView by bind(R.id.error_view)
    private val hubAd: AdWrapperView by bind(R.id.strain_hub_ad)

    private val shareButton: BotanicShareButtonView by bind(R.id.share_button)
    private val toolbar: Toolbar by bind(R.id.toolbar)

    /**
     * Turns share button clicks into an Rx stream, so sharing is handled in the same subscription
     * list as the other events.
     */
    private val shareObservable = PublishSubject.create<Unit>()

    /**
     * Lazy because inAppReviewTracker is lateinit and unset when the fragment is built. The same
     * instance is added in configureList and removed in onDestroyView.
     */
    private val inAppReviewScrollListener by lazy { InAppReviewOnScrollListener(inAppReviewTracker) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the binding's root is used. Each view is looked up through the bind delegates
        // declared above.
        val binding = StrainHubFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerForBottomAlerts()

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener {
            // The back arrow closes the whole activity rather than popping this fragment.
            requireActivity().finish()
        }

        // This order matters: configureSpinner creates spinnerAdapter and configureList attaches
        // the list adapter before observeViewModel and observeView read either of them.
        configureHeader()
        configureSpinner()
        configureList()

        // A playlist is curated when its type is "STATIC" or its specification (the type, when the
        // link names no specification, as the list's own links do) is "curated" in any case; the
        // Locale.US lowercasing keeps that match independent of the device locale. A missing slug
        // becomes an empty string.
        val playlistType = if (playlistType == "STATIC" ||
            (playlistSpecification ?: playlistType)?.lowercase(Locale.US) == "curated"
        ) {
            StrainPlaylistType.Curated(playlistSlug.orEmpty())
        } else {
            // A blank slug or the literal "strains" becomes an empty category. For example,
            // "indica" stays "indica", and "strains" or a missing slug gives "".
            StrainPlaylistType.Category(playlistSlug.orEmpty().takeIf { it.isNotBlank() && it != "strains" }.orEmpty())
        }

        // The subscriptions are set up before init so the view is already listening when the view
        // model starts loading.
        observeViewModel()
        observeView()

        viewModel.init(playlistType)
        viewModel.logOpen()
    }

    /**
     * Line count is only known after layout, so the read-more decision and the fade run in a
     * one-shot global layout listener.
     */
    private fun renderHeaderView(vm: StrainHubHeaderVM) {
        headerTitle.text = vm.titleText
        headerDescription.movementMethod = LinkMovementMethod.getInstance()
        headerDescription.text = HTMLRenderer(vm.descriptionText).renderHTML()

        val viewTreeObserver = headerDescription.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so it runs once per render even though every
                // header emission adds a new one.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                readMoreButton.visible = headerDescription.lineCount > headerDescription.maxLines
                // The shader is cleared first so a fade left from an earlier, longer description
                // does not stay on text that now fits.
                headerDescription.paint.shader = null
                if (readMoreButton.visible) {
                    // Fade the truncated description out towards the bottom
                    val fadeOutRatio = 0.1f
                    val textHeight = headerDescription.height.toFloat()
                    val textWidthCenter = headerDescription.width / 2f
                    // The gradient is vertical, running through the horizontal centre. Stop 0.1
                    // keeps the full text colour down to a tenth of the height and fades to
                    // transparent at the bottom. On a 200px-tall view, the fade begins at 20px.
                    headerDescription.paint.shader = LinearGradient(
                        textWidthCenter,
                        0f,
                        textWidthCenter,
                        textHeight,
                        intArrayOf(headerDescription.currentTextColor, Color.TRANSPARENT),
                        floatArrayOf(fadeOutRatio, 1f),
                        Shader.TileMode.CLAMP,
                    )
                }
            }
        })

        // The listener is replaced on each render. The sheet receives the raw description, not the
        // rendered HTML.
        readMoreButton.setOnClickListener {
            StrainPlaylistFullDescriptionModalBottomSheet.newInstance(
                vm.titleText,
                vm.descriptionText,
            ).show(childFragmentManager, "strain-playlist-full-description-modal")
        }
    }

    private fun renderSortOptions(options: List<Sort>) {
        spinnerAdapter.replaceItems(options)
    }

    private fun setSelectedSort(sort: Sort) {
        val position = spinnerAdapter.indexOf(sort)
        // Spinner reports a programmatic selection change to its listeners too, so a new position
        // here also reaches the itemSelections subscription in observeView.
        sortSpinner.setSelection(position)
    }

    private fun renderFilterMenu() {
        // The sheet is given the available and currently selected filters. Its callback returns
        // the user's choice to the view model.
        FilterScreenFragment
            .newInstance(viewModel.filters, viewModel.selectedFilters, null) { filters ->
                viewModel.selectFilters(filters)
            }
            .show(childFragmentManager, "filter")
    }

    /**
     * Called with the strain's slug from the click event, which is used as the navigation key.
     */
    private fun goToStrainDetail(name: String) {
        navigator.navigateTo(NavigationRequest.Strain(name))
    }

    private fun configureSpinner() {
        spinnerAdapter = StrainHubSortAdapter(requireContext())
        sortSpinner.adapter = spinnerAdapter
    }

    private fun renderVMs(vms: List<MappingModel<*>>) {
        adapter.replaceItems(vms)
    }

    private fun renderViewState(viewState: StrainHubViewState) {
        collapsingHeaderView.setTitle(viewState.title)

        // Error takes precedence over loading, and loading over content. The ad load is requested
        // every time a state shows content.
        if (viewState.showError) {
            errorView.setErrorMessage(R.string.strain_hub_error_load)
            loadingLayout.showErrorView()
        } else if (viewState.isLoading) {
            loadingLayout.showLoadingView()
        } else {
            loadingLayout.showContentView()
            hubAd.loadAd(AdUnit.STRAIN_PLAYLIST)
        }
    }

    private fun shareStrainPlaylist(msg: String) {
        navigator.navigateTo(NavigationRequest.Share(msg))
    }

    private fun observeView() {
        val subscription = listOf(
            sortSpinner
                .itemSelections()
                .skipInitialValue()
                .subscribe { position ->
                    val item = spinnerAdapter.getSort(position)
                    viewModel.selectSort(item, position)
                    // After a new sort, the list jumps back to the top and the pager is reset so
                    // load-more counts from the new first page.
                    resetListScroll()
                },
            observeLoadMore()
                .subscribe { viewModel.loadMore() },
            observeStrainClick()
                .subscribe { goToStrainDetail(it.strain.slug) },
            observeShareClick()
                .subscribe {
                    // The tap is logged even when nothing is shared. A blank share message is
                    // silently ignored.
                    viewModel.logShareTap()
                    val msg = viewModel.shareMessage
                    if (msg.isNotBlank()) {
                        shareStrainPlaylist(msg)
                    }
                },
            observeRetryClick().subscribe { viewModel.reload() },
            observeFilterClick()
                .doOnNext { analyticsContext.logTap("filter") }
                .subscribe {
                    renderFilterMenu()
                },
        )
        subscription.forEach { disposables += it }
        // The button is wired after the subscriptions exist. PublishSubject does not replay, so
        // earlier clicks would have been lost.
        shareButton.setOnClickListener { shareObservable.onNext(Unit) }
    }

    private fun observeLoadMore(): Observable<Unit> {
        return endlessScrollListener.observeLoadMore()
    }

    private fun observeStrainClick(): Observable<StrainHubStrainItemVH.StrainHubClickEvent> {
        return adapter.observeStrainClicks()
    }

    private fun observeShareClick(): Observable<Unit> {
        return shareObservable
    }

    private fun observeRetryClick(): Observable<Unit> {
        return errorView.observeRetry()
    }

    private fun observeFilterClick(): Observable<Unit> {
        return filterButton.clicks()
    }

    private fun resetListScroll() {
        // Both steps are needed: scrolling alone would leave the endless listener's page state
        // from the old sort.
        strainList.scrollToPosition(0)
        endlessScrollListener.reset()
    }

    private fun observeViewModel() {
        // Each stream is observed on the main thread because every handler writes to views.
        val subscription = listOf(
            viewModel.observeHeader()
                .observeOnMainThread()
                .subscribe {
                    renderHeaderView(it)
                },
            viewModel.observeStrains()
                .observeOnMainThread()
                .subscribe {
                    renderVMs(it)
                },
            viewModel
                .observeSortOptions()
                .observeOnMainThread()
                .subscribe { options -> renderSortOptions(options) },
            viewModel
                .observeSelectedSort()
                .observeOnMainThread()
                .subscribe { selectedSort -> setSelectedSort(selectedSort) },
            viewModel
                .observeViewState()
                .observeOnMainThread()
                .subscribe { viewState ->
                    renderViewState(viewState)
                },
            viewModel
                .observeShowFilterButton()
                .observeOnMainThread()
                .subscribe { shouldShow ->
                    filterButton.visibility = if (shouldShow) View.VISIBLE else View.GONE
                },
            viewModel
                .observeFilterButtonText()
                .observeOnMainThread()
                .subscribe {
                    filterButton.text = it
                },
        )
        subscription.forEach { disposables += it }
    }

    private fun configureList() {
        strainList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        strainList.adapter = adapter
        strainList.addOnScrollListener(endlessScrollListener)

        // The tracker only decides when to ask for a review. Launching the flow is delegated to
        // the manager, which receives the tracker's error handler.
        inAppReviewTracker.launchInAppReviewHandler = { errorHandler: (error: Throwable?) -> Unit ->
            inAppReviewManager.launchReviewFlow(errorHandler)
        }

        strainList.addOnScrollListener(inAppReviewScrollListener)
    }

    private fun configureHeader() {
        // Locale.ROOT makes the lowercasing independent of the device locale. The whole label is
        // then underlined so it reads as a link.
        val text = getString(R.string.label_read_more).lowercase(Locale.ROOT)
        val spannableString = SpannableStringBuilder(text)
        spannableString.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        readMoreButton.text = spannableString
    }

    override fun onDestroyView() {
        // Detaches the review listener, which holds the tracker, before the view is torn down.
        strainList.removeOnScrollListener(inAppReviewScrollListener)
        super.onDestroyView()
    }

    companion object {

        /**
         * The bundle carries the extra_playlist_* keys read by the optionalArgument delegates. A
         * null bundle leaves them all absent, which gives a category playlist with an empty slug.
         */
        fun newInstance(arguments: Bundle?): StrainHubFragment {
            return StrainHubFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
