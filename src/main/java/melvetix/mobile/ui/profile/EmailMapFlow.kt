/*
 * Exposes the email of each profile settings state as a String flow, mapping states only while the
 * flow is collected.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailMapFlow(
    private val flow: Flow<ProfileSettingsScreenState>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(collector = EmailMapFlowCollector(collector))
    }
}
