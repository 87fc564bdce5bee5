/*
 * Titled container of strain type filters; the group reports unselected and multi-select whatever
 * its children hold.
 */
package melvetix.android.strains.hub.filter

import melvetix.android.core.model.Filter

data class StrainTypeFilterGroup(
    override val title: String,
    override val children: List<StrainTypeFilter>,
) : Filter {
    override val isSelected: Boolean = false
    override val isSingleSelect: Boolean = false
}
