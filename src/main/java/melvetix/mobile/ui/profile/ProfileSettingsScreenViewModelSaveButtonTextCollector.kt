/*
 * Turns each profile settings state into a localized save-button label and forwards it, emitting
 * exactly one string per upstream state.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import melvetix.mobile.ui.generated.resources.Res
import melvetix.mobile.ui.generated.resources.save_button
import melvetix.mobile.ui.generated.resources.save_in_progress_button
import melvetix.mobile.ui.state.LoadState
import org.jetbrains.compose.resources.getString

@Suppress("UNCHECKED_CAST")
public class ProfileSettingsScreenViewModelSaveButtonTextCollector(
  private val thisUnsafeFlow: FlowCollector<String>,
) : FlowCollector<ProfileSettingsScreenState> {
  public override suspend fun emit(value: ProfileSettingsScreenState): Unit {
    // Only LoadState.InProgress selects the in-progress label; every other load state gets the
    // plain save label. getString suspends, so each emission waits for the resource lookup.
    val result = if(value.saveLoadState == LoadState.InProgress) {
      getString(Res.string.save_in_progress_button)
    } else {
      getString(Res.string.save_button)
    }
    thisUnsafeFlow.emit(result)
  }
}
