/*
 * Shows a paged grid of photos with a toolbar and loading, error and content states, and hands the
 * data work to PhotoGalleryPresenter. The fragment installs a module that binds
 * PhotoGalleryDataSource to a provider from the subclass, so the injected presenter reads photos
 * through that source. The presenter is attached and initialised in onViewCreated and detached in
 * onDestroyView. It gets load-more, photo-click and retry streams from the view and pushes results
 * back through render, append, renderToolbarTitle and renderViewState.
 */
package melvetix.android.ui.photogallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider
import melvetix.android.core.ext.newModule
import melvetix.android.core.ui.LoadingLayout
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.rv.EndlessRecyclerViewScrollListener
import melvetix.android.core.ui.rv.GridItemSpacingDecoration
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.Navigator
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.common.BotanicToolBar
import melvetix.android.ui.common.compose.ComposeGenericErrorView
import melvetix.mobile.models.dispensary.Photo
import toothpick.Scope
import toothpick.config.Module

abstract class PhotoGalleryFragment : TheseusBaseFragment(), PhotoGalleryView {
    private val viewSwitcher: LoadingLayout by bind(R.id.loading_layout)
    private val toolbar: BotanicToolBar by bind(R.id.toolbar)
    private val photoList: RecyclerView by bind(R.id.photo_list)
    private val errorComposeView: ComposeView by bind(R.id.error_compose_view)
    /**
     * A PublishSubject delivers only to current subscribers, so a retry tap made before the
     * presenter subscribes is not replayed.
     */
    private val retrySubject = PublishSubject.create<Unit>()

    /**
     * A missing "slug" argument is passed to the presenter as an empty string.
     */
    private val slug: String?
        get() = arguments?.getString("slug")

    /**
     * Read lazily so resources are first touched after the fragment has a context.
     */
    private val gridSpanSize by lazy {
        resources.getInteger(R.integer.photo_gallery_span_size)
    }

    private val gridItemSpacing by lazy {
        resources.getDimensionPixelSize(R.dimen.photo_gallery_item_spacing)
    }

    private val endlessScrollListener = EndlessRecyclerViewScrollListener(10)

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: PhotoGalleryPresenter

    @Inject
    lateinit var adapter: PhotoGalleryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_photo_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back in the toolbar finishes the whole host activity rather than popping a fragment.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        errorComposeView.setBotanicContent {
            ComposeGenericErrorView(
                onClick = { retrySubject.onNext(Unit) }
            )
        }

        // The view is attached before init, so it is already in place when init runs.
        presenter.attachView(this)
        presenter.init(slug.orEmpty(), displayName)

        // Only photo item holders get spacing, so the empty-state holder keeps its own layout.
        photoList.addItemDecoration(
            GridItemSpacingDecoration(gridItemSpacing, gridSpanSize, ::shouldApplySpacing)
        )
        photoList.layoutManager = GridLayoutManager(requireContext(), gridSpanSize)
        photoList.adapter = adapter
        photoList.addOnScrollListener(endlessScrollListener)
    }

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)

        // Runs the subclass's createPhotoGalleryDataSourceProvider, which decides which data
        // source the presenter's scope receives.
        scope.installModules(createPhotoGalleryModule(scope))
    }

    override fun onDestroyView() {
        presenter.detachView()

        super.onDestroyView()
    }

    private fun shouldApplySpacing(viewHolder: RecyclerView.ViewHolder): Boolean {
        return viewHolder is PhotoGalleryItemVH
    }

    /**
     * Adds the next page after the current items, while render drops the current items and shows
     * the given list.
     */
    override fun append(vms: List<MappingModel<*>>) {
        adapter.appendItems(vms)
    }

    override fun render(vms: List<MappingModel<*>>) {
        adapter.replaceItems(vms)
    }

    override fun renderToolbarTitle(title: String) {
        toolbar.title = title
    }

    /**
     * The checks run in order, so loading takes precedence: isLoading true with errorMessage "x"
     * shows the loading view, and the error view appears only when not loading and the message is
     * non-blank.
     */
    override fun renderViewState(viewState: PhotoGalleryViewState) {
        when {
            viewState.isLoading -> viewSwitcher.showLoadingView()
            viewState.errorMessage.isNotBlank() -> viewSwitcher.showErrorView()
            else -> viewSwitcher.showContentView()
        }
    }

    override fun observeLoadMore(): Observable<Unit> {
        return endlessScrollListener.observeLoadMore()
    }

    override fun observePhotoClick(): Observable<Photo> {
        return adapter.observePhotoClickEvent()
    }

    override fun observeRetryClick(): Observable<Unit> {
        return retrySubject
    }

    private fun createPhotoGalleryModule(scope: Scope): Module {
        return newModule {
            bind(PhotoGalleryDataSource::class.java)
                .toProviderInstance(createPhotoGalleryDataSourceProvider(scope))
        }
    }

    /**
     * Subclasses supply the title passed to presenter.init and the data source provider bound in
     * the fragment's module.
     */
    abstract val displayName: String
    abstract fun createPhotoGalleryDataSourceProvider(
        scope: Scope
    ): Provider<PhotoGalleryDataSource>
}
