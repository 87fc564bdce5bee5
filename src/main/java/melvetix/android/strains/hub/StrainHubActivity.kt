/*
 * Shows a strain playlist screen with a collapsing header (image, title, HTML description), a sort
 * spinner, a filter button, a paged strain list, an ad and a share button. onCreate binds the
 * views and works out the playlist slug and type from intent extras. It then subscribes to the
 * view model's streams and only afterwards calls init, so the renderers are listening when init
 * starts producing data. User input flows the other way: spinner selections, end-of-list scrolls,
 * item clicks, share, retry and filter taps become observables forwarded to the view model or the
 * navigator. Subscriptions are collected in disposables, and the in-app review scroll listener is
 * detached in onDestroy.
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
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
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
import melvetix.android.core.ActivitySingleton
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.AuthenticatedActivityModule
import melvetix.android.core.deeplink.WebDeepLink
import melvetix.android.core.ext.module
import melvetix.android.core.ext.providedAs
import melvetix.android.core.html.HTMLRenderer
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.LoadingLayout
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.botanic.CollapsingHeaderView
import melvetix.android.core.ui.botanic.ErrorView
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.extra
import melvetix.android.core.ui.ext.safeShow
import melvetix.android.core.ui.ext.visible
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.core.ui.rv.EndlessRecyclerViewScrollListener
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.destinations.ShareDestination
import melvetix.android.strains.R
import melvetix.android.strains.hub.adapter.StrainHubAdapter
import melvetix.android.strains.hub.adapter.StrainHubStrainItemVH
import melvetix.android.strains.hub.filter.HubFilterFragment
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.android.ui.common.BotanicShareButtonView
import melvetix.android.ui.inappreview.InAppReviewManager
import melvetix.android.ui.inappreview.InAppReviewModule
import melvetix.android.ui.inappreview.InAppReviewOnScrollListener
import melvetix.android.ui.inappreview.InAppReviewTracker
import toothpick.Scope

/**
 * The placeholder names in the first pattern match the extra keys read below; the bare "strains"
 * pattern supplies neither, so onCreate falls back to defaults.
 */
@WebDeepLink(
    "strains/lists/{extra_playlist_specification}/{extra_playlist_slug}",
    "strains"
)
class StrainHubActivity : TheseusBaseActivity() {

    /**
     * These public lateinit fields are never assigned in this class, so they must be set before
     * onCreate runs or the first access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StrainPlaylistViewModel
    lateinit var adapter: StrainHubAdapter
    lateinit var resourceProvider: ResourceProvider
    lateinit var inAppReviewManager: InAppReviewManager
    lateinit var inAppReviewTracker: InAppReviewTracker
    lateinit var analyticsContext: AnalyticsContext

    /**
     * All three extras are nullable; onCreate substitutes DEFAULT_PLAYLIST_SLUG for a missing slug
     * and derives a missing type from the specification.
     */
    private val playlistSlug by extra<String>("extra_playlist_slug")
    private val playlistType by extra<String>("extra_playlist_type")
    private val playlistSpecification by extra<String>("extra_playlist_specification")

    /**
     * Created in configureSpinner, which must run before any sort options are rendered or any
     * spinner selection is read.
     */
    private lateinit var spinnerAdapter: StrainHubSortAdapter

    private val collapsingHeaderView by bind<CollapsingHeaderView>(R.id.collapsing_header_view)
    private val headerBackgroundImage by bind<RemoteImageView>(R.id.strain_hub_background_image)
    private val headerTitle by bind<TextView>(R.id.strain_hub_title_text)
    private val headerDescription by bind<TextView>(R.id.strain_hub_description_text)
    private val readMoreButton by bind<TextView>(R.id.read_more_button)
    private val sortSpinner by bind<Spinner>(R.id.strain_hub_sort_spinner)
    private val filterButton by bind<Button>(R.id.strain_hub_filter_button)
    private val strainList by bind<RecyclerView>(R.id.list)
    private val loadingLayout by bind<LoadingLayout>(R.id.loading_layout)
    private val errorView by bind<ErrorView>(R.id.error_view)
    private val hubAd by bind<AdWrapperView>(R.id.strain_hub_ad)
    private val shareButton by bind<BotanicShareButtonView>(R.id.share_button)

    /**
     * Built eagerly so configureList can attach it; renderVMs resets it whenever a fresh list
     * replaces the old one, so paging starts over.
     */
    private val endlessScrollListener = EndlessRecyclerViewScrollListener(10)
    /**
     * Bridges the share button's plain click listener into an Rx stream that observeView
     * subscribes to.
     */
    private val shareObservable = PublishSubject.create<Unit>()

    /**
     * Lazy because inAppReviewTracker is lateinit and unset while the activity is being
     * constructed.
     */
    private val inAppReviewScrollListener by lazy {
        InAppReviewOnScrollListener(inAppReviewTracker)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.strain_hub_activity)
        setSupportActionBar(collapsingHeaderView.toolbar)
        registerForBottomAlerts()

        // configureSpinner runs before observeViewModel, so spinnerAdapter already exists when the
        // first sort options arrive.
        configureHeader()
        configureSpinner()
        configureList()

        val slug = playlistSlug ?: DEFAULT_PLAYLIST_SLUG
        // Example: with no type extra, a specification of "Curated" lowercases to "curated" and
        // gives "STATIC"; a null or any other specification gives "DYNAMIC". Locale.US keeps the
        // lowercasing independent of the device locale.
        val type = playlistType ?: run {
            when (playlistSpecification?.lowercase(Locale.US)) {
                "curated" -> "STATIC"
                else -> "DYNAMIC"
            }
        }

        // Subscribing before viewModel.init means any stream that emits during init already has a
        // listener.
        observeViewModel()
        observeView()

        viewModel.init(slug, type)
        viewModel.logOpen()
    }

    override fun onCreateScope(savedInstanceState: Bundle?): Scope {
        val scope = super.onCreateScope(savedInstanceState)
        // Scopes classes annotated with ActivitySingleton to this activity's Toothpick scope, so
        // they resolve to one instance per activity.
        scope.bindScopeAnnotation(ActivitySingleton::class.java)
        return scope
    }

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        scope.installModules(
            module {
                // Within this scope, requests for AnalyticsContext resolve to
                // StrainHubAnalyticsContext.
                bind<AnalyticsContext>() providedAs StrainHubAnalyticsContext::class
            },
            InAppReviewModule(scope),
            AuthenticatedActivityModule()
        )
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the list no longer reports scrolls to the review
        // tracker.
        strainList.removeOnScrollListener(inAppReviewScrollListener)
        super.onDestroy()
    }

    private fun configureHeader() {
        // Lowercased "read more" label with an underline across the whole text.
        val readMoreText = getString(R.string.label_read_more)
            .lowercase()
            .let(::SpannableStringBuilder)
            .also { spanner -> spanner.setSpan(UnderlineSpan(), 0, spanner.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
        readMoreButton.text = readMoreText
    }

    /**
     * Every stream is switched to the main thread before its handler touches views.
     */
    private fun observeViewModel() {
        disposables += viewModel
            .observeHeader()
            .observeOnMainThread()
            .subscribe(::renderHeaderView)

        disposables += viewModel
            .observeStrains()
            .observeOnMainThread()
            .subscribe(::renderVMs)

        disposables += viewModel
            .observeNextStrains()
            .observeOnMainThread()
            .subscribe(::appendVMs)

        disposables += viewModel
            .observeSortOptions()
            .observeOnMainThread()
            .subscribe(::renderFilterToolbar)

        disposables += viewModel
            .observeViewState()
            .observeOnMainThread()
            .subscribe(::renderViewState)

        disposables += viewModel
            .observeShowFilterButton()
            .observeOnMainThread()
            .subscribe { visible -> filterButton.isVisible = visible }

        disposables += viewModel
            .observeFilterButtonText()
            .observeOnMainThread()
            .subscribe { text -> filterButton.text = text }
    }

    private fun observeView() {
        disposables += sortSpinner
            .itemSelections()
            .skipInitialValue()
            .subscribe { index ->
                val sort = spinnerAdapter.getSort(index)
                // The sort request's own disposable joins disposables, so it is cleared with the
                // rest.
                disposables += viewModel.selectSort(sort, index)
            }

        // Each end-of-list signal from endlessScrollListener starts one loadMore request.
        disposables += observeLoadMore()
            .subscribe { disposables += viewModel.loadMore() }

        disposables += observeStrainClick()
            .subscribe { event -> goToStrainDetail(event.strain.slug) }

        disposables += observeShareClick()
            .subscribe {
                viewModel.logShareTap()
                shareStrainPlaylist(viewModel.shareMessage)
            }

        disposables += observeRetryClick().subscribe { viewModel.reload() }

        // The tap is logged before the filter sheet is shown.
        disposables += observeFilterClick()
            .doOnNext { analyticsContext.logTap("filter") }
            .subscribe { renderFilterMenu() }

        // Only pushes a Unit; the share handling lives in observeView.
        shareButton.setOnClickListener { shareObservable.onNext(Unit) }
    }

    private fun configureList() {
        strainList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        strainList.adapter = adapter
        strainList.addOnScrollListener(endlessScrollListener)

        // The tracker decides when to ask for a review; the manager runs the review flow.
        inAppReviewTracker.setLaunchInAppReviewHandler { errorHandler ->
            inAppReviewManager.launchReviewFlow(errorHandler)
        }

        // Feeds list scrolling to the in-app review tracker.
        strainList.addOnScrollListener(inAppReviewScrollListener)
    }

    /**
     * These helpers only expose each input source as an observable for observeView.
     */
    private fun observeLoadMore(): Observable<Unit> =
        endlessScrollListener.observeLoadMore()

    private fun observeStrainClick(): Observable<StrainHubStrainItemVH.StrainHubClickEvent> =
        adapter.observeStrainClicks()

    private fun observeShareClick(): Observable<Unit> = shareObservable

    private fun observeRetryClick(): Observable<Unit> =
        errorView.observeRetry()

    private fun observeFilterClick(): Observable<Unit> =
        filterButton.clicks()

    private fun renderHeaderView(vm: StrainHubHeaderVM) {
        headerBackgroundImage.load(
            RemoteImageLoaderRequest(vm.imageUrl, R.drawable.strain_hub_header_default_bg)
        )
        headerTitle.text = vm.titleText
        // Makes links in the rendered HTML description tappable.
        headerDescription.setMovementMethod(LinkMovementMethod.getInstance())

        val descriptionText = HTMLRenderer(vm.descriptionText).renderHTML()
        headerDescription.text = descriptionText
        // lineCount and size are known only after layout, so the check waits for the next global
        // layout and removes the listener on its first call; each header render adds one new
        // one-shot listener.
        val observer = headerDescription.viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                observer.removeOnGlobalLayoutListener(this)

                val lineCount: Int = headerDescription.lineCount
                val maxLines: Int = headerDescription.maxLines
                // Example: with maxLines 4 and text laid out in 6 lines, expand is true, so the
                // read more button appears and the text fades out.
                val expand: Boolean = lineCount > maxLines
                readMoreButton.visible = expand
                // Clearing the shader first stops a gradient from an earlier render from lingering
                // when new text fits.
                headerDescription.paint.shader = null

                if (expand) {
                    // A vertical gradient down the middle of the view: with height 200 the text is
                    // solid until 20 pixels (the 0.1 stop), then fades to transparent at 200;
                    // CLAMP holds the end colours beyond the stops.
                    val x0 = headerDescription.width / 2f
                    val y0 = 0f
                    val x1 = headerDescription.width / 2f
                    val y1 = headerDescription.height.toFloat()
                    headerDescription.paint.shader = LinearGradient(
                        x0,
                        y0,
                        x1,
                        y1,
                        intArrayOf(
                            headerDescription.currentTextColor,
                            Color.TRANSPARENT
                        ),
                        floatArrayOf(0.1f, 1.0f),
                        Shader.TileMode.CLAMP
                    )
                }
            }
        })

        // The bottom sheet receives the raw description string rather than the rendered HTML.
        readMoreButton.setOnClickListener {
            StrainPlaylistFullDescriptionModalBottomSheet.newInstance(
                vm.titleText,
                vm.descriptionText
            ).show(supportFragmentManager, "strain-playlist-full-description-modal")
        }
    }

    private fun renderFilterToolbar(options: StrainPlaylistSortOptions) {
        spinnerAdapter.replaceItems(options.options)

        // The spinner selection follows the view model's selected option after the items are
        // replaced.
        val indexOfSelectedOption = spinnerAdapter.indexOf(options.selectedOption)
        sortSpinner.setSelection(indexOfSelectedOption)
    }

    private fun renderFilterMenu() {
        HubFilterFragment().safeShow(this, "filters")
    }

    private fun configureSpinner() {
        spinnerAdapter = StrainHubSortAdapter(this)
        sortSpinner.adapter = spinnerAdapter
    }

    private fun renderVMs(vms: List<MappingModel<*>>) {
        // A new result set scrolls back to the top, and resetting the endless listener lets
        // load-more fire again for the new list.
        adapter.replaceItems(vms)
        strainList.scrollToPosition(0)
        endlessScrollListener.reset()
    }

    private fun appendVMs(vms: List<MappingModel<*>>) {
        // Appends a further page under the existing items without scrolling.
        adapter.appendItems(vms)
    }

    private fun renderViewState(viewState: StrainHubViewState) {
        collapsingHeaderView.title = viewState.title

        // Error takes precedence over loading, and loading over content; the ad is requested each
        // time the content view is shown.
        when {
            viewState.showError -> {
                errorView.setErrorMessage(R.string.strain_hub_error_load)
                loadingLayout.showErrorView()
            }
            viewState.isLoading -> loadingLayout.showLoadingView()
            else -> {
                loadingLayout.showContentView()
                hubAd.loadAd(AdUnit.STRAIN_PLAYLIST)
            }
        }
    }

    private fun goToStrainDetail(slug: String) {
        navigator.navigateTo(NavigationRequest.Strain(slug))
    }

    private fun shareStrainPlaylist(shareMsg: String) {
        navigator.navigateTo(ShareDestination(shareMsg))
    }

    companion object {
        /**
         * Used when the deep link or intent carries no playlist slug.
         */
        private const val DEFAULT_PLAYLIST_SLUG = "strains"
    }
}
