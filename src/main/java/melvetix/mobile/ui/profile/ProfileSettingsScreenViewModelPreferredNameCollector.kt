/*
 * Turns each profile settings state into its preferred name and forwards it downstream, one
 * emission per state.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class ProfileSettingsScreenViewModelPreferredNameCollector(
  private val thisUnsafeFlow: FlowCollector<String>,
) : FlowCollector<ProfileSettingsScreenState> {
  public override suspend fun emit(value: ProfileSettingsScreenState): Unit {
    // A null settings object or a null name both become an empty string, so downstream never
    // receives null.
    val result = (value.settings?.preferredName).orEmpty()
    thisUnsafeFlow.emit(result)
  }
}
