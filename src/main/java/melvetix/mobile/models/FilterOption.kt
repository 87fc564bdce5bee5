/*
 * Describes one selectable filter choice in a group; every field has a default, and it can be
 * serialized or parceled between Android components.
 */
package melvetix.mobile.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FilterOption(
    val groupId: String = "",
    val title: String = "",
    val value: String = "",
    val isEnabled: Boolean = false,
    val orderIndex: Int = 0,
    val badge: String = "",
    val count: Int? = null,
) : Parcelable
