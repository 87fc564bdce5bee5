/*
 * Maps each screen state to its date of birth and forwards it downstream, emitting null when
 * settings are absent.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate

internal class DateOfBirthCollector(
    private val downstream: FlowCollector<LocalDate?>
) : FlowCollector<ProfileSettingsScreenState> {
    override suspend fun emit(value: ProfileSettingsScreenState) {
        downstream.emit(
            value.settings?.dateOfBirth
        )
    }
}
