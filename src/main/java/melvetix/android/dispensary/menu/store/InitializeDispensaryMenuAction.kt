/*
 * Seeds the menu state from the dispensary's initial menu arguments. Filters from those arguments
 * become applied filter options, the query becomes the search text, and a non-blank boost strain
 * name becomes a boost. The sort list gets the recommended sort when no sort was collected. Only
 * these five fields and the menu type are overwritten, and copy keeps the rest of the old state.
 */
package melvetix.android.dispensary.menu.store

import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.dispensary.core.DispensaryState
import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuSorts

/**
 * Initializes Dispensary Menu state with menu arguments (if any).
 */
class InitializeDispensaryMenuAction(private val dispensaryState: DispensaryState) : (DispensaryMenuState) -> DispensaryMenuState {
    override fun invoke(oldState: DispensaryMenuState): DispensaryMenuState {
        val appliedFilters = mutableSetOf<MenuFilterOption>()
        val appliedSorts = mutableMapOf<Int, MenuSort>()
        val menuArgs = dispensaryState.initialMenuArguments
        if (menuArgs != null) {
            menuArgs.filters?.let { filters -> appliedFilters.addAll(createMenuFilters(filters)) }
        }
        // set "recommended" sort order by default, if no sorts specified
        if (appliedSorts.isEmpty()) appliedSorts[0] = MenuSorts.recommended

        // Sort entries are keyed by position, so sorting the keys in ascending order yields them
        // in position order; with only key 0 present, the list is just [recommended].
        val sortedAppliedSorts: List<MenuSort> = appliedSorts.keys.sorted().mapNotNull { appliedSorts[it] }

        val menuType = dispensaryState.initialMenuType

        val menuBoost: MenuBoost? = when {
            // A missing argument set or a blank boostStrainName, including one that is only
            // whitespace, leaves the boost null.
            menuArgs != null && menuArgs.boostStrainName.isNotBlank() -> MenuBoost.StrainName(menuArgs.boostStrainName)
            else -> null
        }

        // Missing arguments and a null query both give an empty search string.
        val searchQuery = menuArgs?.query ?: ""

        return oldState.copy(
            searchQuery = searchQuery,
            appliedFilters = appliedFilters,
            appliedSorts = sortedAppliedSorts,
            menuType = menuType,
            menuBoost = menuBoost
        )
    }

    /**
     * Each non-blank deal title or strain name gives one option, and each strain effect gives its
     * own lowercased option. For example, effects Relaxed and Happy become two
     * top_strain_effects_included options with the values relaxed and happy.
     */
    private fun createMenuFilters(filters: MenuArguments.MenuFilters): List<MenuFilterOption> {
        val list = mutableListOf<MenuFilterOption>()
        // orEmpty turns null into an empty string, so null and blank values are skipped by the
        // same check.
        val dealTitle = filters.dealTitle.orEmpty()
        if (dealTitle.isNotBlank()) {
            list.add(createMenuFilter(key = "deal_title", value = dealTitle))
        }
        val strainName = filters.strainName.orEmpty()
        if (strainName.isNotBlank()) {
            list.add(createMenuFilter(key = "strain_name", value = strainName))
        }
        val strainEffects = filters.strainEffects.orEmpty()
        if (strainEffects.isNotEmpty()) {
            strainEffects.forEach { strainEffect ->
                list.add(createMenuFilter(key = "top_strain_effects_included", value = strainEffect.lowercase()))
            }
        }
        return list
    }

    private fun createMenuFilter(key: String, value: String): MenuFilterOption {
        return MenuFilterOption(
            groupKey = key,
            value = value,
            label = value
        )
    }
}
