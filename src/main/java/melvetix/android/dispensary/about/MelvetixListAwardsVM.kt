/*
 * Item model whose contents match another's when both award lists hold equal strings in the same
 * order; identity uses the inherited check.
 */
package melvetix.android.dispensary.about

import melvetix.android.core.ui.rv.MappingModel

class MelvetixListAwardsVM(
    val awards: List<String>
) : MappingModel<MelvetixListAwardsVM> {
    override fun areItemsTheSame(vm: MelvetixListAwardsVM) = super.areItemsTheSame(vm)
    override fun areContentsTheSame(otherItem: MelvetixListAwardsVM) = awards == otherItem.awards
}
