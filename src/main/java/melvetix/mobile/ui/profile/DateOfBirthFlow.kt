/*
 * Presents a state flow as a cold date-of-birth flow: each collect runs the upstream once,
 * wrapping the caller's collector in DateOfBirthCollector.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate

internal class DateOfBirthFlow(
    private val upstream: Flow<ProfileSettingsScreenState>
) : Flow<LocalDate?> {
    override suspend fun collect(collector: FlowCollector<LocalDate?>) {
        upstream.collect(
            DateOfBirthCollector(collector)
        )
    }
}
