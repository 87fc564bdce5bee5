/*
 * Describes one card's text, rating, badge, descriptors, hero image and load state as an immutable
 * value with a default for every field.
 */
package melvetix.android.core.model.home

import android.graphics.Color
import melvetix.android.core.model.shared.LoadState

/**
 * Color fields hold packed ARGB ints: specialDescriptorColor defaults to Color.BLACK, while
 * badgeColor defaults to 0, which as an ARGB int is fully transparent.
 */
data class Card(
    val id: String = "",
    val title: String = "",
    val subtitle: String = "",
    val rating: Double = -1.0,
    val ratingCount: String = "",
    val ratingSuffix: String = "",
    val badgeImage: String = "",
    val badgeText: String = "",
    val badgeColor: Int = 0,
    val specialDescriptor: String = "",
    val specialDescriptorColor: Int = Color.BLACK,
    val descriptor: String = "",
    val heroImage: String = "",
    val loadState: LoadState = LoadState.INIT,
)
