/*
 * Holds the immutable state of the product detail page: the product, its paged reviews, and offer
 * data split between delivery and pickup. Changes produce copies, as LoadProductReviewsCommand
 * does with copy. slug is the only property without a default, so a state can be built from a slug
 * alone.
 */
package melvetix.android.product.detail.state

import melvetix.android.core.model.location.Location
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.product.OfferAmount
import melvetix.mobile.models.product.OfferAvailabilityAmounts
import melvetix.mobile.models.product.Product
import melvetix.mobile.models.product.ProductFulfillmentMethod
import melvetix.mobile.models.product.ProductOffer
import melvetix.mobile.models.product.ProductReview

data class ProductDetailPageState(
    val loadState: LoadState = LoadState.Init,
    val pagingContext: SapphirePagingContext = SapphirePagingContext(),
    val slug: String,
    val product: Product? = null,
    val userLocation: Location? = null,
    val productReviews: List<ProductReview> = emptyList(),
    val productReviewsTotalCount: Int = 0,
    val offersLoadState: LoadState = LoadState.Init,
    val expandedReviews: List<Long> = emptyList(),
    val availableFulfillmentMethods: List<ProductFulfillmentMethod> = emptyList(),
    val selectedFulfillment: ProductFulfillmentMethod? = null,
    val selectedAmount: OfferAmount? = null,
    val deliveryOfferAvailability: OfferAvailabilityAmounts? = null,
    val pickupOfferAvailability: OfferAvailabilityAmounts? = null,
    val totalOfferCount: Int = 0,
    val offers: List<ProductOffer> = emptyList(),
    val variantId: Long? = null,
)

/**
 * True when either delivery or pickup availability is non-null and has a non-empty amounts list;
 * e.g. a null delivery value with empty pickup amounts gives false.
 */
val ProductDetailPageState.hasOfferAmounts: Boolean
  get() = deliveryOfferAvailability?.amounts.isNullOrEmpty().not() || pickupOfferAvailability?.amounts.isNullOrEmpty().not()
