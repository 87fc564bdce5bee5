/*
 * Maps free text to a LegacyStrainType, ignoring letter case.
 */
@file:JvmName("LegacyStrainTypeKt")

package melvetix.android.core.model.menu

import java.util.Locale

fun parseStrainType(type: String): LegacyStrainType {
    // Normalises case so "sATIVA" becomes "Sativa" and matches SATIVA.name; unmatched text,
    // including empty or space-padded input, yields UNKNOWN.
    val value = type.lowercase(Locale.US).replaceFirstChar { it.uppercase(Locale.ROOT) }

    return when(value) {
        LegacyStrainType.SATIVA.name -> LegacyStrainType.SATIVA
        LegacyStrainType.INDICA.name -> LegacyStrainType.INDICA
        LegacyStrainType.HYBRID.name -> LegacyStrainType.HYBRID
        else -> LegacyStrainType.UNKNOWN
    }
}
