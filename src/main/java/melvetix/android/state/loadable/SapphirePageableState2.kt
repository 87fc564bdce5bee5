/*
 * Bundles a load state, a paging context and any wrapped state into one immutable value; each
 * nested action returns a copy with exactly one part changed.
 */
package melvetix.android.state.loadable

import melvetix.android.state.LoadState
import melvetix.android.state.ReduceAction
import melvetix.android.state.pageable.SapphirePagingContext

data class SapphirePageableState2<STATE>(
    val loadState: LoadState = LoadState.Init,
    val pagingContext: SapphirePagingContext = SapphirePagingContext(),
    val wrappedState: STATE
) {
    class SetLoadStateAction<STATE>(private val loadState: LoadState) : ReduceAction<SapphirePageableState2<STATE>> {
        override fun invoke(oldState: SapphirePageableState2<STATE>): SapphirePageableState2<STATE> =
            oldState.copy(loadState = loadState)
    }

    /**
     * Lets a reducer written for the wrapped state run inside this container, leaving load state
     * and paging context unchanged.
     */
    class NestedAction<STATE>(private val nestedAction: ReduceAction<STATE>) : ReduceAction<SapphirePageableState2<STATE>> {
        override fun invoke(oldState: SapphirePageableState2<STATE>): SapphirePageableState2<STATE> =
            oldState.copy(wrappedState = nestedAction(oldState.wrappedState))
    }
}
