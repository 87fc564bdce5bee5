/*
 * Binds a MenuItemHeaderVM to a list row inflated from R.layout.menu_item_header. It copies the
 * model's values into the Compose wrapper's state holders, which recompose the header.
 */
package melvetix.android.dispensary.menu.itemdetail.header

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.dispensary.databinding.MenuItemHeaderBinding
import melvetix.android.dispensary.menu.itemdetail.MenuItemDetailEvent

class MenuItemHeaderVH(parent: ViewGroup) :
    MappingViewHolder<MenuItemHeaderVM>(parent, R.layout.menu_item_header) {

    private val viewBinding = MenuItemHeaderBinding.bind(itemView)

    override fun bind(viewModel: MenuItemHeaderVM, events: PublishSubject<Any>) {

        val vb = viewBinding.composeMenuItemHeader

        vb.nameState.value = viewModel.name
        // A missing image URL becomes an empty string, because the state holder takes a non-null
        // String.
        vb.imageUrlState.value = viewModel.image ?: ""
        vb.brandNameState.value = viewModel.viewModel.brandName
        vb.isBrandVerifiedState.value = viewModel.viewModel.showBrandVerifiedIndicator
        vb.categoryState.value = viewModel.viewModel.productCategory
        vb.thcLabelState.value = viewModel.viewModel.menuItem.thcContentLabel
        vb.cbdLabelState.value = viewModel.viewModel.menuItem.cbdContentLabel

        // The handler is replaced on each bind, so image clicks emit ImageClickEvent on the events
        // subject passed to the latest bind.
        vb.imageClickListenerState.value = {
            events.onNext(MenuItemDetailEvent.ImageClickEvent)
        }
    }
}
