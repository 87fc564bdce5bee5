/*
 * Holds a terms version number and the country it applies to.
 */
package melvetix.android.core.model.legal

data class Terms(
    val version: Int = 0,
    val country: String = ""
)
