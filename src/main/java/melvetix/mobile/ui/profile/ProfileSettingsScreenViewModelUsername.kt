/*
 * Maps a flow of profile settings states to username strings; each collect re-subscribes upstream
 * and routes every state through ProfileSettingsScreenViewModelUsernameCollector.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class ProfileSettingsScreenViewModelUsername(
  private val thisUnsafeTransformInlined: Flow<ProfileSettingsScreenState>,
) : Flow<String> {
  public override suspend fun collect(collector: FlowCollector<String>): Unit =
      thisUnsafeTransformInlined.collect(ProfileSettingsScreenViewModelUsernameCollector(collector))
}
