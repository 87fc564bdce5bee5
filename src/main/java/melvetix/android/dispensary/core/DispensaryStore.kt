/*
 * Store of DispensaryState that starts at DispensaryState.NONE unless another initial state is
 * passed.
 */
package melvetix.android.dispensary.core

import melvetix.android.core.FragmentSingleton
import melvetix.android.state.SapphireStore

@FragmentSingleton
class DispensaryStore(
    initialState: DispensaryState = DispensaryState.NONE
) : SapphireStore<DispensaryState>(
    initialState
)
