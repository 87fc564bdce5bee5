/*
 * Mutable tile fields: value, text, a nullable icon Int, and isEnabled, which defaults to true.
 */
package melvetix.android.core.model.common

data class Tile(
    var value: String,
    var icon: Int?,
    var text: String,
    var isEnabled: Boolean = true
)
