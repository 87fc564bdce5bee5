/*
 * Maps each profile settings state to the save button's enabled flag and passes it straight to the
 * wrapped collector. A null saveLoadState also counts as enabled.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import melvetix.mobile.ui.state.LoadState

@Suppress("UNCHECKED_CAST")
public class ProfileSettingsScreenViewModelSaveButtonEnabledCollector(
  private val thisUnsafeFlow: FlowCollector<Boolean>,
) : FlowCollector<ProfileSettingsScreenState> {
  /**
   * True for every load state except InProgress, failures included.
   */
  public override suspend fun emit(value: ProfileSettingsScreenState): Unit =
      thisUnsafeFlow.emit(value.saveLoadState != LoadState.InProgress)
}
