/*
 * Maps a strain category string, lowercased with US locale rules, to one of four drawable ids,
 * with "strains" giving the all-strains icon; any other value yields null.
 */
package melvetix.android.ui.strain.common

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import java.util.Locale
import melvetix.android.ui.strain.R

object StrainTypeIcon {
    @DrawableRes
    fun getIconResId(@NonNull category: String): Int? {
        return when (category.lowercase(Locale.US)) {
            "strains" -> R.drawable.ic_all_strains
            "hybrid" -> R.drawable.ic_hybrid
            "indica" -> R.drawable.ic_indica
            "sativa" -> R.drawable.ic_sativa
            else -> null
        }
    }
}
