/*
 * Holds a strain's view state: its slug, load progress, fetched details and expanded, followed and
 * nearby flags. Every field has a default, so NONE is the empty starting state.
 */
package melvetix.android.strains.store

import melvetix.android.state.LoadState
import melvetix.mobile.models.strain.Strain

data class StrainState(
    val strainSlug: String                    = "",
    val loadState: LoadState                  = LoadState.Init,
    val details: Strain                       = Strain.NONE,
    val descriptionExpanded: Boolean          = false,
    val strainFollowed: Boolean               = false,
    val isAvailableNearby: Boolean            = false
){
    companion object {
        val NONE = StrainState()
    }
}
