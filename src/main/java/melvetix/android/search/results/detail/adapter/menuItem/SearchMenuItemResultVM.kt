/*
 * Wraps a carousel view model and analytics context as one list row. Two rows have equal contents
 * when their carousels' store states are equal.
 */
package melvetix.android.search.results.detail.adapter.menuItem

import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.ui.analytics.AnalyticsContext

data class SearchMenuItemResultVM(
    val carouselViewModel: SearchMenuItemCarouselViewModel,
    val analyticsContext: AnalyticsContext
) : MappingModel<SearchMenuItemResultVM> {

    override fun areItemsTheSame(vm: SearchMenuItemResultVM) = super.areItemsTheSame(vm)

    override fun areContentsTheSame(otherItem: SearchMenuItemResultVM): Boolean {
        // Only store state is compared, so a row whose analyticsContext alone changed is still
        // treated as unchanged.
        return otherItem.carouselViewModel.store.state == this.carouselViewModel.store.state
    }
}
