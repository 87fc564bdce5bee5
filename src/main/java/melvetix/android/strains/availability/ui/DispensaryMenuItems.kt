/*
 * Pairs a dispensary with its menu item view models and a flag telling whether the strain matched
 * exactly.
 */
package melvetix.android.strains.availability.ui

import melvetix.android.menu.MenuItemViewModel
import melvetix.mobile.models.dispensary.Dispensary

data class DispensaryMenuItems(
    val dispensary: Dispensary,
    val menuItemViewModels: List<MenuItemViewModel>,
    val isStrainExactMatch: Boolean
)
