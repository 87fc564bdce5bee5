/*
 * Row model whose two comparisons let the list diff match rows by variant id and redraw them when
 * the variant or the selection changes.
 */
package melvetix.android.dispensary.menu.itemdetail.variant

import melvetix.android.core.ui.displaymodels.MenuItemVariantDisplayModel
import melvetix.android.core.ui.rv.MappingModel

data class MenuItemVariantVM(
    val displayModel: MenuItemVariantDisplayModel,
    val isSelected: Boolean,
    val showMenuTypeLabel: Boolean
) : MappingModel<MenuItemVariantVM> {
    override fun areItemsTheSame(otherItem: MenuItemVariantVM): Boolean {
        return displayModel.variant.id == otherItem.displayModel.variant.id
    }

    override fun areContentsTheSame(otherItem: MenuItemVariantVM): Boolean {
        // showMenuTypeLabel is left out, so changing only that flag does not count as a content
        // change.
        return displayModel.variant == otherItem.displayModel.variant
                && isSelected == otherItem.isSelected
    }
}
