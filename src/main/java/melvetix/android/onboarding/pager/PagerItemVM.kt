/*
 * Holds one onboarding page's resolved text, image, key and position.
 */
package melvetix.android.onboarding.pager

import android.graphics.drawable.Drawable

data class PagerItemVM(
    val text: String,
    val image: Drawable,
    val key: String,
    val index: Int
)
