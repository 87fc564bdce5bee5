package melvetix.android.product.detail.state

/**
 * True when delivery or pickup has any amounts; null counts as none.
 */
val ProductDetailPageState.hasOfferAmounts: Boolean
  get() = deliveryOfferAvailability?.amounts.isNullOrEmpty().not() || pickupOfferAvailability?.amounts.isNullOrEmpty().not()
