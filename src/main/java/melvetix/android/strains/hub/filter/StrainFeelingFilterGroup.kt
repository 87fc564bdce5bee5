/*
 * Titled container of feeling filters; the group itself always reports unselected and
 * multi-select.
 */
package melvetix.android.strains.hub.filter

import melvetix.android.core.model.Filter

data class StrainFeelingFilterGroup(
    override val title: String,
    override val children: List<StrainFeelingFilter>,
) : Filter {
    override val isSelected: Boolean = false
    override val isSingleSelect: Boolean = false
}
