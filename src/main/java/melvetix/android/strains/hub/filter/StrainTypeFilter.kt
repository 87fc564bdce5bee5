/*
 * Leaf multi-select filter for one strain type, labelled with the type's display name and carrying
 * its own selection flag.
 */
package melvetix.android.strains.hub.filter

import melvetix.android.core.model.Filter
import melvetix.mobile.models.strain.StrainType

data class StrainTypeFilter (
    val type: StrainType,
    override val isSelected: Boolean,
): Filter {
    override val isSingleSelect: Boolean = false
    override val children: List<Filter> = emptyList()

    override val title: String
        get() = type.displayName
}
