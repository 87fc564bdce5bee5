/*
 * Thin lookups that resolve a terpene name through Terpene.from, so unknown names get
 * UNKNOWNOLENE's label, color and icon.
 */
package melvetix.android.ui.strain

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

@ColorRes
fun getTerpeneColorRes(name: String): Int = Terpene.from(name).color

@DrawableRes
fun getTerpeneDrawableRes(name: String): Int = Terpene.from(name).drawable

@StringRes
fun getTerpeneFlavorString(name: String): Int = Terpene.from(name).flavor
