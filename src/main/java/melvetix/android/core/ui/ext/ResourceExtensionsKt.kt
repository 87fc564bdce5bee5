/*
 * Fetches a drawable by id through ResourcesCompat with a null theme, so no theme is applied.
 */
package melvetix.android.core.ui.ext

import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat

fun Resources.findDrawableById(drawableId: Int): Drawable?
{
	return ResourcesCompat.getDrawable(this, drawableId, null)
}
