/*
 * Pairs a wrapped state with its LoadState, which starts at Init. Two function classes serve as
 * actions on this wrapper: one applies a wrapped-state action inside it, the other sets only the
 * load state.
 */
package melvetix.android.state.loadable

import melvetix.android.state.LoadState

@Deprecated("")
public data class SapphireLoadableState2<out STATE>(
        val loadState: LoadState = LoadState.Init,
        val wrappedState: STATE
) {
    internal class NestedAction<STATE: Any>(
            private val nestedAction: (STATE) -> STATE
    ) : (SapphireLoadableState2<STATE>) -> SapphireLoadableState2<STATE> {
        /**
         * loadState is carried over unchanged; only wrappedState passes through nestedAction.
         */
        override fun invoke(oldState: SapphireLoadableState2<STATE>): SapphireLoadableState2<STATE> {
            return oldState.copy(
                    wrappedState = nestedAction(oldState.wrappedState)
            )
        }
    }

    internal class SetLoadStateAction<STATE: Any>(
            private val loadState: LoadState
    ) : (SapphireLoadableState2<STATE>) -> SapphireLoadableState2<STATE> {
        /**
         * wrappedState is carried over untouched, so only the load state moves.
         */
        override fun invoke(oldState: SapphireLoadableState2<STATE>): SapphireLoadableState2<STATE> {
            return oldState.copy(
                    loadState = loadState
            )
        }
    }
}
