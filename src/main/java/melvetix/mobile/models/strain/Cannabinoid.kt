/*
 * Pairs each cannabinoid constant with a lowercase string and a display label that keeps its mixed
 * case.
 */
package melvetix.mobile.models.strain

enum class Cannabinoid(val value: String) {
  THC("thc"),
  CBD("cbd"),
  THCv("thcv"),
  CBN("cbn"),
  CBG("cbg"),
  CBC("cbc"),
  CBCv("cbcv"),
  D8THC("d8thc");

  val displayName: String
    get() = when (this) {
      THC -> "THC"
      CBD -> "CBD"
      THCv -> "THCv"
      CBN -> "CBN"
      CBG -> "CBG"
      CBC -> "CBC"
      CBCv -> "CBCv"
      D8THC -> "D8THC"
    }

  companion object {
    /**
     * The input is lowercased first, so "THCv" and "thcv" both give THCv; unmatched strings give
     * null.
     */
    fun parse(value: String): Cannabinoid? = entries.find { it.value == value.lowercase() }
  }
}
