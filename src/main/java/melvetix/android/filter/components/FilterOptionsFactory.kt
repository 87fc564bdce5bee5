/*
 * Picks which option view model to build for one option from the group's type, then from the
 * group's id, returning null where the group type has no per-option model.
 */
package melvetix.android.filter.components

import melvetix.android.filter.FilterOptionViewModel
import melvetix.android.ui.strain.Terpene
import melvetix.android.ui.strain.common.EffectIcons
import melvetix.android.ui.strain.common.FlavorIcons
import melvetix.android.ui.strain.common.StrainTypeIcon
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterGroupType
import melvetix.mobile.models.FilterOption

class FilterOptionsFactory {

    fun createViewModel(group: FilterGroup, option: FilterOption, selectedOptions: Collection<FilterOption>): FilterOptionViewModel? {
        // The when is used as a value and has no else branch, so adding a FilterGroupType value
        // will not compile until it gets its own branch here.
        return when(group.type) {
            // Toggle groups have no per-option models, so callers must skip null results.
            FilterGroupType.TOGGLE -> null
            FilterGroupType.RADIOGROUP, FilterGroupType.CHECKBOX -> {
                // Only the group id "strain_top_terp" gets terpene models; its color comes from
                // looking up option.value through Terpene.from.
                if(group.id == "strain_top_terp") {
                    val color = Terpene.from(option.value).color
                    TerpeneFilterOptionViewModel(option, color, selectedOptions)
                } else {
                    StandardFilterOptionViewModel(option, selectedOptions)
                }
            }
            FilterGroupType.TILE -> {
                // The group id decides the icon source: the three effect-related ids share
                // EffectIcons, and any id not listed gets a null icon, so the tile shows no icon.
                val iconRes = when(group.id) {
                    "strain_category" -> StrainTypeIcon.getIconResId(option.value)
                    "top_strain_effects_included", "strain_effects_included", "top_strain_negatives_excluded" ->
                        EffectIcons.getIconResId(option.value)
                    "top_flavors_included" -> FlavorIcons.getIconResId(option.value)
                    else -> null
                }
                TiledFilterOptionViewModel(option, iconRes, selectedOptions)
            }
        }
    }
}
