/*
 * Implements ResourceProvider by forwarding every call to the wrapped Context through the gString,
 * gColor and related extensions, so lookups resolve against whichever Context was supplied.
 */
package melvetix.android.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import melvetix.android.core.ext.gColor
import melvetix.android.core.ext.gDimension
import melvetix.android.core.ext.gDrawable
import melvetix.android.core.ext.gQuantityString
import melvetix.android.core.ext.gString
import melvetix.android.core.ext.gStringArray

/**
 * Internal, so code outside this module reaches it only through the ResourceProvider type.
 */
internal class ResourceProviderImpl(
    private val context: Context
) : ResourceProvider {
    override fun getString(stringId: Int) = context.gString(stringId)

    override fun getString(stringId: Int, vararg args: Any): String {
        // The spread operator passes each element as its own format argument; without it the whole
        // array would become a single argument.
        return context.gString(stringId, *args)
    }

    override fun getStringArray(stringArrayId: Int) = context.gStringArray(stringArrayId)

    override fun getQuantityString(stringId: Int, quantity: Int): String {
        return context.gQuantityString(stringId, quantity)
    }

    /**
     * quantity picks the plural form and formatArgs are spread into it, as in getString above.
     */
    override fun getQuantityString(stringId: Int, quantity: Int, vararg formatArgs: Any): String {
        return context.gQuantityString(stringId, quantity, *formatArgs)
    }

    override fun getColor(colorId: Int): Int {
        return context.gColor(colorId)
    }

    override fun getDrawable(drawableId: Int): Drawable {
        return context.gDrawable(drawableId)
    }

    /**
     * Suppresses the lint Range check for this call; the value from gDimension is returned
     * unchanged.
     */
    @SuppressLint("Range")
    override fun getDimension(dimension: Int) = context.gDimension(dimension)
}
