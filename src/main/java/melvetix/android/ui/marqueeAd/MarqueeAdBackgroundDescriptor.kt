/*
 * Describes a marquee ad background as either a solid Compose color or an image URL.
 */
package melvetix.android.ui.marqueeAd

sealed class MarqueeAdBackgroundDescriptor {
  data class Color(val color: androidx.compose.ui.graphics.Color) : MarqueeAdBackgroundDescriptor()
  data class Image(val url: String) : MarqueeAdBackgroundDescriptor()
}
