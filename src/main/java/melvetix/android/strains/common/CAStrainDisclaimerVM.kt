/*
 * A single stateless list model for the disclaimer row, with both diff checks left to
 * MappingModel's defaults.
 */
package melvetix.android.strains.common

import melvetix.android.core.ui.rv.MappingModel

object CAStrainDisclaimerVM : MappingModel<CAStrainDisclaimerVM> {
    override fun areItemsTheSame(vm: CAStrainDisclaimerVM): Boolean = super.areItemsTheSame(vm)

    override fun areContentsTheSame(vm: CAStrainDisclaimerVM): Boolean = super.areContentsTheSame(vm)
}
