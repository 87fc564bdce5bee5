package melvetix.android.strains.detail.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Provides anchoring capabilities to ScrollState
 */
class AnchoredScrollState(val state: ScrollState) {
    /** Local storage for scroll positions at specific anchor keys. */
    private val positionMap = mutableMapOf<String, Float>()

    /** Coordinates of the scrolled content, against which anchor positions are measured. */
    var contentCoordinates: LayoutCoordinates? = null

    /**
     * Keys with no recorded position are ignored; the float position is truncated to whole pixels.
     */
    suspend fun scrollTo(anchorKey: String) {
        positionMap[anchorKey]?.let { state.scrollTo(it.toInt()) }
    }

    suspend fun animateScrollTo(anchorKey: String) {
        positionMap[anchorKey]?.let { state.animateScrollTo(it.toInt()) }
    }

    /** Updates the scroll position of an anchor key. */
    fun update(anchorKey: String, position: Float) {
        // A later call replaces the earlier position for the same key.
        positionMap[anchorKey] = position
    }
}
