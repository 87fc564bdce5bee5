/*
 * Wraps a MenuItemViewModel as a list model, reading selected values from it once at construction.
 */
package melvetix.android.dispensary.menu.itemdetail.header

import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.menu.MenuItemViewModel
import melvetix.mobile.models.menu.MenuItem

data class MenuItemHeaderVM(val viewModel: MenuItemViewModel) :
    MappingModel<MenuItemHeaderVM> {
    val menuItem: MenuItem = viewModel.menuItem
    val image: String? = viewModel.imageUrl
    val isRatingVisible = viewModel.isRatingVisible
    val name: String = viewModel.name
    /**
     * This is null when the menu item has no strain.
     */
    val strainRating = menuItem.strain?.rating
    val strainRatingCount = viewModel.reviewCount
    val strainRatingText = viewModel.rating

    /**
     * Two rows are the same item when their menu item ids match.
     */
    override fun areItemsTheSame(otherItem: MenuItemHeaderVM): Boolean =
        menuItem.id == otherItem.menuItem.id

    /**
     * Only menuItem is compared, so other differences in the wrapped viewModel don't count as a
     * content change.
     */
    override fun areContentsTheSame(otherItem: MenuItemHeaderVM): Boolean =
        menuItem == otherItem.menuItem
}
