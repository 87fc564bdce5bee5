package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.FlowCollector

import melvetix.mobile.ui.state.LoadState

/** Collects values from the source flow, applies the transform function and emits the result to the collector. */
class ProfileSettingsScreenViewModelDeleteAccountLoadStateCollector<T>(
    /** @suppress */
    @JvmField public val `$this_unsafeFlow`: FlowCollector<LoadState?>,
) : FlowCollector<T> {

    override suspend fun emit(`value`: T) {
      // The cast comes first, so a wrong upstream type fails here rather than downstream.
      val `state`: ProfileSettingsScreenState = (`value` as ProfileSettingsScreenState)
      // Only the delete-account state is forwarded, passed through unchanged.
      val `transformed`: LoadState? = `state`.deleteAccountLoadState
      `$this_unsafeFlow`.emit(`transformed`)
    }
}
