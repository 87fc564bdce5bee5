package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.FlowCollector

import melvetix.mobile.ui.state.LoadState

/** Collects values from the source flow, applies the transform function and emits the result to the collector. */
class ProfileSettingsScreenViewModelLoadStateCollector<T>(
    /** @suppress */
    @JvmField public val `$this_unsafeFlow`: FlowCollector<LoadState?>,
) : FlowCollector<T> {

    override suspend fun emit(`value`: T) {
      // Every upstream value is cast first, so a value of another type throws before anything is
      // emitted.
      val `transformed`: LoadState? = (`value` as ProfileSettingsScreenState).loadState
      `$this_unsafeFlow`.emit(`transformed`)
    }
}
