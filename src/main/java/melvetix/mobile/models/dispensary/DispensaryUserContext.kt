/*
 * Serializable per-user flags for one dispensary; both default to false, and NONE holds that
 * all-false value.
 */
package melvetix.mobile.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryUserContext(
    val isFollowing: Boolean = false,
    val receivesSmsUpdates: Boolean = false,
) {
    companion object {
        val NONE = DispensaryUserContext(isFollowing = false, receivesSmsUpdates = false)
    }
}
