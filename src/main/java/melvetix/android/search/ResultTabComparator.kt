/*
 * Sorts SearchResultTabType values highest score first, mapping ALL to a fixed 100.0 and each
 * other tab to its RelevanceOrder field.
 */
package melvetix.android.search

import kotlin.comparisons.compareValues

import melvetix.mobile.models.RelevanceOrder
import melvetix.mobile.ui.search.SearchResultTabType

// Orders result tabs by descending relevance; the ALL tab always ranks highest.
class ResultTabComparator<T>(private val order: RelevanceOrder) : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    val bScore =
        when (b as SearchResultTabType) {
          // ALL outranks another tab only while that tab's score is below 100.0. Equal scores
          // compare as 0.
          SearchResultTabType.ALL -> 100.0
          SearchResultTabType.STRAIN -> order.strain
          SearchResultTabType.PRODUCT -> order.product
          SearchResultTabType.STORE -> order.dispensary
          SearchResultTabType.BRAND -> order.brand
          SearchResultTabType.ARTICLE -> order.article
        }
    val aScore =
        when (a as SearchResultTabType) {
          SearchResultTabType.ALL -> 100.0
          SearchResultTabType.STRAIN -> order.strain
          SearchResultTabType.PRODUCT -> order.product
          SearchResultTabType.STORE -> order.dispensary
          SearchResultTabType.BRAND -> order.brand
          SearchResultTabType.ARTICLE -> order.article
        }
    // Passing b before a gives descending order. A strain a at 0.6 against a product b at 0.9
    // returns a positive value, so the product sorts first.
    return compareValues(bScore, aScore)
  }
}
