/*
 * Turns a MenuItem into ready-to-bind values for a menu card. The val fields are computed once at
 * construction, while the get() properties read menuItem again on each access.
 */
package melvetix.android.menu

import melvetix.android.core.ext.toFormattedString
import melvetix.android.core.model.menu.getCurrentVariant
import melvetix.android.core.ui.displaymodels.MenuItemVariantDisplayModel
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.displayName

class MenuItemViewModel(val menuItem: MenuItem) {

    /**
     * Null when the item has no current variant, and quantity then falls back to an empty string.
     */
    val variantDisplayModel = menuItem.getCurrentVariant()?.let(::MenuItemVariantDisplayModel)

    val imageUrl: String? = menuItem.imageUrl

    /**
     * A missing strain or review count counts as zero, so the rating shows only when there is at
     * least one review.
     */
    val isRatingVisible: Boolean = (menuItem.strain?.reviewCount ?: 0) > 0

    val name: String = menuItem.name

    val rating: String? = menuItem.strain?.rating?.toFormattedString()

    val ratingValue: Double? = menuItem.strain?.rating?.toDouble()

    val reviewCount = "(${menuItem.strain?.reviewCount})"

    val reviewCountValue: Int? = menuItem.strain?.reviewCount

    val thcContent: String = menuItem.thcContentLabel

    val cbdContent: String = menuItem.cbdContentLabel

    /**
     * True if either label has non-whitespace text. For example, a blank THC label with a CBD
     * label of "0.5%" still shows the row.
     */
    val showCannabinoidContent: Boolean = !thcContent.isBlank() || !cbdContent.isBlank()

    val quantity: String
        get() = variantDisplayModel?.quantity ?: ""

    val showBrandName: Boolean
        get() = !menuItem.brand.name.isBlank()

    val showBrandVerifiedIndicator: Boolean
        get() = menuItem.isBrandVerified

    val productCategory: String
        get() = menuItem.productCategory?.displayName ?: ""

    val brandName: String
        get() = menuItem.brand.name
}
