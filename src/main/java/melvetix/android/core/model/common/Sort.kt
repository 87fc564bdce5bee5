/*
 * Pairs a sort's name and key, with the SortOrder null unless given.
 */
package melvetix.android.core.model.common

import melvetix.android.core.model.menu.SortOrder

data class Sort(
    val name: String,
    val key: String,
    val order: SortOrder? = null
)
