/*
 * Builds state transformers, each a function with SavedStrainsState as receiver that returns a
 * copy with one field replaced, so that callers hand them to the store instead of editing state in
 * place.
 */
package melvetix.android.account.savedstrains

import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.strain.Strain

internal typealias SavedStrainsStateAction = SavedStrainsState.() -> SavedStrainsState

internal object SavedStrainsStateActions {
    fun setStrains(strains: List<Strain>): SavedStrainsStateAction = {
        copy(strains = strains)
    }

    fun setLoadState(loadState: LoadState): SavedStrainsStateAction = {
        copy(loadState = loadState)
    }

    fun setPagingContext(pagingContext: SapphirePagingContext): SavedStrainsStateAction = {
        copy(pagingContext = pagingContext)
    }
}
