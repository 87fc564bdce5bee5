/*
 * Declares resource lookups by id (plain, formatted and plural strings, string arrays, colors,
 * drawables and dimensions) so callers can fetch resources without holding a Context.
 */
package melvetix.android.core

import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface ResourceProvider {
    fun getString(@StringRes stringId: Int): String
    fun getString(@StringRes stringId: Int, vararg args: Any): String
    fun getStringArray(@ArrayRes stringArrayId: Int): Array<String>
    /**
     * quantity selects the plural form; the overload below also fills formatArgs into that form.
     */
    fun getQuantityString(@PluralsRes stringId: Int, quantity: Int): String
    fun getQuantityString(@PluralsRes stringId: Int, quantity: Int, vararg formatArgs: Any): String
    fun getColor(@ColorRes colorId: Int): Int
    fun getDrawable(@DrawableRes drawableId: Int): Drawable
    /**
     * Dimensions are declared as Int here.
     */
    fun getDimension(@DimenRes dimension: Int): Int
}
