package melvetix.android.core.ui.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.Resources.Theme
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Resolves an attibute into a resource ID
 *
 * @return The resolved resource ID, or 0 if not found
 */
fun Context.resolveResourceId(attr: Int): Int {
    // A null set with zero default style and resource reads the attribute from the current theme
    // only.
    val typedArray = obtainStyledAttributes(null, intArrayOf(attr), 0, 0)
    return try {
        typedArray.getResourceId(0, 0)
    } finally {
        // Recycled in finally so the TypedArray is released even if the lookup throws.
        typedArray.recycle()
    }
}

/**
 * @return a context with the specified theme resource assigned to it. If the theme is 0, the
 * existing context is returned unchanged.
 */
fun Context.withTheme(@StyleRes themeResId: Int): Context =
    if (themeResId == 0) this else ContextThemeWrapper(this, themeResId)

/**
 * Executes the specified block on a typed array arguments, and receiver is recycled afterwards.
 */
@SuppressLint("Recycle")
inline fun Context.withStyledAttributes(
    set: AttributeSet? = null,
    @StyleableRes attrs: IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    block: TypedArray.() -> Unit
) {
    // The TypedArray is recycled after block returns, so it must not be kept beyond block.
    val typedArray = obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
    try {
        block(typedArray)
    } finally {
        typedArray.recycle()
    }
}

/**
 * Executes the specified block on a typed array, and receiver is recycled afterwards.
 */
@SuppressLint("Recycle")
inline fun Context.withStyledAttributes(
    @StyleRes resourceId: Int,
    @StyleableRes attrs: IntArray,
    block: TypedArray.() -> Unit
) {
    val typedArray = obtainStyledAttributes(resourceId, attrs)
    try {
        block(typedArray)
    } finally {
        typedArray.recycle()
    }
}

fun Context.vibrate(duration: Long = 100, @FloatRange(0.0, 1.0) intensity: Float = 1f) {
    // Below API 26 intensity is ignored and only duration applies.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Intensity scales to an amplitude out of 255; 0.5 gives 127.
        getSystemService(Vibrator::class.java).vibrate(
            VibrationEffect.createOneShot(duration, (intensity * VibrationEffect.MAX_AMPLITUDE).toInt().coerceAtLeast(1))
        )
    } else {
        // deprecated in API 26
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(duration)
    }
}

@Deprecated("migrate to Int.dp()")
fun Context.dpToPx(value: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value,
    resources.displayMetrics
)

/**
 * Scales by display density; 16 at density 2.0 gives 32f.
 */
fun Int.dp(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        context.resources.displayMetrics
    )
}

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

fun Resources.getDrawableCompat(@DrawableRes id: Int, theme: Theme?): Drawable? {
    return ResourcesCompat.getDrawable(this, id, theme)
}
