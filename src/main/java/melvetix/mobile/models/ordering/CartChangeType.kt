/*
 * Names the two kinds of cart change: price and availability.
 */
package melvetix.mobile.models.ordering

enum class CartChangeType { PRICE, AVAILABILITY }
