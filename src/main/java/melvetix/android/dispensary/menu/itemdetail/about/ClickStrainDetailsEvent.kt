/*
 * Sealed event type where every instance carries a Strain.
 */
package melvetix.android.dispensary.menu.itemdetail.about

import melvetix.mobile.models.strain.Strain

sealed class ClickStrainDetailsEvent(val strain: Strain)
