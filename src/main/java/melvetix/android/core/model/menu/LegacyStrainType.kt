/*
 * Closed set of four strain singletons, each carrying its capitalised display name; parse
 * delegates to parseStrainType.
 */
package melvetix.android.core.model.menu

sealed class LegacyStrainType(
    val name: String) {
    object SATIVA : LegacyStrainType("Sativa")
    object INDICA : LegacyStrainType("Indica")
    object HYBRID : LegacyStrainType("Hybrid")
    object UNKNOWN : LegacyStrainType("Unknown")

    companion object {
        fun parse(value: String) = parseStrainType(value)
    }
}
