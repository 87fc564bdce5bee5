/*
 * Exposes a MenuItemViewModel's data to a menu item card as read-only properties. Each value is
 * read once, when the card model is built. Missing rating, review count and image URL get non-null
 * defaults, and an optional DispensaryInfoAccessoryViewModel is passed through unchanged.
 */
package melvetix.android.menu.ui.menuItemCard

import melvetix.android.core.ui.displaymodels.MenuItemVariantDisplayModel
import melvetix.android.menu.MenuItemViewModel
import melvetix.mobile.models.menu.MenuItem

class MenuItemCardViewModel(
    menuItemViewModel: MenuItemViewModel,
    val dispensaryInfoAccessoryViewModel: DispensaryInfoAccessoryViewModel? = null,
) {
    val menuItem: MenuItem = menuItemViewModel.menuItem
    val variantId: Long = menuItemViewModel.menuItem.variantId
    /**
     * A null rating becomes 0.0, a null review count becomes 0 and a null image URL becomes an
     * empty string, so the card never handles null for these three values.
     */
    val ratingValue: Double = menuItemViewModel.ratingValue ?: 0.0
    val reviewCountValue: Int = menuItemViewModel.reviewCountValue ?: 0
    val imageUrl: String = menuItemViewModel.imageUrl ?: ""
    val name = menuItemViewModel.name
    val showBrandName = menuItemViewModel.showBrandName
    val brandName = menuItemViewModel.brandName
    val showBrandVerifiedIndicator = menuItemViewModel.showBrandVerifiedIndicator
    val showCannabinoidContent = menuItemViewModel.showCannabinoidContent
    val thcContentLabel = menuItemViewModel.thcContent
    val cbdContentLabel = menuItemViewModel.cbdContent
    val showRating = menuItemViewModel.isRatingVisible
    val quantity = menuItemViewModel.quantity
    /**
     * This stays nullable, so callers must check for null before passing it to MenuItemPrice,
     * which needs a non-null model.
     */
    val variantDisplayModel: MenuItemVariantDisplayModel? = menuItemViewModel.variantDisplayModel
}
