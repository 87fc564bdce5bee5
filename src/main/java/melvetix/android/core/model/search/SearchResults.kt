/*
 * Bundles five kinds of search results into one value. Each list defaults to empty, and totalCount
 * is stored on its own rather than summed from the list sizes. An instance built with no arguments
 * therefore means no results and a count of zero.
 */
package melvetix.android.core.model.search

import melvetix.android.core.model.articles.Article
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.Product
import melvetix.mobile.models.strain.Strain

data class SearchResults(
  val dispensaries: List<Dispensary> = emptyList(),
  val products: List<Product> = emptyList(),
  val strains: List<Strain> = emptyList(),
  val brands: List<Brand> = emptyList(),
  val articles: List<Article> = emptyList(),
  val totalCount: Int = 0
)
