package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.FlowCollector

import melvetix.mobile.ui.state.LoadState

/** Collects values from the source flow, applies the transform function and emits the result to the collector. */
class ProfileSettingsScreenViewModelAccountDeletedCollector<T>(
    /** @suppress */
    @JvmField public val `$this_unsafeFlow`: FlowCollector<Boolean>,
) : FlowCollector<T> {

    /**
     * Only Success maps to true, and Error or any other load state maps to false. A non-state
     * value fails the cast.
     */
    override suspend fun emit(`value`: T) = `$this_unsafeFlow`.emit((`value` as ProfileSettingsScreenState).deleteAccountLoadState == LoadState.Success)
}
