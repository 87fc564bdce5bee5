/*
 * Turns profile settings states into save message text through one SaveMessageCollector.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits mapped values from the source flow. */
class ProfileSettingsScreenViewModelSaveMessage<T>(
    /** @suppress */
    @JvmField public val `$this_unsafeTransform$inlined`: Flow<T>,
) : Flow<String> {

    /**
     * Builds a new collector on each collect, so the upstream is collected afresh every time.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        `$this_unsafeTransform$inlined`.collect(ProfileSettingsScreenViewModelSaveMessageCollector<T>(collector))
    }
}
