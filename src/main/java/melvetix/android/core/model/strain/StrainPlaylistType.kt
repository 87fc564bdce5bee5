/*
 * Enumerates strain playlist kinds, each paired with a lowercase string value.
 */
package melvetix.android.core.model.strain

enum class StrainPlaylistType(val value: String) {
    STATIC("static"),
    DYNAMIC("dynamic"),
    UNKNOWN("unknown")
}
