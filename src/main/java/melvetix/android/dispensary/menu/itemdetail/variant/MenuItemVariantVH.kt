/*
 * Shows one menu item variant in a recycler row by hosting a Compose card inside the row's layout.
 * Each bind replaces the card with one built from the newly bound view model, so a recycled row
 * never keeps the previous variant.
 */
package melvetix.android.dispensary.menu.itemdetail.variant

import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.dispensary.databinding.MenuItemVariantViewHolderBinding
import melvetix.android.dispensary.menu.itemdetail.MenuItemDetailEvent

class MenuItemVariantVH(parent: ViewGroup) : MappingViewHolder<MenuItemVariantVM>(parent, R.layout.menu_item_variant_view_holder) {
    private val viewBinding = MenuItemVariantViewHolderBinding.bind(itemView)

    override fun bind(
        viewModel: MenuItemVariantVM,
        events: PublishSubject<Any>
    ) {
        viewBinding.composeView.setContent {
            MaterialTheme {
                MenuItemVariantCard(
                    displayModel = viewModel.displayModel,
                    isSelected = viewModel.isSelected,
                    showMenuTypeLabel = viewModel.showMenuTypeLabel
                ) {
                    // Clicks are not handled here. They go out on the shared events subject, and
                    // the event carries only the variant.
                    events.onNext(MenuItemDetailEvent.VariantClickEvent(viewModel.displayModel.variant))
                }
            }
        }
    }
}
