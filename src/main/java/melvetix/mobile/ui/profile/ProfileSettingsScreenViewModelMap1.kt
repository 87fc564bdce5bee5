/*
 * Flow of the same element type whose items come from collecting the source through a
 * ProfileSettingsScreenViewModelMap1Collector wrapped around the downstream collector.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits mapped values from the source flow. */
class ProfileSettingsScreenViewModelMap1<T>(
    /** @suppress */
    @JvmField public val `$this_unsafeTransform$inlined`: Flow<T>,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Nothing is read from the source until collect is called.
        `$this_unsafeTransform$inlined`.collect(ProfileSettingsScreenViewModelMap1Collector<T>(collector))
    }
}
