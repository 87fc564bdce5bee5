/*
 * Sets the validation load state, which ValidateFieldCommand moves to InProgress before checking
 * and Success after; unlike the other load-state action it takes no null.
 */
package melvetix.android.account.settings.grox

import melvetix.android.account.settings.MyAccountSettingsState
import melvetix.android.state.LoadState

class SetValidationLoadStateAction(
  private val loadState: LoadState
) : (MyAccountSettingsState) -> MyAccountSettingsState {

  override fun invoke(oldState: MyAccountSettingsState) =
    oldState.copy(validationLoadState = loadState)

}
