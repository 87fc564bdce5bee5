/*
 * Exposes a Boolean flow derived from profile settings states; each collect re-collects upstream,
 * wrapping the caller's collector in ProfileSettingsScreenViewModelSaveButtonEnabledCollector.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class ProfileSettingsScreenViewModelSaveButtonEnabled(
  private val thisUnsafeTransformInlined: Flow<ProfileSettingsScreenState>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>): Unit =
      thisUnsafeTransformInlined.collect(ProfileSettingsScreenViewModelSaveButtonEnabledCollector(collector))
}
