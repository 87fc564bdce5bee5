/*
 * Serializable deal id, label and title, carried as FinderStoreContext's optional dealInfo.
 */
package melvetix.mobile.models.finder

import kotlinx.serialization.Serializable

@Serializable
data class FinderStoreDealSummary(
    val id: Long,
    val label: String,
    val title: String,
)
