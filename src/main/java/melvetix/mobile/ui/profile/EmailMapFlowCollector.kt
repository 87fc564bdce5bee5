/*
 * Forwards the email from each incoming screen state, one emission per state.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.FlowCollector

class EmailMapFlowCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<ProfileSettingsScreenState> {
    override suspend fun emit(value: ProfileSettingsScreenState) {
        // A null settings object or a null email both become an empty string.
        value.settings?.email.orEmpty().let {
            collector.emit(value = it)
        }
    }
}
