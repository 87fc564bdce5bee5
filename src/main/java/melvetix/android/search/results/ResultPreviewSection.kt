package melvetix.android.search.results

import melvetix.android.core.model.articles.Article
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.android.ui.strain.ComposeStrainCardViewModel
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.ui.search.SearchResultTabType
import melvetix.mobile.ui.shop.UnifiedShopCardViewModel

/**
 * Model for a section of search results
 * in the Preview Search Results screen.
 */
sealed interface ResultPreviewSection {
  val title: String
  /**
   * Each subtype fixes its own tab, so callers can pick the full results tab without checking
   * which subtype they hold.
   */
  val tab: SearchResultTabType
  /**
   * Always equals the size of the items list this section holds. It does not count matches beyond
   * that list, which hasMoreResults signals instead.
   */
  val resultCount: Int
  val hasMoreResults: Boolean

  /** Represents a section of strain results */
  data class Strains(
      override val title: String,
      override val hasMoreResults: Boolean,
      val strains: List<ComposeStrainCardViewModel>,
  ) : ResultPreviewSection {
    override val tab = SearchResultTabType.STRAIN
    /**
     * Body properties are left out of equals, hashCode and copy. Both follow from constructor
     * values, so equality is unaffected. Size is read once, at construction.
     */
    override val resultCount = strains.size
  }

  /** Represents a section of brand results */
  data class Brands(
      override val title: String,
      override val hasMoreResults: Boolean,
      val brands: List<Brand>,
  ) : ResultPreviewSection {
    override val tab = SearchResultTabType.BRAND
    override val resultCount = brands.size
  }

  /** Represents a section of dispensary results */
  data class Dispensaries(
      override val title: String,
      override val hasMoreResults: Boolean,
      val dispensaries: List<DispensaryCardViewModel>,
  ) : ResultPreviewSection {
    override val tab = SearchResultTabType.STORE
    override val resultCount = dispensaries.size
  }

  /** Represents a section of product results */
  data class Products(
      override val title: String,
      override val hasMoreResults: Boolean,
      val products: List<UnifiedShopCardViewModel>,
  ) : ResultPreviewSection {
    override val tab = SearchResultTabType.PRODUCT
    override val resultCount = products.size
  }

  /** Represents a section of article results */
  data class Articles(
      override val title: String,
      override val hasMoreResults: Boolean,
      val articles: List<Article>,
  ) : ResultPreviewSection {
    override val tab = SearchResultTabType.ARTICLE
    override val resultCount = articles.size
  }
}
