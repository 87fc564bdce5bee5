/*
 * Resolves a terpene attribute's name to its flavor label, background color and icon resources
 * once, at construction.
 */
package melvetix.android.ui.strain

import melvetix.android.core.model.strain.StrainAttribute

class STEVOStrainFlavorVM(terpene: StrainAttribute) {
    val nameResId = getTerpeneFlavorString(terpene.name)
    val backgroundColorResId = getTerpeneColorRes(terpene.name)
    val iconResId = getTerpeneDrawableRes(terpene.name)
}
