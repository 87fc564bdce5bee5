/*
 * Maps each UI geo search strategy to the matching networking FinderSearchStrategy and copies its
 * fields across. Because the base class is sealed, the when needs no else branch, and adding a
 * subclass stops this from compiling until it is handled.
 */
@file:JvmName("FinderGeoSearchStrategyKt")

package melvetix.mobile.ui.finder

import melvetix.mobile.networking.models.dispensary.FinderSearchStrategy

fun FinderGeoSearchStrategy.toSearchStrategy() =
    when (this) {
        is CoordinateGeoSearchStrategy -> {
            FinderSearchStrategy.CoordinateGeoSearchStrategy(
                latLng = latLng,
                radius = radius,
            )
        }

        is BoundingBoxGeoSearchStrategy -> {
            FinderSearchStrategy.BoundingBoxGeoSearchStrategy(
                boundingBox = boundingBox,
            )
        }
    }
