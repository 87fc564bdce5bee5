/*
 * Reducer that always replaces the bounding box, even with null. It replaces map zoom only when
 * one is given and otherwise keeps the old zoom.
 */
package melvetix.android.finder.store

import melvetix.mobile.models.BoundingBox

class UpdateBoundingBoxAction(
    private val boundingBox: BoundingBox?,
    private val mapZoom: Float? = null
) : (FinderState) -> FinderState {

    override fun invoke(oldState: FinderState): FinderState {
        return oldState.copy(
            boundingBox = boundingBox,
            mapZoom = mapZoom ?: oldState.mapZoom
        )
    }
}
