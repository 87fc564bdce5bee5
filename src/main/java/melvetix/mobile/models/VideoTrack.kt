/*
 * Serializable track record whose file, kind and label all default to empty strings.
 */
package melvetix.mobile.models

import kotlinx.serialization.Serializable

@Serializable
data class VideoTrack(
    val file: String = "",
    val kind: String = "",
    val label: String = ""
)
