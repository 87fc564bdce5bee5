/*
 * Hosts the menu-item carousel inside a list view holder. On each bind it starts the carousel view
 * model's work, then sets the Compose content that draws the carousel from that same view model.
 */
package melvetix.android.search.results.detail.adapter.menuItem

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.search.R
import melvetix.android.ui.botanic.compose.setBotanicContent

class SearchMenuItemResultVH(parent: ViewGroup) :
  MappingViewHolder<SearchMenuItemResultVM>(parent, R.layout.search_menu_item_result_item) {
  private val composeView by bind<ComposeView>(R.id.compose_view)

  override fun bind(viewModel: SearchMenuItemResultVM, events: PublishSubject<Any>) {
    // initialize() runs on every bind. The subscription it returns is kept in disposables so it
    // can be disposed together with the holder's other subscriptions.
    disposables += viewModel.carouselViewModel.initialize()
    composeView.setBotanicContent {
      MenuItemSearchResultCarousel(
        viewModel = viewModel.carouselViewModel,
        analyticsContext = viewModel.analyticsContext,
      )
    }
  }
}
