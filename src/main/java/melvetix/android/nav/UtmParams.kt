/*
 * Holds one set of UTM source, medium and campaign values, compared by value.
 */
package melvetix.android.nav

data class UtmParams(
    val source: String,
    val medium: String,
    val campaign: String,
)
