/*
 * Shows a paged grid of photos and turns presenter output into views. onCreate attaches the
 * presenter, looks up the gallery name and then starts the presenter, and sets up the
 * RecyclerView. The presenter drives the screen through the PhotoGalleryView calls, which replace
 * or append items, switch between loading, error and content, and set the title. The screen in
 * turn feeds the presenter load-more, retry and photo-click streams. Subclasses supply the
 * data-source provider, which onInstallModules binds into the Toothpick scope, and the navigation
 * to photo details.
 */
package melvetix.android.ui.photogallery

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider
import melvetix.android.core.FragmentSingleton
import melvetix.android.core.ext.module
import melvetix.android.core.ext.providedBy
import melvetix.android.core.ui.LoadingLayout
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.botanic.ErrorView
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.rv.EndlessRecyclerViewScrollListener
import melvetix.android.core.ui.rv.GridItemSpacingDecoration
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.dispensary.Photo
import toothpick.Scope
import toothpick.Toothpick
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.rx.observeOnMainThread
import toothpick.config.Module

abstract class PhotoGalleryActivity : TheseusBaseActivity(), PhotoGalleryView {

  @Inject lateinit var presenter: PhotoGalleryPresenter

  @Inject lateinit var adapter: PhotoGalleryAdapter

  private val viewSwitcher: LoadingLayout by bind(R.id.loading_layout)

  private val toolbar: Toolbar by bind(R.id.toolbar)

  private val photoList: RecyclerView by bind(R.id.photo_list)

  private val errorView: ErrorView by bind(R.id.error_view)

  private val gridSpanSize: Int by lazy { resources.getInteger(R.integer.photo_gallery_span_size) }

  private val gridItemSpacing: Int by lazy { resources.getDimensionPixelSize(R.dimen.photo_gallery_item_spacing) }

  /**
   * observeLoadMore passes this listener's stream to the presenter, so the listener must also be
   * registered on photoList in onCreate.
   */
  private val endlessScrollListener = EndlessRecyclerViewScrollListener(10)

  /**
   * This is null when the intent has no "slug" extra or holds a non-String value under it. Callers
   * turn null into an empty slug.
   */
  private val slug: String? by lazy {
    when {
      !intent.hasExtra("slug") -> null
      else -> intent.extras?.get("slug") as? String
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_photo_gallery)
    setSupportActionBar(toolbar)
    // The view is attached before the name lookup below, because the lookup later calls init. It
    // takes the first emitted name, falls back on an empty stream or an error, and is disposed
    // with the activity's disposables.
    presenter.attachView(this)
    // The activity is handed no name: the data source names the gallery (an empty name when it can't).
    disposables += Toothpick.openScope(this).getInstance(PhotoGalleryDataSource::class.java).getName(slug ?: "")
      .first("").onErrorReturnItem("").observeOnMainThread()
      .subscribe { name -> presenter.init(slug ?: "", name) }

    // The decoration and the layout manager share gridSpanSize, so spacing is computed for the
    // same number of columns the grid lays out.
    photoList.addItemDecoration(
        GridItemSpacingDecoration(gridItemSpacing, gridSpanSize, this::shouldApplySpacing)
    )
    photoList.layoutManager = createLayoutManager()
    photoList.adapter = adapter
    photoList.addOnScrollListener(endlessScrollListener)
  }

  /**
   * Only photo item holders get spacing, so any other holder type in the adapter is laid out
   * without gaps.
   */
  internal fun shouldApplySpacing(viewHolder: RecyclerView.ViewHolder) = viewHolder is PhotoGalleryItemVH

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    // The gallery's store lives as long as the screen that shows it: this activity, or elsewhere its fragment.
    scope.bindScopeAnnotation(FragmentSingleton::class.java)
    scope.installModules(createPhotoGalleryModule(scope))
  }

  override fun onDestroy() {
    presenter.detachView()
    super.onDestroy()
  }

  override fun append(vms: List<MappingModel<*>>) {
    adapter.appendItems(vms)
  }

  override fun observeLoadMore(): Observable<Unit> = endlessScrollListener.observeLoadMore()

  override fun render(vms: List<MappingModel<*>>) {
    adapter.replaceItems(vms)
  }

  override fun observePhotoClick(): Observable<Photo> = adapter.observePhotoClickEvent()

  override fun renderToolbarTitle(title: String) {
    toolbar.title = title
  }

  /**
   * Loading takes priority: a state that is loading and also has an error message still shows the
   * loading view. A blank message counts as no error.
   */
  override fun renderViewState(viewState: PhotoGalleryViewState) {
    when {
      viewState.isLoading -> viewSwitcher.showLoadingView()
      viewState.errorMessage.isNotBlank() -> {
        viewSwitcher.showErrorView()
        errorView.setErrorMessage(viewState.errorMessage)
      }
      else -> viewSwitcher.showContentView()
    }
  }

  override fun observeRetryClick(): Observable<Unit> = errorView.observeRetry()


  abstract fun createPhotoGalleryDataSourceProvider(scope: Scope): Provider<out PhotoGalleryDataSource>

  abstract override fun goToPhotoDetails(name: String, photo: Photo)

  /**
   * This is called from onInstallModules, so the subclass builds its provider from the same scope
   * that is being configured.
   */
  private fun createPhotoGalleryModule(scope: Scope): Module {
    return module {
      val provider = createPhotoGalleryDataSourceProvider(scope)
      bind(PhotoGalleryDataSource::class.java).providedBy(provider)
    }
  }

  private fun createLayoutManager(): RecyclerView.LayoutManager {
    return GridLayoutManager(this, gridSpanSize)
  }
}
