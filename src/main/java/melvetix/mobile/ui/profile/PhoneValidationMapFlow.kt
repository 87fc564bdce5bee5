/*
 * Exposes, as a String flow, the phone error text that PhoneValidationMapFlowCollector derives
 * from each profile settings state.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneValidationMapFlow(
    private val flow: Flow<ProfileSettingsScreenState>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(collector = PhoneValidationMapFlowCollector(collector))
    }
}
