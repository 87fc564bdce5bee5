/*
 * Sets the load state and save load state independently: a null argument keeps that field as it
 * is, so this action can't reset either to null.
 */
package melvetix.android.account.settings.grox

import melvetix.android.account.settings.MyAccountSettingsState
import melvetix.android.state.LoadState

class SetMyAccountSettingsLoadStateAction(
  private val loadState: LoadState? = null,
  private val saveLoadState: LoadState? = null
) : (MyAccountSettingsState) -> MyAccountSettingsState {

  override fun invoke(oldState: MyAccountSettingsState) =
    oldState.copy(
      loadState = loadState ?: oldState.loadState,
      saveLoadState = saveLoadState ?: oldState.saveLoadState
    )

}
