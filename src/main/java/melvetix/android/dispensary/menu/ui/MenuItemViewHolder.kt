/*
 * Shows one menu item as a Compose card inside a recycler view holder. Each bind replaces the
 * Compose content and wires the card's click to emit a menu item click event, with the row's
 * analytics payload, on the shared events subject.
 */
package melvetix.android.dispensary.menu.ui

import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.dispensary.databinding.ViewholderMenuItemBinding
import melvetix.android.dispensary.menu.MenuEvent
import melvetix.android.menu.ui.menuItemCard.MenuItemCard

class MenuItemViewHolder(parent: ViewGroup) : MappingViewHolder<MenuItemViewHolderModel>(parent, R.layout.viewholder_menu_item) {
  /**
   * Turning off clipping on the Compose host lets the card draw outside the view bounds and into
   * its padding without being cut off.
   */
  private val viewBinding = ViewholderMenuItemBinding.bind(itemView).apply {
    composeView.apply {
      clipChildren = false
      clipToPadding = false
    }
  }

  override fun bind(viewModel: MenuItemViewHolderModel, events: PublishSubject<Any>) {
    val menuItemCardViewModel = viewModel.menuItemCardViewModel
    val menuItem = menuItemCardViewModel.menuItem

    viewBinding.composeView.setContent {
      MaterialTheme {
        // The click lambda is kept across recompositions and rebuilt only when the events subject,
        // menu item or holder model changes, so otherwise the card receives the same instance.
        val onClick = remember(events, menuItem, viewModel) {
          {
            events.onNext(MenuEvent.MenuItemClickEvent(menuItem, viewModel.analyticsPayload))
          }
        }
        MenuItemCard(model = menuItemCardViewModel, onClick = onClick)
      }
    }
  }
}
