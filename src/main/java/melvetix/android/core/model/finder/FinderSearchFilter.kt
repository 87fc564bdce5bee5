/*
 * Describes one search filter option that can nest child options, adding a key name and value to
 * the shared Filter fields.
 */
package melvetix.android.core.model.finder

import melvetix.android.core.model.Filter

data class FinderSearchFilter(
    override val title: String = "",
    override val children: List<FinderSearchFilter> = emptyList(),
    override val isSelected: Boolean = false,
    override val isSingleSelect: Boolean = false,

    val keyName: String = "",
    val keyValue: String = ""
) : Filter {

    /**
     * Derived by XOR of three hashes, so different filters can share an id; when keyName equals
     * keyValue, their hashes cancel and only the title counts.
     */
    val id = (title.hashCode() xor keyName.hashCode() xor keyValue.hashCode()).toLong()

    companion object {
        val NONE = FinderSearchFilter()
    }
}
