/*
 * Grox action that returns a copy of the home state where only the nested home load state is
 * replaced and every other field carries over.
 */
package melvetix.android.home.state.fetch

import com.groupon.grox.Action
import melvetix.android.core.model.home.Home
import melvetix.android.core.model.shared.LoadState
import melvetix.android.home.state.HomeState

class SetHomeLoadState(
    private val loadState: LoadState
) : Action<HomeState> {
    override fun newState(oldState: HomeState): HomeState =
        oldState.copy(home = oldState.home.copy(loadState = loadState))
}
