/*
 * Marquee ad kinds: brand affiliate, dispensary or house.
 */
package melvetix.mobile.models

enum class MarqueeAdType {
  BRAND_AFFILIATE,
  DISPENSARY,
  HOUSE
}
