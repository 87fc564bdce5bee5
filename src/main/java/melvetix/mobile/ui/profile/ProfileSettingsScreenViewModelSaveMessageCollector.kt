/*
 * Turns profile settings states into a save message: the error text on failure, a resource string
 * on success, otherwise empty.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.FlowCollector

import melvetix.mobile.ui.generated.resources.Res
import melvetix.mobile.ui.generated.resources.profile_save_success
import melvetix.mobile.ui.state.LoadState

import org.jetbrains.compose.resources.getString

/** Collects values from the source flow, applies the transform function and emits the result to the collector. */
class ProfileSettingsScreenViewModelSaveMessageCollector<T>(
    /** @suppress */
    @JvmField public val `$this_unsafeFlow`: FlowCollector<String>,
) : FlowCollector<T> {

    override suspend fun emit(`value`: T) {
      val `transformed`: String
      val `state`: ProfileSettingsScreenState = (`value` as ProfileSettingsScreenState)
      val `saveLoadState`: LoadState? = `state`.saveLoadState
      // Error is checked first so that a failed save shows its exception message, and a null
      // message becomes an empty string.
      if (`saveLoadState` is LoadState.Error) {
        `transformed` = `saveLoadState`.exception.message.orEmpty()
      } else {
        if (`saveLoadState` == LoadState.Success) {
          // This suspending resource lookup runs again on every Success emission.
          `transformed` = getString(Res.string.profile_save_success)
        } else {
          // A null or any other load state yields an empty string, which is still sent downstream.
          `transformed` = ""
        }
      }
      `$this_unsafeFlow`.emit(`transformed`)
    }
}
