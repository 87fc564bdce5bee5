/*
 * Maps each profile settings state from the source flow to whether its account deletion load state
 * equals LoadState.Success.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits mapped values from the source flow. */
class ProfileSettingsScreenViewModelAccountDeleted<T>(
    /** @suppress */
    @JvmField public val `$this_unsafeTransform$inlined`: Flow<T>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collect restarts the source, and repeated values are not filtered.
        `$this_unsafeTransform$inlined`.collect(ProfileSettingsScreenViewModelAccountDeletedCollector<T>(collector))
    }
}
