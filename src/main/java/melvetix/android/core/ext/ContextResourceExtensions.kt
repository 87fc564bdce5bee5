/*
 * Short-named wrappers over Context resource lookups for strings, plurals, colors, drawables,
 * dimensions, integers and theme attributes. The lazy variants defer the lookup until first read
 * and then keep that value. The obtain variants read one theme attribute and recycle the typed
 * array before returning.
 */
package melvetix.android.core.ext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

fun Context.gString(@StringRes stringId: Int): String = getString(stringId)

fun Context.gString(@StringRes stringId: Int, vararg args: Any): String = getString(stringId, *args)

fun Context.gStringArray(@ArrayRes stringArrayId: Int): Array<String> = resources.getStringArray(stringArrayId)

/**
 * Returns the plural text as is, with placeholders unfilled; use the formatArgs overload to fill
 * them.
 */
fun Context.gQuantityString(@PluralsRes stringId: Int, quantity: Int): String = resources.getQuantityString(stringId, quantity)

fun Context.gQuantityString(@PluralsRes stringId: Int, quantity: Int, vararg formatArgs: Any): String = resources.getQuantityString(stringId, quantity, *formatArgs)

fun Context.gColor(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

/**
 * Throws a NullPointerException when ContextCompat returns no drawable for the id.
 */
fun Context.gDrawable(@DrawableRes drawableId: Int): Drawable = ContextCompat.getDrawable(this, drawableId)!!

/**
 * The size is rounded to whole pixels, and a nonzero size becomes at least one pixel.
 */
fun Context.gDimension(@DimenRes dimension: Int): Int = resources.getDimensionPixelSize(dimension)

/**
 * Returns 0 when no drawable with that name exists in the application's package.
 */
fun Context.gDrawableIdByName(name: String): Int = resources.getIdentifier(name, "drawable", applicationContext.packageName)

fun Context.gColorStateList(@ColorRes colorResId: Int): ColorStateList? = ResourcesCompat.getColorStateList(resources, colorResId, null)

fun Context.gInteger(@IntegerRes intResId: Int): Int = resources.getInteger(intResId)

fun Context.dimen(@DimenRes idRes: Int) = lazy { gDimension(idRes) }

fun Context.color(@ColorRes idRes: Int) = lazy { gColor(idRes) }

fun Context.string(@StringRes idRes: Int) = lazy { gString(idRes) }

fun Context.drawable(@DrawableRes idRes: Int) = lazy { gDrawable(idRes) }

/**
 * A new TypedValue's data is 0, so the attribute is resolved from the theme alone. getColor
 * returns -1 when the attribute has no value.
 */
fun Context.obtainColor(@AttrRes attr: Int): Int = obtainStyledAttributes(TypedValue().data, intArrayOf(attr)).run {
    getColor(0, -1).also { recycle() }
}

fun Context.obtainColorStateList(@AttrRes attr: Int): ColorStateList? = obtainStyledAttributes(TypedValue().data, intArrayOf(attr)).run {
    getColorStateList(0).also { recycle() }
}
