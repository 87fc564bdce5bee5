package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.gestures.BringIntoViewSpec

internal object CenterBringIntoViewSpec : BringIntoViewSpec {
    override fun calculateScrollDistance(
        offset: Float,
        size: Float,
        containerSize: Float
    ): Float {
        val leadingEdge = offset

        val containerCenter = containerSize / 2f
        val elementCenter = size / 2f + leadingEdge

        // Example: with containerSize 400, offset 100 and size 50, elementCenter is 125 and
        // containerCenter is 200, so the result is 125 - 200 = -75.
        return when {
            // element center exactly at container center, return super
            elementCenter == containerCenter ->
                super.calculateScrollDistance(offset, size, containerSize)

            // Otherwise the amount is the distance between the element's center and the container center.
            else -> elementCenter - containerCenter
        }
    }
}
