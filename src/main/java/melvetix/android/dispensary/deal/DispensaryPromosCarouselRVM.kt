/*
 * Holds a section's title, description and carousel items. Any two instances count as the same
 * item but never as having the same contents, so diffing always treats the carousel as changed.
 */
package melvetix.android.dispensary.deal

import melvetix.android.core.ui.botanic.BotanicSectionVM
import melvetix.android.core.ui.rv.MappingModel

data class DispensaryPromosCarouselRVM(

        override val title: String,
        override val description: String,

        val recyclerVMs: List<MappingModel<*>>


): BotanicSectionVM<DispensaryPromosCarouselRVM> {

    override fun areItemsTheSame(otherItem: DispensaryPromosCarouselRVM): Boolean {
        return true
    }

    override fun areContentsTheSame(otherItem: DispensaryPromosCarouselRVM): Boolean {
        return false
    }

}
