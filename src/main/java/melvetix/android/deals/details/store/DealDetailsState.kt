/*
 * Holds the deal details screen's promotion and its load state. Both default to empty values, so
 * NONE equals a freshly constructed default.
 */
package melvetix.android.deals.details.store

import melvetix.android.state.LoadState
import melvetix.android.state.SapphireLoadableState
import melvetix.mobile.models.dispensary.DispensaryPromotion

data class DealDetailsState(
    override val data: DispensaryPromotion = DispensaryPromotion.NONE,
    override val loadState: LoadState = LoadState.Init
) : SapphireLoadableState<DispensaryPromotion> {
    companion object {
        val NONE = DealDetailsState()
    }

    /**
     * Replaces both fields together in a single copy.
     */
    override fun newState(loadState: LoadState, data: DispensaryPromotion): SapphireLoadableState<DispensaryPromotion> = copy(data = data, loadState = loadState)
}
