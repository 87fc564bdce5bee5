/*
 * Maps a flow of profile settings states to save-button labels; each collect re-subscribes
 * upstream and passes states through ProfileSettingsScreenViewModelSaveButtonTextCollector.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class ProfileSettingsScreenViewModelSaveButtonText(
  private val thisUnsafeTransformInlined: Flow<ProfileSettingsScreenState>,
) : Flow<String> {
  public override suspend fun collect(collector: FlowCollector<String>): Unit =
      thisUnsafeTransformInlined.collect(ProfileSettingsScreenViewModelSaveButtonTextCollector(collector))
}
