/*
 * Maps a flavor name to an optional icon resource, looked up in lowercase.
 */
package melvetix.android.strains.detail

import java.util.Locale
import melvetix.android.ui.strain.common.FlavorIcons

class StrainFlavorViewModel(val flavor: String) {
    val iconResId: Int?
        get() = FlavorIcons.getIconResId(flavor.lowercase(Locale.US))
}
