package melvetix.android.ui.strain

import android.view.ViewGroup
import android.widget.ImageButton
import androidx.annotation.LayoutRes

import melvetix.android.core.ui.botanic.BotanicSectionVH
import melvetix.android.core.ui.botanic.BotanicSectionVM
import melvetix.android.core.ui.ext.setVisible

/**
 * Base ViewHolder for the strain detail sections, with an info button
 * next to the section title that is hidden by default.
 */

abstract class StrainDetailSectionVH<T : BotanicSectionVM<T>>(
    parent: ViewGroup,
    @LayoutRes layoutResId: Int
) : BotanicSectionVH<T>(parent, layoutResId) {
    // Strain detail specifics
    val infoButton by bind<ImageButton>(R.id.info_button)

    init {
        // The stub needs its layout before inflating, because info_button lives in that inflated
        // layout.
        titleCompanionStub.setLayoutResource(R.layout.strain_detail_section_header_info_button)
        titleCompanionStub.inflate()

        // Hidden by default. A section has to make it visible itself.
        infoButton.setVisible(false)

        // The same padding applies on all four sides.
        val padding = resourceProvider.getDimension(R.dimen.strain_detail_padding)
        setPadding(padding, padding, padding, padding)
    }
}
