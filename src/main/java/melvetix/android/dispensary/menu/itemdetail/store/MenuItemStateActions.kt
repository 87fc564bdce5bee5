/*
 * Provides one setter per MenuItemState field. Each returns a function that copies the state it is
 * given with only that field changed. Commands combine these transforms, as the strain command
 * pairs setStrain with setStrainLoadState, and no transform reads any other field.
 */
package melvetix.android.dispensary.menu.itemdetail.store

import melvetix.android.core.model.location.Location
import melvetix.android.state.LoadState
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuItemVariant
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.strain.Strain

object MenuItemStateActions {

    /**
     * Changes only data and leaves loadState as it is, unlike newState, which sets both.
     */
    fun setData(data: MenuItem): (MenuItemState) -> MenuItemState = { state ->
        state.copy(data = data)
    }

    fun setLoadState(loadState: LoadState): (MenuItemState) -> MenuItemState = { state ->
        state.copy(loadState = loadState)
    }

    fun setStrainLoadState(strainLoadState: LoadState): (MenuItemState) -> MenuItemState = { state ->
        state.copy(strainLoadState = strainLoadState)
    }

    /**
     * Only changes results for dual-licensed dispensaries, where variantsMatchingMenuType compares
     * each variant's menuType against this value.
     */
    fun setVariantMenuTypeFilter(variantMenuTypeFilter: MenuType?): (MenuItemState) -> MenuItemState = { state ->
        state.copy(variantMenuTypeFilter = variantMenuTypeFilter)
    }

    fun setSelectedVariant(selectedVariant: MenuItemVariant?): (MenuItemState) -> MenuItemState = { state ->
        state.copy(selectedVariant = selectedVariant)
    }

    fun setUserLocation(userLocation: Location?): (MenuItemState) -> MenuItemState = { state ->
        state.copy(userLocation = userLocation)
    }

    /**
     * When true, variantsMatchingMenuType ignores the menu type filter and returns every variant.
     */
    fun setShowOtherMenuTypeVariants(showOtherMenuTypeVariants: Boolean): (MenuItemState) -> MenuItemState = { state ->
        state.copy(showOtherMenuTypeVariants = showOtherMenuTypeVariants)
    }

    fun setStrain(strain: Strain?): (MenuItemState) -> MenuItemState = { state ->
        state.copy(strain = strain)
    }
}
