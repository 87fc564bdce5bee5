/*
 * Fluent helpers that wrap drawables so they accept tints, tint with a color list or a single
 * color, and add an identified layer.
 */
package melvetix.android.core.ui.ext

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.asTintable(): Drawable {
    return DrawableCompat.wrap(this)
}

fun Drawable.tintWith(color: ColorStateList?): Drawable {
    DrawableCompat.setTintList(this, color)

    return this
}

fun Drawable.tintWith(@ColorInt color: Int): Drawable {
    return tintWith(ColorStateList.valueOf(color))
}

/**
 * The inner addLayer returns the new layer's index, which setId then tags with id.
 */
fun LayerDrawable.addLayer(drawable: Drawable, id: Int) {
    setId(addLayer(drawable), id)
}
