/*
 * Maps a flow of profile settings states to preferred-name strings; each collect subscribes to the
 * upstream state flow anew, routing every state through the matching collector.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class ProfileSettingsScreenViewModelPreferredName(
  private val thisUnsafeTransformInlined: Flow<ProfileSettingsScreenState>,
) : Flow<String> {
  public override suspend fun collect(collector: FlowCollector<String>): Unit =
      thisUnsafeTransformInlined.collect(ProfileSettingsScreenViewModelPreferredNameCollector(collector))
}
