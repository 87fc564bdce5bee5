/*
 * Exposes the deleteAccountLoadState of each profile settings state from the source flow as its
 * own flow, nulls included.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import melvetix.mobile.ui.state.LoadState

/** Emits mapped values from the source flow. */
class ProfileSettingsScreenViewModelDeleteAccountLoadState<T>(
    /** @suppress */
    @JvmField public val `$this_unsafeTransform$inlined`: Flow<T>,
) : Flow<LoadState?> {

    override suspend fun collect(collector: FlowCollector<LoadState?>) {
        // A source item that is not a ProfileSettingsScreenState fails the cast in the collector
        // and ends collection with a ClassCastException.
        `$this_unsafeTransform$inlined`.collect(ProfileSettingsScreenViewModelDeleteAccountLoadStateCollector<T>(collector))
    }
}
