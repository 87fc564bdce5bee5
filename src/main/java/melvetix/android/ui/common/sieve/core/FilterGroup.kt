/*
 * Describes a keyed, labelled filter group with a type and options.
 */
package melvetix.android.ui.common.sieve.core

interface FilterGroup {
    val key: String

    val label: String

    val type: FilterGroupType

    val options: List<FilterOption>
}
