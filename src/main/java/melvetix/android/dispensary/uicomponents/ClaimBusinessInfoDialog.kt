package melvetix.android.dispensary.uicomponents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment
import melvetix.mobile.models.dispensary.RetailType

/**
 * Bottom sheet explaining how to claim a business listing. Taps on the link go to
 * linkClickListener rather than being opened here. The retail type is kept in the arguments, so a
 * sheet the system recreates keeps its title; its link then does nothing.
 */
class ClaimBusinessInfoDialog(
    val linkClickListener: (String) -> Unit = {},
    retailType: RetailType? = null,
) : BotanicBottomSheetDialogFragment() {
    init {
        if (retailType != null) arguments = bundleOf("retailType" to retailType)
    }

    val retailType: RetailType get() = requireArguments().get("retailType") as RetailType

    /**
     * DOCTOR gets the clinic title. Every other retail type gets the store title.
     */
    override fun getTitle(): String = if (retailType == RetailType.DOCTOR) {
        resources.getString(R.string.claim_clinic_title)
    } else {
        resources.getString(R.string.claim_store_title)
    }

    /**
     * The sheet body is hosted in a ComposeView.
     */
    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View = ComposeView(requireContext()).apply {
        setContent {
            ClaimBusinessInfoView(
                onLinkClick = { linkClickListener(it) },
                type = retailType,
            )
        }
    }
}
