/*
 * Header and subtitle strings for a deal banner, with no serialization annotation.
 */
package melvetix.mobile.models.menu

data class MenuDealBanner(
    val header: String,
    val subtitle: String
)
