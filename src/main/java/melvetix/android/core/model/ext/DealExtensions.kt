/*
 * Maps a promotion to its ids, location slug and image flag.
 */
package melvetix.android.core.model.ext

import melvetix.mobile.models.dispensary.DispensaryPromotion

fun DispensaryPromotion.toData(): Map<String, Any?> = mutableMapOf<String, Any>(
    "id" to id,
    "location_slug" to dispensary.slug,
    "location_id" to dispensary.id,
).apply {
    // An empty URL or the no-deals placeholder image counts as no image.
    val hasImage = imageUrl.run { isNotEmpty() && !endsWith("no-deals-bg.png") }
    put("has_image", hasImage)
}
