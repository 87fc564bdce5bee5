/*
 * Wraps the consumer API product detail data source and passes every ProductDetailPageDataSource
 * member through to it, except getProductOffers, which always returns an empty offers result with
 * no network call.
 */
package melvetix.android.product.detail

import melvetix.mobile.data.product.ConsumerApiProductDetailPageDataSource
import melvetix.mobile.data.product.ProductDetailPageDataSource
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.models.product.ProductOffersMetadata
import melvetix.mobile.models.product.ProductOffersResult

/**
 * Kotlin's "by" delegation forwards every interface member that isn't overridden to the wrapped
 * instance; the stub's metadata holds an empty list and 0.
 */
class MockProductDetailPageDataSource(
  private val dataSource: ConsumerApiProductDetailPageDataSource,
) : ProductDetailPageDataSource by dataSource {

  // Offers are stubbed with an empty result; details and reviews come from the real data source.
  override suspend fun getProductOffers(
    productSlug: String,
    variantId: Long?,
    fulfillment: OrderMethod,
    filters: List<FilterOption>,
    coordinate: Coordinate,
  ): ProductOffersResult = ProductOffersResult(emptyList(), ProductOffersMetadata(emptyList(), 0))
}
