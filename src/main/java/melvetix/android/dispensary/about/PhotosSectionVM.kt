/*
 * Holds a photo section's title, call-to-action text resource and its visibility, plus the gallery
 * item models that PhotosSectionVH gives its adapter.
 */
package melvetix.android.dispensary.about

import androidx.annotation.StringRes
import melvetix.android.core.ui.botanic.BotanicSectionVM
import melvetix.android.core.ui.rv.MappingModel

data class PhotosSectionVM(
        override val title: String,
        @StringRes override val callToActionTextResId: Int,
        override val showCallToActionText: Boolean,
        val vms: List<MappingModel<*>>
) : BotanicSectionVM<PhotosSectionVM>
