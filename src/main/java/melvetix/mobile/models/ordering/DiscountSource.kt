package melvetix.mobile.models.ordering

/**
 * Where a part of a cart's discount comes from; keys Cart.discountBreakdown, which nothing fills
 * yet.
 */
enum class DiscountSource
