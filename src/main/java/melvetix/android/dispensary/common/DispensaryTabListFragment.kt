/*
 * Hosts a dispensary tab as a RecyclerView list whose presenter and adapter come from subclasses.
 * Views are inflated through a context wrapper that opens a Toothpick scope, so rows resolve this
 * tab's bindings, and that scope is closed again with the view. The presenter pushes row models
 * through renderVMs or appendVMs, and gets back the adapter's events merged with load-more
 * requests from scrolling. The adapter holds analytics impressions while the fragment is not
 * resumed.
 */
package melvetix.android.dispensary.common

import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import io.reactivex.Observable
import javax.inject.Inject
import melvetix.android.core.ext.newModule
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.launchMelvetixIntent
import melvetix.android.core.ui.rv.EndlessRecyclerViewScrollListener
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.databinding.FragmentDispensaryTabContentBinding
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import toothpick.Scope
import toothpick.Toothpick

/** Base class for RecyclerView-based "Dispensary Tab" fragments. */
abstract class DispensaryTabListFragment : TheseusBaseFragment(), DispensaryTabView {

  @Inject lateinit var navigator: Navigator
  /**
   * Non-null only between onCreateView and onDestroyView, so every use goes through safe calls.
   */
  var viewBinding: FragmentDispensaryTabContentBinding? = null
    private set
  private lateinit var presenter: DispensaryTabPresenter
  private lateinit var adapter: MappingAdapter
  /**
   * One instance per fragment, so the listener added in onViewCreated is the same one removed in
   * onDestroyView.
   */
  private val endlessScrollListener = EndlessRecyclerViewScrollListener()

  abstract fun onCreatePresenter(): DispensaryTabPresenter

  abstract fun onCreateAdapter(): MappingAdapter

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The rows inject from their view's context: here it opens this tab's scope, whose bindings (the
    // analytics context) the rows use now that the page is a fragment of the main activity.
    val scopedContext = ContextWrapper(inflater.context)
    Toothpick.openScopes(scopeId, scopedContext)
    // The cloned inflater gives the inflated views the scoped context, which the rows inject from.
    viewBinding = FragmentDispensaryTabContentBinding.inflate(inflater.cloneInContext(scopedContext), container, false)
    return viewBinding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    presenter = onCreatePresenter()
    adapter = onCreateAdapter()

    viewBinding?.dispensaryInfoList?.adapter = adapter
    viewBinding?.dispensaryInfoList?.addOnScrollListener(endlessScrollListener)
    // Impressions stay queued until onResume releases them.
    adapter.startQueueingAnalyticsImpressions()

    // Attaching before init lets renders from the store reach this view.
    presenter.attachView(this)
    presenter.init()
  }

  override fun onResume() {
    super.onResume()
    adapter.dequeueAnalyticsImpressions()
  }

  override fun onPause() {
    super.onPause()
    adapter.startQueueingAnalyticsImpressions()
  }

  override fun onDestroyView() {
    // Detached first so no render arrives after the adapter is cleared.
    presenter.detachView()

    viewBinding?.dispensaryInfoList?.adapter = null
    viewBinding?.dispensaryInfoList?.removeOnScrollListener(endlessScrollListener)
    // The root view's context is used as the key for the scope to close.
    viewBinding?.root?.context?.let(Toothpick::closeScope)
    viewBinding = null

    super.onDestroyView()
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(
        newModule {
          // Any injection of AnalyticsContext within this scope yields
          // DispensaryTabAnalyticsContext.
          bind(AnalyticsContext::class.java).to(DispensaryTabAnalyticsContext::class.java)
        }
    )
  }

  override fun renderVMs(mappingModels: List<MappingModel<*>>) {
    // Replaces the whole list, while appendVMs adds to the end for paging.
    this.adapter.replaceItems(mappingModels)
  }

  override fun appendVMs(vms: List<MappingModel<*>>) {
    this.adapter.appendItems(vms)
  }

  override fun navigateTo(route: NavigationRequest) {
    navigator.navigateTo(route)
  }

  override fun goToWebpage(url: String) {
    // The builder itself is passed; launchMelvetixIntent takes the builder, not a built intent.
    val customTabsIntent = CustomTabsIntent.Builder()
    customTabsIntent.launchMelvetixIntent(requireActivity(), url)
  }

  override fun observeEvents(): Observable<Any> {
    // Needs the adapter from onViewCreated; calling this earlier fails on the uninitialized
    // lateinit property.
    val baseEvents = adapter.observeEvents()
    val loadMoreEvents = endlessScrollListener
        .observeLoadMore()
        .map { DispensaryTabEvent.LoadNextPage }
    return baseEvents
        .mergeWith(loadMoreEvents)
  }
}
