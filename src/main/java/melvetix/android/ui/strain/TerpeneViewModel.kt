/*
 * Turns one terpene details record into display-ready values: a capitalized name, the description
 * passed through unchanged, and string and color resource ids chosen from the terpene in the init
 * block. Every field is set once at construction and never changes afterward.
 */
package melvetix.android.ui.strain

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import melvetix.mobile.models.strain.StrainTerpeneDetails
import melvetix.mobile.models.strain.Terpene

class TerpeneViewModel(terpeneDetails: StrainTerpeneDetails) {
    private val terpene: Terpene = terpeneDetails.terpene
    val name: String
    val description: String = terpeneDetails.description
    @StringRes
    val flavorId: Int
    @ColorRes
    val colorResId: Int

    init {
        // Only the first character changes, and only when it is lowercase; for example "myrcene"
        // becomes "Myrcene", while "Myrcene" or an empty value comes back as is, and the rest
        // keeps its case.
        name = terpene.value.let { it.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() } }
        // There is no else branch, so the compiler requires every Terpene case to be covered; a
        // new terpene needs a branch here and in the color mapping below.
        flavorId = when(terpene) {
            Terpene.CARYOPHYLLENE -> R.string.label_flavor_caryophyllene
            Terpene.HUMULENE -> R.string.label_flavor_humulene
            Terpene.LIMONENE -> R.string.label_flavor_limonene
            Terpene.LINALOOL -> R.string.label_flavor_linalool
            Terpene.MYRCENE -> R.string.label_flavor_myrcene
            Terpene.OCIMENE -> R.string.label_flavor_ocimene
            Terpene.PINENE -> R.string.label_flavor_pinene
            Terpene.TERPINOLENE -> R.string.label_flavor_terpinolene
        }
        colorResId = when(terpene) {
            Terpene.CARYOPHYLLENE -> R.color.caryophyllene
            Terpene.HUMULENE -> R.color.humulene
            Terpene.LIMONENE -> R.color.limonene
            Terpene.LINALOOL -> R.color.linalool
            Terpene.MYRCENE -> R.color.myrcene
            Terpene.OCIMENE -> R.color.ocimene
            Terpene.PINENE -> R.color.pinene
            Terpene.TERPINOLENE -> R.color.terpinolene
        }
    }
}
