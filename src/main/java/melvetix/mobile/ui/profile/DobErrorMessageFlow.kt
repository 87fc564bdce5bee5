/*
 * Presents a state flow as a cold error-message flow, collecting the upstream once per collect
 * through DobErrorMessageCollector.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DobErrorMessageFlow(
    private val upstream: Flow<ProfileSettingsScreenState>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            DobErrorMessageCollector(collector)
        )
    }
}
