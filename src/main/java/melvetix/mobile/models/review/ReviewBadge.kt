/*
 * Exact, case-sensitive lookup of a badge by its string; unknown strings give null.
 */
package melvetix.mobile.models.review

enum class ReviewBadge(val value: String) {
  VERIFIED_SHOPPER("verified_shopper");

  companion object {
    fun parse(value: String): ReviewBadge? = entries.find { it.value == value }
  }
}
