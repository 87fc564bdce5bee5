package melvetix.mobile.models.dispensary

import kotlinx.serialization.Serializable

/**
 * Represents the types of markers that will be used to identify a dispensary on the map
 */
@Serializable
enum class DispensaryMapMarkerType(val value: String) {
    ICON("icon"),
    PROMINENT_ICON("prominent-icon"),
    IMAGE_CONTAINER("image-container"),
    PROMINENT_IMAGE_CONTAINER("prominent-image-container");

    companion object {
        fun parse(value: String): DispensaryMapMarkerType? {
            for (type in DispensaryMapMarkerType.entries) {
                // Matching ignores case, so "ICON" and "Prominent-Icon" both parse. Any other
                // string, including an empty one, returns null.
                if (type.value.equals(value, ignoreCase = true)) {
                    return type
                }
            }
            return null
        }
    }
}
