package melvetix.android.dispensary.common

import io.reactivex.Observable
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.NavigationRequest

/** Base interface for views in the Dispensary Page. If the implementation is a Fragment, use [DispensaryTabListFragment]. */
interface DispensaryTabView {
  /** Append [vms] to this View. */
  fun appendVMs(vms: List<MappingModel<*>>)
  fun goToWebpage(url: String)
  fun navigateTo(route: NavigationRequest)
  /**
   * The list fragment merges adapter events with DispensaryTabEvent.LoadNextPage emitted on scroll
   * load-more.
   */
  fun observeEvents(): Observable<Any>
  /** Set the views in this View to [mappingModels]. */
  fun renderVMs(mappingModels: List<MappingModel<*>>)
}
