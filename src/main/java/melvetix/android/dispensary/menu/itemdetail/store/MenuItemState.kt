/*
 * Holds the immutable state of the menu item detail: the loaded item, its load state, a separate
 * strain load state, the selected variant and the variant filter options. Every change produces a
 * new copy. newState lets the loadable-state base class replace data and load state together.
 */
package melvetix.android.dispensary.menu.itemdetail.store

import melvetix.android.core.model.dispensary.isDualLicensed
import melvetix.android.core.model.location.Location
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireLoadableState
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuItemVariant
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.strain.Strain

data class MenuItemState(
    override val data: MenuItem = MenuItem.NONE,
    override val loadState: LoadState = LoadState.Init,
    val strainLoadState: LoadState = LoadState.Init,
    val variantMenuTypeFilter: MenuType? = null,
    val selectedVariant: MenuItemVariant? = null,
    val userLocation: Location? = null,
    val showOtherMenuTypeVariants: Boolean = false,
    val strain: Strain? = null
) : SapphireLoadableState<MenuItem> {

    /**
     * Returns a copy, so strain, selection and filter fields survive a reload of the item.
     */
    override fun newState(loadState: LoadState, data: MenuItem): SapphireLoadableState<MenuItem> =
        this.copy(data = data, loadState = loadState)

    // Dual-licensed dispensaries only show variants of the filtered menu type unless all are requested.
    val variantsMatchingMenuType: List<MenuItemVariant>
        get() = if (data.dispensary.isDualLicensed) {
            // Example: with filter X and showOtherMenuTypeVariants false, only variants whose
            // menuType is X remain. A null filter keeps only variants whose menuType is null.
            data.variants.filter { showOtherMenuTypeVariants || it.menuType == variantMenuTypeFilter }
        } else
            data.variants

    companion object {
        /**
         * Every field at its default: no item, both load states Init, no selection, strain or
         * location.
         */
        val NONE = MenuItemState()

        /**
         * Gives the same transform as MenuItemStateActions.setSelectedVariant.
         */
        fun setSelectedVariant(variant: MenuItemVariant?): (MenuItemState) -> MenuItemState =
            { state ->
                state.copy(selectedVariant = variant)
            }

        fun setShowOtherMenuTypeVariants(show: Boolean): (MenuItemState) -> MenuItemState =
            { state ->
                state.copy(showOtherMenuTypeVariants = show)
            }
    }
}
