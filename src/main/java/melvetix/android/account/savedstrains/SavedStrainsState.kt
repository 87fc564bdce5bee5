/*
 * Holds the saved-strains screen's strain list, its load status and its paging context, which
 * starts with a take of 20.
 */
package melvetix.android.account.savedstrains

import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.strain.Strain

internal data class SavedStrainsState(
    val strains: List<Strain> = emptyList(),
    val loadState: LoadState = LoadState.Init,
    val pagingContext: SapphirePagingContext = SapphirePagingContext(
        take = 20,
    ),
)
