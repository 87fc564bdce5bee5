/*
 * Turns each profile settings state into its username and forwards it downstream, one emission per
 * state.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class ProfileSettingsScreenViewModelUsernameCollector(
  private val thisUnsafeFlow: FlowCollector<String>,
) : FlowCollector<ProfileSettingsScreenState> {
  public override suspend fun emit(value: ProfileSettingsScreenState): Unit {
    // A missing settings object or null username becomes an empty string, never null.
    val result = (value.settings?.username).orEmpty()
    thisUnsafeFlow.emit(result)
  }
}
