/*
 * Scales, shifts and raises each ViewPager2 page according to its offset from the centre. The
 * focused card is full size and elevated, while its neighbours shrink to 0.8 and are pulled inward
 * so their edges peek into view. Scale and elevation both interpolate linearly, through
 * slopeIntercept, over position clamped to -1..1.
 */
package melvetix.android.deals.v3.carousel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.card.MaterialCardView
import melvetix.android.deals.R

internal class DealsCarouselPageTransformer(
    context: Context
) : ViewPager2.PageTransformer {

    private val cardElevationDefault = context.resources.getDimension(R.dimen.deals_screen_card_elevation_default)
    private val cardElevationFocused = context.resources.getDimension(R.dimen.deals_screen_card_elevation_focused)
    private val peekMargin = context.resources.getDimension(R.dimen.deals_screen_card_peek_margins)
    private val cardSpacing = context.resources.getDimension(R.dimen.deals_screen_card_horizontal_spacing)
    private val scaleDefault = .8f
    private val scaleFocused = 1f

    override fun transformPage(page: View, position: Float) {
        val scale = calculateScale(position)
        with(page) {
            scaleX = scale
            scaleY = scale
            translationX = calculateTranslationX(this, position, scale)
        }

        // Only the first direct MaterialCardView child receives the elevation; nested cards are
        // not searched.
        if (page is ViewGroup) {
            page.children
                .find { it is MaterialCardView }
                ?.let {
                    (it as MaterialCardView).elevation = calculateElevation(position)
                }
        }
    }

    /**
     * Both branches reduce to focused - (focused - default) * |x|. Position 0.5 gives the value
     * halfway between the two elevations, and anything at or beyond ±1 gets the default elevation.
     */
    private fun calculateElevation(position: Float): Float {
        val horizontalDelta = position.coerceIn(-1f, 1f)
        return if (horizontalDelta > 0) {
            slopeIntercept(
                m = (cardElevationFocused - cardElevationDefault) * -1f,
                x = horizontalDelta,
                b = cardElevationFocused
            )
        } else {
            slopeIntercept(
                m = cardElevationFocused - cardElevationDefault,
                x = horizontalDelta,
                b = cardElevationFocused
            )
        }
    }

    /**
     * Position 0 gives 1 and ±1 gives 0.8. For example, position -0.5 gives 1 - 0.2 * 0.5 = 0.9.
     */
    private fun calculateScale(position: Float): Float {
        val horizontalDelta = position.coerceIn(-1f, 1f)
        return if (horizontalDelta > 0) {
            slopeIntercept(
                m = (scaleFocused - scaleDefault) * -1f,
                x = horizontalDelta,
                b = scaleFocused
            )
        } else {
            slopeIntercept(
                m = scaleFocused - scaleDefault,
                x = horizontalDelta,
                b = scaleFocused
            )
        }
    }

    private fun calculateTranslationX(
        page: View,
        position: Float,
        scale: Float
    ): Float {
        // Position is not clamped here, so a page two slots away is shifted twice as far. The
        // negated position moves right-hand pages left and left-hand pages right, by the gap left
        // around the shrunken card plus both peek margins minus the spacing.
        return (peekMargin + scale * peekMargin + (page.measuredWidth - (scale * page.measuredWidth)) / 2 - cardSpacing) * -position
    }

    private fun slopeIntercept(m: Float, x: Float, b: Float): Float {
        return (m * x) + b
    }
}
