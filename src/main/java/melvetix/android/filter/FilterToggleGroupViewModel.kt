/*
 * Adapts a FilterGroup into a toggle row model, reading id, title and enabled flag from the group,
 * while the checked state is passed in separately.
 */
package melvetix.android.filter

import melvetix.mobile.models.FilterGroup

class FilterToggleGroupViewModel(
        val group: FilterGroup,
        val isChecked: Boolean
) : FilterGroupViewModel {

    override val id: String
        get() = group.id

    override val title: String
        get() = group.title

    /**
     * A null group subtitle becomes an empty string, so this property is never null.
     */
    override val subtitle: String
        get() = group.subtitle ?: ""

    val isEnabled: Boolean
        get() = group.isEnabled

    /**
     * Only the id "is_brand_verified" maps to an icon; every other id yields null.
     */
    val iconResId: Int?
        get() = when(group.id) {
            "is_brand_verified" -> R.drawable.ic_brand_verified
            else -> null
        }
}
