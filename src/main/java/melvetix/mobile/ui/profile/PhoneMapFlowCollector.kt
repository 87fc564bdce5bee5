/*
 * Forwards the phone number from each incoming screen state, one emission per state.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.FlowCollector

class PhoneMapFlowCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<ProfileSettingsScreenState> {
    override suspend fun emit(value: ProfileSettingsScreenState) {
        // A null settings object or a null phone number both become an empty string.
        value.settings?.phoneNumber.orEmpty().let {
            collector.emit(value = it)
        }
    }
}
