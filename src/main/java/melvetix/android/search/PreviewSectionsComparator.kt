/*
 * Sorts preview sections by the score RelevanceOrder gives their tab's result type, highest first.
 */
package melvetix.android.search

import kotlin.comparisons.compareValues

import melvetix.android.search.results.ResultPreviewSection
import melvetix.mobile.models.RelevanceOrder
import melvetix.mobile.models.SearchResultType

// Orders preview sections by descending relevance of their tab's result type.
class PreviewSectionsComparator<T>(private val order: RelevanceOrder) : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    val bScore =
      when ((b as ResultPreviewSection).tab.associatedType) {
        SearchResultType.ARTICLE -> order.article
        SearchResultType.BRAND -> order.brand
        SearchResultType.STORE -> order.dispensary
        SearchResultType.PRODUCT -> order.product
        SearchResultType.STRAIN -> order.strain
        else -> 0.0
      }
    val aScore =
      when ((a as ResultPreviewSection).tab.associatedType) {
        SearchResultType.ARTICLE -> order.article
        SearchResultType.BRAND -> order.brand
        SearchResultType.STORE -> order.dispensary
        SearchResultType.PRODUCT -> order.product
        SearchResultType.STRAIN -> order.strain
        else -> 0.0
      }
    // Passing b before a gives descending order. With article 0.8 and brand 0.3, an article a
    // against a brand b returns a negative value, so the article sorts first.
    return compareValues(bScore, aScore)
  }
}
