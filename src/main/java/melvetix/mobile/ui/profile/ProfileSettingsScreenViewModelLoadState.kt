/*
 * Projects each profile settings state from the source flow onto its loadState, passing null and
 * repeated values through unchanged.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import melvetix.mobile.ui.state.LoadState

/** Emits mapped values from the source flow. */
class ProfileSettingsScreenViewModelLoadState<T>(
    /** @suppress */
    @JvmField public val `$this_unsafeTransform$inlined`: Flow<T>,
) : Flow<LoadState?> {

    override suspend fun collect(collector: FlowCollector<LoadState?>) {
        // Each collection subscribes to the source anew, with a fresh wrapper collector per call.
        `$this_unsafeTransform$inlined`.collect(ProfileSettingsScreenViewModelLoadStateCollector<T>(collector))
    }
}
