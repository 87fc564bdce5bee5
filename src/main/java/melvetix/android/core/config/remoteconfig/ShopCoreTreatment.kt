/*
 * Lists three treatment states and turns text into one of them.
 */
package melvetix.android.core.config.remoteconfig

enum class ShopCoreTreatment {
    OFF,
    ON_WITH_PRODUCTS_ENTRYPOINT,
    ON_WITHOUT_PRODUCTS_ENTRYPOINT,
    ;

    companion object {
        fun parse(value: String): ShopCoreTreatment? {
            // Case is ignored, so "off" gives OFF; unmatched text gives null.
            return entries.firstOrNull { treatment -> treatment.name.equals(value, ignoreCase = true) }
        }
    }
}
