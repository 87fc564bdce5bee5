/*
 * Binds a strain preview card into a ComposeView from an XML layout, setting its Compose content
 * again on each bind.
 */
package melvetix.android.dispensary.menu.itemdetail.about

import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.strains.detail.ui.StrainDetailPreviewCardContainer
import melvetix.android.ui.botanic.compose.setBotanicContent

internal class MenuItemStrainCardVH(
  parent: ViewGroup,
) : MappingViewHolder<MenuItemStrainCardVM>(parent, R.layout.menu_item_strain_card) {

  private val composeView by bind<ComposeView>(R.id.strain_card_compose_view)

  override fun bind(
    viewModel: MenuItemStrainCardVM,
    events: PublishSubject<Any>,
  ) {
    // Runs on every bind, so a recycled holder builds the card for its new item.
    composeView.setBotanicContent {
      StrainDetailPreviewCardContainer(
        model = viewModel.strainDetailViewModel,
        onCardClick = { events.onNext(viewModel) },
        onRatingClick = { events.onNext(MenuItemDetailsEvent.StrainReviewCountClick) },
      )
    }
  }
}
