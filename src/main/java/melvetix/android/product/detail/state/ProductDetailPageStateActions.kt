/*
 * Builds small state-change functions for the product detail page: each factory captures one value
 * and returns a StateMutator that copies a ProductDetailPageState with only that field replaced.
 * Nothing changes until a caller applies the returned function, and if two mutators target the
 * same field, the one applied last wins.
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

/**
 * Public actions that can be performed against the product detail page's ui [Store].
 *
 * @see [ProductDetailPageStore]
 */
object ProductDetailPageStateActions {
  fun setLoadState(loadState: LoadState): StateMutator<ProductDetailPageState> =
    { state -> state.copy(loadState = loadState) }

  fun setPagingContext(pagingContext: SapphirePagingContext): StateMutator<ProductDetailPageState> =
    { state -> state.copy(pagingContext = pagingContext) }

  fun setSlug(slug: String): StateMutator<ProductDetailPageState> =
    { state -> state.copy(slug = slug) }

  /**
   * Passing null clears the product, but fields tied to it, such as offers or reviews, keep their
   * values.
   */
  fun setProduct(product: Product?): StateMutator<ProductDetailPageState> =
    { state -> state.copy(product = product) }

  fun setUserLocation(userLocation: Location?): StateMutator<ProductDetailPageState> =
    { state -> state.copy(userLocation = userLocation) }

  /**
   * Replaces the whole list rather than appending, so a caller that loads a further page must pass
   * the earlier reviews together with the new ones.
   */
  fun setProductReviews(productReviews: List<ProductReview>): StateMutator<ProductDetailPageState> =
    { state -> state.copy(productReviews = productReviews) }

  /**
   * Stored apart from productReviews, so nothing here keeps this count equal to that list's size.
   */
  fun setProductReviewsTotalCount(productReviewsTotalCount: Int): StateMutator<ProductDetailPageState> =
    { state -> state.copy(productReviewsTotalCount = productReviewsTotalCount) }

  fun setOffersLoadState(offersLoadState: LoadState): StateMutator<ProductDetailPageState> =
    { state -> state.copy(offersLoadState = offersLoadState) }

  /**
   * The list is stored as given, so expanding or collapsing one review means passing the full
   * updated list. Duplicate ids are kept.
   */
  fun setExpandedReviews(expandedReviews: List<Long>): StateMutator<ProductDetailPageState> =
    { state -> state.copy(expandedReviews = expandedReviews) }

  fun setAvailableFulfillmentMethods(availableFulfillmentMethods: List<ProductFulfillmentMethod>): StateMutator<ProductDetailPageState> =
    { state -> state.copy(availableFulfillmentMethods = availableFulfillmentMethods) }

  fun setSelectedFulfillment(selectedFulfillment: ProductFulfillmentMethod?): StateMutator<ProductDetailPageState> =
    { state -> state.copy(selectedFulfillment = selectedFulfillment) }

  fun setSelectedAmount(selectedAmount: OfferAmount?): StateMutator<ProductDetailPageState> =
    { state -> state.copy(selectedAmount = selectedAmount) }

  fun setDeliveryOfferAvailability(deliveryOfferAvailability: OfferAvailabilityAmounts?): StateMutator<ProductDetailPageState> =
    { state -> state.copy(deliveryOfferAvailability = deliveryOfferAvailability) }

  fun setPickupOfferAvailability(pickupOfferAvailability: OfferAvailabilityAmounts?): StateMutator<ProductDetailPageState> =
    { state -> state.copy(pickupOfferAvailability = pickupOfferAvailability) }

  /**
   * Independent of offers, so this count is not recomputed when setOffers runs.
   */
  fun setTotalOfferCount(totalOfferCount: Int): StateMutator<ProductDetailPageState> =
    { state -> state.copy(totalOfferCount = totalOfferCount) }

  fun setOffers(offers: List<ProductOffer>): StateMutator<ProductDetailPageState> =
    { state -> state.copy(offers = offers) }

  /**
   * Null clears the variant, but the selected fulfillment and amount are not reset along with it.
   */
  fun setVariantId(variantId: Long?): StateMutator<ProductDetailPageState> =
    { state -> state.copy(variantId = variantId) }
}
