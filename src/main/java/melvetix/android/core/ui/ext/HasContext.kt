/*
 * Lets any type that exposes a Context declare resource values as Lazy delegates. Each lookup
 * through the core gX extensions runs on first access and is then cached, so ctx must be usable by
 * that first read rather than at declaration.
 */
package melvetix.android.core.ui.ext

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import melvetix.android.core.ext.gColor
import melvetix.android.core.ext.gColorStateList
import melvetix.android.core.ext.gDimension
import melvetix.android.core.ext.gDrawable
import melvetix.android.core.ext.gInteger
import melvetix.android.core.ext.gString

interface HasContext
{
	val ctx : Context

	fun dimen(idRes : Int) = lazy { ctx.gDimension(idRes) }

	fun color(idRes : Int) = lazy { ctx.gColor(idRes) }

	fun integer(idRes : Int) = lazy { ctx.gInteger(idRes) }

	fun string(@StringRes idRes : Int) = lazy { ctx.gString(idRes) }

	fun drawable(@DrawableRes idRes : Int) = lazy { ctx.gDrawable(idRes) }

	fun colorStateList(idRes: Int) = lazy { ctx.gColorStateList(idRes) }
}
