/*
 * Strain types parsed case-insensitively from their lowercase strings.
 */
package melvetix.mobile.models.strain

/**
 * The name of a particular strain type.
 */
enum class StrainType(val value: String) {
  INDICA("indica"),
  SATIVA("sativa"),
  HYBRID("hybrid");

  /**
   * Capitalizes only the first letter, so "indica" displays as "Indica".
   */
  val displayName = value.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }

  companion object {
    fun parse(value: String): StrainType? = entries.find { it.value == value.lowercase() }
  }
}
